package unnamed;

/**
 * A command sent as its text followed by a zero byte; it expects a reply and blocks.
 */
public class BaseCommand implements Command {
    public final String commandText;

    public BaseCommand(String commandText) {
        this.commandText = commandText;
    }

    /**
     * Sending always goes through process, so a subclass changes only the encoding.
     */
    public void send(CommandTarget target) {
        process(target);
    }

    public void process(CommandTarget target) {
        // The zero byte ends the command; getBytes uses the platform charset.
        target.portSettings.write((commandText + "\0").getBytes());
    }

    public boolean expectsReply() {
        return true;
    }

    public boolean isBlocking() {
        return true;
    }
}
