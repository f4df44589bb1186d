import processing.core.PApplet;

public class wordscapesApp extends PApplet {
	class aletter {
		particle p, 
				p2;
		final wordscapesApp app;

		public void reset() {
			timer.restart(app.current(), app.current() + 0.5f);
			timer.moveto(0, 0, 0, 0);
			timer.update(app.current());
		}
		/**
		 * Box units are multiples of sc. The front spans y 0 to -colh*sc, and the walls run back
		 * to -wd*sc. A, B, C and D pick the left, top, right and bottom walls. curlength is scaled
		 * by 255 for alpha, so 0 to 1 spans transparent to opaque.
		 */
		public void drawrect(float sx, float sy, float colw, float colh, float wd, float curlength, boolean A, boolean B, boolean C, boolean D, boolean drawFront, boolean drawSides) {
			app.pushMatrix();
			app.translate(sx, sy, 0);
			if (drawFront) {
				app.fill(front, curlength * 255);
				app.stroke(front, curlength * 255);
				app.beginShape();
				app.vertex(0, 0, 0);
				app.vertex(0, -colh * sc, 0);
				app.vertex(colw * sc, -colh * sc, 0);
				app.vertex(colw * sc, 0, 0);
				app.endShape(CLOSE);
			}
			if (drawSides) {
				app.fill(sides, curlength * 255);
				app.noStroke();
				if (A) {
					app.beginShape(QUADS);
					app.vertex(0, 0, 0);
					app.vertex(0, 0, -wd * sc);
					app.vertex(0, -colh * sc, -wd * sc);
					app.vertex(0, -colh * sc, 0);
					app.endShape(CLOSE);
				}
				if (B) {
					app.beginShape(QUADS);
					app.vertex(0, -colh * sc, 0);
					app.vertex(0, -colh * sc, -wd * sc);
					app.vertex(colw * sc, -colh * sc, -wd * sc);
					app.vertex(colw * sc, -colh * sc, 0);
					app.endShape(CLOSE);
				}
				if (C) {
					app.beginShape(QUADS);
					app.vertex(colw * sc, -colh * sc, 0);
					app.vertex(colw * sc, -colh * sc, -wd * sc);
					app.vertex(colw * sc, 0, -wd * sc);
					app.vertex(colw * sc, 0, 0);
					app.endShape(CLOSE);
				}
				if (D) {
					app.beginShape(QUADS);
					app.vertex(colw * sc, 0, 0);
					app.vertex(colw * sc, 0, -wd * sc);
					app.vertex(0, 0, -wd * sc);
					app.vertex(0, 0, 0);
					app.endShape(CLOSE);
				}
			}
			app.popMatrix();
		}
		public void drawarc(float sx, float sy, float shift, float wd, float curlength, boolean a, boolean b, boolean drawFront, boolean drawSides) {
			app.pushMatrix();
			// Each arc is centered at (sc, -sc) in the rotated frame, with an inner radius of sc
			// and an outer radius of 2*sc. lev 15 gives 16 points per edge.
			app.translate(sx + sc, sy - sc, 0);
			app.rotate(shift);
			if (drawFront) {
				app.fill(front, curlength * 255);
				app.stroke(front, curlength * 255);
				app.beginShape();
				float lev = 15f;
				float q = 0.5f;
				// quarter ring from PI/2 to PI: outer edge forward, inner edge back
				float st = app.PI * q;
				float en = app.PI;
				for (float p = 0; p <= lev; p += 1) {
					float a2 = st + (en - st) * (p / lev);
					float px = sc + sc * 2 * app.cos(a2);
					float py = -sc + sc * 2 * app.sin(a2);
					app.vertex(px, py, 0);
				}
				for (float p = lev; p >= 0; p -= 1) {
					float a2 = st + (en - st) * (p / lev);
					float px = sc + sc * app.cos(a2);
					float py = -sc + sc * app.sin(a2);
					app.vertex(px, py, 0);
				}
				app.endShape(CLOSE);
			}
			if (drawSides) {
				app.fill(sides, curlength * 255);
				app.noStroke();
				app.beginShape(QUAD_STRIP);
				{
					float lev = 15f;
					float q = 0.5f;
					float st = app.PI * q;
					float en = app.PI;
					for (float p = 0; p <= lev; p += 1) {
						float a2 = st + (en - st) * (p / lev);
						float px = sc + sc * 2 * app.cos(a2);
						float py = -sc + sc * 2 * app.sin(a2);
						app.vertex(px, py, 0);
						app.vertex(px, py, -wd * sc);
					}
				}
				app.endShape(CLOSE);
				app.beginShape(QUAD_STRIP);
				{
					float lev = 15f;
					float q = 0.5f;
					float st = app.PI * q;
					float en = app.PI;
					// a and b add an outer-radius point before the inner wall at angle PI, or
					// after it at PI/2. This closes that end of the arc across its thickness.
					if (a == true) {
						float px = sc + sc * 2 * app.cos(app.PI);
						float py = -sc + sc * 2 * app.sin(app.PI);
						app.vertex(px, py, 0);
						app.vertex(px, py, -wd * sc);
					}
					for (float p = lev; p >= 0; p -= 1) {
						float a2 = st + (en - st) * (p / lev);
						float px = sc + sc * app.cos(a2);
						float py = -sc + sc * app.sin(a2);
						app.vertex(px, py, 0);
						app.vertex(px, py, -wd * sc);
					}
					if (b == true) {
						float px = sc + sc * 2 * app.cos(app.PI / 2);
						float py = -sc + sc * 2 * app.sin(app.PI / 2);
						app.vertex(px, py, 0);
						app.vertex(px, py, -wd * sc);
					}
				}
				app.endShape(CLOSE);
			}

			app.popMatrix();
		}
		public void draw(float curlength) {

			float mr = 100000f;
			// The squared distance is compared with mr, so the cursor pulls on the letter within
			// about 316 pixels (the square root of 100000). The pull weight falls from 1 at the
			// cursor to 0 at that edge.
			float dst = ((x - app.mouseX) * (x - app.mouseX) + (y - app.mouseY) * (y - app.mouseY));
			if (dst < mr) {
				// The x target is 70% cursor and 30% home position, while the y target is the
				// cursor alone. With the cursor exactly at (x, y), the weight is 1 and the target
				// is the home position.
				p.iterate(0.02f * (-p.x + (app.mouseX * 0.7f + x * 0.3f)) * (mr - dst) / mr, 0.02f * (-p.y + (app.mouseY)) * (mr - dst) / mr, 0);
			} 
			else {
				p.iterate(0.03f * (-p.x + x), 0.03f * (-p.y + y), 0);
			}
			// p2 chases p with the same 0.03 gain, so the drawn position lags one more step behind
			// p.
			p2.iterate(0.03f * (-p2.x + p.x), 0.03f * (-p2.y + p.y), 0);
			float angletiltX = 1.5707964f * timer.x;
			float px = p2.x;
			float py = p2.y;
			app.pushMatrix();
			app.translate(px, py, 0);
			// Shifts to the letter's center (w*sc wide, h*sc up, half a unit deep), rotates there,
			// and shifts back, so the wobble pivots about the center. Letters other than a, l, o,
			// f and t keep w and h at 0, pivot at the origin and draw nothing.
			app.translate(w * sc * 0.5f, -h * sc * 0.5f, -sc * 0.5f);
			app.rotateX(0.3f * app.cos(app.current() + off));
			app.rotateY(0.3f * app.sin(app.current() + off));
			app.translate(-w * sc * 0.5f, h * sc * 0.5f, sc * 0.5f);
			// Every letter draws all its fronts first and then repeats the same calls with only
			// the sides.
			if (ltr == 'a') {
				drawrect(0 + (3) * sc, 0, 1, 2, 1, curlength, true, false, true, true, true, false);
				drawarc(0, 0, 0, 1, curlength, false, false, true, false);
				// Four quarter rings rotated by 0, PI/2, PI and 3*PI/2 at the corners of a 4 by 4
				// cell box join into one full ring.
				drawarc(0, 0 - 2 * sc, app.PI / 2, 1, curlength, false, false, true, false);
				drawarc(0 + 2 * sc, 0 - 2 * sc, app.PI, 1, curlength, false, false, true, false);	
				drawarc(0 + 2 * sc, 0, app.PI / 2 * 3, 1, curlength, false, false, true, false);
				
				drawrect(0 + (3) * sc, 0, 1, 2, 1, curlength, true, false, true, true, false, true);
				drawarc(0, 0, 0, 1, curlength, false, false, false, true);
				drawarc(0, 0 - 2 * sc, app.PI / 2, 1, curlength, false, false, false, true);
				drawarc(0 + 2 * sc, 0 - 2 * sc, app.PI, 1, curlength, false, false, false, true);	
				drawarc(0 + 2 * sc, 0, app.PI / 2 * 3, 1, curlength, false, false, false, true);
			}
			else if (ltr == 'l') {
				drawrect(0 + (0) * sc, 0 - 2 * sc, 1, 4, 1, curlength, true, true, true, false, true, false);
				drawarc(0, 0, 0, 1, curlength, false, true, true, false);
				
				drawrect(0 + (0) * sc, 0 - 2 * sc, 1, 4, 1, curlength, true, true, true, false, false, true);
				drawarc(0, 0, 0, 1, curlength, false, true, false, true);
			}
			else if (ltr == 'o') {
				drawarc(0, 0, 0, 1, curlength, false, false, true, false);
				drawarc(0, 0 - 2 * sc, app.PI / 2, 1, curlength, false, false, true, false);
				drawarc(0 + 2 * sc, 0 - 2 * sc, app.PI, 1, curlength, false, false, true, false);	
				drawarc(0 + 2 * sc, 0, app.PI / 2 * 3, 1, curlength, false, false, true, false);
				
				drawarc(0, 0, 0, 1, curlength, false, false, false, true);
				drawarc(0, 0 - 2 * sc, app.PI / 2, 1, curlength, false, false, false, true);
				drawarc(0 + 2 * sc, 0 - 2 * sc, app.PI, 1, curlength, false, false, false, true);	
				drawarc(0 + 2 * sc, 0, app.PI / 2 * 3, 1, curlength, false, false, false, true);
			}

			else if (ltr == 'f') {

				drawrect(0 + (1) * sc, 0 - (0) * sc, 1, 4, 1, curlength, true, false, true, true, true, false);
				drawrect(0 + (0) * sc, 0 - (3) * sc, 1, 1, 1, curlength, true, true, false, true, true, false);
				drawrect(0 + (2) * sc, 0 - (3) * sc, 1, 1, 1, curlength, false, true, true, true, true, false);
				drawarc(0 + (1) * sc, 0 - (4) * sc, app.PI / 2, 1, curlength, true, false, true, false);
				
				drawrect(0 + (1) * sc, 0 - (0) * sc, 1, 4, 1, curlength, true, false, true, true, false, true);
				drawrect(0 + (0) * sc, 0 - (3) * sc, 1, 1, 1, curlength, true, true, false, true, false, true);
				drawrect(0 + (2) * sc, 0 - (3) * sc, 1, 1, 1, curlength, false, true, true, true, false, true);
				drawarc(0 + (1) * sc, 0 - (4) * sc, app.PI / 2, 1, curlength, true, false, false, true);
			}
			else if (ltr == 't') {

				drawrect(0 + (1) * sc, 0 - (2) * sc, 1, 4, 1, curlength, true, true, true, false, true, false);
				drawrect(0 + (0) * sc, 0 - (3) * sc, 1, 1, 1, curlength, true, true, false, true, true, false);
				drawrect(0 + (2) * sc, 0 - (3) * sc, 1, 1, 1, curlength, false, true, true, true, true, false);
				drawarc(0 + (1) * sc, 0 , 0, 1, curlength, false, true, true, false);
				
				drawrect(0 + (1) * sc, 0 - (2) * sc, 1, 4, 1, curlength, true, true, true, false, false, true);
				drawrect(0 + (0) * sc, 0 - (3) * sc, 1, 1, 1, curlength, true, true, false, true, false, true);
				drawrect(0 + (2) * sc, 0 - (3) * sc, 1, 1, 1, curlength, false, true, true, true, false, true);
				drawarc(0 + (1) * sc, 0 , 0, 1, curlength, false, true, false, true);
			}
			app.popMatrix();
		}
		triple timer;
		float sc;
		char ltr;
		float x, 
				y;
		float off;
		int w, h;
		int outline, front, sides;
		private final void initColors() {
			
			outline = app.color(20, 90, 156);
			front = app.color(245, 255, 220);
			sides = app.color(230, 90, 0);
		}
		public aletter(char c, float x, float y, float sc, float offset) {
			this.app = wordscapesApp.this;
			initColors();

			this.ltr = c;
			this.x = x;
			this.y = y;
			this.off = offset;
			this.sc = sc;
			p = new particle(0.6f, 0.75f, this.x, this.y, 0);
			p2 = new particle(0.6f, 0.5f, this.x, this.y, 0);
			timer = new triple(0, 0.5f);
			timer.moveto(0, 0, 0, 0);
			if (ltr == 'a' || ltr == 'o') {
				w = 4;
				h = 4;
			}
			else if (ltr == 'l') {
				w = 2;
				h = 5;
			}
			else if (ltr == 'f' || ltr == 't') {
				w = 3;
				h = 5;
			}
		}
	};

