// Stand-in for the handheld VM's UI toolkit: a message box that prints its title and text instead of showing them.
package waba.ui;

public class MessageBox {
    private final String title;
    private final String text;

    public MessageBox(String title, String text) {
        this(title, text, null);
    }

    public MessageBox(String title, String text, String[] buttons) {
        this.title = title;
        this.text = text;
    }

    public void popupBlockingModal() {
        System.out.println(title + ": " + text);
        onPopup();
        onUnpop();
    }

    protected void onPopup() {}

    protected void onUnpop() {}
}
