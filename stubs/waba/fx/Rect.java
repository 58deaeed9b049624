// Stand-in for the handheld VM's graphics toolkit: a rectangle.
package waba.fx;

public class Rect {
    public int x, y, width, height;

    public Rect(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public Rect modifiedBy(int dx, int dy, int dw, int dh) {
        return new Rect(x + dx, y + dy, width + dw, height + dh);
    }
}