	class particle {
		float x, y, z;
		float fx, fy, fz;
		float v2, vx, vy, vz;
		float a2, ax, ay, az;
		float mass, drag;
		final wordscapesApp app;

		/**
		 * Velocity gains force/mass, then drag removes that fraction before the move. With drag
		 * 0.75 only 25% of the velocity is applied each call.
		 */
		public void iterate(float dfx, float dfy, float dfz) {
			fx = dfx;
			fy = dfy;
			fz = dfz;
			a2 = (fx * fx + fy * fy + fz * fz);
			// A squared force below 1e-7 returns before any update. The particle then stops, and
			// its old velocity is kept rather than decayed.
			if (a2 < 0.0000001f) return;
			ax = fx / mass;
			ay = fy / mass;
			az = fz / mass;
			vx += ax;
			vy += ay;
			vz += az;
			v2 = (vx * vx + vy * vy + vz * vz);
			if (v2 < 0.0000001f) return;
			vx *= (1 - drag);
			vy *= (1 - drag);
			vz *= (1 - drag);
			x += vx;
			y += vy;
			z += vz;
		}
		public void iterate(float dfx, float dfy, float dfz, float dbx1, float dbx2, float dby1, float dby2, float dbz1, float dbz2) {
			fx = dfx;
			fy = dfy;
			fz = dfz;
			a2 = (fx * fx + fy * fy + fz * fz);
			if (a2 < 0.0000001f) return;
			ax = fx / mass;
			ay = fy / mass;
			az = fz / mass;
			vx += ax;
			vy += ay;
			vz += az;
			v2 = (vx * vx + vy * vy + vz * vz);
			if (v2 < 0.0000001f) return;
			vx *= (1 - drag);
			vy *= (1 - drag);
			vz *= (1 - drag);
			x += vx;
			y += vy;
			z += vz;
			// Clamping runs after the move. If a lower bound exceeds its upper bound, the upper
			// bound wins because it is checked second.
			if (x < dbx1) x = dbx1;
			if (x > dbx2) x = dbx2;
			if (y < dby1) y = dby1;
			if (y > dby2) y = dby2;
			if (z < dbz1) z = dbz1;
			if (z > dbz2) z = dbz2;
		}
		public particle(float mass, float drag, float x, float y, float z) {
			this.app = wordscapesApp.this;
			this.x = x;
			this.y = y;
			this.z = z;
			this.v2 = this.vx = this.vy = this.vz = 0;
			this.a2 = this.ax = this.ay = this.az = 0;
			this.mass = mass;
			this.drag = drag;
		}
	}
	;
	class ifchar {
		char ltr;
		int szx, szy;
		int[][] rects;
		int numrects, maxrects;
		byte width;
		final wordscapesApp app;

