/*
 * Checks the pieces the screens rest on, using the running MIDlet's classes. These are text split
 * into rows, the record store helpers, nearest-pixel image scaling, the help screen's scroll and
 * the bitmap text writer's vertical anchors. The MIDlet starts once before all the tests, so the
 * display and the menu canvas exist.
 */
package fenvedor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotOpenException;

import org.junit.BeforeClass;
import org.junit.Test;

/** The rules the jobs rest on: text rows, the record store, image scaling and the help scroll. */
public class RulesTest {

    @BeforeClass
    public static void startTheMidlet() {
        GameHost.start();
    }

    @Test
    public void textRowsWrapAtTheWidthAndAnExclamationMarkBreaksTheRow() {
        Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        // The width is that of "aa bb" in this font, so each row holds two words and the fifth
        // word wraps alone.
        int width = font.stringWidth("aa bb");
        String[] wrapped = { "aa bb", "cc dd", "e" };
        String[] broken = { "aa", "bb cc" };
        assertArrayEquals(wrapped, DisclamerScreen.getTextRows("aa bb cc dd e", font, width));
        assertArrayEquals(wrapped, HelpScreen.getTextRows("aa bb cc dd e", font, width));
        // An exclamation mark ends the row and is not kept, even with room left on a 240-pixel
        // row.
        assertArrayEquals(broken, DisclamerScreen.getTextRows("aa ! bb cc", font, 240));
        assertArrayEquals(broken, HelpScreen.getTextRows("aa ! bb cc", font, 240));
    }

    @Test
    public void recordStoreReadsBackWhatIsSetUnderEachName() throws Exception {
        // A name never set reads back as the empty string.
        assertEquals("", rms_counter.Get("nothing"));
        rms_counter.Set("first", "1");
        rms_counter.Set("second", "2");
        // Setting "first" again replaces its record, so the store still holds two records.
        rms_counter.Set("first", "3");
        assertEquals("3", rms_counter.Get("first"));
        assertEquals("2", rms_counter.Get("second"));
        RecordStore store = RecordStore.openRecordStore("counter", false);
        assertEquals(2, store.getNumRecords());
        store.closeRecordStore();
    }

    @Test
    public void aFailedReadOrWriteStillClosesTheRecordStore() throws Exception {
        // Uses a store of its own, so deleting a record leaves the shared "counter" store alone.
        // The finally block restores the name.
        rms_counter.rsName = "with a gap";
        rms_counter.Set("first", "1");
        rms_counter.Set("second", "2");
        RecordStore store = RecordStore.openRecordStore("with a gap", false);
        store.deleteRecord(1);
        store.closeRecordStore();
        try {
            // Reading over the deleted record gives null. MIDP returns the same RecordStore object
            // to every opening and closes it only after every opening is closed. So the throw
            // shows that the helper closed the store after the failed read, and again after the
            // write.
            assertNull("record 1 is gone", rms_counter.Get("second"));
            assertThrows(RecordStoreNotOpenException.class, store::getNumRecords);
            rms_counter.Set("second", "3");
            assertThrows(RecordStoreNotOpenException.class, store::getNumRecords);
        } finally {
            rms_counter.rsName = "counter";
        }
    }

    @Test
    public void scaledImageHasExactlyTheSizeAskedAndKeepsColoursAndTransparency() {
        // A 2 x 2 image holding opaque red, opaque green, a fully transparent pixel and a
        // half-alpha blue.
        int[] argb = { 0xFFFF0000, 0xFF00FF00, 0x00000000, 0x800000FF };
        // Target (x, y) reads source (x * 2 / 3, y * 2 / 5). So x 0 and 1 read column 0, x 2 reads
        // column 1, rows 0 to 2 read row 0, and rows 3 and 4 read row 1. Pixel 12, at (0, 4), is
        // therefore the transparent one, and pixel 14, at (2, 4), is the blue.
        Image scaled = LoadingCanvas.scaleImage(Image.createRGBImage(argb, 2, 2, true), 3, 5);
        assertEquals(3, scaled.getWidth());
        assertEquals(5, scaled.getHeight());
        int[] pixels = new int[15];
        scaled.getRGB(pixels, 0, 3, 0, 0, 3, 5);
        assertEquals(0xFFFF0000, pixels[0]);
        assertEquals(0xFF00FF00, pixels[2]);
        // Only the alpha of the transparent pixel is compared.
        assertEquals(0, pixels[12] >>> 24);
        assertEquals(0x800000FF, pixels[14]);
    }

    @Test
    public void helpScrollsOnlyWhileItsTextRunsPastTheBottomAd() {
        Graphics g = Image.createImage(240, 400).getGraphics();
        HelpScreen help = new HelpScreen(Midlet.instance.MC);
        // Two draws with the plain help text leave ReduceHieghtBy at 0, since that text does not
        // run past the bottom ad.
        help.draw(g);
        help.draw(g);
        assertEquals(0, help.ReduceHieghtBy);

        // Repeating the text four times makes it run past the bottom ad, and two draws then give
        // 10.
        help.HelpText += help.HelpText + help.HelpText + help.HelpText;
        help.draw(g);
        help.draw(g);
        assertEquals(10, help.ReduceHieghtBy);
        // The scroll grows until the text has gone and then drops back to 0. The 1000-draw limit
        // bounds the loop.
        for (int draws = 0; draws < 1000 && help.ReduceHieghtBy > 0; draws++) {
            help.draw(g);
        }
        assertEquals("the scroll starts again once the text has gone", 0, help.ReduceHieghtBy);
    }

    @Test
    public void bitmapTextAnchoredAtTheBottomOrCentreIsDrawnAboveTheAnchor() {
        Image screen = Image.createImage(240, 400);
        TextWriter writer = Midlet.instance.MC.textWrite;
        // Both letters are drawn at y 20 and read at x 12 and x 32 from row 12. The bottom anchor
        // fills rows 12 to 19, all above y 20. The vertical centre fills rows 16 to 23, half of
        // them above y 20.
        writer.paint(screen.getGraphics(), "A", 10, 20, TextWriter.LEFT, TextWriter.BOTTOM);
        writer.paint(screen.getGraphics(), "A", 30, 20, TextWriter.LEFT, TextWriter.VCENTER);
        int[] column = new int[16];
        screen.getRGB(column, 0, 1, 12, 12, 1, 16);
        assertEquals("bottom: rows 12 to 19", 0xF0F0F0, column[0] & 0xFFFFFF);
        assertEquals(0xF0F0F0, column[7] & 0xFFFFFF);
        assertEquals(0xFFFFFF, column[8] & 0xFFFFFF);
        screen.getRGB(column, 0, 1, 32, 12, 1, 16);
        assertEquals("centre: rows 16 to 23", 0xFFFFFF, column[3] & 0xFFFFFF);
        assertEquals(0xF0F0F0, column[4] & 0xFFFFFF);
        assertEquals(0xF0F0F0, column[11] & 0xFFFFFF);
    }
}
