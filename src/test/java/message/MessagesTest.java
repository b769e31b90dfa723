/*
 * Captures what Messages logs through the java.util.logging logger named after logging.Logger,
 * with setShow(false), and checks icon lookup by file name.
 */
package message;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.Test;

class MessagesTest {

  @Test
  void warningsAndErrorsAreLoggedAndNullIsRefused() {
    List<LogRecord> records = new ArrayList<>();
    Handler handler = new Handler() {
      @Override
      public void publish(LogRecord record) {
        records.add(record);
      }

      @Override
      public void flush() {
      }

      @Override
      public void close() {
      }
    };
    // This is the same name logging.Logger passes to getLogger, so the handler receives its
    // records.
    Logger logger = Logger.getLogger(logging.Logger.class.getName());
    logger.addHandler(handler);
    try {
      Messages.setShow(false);
      Messages.showWarning("careful");
      Messages.showError("boom");
      Messages.showError((Frame) null, "framed");
      Messages.showInformation("fyi");
      Messages.showPlain("plain");

      // Five calls give three records: the warning and both errors log, while the information and
      // plain messages log nothing.
      assertEquals(3, records.size());
      assertEquals(Level.WARNING, records.get(0).getLevel());
      // Each record carries the message type and the text joined by "_::_".
      assertEquals("Warning_::_careful", records.get(0).getMessage());
      assertEquals(Level.SEVERE, records.get(1).getLevel());
      // The third record comes from the call with a null frame, which is accepted, unlike a null
      // message.
      assertEquals("Error_::_framed", records.get(2).getMessage());
      assertThrows(IllegalArgumentException.class, () -> Messages.showError(null));
      assertThrows(IllegalArgumentException.class, () -> Messages.showPlain(null, "no title"));
    } finally {
      // Detaching in finally keeps this handler from collecting later tests' records even when an
      // assertion fails.
      logger.removeHandler(handler);
    }
  }

  @Test
  void resourceIconsAreFoundInTheMessageFolder() {
    assertNotNull(Messages.getResourceIcon("Error48.png"));
    assertNull(Messages.getResourceIcon("Missing48.png"));
  }
}
