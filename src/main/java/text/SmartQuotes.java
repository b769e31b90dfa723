package text;

/**
 * Recognises the plain and curly quote characters.
 * 
 */
public final class SmartQuotes {

  /**
   * Tell whether the character is a single quote: ', the opening curly single quote or the
   * closing curly single quote.
   * 
   * @param aCh the character to check
   * @return true if the character is a single quote
   */
  public static boolean isSingleQuote(char aCh) {
    return aCh == '\'' || aCh == '\u2018' || aCh == '\u2019';
  }

  private SmartQuotes() {
  }
}
