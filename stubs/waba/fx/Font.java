// Stand-in for the handheld VM's graphics toolkit: a font and its metrics.
package waba.fx;

public class Font {
    public final FontMetrics fm = new FontMetrics();
}
