import processing.core.PApplet;
import processing.core.PImage;

public class wordscapesApp extends PApplet
{
  /**
   * Canvas size; scenes use it for full-frame backdrops and for centring (gx/2 = 425, gy/2 = 150).
   */
  static int gx = 850;
  static int gy = 300;

  /**
   * Base for one letter's scene: word, letter and backdrop colour, with no-op handlers so each
   * subclass overrides only what it uses. Every draw takes now, an opacity factor where 1 means
   * fully shown.
   */
  abstract class scape
  {
    String word;
    char letter;
    int bgclr;

    public void reset(){}
    public void keyPress(char k){}
    public void mousePress(int x, int y){}
    public void draw(float now){}
  }

  class sO extends scape
  {
    PImage oimg;
    odot[] dots;
    int numDots;

    public void keyPress(char k)
    {
      println("scapeO keyPressed: "+k);
    }
    public void mousePress(int x, int y)
    {
      println("scapeO mousePressed: "+x+", "+y);
    }



    public void draw(float now)
    {
      ellipseMode(CENTER);

      noSmooth();
      // With now below 1 the backdrop is translucent, so the previous frame shows through; now =
      // 0.5 gives alpha 127.5.
      fill(bgclr, 255*now);
      noStroke();
      rect(0, 0, gx, gy);

      noStroke();
      for(int i = 0; i < numDots; i++)
        dots[i].draw(now);
    }
    public sO()
    {
      word = "obsess";
      letter = 'o';
      bgclr = color(200, 30, 150);

      oimg = loadImage("obsess.png");
      dots = new odot[500];
      numDots = 0;
      loadPixels();
      // Samples the image every 9 pixels in both directions and turns only pure white samples into
      // dots. The index is row-major (x + width*y). Past 500 matches, the rest are dropped so the
      // array cannot overflow.
      for(int i = 0; i < oimg.width; i += 9)
        for(int j = 0; j < oimg.height; j += 9)
        {
          if(oimg.pixels[i+oimg.width*j] == color(255, 255, 255) &&
              numDots < 500)
          {
            dots[numDots] = new odot(i, j);
            numDots++;
          }
        }
      updatePixels();

    }
  }

  class sP extends scape
  {
    pletter[] ltrs;
    float lastmovetime;

    Spring2D s1, s2;

    particle p;
    float gravity;
    float mass;

    public void reset()
    {
      for(int i = 0; i < 4; i++)
        ltrs[i].reset();
    }

    public void keyPress(char k)
    {
      println("scapeP keyPressed: "+k);
    }

    public void mousePress(int x, int y)
    {
      println("scapeP mousePressed: "+x+", "+y);
    }

    public void draw(float now)
    {
      p.iterate(0.06f*(mouseX-p.x), 0.06f*(mouseY-p.y), 0);

      noSmooth();
      fill(bgclr, 255*now);
      noStroke();

      rect(0, 0, gx, gy);
      // Sixteen bands, i = 0, 3, ..., 45, each 6 tall and 6 apart, stacked up from the bottom
      // edge. 0.020833334 is 1/48, so alpha falls from 205 at i = 0 to about 12.8 at i = 45.
      for(int i = 0; i < 48; i +=3)
      {
        fill(250, 250, 250, (205*(1-0.020833334f*i))*now);
        rect(0, gy-(i)*2, gx, 6);
      }

      // s2 follows s1's position from this frame, so s1 must update first.
      s1.update(p.x, p.y);
      s2.update(s1.x, s1.y);
      pushMatrix();

      // Pass 0 of all four letters is drawn before pass 1 of any, so every pass-1 layer sits on
      // top.
      for(int i = 0; i < 4; i++)
        ltrs[i].draw(now, p.x, p.y, s1.x, s1.y, s2.x, s2.y, 0);

      for(int i = 0; i < 4; i++)
        ltrs[i].draw(now, p.x, p.y, s1.x, s1.y, s2.x, s2.y, 1);

      popMatrix();
    }

    public sP()
    {
      ltrs = new pletter[4];
      float ls;
      float xtxt, ytxt, ytxtbot;

      word = "pull";
      letter = 'p';

      ls = 8;
      xtxt = 0;
      ytxt = 200;
      ytxtbot = 85;
      ltrs[0] = new pletter('p', xtxt-ls*13.50f, ytxt, ls);
      ltrs[1] = new pletter('u', xtxt-ls*7.00f, ytxt, ls);
      ltrs[2] = new pletter('l', xtxt-ls*0.5f, ytxt, ls);
      ltrs[3] = new pletter('l', xtxt+ls*6.00f, ytxt, ls);

      lastmovetime = 0;
      gravity = 6.0f;
      mass = 2.0f;
      s1 = new Spring2D(0, gx/2, mass, gravity);
      s2 = new Spring2D(0, gx/2, mass, gravity);
      p = new particle(0.60f, 0.75f, gx/2, gy/2, 0);

      bgclr = color(40, 190, 220);
    }
  }

