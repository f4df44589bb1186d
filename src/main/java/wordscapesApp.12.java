import processing.core.PApplet;

public class wordscapesApp extends PApplet {

	// global parameters
	static int gx = 850, gy = 300;

	// Class to manage a letter
	class pletter {
		char ltr;
		float x, y, ox, oy, sc, osc; // position, scale, etc.
		float tiltX, tiltY;

		int[][] pointsL, pointsU, pointsP;
		int outline, front, sides;

		// timing for animation
		triple timer;

		// restarts the timer for a half-second run
		public void reset() {
			timer.restart(current(), current() + .5f);
			timer.moveto(0, 0, 0, 0);
			timer.update(current());
		}

		public void update(float mx, float my, float newSc, float time) {
			timer.update(time);
			// gx / 2 is integer division (425), and the float mx then makes the quotient a float.
			// tiltX runs from -0.5 at mx = 0 to about 0.5 at mx = gx; tiltY uses gy / 2 = 150 the
			// same way.
			tiltX = (mx - gx / 2) / gx;
			tiltY = (my - gy / 2) / gy;
			sc = newSc;
			// The offset from mx is the starting x, scaled by sc relative to the starting scale.
			// With ox = 10, osc = 2 and sc = 4, x = mx + 20. An osc of zero divides by zero.
			x = mx + ox * sc / osc;
			y = my;
		}

		public void draw(float alpha, float margx, float margy, float dx, float dy,
				float xdiff, float ydiff, int explodePass) {
			float drawX = x + dx, drawY = y + dy;

			// tilt from the offset, then the shifted drawing position
			tiltX = (dx - xdiff) * .01f;
			tiltY = (dy - ydiff) * .008f;
			drawX = 1.8f * tiltX + x + dx;
			drawY = -1.8f * tiltY * x + dy;

			// alpha is expected in 0..1 and is scaled to the 0..255 alpha range.
			fill(front, 255 * alpha);
			stroke(front, 255 * alpha);

			pushMatrix();
			translate(drawX, drawY);

			// Only 'l', 'u' and 'p' draw anything. Other letters still get the matched pushMatrix
			// and popMatrix.
			if (ltr == 'l') {
				// Pass 0 draws only the dark sides, and any other pass draws the face. Calling
				// pass 0 first lets the face cover the sides.
				if (explodePass == 0) {
					// drawing dark sides
					noSmooth();
					noStroke();
					fill(sides, 255 * alpha);
					// The fan's first vertex is its hub. It sits 75% of the way from (margx,
					// margy) toward the canvas centre. With margx = 0 the hub x is 318.75, and
					// drawX is subtracted because the matrix is already translated.
					beginShape(TRIANGLE_FAN);
					vertex(margx - .75f * (margx - gx / 2) - drawX, margy - .75f
							* (margy - gy / 2) - drawY, 0);
					for (int i = 0; i < pointsL.length; i++) {
						// This is a shear: each point's x shifts by its y times tiltX, and its y
						// shifts by its x times tiltY, all scaled by sc.
						vertex(pointsL[i][0] * sc - pointsL[i][1] * tiltX * sc,
								pointsL[i][1] * sc - pointsL[i][0] * tiltY * sc);
					}
					// Repeating the first outline point closes the last fan triangle back onto the
					// start.
					vertex(pointsL[0][0] * sc - pointsL[0][1] * tiltX * sc, pointsL[0][1]
							* sc - pointsL[0][0] * tiltY * sc);
					endShape(CLOSE);
				} else {
					// drawing front
					noSmooth();
					noStroke();
					fill(front, 255 * alpha);
					beginShape();
					for (int i = 0; i < pointsL.length; i++) {
						vertex(pointsL[i][0] * sc - pointsL[i][1] * tiltX * sc, pointsL[i][1]
								* sc - pointsL[i][0] * tiltY * sc);
					}
					endShape();
					// drawing outlines
					smooth();
					noFill();
					stroke(front, 255 * alpha);
					beginShape();
					for (int i = 0; i < pointsL.length; i++) {
						vertex(pointsL[i][0] * sc - pointsL[i][1] * tiltX * sc, pointsL[i][1]
								* sc - pointsL[i][0] * tiltY * sc);
					}
					endShape();
				}
			} else if (ltr == 'u') {
				if (explodePass == 0) {
					// drawing dark sides
					noSmooth();
					noStroke();
					fill(sides, 255 * alpha);
					beginShape(TRIANGLE_FAN);
					vertex(margx - .75f * (margx - gx / 2) - drawX, margy - .75f
							* (margy - gy / 2) - drawY, 0);
					for (int i = 0; i < pointsU.length; i++) {
						vertex(pointsU[i][0] * sc - pointsU[i][1] * tiltX * sc,
								pointsU[i][1] * sc - pointsU[i][0] * tiltY * sc);
					}
					vertex(pointsU[0][0] * sc - pointsU[0][1] * tiltX * sc, pointsU[0][1]
							* sc - pointsU[0][0] * tiltY * sc);
					endShape(CLOSE);
				} else {
					// drawing front
					noSmooth();
					noStroke();
					fill(front, 255 * alpha);
					beginShape();
					for (int i = 0; i < pointsU.length; i++) {
						vertex(pointsU[i][0] * sc - pointsU[i][1] * tiltX * sc, pointsU[i][1]
								* sc - pointsU[i][0] * tiltY * sc);
					}
					endShape();
					// drawing outlines
					smooth();
					noFill();
					stroke(front, 255 * alpha);
					beginShape();
					for (int i = 0; i < pointsU.length; i++) {
						vertex(pointsU[i][0] * sc - pointsU[i][1] * tiltX * sc, pointsU[i][1]
								* sc - pointsU[i][0] * tiltY * sc);
					}
					endShape();
				}
			} else if (ltr == 'p') {
				if (explodePass == 0) {
					// drawing dark sides
					noSmooth();
					noStroke();
					fill(sides, 255 * alpha);
					beginShape(TRIANGLE_FAN);
					vertex(margx - .75f * (margx - gx / 2) - drawX, margy - .75f
							* (margy - gy / 2) - drawY, 0);
					for (int i = 0; i < pointsP.length; i++) {
						vertex(pointsP[i][0] * sc - pointsP[i][1] * tiltX * sc,
								pointsP[i][1] * sc - pointsP[i][0] * tiltY * sc);
					}
					vertex(pointsP[0][0] * sc - pointsP[0][1] * tiltX * sc, pointsP[0][1]
							* sc - pointsP[0][0] * tiltY * sc);
					endShape(CLOSE);
				} else {
					// drawing front
					noSmooth();
					noStroke();
					fill(front, 255 * alpha);
					beginShape();
					for (int i = 0; i < pointsP.length; i++) {
						vertex(pointsP[i][0] * sc - pointsP[i][1] * tiltX * sc, pointsP[i][1]
								* sc - pointsP[i][0] * tiltY * sc);
					}
					endShape();
					// drawing outlines
					smooth();
					noFill();
					stroke(front, 255 * alpha);
					beginShape();
					for (int i = 0; i < pointsP.length; i++) {
						vertex(pointsP[i][0] * sc - pointsP[i][1] * tiltX * sc, pointsP[i][1]
								* sc - pointsP[i][0] * tiltY * sc);
					}
					endShape();
				}
			}

			popMatrix();

		}

