// Stand-in for the handheld VM's UI toolkit: the control event types.
package waba.ui;

public class ControlEvent {
    public static final int PRESSED = 300;
}