  class sQ extends scape
  {
    qletter[] ltrs;
    int fgclr;

    public void reset()
    {
      for(int i = 0; i < 6; i++)
        ltrs[i].reset();
    }

    public void keyPress(char k)
    {
      println("scapeQ keyPressed: "+k);
    }

    public void mousePress(int x, int y)
    {
      println("scapeQ mousePressed: "+x+", "+y);
    }

    public void draw(float now)
    {
      noSmooth();

      noStroke();
      fill(bgclr, 255*now);
      rect(0, 0, gx, gy);

      // At exactly 1 the plain colour is used. Otherwise the colour blends from wordscapesclr
      // toward fgclr as now grows.
      if(now == 1)
        fill(fgclr, 255);
      else
        fill(lerpColor(wordscapesclr, fgclr, now));
      // Letters update once per frame here. The second loop below redraws them outline-only, with
      // no fill, over the filled shapes.
      for(int i = 0; i < 6; i++)
      {
        ltrs[i].update(mouseX, mouseY, current());
        ltrs[i].draw(now);
      }

      smooth();
      noFill();
      if(now == 1)
        stroke(fgclr, 255);
      else
        stroke(lerpColor(wordscapesclr, fgclr, now));

      for(int i = 0; i < 6; i++)
        ltrs[i].draw(now);
    }

    public sQ()
    {
      ltrs = new qletter[6];
      float ls;
      float xtxt, ytxt, ytxtbot;

      word = "quirky";
      letter = 'q';

      ls = 8;
      xtxt = 168;
      ytxt = 188;
      ytxtbot = 85;
      ltrs[0] = new qletter('q', xtxt, ytxt, ls);
      // Running x positions: q 168, u 276, i 384, r 412, k 512, y 608.
      xtxt += ls*13.5f; ltrs[1] = new qletter('u', xtxt, ytxt, ls);
      xtxt += ls*13.5f; ltrs[2] = new qletter('i', xtxt, ytxt, ls);
      xtxt += ls*3.5f;  ltrs[3] = new qletter('r', xtxt, ytxt, ls);
      xtxt += ls*12.5f; ltrs[4] = new qletter('k', xtxt, ytxt, ls);
      xtxt += ls*12.0f; ltrs[5] = new qletter('y', xtxt, ytxt, ls);
      fgclr = color(90, 36, 25);

      bgclr = color(245, 245, 230);
      wordscapesclr = color(0, 30, 50);

    }
    int wordscapesclr;

  }

  class sR extends scape
  {
    rletter[] ltrs;
    int nltrs;

    public void reset()
    {
      for(int i = 0; i < 5; i++)
        ltrs[i].reset();
    }

    public void keyPress(char k)
    {
      println("scapeR keyPressed: "+k);
    }

    public void mousePress(int x, int y)
    {
      println("scapeR mousePressed: "+x+", "+y);
    }

    public void draw(float now)
    {
      noSmooth();
      noStroke();
      background(bgclr, 255*now);
      pushMatrix();
      // The three-argument translate needs a 3D renderer.
      translate(500, 40, 200);
      for(int i = 0; i < nltrs; i++)
        ltrs[i].draw(now);
      popMatrix();
    }

    public sR()
    {
      ltrs = new rletter[8];
      nltrs = 8;
      float ls, ltt;
      float xtxt, ytxt;

      word = "rest";
      letter = 'r';


      ltt = 100;
      ls = 22;
      xtxt = 0;
      ytxt = 0;
      ltrs[0] = new rletter('r', xtxt, ytxt, ls);
      // Running x positions: 0, 100, 200, 300, 372, 440, 540, 640.
      xtxt += ltt; ltrs[1] = new rletter('e', xtxt, ytxt, ls);
      xtxt += ltt; ltrs[2] = new rletter('s', xtxt, ytxt, ls);
      xtxt += ltt; ltrs[3] = new rletter('t', xtxt, ytxt, ls);
      xtxt += ltt*0.72f; ltrs[4] = new rletter('l', xtxt, ytxt, ls);
      xtxt += ltt*0.68f; ltrs[5] = new rletter('e', xtxt, ytxt, ls);
      xtxt += ltt; ltrs[6] = new rletter('s', xtxt, ytxt, ls);
      xtxt += ltt; ltrs[7] = new rletter('s', xtxt, ytxt, ls);

      bgclr  = color(160, 160, 30);
    }
  }

