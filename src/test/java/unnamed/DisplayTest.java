package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.lwjgl.opengl.Display;

public class DisplayTest {
    @Test
    public void displayComesUp() {
        TestDisplay.ensure();
        assertTrue(Display.isCreated());
    }
}
