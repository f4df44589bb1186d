import processing.core.PApplet;

public class wordscapesApp  extends PApplet {
  /**
   * rblock.draw measures distance to the mouse shifted by (-gx*0.1, -gy/2), which is (-85, -150)
   * with these values; gy/2 is integer division.
   */
  static int gx = 850;
  static int gy = 300;

  /**
   * Blocks sit on an integer grid (col, row, depth), each sc wide; negative rows go up because
   * screen y grows downward.
   */
  class rletter {
    // letter built from 3D blocks

    final wordscapesApp app = wordscapesApp.this;
    float x, y, z, sc;
    char ltr;
    triple timer;
    rblock[] blocks;
    int nblocks;



    public void reset() {
      // Restart a 0.5 s run from now and update at once, so the timer state reflects now before
      // the next update call.
      timer.restart(app.current(), app.current()+0.5f);
      timer.moveto(0, 0, 0, 0);
      timer.update(app.current());
    }

    /**
     * Only 'r', 'e', 's', 't' and 'l' have shapes; any other character leaves nblocks at 0 and
     * draws nothing. The largest shape, 'e', uses 17 of the 20 slots allocated in init.
     */
    public void makeLetter() {
      if (ltr == 'r') {
        addBlock(0, 1, 0); addBlock(0, 0, 0); addBlock(0, -1, 0); addBlock(0, -2, 0); addBlock(0, -3, 0); addBlock(0, -4, 0);
        addBlock(0, -5, 0); addBlock(1, -4, 0); addBlock(2, -4, 0); addBlock(2, -4, 1); addBlock(2, -4, 2); addBlock(2, -3, 2);
      } else if (ltr == 'e') {
        addBlock(0, 0, 0); addBlock(0, -1, 0); addBlock(0, -2, 0); addBlock(0, -3, 0); addBlock(0, -4, 0); addBlock(1, -4, 0); addBlock(2, -4, 0);
        addBlock(2, -4, 1); addBlock(2, -4, 2); addBlock(2, -3, 2); addBlock(1, -3, 2); addBlock(0, -3, 2); addBlock(0, -3, 1); addBlock(0, 0, 1);
        addBlock(0, 0, 2); addBlock(1, 0, 2); addBlock(2, 0, 2);
      } else if (ltr == 's') {
        addBlock(0, 0, 0); addBlock(0, 0, 1); addBlock(0, 0, 2); addBlock(1, 0, 2); addBlock(2, 0, 2); addBlock(0, -3, 1); addBlock(0, -3, 2);
        addBlock(0, -3, 3); addBlock(0, -3, 4); addBlock(0, -3, 0); addBlock(0, -4, 0); addBlock(1, -4, 0); addBlock(2, -4, 0); addBlock(2, -4, 1);
        addBlock(2, -4, 2);
      } else if (ltr == 't') {
        addBlock(0, 0, 1); addBlock(0, -1, 1); addBlock(0, -2, 1); addBlock(0, -3, 1); addBlock(0, -4, 1); addBlock(0, -5, 1);
        addBlock(0, -6, 1); addBlock(0, 0, 2); addBlock(1, -4, 1); addBlock(-1, -4, 1);
      } else if (ltr == 'l') {
        addBlock(0, 0, 0); addBlock(0, -1, 0); addBlock(0, -2, 0); addBlock(0, -3, 0); addBlock(0, -4, 0); addBlock(0, -5, 0); addBlock(0, 0, 1); addBlock(0, 0, 2);
      }
    }

    /**
     * There is no bounds check, so a shape of more than 20 blocks throws
     * ArrayIndexOutOfBoundsException unless init allocates a larger array.
     */
    public void addBlock(int col, int row, int depth) {
      blocks[nblocks] = app.new rblock(col, row, depth, sc);
      nblocks++;
    }

