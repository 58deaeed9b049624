package unnamed;

public final class Controller
 implements ThreadTask, Pausable
{
 public final CommandSender queue;
 volatile Filter filter;
 ///
 /// The mode of the current protocol.
 ///
 private int currentMode;
 ///
 /// The protocol.
 ///
 public Protocol protocol;
 public final Session owner;
 ///
 /// The time of the next protocol cycle.
 ///
 public int nextTimeout;
 ///
 /// Set by pause; consumed on the next idle cycle.
 ///
 public boolean stopRequested;
 ///
 /// The current requestable data index.
 ///
 public int requestIndex;
 private ProtocolState config;
 private int retryDeadline = 0;

 public Controller(Session agent,
                   int mode)
  { super();
    requestIndex = 0;
    nextTimeout = 0;
    currentMode = -1;
    owner = agent;
    config = owner.config;
    setMode(mode);
    queue = owner.queue; }

 ///
 /// Sets the data mode, replacing the protocol if the mode changes.
 ///
 public final void setMode(int mode)
  { if (currentMode != mode)
    { if (protocol != null)
      { CommandTarget conn;
        conn = queue.connection;
        // Consumes one value from the open connection's handle before the old protocol is
        // discarded.
        if (conn.isOpen()) conn.getValue();
        protocol = null; } }
    config = owner.config;
    if (protocol != null) return;
    currentMode = mode;
    switch(currentMode)
    { case 1:
      { protocol = new ModeOneProtocol(this, config); break; }
      case 2:
      { protocol = new ModeTwoProtocol(config); break; }
      default:
      { protocol = new Protocol(config); } } }

 ///
 /// Requests the data type from the device, unless it was requested less than 3.5 seconds
 /// ago or the device neither times out on it nor lacks it.
 ///
 public final void requestData(int id)
  { boolean doRequest;
    doRequest = false;
    if (queue.connection.isOpen())
    { int time;
      time = DebugLog.currentTime();
      doRequest = true;
      // Only ids 0 to 9 are checked against the per-type tables; a larger id is requested whenever
      // the connection is open.
      if (id <= 9)
      { if (config.supported && config.requestable[id])
        { if (DebugLog.level() > 3)
          { DebugLog.log("ts:" + time +
                       " type:" + id +
                       " timesout:" + config.timesOut[id] +
                       " available:" + config.available[id] +
                       " requested:" + (time - config.requestedAt[id])); }
          if (
            (config.supported && config.timesOut[id]) ||
            (!config.available[id])
          )
          { if (time - config.requestedAt[id] > 3500)
            { config.requestedAt[id] = time;
              doRequest = true; }
            else { doRequest = false; } }
          else { doRequest = false; } }
        else { doRequest = false; } } }
    if (doRequest) { protocol.requestData(id); }
    // Logged at level 3 and above when the request was skipped.
    if (!doRequest && DebugLog.isEnabled() && DebugLog.level() >= 3)
    { DebugLog.log("Data request of " + id + " skipped"); } }

 ///
 /// The timeout for cancelling pending commands that got no reply.
 ///
 public final void setAckTimeout(int time) { queue.responseTimeout = time; }

 ///
 /// Requests a pause and marks the protocol state as suspended.
 ///
 public final void pause()
  { stopRequested = true;
    config.setSuspended(true); }

 ///
 /// Runs one protocol cycle: executes the protocol, reads and dispatches incoming data,
 /// sends queued commands and requests the next data type.
 ///
 public final void runCycle()
  { try
    { int now;
      Object readObj;
      Protocol prot;
      Timer timer;
      Filter activeFilter;
      CommandTarget conn;
      now = DebugLog.currentTime();
      prot = protocol;
      // Cycles run at most once every 10 ms; earlier calls return at once.
      if (now < nextTimeout) return;
      nextTimeout = now + 10;
      if (queue.connection.isOpen())
      { try { prot.execute(); }
        catch(ProtocolException pex)
        { filter = null;
          DebugLog.log("Controller: ", pex);
          owner.dispatch(new AppEvent(38, pex)); }
        activeFilter = filter;
        // Reads the next object while holding the connection's lock
        conn = queue.connection;
        // The connection lock is held only around the parse, never across dispatching.
        conn.lock.acquire();
        try
        { conn.active = true;
          if (conn.portSettings.isDebugging())
          { conn.portSettings.write("\r\nR:" + DebugLog.currentTime() + ":"); }
          readObj = conn.parser.parse(conn); }
        finally { conn.lock.release(); }
        sendQueued:
        { CommandSender sender;
          int time;
          if (readObj != null)
          { // A filtered object skips the queue check of this cycle
            // An object the filter accepts is not dispatched, and this cycle also skips the
            // timeout and send steps.
            if (activeFilter != null && activeFilter.accept(readObj)) break sendQueued;
            owner.dispatch(readObj); }
          sender = queue;
          time = DebugLog.currentTime();
          if (!sender.blocked)
          { sender.lock.acquire();
            try
            { if (
                sender.sentCommands.size() != 0 &&
                time - sender.lastSendTime >= sender.responseTimeout
              )
              { if (DebugLog.isEnabled())
                { DebugLog.log("Timeout: " + time + "-" + sender.lastSendTime +
                               ">" + sender.responseTimeout, null);
                  for (int i = 0; i < sender.sentCommands.size(); i++)
                  { DebugLog.log("No ack:" + sender.sentCommands.get(i)); } }
                // When the oldest pending command exceeds the response timeout, all pending
                // commands are dropped and the clock restarts.
                sender.sentCommands.removeAllElements();
                sender.lastSendTime = time; }
              // At most 4 commands stay pending, and none is sent before nextSendTime.
              if (
                sender.pendingCommands.size() != 0 &&
                sender.sentCommands.size() < 4 &&
                DebugLog.currentTime() > sender.nextSendTime
              )
              { Command next;
                next = (Command) sender.pendingCommands.get(0);
                // A blocking command goes out only once nothing is pending.
                if (sender.sentCommands.size() == 0 || !next.isBlocking())
                { sender.transmit(next);
                  sender.pendingCommands.removeElementAt(0); } } }
            catch(Exception ex)
            { DebugLog.log("checkSendCmdFromQueue", ex); }
            // Unlock sits after the catch, so the lock is released even when a send throws.
            sender.lock.release(); } }
        /// Monitor data
        if (
          retryDeadline < now &&
          queue.pendingCount() == 0 &&
          (!config.suspended)
        )
        { if (stopRequested)
          { stopRequested = false;
            prot.isEnabled(13); }
          // Next poll no sooner than about 310 ms from now, since nextTimeout is now plus 10.
          retryDeadline = nextTimeout + 300;
          requestData(requestIndex);
          // Cycles requestIndex through 0 to 9, then wraps to 0.
          requestIndex = requestIndex + 1 > 9 ? 0 : requestIndex + 1; } }
      else
      { DebugLog.log(this);
        // While disconnected only the protocol timer is advanced, and only if it has a nonzero
        // count.
        if (
          prot.timer != null &&
          (timer = prot.timer).state.count != 0
        ) { timer.tick(); } } }
    catch(Exception ex)
    { DebugLog.log("Exception in Controller run", ex); } }

 public final boolean isEnabled(int dataCollector) { return protocol.isEnabled(dataCollector); }
 public final boolean isEnabled(int dataCollector, Options mode) { return protocol.isEnabled(dataCollector, mode); }
 public final void sendText(String command, int timeout) { protocol.sendText(command, timeout); }
}
