/*
 * Checks the order, size limit, persistence and argument checks of MRUEntries.
 */
package mru;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;

import org.junit.jupiter.api.Test;

class MRUEntriesTest {

  @Test
  void entriesMoveToTheFrontAndPersist() {
    // A time-based section name keeps entries stored by earlier runs out of this one.
    String section = "recent" + System.nanoTime();
    MRUEntries entries = new MRUEntries(section, 3);
    entries.addEntry("c");
    entries.addEntry("b");
    entries.addEntry("a");
    assertEquals(List.of("a", "b", "c"), entries.getEntries());
    // Re-adding "b" moves it to the front without a duplicate.
    entries.addEntry("b");
    assertEquals(List.of("b", "a", "c"), entries.getEntries());
    entries.addEntry("d");
    entries.addEntry("  ");
    // "d" pushed out the oldest entry, "c", under the limit of 3, and the blank entry was ignored.
    assertEquals(List.of("d", "b", "a"), entries.getEntries());

    assertEquals(List.of("d", "b", "a"), new MRUEntries(section, 3).getEntries());
    entries.removeEntries(section);
    assertEquals(List.of(), new MRUEntries(section, 3).getEntries());
  }

  @Test
  void sectionAndLimitAreChecked() {
    assertThrows(IllegalArgumentException.class, () -> new MRUEntries("", 3));
    assertThrows(IllegalArgumentException.class, () -> new MRUEntries("recent", 0));
  }
}