		private final void init() {
			// shape of letter "l"
			int[][] pts = { { 0, 0 }, { 0, -10 }, { 1, -10 }, { 1, -1 }, { 5, -1 },
					{ 5, 0 } };
			pointsL = pts;
			// shape of letter "u"
			int[][] pts2 = { { 0, 0 }, { 0, -10 }, { 1, -10 }, { 1, -1 }, { 4, -1 },
					{ 4, -10 }, { 5, -10 }, { 5, 0 } };
			pointsU = pts2;
			// shape of letter "p"
			int[][] pts3 = { { 0, 0 }, { 0, -10 }, { 5, -10 }, { 5, -4 }, { 1, -4 },
					{ 1, -5 }, { 4, -5 }, { 4, -9 }, { 1, -9 }, { 1, 0 } };
			pointsP = pts3;

			// setting colors
			outline = color(120, 190, 196);
			front = color(205, 250, 250);
			sides = color(50, 120, 155);
		}

		// constructor
		public pletter(char ltr, float x, float y, float osc) {
			init();
			this.ltr = ltr;
			tiltX = tiltY = 0;
			this.x = x;
			this.y = y;
			sc = this.osc = osc;
			ox = x;
			oy = y;
			timer = new triple(0, .5f);
			timer.moveto(0, 0, 0, 0);
		}
	};

