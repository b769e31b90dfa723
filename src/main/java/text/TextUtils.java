package text;

import file.FileUtils;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;

import message.Messages;

/**
 * TextUtils is a class that provides useful text manipulation routines.
 */
public final class TextUtils {

  /**
   * The Java interpretation of a hyphen character.
   */
  public static final String DASH = "\\p{Pd}";

  public static final String ELLIPSIS = "\u2026";

  public static final String EN_DASH = "\u2013";

  public static final String EM_DASH = "\u2014";

  /**
   * LocalClipboard is used when no access to System Clipboard required.
   */
  private static Clipboard localClipboard;

  /**
   * The class initialiser.
   */
  static {
    // This is a private in-process clipboard that is never shared with the system clipboard.
    localClipboard = new Clipboard("Local");
  }

  /**
   * MAX_WORD_LENGTH is the maximum word length for the TextUtils getNextWord method.
   */
  public static final int MAX_WORD_LENGTH = 1024;

  /**
   * winOwnsSystemClipBoard indicates whether this window system last
   * transferred text to the system clipboard.
   */
  private static boolean winOwnsSystemClipBoard = false;

  /**
   * clipboardOwner is the WINClipboardOwner object that owns the system clipboard. It tracks whether or not this
   * window currently has text on the system clipboard.
   */
  private static WINClipboardOwner clipboardOwner = new WINClipboardOwner();

  /**
   * NEW_LINE is the system line separator.
   */
  public static final String NEW_LINE = System.getProperty("line.separator");

  /**
   * PARAGRAPH_BREAK is a paragraph separator.
   */
  public final static String PARAGRAPH_BREAK = NEW_LINE + NEW_LINE;

  /**
   * The Regexp pattern to find hyphenated text pattern e.g. em-dash.
   */
  private static final Pattern replaceHyphenatedTextPattern = Pattern.compile("\\w{1}-\\w{1}", Pattern.CANON_EQ);

  /**
   * Find words.
   */
  private static final Pattern wordFinderPattern = Pattern.compile("\\b\\w+'*\\w*\\b", Pattern.CASE_INSENSITIVE
      | Pattern.MULTILINE);

  /**
   * The Regexp pattern to find ellipsis pattern.
   * . . .
   */
  private static final Pattern ellipsisPattern = Pattern.compile("\\.\\s*\\.\\s*\\.", Pattern.CASE_INSENSITIVE
      | Pattern.MULTILINE);

  /**
   * The Regexp pattern to find hyphen pattern.
   */
  private static final Pattern hyphenPattern = Pattern.compile("-|\u00ac", Pattern.CASE_INSENSITIVE
      | Pattern.MULTILINE);

  /**
   * getCursorWord returns the full word that the cursor is in. The cursor placed at position will either be between
   * two words or within one word. This method returns the enclosing word if the character at cursor position is
   * letterOrDigit, otherwise returns the space delimited word that would best represent the position of the cursor
   * within the text.
   *
   * @param text     is the entire piece of text.
   * @param location is the position of the cursor.
   * @return cursorWord is the full word at the location of the cursor.
   * @throws IllegalArgumentException if the arguments are invalid.
   */
  public static String getCursorWord(String text, int location) {

    boolean ok;

    // An empty text always throws, because no location can be valid.
    if ((text == null) || (location < 0) || (location >= text.length())) {
      throw new IllegalArgumentException(
          "Invalid arguments to getCursorWord()");
    }

    String result = "";
    ok = true;

    // Get word up to cursor position

    int index = 0;

    // The backward scan runs only when the cursor sits on a letter or digit. It starts one
    // character before location, so the cursor character is not added twice.
    if (Character.isLetterOrDigit(text.charAt(location))) // Dealt with non-alphanumeric below
    {
      while (ok) {
        index--;

        if ((location + index) >= 0) {
          char ch = text.charAt(location + index);

          if (Character.isLetterOrDigit(ch)) {
            result = ch + result;
          } else {
            ok = false;
          }
        } else {
          ok = false;
        }
      }
    }

    /*
     * Now we need some way of ensuring that punctuation is skipped over. We cannot simply assume that a period is the end of a sentence (e.g. Mr. Smith)
     */
    for (index = 0; (location + index) < text.length() &&
        !Character.isLetterOrDigit(text.charAt(location + index)); index++) {
    }

    // Get word from cursor position

    ok = true;
    // The forward scan starts at location, or at the first letter or digit after it, and includes
    // that character. For example, in "Mr. Smith", location 1 gives "Mr" and location 2 gives
    // "Smith".
    while (ok) {
      if ((location + index) < text.length()) {
        char ch = text.charAt(location + index);

        if (Character.isLetterOrDigit(ch)) {
          result += ch;
        } else {
          ok = false;
        }
      } else {
        ok = false;
      }
      index++;
    }

    // Returns "" when no letter or digit occurs at or after location. For example, "ab  " at
    // location 2 gives "".
    return result;
  }

  /**
   * split breaks the text into substrings at each splitter character.
   *
   * @param text     is the String to be broken into substrings.
   * @param splitter is the character to split the text at.
   * @return List is the List of String where each String breaks after
   * the splitter.
   */
  public static List<String> split(String text, char splitter) {
    List<String> result = new ArrayList<String>();

    StringBuilder sb = new StringBuilder("");

    for (int i = 0; i < text.length(); i++) {
      char currentChar = text.charAt(i);
      // The splitter is appended before the flush, so it ends the current piece. For example,
      // split("a,b,,c", ',') gives ["a,", "b,", ",", "c"].
      sb.append(currentChar);

      if (currentChar == splitter) {
        if (sb.toString().length() > 0) {
          result.add(sb.toString());
          sb.delete(0, sb.length());
        }
      }
    }

    // Add remaining text to list
    if (sb.toString().length() > 0) {
      result.add(sb.toString());
    }

    return result;
  }

  /**
   * replaceHyphenatedText returns the text with hyphens in words replaced with "x x" else returns same text.
   *
   * @param text is the possibly hyphenated text.
   * @return replaced is the text with hyphens replaced.
   */
  public static String replaceHyphenatedText(String text) {
    String replaced = text;

    // The pattern replaces the whole letter-hyphen-letter match with "x x", not just the hyphen.
    // For example, "well-known" becomes "welx xnown"; only the word split matters to the callers.
    Matcher matcher = replaceHyphenatedTextPattern.matcher(replaced);
    if (matcher.find()) {
      replaced = matcher.replaceAll("x x");
      // Overlapping matches such as "a-b-c" leave a hyphen after one pass. Recursion continues
      // only while the previous pass matched, and each pass removes at least one hyphen, so it
      // always ends.
      if (replaced.contains("-")) {
        // Tail recurs to get as many as possible
        replaced = replaceHyphenatedText(replaced);
      }
    }

    return replaced;
  }

  /**
   * winOwnsSystemClipBoard returns true if window owns system clipboard.
   *
   * @return winOwnsSystemClipBoard boolean as stated above.
   */
  public static boolean winOwnsSystemClipBoard() {
    return winOwnsSystemClipBoard;
  }

  /**
   * getLocalClipboard returns the local clipboard.
   *
   * @return Clipboard is the local clipboard.
   */
  public static Clipboard getLocalClipboard() {
    return localClipboard;
  }

