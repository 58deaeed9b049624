package unnamed;

public final class CommandSender {


    public CommandTarget connection = null;
    boolean blocked = false;

    final CommandList sentCommands = new ArrayCommandList();
    final CommandList pendingCommands = new ArrayCommandList();

    // together with flowOn, decides whether the parser verifies the GP value
    boolean strict = true;

    public final void setFlowOn(boolean a) {
        this.flowOn = a;
        assertFlowConsistent();
    }

    // enables GP verification in the parser when not strict or when flow is on
    public final void assertFlowConsistent() {
        ResponseParser.setVerifyGp(strict == false || flowOn);
    }

    private boolean flowOn;


    // maximum number of commands kept waiting
    private final static int MAX_COMMANDS = 20;

    // when a command has been send, the earliest date time for the next transmission to occur.
    public int nextSendTime = 0;

    final Lock lock = ObjectFactory.createLock();
    int lastSendTime = 0;


    // minimum delay between two transmissions
    private final static int MIN_TIME = 30;

    int responseTimeout = 3500;

    // called by another thread
    public final void submit(Command cmd) {

        
        lock.acquire();
        int pending = sentCommands.size();
        // Send at once only if nothing awaits a reply and the minimum gap since the last send has
        // passed; otherwise queue.
        if(blocked == false && pending == 0 && DebugLog.currentTime() > this.nextSendTime) {
            this.transmit(cmd);
        }
        else if (pendingCommands.size() < MAX_COMMANDS) {
            // Once MAX_COMMANDS commands are kept waiting, further submissions are dropped silently.
            pendingCommands.addElement(cmd);

            if(DebugLog.isEnabled()) {
                DebugLog.log("#"+cmd);
            }
        }
        lock.release();
    }

    // called by consumer
    final void transmit(Command cmd) {

        this.lastSendTime = DebugLog.currentTime();

        try {
            if(cmd.expectsReply()) {
                // Recorded before sending so a fast reply can still find its command.
                sentCommands.addElement(cmd);
            }

            cmd.send(this.connection);
        }
        catch(Exception x) {
            DebugLog.log("doSendCmd",x);
        }

        this.nextSendTime = DebugLog.currentTime() + MIN_TIME;

        // Keeps at most 10 unanswered commands, dropping the oldest.
        if(sentCommands.size() > 10) {
            sentCommands.removeElementAt(0);
        }

    }

    // called by consumer
    public final boolean acknowledge(final Reply reply) {

        int matchPos = -1;
        this.lock.acquire();
        try {

            for(int i=0; i<sentCommands.size(); i++) {

                Command rec = (Command)sentCommands.get(i);

                // Only prefixed commands can match; a reply matches the oldest sent command whose
                // text starts with its prefix.
                boolean match = (rec instanceof PrefixedCommand)?((PrefixedCommand)rec).commandText.startsWith(reply.prefix):false;
                if(match) {
                    matchPos = i;
                    break;
                }
            }

            // removes everything from the begin until the
            // specified matching position
            for(int i=matchPos; i>=0; i--) {
                sentCommands.removeElementAt(0);
            }

        }
        catch(Exception x) {
            DebugLog.log("removeFromSentCmds",x);
        }

        this.lock.release();

        return matchPos != -1;
    }

    // number of enqueued command
    public final int pendingCount() {
        lock.acquire();
        int size = sentCommands.size()+ pendingCommands.size(); 
        lock.release();
        
        return size;

    }

}
