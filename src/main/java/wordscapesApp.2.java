import processing.core.PApplet;
import processing.core.PImage;

public class wordscapesApp extends PApplet { 

static int gx = 850;
static int gy = 300;

/**
 * Base for each lettered scene. The hooks default to doing nothing, so a subclass overrides only
 * what it uses. Every draw multiplies alpha by 255, so alpha is meant as a fraction from 0 to 1.
 */
abstract class scape {
  String word;
  char letter;
  int bgclr;
  public void reset(){}
  public void keyPress(char key) { }
  public void mousePress(int x, int y) { }
  public void draw(float alpha) {}
  }

class cloud{ 
  float xrot, zrot, r;
  int clr;
  public cloud(float xrot_, float zrot_, float r_, int clr_){
    xrot = xrot_;
    zrot = zrot_;
    r = r_;
    // The blend from white toward clr_ stops at 0.5 at most, so each cloud is at least half white.
    clr = lerpColor(color(255), clr_, random(0, 0.5f));
  } 
  public void draw(float alpha)
  {
    pushMatrix();
    // Rotating before the translate puts the cloud on a sphere of radius r around the current
    // origin. Swapping the order would move it off that sphere.
    rotateZ(zrot);
    rotateX(xrot);
    translate(0, 0, r);
    fill(clr, 255*alpha);
    noStroke();
    ellipseMode(CENTER);
    ellipse(0, 0, 100, 100);
    ellipse(50, 0, 50, 50);
    ellipse(-50, -10, 60, 60);    
    popMatrix();
  }    
}

class sA extends scape {
  PImage oimg;
  aletter[] ltrs;
  particle p;
  cloud[] clouds;
  int nclouds;
  float yrot, xrot;
  float vx, vy;
  public void reset(){
    for(int i = 0; i < 5; i++){
      ltrs[i].reset();
    }
  }
  public void keyPress(char key) { 
    println("scapeK keyPressed: "+key); 
  }

  public void mousePress(int x_, int y_) { 
    println("scapeK mousePressed: "+x_+", "+y_); 
  }

  public void draw(float alpha_) { 
    noSmooth();
     p.iterate(0.02f*(mouseX - p.x), 0.02f*(mouseY - p.y),0);
     // Offset of the eased pointer from the canvas centre (425, 150). A particle 100 px right of
     // centre adds 0.007 rad to yrot each frame. The sky keeps turning until the pointer comes
     // back to the centre.
     vx = p.x-gx/2;
     vy = p.y-gy/2;
     yrot += 0.00007f*vx;
     xrot += 0.00007f*vy;
     
    background(bgclr,255*alpha_);
    pushMatrix();
    translate(gx/2, gy/2, -50);
    rotateY(yrot);
    rotateX(xrot);
    for(int i = 0; i < nclouds; i++){
      clouds[i].draw(alpha_);
    }
     popMatrix();
    pushMatrix();
    translate(0,0,90);
    for(int i = 0; i < 5; i++){
      ltrs[i].draw(alpha_);
    }
    popMatrix();
  }

  private final void init() {
    ltrs = new aletter[5];
    clouds = new cloud[50];
    nclouds = 50;
    yrot = 0;
    xrot = 0 ;
    vx = vy = 0;
  }

  public sA() {
    init();
    word = "aloft";
    letter = 'a';
    p = new particle(0.7f, 0.75f, gx/2, gy/2, 0);
    float size = 18, baseX = 230, baseY = 200, step = 90;
    ltrs[0] = new aletter('a', baseX-step*0.4f, baseY,size,0);
    ltrs[1] = new aletter('l', baseX+step*0.95f, baseY, size, 0.5f);
    ltrs[2] = new aletter('o', baseX+step*1.7f, baseY, size, 1);
    ltrs[3] = new aletter('f', baseX+step*2.9f, baseY, size, 1.5f);
    ltrs[4] = new aletter('t', baseX+step*4.1f, baseY, size, 2);
     bgclr = color(160, 215,250);
    for (int i = 0; i < nclouds; i++) {
      clouds[i] = new cloud(random(0, TWO_PI), random(-PI, PI), random(300, 600), bgclr);
    }
  }
}

class sB extends scape {
  bltr[] ltrs, ltrsPlain;
  particle p;
  public void keyPress(char key) { 
    println("scapeB keyPressed: "+key); 
  }

