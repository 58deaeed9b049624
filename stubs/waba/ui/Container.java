// Stand-in for the handheld VM's UI toolkit: a control holding others; a child added is started once.
package waba.ui;

import java.util.Vector;
import waba.fx.Rect;

public class Container extends Control {
    private final Vector<Control> children = new Vector<>();

    public void add(Control control) {
        children.addElement(control);
        control.parent = this;
        if (control instanceof Container) {
            ((Container) control).onStart();
        }
    }

    public void add(Control control, int x, int y) {
        control.setRect(x, y, control.width, control.height);
        add(control);
    }

    public Control[] getChildren() {
        return children.toArray(new Control[0]);
    }

    public Rect getClientRect() {
        return new Rect(0, 0, width, height);
    }

    protected void onStart() {}
}
