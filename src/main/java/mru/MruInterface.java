/*
 * Declares a most-recently-used list: entries are added by path, read or removed by position or
 * path, and stored or reloaded.
 */
package mru;

import java.util.List;

public interface MruInterface {

  public void init(String prefsRoot);

  public void addEntry(String path);

  public Object getEntry(int position);

  public void removeEntry(String path);
  
  public void removeEntry(int position);

  public void getFromStorage();

  public void putIntoStorage();

  public List getEntries();

  public void clearAll();

  public void setMaxEntries(int max);

}
