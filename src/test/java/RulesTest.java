import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

import processing.core.PConstants;

/** The rules the jobs rest on: easing and keyframes, particles, thick lines, the ring, the scans. */
public class RulesTest {
	@Test
	public void calcdtEasesEachType() {
		wordscapesApp.triple t = Sketch.app().new triple(0, 1);
		assertEquals(0.3f, t.calcdt(0.3f, t.LINEAR), 1e-6f);
		assertEquals(0.75f, t.calcdt(0.5f, t.EASEIN), 1e-6f);
		assertEquals(0.9375f, t.calcdt(0.5f, t.EASEIN2), 1e-6f);
		assertEquals(0.25f, t.calcdt(0.5f, t.EASEOUT), 1e-6f);
		assertEquals(0.0625f, t.calcdt(0.5f, t.EASEOUT2), 1e-6f);
		assertEquals(0.125f, t.calcdt(0.25f, t.EASEINOUT), 1e-6f);
		assertEquals(0.5f, t.calcdt(0.5f, t.EASEINOUT), 1e-6f);
		assertEquals(0.875f, t.calcdt(0.75f, t.EASEINOUT), 1e-6f);
		assertEquals(0.1464466f, t.calcdt(0.25f, t.EASECOSINE), 1e-5f);
		assertEquals(1 / 6f, t.calcdt(0.1f, t.SLOWFASTSLOW), 1e-6f);
		assertEquals(0.5f, t.calcdt(0.5f, t.SLOWFASTSLOW), 1e-6f);
		assertEquals(5 / 6f, t.calcdt(0.9f, t.SLOWFASTSLOW), 1e-6f);
		assertEquals(0f, t.calcdt(0.7f, t.JUMP), 0);
	}

	@Test
	public void updateFollowsLinearAndCubicKeys() {
		wordscapesApp.triple t = Sketch.app().new triple(0, 10);
		t.moveto(0, 0, 0, 0);
		t.lineto(2, 10, 20, 30, t.LINEAR);
		t.curveto(4, 10, 40, 30, 20, 40, 30, 20, 20, 30, t.LINEAR);
		assertEquals(0.1f, t.update(1), 1e-6f);
		assertArrayEquals(new float[] { 5, 10, 15 }, new float[] { t.x, t.y, t.z }, 1e-4f);
		t.update(3);
		assertArrayEquals(new float[] { 15, 35, 30 }, new float[] { t.x, t.y, t.z }, 1e-4f);
		assertEquals(0.6f, t.update(6), 1e-6f);
		assertArrayEquals(new float[] { 20, 20, 30 }, new float[] { t.x, t.y, t.z }, 1e-4f);
		assertTrue(t.moving);
		// past the window the last key holds and the motion ends
		assertEquals(1f, t.update(11), 0);
		assertFalse(t.moving);
		// a restart carries on from where the motion stands
		t.restart(20, 22);
		t.lineto(2, 0, 0, 0, t.LINEAR);
		t.update(21);
		assertArrayEquals(new float[] { 10, 10, 15 }, new float[] { t.x, t.y, t.z }, 1e-4f);
	}

	@Test
	public void repeatAndPauseShiftTheWindow() {
		wordscapesApp.triple t = Sketch.app().new triple(0, 2);
		t.moveto(0, 0, 0, 0);
		t.lineto(2, 10, 0, 0, t.LINEAR);
		t.repeat = true;
		assertEquals(0f, t.update(3), 0);
		t.update(4);
		assertEquals(5, t.x, 1e-4f);
		// paused, the position holds however long the pause lasts
		t.pause(4);
		t.update(4.5f);
		t.update(9);
		assertEquals(5, t.x, 1e-4f);
		t.unpause();
		t.update(9.5f);
		assertEquals(7.5f, t.x, 1e-4f);
	}

	@Test
	public void particleStepsOnlyAboveTheForceThreshold() {
		wordscapesApp.particle p = Sketch.app().new particle(0.5f, 0.75f, 0, 0, 0);
		// force 1 on mass 0.5 gives velocity 2, of which drag 0.75 leaves a quarter
		p.iterate(1, 0, 0);
		assertEquals(0.5f, p.x, 1e-6f);
		// a force below the threshold moves nothing and keeps the velocity
		p.iterate(0.0001f, 0, 0);
		assertEquals(0.5f, p.x, 1e-6f);
		assertEquals(0.5f, p.vx, 1e-6f);
		p.iterate(1, 0, 0);
		assertEquals(1.125f, p.x, 1e-6f);
		// the bounded form clamps after the move
		p.iterate(100, -100, 0, -1, 2, -0.5f, 0.5f, 0, 0);
		assertArrayEquals(new float[] { 2, -0.5f }, new float[] { p.x, p.y }, 0);
	}

