/*
 * Checks that persistent values survive into new instances with the same key and that reset goes
 * back to the default.
 */
package persistence;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class PersistentTest {

  /**
   * A time-based key per test instance keeps values stored by earlier runs from leaking in.
   */
  private final String iKey = "key" + System.nanoTime();

  @Test
  void integerIsStoredAndReset() {
    PersistentInteger value = new PersistentInteger(iKey, 5);
    assertEquals(5, value.get());
    value.set(7);
    assertEquals(7, new PersistentInteger(iKey, 5).get());
    value.setDefault(9);
    assertEquals(9, value.getDefault());
    value.reset();
    // After setDefault(9) and reset, even a new instance whose default is 5 reads 9, so reset must
    // leave the current default in the store.
    assertEquals(9, new PersistentInteger(iKey, 5).get());
  }

  @Test
  void booleanAndFloatAreStoredAndReset() {
    PersistentBoolean flag = new PersistentBoolean(iKey + "b", true);
    flag.set(false);
    assertEquals(false, new PersistentBoolean(iKey + "b", true).get());
    flag.reset();
    assertEquals(true, flag.get());

    PersistentFloat number = new PersistentFloat(iKey + "f");
    assertEquals(0f, number.get());
    number.set(1.5f);
    assertEquals(1.5f, new PersistentFloat(iKey + "f").get());
    number.reset();
    assertEquals(0f, number.get());
  }

  @Test
  void nullKeyIsRefused() {
    assertThrows(IllegalArgumentException.class, () -> new PersistentInteger(null, 1));
  }
}