    public void update(float mx, float my, float now) {
      timer.update(now);

      if (!timer.moving) {
        // Once a run finishes it is restarted for another 3.5 s, so this timer never stays idle.
        timer.restart(now, now+3.5f);
        timer.moveto(0, 0, 0, 0);
      }
    }

    public void draw(float alpha) {
      float x0 = x, y0 = y;

      app.pushMatrix();

      for (int i = 0; i<nblocks; i++) {
        blocks[i].draw(x, y, z, alpha);
      }

      app.popMatrix();
    }

    private void init() {
      blocks = new rblock[20];
      nblocks = 0;
    }

    public rletter(char ltr, float x, float y, float sc) {
      // init must run before makeLetter, which writes into blocks.
      init();
      this.ltr = ltr;
      this.x = x;
      this.y = y;
      this.z = 0;
      this.sc = sc;
      timer = app.new triple(0f, 0.5f);
      timer.moveto(0, 0, 0, 0);
      makeLetter();
    }
  }

  class rblock {
    final wordscapesApp app = wordscapesApp.this;
    float x, sc, y, z, dx, dy, dz, off;
    int top, right, left;
    private void init() {
      top = app.color(240, 250, 210);
      left = app.color(170, 200, 30);
      right = app.color(90, 105, 0);
    }
    public rblock(float x, float y, float z, float sc) {
      init();
      this.x = x*1.0f;
      this.y = y*1.0f;
      this.z = z*1.0f;
      this.sc = sc;
      // Each block gets its own direction and its own frequency factor in [10, 14), so the blocks
      // wobble out of step.
      this.dx = app.random(-10, 10); // some random direction to move in
      this.dy = app.random(-10, 10);
      this.dz = app.random(-10, 10);
      this.off = app.random(10, 14);
    }

    public void draw(float px, float py, float pz, float alpha) {
      // the wobble grows with the distance from the mouse
      float offset2 = dist(px, py, app.mouseX-gx*0.1f, app.mouseY-gy/2);
      // For example, a distance of 400 px gives offset2 = 1.0 and a swing of up to ±10 px per
      // axis; at the reference point itself there is no wobble.
      offset2 = 0.0025f*offset2;

      app.pushMatrix();


      // Order matters: move to the letter origin, apply the fixed viewing rotation, then place the
      // block in the rotated grid, so every block of a letter shares one view.
      app.translate(px, py, pz);

      app.rotateX(-PI/5);
      app.rotateY(PI/4);

      app.translate(x*sc, y*sc, z*sc);

      // The same sine drives all three axes, so each block swings back and forth along the
      // straight line (dx, dy, dz) through its rest spot.
      app.translate(offset2*dx*sin(app.current()*off), offset2*dy*sin(app.current()*off), offset2*dz*sin(app.current()*off));

      // Only the top (-y), +z and -x faces are drawn, so a rotation that turns the other faces
      // toward the viewer would show open sides.
      app.noStroke();

      // alpha is a 0..1 factor scaled to the 0..255 fill alpha.
      app.fill(top, 255*alpha);
      app.pushMatrix();
      app.translate(0, -sc*0.5f, 0);
      app.beginShape();
      app.vertex(-sc*0.5f, 0, -sc*0.5f);
      app.vertex(-sc*0.5f, 0, sc*0.5f);
      app.vertex(sc*0.5f, 0, sc*0.5f);
      app.vertex(sc*0.5f, 0, -sc*0.5f);
      app.endShape();
      app.popMatrix();

      app.fill(right, 255*alpha);
      app.pushMatrix();
      app.translate(0, 0, sc*0.5f);
      app.beginShape();
      app.vertex(-sc*0.5f, -sc*0.5f, 0);
      app.vertex(-sc*0.5f, sc*0.5f, 0);
      app.vertex(sc*0.5f, sc*0.5f, 0);
      app.vertex(sc*0.5f, -sc*0.5f, 0);
      app.endShape();
      app.popMatrix();

      app.fill(left, 255*alpha);
      app.pushMatrix();
      app.translate(-sc*0.5f, 0, 0);
      app.beginShape();
      app.vertex(0, -sc*0.5f, -sc*0.5f);
      app.vertex(0, -sc*0.5f, sc*0.5f);
      app.vertex(0, sc*0.5f, sc*0.5f);
      app.vertex(0, sc*0.5f, -sc*0.5f);
      app.endShape();
      app.popMatrix();
      app.popMatrix();
    }
  }



