package menu;

import javax.swing.JMenu;

/**
 * Interface to allow creation of a generic JMenu.
 * 
 */
public interface CreateMenu {

  /**
   * Return the menu.
   * 
   * @return the menu
   */
  JMenu getMenu();
  
}
