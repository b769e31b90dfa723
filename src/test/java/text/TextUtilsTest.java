/*
 * Tests TextUtils one helper group at a time: counting, splitting and wrapping by characters or
 * pixels, case and typographic changes, whitespace, regex helpers, checks, file names, number
 * formats and next-word lookup. One test writes the system clipboard and one switches the default
 * locale.
 */
package text;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Font;
import java.awt.FontMetrics;
import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class TextUtilsTest {

  @Test
  void cursorWord() throws Exception {
    // Position 2 is the period of "Mr." and position 5 lies inside "Smith"; both give "Smith",
    // while 9, the string's length, is refused.
    assertEquals("Smith", TextUtils.getCursorWord("Mr. Smith", 2));
    assertEquals("Smith", TextUtils.getCursorWord("Mr. Smith", 5));
    assertThrows(IllegalArgumentException.class, () -> TextUtils.getCursorWord("Mr. Smith", 9));
    JTextField field = new JTextField("foo bar");
    field.setCaretPosition(5);
    assertEquals("bar", TextUtils.getCursorWord(field));
  }

  @Test
  void clipboards() {
    TextUtils.addToLocalClipboard("local text");
    assertEquals("local text", TextUtils.getFromLocalClipboard());
    TextUtils.addToSystemClipboard("system text");
    assertEquals("system text", TextUtils.getFromSystemClipboard());
    assertTrue(TextUtils.winOwnsSystemClipBoard());
  }

  @Test
  void wordSentenceAndSyllableCounts() {
    assertEquals(5, TextUtils.getWordCount("It's a well-known fact."));
    assertEquals(4, TextUtils.getMSWordCount("It's a well-known fact."));
    assertEquals(2, TextUtils.getMSWordCount("a -b"));
    assertEquals(0, TextUtils.getMSWordCount("   "));
    // Runs of spaces and a line feed each separate words just once.
    assertEquals(2, TextUtils.getMSWordCount("Hello.  World"));
    assertEquals(3, TextUtils.getMSWordCount("one\ntwo three"));
    // The count of 4 means "Mr." and the three-dot ending add no extra sentences; a blank string
    // has none.
    assertEquals(4, TextUtils.getSentenceCount("Mr. Smith came. He left... Then? Yes!"));
    assertEquals(0, TextUtils.getSentenceCount(" "));
    // 5 syllables: two in "table", one in "cakes", two in "wanted".
    assertEquals(5, TextUtils.getSyllableCount("table cakes wanted"));
    assertThrows(IllegalArgumentException.class, () -> TextUtils.getWordCount(null));
  }

  @Test
  void sentenceCountSteps() {
    assertEquals("misses jones", TextUtils.expandCommonAbbreviations("mrs. jones"));
    // A period between two letters is not a sentence end and becomes a space.
    assertEquals("the new book", TextUtils.removeEosFalsePositives("the.new book"));
    assertEquals("a.b.", TextUtils.replaceEndingsWithPeriod("a?b!"));
    assertEquals("a.b.", TextUtils.replaceEolsWithPeriod("a\nb\r"));
    assertEquals("a.b", TextUtils.removeConsecutivePeriods("a...b"));
    assertEquals(3, TextUtils.countChar("banana", 'a'));
    assertEquals(2, TextUtils.countPeriods("a.b."));
  }

  @Test
  void linesAndRows() {
    // Each piece keeps its trailing separator, so the empty field shows as "," and the last piece
    // has none.
    assertEquals(List.of("a,", "b,", ",", "c"), TextUtils.split("a,b,,c", ','));
    // Rows hold at most 12 characters: "alpha beta " is 11, and adding "gamma" would make 16, so
    // "gamma" starts the second row.
    assertEquals(List.of("alpha beta ", "gamma "), TextUtils.getFormattedText("alpha beta gamma", 2, 12));
    assertEquals(List.of("alpha beta ", "gamma "), TextUtils.getFormattedText("alpha beta gamma", 12));
    assertThrows(IllegalArgumentException.class, () -> TextUtils.getFormattedText("a", 0, 12));
    // A "\r\n" pair gives the second line a leading space here; the NoExtras variant drops both
    // that space and the empty line.
    assertEquals(List.of("a", " b"), TextUtils.getTextLines("a\r\nb"));
    assertEquals(List.of("a", "b"), TextUtils.getTextLinesNoExtras("a\r\n\r\nb"));
  }

  @Test
  void rowsByPixelWidth() {
    Font font = new Font(Font.MONOSPACED, Font.PLAIN, 12);
    FontMetrics metrics = new JLabel().getFontMetrics(font);
    // The exact pixel width of "alpha beta " is the limit: the row fits at that width and not one
    // pixel less.
    double width = SwingUtilities.computeStringWidth(metrics, "alpha beta ");
    assertTrue(TextUtils.lineFits("alpha beta ", width, metrics));
    assertFalse(TextUtils.lineFits("alpha beta ", width - 1, metrics));
    assertEquals(List.of("alpha beta ", "gamma"),
        TextUtils.getFormattedText("alpha beta gamma", 2, width, font));
    // Fewer words than rows still yields 3 rows, the extra ones empty.
    assertEquals(List.of("alpha beta ", "", ""), TextUtils.getFormattedText("alpha beta", 3, width, font));
    assertEquals(List.of("alpha beta ", "gammagamma ", "deltadelta"),
        TextUtils.getFormattedText("alpha beta gammagamma deltadelta", 3, width, font));
    assertThrows(IllegalArgumentException.class, () -> TextUtils.getFormattedText("a", 1, width, null));
  }

  @Test
  void caseChanges() {
    assertEquals("Hello World", TextUtils.getSentenceCase("hello WORLD"));
    // A word in quotes is capitalised after its quote, and the rest of each word is lower-cased.
    assertEquals("The 'Quick' Fox", TextUtils.titleCase("the 'QUICK' fox"));
    assertEquals("Abc", TextUtils.upperCaseStart("abc"));
    assertEquals("aBC", TextUtils.lowerCaseStart("ABC"));
    assertTrue(TextUtils.startsUpperCase("Abc"));
    assertFalse(TextUtils.startsLowerCase("Abc"));
    assertEquals("hello world 2", TextUtils.getLowerCaseAlphaNumericText("Hello, World! 2"));
  }

  @Test
  void typographicConversions() {
    assertEquals("wait\u2026 and\u2026", TextUtils.convertEllipsis("wait. . . and..."));
    assertEquals("1\u20132", TextUtils.convertTwoDashesToEnDash("1--2"));
    assertEquals("a\u2014b", TextUtils.convertThreeDashesToEmDash("a---b"));
    assertEquals("a b c", TextUtils.convertHyphens("a-b\u00acc", ' '));
    // The letters on each side of the hyphen become "x" and the hyphen becomes a space.
    assertEquals("welx xnown", TextUtils.replaceHyphenatedText("well-known"));
  }

  @Test
  void whiteSpaceAndLineFeeds() {
    assertEquals("a  b", TextUtils.replaceTabs("a\tb", 2));
    assertEquals("a\nb", TextUtils.removeExtraLineFeeds("a\r\n\r\nb"));
    assertEquals("abc", TextUtils.removeTrailingLineFeeds("abc\r\n"));
    assertEquals("a\n&nbsp;&nbsp;&nbsp;&nbsp;b", TextUtils.addStartSpace("a\nb"));
    // The comma becomes a space, leaving two, and the final period is dropped.
    assertEquals("Hi  there", TextUtils.normalize("Hi, there."));
  }

  @Test
  void regexpHelpers() {
    // Escaped text matches only literally, so its period no longer matches the "x" in "axb".
    Pattern literal = Pattern.compile(TextUtils.makeTextOkForRegexp("a.b (c)?"));
    assertTrue(literal.matcher("x a.b (c)? y").find());
    assertFalse(literal.matcher("x axb (c)? y").find());
    assertEquals("bye bye", TextUtils.iReplace("Hello hello", "HELLO", "bye"));
  }

  @Test
  void textChecks() {
    assertTrue(TextUtils.validURL("https://example.com/page"));
    assertFalse(TextUtils.validURL("not a url"));
    assertTrue(TextUtils.allSpace("  "));
    assertFalse(TextUtils.allSpace(" a"));
    assertFalse(TextUtils.valid(""));
    assertTrue(TextUtils.isVowel('y'));
    assertTrue(TextUtils.isConsonant('b'));
    assertFalse(TextUtils.isConsonant('1'));
  }

  @Test
  void fileNamesKeepTheSeparator() {
    String sep = File.separator;
    // ":" and "?" become "_" while the separator is kept, so a path stays a path.
    assertEquals("a_b" + sep + "c_.txt", TextUtils.replaceInvalidFileNameCharacters("a:b" + sep + "c?.txt"));
  }

  @Test
  void numbersAreFormatted() {
    Locale saved = Locale.getDefault();
    // The UK locale fixes the grouping comma; the finally restores the default for other tests.
    Locale.setDefault(Locale.UK);
    try {
      // Values round to two significant digits: 12345 to 12,000, -149 to -150, and 99 stays as it
      // is.
      assertEquals("12,000", TextUtils.approximateString(12345));
      assertEquals("-150", TextUtils.approximateString(-149));
      assertEquals("99", TextUtils.approximateString(99));
      assertEquals("12,000", TextUtils.formatNumberString(12000));
      assertEquals("1,234,567,890,123", TextUtils.formatNumberString(1234567890123L));
    } finally {
      Locale.setDefault(saved);
    }
  }

  @Test
  void nextWord() {
    assertEquals("don't", TextUtils.getNextWord("  don\u2019t stop", 0));
    assertEquals("", TextUtils.getNextWord("ab", 2));
    assertEquals(2, TextUtils.getNextWordStart("  don't", 0));
    // With no word after index 2, the start reported is 3, the string's length.
    assertEquals(3, TextUtils.getNextWordStart("ab ", 2));
  }
}