  class qletter {
    // letter built from thick lines, animated when the mouse hovers over it
    final wordscapesApp app = wordscapesApp.this;
    float x, y, sc, w;
    char ltr;
    triple timer;
    int front; // color
    thickline[] lines;
    int nlines;
    int whichanimation;

    public void reset() {
      timer.restart(app.current(), app.current()+0.5f);
      timer.moveto(0, 0, 0, 0);
      timer.update(app.current());
    }

    public void update(float mx, float my, float now) {
      timer.update(now);

      // A new animation starts only after the previous one has finished, so hovering does not
      // restart it midway.
      if (!timer.moving) {
        // The hover box spans w to the right of x and 10*sc above the baseline y. A character with
        // no shape keeps w at 0 and can never trigger.
        if (mx > x && mx<x+w && my<y && my>y-10*sc) {
          // The whole animation lasts 1.5 s from now.
          timer.restart(now, now+1.5f);
          timer.moveto(0, 0, 0, 0);

          timer.lineto(0.3f, 1, 1, 0, 3);
          timer.lineto(0.7f, 1, 1, 0, 0);
          timer.lineto(1.3f, 0, 0, 0, 3);

          // random(0, 3) returns a value below 3, so this picks 0, 1 or 2.
          whichanimation = PApplet.parseInt(app.random(0, 3));
        }
      }
    }

