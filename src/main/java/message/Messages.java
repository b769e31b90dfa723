/*
 * Shows modal option-pane dialogs for plain, information, warning and error messages, and logs
 * warnings and errors through Logger. The title-and-message overloads check for null and then go
 * to a private showDialog owned by the frame stored by init. The Frame overloads go to a second
 * showDialog owned by the given frame. setShow can hide the dialogs while logging continues.
 */
package message;

import java.awt.Frame;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import logging.Logger;

/**
 * Convenience methods for displaying messages to the users.
 * 
 */
public final class Messages {

  /**
   * Loaded once at class initialisation; each is null if the image is not on the classpath, e.g.
   * "Error48.png" is looked up as "message/Error48.png".
   */
  private static Icon _errorIcon = getResourceIcon("Error48.png");
  private static Icon _warningIcon = getResourceIcon("Warning48.png");
  private static Icon _informationIcon = getResourceIcon("Application48.png");
  
  /**
   * Owner for dialogs from the frame-less overloads; it stays null until init is called.
   */
  private static JFrame frame = null;
  
  public static void init(JFrame aFrame) { frame = aFrame;}
  
  /**
   * When false, no dialog is shown, but warnings and errors are still logged.
   */
  private static boolean iShow = true;

  public static Icon getResourceIcon(String basicName) {
    String fullName = getFullName(basicName);
    Icon result = null;
    try {
      // A missing resource gives a null URL and so a null icon rather than an exception.
      URL url = ClassLoader.getSystemResource(fullName);
      if (url != null) {
        result = new ImageIcon(url);
      }
    } catch (NullPointerException npe) {
      Logger.logMessage("Cannot load " + fullName + " " + npe);
    }
    return result;
  }
  
  /** 
   * Get the string that should get fed into the ClassLoader's getSystemResource method.
   * @param name
   * @return
   */
  private static String getFullName(String name) {
    String fullName;
    String path;
    // A name with either slash counts as a full path, so "./icons/Application48.png" is kept as is
    // while "Warning48.png" becomes "message/Warning48.png".
    if (name.indexOf('/') < 0 && name.indexOf('\\') < 0) {
      // look in message folder
      path = "message/";
    } else {
      // name contains folder name, assume it is complete
      path = "";
    }
    StringBuilder buffer = new StringBuilder(path);
    buffer.append(name);
    fullName = buffer.toString();
    return fullName;
  }
  
  public static void showInformation(Frame frame, String message) {
    showDialog(frame, "Information", message, JOptionPane.INFORMATION_MESSAGE);
  }
  
  public static void showInformation(Frame frame, String title, String message) {
    showDialog(frame, title, message, JOptionPane.INFORMATION_MESSAGE);
  }
  
  public static void showPlain(String message) {
    showPlain("Message", message);
  }
  
  public static void showPlain(String title, String message) {
    // A null title or message is rejected before any dialog is built; the Frame overloads do not
    // check.
    if (message != null && title != null) {
      showDialog(title, message, JOptionPane.PLAIN_MESSAGE);
    } else {
      throw new IllegalArgumentException("Cannot display null message");
    }
  }
  
  public static void showInformation(String message) {
    showInformation("Information", message);
  }
  
  public static void showInformation(String title, String message) {
    if (message != null && title != null) {
      Messages.showDialog(title, message, JOptionPane.INFORMATION_MESSAGE);
    } else {
      throw new IllegalArgumentException("Cannot show information for null message");
    }
  }
  
  public static void showWarning(String message) {
    showWarning("Warning", message);
  }
  
  public static void showWarning(String title, String message) {
    if (message != null && title != null) {
      Messages.showDialog(title, message, JOptionPane.WARNING_MESSAGE);
    } else {
      throw new IllegalArgumentException("Cannot show warning for null message");
    }
  }
  
  public static void showError(String message) {
    showError("Error", message);
  }
  
