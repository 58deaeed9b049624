/*
 * Builds a three-tab container once started and routes input to the tab panel's first child: a
 * PRESSED event on the tabs or this container is re-posted there, and every received message is
 * handed to it.
 */
package unnamed;

import waba.ui.Container;
import waba.ui.Control;
import waba.ui.ControlEvent;
import waba.ui.Event;
import waba.ui.TabPanel;

public final class MainPanel
 extends Container
 implements Receiver
{
 private final LevelSettings settings;
 private final Actions actions;
 private TabPanel tabs;
 private final String[] tabTitles;

 public MainPanel(LevelSettings config,
                  Actions action)
  { super();
    tabTitles =
    new String[]
    { Strings.get(54), Strings.get(55), Strings.get(31) };
    settings = config;
    actions = action; }

 /**
  * The tabs exist only after this runs, so events or messages arriving earlier would hit a null
  * tab panel.
  */
 protected final void onStart()
  { add(tabs = new TabPanel(tabTitles), 120000, 120000);
    tabs.setBorderStyle((byte) 0);
    tabs.setRect(getClientRect().modifiedBy(0, 0, 0, 0));
    tabs.setPanel(0, new ComboPanel(settings, actions));
    tabs.setPanel(1, new RecordPanel(actions, settings));
    tabs.setPanel(2, new FilePanel(actions, settings)); }

 public final void onEvent(Event event)
  { Control panel;
    switch(event.type)
    { case ControlEvent.PRESSED:
      { if (event.target != tabs && event.target != this) break;
        panel = tabs.getChildren()[0];
        panel.postEvent(new Event(ControlEvent.PRESSED, panel, 0)); } } }

 /**
  * The first child must implement Receiver, or the cast fails.
  */
 public final void receive(Message message)
  { ((Receiver) tabs.getChildren()[0]).receive(message); }
}
