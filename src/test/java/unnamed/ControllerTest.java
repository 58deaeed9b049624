/*
 * Runs a Controller over a fresh Session on a SerialConnection and records each AppEvent the
 * session passes to its listener. cycle() clears nextTimeout before every runCycle, so each
 * cycle's work happens at once. The tests cover echoed data requests, dropping an unanswered
 * command, mode swaps, the reply timer and ThreadRegistry.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import waba.ui.MainWindow;

public class ControllerTest {
    private final List<AppEvent> events = new ArrayList<>();
    private Session session;
    private Controller controller;

    @Before
    public void connect() {
        SerialConnection port = new SerialConnection();
        port.open();
        session = new Session(new CommandTarget(port));
        // EventListener has the single method onEvent, so a method reference can collect the
        // events.
        session.listener = events::add;
        controller = new Controller(session, 0);
    }

    private void cycle() {
        controller.nextTimeout = 0;
        controller.runCycle();
    }

    @Test
    public void echoedDataRequestMarksTheDataAvailable() {
        // Backdating requestedAt[0] by 4000 ms makes type 0 due. The first cycle queues its
        // request. The second cycle reads the one-digit reply "0", which Session.dispatch
        // acknowledges and uses to set available[0].
        session.config.requestedAt[0] = DebugLog.currentTime() - 4000;
        cycle();
        assertEquals(1, session.queue.pendingCount());
        cycle();
        assertEquals(0, session.queue.pendingCount());
        assertTrue(session.config.available[0]);

        // With type 0 already available, asking for it again queues nothing, even though its
        // request time is pushed further back.
        session.config.requestedAt[0] -= 4000;
        controller.requestData(0);
        assertEquals(0, session.queue.pendingCount());
    }

    @Test
    public void unansweredCommandIsDroppedAfterTheTimeoutAndOnlyThenABlockingOneGoesOut() {
        controller.pause();
        CommandSender queue = session.queue;
        queue.submit(new BaseCommand("X"));
        queue.submit(new BaseCommand("Y"));
        // X and Y both block, so one cycle sends X while Y waits behind it until X is answered.
        cycle();
        assertEquals(1, queue.sentCommands.size());
        assertEquals(1, queue.pendingCommands.size());

        // A zero acknowledgement timeout and a cleared nextSendTime let the next cycle drop X as
        // unanswered and send Y.
        controller.setAckTimeout(0);
        queue.nextSendTime = 0; // past the gap after X
        cycle();
        assertEquals(0, queue.pendingCommands.size());
        assertEquals("Y", ((BaseCommand) queue.sentCommands.get(0)).commandText);
    }

    @Test
    public void setModeSwapsTheProtocol() {
        assertEquals(Protocol.class, controller.protocol.getClass());
        // The default mode uses a plain Protocol; modes 1 and 2 replace it with their own
        // subclasses.
        controller.setMode(1);
        assertTrue(controller.protocol instanceof ModeOneProtocol);
        controller.setMode(2);
        assertTrue(controller.protocol instanceof ModeTwoProtocol);
    }

    @Test
    public void replyTimerRunningOutDispatchesEvent38() {
        controller.pause();
        // Protocol.execute ticks the reply timer once per cycle and fails only if the count
        // reaches 0 while the command is still pending. With 2 cycles the echo arrives in time.
        // With 1, the first tick reaches 0 unanswered and code 38 is dispatched.
        controller.sendText("PMTK", 2);
        cycle();
        cycle();
        assertTrue("answered in time", events.stream().noneMatch(e -> e.code == 38));

        controller.sendText("PMTK", 1);
        cycle();
        assertTrue(events.stream().anyMatch(e -> e.code == 38));
    }

    @Test
    public void threadRegistryRunsATaskOnceThroughTheMainWindow() {
        MainWindow window = new MainWindow();
        int[] runs = {0};
        ThreadTask task = () -> runs[0]++;
        ThreadRegistry.addThread(task, false);
        // Adding the same task twice registers it once, so runThreads calls it a single time.
        ThreadRegistry.addThread(task, false);
        window.runThreads();
        assertEquals(1, runs[0]);

        // Once the task is removed, runThreads no longer calls it, and the count stays at 1.
        ThreadRegistry.removeThread(task);
        window.runThreads();
        assertEquals(1, runs[0]);
    }
}