  public static void showError(Frame frame, String message) {
    showDialog(frame, "Error", message, JOptionPane.ERROR_MESSAGE);
  }
  
  
  public static void showError(String title, String message) {
    if (message != null && title != null) {
      Messages.showDialog(title, message, JOptionPane.ERROR_MESSAGE);
    } else {
      throw new IllegalArgumentException("Cannot show error for null message");
    }
  }
  
  /**
   * This overload uses the static frame from init as the dialog owner. It logs warnings and errors.
   */
  private static void showDialog(String title, String message, int msgType) {
    JOptionPane optionPane = null;
    // Plain messages get no custom icon; the other three get the matching static icon, which may
    // be null.
    switch (msgType) {
    case JOptionPane.PLAIN_MESSAGE:
      optionPane = new JOptionPane(message, msgType);
      break;
    case JOptionPane.ERROR_MESSAGE:
      optionPane = new JOptionPane(message, msgType, JOptionPane.DEFAULT_OPTION, _errorIcon);
      break;
    case JOptionPane.INFORMATION_MESSAGE:
      optionPane = new JOptionPane(message, msgType, JOptionPane.DEFAULT_OPTION, _informationIcon);
      break;
    case JOptionPane.WARNING_MESSAGE:
      optionPane = new JOptionPane(message, msgType, JOptionPane.DEFAULT_OPTION, _warningIcon);
    }
    // A type outside these four leaves the pane null, so nothing is shown.
    if (iShow && optionPane != null) {
      // Replaces the per-type icon with the one at "./icons/Application48.png", which getFullName
      // keeps unchanged because it holds a slash.
      optionPane.setIcon(Messages.getResourceIcon("./icons/Application48.png"));
      JDialog dialog = optionPane.createDialog(frame, title);
      dialog.setLocationRelativeTo(frame);
      dialog.setVisible(true);
    }
    // Logging runs after the modal dialog closes, or at once when iShow is false.
    switch (msgType) {
    // The logged text is the title, "_::_", then the message, e.g. "Error_::_Disk full", passed
    // with the message type.
    case JOptionPane.ERROR_MESSAGE:
    case JOptionPane.WARNING_MESSAGE:
      // log warnings and errors
      Logger.logMessage(title + "_::_" + message, msgType);
      break;
    case JOptionPane.INFORMATION_MESSAGE:
    case JOptionPane.PLAIN_MESSAGE:
      // information and plain messages are not logged
      break;
    default:
      // Reached only for a type other than the four; with assertions disabled it does nothing.
      assert false;
    }
  }

  
  /**
   * Same flow as the frame-less overload, but the dialog is owned by and centred on the given
   * frame, and there is no plain case.
   */
  private static void showDialog(Frame frame, String title, String message, int msgType) {
    JOptionPane optionPane = null;
    switch (msgType) {
    case JOptionPane.ERROR_MESSAGE:
      optionPane = new JOptionPane(message, msgType, JOptionPane.DEFAULT_OPTION, _errorIcon);
      break;
    case JOptionPane.INFORMATION_MESSAGE:
      optionPane = new JOptionPane(message, msgType, JOptionPane.DEFAULT_OPTION, _informationIcon);
      break;
    case JOptionPane.WARNING_MESSAGE:
      optionPane = new JOptionPane(message, msgType, JOptionPane.DEFAULT_OPTION, _warningIcon);
    }
    if (iShow && optionPane != null) {
      optionPane.setIcon(Messages.getResourceIcon("./icons/Application48.png"));
      JDialog dialog = optionPane.createDialog(frame, title);
      dialog.setLocationRelativeTo(frame);
      dialog.setVisible(true);
    }
    switch (msgType) {
    case JOptionPane.ERROR_MESSAGE:
    case JOptionPane.WARNING_MESSAGE:
      // log warnings and errors
      Logger.logMessage(title + "_::_" + message, msgType);
      break;
    case JOptionPane.INFORMATION_MESSAGE:
      // no need to log information messages
      break;
    // Plain and any other type end up here; the shown callers pass only information or error.
    default:
      assert false;
    }
  }
  
  private Messages() {
    
  }

  /**
   * Affects every later dialog from this class, because the flag is static.
   */
  public static void setShow(boolean show) {
    iShow = show;
  }
}