  /**
   * replaceTabs replaces tabs with spaces.
   *
   * @param aText   is the text to process.
   * @param tabSize is the number of spaces to replace each tab with.
   * @return String in which the tab characters are replaced with spaces.
   */
  public static String replaceTabs(String aText, int tabSize) {
    String replaceString = "";
    for (int i = 0; i < tabSize; i++) {
      replaceString += " ";
    }

    // replaceAll takes a regex, but the replacement here holds only spaces. A tabSize of zero or
    // less deletes tabs.
    return aText.replaceAll("\t", replaceString);
  }

  /**
   * removeExtraLineFeeds ensures that there is only one line feed per new paragraph.
   *
   * @param aText is the text to analyis / change.
   * @return String is the text sent in with extra line feeds removed.
   */
  public static String removeExtraLineFeeds(String aText) {
    String result;

    // CR is turned into LF first, so CRLF becomes two LFs that the next two steps collapse. For
    // example, "a\r\n\r\nb" becomes "a\n\n\n\nb", then "a\n\nb", then "a\nb".
    result = aText.replace("\r", "\n");

    // Replace groups of three line feeds with single feed
    result = result.replace("\n\n\n", "\n");
    result = result.replace("\n\n", "\n");

    return result;
  }

  /**
   * addStartSpace puts four no-break spaces at the beginning of each new HTML paragraph.
   *
   * @param aText is the text to modify.
   * @return String is the modified text.
   */
  public static String addStartSpace(String aText) {
    String result;
    // Only text after each "\n" is indented, so the first line gets no spaces.
    result = aText.replace("\n", "\n&nbsp;&nbsp;&nbsp;&nbsp;");

    return result;
  }

  /**
   * keepCase is a set of file suffixes that should be kept in the case in which they are submitted.
   *
   * @param suffix is the string to evaluate.
   * @return boolean which is true if the file suffix is contained within the list given.
   */
  private static boolean keepCase(String suffix) {
    boolean result = false;

    switch (suffix.toLowerCase()) {
      case "pdf":
        result = false;
        break;
      case "htm":
        result = false;
        break;
      case "html":
        result = false;
        break;
    }

    return result;
  }

  /**
   * getLowerCaseAlphaNumericText removes all non-alphanumeric characters and returns the result as an all-lowercase result.
   *
   * @param aText is the text to process.
   * @return result is the processed text
   */
  public static String getLowerCaseAlphaNumericText(String aText) {
    String result;

    // Non-ASCII letters become spaces, and runs collapse to one space. For example, "Café Ünïon!"
    // becomes "caf n on".
    result = aText.toLowerCase();

    // Get rid of all the non-alphanumeric characters.
    result = result.replaceAll("[^A-Za-z0-9]+", " ");

    // Trim the text
    result = result.trim();

    return result;
  }

  /**
   * startsUpperCase returns true if the word starts with a capital.
   *
   * @param aWord is the word to evaluate.
   * @return boolean is true if word starts with an upper case character.
   */
  public static boolean startsUpperCase(String aWord) {
    if ((aWord == null) || (aWord.length() == 0)) {
      return false;
    } else {
      return Character.isUpperCase(aWord.charAt(0));
    }
  }

  /**
   * startsLowerCase returns true if the word starts with a lower case character.
   *
   * @param aWord is the word to evaluate.
   * @return boolean is true if the word starts with a lower case character (not a SmartQuote).
   */
  public static boolean startsLowerCase(String aWord) {
    if ((aWord == null) || (aWord.length() == 0)) {
      return false;
    } else {
      return Character.isLowerCase(aWord.charAt(0));
    }
  }

  /**
   * Clipboard owner class allows this window to recognise when this window no longer owns the system clipboard.
   */
  public static class WINClipboardOwner
      implements ClipboardOwner {

    /**
     * lostOwnership marks that the clipboard had been placed on the system clipboard but now it no longer contains
     * the text to be clipped.
     *
     * @param clipboard is the system clipboard.
     * @param contents  are the contents of the clipboard.
     */
    @Override
    public void lostOwnership(Clipboard clipboard, Transferable contents) {
      // Called when other content replaces text this owner placed on the clipboard, so
      // winOwnsSystemClipBoard reads false afterwards.
      winOwnsSystemClipBoard = false;
    }
  }

  private TextUtils() {
  }

  /**
   * getCursorWord returns the word that best represents the position of
   * the current cursor in the text component. This method returns the
   * enclosing word if the character at cursor position is letterOrDigit,
   * otherwise returns the space delimited word that would best represent
   * the position of the cursor within the text.
   *
   * @param text is the text component in which to get the current word.
   * @return String is currentWord - the word best represented by the
   * current cursor state in the aTextArea.
   * @throws BadLocationException if position invalid.
   */
  public static String getCursorWord(JTextComponent text)
      throws BadLocationException {
    if (text == null) {
      throw new IllegalArgumentException(
          "Cannot get text from null JTextComponent");
    }
    int start;

    // Get word up to cursor position
    for (start = text.getCaretPosition();
         start > 0 &&
             Character.isLetterOrDigit(text.getText(start - 1, 1).charAt(0));
         start--) {
    }

    // Get remainder of word
    int end;
    // Unlike the String version, this does not skip punctuation. A caret between two non-word
    // characters returns "". For example, with the caret at 3 in "foo bar", the result is "foo".
    for (end = text.getCaretPosition();
         end < text.getText().length() &&
             Character.isLetterOrDigit(text.getText(end, 1).charAt(0));
         end++) {
    }

    return text.getText(start, end - start);
  }

  /**
   * removeTrailingLineFeeds removes line feeds and carriage returns upto
   * and including first text character.
   *
   * @param aText is the text to process.
   * @return String is the text with all trailing line feeds and carriage returns removed.
   */
  public static String removeTrailingLineFeeds(String aText) {
    boolean done;
    String result = aText;

    done = false;
    while (!done) {
      if (result.endsWith("\r") || result.endsWith("\n")) {
        result = result.substring(0, result.length() - 1);
        // Trim also removes spaces and tabs at both ends, but only when at least one trailing CR
        // or LF was found. For example, "  abc \n" becomes "abc", while "  abc" is returned
        // unchanged.
        result = result.trim();
      } else {
        done = true;
      }
    }

    return result;
  }

  /**
   * makeTextOkForRegexp makes text usable in a Regexp string by quoting
   * the Regexp meta characters.
   *
   * @param aText is the text to modify for use in Regexp.
   * @return String is the modified text for Regexp use.
   */
  public static String makeTextOkForRegexp(String aText) {
    String result = aText;

    // Quotes only the listed fragments and the period. Every other character passes through
    // unchanged.
    String[] metaData = {"^", "$", "\\b", "\\B", "\\d", "\\w", "\\W", "\\s",
        "\\S", "?", "*", "+", "[", "]", "{", "}", "(", ")"};

    // Quote the meta characters \\Q and \\E
    for (String item : metaData) {
      result = result.replace(item, "\\Q" + item + "\\E");
    }

    // Periods are escaped after the \Q...\E quoting, and spaces are replaced last. The text
    // inserted by those steps contains braces and backslashes, which the earlier loop would
    // otherwise quote again.
    String[] metaData2 = {"."};
    for (String item : metaData2) {
      result = result.replace(item, "\\" + item);
    }

    // Replace spaces with javaSpaceChar
    result = result.replace(" ", "\\p{javaSpaceChar}{1}");

    return result;
  }

