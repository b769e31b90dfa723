package logging;

import java.util.logging.Level;

import javax.swing.JOptionPane;

/**
 * Writes the library's messages to the java.util.logging logger named after this class.
 * 
 */
public final class Logger {

  /**
   * The logger that every message goes to.
   */
  private static final java.util.logging.Logger iLogger =
      java.util.logging.Logger.getLogger(Logger.class.getName());

  /**
   * Log the message at INFO level.
   * 
   * @param aMessage the message to log
   */
  public static void logMessage(String aMessage) {
    iLogger.log(Level.INFO, aMessage);
  }

  /**
   * Log the message at the level of its JOptionPane message type: errors at SEVERE, warnings at
   * WARNING and any other type at INFO.
   * 
   * @param aMessage the message to log
   * @param aMsgType the JOptionPane message type
   */
  public static void logMessage(String aMessage, int aMsgType) {
    Level level;
    switch (aMsgType) {
    case JOptionPane.ERROR_MESSAGE:
      level = Level.SEVERE;
      break;
    case JOptionPane.WARNING_MESSAGE:
      level = Level.WARNING;
      break;
    default:
      level = Level.INFO;
    }
    iLogger.log(level, aMessage);
  }

  private Logger() {
  }
}
