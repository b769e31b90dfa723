/*
 * Counts words, sentences and syllables for each file named on the command line, printing each
 * result and collecting it, and records each file's absolute path in a persistent recent list of
 * five plus a persistent run count. Then, on the Swing event thread, it shows a window whose
 * Recent menu has one item per stored entry, and a dialog with the collected counts, or a warning
 * when no file was named.
 */
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import menu.MenuUtils;
import message.Messages;
import mru.MRUEntries;
import persistence.PersistentInteger;
import text.TextUtils;

/**
 * Counts the words, sentences and syllables of the files named, keeps them in a recent list and
 * shows the counts in a dialog over a window whose Recent menu lists the files.
 */
public class TextStats {

  public static void main(String[] args) throws Exception {
    PersistentInteger runs = new PersistentInteger("textStatsRuns", 0);
    // Read, add one, store: the first launch stores 1, since the default is 0.
    runs.set(runs.get() + 1);
    MRUEntries recent = new MRUEntries("textStatsRecent", 5);
    StringBuilder counts = new StringBuilder();
    for (String name : args) {
      // A missing or unreadable file throws here and ends main before any window is built.
      String text = Files.readString(Path.of(name));
      String line = name + ": " + TextUtils.getWordCount(text) + " words, "
          + TextUtils.getMSWordCount(text) + " MS Word words, "
          + TextUtils.getSentenceCount(text) + " sentences, "
          + TextUtils.getSyllableCount(text) + " syllables";
      System.out.println(line);
      counts.append(line).append('\n');
      // The absolute path makes a file named by a relative path and by an absolute path give the
      // same entry.
      recent.addEntry(Path.of(name).toAbsolutePath().toString());
    }
    List<String> entries = recent.getEntries();
    System.out.println("Run " + runs.get() + ", recent files: " + entries);

    SwingUtilities.invokeLater(() -> {
      JFrame frame = new JFrame("Text stats");
      frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      JMenu menu = MenuUtils.getMenu("Recent", "Files counted before");
      for (String entry : entries) {
        AbstractAction show = new AbstractAction() {
          @Override
          public void actionPerformed(ActionEvent e) {
            Messages.showInformation(frame, "Recent", entry);
          }
        };
        // Only the first item, added while the menu is still empty, gets Ctrl+1; the rest get no
        // accelerator.
        KeyStroke key = menu.getItemCount() == 0
            ? KeyStroke.getKeyStroke(KeyEvent.VK_1, InputEvent.CTRL_DOWN_MASK) : null;
        menu.add(MenuUtils.getMenuItem(entry, "Show this file's name", show, null, key));
      }
      JMenuBar bar = new JMenuBar();
      bar.add(menu);
      frame.setJMenuBar(bar);
      frame.setSize(480, 320);
      frame.setVisible(true);
      Messages.init(frame);
      if (args.length == 0) {
        Messages.showWarning("Text stats", "Name one or more text files to count.");
      } else {
        Messages.showInformation("Text stats", counts.toString());
      }
    });
  }
}
