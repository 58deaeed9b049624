// Stand-in for the handheld VM's UI toolkit: a control that keeps its bounds and passes events up; nothing is drawn.
package waba.ui;

import waba.fx.Rect;

public class Control {
    protected int x, y, width, height;
    Container parent;

    public void setRect(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void setRect(Rect r) {
        setRect(r.x, r.y, r.width, r.height);
    }

    /** Hands the event to this control, then to its parents, until one consumes it. */
    public void postEvent(Event event) {
        for (Control c = this; c != null && !event.consumed; c = c.parent) {
            c.onEvent(event);
        }
    }

    public void onEvent(Event event) {}
}
