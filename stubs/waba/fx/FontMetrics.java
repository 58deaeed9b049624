// Stand-in for the handheld VM's graphics toolkit: metrics of a fixed-width font.
package waba.fx;

public class FontMetrics {
    public int stringWidth(String text) {
        return text.length() * 6;
    }
}
