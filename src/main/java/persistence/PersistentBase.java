package persistence;

import utils.Args;

/**
 * Base class for Persistence values.
 * 
 */
public class PersistentBase {
  
  /** The key name for the persistent value, cannot be null */
  private String key;

  /**
   * The key is fixed here. It has no public setter, and null is refused.
   */
  public PersistentBase(String key) {
    setKey(key);
  }

  public String getKey() {
    return key;
  }

  /**
   * @param key the key to set
   */
  private void setKey(String key) {
    Args.checkArgument(key,"Cannot set null key");
    this.key = key;
  }

}