  /**
   * allSpace returns true if the text is all blank.
   *
   * @param aText as discussed above.
   * @return boolean is true if the text is all blank.
   */
  public static boolean allSpace(String aText) {
    boolean result = false;

    if ((aText != null) && (aText.length() > 0)) {
      result = true;

      for (int i = 0; i < aText.length(); i++) {
        // Uses isSpaceChar, so tabs and line feeds count as non-blank. A null or empty string
        // returns false.
        if (!Character.isSpaceChar(aText.charAt(i))) {
          result = false;
          return result;
        }
      }
    }

    return result;
  }

  /**
   * getSentenceCase returns the aText sent in with word boundaries set to sentence case.
   *
   * @param aText is the text to be transformed.
   * @return String is aText transformed, may be the same as string sent in.
   */
  public static String getSentenceCase(String aText) {
    if (aText == null) {
      return null;
    }

    // Rebuild the text word by word in a StringBuffer
    Matcher matcher = wordFinderPattern.matcher(aText);
    StringBuffer buf = new StringBuffer(2 * aText.length() + 1);

    while (matcher.find()) {
      // Lower-cases each word before capitalising it. For example, "o'BRIEN smith" becomes
      // "O'brien Smith", because the pattern takes apostrophes inside a word.
      String replaceStr = matcher.group().toLowerCase();  // Replacement
      // Set the string to uc start
      replaceStr = upperCaseStart(replaceStr);

      // The replacement holds only word characters and apostrophes, so appendReplacement never
      // sees '$' or '\'.
      matcher.appendReplacement(buf, replaceStr);
    }
    matcher.appendTail(buf);

    return buf.toString();
  }

  /**
   * addToSystemClipboard transfers text to system clipboard.
   *
   * @param text   is the String to transfer..
   * @param owner is the ClipboardOwner that can track state change.
   */
  public static void addToSystemClipboard(String text, ClipboardOwner owner) {
    try {
      StringSelection ss = new StringSelection(text);
      // setContents throws IllegalStateException while the clipboard is unavailable; that case is
      // reported and the flag is left unchanged.
      Toolkit.getDefaultToolkit().getSystemClipboard().setContents(ss, owner);
      // The flag is set only after setContents succeeds. It is cleared again when lostOwnership is
      // called on the owner.
      winOwnsSystemClipBoard = true;
    } catch (IllegalStateException ise) {
      Messages.showError("Cannot add text to clipboard " + ise);
    }
  }

  /**
   * addToSystemClipboard transfers text to system clipboard.
   *
   * @param text is the String to transfer.
   */
  public static void addToSystemClipboard(String text) {
    addToSystemClipboard(text, clipboardOwner);
  }

  /**
   * addToLocalClipboard transfers text to local clipboard.
   *
   * @param text is the String to transfer.
   */
  public static void addToLocalClipboard(String text) {
    try {
      StringSelection ss = new StringSelection(text);
      // The owner is null, so no lost-ownership notice is sent. This clipboard is reachable only
      // through getLocalClipboard.
      getLocalClipboard().setContents(ss, null);
    } catch (IllegalStateException ise) {
      Messages.showError("Cannot add text to clipboard " + ise);
    }
  }

  /**
   * getFromSystemClipboard returns the text on the System Clipboard.
   *
   * @return String from the SystemClipboard.
   */
  public static String getFromSystemClipboard() {
    Transferable t = Toolkit.getDefaultToolkit().getSystemClipboard()
        .getContents(null);

    String text = null;

    try {
      if ((t != null) &&
          t.isDataFlavorSupported(DataFlavor.stringFlavor)) {
        text = (String) t.getTransferData(DataFlavor.stringFlavor);
      }
    } catch (UnsupportedFlavorException e) {
      Messages.showError("Cannot get text from clipboard " + e);
    } catch (IOException e) {
      Messages.showError("Cannot get text from clipboard " + e);
    }

    // Null when the clipboard is empty, holds no string flavour, or the read failed.
    return text;
  }

  /**
   * getFromLocalClipboard returns the text on the local clipboard.
   *
   * @return String from the localClipboard.
   */
  public static String getFromLocalClipboard() {
    Transferable t = getLocalClipboard().getContents(null);

    String text = null;

    try {
      if ((t != null) && t.isDataFlavorSupported(DataFlavor.stringFlavor)) {
        text = (String) t.getTransferData(DataFlavor.stringFlavor);
      }
    } catch (UnsupportedFlavorException e) {
      Messages.showError("Cannot get text from clipboard " + e);
    } catch (IOException e) {
      Messages.showError("Cannot get text from clipboard " + e);
    }

    // Null when nothing has been stored or the contents are not a string.
    return text;
  }

  /**
   * validURL returns true if the URL text is valid.
   *
   * @param urlText is the url to check.
   * @return boolean true if valid URL.
   */
  public static boolean validURL(String urlText) {
    final Pattern pattern = Pattern.compile(
                "^((https?|ftp)://|(www|ftp)\\.)|(.*)[a-z0-9-]+(\\.[a-z0-9-]+)+([/?].*)?$",
                Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);

    return pattern.matcher(urlText).matches();
  }

  /**
   * getFormattedText returns the text given formatted per row to fit into
   * the width of the button size given. Text will be broken at a space or
   * hyphen character only.
   *
   * @param text is String containing the text to be formatted
   * @param rows is the number text lines available
   * @param font is the Font to be used for the table display.
   * @param pixelWidth the pixelWidth available to show text in.
   * @return rowList is String[] containing text to fit each
   * row.
   * @throws IllegalArgumentException if the font is null.
   */
  public static List<String> getFormattedText(
      String text, int rows, Double pixelWidth, Font font) {
    if ((font == null)) {
      throw new IllegalArgumentException("Font is null");
    }

    // The label is used only to obtain FontMetrics for the font; it is never shown.
    JLabel label = new JLabel();
    FontMetrics metrics = label.getFontMetrics(font);

    List<String> result = new ArrayList<>();
    boolean added;
    String token;

    // Repace newlines with spaces
    String text2 = text.replace("\n", " ");
    text2 = text2.replace("\r", " ");

    // The delimiters are dropped and each token is rejoined with a single space. Hyphens, colons
    // and semicolons are therefore lost from the rows.
    StringTokenizer strtok = new StringTokenizer(text2, " -:;");

    StringBuilder currentLine = new StringBuilder("");

    for (int i = 0; i < rows; i++) {
      // The row before may already have added this row to hold the last token.
      if (result.size() == i) {
        result.add("");
      }

      token = "";
      added = false;

      while (strtok.hasMoreTokens()) {
        token = strtok.nextToken();

        currentLine.append(token).append(" ");
        // Measures the candidate line, including its trailing space, in pixels. If it does not
        // fit, the whole token moves to the next row.
        if (!lineFits(currentLine.toString(), pixelWidth, metrics)) {
          // Line too long - the row keeps what fitted before this token, which may be only the
          // token carried over from the row before, and the next line starts with this token
          currentLine.setLength(currentLine.length() - token.length() - 1);
          result.set(i, currentLine.toString());
          currentLine.delete(0, currentLine.length());
          // Seeds the next row with the token that overflowed, so no token is skipped between
          // rows.
          currentLine.append(token).append(" ");
          added = false;
          break;
        } else {
          result.set(i, currentLine.toString());
          added = true;
        }
      }

      if (!added) {
        if (!strtok.hasMoreTokens()) {
          // Add last token to next row
          if ((i + 1) < rows) {
            result.add("");
            result.set(i + 1, token);
          }
        }
      }
    }
    return result;
  }

