// Stand-in for the handheld VM's UI toolkit: an event aimed at a control.
package waba.ui;

public class Event {
    public int type;
    public Object target;
    public boolean consumed;

    public Event(int type, Object target, int timeStamp) {
        this.type = type;
        this.target = target;
    }
}
