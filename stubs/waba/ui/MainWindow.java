// Stand-in for the handheld VM's main window and event loop: starts the named window and runs its threads.
package waba.ui;

import java.util.Vector;
import waba.fx.Font;

public class MainWindow extends Container {
    public static final Font defaultFont = new Font();
    private static MainWindow mainWindow;
    private final Vector<Runnable> threads = new Vector<>();

    public MainWindow() {
        mainWindow = this;
    }

    public static MainWindow getMainWindow() {
        return mainWindow;
    }

    public void addThread(Runnable thread, boolean lowPriority) {
        threads.addElement(thread);
    }

    /** Runs each added thread once, in the order added. */
    public void runThreads() {
        for (Runnable thread : threads.toArray(new Runnable[0])) {
            thread.run();
        }
    }

    /** The host's part: args[0] names the MainWindow class to start. */
    public static void main(String[] args) throws Exception {
        MainWindow window = (MainWindow) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        window.onStart();
        while (true) {
            window.runThreads();
            Thread.sleep(1);
        }
    }
}
