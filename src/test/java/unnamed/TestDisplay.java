package unnamed;

import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;

/** Creates one small hidden LWJGL display (under Xvfb) so that tests that draw have a GL context. */
final class TestDisplay {
    private TestDisplay() {}

    /**
     * Synchronized, with the isCreated check, so any number of tests may call this and only one
     * display is ever made.
     */
    static synchronized void ensure() {
        if (Display.isCreated()) return;
        try {
            Display.setDisplayMode(new DisplayMode(64, 64));
            Display.create();
        } catch (Exception e) {
            throw new IllegalStateException("no GL display (run under xvfb-run)", e);
        }
    }
}
