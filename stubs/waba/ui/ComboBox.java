// Stand-in for the handheld VM's UI toolkit: a drop-down list that keeps its selection; nothing is drawn.
package waba.ui;

public class ComboBox extends Control {
    private int selected = -1;

    public ComboBox(String[] items) {}

    public void select(int index) {
        selected = index;
    }

    public int getSelectedIndex() {
        return selected;
    }
}