		public void add(int x, int y, int w, int h) {
			// Rectangles past maxrects (9) are dropped silently.
			if (numrects < maxrects) {
				rects[numrects][0] = x;
				rects[numrects][1] = y;
				rects[numrects][2] = w;
				rects[numrects][3] = h;
				numrects++;
			}
		}
		public float fill3(float x, float y, float sc) {
			for (int i = 0; i < numrects; i++) {
				float sx = rects[i][0] * sc;
				// Glyph rows count from the top of a 9-row cell, and the 8-row shift puts row 8 on
				// y. The returned value is the next pen x. For example, width 6 at sc 2 advances
				// by 12.
				float sy = rects[i][1] * sc - 8 * sc;
				float w = rects[i][2] * sc;
				float h = rects[i][3] * sc;

				float left = sx + x;
				float right = sx + w + x;
				float top = sy + y;
				float bottom = sy + h + y;

				{
					app.beginShape(QUADS);
					app.vertex(left, top);
					app.vertex(right, top);
					app.vertex(right, bottom);
					app.vertex(left, bottom);
					app.endShape();
				}
			}
			return x + width * sc;
		}
		public int draw(int x, int y, float sc) {
			for (int i = 0; i < numrects; i++) {
				// Each value is truncated to int separately, so edges may differ by a pixel from
				// fill3.
				int sx = (int)(x + rects[i][0] * sc);
				int sy = (int)(y - 8 * sc + rects[i][1] * sc);
				int w = (int)(rects[i][2] * sc);
				int h = (int)(rects[i][3] * sc);

				{
					app.rect(sx, sy, w, h);
				}
			}
			return (int)(x + width * sc);
		}
		public void changeWidth(byte btw) {
			// Only 0 to szx-1 (0 to 5) are accepted. The initial width of 6 cannot be set again
			// here.
			if (btw < 0) return;
			if (btw >= szx) return;
			width = btw;
		}
		private final void initSizes() {
			szx = 6;
			szy = 9;
			width = (byte)szx;
			maxrects = 9;
			numrects = 0;
			rects = new int[maxrects][4];
		}
		public ifchar(char ltr) {
			this.app = wordscapesApp.this;
			initSizes();

			this.ltr = ltr;
			for (int i = 0; i < maxrects; i++) {
				rects[i][0] = 0;
				rects[i][1] = 0;
				rects[i][2] = 0;
				rects[i][3] = 0;
			}
		}
	}
}