  /**
   * A width exactly equal to pixelWidth counts as fitting.
   */
  public static boolean lineFits(String text, double pixelWidth, FontMetrics metrics) {
    return (SwingUtilities.computeStringWidth(metrics, text) <= pixelWidth);
  }

  /**
   * getFormattedText - returns the text given formatted per row to fit into the width given. Text will be broken
   * at a space or hyphen character only.
   *
   * @param text is String containing the text to be formatted
   * @param rows is the number text lines available
   * @param max  is the maximum text length allowed in any line.
   * @return rowList is String[] containing text to fit each row.
   * @throws IllegalArgumentException is rows and columns must be
   *                                  greater than 0 and text must be valid String.
   */
  public static List<String> getFormattedText(
      String text, int rows, int max) {
    // Must be valid
    if ((text == null)) {
      throw new IllegalArgumentException("Text is null");
    }

    if (max <= 0) {
      throw new IllegalArgumentException("Max line length is null");
    }

    // Verify the parameters given
    if (rows <= 0) {
      throw new IllegalArgumentException("Row number negative " + rows);
    }

    List<String> result = new ArrayList<>();
    String token;

    // Space, hyphen, colon and semicolon are all consumed as delimiters, so they do not appear in
    // the output.
    StringTokenizer strtok = new StringTokenizer(text, " -:;");

    // Append to this
    StringBuilder currentLine = new StringBuilder("");

    for (int i = 0; i < rows; i++) {
      token = "";
      while (strtok.hasMoreTokens()) {
        token = strtok.nextToken();

        // A token fits only while the line, including its trailing space, stays below max
        // characters. With max 12, "alpha beta gamma" over 2 rows gives ["alpha beta ", "gamma "].
        if ((1 + currentLine.length() + token.length()) < max) {
          // Token to be added
          currentLine.append(token);
          currentLine.append(' ');
          token = "";
        } else {
          // Token not added to row to be appended
          break;
        }
      }

      // Every row ends in exactly one space, and an empty row is " ". The result always holds
      // exactly rows entries. Tokens left over after the last row are dropped.
      result.add(currentLine.toString().trim() + " ");
      currentLine.delete(0, currentLine.length());
      // The token that did not fit is carried over to open the next row. A token too long for any
      // row therefore sits alone on its row and still exceeds max.
      currentLine.append(token);
      currentLine.append(' ');
    }

    return result;
  }

  /**
   * getTextLines returns the text given formatted per line in the
   * window.
   *
   * @param text is String containing the text to be formatted
   * @return rowList is String[] containing text for each row.
   * @throws IllegalArgumentException if text is null.
   */
  public static List<String> getTextLines(
      String text) {
    if (text == null) {
      throw new IllegalArgumentException("Text is null");
    }

    List<String> result = new ArrayList<>();

    // Each newline gains a following space, so blank lines survive StringTokenizer as " ". For
    // example, "a\r\nb" gives ["a", " b"] and "a\n\nb" gives ["a", " ", " b"].
    String text2 = text.replace("\r\n", "\n");
    text2 = text2.replace("\r", "\n");
    text2 = text2.replace("\n", "\n ");

    StringTokenizer strtok = new StringTokenizer(text2, "\n");

    while (strtok.hasMoreTokens()) {
      result.add(strtok.nextToken());
    }

    return result;
  }

  /**
   * getTextLinesNoExtras returns the text given formatted per line in the window without adding spaces at
   * the end of the line.
   *
   * @param text is String containing the text to be formatted
   * @return rowList is String[] containing text for each row.
   * @throws IllegalArgumentException if text is null.
   */
  public static List<String> getTextLinesNoExtras(
      String text) {
    if (text == null) {
      throw new IllegalArgumentException("Text is null");
    }

    List<String> result = new ArrayList<>();

    // CRLF is handled first so it counts as one break. Blank lines are dropped, because
    // StringTokenizer skips empty tokens. For example, "a\r\n\r\nb" gives ["a", "b"].
    String text2 = text.replace("\r\n", "\n");
    text2 = text2.replace("\r", "\n");

    StringTokenizer strtok = new StringTokenizer(text2, "\n");

    while (strtok.hasMoreTokens()) {
      result.add(strtok.nextToken());
    }

    return result;
  }

  /**
   * getFormattedText returns the text given formatted per row to fit into
   * the width given. Text will be broken at a space characters.
   *
   * @param text is String containing the text to be formatted
   * @param max  is the maximum text length allowed in any line.
   * @return String[] containing text to fit each row.
   */
  public static List<String> getFormattedText(String text, int max) {
    if (text == null) {
      throw new NullPointerException("Text is null");
    }

    List<String> result = new ArrayList<String>();
    String token;

    StringTokenizer strtok = new StringTokenizer(text, " ");

    // Append to this
    StringBuilder currentLine = new StringBuilder("");

    token = "";
    while (strtok.hasMoreTokens()) {
      token = strtok.nextToken();

      // Same fit rule as the rows-limited version, but there is no row limit. With max 12, "alpha
      // beta gamma" gives ["alpha beta ", "gamma "].
      if ((1 + currentLine.length() + token.length()) < max) {
        // Token to be added
        currentLine.append(token);
        currentLine.append(' ');
        token = "";
      } else {
        // Token not added to row to be appended
        result.add(currentLine.toString());
        // The token that did not fit starts the new line. A token longer than max still gets a
        // line of its own.
        currentLine.delete(0, currentLine.length());
        currentLine.append(token);
        currentLine.append(' ');
      }
    }

    // Flushes the last partial line, which keeps its trailing space.
    if (currentLine.length() > 0) {
      result.add(currentLine.toString());
    }

    return result;
  }

  /**
   * getWordCount returns the word count of the text passed in. Words are
   * identified from spaces.
   *
   * @param aText is text to be assessed for word count.
   * @return int is the word count of the text passed in.
   */
  public static int getWordCount(String aText) {
    // The order matters. Full stops go first, so "e.g." counts as the single word "eg".
    // Apostrophes go before hyphens are handled, so "don't" stays one word. For example,
    // "well-known e.g. café" counts 4: "welx", "xnown", "eg", "café".
    checkNull(aText);

    // Remove all full stops
    String text = removeFullStops(aText);

    // Replace colons with spaces and remove apostrophes
    text = text.replaceAll(":", " ");
    text = text.replaceAll("'", "");
    text = text.replaceAll("\u2018", ""); // Open curly single quote
    text = text.replaceAll("\u2019", ""); // Closing curly single quote

    // Replace hyphens in words with spaces
    text = replaceHyphenatedText(text);

    // Make text ready for breaking up into tokens
    text = replaceNonAlphaNumeric(text);

    // Now break into words
    return getCount(text);
  }

  /**
   * checkNull throws an IllegalArgumentException if text is null.
   *
   * @param text as discussed above.
   * @throws IllegalArgumentException if text is null.
   */
  private static void checkNull(String text) {
    if (text == null) {
      throw new IllegalArgumentException("Text is null");
    }
  }

