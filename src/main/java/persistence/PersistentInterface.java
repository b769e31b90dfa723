/*
 * Contract for one stored setting with a default to reset to.
 */
package persistence;

public interface PersistentInterface {

  public void setDefault(Object value);

  public void set(Object value);

  public <t> Object get();
  
  public<t> Object getDefault();

  public void reset();
}
