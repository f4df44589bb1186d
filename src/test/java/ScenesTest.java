import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import processing.core.PGraphicsJava2D;

/** The 26 scenes: each shows its background and its own marks, and reacts to the pointer. */
public class ScenesTest {
	// a to z: the background each scene paints, and a colour of its own marks (-1: marks of any
	// colour far from the background, for scenes whose colours are random or blended)
	static final int[][] LOOK = {
		{ 0xA0D7FA, 0xE65A00 }, { 0x909C8E, 0xA4B0A2 }, { 0x0A282D, -1 }, { 0x6482A0, 0x324B5A },
		{ 0x141E46, 0xE1B428 }, { 0x646086, 0x28235A }, { 0x321E00, -1 }, { 0xE6E6C8, -1 },
		{ 0xE6E6E6, 0xEB2814 }, { 0xBEDC28, 0xFFFAC8 }, { 0x96D2DC, 0xFFFFFF }, { 0x182448, -1 },
		{ 0x5E605C, -1 }, { 0x8264BE, 0xF5DCFF }, { 0xC81E96, -1 }, { 0x28BEDC, 0xCDFAFA },
		{ 0xF5F5E6, 0x5A2419 }, { 0xA0A01E, 0xF0FAD2 }, { 0xF0E6C8, 0x721912 }, { 0x96641E, 0xFFFAC8 },
		{ 0x8C8C8C, 0xF5FFDC }, { 0xD8D8D0, 0x4D3D39 }, { 0x4F5D39, 0xC3C444 }, { 0x323232, 0xF5F5F5 },
		{ 0x2D2D1E, 0xFEFA0A }, { 0xFFFFFF, -1 },
	};
	// scenes whose own marks cover their background
	static final String COVERED = "uz";

	@Test
	public void eachSceneShowsItsMarksAndFollowsThePointer() {
		Sketch.app();
		for (int i = 0; i < 26; i++) {
			char letter = (char) ('a' + i);
			Sketch.toMenu();
			Sketch.move(200, 100);
			Sketch.open(letter);
			Sketch.move(430, 160);
			Sketch.sleep(1.5);
			BufferedImage a = Sketch.screen();
			int bg = LOOK[i][0], mark = LOOK[i][1];
			int bgs = Sketch.count(a, bg, 6);
			Sketch.move(660, 130);
			// some react at once and settle (a twitch), others only once the pointer rests
			Sketch.sleep(0.5);
			int moved = Sketch.changed(a, Sketch.screen());
			Sketch.sleep(1);
			BufferedImage b = Sketch.screen();
			moved = Math.max(moved, Sketch.changed(a, b));
			// marks that show a while after the pointer crosses them (v) count at either place
			int marks = Math.max(marks(a, bg, mark), marks(b, bg, mark));
			assertTrue(letter + ": background", COVERED.indexOf(letter) >= 0 ? bgs < 20000 : bgs > 20000);
			assertTrue(letter + ": marks", marks > 300);
			assertTrue(letter + ": pointer", moved > 100);
		}
	}

	static int marks(BufferedImage img, int bg, int mark) {
		return mark >= 0 ? Sketch.count(img, mark, 10) : 850 * 300 - Sketch.count(img, bg, 40);
	}

	@Test
	public void aTouchedScabPeelsAndHealsIn8Seconds() {
		wordscapesApp app = Sketch.app();
		Sketch.move(20, 20);
		Sketch.open('s');
		wordscapesApp.scab scab = ((wordscapesApp.sS) app.scapes[18]).scabs[0];
		Sketch.move(154, 220);
		float peeled = scab.peeltime;
		assertTrue(Math.abs(app.current() - peeled) < 0.5f);
		Sketch.sleep(0.3);
		// the pink under the scab shows while it peels
		assertTrue(Sketch.count(Sketch.screen().getSubimage(136, 202, 36, 36), 0xFF65A2, 10) > 100);
		// touching it again takes only once it has healed
		Sketch.move(20, 20);
		Sketch.waitFor(() -> app.current() > peeled + 7.5f, 10);
		Sketch.move(154, 220);
		assertEquals(peeled, scab.peeltime, 0);
		Sketch.waitFor(() -> app.current() > peeled + 8.1f, 10);
		Sketch.move(154, 220);
		assertTrue(scab.peeltime > peeled + 8);
	}

	@Test
	public void aPeelingScabOutlinesEachHalfWhereItIsFilled() {
		// an app that is not started, drawing off screen and keeping each shape's points on the page
		List<float[]> shapes = new ArrayList<>();
		wordscapesApp app = new wordscapesApp() {
			float[] shape;
			public void beginShape() { shape = new float[0]; }
			public void vertex(float x, float y) {
				shape = Arrays.copyOf(shape, shape.length + 2);
				shape[shape.length - 2] = screenX(x, y);
				shape[shape.length - 1] = screenY(x, y);
			}
			public void endShape(int mode) { shapes.add(shape); }
		};
		app.g = new PGraphicsJava2D();
		app.g.setParent(app);
		app.g.setSize(850, 300);
		app.g.beginDraw();
		wordscapesApp.scab scab = app.new scab(136, 98, 36);
		scab.peeltime = 0;
		scab.peelang = 0.5f;
		scab.drawScabs(1, 0.3f);
		// fill, then outline, of the half that stays and of the half that peels
		assertEquals(4, shapes.size());
		assertArrayEquals(shapes.get(0), shapes.get(1), 1e-3f);
		assertArrayEquals(shapes.get(2), shapes.get(3), 1e-3f);
	}
}
