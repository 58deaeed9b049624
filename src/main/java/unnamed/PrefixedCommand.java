package unnamed;

/**
 * A command sent as "$text*hh\r\n", hh being the XOR of the text's characters, as ResponseParser
 * checks it; it does not block.
 */
public class PrefixedCommand extends BaseCommand {
    public PrefixedCommand(String commandText) {
        super(commandText);
    }

    public void process(CommandTarget target) {
        int checksum = 0;
        // Example: "AB" gives 0x41 ^ 0x42 = 0x03, so the line sent is "$AB*03\r\n".
        for (int i = 0; i < commandText.length(); i++) checksum ^= commandText.charAt(i);
        target.portSettings.write(String.format("$%s*%02X\r\n", commandText, checksum).getBytes());
    }

    /**
     * May go out while another command awaits its reply.
     */
    public boolean isBlocking() {
        return false;
    }
}