  public void mousePress(int x_, int y_) { 
    println("scapeB mousePressed: "+x_+", "+y_); 
  }

  public void draw(float alpha_) { 
    p.iterate(0.05f*(mouseX - p.x), 0.05f*(mouseY - p.y), 0);
    background(bgclr, alpha_*255); 
    rect(0,0,gx,gy);
    pushMatrix();
    translate(0,0, -100);
    for(int i = 0; i < 4; i++){
      // The copy built with true is drawn first, so the other copy lies on top of it at the same
      // pointer position.
      ltrsPlain[i].draw(alpha_, p.x, p.y);
      ltrs[i].draw(alpha_, p.x, p.y);
    }
    popMatrix();
  }

  public sB() {
    word = "bend";
    letter = 'b';
    p = new particle(0.7f, 0.75f, gx/2, gy*0.75f, 0);
    ltrs = new bltr[4];
    ltrsPlain = new bltr[4];
    float x = 160, y = 230, step = 135;
    ltrs[0] = new bltr('b', x, y, false);
    ltrsPlain[0] = new bltr('b', x, y, true);
    x += step;
    ltrs[1] = new bltr('e', x, y, false);
    ltrsPlain[1] = new bltr('e', x, y, true);
    x += step;
    ltrs[2] = new bltr('n', x, y, false);
    ltrsPlain[2] = new bltr('n', x, y, true);
    x += step;
    ltrs[3] = new bltr('d', x, y, false);
    ltrsPlain[3] = new bltr('d', x, y, true);
    bgclr = color(144,156,142);
  }
}

class sC extends scape {
  PImage cimg;
  PImage question;
  cdot[] dots;
  int numDots;

  particle p;
  private final void init() {
    numDots = 0;
  }

  public void keyPress(char key) { 
    println("scapeC keyPressed: "+key); 
  }

  public void mousePress(int x_, int y_) { 
    println("scapeC mousePressed: "+x_+", "+y_); 
  }
  
  public void draw(float alpha_) { 
    p.iterate(0.05f*(mouseX - p.x), 0.05f*(mouseY - p.y), 0);
    ellipseMode(CENTER);
    smooth();
    fill(bgclr,alpha_*255);
    noStroke();
    rect(0, 0, gx, gy);
    noStroke();
    for (int i = 0; i < numDots; i++) {
      dots[i].draw(question, alpha_, p.x, p.y);
    }
  }

  public sC() {
    init();
    word = "curious";
    letter = 'c';
    cimg = loadImage("curious.png");
    dots = new cdot[500];
    loadPixels();
    // place a dot on every white pixel of a 9-pixel grid over the image
    for (int i = 0; i < cimg.width; i+=9) {
      for (int j = 0; j < cimg.height; j+=9) {
        // Reads row-major (column i, row j) and matches only exact opaque white. Once 500 dots
        // exist, further white pixels are dropped.
        if (cimg.pixels[i+cimg.width*j] == color(255, 255, 255) && numDots < 500) {
          dots[numDots++] = new cdot(i, j);
        }
      }
    }
    updatePixels();

    question = loadImage("curiousquestion.png");

    p = new particle(0.7f, 0.75f, gx/2, gy/2, 0);

    bgclr = color(10, 40, 45);
  }
}

class sD extends scape {
  PImage dimg;
  dline[] lines;
  int numLines;

  public void reset(){
    for(int i = 0; i < numLines; i++){
      lines[i].reset();
    }
  }
  public void keyPress(char key) { 
    println("scapeD keyPressed: "+key); 
  }

  public void mousePress(int x_, int y_) { 
    println("scapeD mousePressed: "+x_+", "+y_); 
  }

  public void draw(float alpha_) {
    noSmooth();
    fill(bgclr,alpha_*255);
    noStroke();
    rect(0, 0, gx, gy);
    noStroke();
    for (int i = 0; i < numLines; i++) {
      lines[i].draw(alpha_);
    }
  }

  private final void init() {
    numLines = 0;
  }