  class sS extends scape
  {
    scab[] scabs;

    public void reset()
    {
      for(int i = 0; i < 24; i++)
        scabs[i].peeltime = -100;
    }

    public void keyPress(char k)
    {
      println("scapeS keyPressed: "+k);
    }

    public void mousePress(int x, int y)
    {
      println("scapeS mousePressed: "+x+", "+y);
    }

    public void draw(float now)
    {
      float current_time;

      noSmooth();
      ellipseMode(CORNER);
      fill(bgclr, 255*now);
      noStroke();
      rect(0, 0, gx, gy);
      noStroke();
      // One time value per frame, so both passes agree. drawScabs runs second so its layer covers
      // every scab's first pass.
      current_time = current();
      for(int i = 0; i < 24; i++)
        scabs[i].draw(now, current_time);
      for(int i = 0; i < 24; i++)
        scabs[i].drawScabs(now, current_time);
    }

    public sS()
    {
      word = "scab";
      letter = 's';
      scabs = new scab[24];
      // Four groups split by blank lines: 7, 5, 6 and 6 scabs.
      scabs[0]  = new scab(136, 98, 36);
      scabs[1]  = new scab(179, 101, 41);
      scabs[2]  = new scab(222, 123, 43);
      scabs[3]  = new scab(177, 154, 47);
      scabs[4]  = new scab(131, 171, 42);
      scabs[5]  = new scab(169, 203, 42);
      scabs[6]  = new scab(218, 201, 35);

      scabs[7]  = new scab(368, 197, 38);
      scabs[8]  = new scab(316, 199, 44);
      scabs[9]  = new scab(286, 155, 47);
      scabs[10]  = new scab(316, 109, 46);
      scabs[11]  = new scab(369, 105, 41);

      scabs[12]  = new scab(507, 193, 38);
      scabs[13]  = new scab(457, 197, 42);
      scabs[14]  = new scab(430, 147, 47);
      scabs[15]  = new scab(474, 105, 45);
      scabs[16]  = new scab(528, 102, 42);
      scabs[17]  = new scab(518, 147, 39);

      scabs[18]  = new scab(594, 252, 47);
      scabs[19]  = new scab(599, 199, 44);
      scabs[20]  = new scab(594, 146, 47);
      scabs[21]  = new scab(639, 110, 44);
      scabs[22]  = new scab(676, 152, 47);
      scabs[23]  = new scab(652, 196, 36);

      bgclr = color(240, 230, 200);
    }
  }

  class sT extends scape
  {
    tletter[] ltrs;
    particle p;

    public void reset()
    {
      for(int i = 0; i < 4; i++)
        ltrs[i].reset();
    }

    public void keyPress(char k)
    {
      println("scapeT keyPressed: "+k);
    }

    public void mousePress(int x, int y)
    {
      println("scapeT mousePressed: "+x+", "+y);
    }

    public void draw(float now)
    {
      smooth();
      p.iterate(0.1f*(mouseX-p.x), 0.1f*(mouseY-p.y), 0);


      background(bgclr, 255*now);
      noStroke();

      pushMatrix();

      translate(0, 0, 0);
      // First copy at full strength. A second copy follows, pushed back 260, turned 45 degrees and
      // shown at 20 % opacity.
      for(int i = 0; i < 4; i++) {
        strokeWeight(1);
        ltrs[i].draw(now, p.x, p.y);
      }
      translate(-150, 0, -260);


      // Translate, rotate, translate back turns the scene about the canvas centre, not the origin;
      // the order matters.
      translate(gx/2, gy/2, 0);
      rotateY(HALF_PI/2f);
      translate(-gx/2, -gy/2, 0);

      noSmooth();
      noStroke();
      fill(130, 80, 15);
      rect(220, 0, 260, 300);
      scale(0.8f, 1, 1);
      translate(-40, 0, 0);
      for(int i = 0; i < 4; i++) {
        strokeWeight(1.50f);

        ltrs[i].draw(now*0.20f, p.x, p.y);
      }
      popMatrix();
    }


