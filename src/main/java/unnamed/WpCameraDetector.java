/*
 * Command that sends an ApExitCommand to the target before its own base processing.
 */
package unnamed;

public final class WpCameraDetector extends BaseCommand {
    public WpCameraDetector() {
        super("W'P Camera Detect");
    }

    public final void process(CommandTarget ct) {
        new ApExitCommand().send(ct);
        super.process(ct);
    }
}