  /**
   * getMSWordCount returns the word count of the text passed in. Words are identified from spaces. Hyphens used
   * as compound word glue such that any hyphen that has spaces one side of it are ignored. A MS Word word is thus
   * a space separated group of characters.
   *
   * @param aText is the text to assess for word count.
   * @return int is the MS Word Word count of the text passed in.
   */
  public static int getMSWordCount(String aText) {
    checkNull(aText);

    // Replace all - characters surrounded by spaces. Use '\b' to check word boundary.
    String text = aText.replaceAll("\\b\\s[-\u00b7\u00a7]\\s\\b", " ");
    text = text.replaceAll("\\b\\s{2,}\\b", " "); // Replace spaces of two or more with single space

    // Trim to get rid of extra spaces
    text = text.trim();
    // Empty or all-space text counts 0, rather than the 1 that split would return for "".
    if (text.length() == 0) {
      return 0;
    }

    // Split into tokens by whitespace char
    String words[] = text.trim().split("\\s+");

    // Return number of 'words' found
    return words.length;
  }

  /**
   * The Regexp pattern to find non-alphanumeric characters.
   *
   * \W is equivalent to [^a-zA-Z_0-9]. Must exclude upper ASCIII characters though.
   */
  private static final Pattern replaceNonAlphaNumericPattern =
      Pattern.compile("[\\W&&[^\\x80-\\xFF]]", Pattern.CANON_EQ);

  /**
   * replaceNonAlphaNumeric replaces non-alphanumeric characters with spaces.
   * \W is equivalent to [^a-zA-Z_0-9].
   *
   * @param aText is the possibly non-alphanumeric text to modify.
   * @return text which is the alphanumeric version of the text sent in.
   */
  private static String replaceNonAlphaNumeric(String aText) {
    // Java's \W is ASCII-only by default. Characters from \x80 to \xFF, such as é, are kept as
    // part of words. Anything above \xFF, such as curly double quotes, becomes a space.
    Matcher matcher = replaceNonAlphaNumericPattern.matcher(aText);
    return matcher.replaceAll(" ");
  }

  /**
   * removeFullStops removes all full stops in the text.
   *
   * @param text is the text to modify.
   * @return cleanText is the text with full stops removed
   */
  private static String removeFullStops(String text) {
    String cleanText = text.replace(".", "");

    return cleanText;
  }

  /**
   * getCount returns the number of tokens in the text in the parameter list.
   *
   * @param text is String containing tokens separated by spaces.
   * @return int count - number of tokens in text passed in.
   */
  private static int getCount(String text) {
    StringTokenizer strtok = new StringTokenizer(text, " ");

    // Return number of words found
    return strtok.countTokens();
  }

  /**
   * getSentenceCount returns the sentence count of the argument String. Sentences are marked by a full-stop (.) or
   * or the end of a string perceivably ended by a (.).
   *
   * @param aText is the String containing the text to be sentence counted.
   * @return int is the number of sentences found in text.
   */
  public static int getSentenceCount(String aText) {
    // Verify text not null
    checkNull(aText);

    int result = 0;

    // Blank or whitespace-only text counts 0.
    if (aText.trim().length() > 0) {
      // Lower-cases first because expandCommonAbbreviations only matches lower-case keys.
      String text = aText.toLowerCase();

      // Expand common abbreviations to words e.g. mr. to mister
      text = expandCommonAbbreviations(text);

      text = replaceEndingsWithPeriod(text);

      // End-of-line characters become periods before false positives are removed. As a result,
      // "hello!\nbye" becomes "hello..bye", then ".b" becomes " b", and the count is 2.
      text = replaceEolsWithPeriod(text);

      // Remove periods that are not sentence endings
      text = removeEosFalsePositives(text);

      // Collapses runs made by the earlier steps. For example, "Hello!\n" becomes "hello.." and
      // then "hello.", so it counts 1, not 2.
      text = removeConsecutivePeriods(text);

      // Text may well have mid-sentence periods
      // Count periods to estimate sentence count
      result = countPeriods(text);

      // Text that does not end in a period still has a final sentence. Non-blank text therefore
      // always counts at least 1.
      if (!text.trim().endsWith(".")) {
        result++;
      }
    }

    return result;
  }

  /**
   * expandCommonAbbreviations some common abbreviation to words.
   *
   * @param aText is the string to be trended.
   * @return text that has some common abbreviations removed.
   */
  public static String expandCommonAbbreviations(String aText) {
    checkNull(aText);

    // The replacements are literal and case-sensitive, and they also match inside longer words.
    String text = aText.replace("1st.", "first");
    text = text.replace("2nd.", "second");
    text = text.replace("3rd.", "third");
    text = text.replace("4th.", "fourth");
    text = text.replace("dr.", "doctor");
    text = text.replace("esq.", "esquire");
    text = text.replace("etc.", "et cetera");
    text = text.replace("jnr.", "junior");
    text = text.replace("ltd.", "limited");
    // "mrs." must be replaced before the bare "mr" rule below. Otherwise "mrs." would become
    // "misters.".
    text = text.replace("mrs.", "misses");
    text = text.replace("mt.", "mountain");
    text = text.replace("mr.", "mister");
    text = text.replace("mr", "mister");
    text = text.replace("ms.", "mizz");
    text = text.replace("no.", "number");
    text = text.replace("pt.", "point");
    text = text.replace("snr.", "senior");

    return text;
  }

  /**
   * removeEosFalsePositives returns the text with false positive end of sentence signals removed. For example
   * in The new\new new book in The.new book. those instances where the . or \ is located between two
   * alphanumerics is indicating a false positive eos. New line characters are broken so alphanumeric
   * characters not affected.
   *
   * @param aText is the string to be trended.
   * @return text that has the false positive EOS removed.
   */
  public static String removeEosFalsePositives(String aText) {
    checkNull(aText);

    // Replace the . not at eos with a space
    String text = aText.replace(".\\", " \\");

    // A period directly followed by a word character becomes a space. For example, "the.new"
    // becomes "the new", so it is not counted as a sentence end.
    Pattern pattern = Pattern.compile("([\\.])([\\w])", Pattern.CANON_EQ);
    Matcher matcher = pattern.matcher(text);
    StringBuffer sb = new StringBuffer(aText.length());
    while (matcher.find()) {
      matcher.appendReplacement(sb, " " + matcher.group(2));
    }
    matcher.appendTail(sb);

    // A single letter with a period, preceded by whitespace, loses the period. For example, "mr j.
    // smith" becomes "mr j  smith". The rule never matches at the very start of the text, because
    // it needs the leading whitespace.
    pattern = Pattern.compile("(\\s)(\\w)(\\.)", Pattern.CANON_EQ);
    matcher = pattern.matcher(sb.toString());
    sb = new StringBuffer(aText.length());
    while (matcher.find()) {
      matcher.appendReplacement(sb, " " + matcher.group(2) + " ");
    }
    matcher.appendTail(sb);

    return sb.toString();
  }

  /**
   * The Regexp pattern of Strings that match an end of sentence that is a ? or ! character.
   */
  private static final Pattern endingPattern =
      Pattern.compile("[?!]", Pattern.CANON_EQ);

