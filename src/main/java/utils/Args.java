package utils;

/**
 * Argument checks shared by the library's classes.
 * 
 */
public final class Args {

  /**
   * Refuse a null argument.
   * 
   * @param aArgument the argument to check
   * @param aMessage the message of the exception
   * @throws IllegalArgumentException if the argument is null
   */
  public static void checkArgument(Object aArgument, String aMessage) {
    if (aArgument == null) {
      throw new IllegalArgumentException(aMessage);
    }
  }

  private Args() {
  }
}