	// damped spring following a target point
	class Spring2D {
		float x, y; // The x- and y-coordinates
		float vx, vy; // The x- and y-axis velocities
		float gravity;
		float mass;
		// Radius
		float radius = 20;
		float stiffness = 0.2f;
		float damping = 0.55f;

		Spring2D(float xpos, float ypos, float m, float g) {
			x = xpos;
			y = ypos;
			mass = m;
			gravity = g;
		}

		public void update(float targetX, float targetY) {
			// Each step adds the pull toward the target, then the damping factor scales the whole
			// velocity. With mass 1 and the target 100 away from rest, vx = 0.55 * 20 = 11. A mass
			// of zero divides by zero.
			float forceX = (targetX - x) * stiffness / mass;
			vx = damping * (vx + forceX);
			x += vx;
			float forceY = (targetY - y) * stiffness / mass;
			vy = damping * (vy + forceY);
			y += vy;
		}

		public void display(float nX, float nY) {
			noStroke();
			ellipse(x, y, radius * 2, radius * 2);
			stroke(255);
			line(x, y, nX, nY);
		}

	}

	// class to manage a dot that moves away from the mouse
	class odot {
		float x, y, speed;
		int clr, clr2;

		public void draw(float alpha) {
			float nx = x, ny = y;
			// This is the squared distance to the mouse. The 6000 limit is a radius of about 77
			// pixels.
			float mD = (x - mouseX) * (x - mouseX) + (y - mouseY) * (y - mouseY);

			if (mD < 6000) {
				float mAng = atan2(mouseY - y, mouseX - x);
				// The push is zero at the mouse and at the edge of the radius, and it points away
				// from the mouse. At mD = 3000 the push is 0.5 * sqrt(3000), about 27 pixels.
				nx -= ((mD / 6000) * sqrt(6000 - mD) * cos(mAng));
				ny -= ((mD / 6000) * sqrt(6000 - mD) * sin(mAng));
			}

			noSmooth();
			noStroke();
			fill(clr, 255 * alpha);
			// speed is 1..10 radians per second, so each dot circles its 3-pixel orbit at its own
			// rate.
			float theta = speed * millis() * .001f;

			// draw center blob
			float bR = 3;
			ellipse(nx + bR * cos(theta), ny + bR * sin(theta), 10, 10);
			smooth();
			noFill();
			stroke(clr, 255 * alpha);
			ellipse(nx + bR * cos(theta), ny + bR * sin(theta), 10, 10);
			noSmooth();
			noStroke();
			fill(clr2, 255 * alpha);
			ellipse(nx + bR * cos(theta) * 1.3f, ny + bR * sin(theta) * 1.3f, 3, 3);
			smooth();
			noFill();
			stroke(clr2, 255 * alpha);
			ellipse(nx + bR * cos(theta) * 1.3f, ny + bR * sin(theta) * 1.3f, 3, 3);
		}

		public odot(float nx, float ny) {
			x = nx;
			y = ny;
			speed = random(1, 10);
			clr = color(250 + random(-25, 5), 230 + random(-45, 15), 100
					+ random(-15, 15));
			clr2 = color(150, 30, 180);
		}
	}

	// class to manage a dot that looks towards a point
	class ndot {
		float x, y, speed;
		int clr, clr2, clr3;

		public void draw(float alpha, float mX, float mY) {
			float nx = x, ny = y;

			// The angle points toward (mX, mY). The pupil sits 1.9 * 2 = 3.8 pixels from the
			// centre in that direction.
			float mAng = atan2(mY - y, mX - x);

			float rt, theta, r;
			rt = 34.0f;
			float sz1 = rt, sz3 = 9, sz4 = 6;
			float diff = 1.0f, diff2 = diff, h = 0.0f;
			float dist = 2;
			theta = mAng;
			r = dist;

			noSmooth();
			noStroke();
			fill(clr, 200 * alpha);
			ellipse(nx + r * cos(theta), ny + r * sin(theta), sz1, sz1);
			smooth();
			noFill();
			stroke(clr, 200 * alpha);
			ellipse(nx + r * cos(theta), ny + r * sin(theta), sz1, sz1);
			noSmooth();
			noStroke();
			fill(clr, 255 * alpha);
			ellipse(nx + r * cos(theta) + diff2, ny + r * sin(theta) - diff2,
					sz1 - 4.5f, sz1 - 4.5f);
			smooth();
			noFill();
			stroke(clr, 255 * alpha);
			ellipse(nx + r * cos(theta) + diff2, ny + r * sin(theta) - diff2,
					sz1 - 4.5f, sz1 - 4.5f);

			float distance2 = 1.9f;
			noSmooth();
			noStroke();
			fill(clr3, 255 * alpha);
			ellipse(nx + r * cos(theta) * distance2,
					ny + r * sin(theta) * distance2 + h, sz3, sz3);
			smooth();
			noFill();
			stroke(clr3, 255 * alpha);
			ellipse(nx + r * cos(theta) * distance2,
					ny + r * sin(theta) * distance2 + h, sz3, sz3);

			noSmooth();
			noStroke();
			fill(clr2, 255 * alpha);
			ellipse(nx + r * cos(theta) * distance2 + diff,
					ny + r * sin(theta) * distance2 - diff, sz4, sz4);
			smooth();
			noFill();
			stroke(clr2, 255 * alpha);
			ellipse(nx + r * cos(theta) * distance2 + diff,
					ny + r * sin(theta) * distance2 - diff, sz4, sz4);

		}