    public void draw(float alpha) {
      float x0 = x, y0 = y;

      // while the timer runs, timer.x shifts some of the line points
      if (timer.moving) {
        float mod = timer.x;
        // Each formula is the constructor's coordinate for that point plus or minus a multiple of
        // timer.x*sc, so the shape is at rest whenever timer.x is 0. Changing a point in the
        // constructor needs the matching constant changed here. The indices rely on the point
        // counts set there; for example, 'r' line 0 has points 0 to 5. Points are overwritten in
        // place and keep their last value after the timer stops.
        if (ltr == 'q') {

          if (whichanimation==0) {
          lines[1].x[1] = 10*sc+timer.x*sc;
          lines[0].y[1] = -10*sc+timer.x*sc;
          lines[0].y[0] = 0.9f*sc+timer.x*sc;
          lines[0].y[4] = 0*sc+timer.x*sc*1.2f;
          } else if (whichanimation==1) {
            lines[1].x[1] = 10*sc+timer.x*sc*0.7f;
          lines[1].y[1] = 4*sc+timer.x*sc;
          } else if (whichanimation==2) {
            lines[0].x[1] = 0*sc-timer.x*sc;
          lines[0].x[2] = 10*sc-timer.x*sc;
          }
        } else if (ltr == 'u') {
          if (whichanimation==0) {
          lines[0].x[0] = 0 + timer.x*sc;
          lines[0].x[3] = 10*sc-timer.x*sc;
          } else if (whichanimation==1) {
            lines[0].y[2] = 0-timer.x*sc;
            lines[0].y[3] = -11*sc-timer.x*sc;
            lines[0].x[1] = 0+timer.x*sc;
          } else if (whichanimation==2) {
            lines[0].y[0] = -11*sc-timer.x*sc;
          lines[0].y[3] = -11*sc+timer.x*sc;
          }
        } else if (ltr == 'i') {
          if (whichanimation==0) {
          lines[0].y[1] = -11*sc+timer.x*sc*2;
          } else if (whichanimation==1) {
            lines[0].y[0] = sc-timer.x*sc*2; 
lines[0].y[1] = -11*sc+timer.x*sc*2;
          } else if (whichanimation==2) {
            lines[0].y[0] = sc-timer.x*sc*2; 
          }
        } else if (ltr == 'r') {
          if (whichanimation==0) {
            lines[0].x[1] = 0+timer.x*sc;
            lines[0].x[5] = 0+timer.x*sc;
          } else if (whichanimation==1) {
lines[0].y[3] = -10*sc-timer.x*sc;
          lines[0].y[4] = -4*sc-timer.x*sc; 
          } else if (whichanimation==2) {
            lines[1].x[0] = 7*sc-timer.x*sc;
          lines[1].y[1] = 0.8f*sc+timer.x*sc;
          lines[1].y[0] = -4*sc+timer.x*sc;
          lines[0].y[4] = -4*sc+timer.x*sc;
         lines[0].y[5] = -4*sc+timer.x*sc;
          }
        } else if (ltr == 'k') {
          if (whichanimation==0) {
          lines[1].y[0] = -5*sc+timer.x*sc;
          lines[1].y[1] = -5*sc+timer.x*sc;
          lines[2].y[0] = -5*sc+timer.x*sc;
          } else if (whichanimation==1) {
            lines[1].y[0] = -5*sc-timer.x*sc;
          lines[1].y[1] = -5*sc-timer.x*sc;
          lines[1].y[2] = -10.2f*sc-timer.x*sc;
          lines[2].y[0] = -5*sc-timer.x*sc;
          } else if (whichanimation==2) {
            lines[1].y[0] = -5*sc+timer.x*sc;
          lines[0].y[0] = sc+timer.x*sc;
          lines[0].y[1] = -11*sc+timer.x*sc;
          }
        } else if (ltr == 'y') {
          if (whichanimation==0) {
          lines[1].y[1] = -10.2f*sc+ timer.x*sc;
          lines[2].y[1] = -10.2f*sc- timer.x*sc;
          } else if (whichanimation==1) {
            lines[1].y[1] = -10.2f*sc- timer.x*sc;
          lines[2].y[1] = -10.2f*sc+ timer.x*sc;
          } else if (whichanimation==2) {
            lines[1].y[0] = -4*sc+ timer.x*sc;
          lines[2].y[0] = -4*sc+ timer.x*sc;
          lines[0].y[1] = -4*sc+ timer.x*sc;
          }
        }
      }

      app.pushMatrix();

      // Line points are relative to the letter's left baseline at (x, y); negative y is upward.
      app.translate(x, y, 0);
      for (int i = 0; i<nlines; i++) {
        lines[i].fillLine();
      }

      app.popMatrix();
    }

    private void init() {
      front = app.color(255);
      // Three slots, and 'k' and 'y' use all of them; a shape with more lines needs a larger
      // array.
      lines = new thickline[3];
      nlines = 0;
      whichanimation = 0;
    }

