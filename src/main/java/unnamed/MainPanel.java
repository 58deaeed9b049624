package unnamed;

import waba.ui.Container;
import waba.ui.Control;
import waba.ui.Event;
import waba.ui.TabPanel;

public final class MainPanel
 extends Container
 implements Receiver
{
 private final Settings2 model;
 private final Actions controller;
 private TabPanel tabs;
 private final String[] tabTitles;

 public MainPanel(Settings2 config,
                  Actions action)
  { super();
    tabTitles =
    new String[]
    { Strings.get(54), Strings.get(55), Strings.get(31) };
    model = config;
    controller = action; }

 protected final void onStart()
  { add(tabs = new TabPanel(tabTitles), 120000, 120000);
    tabs.setBorderStyle((byte) 0);
    tabs.setRect(getClientRect().modifiedBy(0, 0, 0, 0));
    tabs.setPanel(0, new ComboPanel(model, controller));
    tabs.setPanel(1, new RecordPanel(controller, model));
    tabs.setPanel(2, new FilePanel(controller, model)); }

 public final void onEvent(Event event)
  { Control panel;
    switch(event.type)
    { case 300:
      { if (event.target != tabs && event.target != this) break;
        panel = tabs.getChildren()[0];
        panel.postEvent(new Event(300, panel, 0)); } } }

 public final void receive(Message commander)
  { Control[] kids;
    kids = tabs.getChildren();
    ((Receiver) kids[0]).receive(commander); }
}
