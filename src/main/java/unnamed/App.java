package unnamed;

import waba.ui.MainWindow;

///
/// The program: opens the serial port to the GPS logger, polls it through a Controller run as
/// a thread of the main window, and shows the main panel.
///
public final class App extends MainWindow implements Actions, EventListener
{
 final LevelSettings settings = new LevelSettings();
 Controller controller;
 private MainPanel panel;

 /**
  * The order matters: the port opens before the session uses it, and the listener is set before
  * the controller thread starts.
  */
 protected final void onStart()
  { SerialConnection connection = new SerialConnection();
    connection.open();
    Session session = new Session(new CommandTarget(connection));
    // Session.dispatch skips the listener while it is null, so events before this line would be
    // lost.
    session.listener = this;
    controller = new Controller(session, 0);
    ThreadRegistry.addThread(controller, false);
    add(panel = new MainPanel(settings, this)); }

 public final void open(int id) { controller.requestData(id); }

 /**
  * Stores first, then sends message 15 so the panel shows the values just stored.
  */
 public final void apply(int[] levels)
  { settings.setLevels(levels);
    panel.receive(new Message(15)); }

 /**
  * Nothing is stored; message 15 makes the panel show the stored levels again, so the edits
  * disappear.
  */
 public final void cancel() { panel.receive(new Message(15)); }

 ///
 /// Shows a protocol error (code 38).
 ///
 public final void onEvent(AppEvent event)
  { if (event.code == 38)
    { new PopupMessageBox("Controller", String.valueOf(event.argument), new String[] { "OK" }).popupBlockingModal(); } }
}
