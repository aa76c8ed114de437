import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class TextRenderer {
    // The game's text font, a plain system font. Its height sizes the story dialog's box.
    public static Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);

    /**
     * Draws count lines from index start, the first with its top at y and each next one a font
     * height lower, left-aligned a few pixels inside the box, in the colour already set.
     */
    public static void drawLines(Graphics g, String[] lines, int start, int count, int y, Font font) {
        g.setFont(font);
        for (int i = 0; i < count; i++) {
            g.drawString(lines[start + i], 4, y + i * font.getHeight(), Graphics.TOP | Graphics.LEFT);
        }
    }
}
