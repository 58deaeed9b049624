// Stand-in for the handheld VM's text conversions.
package waba.sys;

import waba.fx.FontMetrics;

public class Convert {
    /** Breaks the text between words with sep so that no line is wider than maxWidth. */
    public static String insertLineBreak(int maxWidth, char sep, FontMetrics fm, String text) {
        StringBuilder out = new StringBuilder();
        String line = "";
        for (String word : text.split(" ")) {
            if (line.length() > 0 && fm.stringWidth(line + " " + word) > maxWidth) {
                out.append(line).append(sep);
                line = word;
            } else {
                line = line.length() == 0 ? word : line + " " + word;
            }
        }
        return out.append(line).toString();
    }
}
