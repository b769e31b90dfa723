/*
 * Binds one key to a float setting in PersistentSettings; the in-memory default is the fallback
 * for get.
 */
package persistence;

public class PersistentFloat extends PersistentBase implements PersistentInterface {

  
  private Float defaultValue = 0f;

  public PersistentFloat(String key, Float defaultValue) {
    super(key);
    this.defaultValue = defaultValue;
  }

  /**
   * Uses a default of zero.
   */
  public PersistentFloat(String key) {
    this(key, 0f);
  }
  
  /**
   * Get the value. This will retrieve the actual persisted value.
   * @return the value
   */
  @Override
  public Float get() {
    return PersistentSettings.getFloat(getKey(), defaultValue);
  }

  @Override
  public void set(Object value) {
    PersistentSettings.putFloat(getKey(), (Float)value);
  }

  @Override
  public void setDefault(Object value) {
    this.defaultValue = (Float)value;
  }

  @Override
  public <t> Object getDefault() {
    return defaultValue;
  }

  @Override
  public void reset() {
    set(defaultValue);
  }

}
