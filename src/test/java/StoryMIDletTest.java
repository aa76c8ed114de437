/*
 * Checks the story MIDlet end to end inside the MicroEmulator, with no screen. Each test starts
 * the MIDlet from a test JAD, takes the StoryCanvas it shows, and then calls keyPressed and paint
 * on it directly. The first test reads whether the emulator still holds the MIDlet, and the second
 * records the drawing calls paint makes.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

public class StoryMIDletTest {
    static {
        // This is set in a static block so that AWT already runs headless before any test starts
        // the emulator.
        System.setProperty("java.awt.headless", "true");
    }

    // Starts the MIDlet in the emulator, as the README's start command does, and returns what it
    // shows once the emulator's event thread has shown it
    private StoryCanvas start(String jad) throws InterruptedException {
        Headless.main(new String[]{"--resizableDevice", "240", "320", "--appclassloader", "system",
                "--propertiesjad", "src/test/resources/" + jad, "StoryMIDlet"});
        Display display = Display.getDisplay(MIDletBridge.getCurrentMIDlet());
        // This polls up to 100 times at 20 ms, about two seconds in all. If nothing is shown by
        // then, the cast returns null and the test fails.
        for (int i = 0; i < 100 && display.getCurrent() == null; i++) {
            Thread.sleep(20);
        }
        return (StoryCanvas) display.getCurrent();
    }

    @Test
    public void keysPageToTheEndOfTheDialog() throws InterruptedException {
        StoryCanvas canvas = start("scene4.jad");
        StoryMIDlet midlet = (StoryMIDlet) MIDletBridge.getCurrentMIDlet();
        canvas.keyPressed(Canvas.KEY_NUM5);
        assertSame(midlet, MIDletBridge.getCurrentMIDlet());
        canvas.keyPressed(Canvas.KEY_NUM5);
        // The second key ends the scene 4 dialog, which clears running, so the emulator no longer
        // holds this MIDlet.
        assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());

        canvas = start("scene5.jad");
        midlet = (StoryMIDlet) MIDletBridge.getCurrentMIDlet();
        canvas.keyPressed(Canvas.KEY_NUM5);
        canvas.keyPressed(Canvas.KEY_NUM5);
        // The end of a scene 5 dialog leaves running set, so the MIDlet stays.
        assertSame(midlet, MIDletBridge.getCurrentMIDlet());
    }

    @Test
    public void paintDrawsTheCurrentPageInTheBox() throws InterruptedException {
        StoryCanvas canvas = start("scene5.jad");
        final StringBuffer calls = new StringBuffer();
        // The stub overrides only the calls that paint reaches and logs them in order.
        Graphics g = new Graphics() {
            public void setColor(int rgb) {
                calls.append("color " + Integer.toHexString(rgb) + "\n");
            }

            public void fillRect(int x, int y, int width, int height) {
                calls.append("fill " + x + " " + y + " " + width + " " + height + "\n");
            }

            public void drawRect(int x, int y, int width, int height) {
                calls.append("rect " + x + " " + y + " " + width + " " + height + "\n");
            }

            public void setFont(Font font) {
            }

            public void drawString(String s, int x, int y, int anchor) {
                calls.append(s + " " + x + " " + y + "\n");
            }
        };
        int h = TextRenderer.font.getHeight();
        // The box fits three text lines plus a 6-pixel margin. For example, a 16-pixel font gives
        // top 266, a fill height of 54 and a frame height of 53.
        int top = 320 - 3 * h - 6;
        String box = "color 0\nfill 0 0 240 320\ncolor 0\nfill 0 " + top + " 240 " + (3 * h + 6)
                + "\ncolor ffffff\nrect 0 " + top + " 239 " + (3 * h + 5) + "\n";
        int y = 320 - 3 * h - 1;
        canvas.paint(g);
        assertEquals(box + "Должен убить противников  4 " + y + "\nв части ты можешь продолжить 4 "
                + (y + h) + "\nв мёртвую долину. 4 " + (y + 2 * h) + "\n", calls.toString());

        calls.setLength(0);
        // One key moves to the next page, drawn in the same box.
        canvas.keyPressed(Canvas.KEY_NUM5);
        canvas.paint(g);
        assertEquals(box + "Будь осторожнее! Противники в 4 " + y + "\nстаньте сильным и больше 4 "
                + (y + h) + "\nзащити эту последн.часть. 4 " + (y + 2 * h) + "\n", calls.toString());
    }
}
