/*
 * Message box that tracks in popped whether it is currently shown, set on popup and cleared on
 * unpop.
 */
package unnamed;

import waba.sys.Convert;
import waba.sys.Settings;
import waba.ui.MainWindow;
import waba.ui.MessageBox;

public final class PopupMessageBox extends MessageBox {
    public boolean popped = false;

    public PopupMessageBox(String title, String message) {
        super(title, message);
    }

    public PopupMessageBox(String title, String message, String[] buttons, byte marker) {
        super(title, message, buttons);
    }

    /**
     * Inserts '|' line breaks so the message fits the screen width less 6 in the default font,
     * then delegates to the marker constructor.
     */
    public PopupMessageBox(String title, String message, String[] buttons) {
        this(title, Convert.insertLineBreak(Settings.screenWidth - 6, '|', MainWindow.defaultFont.fm, message), buttons, (byte) 0);
    }

    protected final void onPopup() {
        super.onPopup();
        popped = true;
    }

    protected final void onUnpop(){
        super.onUnpop();
        popped = false;
    }
}