    public qletter(char ltr, float x, float y, float sc) {
      init();
      this.ltr = ltr;
      this.x = x;
      this.y = y;
      this.sc = sc;
      timer = app.new triple(0f, 0.5f);
      timer.moveto(0, 0, 0, 0);
      float ox = 0, oy = 0;
      if (this.ltr == 'q') {
        // w is the hover width used in update, for example sc*12.5 for 'q'.
        w = this.sc*12.5f;
        thickline t0 = app.new thickline(this.sc*2.0f);
        t0.end = 2;
        t0.addPoint(ox, oy+0.9f*this.sc);
        t0.addPoint(ox, oy-10*this.sc);
        t0.addPoint(ox+10*this.sc, oy-10*this.sc);
        t0.addPoint(ox+10*this.sc, oy);
        t0.addPoint(ox-0.9f*this.sc, oy);
        lines[nlines] = t0;
        nlines++;
        thickline t1 = app.new thickline(this.sc*2.0f);
        t1.end = 1;
        t1.addPoint(ox+7*this.sc, oy);
        t1.addPoint(ox+10*this.sc, oy+4*this.sc);
        lines[nlines] = t1;
        nlines++;
      } else if (this.ltr == 'u') {
        w = this.sc*12.5f;
        thickline t0 = app.new thickline(this.sc*2.0f);
        t0.begin = 1;
        t0.end = 1;
        t0.addPoint(ox, oy-11*this.sc);
        t0.addPoint(ox, oy);
        t0.addPoint(ox+10*this.sc, oy);
        t0.addPoint(ox+10*this.sc, oy-11*this.sc);
        lines[nlines] = t0;
        nlines++;
      } else if (this.ltr == 'i') {
        w = this.sc*2.5f;
        thickline t0 = app.new thickline(this.sc*2.0f);
        t0.begin = 1;
        t0.end = 1;
        t0.addPoint(ox, oy+1*this.sc);
        t0.addPoint(ox, oy-11*this.sc);
        lines[nlines] = t0;
        nlines++;
      } else if (this.ltr == 'r') {
        w = this.sc*11.5f;
        thickline t0 = app.new thickline(this.sc*2.0f);
        t0.begin = 1;
        t0.addPoint(ox, oy+1*this.sc);
        t0.addPoint(ox, oy-4*this.sc);
        t0.addPoint(ox, oy-10*this.sc);
        t0.addPoint(ox+9*this.sc, oy-10*this.sc);
        t0.addPoint(ox+9*this.sc, oy-4*this.sc);
        t0.addPoint(ox, oy-4*this.sc);
        lines[nlines] = t0;
        nlines++;

        thickline t1 = app.new thickline(this.sc*2.0f);
        t1.end = 1;
        t1.addPoint(ox+7*this.sc, oy-4*this.sc);
        t1.addPoint(ox+9*this.sc, oy+0.8f*this.sc);
        lines[nlines] = t1;
        nlines++;
      } else if (this.ltr == 'k') {
        w = this.sc*11.0f;
        thickline t0 = app.new thickline(this.sc*2.0f);
        t0.begin = 1;
        t0.end = 1;
        t0.addPoint(ox, oy+1*this.sc);
        t0.addPoint(ox, oy-11*this.sc);
        lines[nlines] = t0;
        nlines++;

        thickline t1 = app.new thickline(this.sc*2.0f);
        t1.end = 1;
        t1.addPoint(ox, oy-5*this.sc);
        t1.addPoint(ox+4*this.sc, oy-5*this.sc);
        t1.addPoint(ox+8*this.sc, oy-10.2f*this.sc);
        lines[nlines] = t1;
        nlines++;

        thickline t2 = app.new thickline(this.sc*2.0f);
        t2.end = 1;
        t2.addPoint(ox+4*this.sc, oy-5*this.sc);
        t2.addPoint(ox+9*this.sc, oy+0.4f*this.sc);
        lines[nlines] = t2;
        nlines++;
      } else if (this.ltr == 'y') {
        w = this.sc*11;
        thickline t0 = app.new thickline(this.sc*2.0f);
        t0.begin = 1;
        t0.addPoint(ox+4.5f*this.sc, oy+1.2f*this.sc);
        t0.addPoint(ox+4.5f*this.sc, oy-4*this.sc);
        lines[nlines] = t0;
        nlines++;


        thickline t1 = app.new thickline(this.sc*2.0f);
        t1.end = 1;
        t1.addPoint(ox+4.5f*this.sc, oy-4*this.sc);
        t1.addPoint(ox, oy-10.2f*this.sc);
        lines[nlines] = t1;
        nlines++;


        thickline t2 = app.new thickline(this.sc*2.0f);
        t2.end = 1;
        t2.addPoint(ox+4.5f*this.sc, oy-4*this.sc);
        t2.addPoint(ox+9*this.sc, oy-10.2f*this.sc);
        lines[nlines] = t2;
        nlines++;
      }
    }
  }
}
