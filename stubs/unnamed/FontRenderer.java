package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the host game's FontRenderer: every character is 6 pixels wide, and each string
 * drawn is recorded (text and position) so that a check can read it.
 */
public class FontRenderer {
    public static class Text {
        public final String text;
        public final int x, y;

        Text(String text, int x, int y) {
            this.text = text; this.x = x; this.y = y;
        }
    }

    public final List<Text> drawn = new ArrayList<Text>();

    public int getStringWidth(String text) {
        return text == null ? 0 : text.length() * 6;
    }

    /**
     * The color argument is ignored, while the host game draws in it.
     */
    public void drawString(String text, int x, int y, int color) {
        drawn.add(new Text(text, x, y));
    }

    public void drawStringWithShadow(String text, int x, int y, int color) {
        drawn.add(new Text(text, x, y));
    }
}
