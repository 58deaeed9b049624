/*
 * Drives App through its widgets. start() runs onStart and then walks the child controls to find
 * the tab control and the level panel's combo boxes and buttons. The tests press those controls
 * and check the queued data request, the stored levels and the popup shown for a protocol error.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import waba.ui.Button;
import waba.ui.ComboBox;
import waba.ui.Control;
import waba.ui.ControlEvent;
import waba.ui.Event;

public class AppTest {
    private final App app = new App();
    private Control tabs;
    private final List<ComboBox> boxes = new ArrayList<>();
    private final List<Button> buttons = new ArrayList<>();

    @Before
    public void start() {
        app.onStart();
        // Relies on child order: the tab control is the main panel's first child, and the level
        // panel is the first child of the tabs.
        tabs = ((MainPanel) app.getChildren()[0]).getChildren()[0];
        ComboPanel levels = (ComboPanel) ((waba.ui.Container) tabs).getChildren()[0];
        for (Control c : levels.getChildren()) {
            if (c instanceof ComboBox) boxes.add((ComboBox) c);
            if (c instanceof Button) buttons.add((Button) c);
        }
    }

    private static void press(Control control) {
        control.postEvent(new Event(ControlEvent.PRESSED, control, 0));
    }

    @Test
    public void pressingTheTabsRequestsData23() {
        press(tabs);
        assertEquals("23", ((PrefixedCommand) app.controller.queue.sentCommands.get(0)).commandText);
    }

    @Test
    public void applyStoresTheChosenLevels() {
        // i % 6 cycles the choices 0 to 5, so box 7, for example, gets 1, and the boxes do not all
        // hold the same value.
        for (int i = 0; i < 19; i++) boxes.get(i).select(i % 6);
        // The first button found is taken as Apply. apply stores the levels and then sends message
        // 15, which is why the boxes must still show the stored values afterwards.
        press(buttons.get(0));
        for (int i = 0; i < 19; i++) {
            assertEquals(i % 6, app.settings.getLevel(i));
            assertEquals(i % 6, boxes.get(i).getSelectedIndex());
        }
    }

    @Test
    public void cancelShowsTheStoredLevelsAgain() {
        boxes.get(0).select(5);
        // cancel sends message 15 without storing anything, so box 0 falls back to the level kept
        // in the fresh LevelSettings.
        press(buttons.get(1));
        assertEquals(app.settings.getLevel(0), boxes.get(0).getSelectedIndex());
    }

    @Test
    public void protocolErrorPopsAWrappedBox() {
        PrintStream out = System.out;
        ByteArrayOutputStream shown = new ByteArrayOutputStream();
        // The message box text is captured from System.out, and a "|" in that text is taken as the
        // sign of wrapping.
        System.setOut(new PrintStream(shown));
        try {
            // The AppEvent reaches App.onEvent, App being the session's listener, and code 38
            // takes its popup branch.
            app.controller.owner.dispatch(new AppEvent(38, new ProtocolException("No reply to the command sent to the logger")));
        } finally {
            // Restoring System.out in finally keeps later tests printing normally even when
            // dispatch throws.
            System.setOut(out);
        }
        assertTrue(shown.toString().contains("the logger"));
        assertTrue("wrapped to the screen", shown.toString().contains("|"));
    }
}
