package file;

import java.io.File;

/**
 * File helpers.
 * 
 */
public final class FileUtils {

  /**
   * Get the system's file separator, such as "/" or "\".
   * 
   * @return the file separator
   */
  public static String getFileSeparator() {
    return File.separator;
  }

  private FileUtils() {
  }
}
