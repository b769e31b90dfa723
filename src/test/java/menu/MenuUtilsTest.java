/*
 * Checks that MenuUtils copies text, tooltip and accelerator onto the components it builds, and
 * that the accelerator triggers the supplied action through the item's key bindings.
 */
package menu;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

import org.junit.jupiter.api.Test;

class MenuUtilsTest {

  /**
   * Counts how often the shared action fires.
   */
  private final AtomicInteger iCalls = new AtomicInteger();

  private final Action iAction = new AbstractAction("From action") {
    @Override
    public void actionPerformed(ActionEvent e) {
      iCalls.incrementAndGet();
    }
  };

  @Test
  void menuItemAcceleratorFiresTheAction() {
    KeyStroke ctrlS = KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_DOWN_MASK);
    JMenuItem item = MenuUtils.getMenuItem("Save As", "Save the file", iAction, null, ctrlS);
    assertEquals("Save As", item.getText());
    assertEquals("Save the file", item.getToolTipText());
    assertEquals("SaveAs", item.getName());
    assertEquals(ctrlS, item.getAccelerator());

    // The accelerator is looked up in the WHEN_IN_FOCUSED_WINDOW map and the bound action is run
    // by hand, so one run must raise the count to exactly 1.
    Object key = item.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).get(ctrlS);
    item.getActionMap().get(key).actionPerformed(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, ""));
    assertEquals(1, iCalls.get());
  }

  @Test
  void menuTextReplacesTheActionText() {
    // The given text "File" must win over the action's own name "From action".
    JMenu menu = MenuUtils.getMenu("File", "File commands", iAction, null);
    assertEquals("File", menu.getText());
    assertEquals("File commands", menu.getToolTipText());
  }
}