  public sD() {
    init();
    word = "drowsy";
    letter = 'd';
    dimg = loadImage("drowsy.png");
    lines = new dline[500];
    loadPixels();
    // collect horizontal runs of white pixels on every 9th row
    for (int i = 0; i < dimg.height; i+=9) {
      for (int j = 0; j < dimg.width; j++) {
        if (dimg.pixels[j+dimg.width*i] == color(255, 255, 255) && numLines < 500) {
          int numpoints = 1;
          // The run starts at 1 because pixel j is already known to be white.
          while (dimg.pixels[numpoints+j+dimg.width*i] == color(255, 255, 255)) {
            numpoints++;
          }
          lines[numLines++] = new dline(j, i, numpoints);
          // Skips the run so it yields one dline. The loop's j++ then also passes the non-white
          // pixel that ended the run, which loses nothing.
          j += numpoints;
        }
      }
    }
    updatePixels();

    bgclr = color(100, 130, 160);
  }
}


class sE extends scape {
    eshape[] shapes;
    int nshapes;
    
    public void reset(){
      for(int i = 0; i < nshapes; i++){
        shapes[i].reset();
      }
    }
    
  public void keyPress(char key) { 
    println("scapeE keyPressed: "+key); 
  }

  public void mousePress(int x_, int y_) { 
    println("scapeE mousePressed: "+x_+", "+y_); 
  }

  public void draw(float alpha_) { 
    noSmooth();
    fill(20,30,70, alpha_*255);
    noStroke();
    rect(0,0,gx,gy);
    tint(225,180,40, alpha_*255);
    pushMatrix();
    for (int i = 0; i < nshapes; i++) {
      shapes[i].draw();
    }
    popMatrix();
  }

  private final void init() {
    shapes = new eshape[8];
    nshapes = 0;
  }

  public sE() {
    
    init();
     word = "elude";
     letter = 'e';
    PImage e1, e2, e3, e4, e5, e6, e7, e8;
    e1 = loadImage("elude-blur-v4-1.png");
    e2 = loadImage("elude-blur-v4-2.png");
    e3 = loadImage("elude-blur-v4-3.png");
    e4 = loadImage("elude-blur-v4-4.png");
    e5 = loadImage("elude-blur-v4-5.png");
    e6 = loadImage("elude-blur-v4-6.png");
    e7 = loadImage("elude-blur-v4-7.png");
    e8 = loadImage("elude-blur-v4-8.png");
    shapes[0] = new eshape(e1, 28);
    shapes[1] = new eshape(e2, 164);
    shapes[2] = new eshape(e3, 299);
    shapes[3] = new eshape(e4, 412);
    shapes[4] = new eshape(e5, 504);
    shapes[5] = new eshape(e6, 587);
    shapes[6] = new eshape(e7, 673);
    shapes[7] = new eshape(e8, 785);
    
    // The count is set only after all 8 shapes exist, so reset and draw never reach an empty slot.
    nshapes = 8;
  }
}

class sF extends scape {
  particle p, p1, p2, p3;
  fltr[] ltrs;
  int fgclr;

  public void keyPress(char key) { 
    println("scapeF keyPressed: "+key); 
  }

  public void mousePress(int x_, int y_) { 
    println("scapeF mousePressed: "+x_+", "+y_); 
  }

