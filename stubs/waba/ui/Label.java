// Stand-in for the handheld VM's UI toolkit: a text label; nothing is drawn.
package waba.ui;

public class Label extends Control {
    public Label(String text) {}
}
