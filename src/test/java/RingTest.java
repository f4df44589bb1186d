/*
 * Tests the letter ring and the switch between ring and scene by driving the one shared sketch
 * through Sketch. Each test first reaches a known mode with toMenu or open, then posts keys or
 * mouse events. It checks mode, curScape and yrot, and counts pixels near given colours in screen
 * captures. A letter moves the mode from MENU through TO_SCAPE to SCAPE, and space or a click goes
 * back through TO_MENU.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;

import org.junit.Test;

import processing.event.MouseEvent;

/** The ring of letter buttons, and the way into a scene and back. */
public class RingTest {
	/**
	 * Colours as 0xRRGGBB, matched per channel within the tolerance passed to count.
	 */
	static final int RING_BG = 0x001E32, WHITE = 0xFFFFFF, YELLOW = 0xEBC832;

	@Test
	public void ringStartsWith26ButtonsTurning() {
		wordscapesApp app = Sketch.app();
		Sketch.toMenu();
		assertEquals(wordscapesApp.MODE_MENU, app.mode);
		for (int i = 0; i < 26; i++) assertEquals((char) ('a' + i), app.btns[i].letter);
		BufferedImage a = Sketch.screen();
		assertTrue(Sketch.count(a, RING_BG, 4) > 100000);
		assertTrue(Sketch.count(a, WHITE, 4) > 300);
		float y = app.yrot.y;
		Sketch.sleep(1);
		// one turn in 70 s, downward
		assertEquals(6.2831853f / 70, Sketch.fold(y - app.yrot.y), 0.04f);
		assertTrue(Sketch.changed(a, Sketch.screen()) > 100);
	}

	@Test
	public void draggingEmptySpaceSpinsTheRing() {
		wordscapesApp app = Sketch.app();
		Sketch.toMenu();
		Sketch.move(20, 20);
		Sketch.mouse(MouseEvent.PRESS, 20, 20);
		float held = app.yrot.y;
		Sketch.mouse(MouseEvent.DRAG, 120, 20);
		Sketch.sleep(0.5);
		assertEquals(held, app.yrot.y, 1e-4f);
		// A drag of 100 pixels gives an offset of 0.7, while yrot itself stays held.
		assertEquals(0.7f, app.yrotOffset, 1e-4f);
		Sketch.mouse(MouseEvent.RELEASE, 120, 20);
		assertEquals(0, app.yrotOffset, 0);
		// On release the offset is folded into yrot, so the ring stands 0.7 further on.
		assertTrue(Sketch.apart(app.yrot.y, held + 0.7f) < 0.02f);
		assertTrue(Sketch.turning());
	}

	@Test
	public void typingALetterOpensItsScene() {
		wordscapesApp app = Sketch.app();
		Sketch.toMenu();
		Sketch.key('k');
		assertEquals(wordscapesApp.MODE_TO_SCAPE, app.mode);
		// 'k' - 'a' is 10.
		assertEquals(10, app.curScape);
		Sketch.waitFor(() -> app.mode == wordscapesApp.MODE_SCAPE, 6);
		Sketch.frames(3);
		assertTrue(Sketch.count(Sketch.screen(), app.scapes[10].bgclr, 4) > 50000);
	}

	@Test
	public void clickingAYellowButtonOpensItsScene() {
		wordscapesApp app = Sketch.app();
		Sketch.toMenu();
		int b = -1, x = 250;
		// sweep the pointer along the front of the ring until a button turns yellow under it
		for (; x < 650 && b < 0; x += 10) {
			Sketch.move(x, 140);
			// a hovered button on the far side of the ring is dim, so it is passed by
			for (int i = 0; i < 26; i++) if (app.btns[i].selected && Sketch.count(Sketch.screen(), YELLOW, 4) > 20) b = i;
		}
		assertTrue(b >= 0);
		// The loop's step ran once more after b was found, so the hit lay at x - 10.
		Sketch.click(x - 10, 140);
		assertEquals(wordscapesApp.MODE_TO_SCAPE, app.mode);
		assertEquals(b, app.curScape);
		Sketch.waitFor(() -> app.mode == wordscapesApp.MODE_SCAPE, 6);
	}

	@Test
	public void spaceOrAClickInASceneBringsTheRingBack() {
		wordscapesApp app = Sketch.app();
		for (int i = 0; i < 2; i++) {
			Sketch.open('j');
			if (i == 0) Sketch.key(' ');
			else Sketch.click(300, 200);
			assertEquals(wordscapesApp.MODE_TO_MENU, app.mode);
			Sketch.waitFor(() -> app.mode == wordscapesApp.MODE_MENU, 6);
			Sketch.frames(3);
			assertTrue(Sketch.count(Sketch.screen(), RING_BG, 4) > 100000);
			assertTrue(Sketch.turning());
		}
	}

	@Test
	public void keysAndClicksInASceneReachIt() {
		wordscapesApp app = Sketch.app();
		Sketch.open('q');
		Sketch.key('x');
		// Scene handlers print to System.out, which Sketch copies into its log.
		assertTrue(Sketch.logged("scapeQ keyPressed: x"));
		assertEquals(wordscapesApp.MODE_SCAPE, app.mode);
		Sketch.click(120, 80);
		assertTrue(Sketch.logged("scapeQ mousePressed: 120, 80"));
		Sketch.open('m');
		Sketch.key('z');
		assertTrue(Sketch.logged("scapeM keyPressed: z"));
		Sketch.open('a');
		Sketch.click(140, 90);
		assertTrue(Sketch.logged("scapeA mousePressed: 140, 90"));
	}
}