  /**
   * replaceEndingsWithPeriod replaces ? or ! with .
   *
   * @param aText is the text to be transformed.
   * @return String identical to text sent in except for ? or ! replaced with . .
   */
  public static String replaceEndingsWithPeriod(String aText) {
    checkNull(aText);

    Matcher matcher = endingPattern.matcher(aText);

    return matcher.replaceAll(".");
  }

  /**
   * The Regexp pattern of line terminating characters.
   */
  private static final Pattern eolPattern =
      Pattern.compile("[\n\r]", Pattern.CANON_EQ);

  /**
   * replaceEolsWithPeriod replaces line terminating characters in
   * aText with a . character. The characters taken to be line
   * terminating are \n, \r and \r\n.
   *
   * @param aText is the String to be modified.
   * @return String where line terminating characters are replaced with
   * a full stop.
   */
  public static String replaceEolsWithPeriod(String aText) {
    checkNull(aText);

    Matcher matcher = eolPattern.matcher(aText);

    return matcher.replaceAll(".");
  }

  /**
   * The Regexp pattern to find multiple consecutive period pattern.
   */
  private static final Pattern multiplePeriodPattern =
      Pattern.compile("\\.+", Pattern.CANON_EQ);

  /**
   * removeConsecutivePeriods replaces all consecutive periods in a
   * String with a single period character. For instance
   * "...!?,...,!!!!?" is converted to ".!?,.,!!!!?". This is meant to
   * be able to get rid of "..." ellipses.
   *
   * @param aText is the text to be modified.
   * @return String identical to aText except that consecutive periods
   * replaced with a single one.
   */
  public static String removeConsecutivePeriods(String aText) {
    checkNull(aText);

    Matcher matcher = multiplePeriodPattern.matcher(aText);

    return matcher.replaceAll(".");
  }

  /**
   * countChar returns the number of ch characters in the text sent in.
   *
   * @param aText is the text to count the characters in.
   * @param ch is the character to count.
   * @return int which is the number of ch characters in aText.
   */
  public static int countChar(String aText, char ch) {
    int result = 0;

    checkNull(aText);

    for (int i = 0; i < aText.length(); i++) {
      if (aText.charAt(i) == ch) {
        result++;
      }
    }

    return result;
  }

  /**
   * countPeriods returns the number of full-stops in the text sent in.
   *
   * @param aText is the text to count the periods in.
   * @return int which is the number of full-stops in aText.
   */
  public static int countPeriods(String aText) {
    return countChar(aText, '.');
  }

  /**
   * The Regexp pattern to find end of sentence characters.
   */
  private static final Pattern findSentenceEndingsPattern =
      Pattern.compile("[\\.?!]", Pattern.CANON_EQ);

  /**
   * The Regexp pattern of non-alphanumeric characters excluding ; and high ASCII.
   */
  private static final Pattern findNonAlphaNumericPattern =
      Pattern.compile("[\\W&&[^;\\x80-\\xFF]]", Pattern.CANON_EQ);

  /**
   * normalize normalizes the given text for syllable counting.
   *
   * @param aText is the text to be normalized.
   * @return normalized text.
   */
  public static String normalize(String aText) {
    String text = aText;

    // Replace punctuation to aid syllable identification
    Matcher matcher = findSentenceEndingsPattern.matcher(text);
    // Sentence endings are deleted rather than spaced, so "end." stays the one word "end".
    text = matcher.replaceAll("");

    matcher = findNonAlphaNumericPattern.matcher(text);
    // Keeps ';' and \x80 to \xFF. All other non-word characters, including apostrophes, become
    // spaces.
    text = matcher.replaceAll(" ");

    return text;
  }

  /**
   * approximateString returns the number value rounded to two significant
   * figures for numbers of 100 and above.
   *
   * @param aNumber is the number to approximate.
   * @return String which is the number approximated and in String format.
   */
  public static String approximateString(int aNumber) {
    long newNumber;
    String theText;
    boolean negative = false;

    // Convert the number to a String which is approximated to two significant figures
    if (aNumber < 0) {
      negative = true;
    }

    // The sign is split off first so rounding works the same on magnitudes. For example, -149
    // gives "-150".
    newNumber = Math.abs(aNumber);

    // Works in long so adding the rounding offset cannot overflow. For example, 2,147,483,647 +
    // 500,000 exceeds int, but here it rounds to 2,147,000,000. Another example: 12,345 becomes
    // 1000 * (12,845 / 1000) = 12,000. Values under 100 are returned unrounded.
    if (newNumber >= 10000000) {
      // eight digits
      newNumber = 1000000 * ((500000 + newNumber) / 1000000);
    } else if (newNumber >= 1000000) {
      // seven digits
      newNumber = 100000 * ((50000 + newNumber) / 100000);
    } else if (newNumber >= 100000) {
      // six digits
      newNumber = 10000 * ((5000 + newNumber) / 10000);
    } else if (newNumber >= 10000) {
      // five digits
      newNumber = 1000 * ((500 + newNumber) / 1000);
    } else if (newNumber >= 1000) {
      // four digits
      newNumber = 100 * ((50 + newNumber) / 100);
    } else if (newNumber >= 100) {
      // three digits
      newNumber = 10 * ((5 + newNumber) / 10);
    }

    // Uses the default-locale NumberFormat, so grouping separators depend on the locale. For
    // example, 12000 prints as "12,000" in an English locale.
    theText = NumberFormat.getInstance().format(newNumber);

    // Return with a minus sign if need be
    return (negative ? "-" : "") + theText;
  }

  /**
   * upperCaseStart returns the String with the first character upper case.
   *
   * @param text is the text to change the case of.
   * @return String is text sent in with first character changed to upper
   * case,
   */
  public static String upperCaseStart(String text) {
    StringBuilder uText = new StringBuilder("");

    // A null or empty text returns "", never null.
    if (valid(text)) {
      uText.append(text.substring(0, 1).toUpperCase());

      if (text.length() > 1) {
        uText.append(text.substring(1));
      }
    }

    return uText.toString();
  }

  /**
   * titleCase returns the string with upper case at beginning of each word in string.
   *
   * @param aText is the String to be transformed.
   * @return String text identical to aText except starting characters of words upper case.
   */
  public static String titleCase(String aText) {
    if (aText == null) {
      return null;
    }

    // Everything is lower-cased first, so "NASA" becomes "Nasa". Runs of spaces collapse to one,
    // and tabs are not separators.
    StringTokenizer strtok = new StringTokenizer(aText.toLowerCase(), " ");

    StringBuilder result = new StringBuilder("");

    while (strtok.hasMoreElements()) {
      String token = strtok.nextToken();
      // A leading quote is kept and the next character is capitalised. For example, "'hello"
      // becomes "'Hello". A lone quote stays as it is.
      if (token.startsWith("'") || token.startsWith("\"")) {
        // Don't upper case. Keep quote marks.
        result.append(token.charAt(0));

        // Now get the rest of the token
        if ((token.length() > 1) && !keepCase(token)) {
          // Change first character after quote to UC
          String token2 = token.substring(1);

          result.append(upperCaseStart(token2));
        }
      } else {
        result.append(upperCaseStart(token));
      }

      result.append(' ');
    }

    return result.toString().trim();
  }

