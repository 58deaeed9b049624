// Stand-in for the handheld VM's UI toolkit: tabs whose panel i is child i; nothing is drawn.
package waba.ui;

public class TabPanel extends Container {
    public TabPanel(String[] captions) {}

    public void setBorderStyle(byte style) {}

    public void setPanel(int index, Container panel) {
        add(panel);
    }
}
