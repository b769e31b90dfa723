package persistence;

/**
 * Get returns the stored value, or the default when nothing is stored. Reset writes the default
 * back.
 */
public class PersistentBoolean extends PersistentBase implements PersistentInterface {

  
  private Boolean defaultValue = true;

  public PersistentBoolean(String key, Boolean defaultValue) {
    super(key);
    this.setDefault(defaultValue);
  }

  /**
   * Final because the constructor calls it, so a subclass cannot run before its own fields are
   * set.
   */
  public final void setDefault(Boolean value) {
      this.defaultValue = value;
  }

  /**
   * Get the value. This will retrieve the actual persisted value.
   * @return the value
   */
  @Override
  public Boolean get() {
    return PersistentSettings.getBoolean(getKey(), defaultValue);
  }

  /**
   * Reset the value. This will set the persisted value to the default value.
   */
  @Override
  public void reset() {
    PersistentSettings.putBoolean(getKey(), defaultValue);
  }
  
  @Override
  public void setDefault(Object value) {
    // A value that is not a Boolean fails here with ClassCastException.
    this.defaultValue = (Boolean)value;
    
  }

  @Override
  public void set(Object value) {
    PersistentSettings.putBoolean(getKey(), (Boolean)value);
  }

  @Override
  public <t> Object getDefault() {
    return defaultValue;
  }

}
