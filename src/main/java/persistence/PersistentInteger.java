package persistence;

public class PersistentInteger extends PersistentBase implements PersistentInterface {

  
  private Integer defaultValue = 0;

  public PersistentInteger(String key, Integer defaultValue) {
    super(key);
    this.setDefault(defaultValue);
  }

  /**
   * Get the value. This will retrieve the actual persisted value.
   * @return the value
   */
  @Override
  public Integer get() {
    return PersistentSettings.getInt(getKey(), defaultValue);
  }

  /**
   * Reset the value. This will set the persisted value to the default value.
   */
  @Override
  public void reset() {
    PersistentSettings.putInt(getKey(), defaultValue);
  }

  /**
   * Final because the constructor calls it, so no subclass override can run during construction. A
   * value that is not an Integer throws ClassCastException.
   */
  @Override
  public final void setDefault(Object value) {
    this.defaultValue = (Integer)value;
  }
  
  @Override
  public final void set(Object value) {
    // A value that is not an Integer fails here with ClassCastException.
    PersistentSettings.putInt(getKey(), (Integer)value);
  }

  @Override
  public <t> Object getDefault() {
    return defaultValue;
  }

}
