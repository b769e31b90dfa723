package mru;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import persistence.PersistentSettings;

/**
 * Class to manage a collection of MRU entries. The Class is also responsible for persisting MRU 
 * entries into the persistent store using the PersistentSettings singleton.
 * 
 */
public class MRUEntries {

  /**
   * This limit of 10 applies when the single-argument constructor is used.
   */
  private int iMaxEntries = 10;
  
  private final String iSection;
  
  private List<String> entryList = new ArrayList<>();
  
  /**
   * The section must be non-empty and the limit positive. Stored entries are loaded right away.
   */
  public MRUEntries(String aSection, int aMaxEntries) {
    if (aSection != null && aSection.length() > 0) {
      if (aMaxEntries > 0) {
        iSection = aSection;
        iMaxEntries = aMaxEntries;
        loadEntries();
      } else {
        throw new IllegalArgumentException("Need to allow for at least one entry");
      }
    } else {
      throw new IllegalArgumentException("Need to specify a section");
    }
  }

  /**
   * The section is not checked here, and the limit stays at 10.
   */
  public MRUEntries(String aSection)  {
    iSection = aSection;
    loadEntries();
  }
  
  /**
   * Add the entry to the collection of MRU entries.
   * 
   * @param aEntry
   */
  public void addEntry(String aEntry) {
    // A null or blank entry is ignored. Otherwise the trimmed entry moves to the front, the oldest
    // entry is dropped when the list is full, and the list is saved at once. With a limit of 3,
    // [a,b,c] plus b gives [b,a,c], and then adding d gives [d,b,a].
    String entry = aEntry;
    if (entry != null && ! entry.trim().isEmpty()) {
      entry = entry.trim();
      if (entryList.contains(entry)) {
        entryList.remove(entry);
      }
      if (entryList.size() >= iMaxEntries)
        entryList.remove(iMaxEntries-1);
      entryList.add(0, entry);
      saveEntries();
    }
  }
  
  /**
   * Remove the entries for the section. This may or may not be related to this MRU entry, so care must be taken
   * when calling this method.
   * 
   * @param section
   */
  public void removeEntries(String section) {
    // Keys are the given section, an underscore and 1 up to the limit, such as "recent_1", as
    // saveEntries writes them.
    for (int i=1; i<= iMaxEntries; i++) {
      PersistentSettings.remove(section + "_" + i);
    }
  }

  /**
   * Load the entries from the persistent store.
   */
  public final void loadEntries() {
    // Keys run from section_1 up to section_limit. Reading stops at the first empty value, so
    // entries after a gap are not loaded.
    entryList = new ArrayList<>();
    for (int i=0; i< iMaxEntries; i++) {
      String text = PersistentSettings.get(iSection + "_" + (i+1), "");
      if (text.length() > 0) {
        entryList.add(text);
      } else {
        break;
      }
    }
  }

  /**
   * Save the entries to the persistent store.
   */
  public void saveEntries() {
    for (int i=0; i<entryList.size() && i< iMaxEntries; i++) {
      String text = entryList.get(i);
      if (text.length() > 0) {
        PersistentSettings.put(iSection + "_" + (i+1), text);
      } else {
        break;
      }
    }
  }

  /**
   * Entries are reloaded from the store on every call. Callers get a read-only view.
   */
  public List<String> getEntries() {
    loadEntries();
    return Collections.unmodifiableList(entryList);
  }
}
