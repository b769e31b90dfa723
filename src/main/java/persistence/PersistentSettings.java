package persistence;

import java.util.prefs.Preferences;

/**
 * The persistent store of named settings, kept in the user's preferences so that values outlive
 * the program.
 * 
 */
public final class PersistentSettings {

  /**
   * The preferences node that holds every setting.
   */
  private static final Preferences iPrefs = Preferences.userNodeForPackage(PersistentSettings.class);

  /**
   * Get a text setting.
   * 
   * @param aKey the name of the setting
   * @param aDefault the value returned when nothing is stored
   * @return the stored value or the default
   */
  public static String get(String aKey, String aDefault) {
    return iPrefs.get(aKey, aDefault);
  }

  /**
   * Store a text setting.
   * 
   * @param aKey the name of the setting
   * @param aValue the value to store
   */
  public static void put(String aKey, String aValue) {
    iPrefs.put(aKey, aValue);
  }

  /**
   * Remove a setting, so that its default is returned again.
   * 
   * @param aKey the name of the setting
   */
  public static void remove(String aKey) {
    iPrefs.remove(aKey);
  }

  /**
   * Get a boolean setting.
   * 
   * @param aKey the name of the setting
   * @param aDefault the value returned when nothing is stored
   * @return the stored value or the default
   */
  public static boolean getBoolean(String aKey, boolean aDefault) {
    return iPrefs.getBoolean(aKey, aDefault);
  }

  /**
   * Store a boolean setting.
   * 
   * @param aKey the name of the setting
   * @param aValue the value to store
   */
  public static void putBoolean(String aKey, boolean aValue) {
    iPrefs.putBoolean(aKey, aValue);
  }

  /**
   * Get an integer setting.
   * 
   * @param aKey the name of the setting
   * @param aDefault the value returned when nothing is stored
   * @return the stored value or the default
   */
  public static int getInt(String aKey, int aDefault) {
    return iPrefs.getInt(aKey, aDefault);
  }

  /**
   * Store an integer setting.
   * 
   * @param aKey the name of the setting
   * @param aValue the value to store
   */
  public static void putInt(String aKey, int aValue) {
    iPrefs.putInt(aKey, aValue);
  }

  /**
   * Get a float setting.
   * 
   * @param aKey the name of the setting
   * @param aDefault the value returned when nothing is stored
   * @return the stored value or the default
   */
  public static float getFloat(String aKey, float aDefault) {
    return iPrefs.getFloat(aKey, aDefault);
  }

  /**
   * Store a float setting.
   * 
   * @param aKey the name of the setting
   * @param aValue the value to store
   */
  public static void putFloat(String aKey, float aValue) {
    iPrefs.putFloat(aKey, aValue);
  }

  private PersistentSettings() {
  }
}