		public ndot(float nx, float ny) {
			x = nx;
			y = ny;
			speed = random(1, 10);
			clr = color(245, 220, 255);
			clr2 = color(220, 90, 250);
			clr3 = color(120, 40, 140);
		}
	}

	// class to manage the drifting "me" text
	class me {
		float x, y, vx, vy, sc, w, h, starttime;
		int clr;

		public void draw(float alpha, float aT) {
			float travelT = 3;
			float startT = 1.0f;
			float alphaT = 0.0f;
			float sColor = 0.0f;

			float dx, dy;
			// There is no clamp. After travelT seconds the offset is exactly (-vx, -vy), and it
			// keeps growing after that.
			dx = -vx * (aT - starttime) / travelT;
			dy = -vy * (aT - starttime) / travelT;

			noSmooth();
			fill(clr, alpha * 255 * startT);
			noStroke();

			drawM(alpha, dx + x - w * .6f, dy + y + h * .5f, w * 0.6f);
			drawE(alpha, dx + x + w * .1f, dy + y + h * .5f, w * .4f);

			smooth();
			noFill();
			stroke(clr, alpha * 255 * startT);

			drawM(alpha, dx + x - w * .6f, dy + y + h * .5f, w * 0.6f);
			drawE(alpha, dx + x + w * .1f, dy + y + h * .5f, w * .4f);
		}

		/**
		 * y is the baseline and sc is the stroke thickness. The repeated vertex pair makes an
		 * empty quad at the bottom of the middle point.
		 */
		public void drawM(float alpha, float x, float y, float w) {
			// drawing letter
			beginShape(QUAD_STRIP);
			vertex(x, y);
			vertex(x - sc, y);
			vertex(x, y - h);
			vertex(x - sc, y - h);
			vertex(x + w * .5f, y);
			vertex(x + w * .5f - sc, y);
			vertex(x + w * .5f, y);
			vertex(x + w * .5f - sc, y);
			vertex(x + w, y - h);
			vertex(x + w - sc, y - h);
			vertex(x + w, y);
			vertex(x + w - sc, y);
			endShape();
		}

		public void drawE(float alpha, float x, float y, float w) {
			// outer outline of the letter, then its middle bar
			beginShape();
			vertex(x + w, y);
			vertex(x, y);
			vertex(x, y - h);
			vertex(x + w, y - h);
			vertex(x + w, y - h + sc);
			vertex(x + sc, y - h + sc);
			vertex(x + sc, y - sc);
			vertex(x + w, y - sc);
			endShape(CLOSE);
			beginShape();
			// The middle bar is centred at 52% of the height and spans 76% of the width.
			vertex(x + w * .76f, y - h * 0.52f - sc * .5f);
			vertex(x, y - h * 0.52f - sc * .5f);
			vertex(x, y - h * 0.52f + sc * .5f);
			vertex(x + w * .76f, y - h * 0.52f + sc * .5f);
			endShape();

		}

		public me(float x, float y, float vx, float vy, float sc, float w, float h) {
			this.x = x;
			this.y = y;
			this.vx = vx;
			this.vy = vy;
			this.sc = sc;
			this.w = w;
			this.h = h;
			starttime = current();

			// HSB mode makes the hue random. RGB has to be restored afterwards, because the other
			// classes build their colors with color() in RGB.
			colorMode(HSB);
			clr = color(random(0, 255), random(150, 225), random(45, 250));
			colorMode(RGB);
		}
	}

}