	@Test
	public void thicklineSegmentsKeepCornerZeroOnOneSide() {
		wordscapesApp.thickline l = Sketch.app().new thickline(2);
		wordscapesApp.ppolygon s = l.shapeSegment(0, 0, 10, 10, 2, 2);
		assertArrayEquals(new float[] { -0.7071f, 0.7071f, 10.7071f, 9.2929f, -0.7071f }, Arrays.copyOf(s.xpoints, 5), 1e-4f);
		assertArrayEquals(new float[] { 0.7071f, -0.7071f, 9.2929f, 10.7071f, 0.7071f }, Arrays.copyOf(s.ypoints, 5), 1e-4f);
		// for every direction, corner 0 lies half a width to the same side of the travel
		int[][] dirs = { { 1, 0 }, { 1, 1 }, { 0, 1 }, { -1, 1 }, { -1, 0 }, { -1, -1 }, { 0, -1 }, { 1, -1 } };
		for (int[] d : dirs) {
			s = l.shapeSegment(5, 5, 5 + 10 * d[0], 5 + 10 * d[1], 4, 4);
			float cx = s.xpoints[0] - 5, cy = s.ypoints[0] - 5;
			assertTrue(d[0] * cy - d[1] * cx > 0);
			assertEquals(2, Math.hypot(cx, cy), 1e-4);
		}
	}

	@Test
	public void thicklineAnglesAndIntersections() {
		wordscapesApp.thickline l = Sketch.app().new thickline(2);
		l.addPoint(0, 0);
		l.addPoint(1, 0);
		l.addPoint(1, 1);
		l.addPoint(1, 5);
		assertEquals(90, l.getAngle(1), 1e-3f);
		assertEquals(180, l.getAngle(2), 1e-3f);
		assertEquals(0, l.getAngle(0), 0);
		assertEquals(0, l.getAngle(3), 0);
		float[] yAxis = l.getLineThrough2Pts(0, 0, 10, 0);
		assertArrayEquals(new float[] { 0, 0, 1, 0, 0, 1, 0 }, yAxis, 1e-6f);
		wordscapesApp.ppt p = l.intersection(0, 5, 0, -1, yAxis[4], yAxis[5], yAxis[6]);
		assertArrayEquals(new float[] { 0, 0 }, new float[] { p.x, p.y }, 1e-5f);
		// lines within about 5.7 degrees of parallel do not meet
		p = l.intersection(0, 5, 1, 0.05f, yAxis[4], yAxis[5], yAxis[6]);
		assertArrayEquals(new float[] { -1, -1 }, new float[] { p.x, p.y }, 0);
	}

	@Test
	public void aTypedLetterSpinsTheRingTheShortWay() {
		wordscapesApp app = Sketch.app();
		// from 0.3 the short way to 'a' passes 0; from 12, as after a return from scene 'c', 'z' lies
		// less than half a turn ahead
		float[] from = { 0.3f, 12 };
		char[] to = { 'a', 'z' };
		for (int c = 0; c < 2; c++) {
			Sketch.toMenu();
			wordscapesApp.triple ring = app.new triple(app.current(), app.current() + 70);
			ring.moveto(0, 0, from[c], 0);
			ring.update(app.current());
			app.yrot = ring;
			Sketch.key(to[c]);
			float start = app.yrot.y, most = 0;
			assertTrue(Sketch.apart(start, from[c]) < 0.2f);
			while (app.mode == wordscapesApp.MODE_TO_SCAPE) {
				most = Math.max(most, Math.abs(app.yrot.y - start));
				Sketch.frames(1);
			}
			assertTrue(most <= PConstants.PI);
			assertTrue(Sketch.apart(app.yrot.y, PConstants.TWO_PI - app.btns[to[c] - 'a'].rot) < 0.001f);
		}
	}

	@Test
	public void scansCapTheirMarksAndEndRunsAtTheRowsEnd() {
		wordscapesApp app = Sketch.app();
		assertEquals(500, ((wordscapesApp.sC) app.scapes[2]).numDots);
		assertEquals(100, ((wordscapesApp.sN) app.scapes[13]).numDots);
		assertEquals(790, ((wordscapesApp.sX) app.scapes[23]).numDots);
		// the test art's white band across rows 276 to 284 gives row 279 one line as wide as the row
		wordscapesApp.sD d = (wordscapesApp.sD) app.scapes[3];
		wordscapesApp.dline last = d.lines[d.numLines - 1];
		assertArrayEquals(new float[] { 0, 279, 850 }, new float[] { last.x, last.y, last.len }, 0);
	}

	@Test
	public void theFontAdvancesPastCharactersItHasNoGlyphFor() {
		wordscapesApp.iffont f = Sketch.app().iff;
		// a blank glyph is 6 wide and the pen moves one more
		assertEquals(28, f.drawString("A1", 0, 0, 2));
		assertEquals(28, f.fillString("A1", 0, 0, 2), 0);
		assertEquals(12, f.getWidth('?', 2));
	}
}
