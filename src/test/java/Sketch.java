import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.image.BufferedImage;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.function.BooleanSupplier;

import processing.core.PApplet;
import processing.core.PConstants;
import processing.event.KeyEvent;
import processing.event.MouseEvent;

/**
 * Test helper: starts one wordscapesApp for the whole run, as its main() does, and drives it as a
 * person does, through the sketch's own event queue; reads the screen with java.awt.Robot and the
 * lines the sketch logs.
 */
class Sketch {
	static wordscapesApp app;
	static final StringBuffer log = new StringBuffer();

	static synchronized wordscapesApp app() {
		if (app == null) {
			final PrintStream out = System.out;
			System.setOut(new PrintStream(new OutputStream() {
				public void write(int b) { out.write(b); log.append((char) b); }
			}, true));
			app = new wordscapesApp();
			PApplet.runSketch(new String[] { "wordscapesApp" }, app);
			waitFor(() -> app.frameCount > 30, 30);
			// Without a window manager, AWT at times keeps (0, 0) as the frame's place on screen while
			// the window stands elsewhere, so the frame is moved to a place that screen() can trust.
			try {
				EventQueue.invokeAndWait(() -> app.frame.setLocation(20, 20));
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			frames(10);
		}
		return app;
	}

	static void waitFor(BooleanSupplier done, double seconds) {
		long end = System.nanoTime() + (long) (seconds * 1e9);
		while (!done.getAsBoolean()) {
			if (System.nanoTime() > end) throw new AssertionError("timed out");
			sleep(0.01);
		}
	}

	static void sleep(double seconds) {
		try { Thread.sleep((long) (seconds * 1000)); } catch (InterruptedException e) { throw new RuntimeException(e); }
	}

	/** Waits for n more frames. Posted events are handled after a frame's draw, so three frames show them drawn. */
	static void frames(int n) {
		int f = app.frameCount + n;
		waitFor(() -> app.frameCount >= f, 30);
	}

	static void key(char k) {
		app.postEvent(new KeyEvent(null, System.currentTimeMillis(), KeyEvent.PRESS, 0, k, 0));
		app.postEvent(new KeyEvent(null, System.currentTimeMillis(), KeyEvent.RELEASE, 0, k, 0));
		frames(3);
	}

	static void mouse(int action, int x, int y) {
		app.postEvent(new MouseEvent(null, System.currentTimeMillis(), action, 0, x, y, PConstants.LEFT, 1));
		frames(3);
	}

	static void move(int x, int y) { mouse(MouseEvent.MOVE, x, y); }

	static void click(int x, int y) {
		mouse(MouseEvent.PRESS, x, y);
		mouse(MouseEvent.RELEASE, x, y);
	}

	/** Types the letter and waits until its scene is fully shown. */
	static void open(char letter) {
		toMenu();
		key(letter);
		waitFor(() -> app.mode == wordscapesApp.MODE_SCAPE, 6);
		frames(3);
	}

	/** Leaves any scene with space and waits until the ring is back. */
	static void toMenu() {
		app();
		if (app.mode == wordscapesApp.MODE_SCAPE) key(' ');
		waitFor(() -> app.mode == wordscapesApp.MODE_MENU, 6);
		frames(2);
	}

	static BufferedImage screen() {
		try {
			return new Robot().createScreenCapture(new Rectangle(app.getLocationOnScreen(), new Dimension(850, 300)));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Counts the pixels within tol of the colour on each channel. */
	static int count(BufferedImage img, int rgb, int tol) {
		int n = 0;
		for (int x = 0; x < img.getWidth(); x++)
			for (int y = 0; y < img.getHeight(); y++)
				if (near(img.getRGB(x, y), rgb, tol)) n++;
		return n;
	}

	static boolean near(int a, int b, int tol) {
		for (int s = 0; s < 24; s += 8)
			if (Math.abs(((a >> s) & 255) - ((b >> s) & 255)) > tol) return false;
		return true;
	}

	/** Counts the pixels that differ between two captures. */
	static int changed(BufferedImage a, BufferedImage b) {
		int n = 0;
		for (int x = 0; x < a.getWidth(); x++)
			for (int y = 0; y < a.getHeight(); y++)
				if (!near(a.getRGB(x, y), b.getRGB(x, y), 8)) n++;
		return n;
	}

	static boolean logged(String line) {
		return log.indexOf(line + System.lineSeparator()) >= 0;
	}

	/** Whether the ring turns on, downward, over half a second. */
	static boolean turning() {
		float y = app.yrot.y;
		sleep(0.5);
		return fold(y - app.yrot.y) > 0.02f;
	}

	/** An angle folded into [0, 2π). */
	static float fold(float a) {
		float t = a % PConstants.TWO_PI;
		return t < 0 ? t + PConstants.TWO_PI : t;
	}

	/** The short distance between two angles, from 0 to π. */
	static float apart(float a, float b) {
		float d = fold(a - b);
		return Math.min(d, PConstants.TWO_PI - d);
	}
}