  public void draw(float alpha_) {
    p.iterate(0.05f*(mouseX - p.x), 0.05f*(mouseY - p.y), 0);

    noSmooth();
    fill(bgclr, alpha_*255);
    noStroke();
    rect(0, 0, gx, gy);

    noSmooth();
    noStroke();
    fill(fgclr, 255*alpha_);
    beginShape();
    // The first and last curveVertex calls are control points only; putting them at -gx and 2*gx
    // keeps the ends of the drawn curve flat. Each y swings at most 4 px around 150.
    curveVertex(-gx, gy/2+4*sin(0.7f+0.7f*current()));
    curveVertex(0, gy/2+4*sin(0.7f+0.7f*current()));
    curveVertex(0.25f*gx, gy/2+4*sin(0.9f+1.4f*current()));
    curveVertex(0.5f*gx, gy/2+4*sin(0.1f+0.96f*current()));
    curveVertex(0.75f*gx, gy/2+4*sin(0.73f*current()));
    curveVertex(gx, gy/2+2*sin(current())+2*sin(1.3f*current()+0.3f));
    curveVertex(2*gx, gy/2+2*sin(current())+2*sin(1.3f*current()+0.3f));
    // These two plain vertices drop the edge to the bottom corners, so the fill becomes a hill.
    vertex(gx, gy);
    vertex(0, gy);
    endShape();

    smooth();
    noFill();
    stroke(fgclr, 255*alpha_);
    beginShape();
    // Keep this list identical to the filled pass, or the smoothed outline will not sit on the
    // fill's edge.
    curveVertex(-gx, gy/2+4*sin(0.7f+0.7f*current()));
    curveVertex(0, gy/2+4*sin(0.7f+0.7f*current()));
    curveVertex(0.25f*gx, gy/2+4*sin(0.9f+1.4f*current()));
    curveVertex(0.5f*gx, gy/2+4*sin(0.1f+0.96f*current()));
    curveVertex(0.75f*gx, gy/2+4*sin(0.73f*current()));
    curveVertex(gx, gy/2+2*sin(current())+2*sin(1.3f*current()+0.3f));
    curveVertex(2*gx, gy/2+2*sin(current())+2*sin(1.3f*current()+0.3f));
    vertex(gx, gy);
    vertex(0, gy);
    endShape();

    noStroke();

    // the letter in the mouse's third follows it, the other two drift aside
    float tx1, tx2, tx3, ty1, ty2, ty3;
    // The thirds split at 283 and 566 (integer division). The letter in the pointer's third
    // follows p.x, and its y is 150 + 0.7*p.y, so p.y = 100 gives 220. The others shift by half
    // the pointer's offset from that third's centre. For example, with p.x = 100 the 'a' goes to
    // 481.25 and the 'r' goes to 581.25.
    if (p.x < gx/3) {
      tx1 = p.x;
      ty1 = gy/2+p.y*0.7f;
      tx2 = gx*0.5f-(p.x-gx*0.25f)*0.5f;
      tx3 = gx*0.75f+(p.x-gx*0.25f)*0.5f;
      ty2 = gy*0.65f+(p.y-gy/3)*0.15f;
      ty3 = gy*0.75f-(p.y-gy/3)*0.15f;
    }
    else if (p.x < 2*gx/3) {
      tx2 = p.x;
      ty2 = gy/2+p.y*0.7f;
      tx1 = gx*0.25f-(p.x-gx*0.5f)*0.5f;
      tx3 = gx*0.75f+(p.x-gx*0.5f)*0.5f;
      ty1 = gy*0.6f+(p.y-gy/3)*0.1f;
      ty3 = gy*0.65f-(p.y-gy/3)*0.15f;
    }
    else {
      tx3 = p.x;
      ty3 = gy/2+p.y*0.7f;
      tx1 = gx*0.25f+(p.x-gx*0.75f)*0.5f;
      tx2 = gx*0.5f-(p.x-gx*0.75f)*0.5f;
      ty1 = gy*0.75f+(p.y-gy/3)*0.15f;
      ty2 = gy*0.65f-(p.y-gy/3)*0.15f;
    }

    // Each letter eases 5% of the remaining gap per frame, so letters glide rather than jump when
    // the pointer crosses into another third.
    p1.iterate(0.05f*(tx1 - p1.x), 0.05f*(ty1 - p1.y), 0);
    p2.iterate(0.05f*(tx2 - p2.x), 0.05f*(ty2 - p2.y), 0);
    p3.iterate(0.05f*(tx3 - p3.x), 0.05f*(ty3 - p3.y), 0);

    ltrs[0].draw(alpha_, p1.x, p1.y);
    ltrs[1].draw(alpha_, p2.x, p2.y);
    ltrs[2].draw(alpha_, p3.x, p3.y);
  }

  public sF() {
    word = "far";
    letter = 'f';
    p = new particle(0.7f, 0.75f, gx/2, gy*0.75f, 0);
    // The particles start at the letters' home x (212.5, 425, 637.5).
    p1 = new particle(0.7f, 0.75f, gx*0.25f, gy*0.75f, 0);
    p2 = new particle(0.7f, 0.75f, gx*0.5f, gy*0.75f, 0);
    p3 = new particle(0.7f, 0.75f, gx*0.75f, gy*0.75f, 0);

    ltrs = new fltr[3];
    float x = 230, y = 120;
    ltrs[0] = new fltr('f', gx*0.25f, gy/2);
    x += y;
    ltrs[1] = new fltr('a', gx*0.5f, gy/2);
    x += y;
    ltrs[2] = new fltr('r', gx*0.75f, gy/2);

    bgclr = color(100, 96, 134);
    fgclr = color(40, 35, 90);
  }
}

}