  /**
   * Turns both ". . ." and "..." into a single ellipsis character. Four periods leave one period
   * after the ellipsis.
   */
  public static String convertEllipsis(String aText) {
    // Replaces spaced ellipsis . . . with ellipsis character
    Matcher matcher = ellipsisPattern.matcher(aText);

    StringBuffer buf = new StringBuffer(aText.length());

    while (matcher.find()) {
      matcher.appendReplacement(buf, TextUtils.ELLIPSIS);
    }
    matcher.appendTail(buf);
    return buf.toString();
  }

  /**
   * DASH is a regex class covering every Unicode dash, so any mixed pair is converted. Running
   * this before the three-dash conversion turns "---" into an en dash followed by a dash.
   */
  public static String convertTwoDashesToEnDash(String aText) {
    return aText.replaceAll(
        TextUtils.DASH + TextUtils.DASH, TextUtils.EN_DASH);
  }

  public static String convertThreeDashesToEmDash(String aText) {
    return aText.replaceAll(TextUtils.DASH + TextUtils.DASH + TextUtils.DASH,
        TextUtils.EM_DASH);
  }

  /**
   * Both '-' and the not sign are replaced. appendReplacement treats '$' and '\' as special, so
   * neither can be used as replaceWith.
   */
  public static String convertHyphens(String aText, char replaceWith) {
    Matcher matcher = hyphenPattern.matcher(aText);
    // This is only an initial capacity; the buffer grows for longer text.
    StringBuffer buf = new StringBuffer(MAX_WORD_LENGTH);

    while (matcher.find()) {
      matcher.appendReplacement(buf, Character.toString(replaceWith));
    }
    matcher.appendTail(buf);

    return buf.toString();
  }

  public static String lowerCaseStart(String text) {
    StringBuilder lText = new StringBuilder("");

    if (valid(text)) {
      lText.append(text.substring(0, 1).toLowerCase());

      if (text.length() > 1) {
        lText.append(text.substring(1));
      }
    }

    return lText.toString();
  }

  public static boolean valid(String aString) {
    return (aString != null) && (aString.length() > 0);
  }

  public static String replaceInvalidFileNameCharacters(String fileName) {
    // Ensure file name valid
    String newName = fileName;

    if (TextUtils.valid(newName)) {
      StringBuilder tempName = new StringBuilder(256);

      for (int i = 0; i < newName.length(); i++) {
        char ch = newName.charAt(i);
        // Keeps separator, period, letters, digits, space characters and apostrophes. Every other
        // character becomes '_'. For example, with "/" as the separator, "a:b/c.txt" becomes
        // "a_b/c.txt".
        if ((Character.toString(ch).equals(FileUtils.getFileSeparator())) ||
            (ch == '.') ||
            (Character.isLetterOrDigit(ch)) ||
            (Character.isSpaceChar(ch)) ||
            (ch == '\'')) {
          tempName.append(ch);
        } else {
          tempName.append('_');
        }

      }
      newName = tempName.toString();
    }
    return newName;
  }

  /**
   * formatNumberString is a Method that formats an int passed in to a String.
   *
   * @param aNumber is the int to form the String from.
   * @return formatted String of the int value passed in.
   */
  public static String formatNumberString(int aNumber) {
    // Uses default-locale grouping. For example, 12000 gives "12,000" in an English locale.
    return NumberFormat.getInstance().format(aNumber).trim();
  }

  /**
   * formatNumberString is a Method that formats a long passed in to a String.
   *
   * @param aNumber is the long to form the String from.
   * @return formatted String of the long value passed in.
   */
  public static String formatNumberString(long aNumber) {
    return NumberFormat.getInstance().format(aNumber).trim();
  }

  /**
   * getNextWord returns the next word in the text passed in. Spaces, Tabs, Line Ends and Paragraph Ends delimit words.
   *
   * @param aText  is the text to retrieve the word from.
   * @param aStart is the position to start the next word search from.
   * @return returns the next word from position of start. An empty String is returned if there is
   * no next word.
   */
  public static String getNextWord(String aText, int aStart) {
    String word;
    int space;
    int spaceStart;
    String text;

    // Returns "" when aStart is at or past the end. Starting mid-word returns the rest of that
    // word.
    if (aStart >= aText.length()) {
      return "";
    } else {
      // Limit the length of the word from the start
      if ((aStart + MAX_WORD_LENGTH) < aText.length()) {
        // Looks at most MAX_WORD_LENGTH characters ahead, so a longer word is cut at that length.
        text = aText.substring(aStart, aStart + MAX_WORD_LENGTH);
      } else {
        text = aText.substring(aStart);
      }

      // Non-word characters become spaces and recognised single quotes become ', so the word ends
      // at the first such character. For example, "  don’t stop" gives "don't".
      word = TextUtils.tidyWord(text).trim();

      // Cut the word at the first space
      spaceStart = word.indexOf(' ');
      if (spaceStart > 0) {
        word = word.substring(0, spaceStart);
      }

      space = word.indexOf(' ');
      if (space > 0) {
        word = word.substring(0, space);
      }
      return word;
    }
  }

  /**
   * getNextWordStart returns the position of start of the next word in the String passed in.
   *
   * @param aText  which is the search String.
   * @param aStart is the position to start searching from.
   * @return int which is the position of the start of the next word. Returns aText.length() if no
   * next word.
   */
  public static int getNextWordStart(String aText, int aStart) {
    int start;

    // This check runs only when assertions are enabled; otherwise a negative aStart makes charAt
    // throw.
    assert aStart >= 0;

    boolean done;

    start = aStart;
    done = false;

    while (!done) {
      if (start < aText.length()) {
        // Check if the character at the location is a valid word string character
        if (validWordCharacter(aText.charAt(start))) {
          // Valid - this is the start of the next word
          done = true;
        } else {
          // Increment to next character
          start++;
        }
      } else {
        // At the end of the text to find next word start
        // aStart is beyond the last char in text.
        done = true;
      }
    }

    // Returns aText.length() when no word character follows. An apostrophe counts as a word
    // character, so "'tis" starts at the quote.
    return start;
  }

  /**
   * validWordCharacter returns true is the character aCh can occur in a word.
   *
   * @param aCh is the character in question.
   * @return boolean which is true if aCh is a valid word character.
   */
  private static boolean validWordCharacter(char aCh) {
    boolean result = true;

    if ((aCh != '\'') && !Character.isLetterOrDigit(aCh)) {
      result = false;
    }

    return result;
  }

  /**
   * tidyWord removes non-word characters from aWord i.e. all non-alphanmumeric and ' except quotation marks.
   *
   * @param aWord is the word to clean.
   * @return String where the word no longer has non-word characters.
   */
  private static String tidyWord(String aWord) {
    StringBuilder buffer = new StringBuilder(256);

    for (int i = 0; i < aWord.length(); i++) {
      char ch = aWord.charAt(i);
      // Recognised single quotes are tested first, so they become ' instead of being turned into a
      // space.
      if (SmartQuotes.isSingleQuote(ch)) {
        // Convert to ' character
        buffer.append('\'');
      } else {
        if (validWordCharacter(ch)) {
          buffer.append(ch);
        } else {
          buffer.append(' ');
        }
      }
    }

    return buffer.toString();
  }

  /**
   * Both regex and repl use regex syntax; '$' in repl refers to a group.
   */
  public static String iReplace(String input, String regex, String repl) {
    return Pattern.compile(regex, Pattern.CASE_INSENSITIVE).matcher(input).replaceAll(repl);
  }

