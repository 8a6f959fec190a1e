package com.quavonor.hoardandhold.ui;

import com.quavonor.hoardandhold.ui.elements.MultiParagraphText;
import com.quavonor.tui.DisplayBounds;
import com.quavonor.tui.DisplayBuffer;
import com.quavonor.tui.input.InputJournal;
import com.quavonor.tui.input.InputSnapshot;

import java.awt.event.KeyEvent;

/**
 * Displays a title card, requiring the user to press enter to continue
 */
public class TitleCard
{
   private GameWindow gameWindow;
   private MultiParagraphText announcement;
   private DisplayBuffer picture;

   public TitleCard(GameWindow gameWindow, MultiParagraphText announcement, DisplayBuffer picture)
   {
      this.gameWindow = gameWindow;
      this.announcement = announcement;
      this.picture = picture;
   }

   public void display()
   {
      // The card is 31 rows by 69 columns. Rows 0 and 29 are blank bars and row 30 holds the
      // prompt.
      DisplayBuffer buffer = new DisplayBuffer(31, 69);

      buffer.writeLine("                                                                     ", 0, 0, 0, 8);
      buffer.writeLine("                                                                     ", 29, 0, 0, 8);
      buffer.writeChar('$', 30, 0, 6, 0);
      buffer.writeLine("enter to advance", 30, 2, 6, 0);

      this.announcement.setDisplayBounds(new DisplayBounds(17, 3, 11, 63));
      announcement.pushToBuffer(buffer);

      picture.copyToBuffer(buffer, 4, 29);

      gameWindow.updatePanel(buffer.getText(), buffer.getTextColor(), buffer.getHighlightColor());

      InputJournal journal = gameWindow.getJournal();
      InputSnapshot snapshot;
      // Blocks until an Enter key-down arrives. It polls with a timeout of 50, and a null snapshot
      // just means nothing came in yet. The key is matched by its key-name text.
      do
      {
         snapshot = journal.updateInput(50);
      }while (snapshot == null || snapshot.getInputEventType() != InputSnapshot.KEY_DOWN || !KeyEvent.getKeyText(KeyEvent.VK_ENTER).equals(snapshot.getKeyName()));
   }
}
