/*
 * Sends the fixed command text through the base class and declares no reply, so a sender never
 * holds it awaiting acknowledgement.
 */
package unnamed;

public final class ApExitCommand extends BaseCommand {

    public ApExitCommand() { super("WP AP-Exit"); }

    public final void send(final CommandTarget connection) {
        super.send(connection);
    }

    public final boolean expectsReply() { return false; }

}