  /**
   * getSyllableCount Returns the estimated number of syllables in the text given.
   *
   * @param aText The text to be parsed.
   * @return The estimated number of syllables of the text to be parsed.
   */
  public static int getSyllableCount(String aText) {
    int result = 0;
    String text = normalize(aText);

    // Get each word and count syllables
    StringTokenizer strtok = new StringTokenizer(text);
    while (strtok.hasMoreTokens()) {
      String word = strtok.nextToken();
      result += countSyllables(word);
    }

    return result;
  }

  /**
   * countSyllables returns the syllable count of the word given.
   *
   * @param aWord is the word to find syllables for.
   * @return the number of syllables in the word.
   */
  private static int countSyllables(String aWord) {
    int result = 0;
    // Uses Locale.ENGLISH so that 'i' always becomes 'I'. In a locale such as Turkish it would
    // become a dotted capital, which isVowel does not recognise.
    String word = aWord.toUpperCase(Locale.ENGLISH);

    // Suffixes are stripped before counting, so a silent ending adds nothing. For example, "CAKES"
    // becomes "CAK" and scores 1, while "WANTED" keeps its ED because of the TED rule and scores
    // 2.
    word = removeSuffixes(word);

    // Get the number of vowel-consonant transitions
    result += countTransitions(word);

    // Get the number of fixed length vowel sets
    result += getVowelSetCount(word, 3);

    // Any non-blank token scores at least 1, even if it has no vowels (for example "123"). A blank
    // token scores 0.
    if (aWord.trim().length() > 0) {
      if (result == 0) {
        result = 1;    // Minimum one syllable
      }
    }

    return result;
  }

  /**
   * countTransitions returns the number of vowel-consonant transitions in the word given.
   *
   * @param aWord is the word to find transitions for.
   * @return the number of transitions in the word.
   */
  private static int countTransitions(String aWord) {
    int result = 0;
    boolean vowel = false;
    boolean consonant = false;
    // A leading vowel pair is reduced to one vowel before scanning, so it cannot add an extra
    // count.
    String word = removeDoubleStartingVowel(aWord);

    assert word != null;
    for (int i = 0; i < word.length(); i++) {
      char ch = word.charAt(i);
      // Characters that are neither vowel nor consonant, such as digits or an apostrophe, leave
      // both flags unchanged.
      if (isVowel(ch)) {
        vowel = true;
        if (consonant) {
          result++;
        }
        consonant = false;
      } else {
        if (isConsonant(ch)) {
          // Only at index 1 does a leading vowel followed by a consonant count as well. For
          // example, "APPLE" counts the A-P start plus P-L-E for 2. After the double-vowel trim,
          // "EAT" becomes "AT" and counts 1.
          if (i == 1) {        // Vowel-consonant transition at the start of the word
            if (vowel) {
              result++;
            }
          }

          consonant = true;
          vowel = false;
        }
      }
    }

    return result;
  }

  /**
   * isConsonant returns true if the character passed in is a letter not covered in isVowel().
   * Takes case into account.
   *
   * @param aCh is the character to check.
   * @return boolean that is true if the character is a consonant.
   */
  public static boolean isConsonant(char aCh) {
    return (Character.isLetter(aCh) && !isVowel(aCh));
  }

  /**
   * removeDoubleStartingVowel replaces a vowel pair found at the beginning of a String longer than two
   * characters with a single vowel.
   *
   * @param word is the word to remove the vowel set from.
   * @return the input word where the starting vowel set has been
   * replaced with a single vowel in the returning String.
   * @throws NullPointerException if the word is null.
   */
  private static String removeDoubleStartingVowel(String word) {
    String result = word;
    // Words of two characters or fewer are left unchanged. For example, "EA" is kept.
    if (result.length() > 2) {
      char ch1 = result.charAt(0);
      char ch2 = result.charAt(1);

      // Check vowel sets
      if (isVowel(ch1) && isVowel(ch2)) {
        // Found a vowel set
        result = result.substring(1);
      }
    }

    return result;
  }

  /**
   * Call methods to remove known suffixes.
   *
   * @param aWord is the word to remove the suffix from.
   * @return word that is aWord with suffixes removed.
   */
  private static String removeSuffixes(String aWord) {
    String word = aWord;

    if (word != null) {
      // The order is S first, then E, then ED, and each step sees the result of the one before.
      // Single-letter words are left as they are. The E is kept when the word ends consonant+LE,
      // so "TABLE" stays and scores 2. Words ending TED or DED keep their ED.
      if (word.length() > 1) {
        // Remove S from end of word
        if (word.endsWith("S")) {
          word = word.substring(0, word.length() - 1);
        }

        if ((word.length() > 1) && word.endsWith("E") &&
            (!endsCLE(word))) {
          word = word.substring(0, word.length() - 1);
        }

        // Remove ED from end of word
        if (word.endsWith("ED")) {
          // Handle exceptions
          if (!word.endsWith("TED") && !word.endsWith("DED")) {
            // OK to remove
            word = word.substring(0, word.length() - 2);
          }
        }
      }
    }

    return word;
  }

  /**
   * Tells whether or not the end of all a word == consonant + 'LE', in all caps
   *
   * @param aWord is a string, representing a word
   * @return boolean saying whether or not the word ends with something resembling 'CLE', where C == any consonant.
   */
  private static boolean endsCLE(String aWord) {
    boolean endCLE = false;
    // Compares against upper-case 'L' and 'E' only, so it expects the upper-cased word that
    // countSyllables passes in.
    String word = aWord.trim();

    if ((word.length() >= 3)) {
      String end = word.substring(word.length() - 3);
      if (isConsonant(end.charAt(0)) && (end.charAt(1) == 'L') &&
          (end.charAt(2) == 'E')) {
        endCLE = true;
      }
    }
    return endCLE;
  }

  /**
   * getVowelSetCount returns the number of vowel sets of the minimum
   * length given.
   *
   * @param word is the String to find vowel sets in.
   * @param minLen is the length of the vowel set for match
   * @return the number of vowel sets in the word.
   */
  private static int getVowelSetCount(String word, int minLen) {
    int count = 0;
    int sofar = 0;

    for (int i = 0; i < word.length(); i++) {
      char ch = word.charAt(i);
      if (isVowel(ch)) {
        sofar++;
        // After a run reaches minLen it restarts at 1, not 0. For example, with minLen 3, "AEIOU"
        // counts 2 and a run of exactly three vowels counts 1.
        if (sofar >= minLen) {
          sofar = 1;
          count++;
        }
      } else {
        sofar = 0;
      }
    }

    return count;
  }

  /**
   * Returns true if the character passed in is a vowel.
   *
   * @param aCh is the character to check.
   * @return isVowel boolean that is true if the character is a vowel.
   */
  public static boolean isVowel(char aCh) {
    boolean isVowel = false;

    switch (aCh) {
      case 'a':
      case 'A':
      case 'e':
      case 'E':
      case 'i':
      case 'I':
      case 'o':
      case 'O':
      case 'u':
      case 'U':
        isVowel = true;
        break;
      // 'Y' always counts as a vowel, whatever its position.
      case 'y':
      case 'Y':
        isVowel = true;
        break;
    }
    return isVowel;
  }

}
