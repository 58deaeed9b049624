// Stand-in for the handheld VM's UI toolkit: a push button; nothing is drawn.
package waba.ui;

public class Button extends Control {
    public Button(String text) {}
}