    public sT()
    {
      ltrs = new tletter[4];
      float ls;
      float xtxt, ytxt, ytxtbot;

      word = "thin";
      letter = 't';

      ls = 6;
      // 40 + 425 = 465, so the letters sit at x 417, 445, 469 and 493.
      xtxt = (40+gx/2);
      ytxt = gy/2;
      ytxtbot = 85;
      ltrs[0] = new tletter('t', xtxt-48, ytxt, ls);
      ltrs[1] = new tletter('h', xtxt-20, ytxt, ls);
      ltrs[2] = new tletter('i', xtxt+4, ytxt, ls);
      ltrs[3] = new tletter('n', xtxt+28, ytxt, ls);

      p = new particle(0.60f, 0.75f, gx/2, gy/2, 0);

      bgclr = color(150, 100, 30);
    }
  }

  class sU extends scape
  {
    uletter[] ltrs;
    particle p;
    float vy;

    ring[] rings;
    int nrings;
    float ypos;

    public void reset()
    {
    }

    public void keyPress(char k)
    {
      println("scapeK keyPressed: "+k);
    }

    public void mousePress(int x, int y)
    {
      println("scapeK mousePressed: "+x+", "+y);
    }

    public void draw(float now)
    {
      p.iterate(0.02f*(mouseX-p.x), 0.02f*(mouseY-p.y), 0);
      // vy is the particle's height above the bottom edge, so ypos runs faster the higher the
      // mouse and stops when the particle reaches y = gy.
      vy = (gy-p.y);
      ypos += vy*0.02f;

      background(bgclr, 255*now);
      for(int i = 0; i < nrings; i++)
        rings[i].draw(ypos, now);

      pushMatrix();
      for(int i = 0; i < 2; i++)
        ltrs[i].draw(now);
      noStroke();
      // The last five calls mirror the first five: x, ra, phaf, te and teq change sign. The call
      // with x = 35 and y = 33 has no partner.
      drawtrail(now, current(), -24, 30, 8, 4, 0.0f, 1.0f, 0.3f, 2, 4.5f);
      drawtrail(now, current(), -40, 30, 11, 6, 0.0f, 2.0f, 0.5f, 3, 6.f);
      drawtrail(now, current(), -35, 30, 10, -6, 0.5f, 2.0f, 0.75f, 1.5f, 4);
      drawtrail(now, current(), -44, 27, 14, -8, 0.5f, 0.80f, 0.1f, 1, 3);
      drawtrail(now, current(), -50, 27, 13, 8, 0.4f, 0.70f, 0.5f, 1.1f, 3);
      drawtrail(now, current(), 35, 33, 9, -7, 0.3f, -1.44f, 0.9f, -3, 5);
      drawtrail(now, current(), 24, 30, 8, -4, 0.0f, -1.0f, -0.3f, -2, 4.5f);
      drawtrail(now, current(), 40, 30, 11, -6, 0.0f, -2.0f, -0.5f, -3, 6.f);
      drawtrail(now, current(), 35, 30, 10, 6, 0.5f, -2.0f, -0.75f, -1.5f, 4);
      drawtrail(now, current(), 44, 27, 14, 8, 0.5f, -0.80f, -0.1f, -1, 3);
      drawtrail(now, current(), 50, 27, 13, -8, 0.4f, -0.70f, -0.5f, -1.1f, 3);
      popMatrix();
    }

    /**
     * 25 one-pixel dots fading from full to 1/25 alpha. Radius r + ra*sin(pha + t*phaf) shrinks
     * along the trail. t - floor(t) keeps only the fraction of t, so the downward offset teqf*(i +
     * frac) repeats every time unit.
     */
    public void drawtrail(float now, float t, float x, float y, float r, float ra, float pha, float phaf, float te, float teq, float teqf)
    {
      for(int i = 0; i < 25; i++)
      {
        fill(245, 255, 220, 255*now*(25-i)/25f);
        rect(x+gx/2+(r+ra*sin(pha+t*phaf))*(25-i)/25f*cos(te*(i+t-floor(t))+teq*t),y+gy/2+teqf*(i+t-floor(t)), 1, 1);
      }

    }

    public sU()
    {
      ltrs = new uletter[2];
      rings = new ring[250];
      nrings = 250;
      ypos = 0;
      float ls, lm;
      float ytxt, ytxtbot;

      word = "up";
      letter = 'u';

      p = new particle(0.70f, 0.75f, gx/2, gy/2, 0);

      ls = 18;
      lm = gx/2;
      ytxt = 180;
      ytxtbot = 90;
      ltrs[0] = new uletter('u', lm-80, ytxt, ls);
      ltrs[1] = new uletter('p', lm+10, ytxt, ls);


      bgclr = color(140, 140, 140);

      for(int i = 0; i < nrings; i++)
        rings[i] = new ring(i);
    }
  }


}
