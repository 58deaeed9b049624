/*
 * Panel of nineteen level pickers, each a combo box offering 0 to 5 with a label, plus apply and
 * cancel buttons. onStart builds the controls. A receive call with message type 15 loads each
 * box's selection from settings. A press on apply gathers the chosen indices and passes them to
 * actions.apply. Cancel calls actions.cancel, and a press aimed at the panel itself calls
 * actions.open(23).
 */
package unnamed;

import waba.ui.Button;
import waba.ui.ComboBox;
import waba.ui.Container;
import waba.ui.ControlEvent;
import waba.ui.Event;
import waba.ui.Label;

public final class ComboPanel extends Container implements Receiver {

  /**
   * Box i edits level i for i from 0 to 18; these are created in onStart, which must run before
   * onEvent or receive use them.
   */
  private final ComboBox[] comboBoxes = new ComboBox[19];

  /**
   * Choices are listed in order, so a box's selected index equals its level value.
   */
  private static final String[] levelLabels =
      {"0", "1", "2", "3", "4", "5"};

  private Button applyButton;
  private Button cancelButton;
  private final LevelSettings settings;
  private final Actions actions;

  public ComboPanel(LevelSettings settings, Actions actions) {
    this.settings = settings;
    this.actions = actions;
  }

  protected final void onStart() {

    for (int i = 0; i < 19; ++i) {
      comboBoxes[i] = new ComboBox(levelLabels);
      add(comboBoxes[i]);
      // The first ten boxes share one x position and the other nine sit at half the client width;
      // boxes 0 and 10 get a different y from the rest.
      comboBoxes[i].setRect(i < 10 ? 110000 : getClientRect().width / 2,
          (i == 0 || i == 10) ? 140000 : 189999, 100000, 99999);
      add(new Label(Labels.get(i)), 190000, 180000);
    }

    applyButton = new Button(Strings.get(58));
    add(applyButton,  getClientRect().width / 2, 190000);
    cancelButton = new Button(Strings.get(131));
    add(cancelButton, 190000, 180000);
  }

  public final void onEvent(Event event) {
    switch (event.type) {
      case ControlEvent.PRESSED:
        if (event.target == this) {
          actions.open(23);
          event.consumed = true;
        } else if (event.target == applyButton) {
          // Slot i holds box i's selected index; choosing "3" in box 4 gives levels[4] = 3.
          final int[] levels = new int[19];
          for (int i = 0; i < 19; ++i)
            levels[i] = comboBoxes[i].getSelectedIndex();
          actions.apply(levels);
          event.consumed = true;
        } else if (event.target == cancelButton) {
          actions.cancel();
          event.consumed = true;
        }
        break;
    }
  }

  public final void receive(Message message) {
    switch (message.type) {
    case 15:
      for (int i = 0; i < 19; ++i)
        comboBoxes[i].select(settings.getLevel(i));
      break;
    }
  }
}
