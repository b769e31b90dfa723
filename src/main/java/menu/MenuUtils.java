package menu;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * Utility class containing some simple menu creation methods.
 * 
 */
public final class MenuUtils {

  /**
   * Get menu with image and just a tip for name.
   * 
   * @param image
   * @return
   */
  public static JMenu getMenu(Icon image) {
    // Neither a name nor a tip is set, so only the icon identifies this menu.
    return getMenu(null, null, image);
  }
  
  /**
   * Get menu with name and tip
   * 
   * @param name
   * @param tip
   * @return
   */
  public static JMenu getMenu(String name, String tip) {
    return getMenu(name, tip, (Icon)null);
  }
  
  public static JMenu getMenu(String name, String tip, Action action) {
    return getMenu(name, tip, action, null);
  }

  /**
   * Get menu with name, tip and image.
   * 
   * @param name
   * @param tip
   * @param image
   * @return
   */
  public static JMenu getMenu(String name, String tip, Icon image) {
    return getMenu(name, tip, null, image);
  }
  
  /**
   * Get the menu with everything, but may be null.
   * 
   * @param name May be null.
   * @param tip May be null.
   * @param action May be null.
   * @param image May be null.
   * @return Cannot be null.
   */
  public static JMenu getMenu(String name, String tip, Action action, Icon image) {
    // Text, tip and icon are set after the action, so they replace whatever the action supplied,
    // null included.
    JMenu menu = new JMenu(action);
    menu.setText(name);
    menu.setToolTipText(tip);
    menu.setIcon(image);
    return menu;
  }
  
  public static JMenu getMenu(Action action, Icon image) {
    JMenu menu = new JMenu(action);
    menu.setIcon(image);
    return menu;
  }

  /**
   * The name must not be null here. Its spaces are removed for the component name, so "Save As"
   * gives "SaveAs".
   */
  public static JMenuItem getMenuItem(String name, String tip, Action action, Icon image, KeyStroke accelerator) {
    JMenuItem menuItem = getMenuItem(name, tip, action, image);
    menuItem.setName(name.replace(" ", ""));
    menuItem.setAccelerator(accelerator);
    return menuItem;
  }
  
  /**
   * The first argument becomes both the shown text and, without spaces, the component name. For
   * example, " Open File " shows as is and is named "OpenFile".
   */
  public static JMenuItem getMenuItem(String aName, String aTip, Action action, Icon image) {
    String name = getNameFromText(aName);
    return getMenuItem(name, aName, aTip, action, image);
  }

  /**
   * A null text gives the name "". Otherwise the text is trimmed and every space is removed.
   */
  private static String getNameFromText(String aName) {
    String name = aName == null ? "" : aName.trim();
    name = name.replace(" ", "");
    return name;
  }
  

  /**
   * The action is applied in the constructor, so the text, tip and icon set next replace the ones
   * it supplied.
   */
  public static JMenuItem getMenuItem(String name, String text, String tip, Action action, Icon image) {
    JMenuItem menuItem = new MyMenuItem(action);
    menuItem.setName(name);
    menuItem.setText(text);
    menuItem.setToolTipText(tip);
    menuItem.setIcon(image);
    return menuItem;
  }
  
  public static JMenuItem getMenuItem(String name, String text, String tip, Action action, Icon image, KeyStroke accelerator) {
    JMenuItem menuItem = getMenuItem(name, text, tip, action, image);
    menuItem.setAccelerator(accelerator);
    return menuItem;
  }

  public static JMenuItem getMenuItem(Action action, Icon image, KeyStroke accelerator) {
    JMenuItem menuItem = getMenuItem(action, image);
    menuItem.setAccelerator(accelerator);
    return menuItem;
  }
  /**
   * Text and tip come only from the action, and only the icon is replaced.
   */
  public static JMenuItem getMenuItem(Action action, Icon image) {
    JMenuItem jMenuItem = new MyMenuItem(action);
    jMenuItem.setIcon(image);
    return jMenuItem;
  }
  
  /**
   * Each accelerator is also bound in this item's focused-window input map, to the item's click
   * ("doClick") or to the given name.
   */
  private static class MyMenuItem extends JMenuItem {

    private MyMenuItem() {
    }
    
    private MyMenuItem(Action action) {
      setAction(action);
    }

    /* (non-Javadoc)
     * @see javax.swing.JMenuItem#setAccelerator(javax.swing.KeyStroke)
     */
    @Override
    public void setAccelerator(KeyStroke keyStroke) {
      super.setAccelerator(keyStroke);
      getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(keyStroke, "doClick");
    }
    
    public void setAccelerator(KeyStroke keyStroke, String name) {
      super.setAccelerator(keyStroke);
      getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(keyStroke, name);
    }

  }
  
  public static JMenuItem getMenuItem(String name, String tip, Action action) {
    return getMenuItem(name, tip, action, null);
  }
  
  public static JMenuItem getMenuItem(String name, String tip, Icon image) {
    return getMenuItem(name, tip, null, image);
  }
  
  public static JMenuItem getMenuItem(String name, String tip) {
    return getMenuItem(name, tip, null, null);
  }
  
  /**
   * Only static factory methods are offered, so no instances are made.
   */
  private MenuUtils() {
  }

}
