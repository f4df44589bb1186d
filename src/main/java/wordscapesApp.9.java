import processing.core.PApplet;
import processing.core.PImage;

/**
 * gx is the horizontal extent used to centre the rings; gx/2 is integer division, so 850 gives
 * 425.
 */
public class wordscapesApp extends PApplet {

    static int gx = 850;

    /**
     * Parallelogram tile whose colour depends on current(), its column and its row parity.
     */
    class zig {
      float x,y,sc;
      int dir,row,col,clr;
      int lt1,lt2,dk1,dk2;
      
      public zig(float xin, float yin, float s, int d, int r, int c, int mix) {
      x=xin; y=yin; sc=s; dir=d; row=r; col=c;
      // update(mix) sets clr from freshly computed shades, so the four values assigned after it do
      // not change this tile's first colour.
      update(mix);
      lt1 = color(255,245,205); lt2 = color(245,230,190);
      dk1 = color(100,160,40); dk2 = color(80,120,30);
      }
      
      public void update(int mix) {
      lt1 = color(255,245,235); lt2 = color(245,230,220);
      // colorMode(3,255) changes how color() reads its arguments until colorMode(1,255) restores
      // it. All four shades must be built between the two calls.
      colorMode(3,255);
      // Hue drifts with time and column. For example, current()=2 and col=10 give 60+13.5=73.5,
      // and the result wraps at 255.
      lt1 = color((30*current()+col*1.35f)%255,125,255);
      lt2 = color((30*current()+col*1.35f)%255,125,235);
      dk1 = color((30*current()+col*1.35f)%255,180,135);
      dk2 = color((30*current()+col*1.35f)%255,180,115);
      colorMode(1,255);
      // Even columns take the light pair and odd columns the dark pair. Row parity then picks the
      // shade.
      if(col%2==0) {
        if(row%2==0) clr=lt1; else clr=lt2; }
      else {
        if(row%2==0) clr=dk1; else clr=dk2; }
      // Only a mix equal to white lightens the tile, moving it 30% toward white. Any other value
      // leaves it unchanged.
      if(mix == color(255))
        clr = lerpColor(clr,color(255),0.3f);
      }
      
      public void draw(float alpha) {
      fill(clr,alpha*255);
      beginShape();
      // Both shapes span 2*sc wide and sc tall. dir only decides which way the sides slant.
      if(dir==0) {
        vertex(x,y); vertex(x+sc,y+sc);
        vertex(x+sc*2, y+sc); vertex(x+sc,y);
      }
      else {
        vertex(x+sc,y); vertex(x,y+sc);
        vertex(x+sc,y+sc); vertex(x+sc*2,y);
      }
      endShape();
      }

    }

    class xdot {
      float x,y,speed;
      int clrR, clrB, clr, clrW;
      
      public xdot(float x_, float y_) {
      x=x_; y=y_;
      speed=random(1,3);
      clrR = color(230,10,0);
      clrB = color(0,50,200);
      clrW = color(245); 
      clr=clrW;
      }
      
      public void draw(float alpha, float mx, float my) {
      float x2, y2;
      x2=x; y2=y;
      float ang = 0;
      float d = sqrt((x-mx)*(x-mx)+(y-my)*(y-my));
      // Within 700 px the dot is pushed away from the mouse. Since 0.9x+0.1x=x, the shift is
      // 0.1*(700-d), so d=200 moves it 50 px.
      if(d < 700) {
        ang = atan2(my-y,mx-x);
        x2=x*0.9f+0.1f*(x-(700-d)*cos(ang));
        y2=y*0.9f+0.1f*(y-(700-d)*sin(ang));
      }
      // A hard-edged fill followed by a smoothed outline of the same ellipse gives a solid
      // interior with antialiased edges.
      noSmooth();
      noStroke();
      fill(clr,255*alpha);
      ellipse(x2,y2,6.4f,4.8f);
      smooth();
      noFill();
      stroke(clr,255*alpha);
      ellipse(x2,y2,6.4f,4.8f);
      }

    }

    class yletter {
      float x,y,sc,w,ox,osc;
      char ltr;
      triple timer;
      int index, front;
      thickline[] lines;
      int nlines;
      int whichanimation;
      
      public yletter(int i, char c, float x_, float y_, float sc_) {
      front = color(255);
      index = i;
      ltr = c;
      // Room for three segments, the most any letter here uses ('k' and 'y'). A letter with more
      // needs a larger array. Other characters get w=0 and no segments.
      lines = new thickline[3]; nlines = 0;
      whichanimation = 0;
      
      x=x_; y=y_; sc=sc_;
      ox=x; osc=sc;
      timer = new triple(0,0.5f);
      timer.moveto(0,0,0,0);
      float r,g,xc;
      r=sc; g=0;
      xc = 0;

      if(ltr=='e') {
        w = sc*12.5f;
        // CURVED SEGMENT
        thickline m = new thickline(r);
        m.addPoint(xc+7*sc,g-9.8f*sc);
        m.addPoint(xc,g-9.8f*sc);
        m.addPoint(xc,g);
        m.addPoint(xc+7*sc,g);
        lines[nlines] = m; nlines++;
        // STRAIGHT SEGMENT
        thickline s = new thickline(r);
        s.addPoint(xc,g-5*sc);
        s.addPoint(xc+5*sc,g-5*sc);
        lines[nlines] = s; nlines++;
        
      }
      else if(ltr=='s') {
        w = sc*12.5f;
        // CURVED/STRAIGHT SEGMENT
        thickline m = new thickline(r);
        m.addPoint(xc+6.7f*sc,g-9.8f*sc);
        m.addPoint(xc,g-9.8f*sc);
        m.addPoint(xc,g-5*sc);
        m.addPoint(xc+7*sc,g-5*sc);
        m.addPoint(xc+7*sc,g);
        m.addPoint(xc-0.5f*sc,g);
        lines[nlines] = m; nlines++;
      }
      else if(ltr=='i') {
        w = sc*2.5f;
        // STRAIGHT
        thickline m = new thickline(r);
        m.begin = 1; m.end = 1;
        m.addPoint(xc,g+sc);
        m.addPoint(xc,g-11*sc);
        lines[nlines] = m; nlines++;
      }
      else if(ltr=='k') {
        w = sc*11;
        // STRAIGHT
        thickline m = new thickline(r);
        m.begin = 1; m.end = 1;
        m.addPoint(xc,g+sc);
        m.addPoint(xc,g-11*sc);
        lines[nlines] = m; nlines++;
        
        // MIDDLE-UPPER POINTER
        thickline m2 = new thickline(r);
        m2.end = 1;
        m2.addPoint(xc,g-5*sc);
        m2.addPoint(xc+3*sc,g-5*sc);
        m2.addPoint(xc+7.5f*sc,g-10.2f*sc);
        lines[nlines] = m2; nlines++;
        
        // MIDDLE-LOWER POINTER
        thickline m3 = new thickline(r);
        m3.end = 1;
        m3.addPoint(xc+3*sc,g-5*sc);
        m3.addPoint(xc+8*sc,g+0.4f*sc);
        lines[nlines] = m3; nlines++;
      }
      else if(ltr=='y') {
        w = sc*11;
        // STEM
        thickline m = new thickline(r);
        m.begin = 1;
        m.addPoint(xc+4.5f*sc,g+1.2f*sc);
        m.addPoint(xc+4.5f*sc,g-4*sc);
        lines[nlines] = m; nlines++;
        
        // LEFT ARM
        thickline m2 = new thickline(r);
        m2.end = 1;
        m2.addPoint(xc+4.5f*sc,g-4*sc);
        m2.addPoint(xc,g-10.2f*sc);
        lines[nlines] = m2; nlines++;
        
        // RIGHT ARM
        thickline m3 = new thickline(r);
        m3.end = 1;
        m3.addPoint(xc+4.5f*sc,g-4*sc);
        m3.addPoint(xc+9*sc,g-10.2f*sc);
        lines[nlines] = m3; nlines++;
      }
      else if(ltr=='!') {
        w = sc*2.5f;
        // STRAIGHT
        thickline m = new thickline(r);
        m.begin = 1; m.end = 1;
        m.addPoint(xc,g-11*sc);
        m.addPoint(xc,g-3*sc);
        lines[nlines] = m; nlines++;
        
        // STRAIGHT
        thickline m2 = new thickline(r);
        m2.begin = 1; m2.end = 1;
        m2.addPoint(xc,g+sc);
        m2.addPoint(xc,g-0*sc);
        lines[nlines] = m2; nlines++;
      }
      }
      
      public void reset() {
      timer.restart(current(),current()+0.5f);
      timer.moveto(0,0,0,0);
      timer.update(current());
      }
      
      public void update(float o, float y_, float sc_, float tm) {
      timer.update(tm);
      sc = sc_;
      // With sc=osc=1, ox=20 and o=500, x is 500-260+20*7.5=390.
      x = o - sc*260 + ox*(0.5f+7*sc/osc);
      y = y_;
      }

      public void draw(float alpha) {
      
      // two circular motions around the resting position
      float r1 = 15+15*sc, p1 = 1.4f*index + 5*current();
      float r2 = 5+3*sc, p2 = -0.9f*index - 3.13579f*current();
      float cx = x + r1*cos(p1) + r2*cos(p2), cy = y + r1*sin(p1) + r2*sin(p2);
      
      
      if(timer.moving)
        r1 = timer.x;
      
      pushMatrix();
      translate(cx,cy,0);
      // The extra scale swings between 0 and 0.4 with the second orbit's phase.
      scale(sc + (cos(p2)+1)*0.2f, sc + (cos(p2)+1)*0.2f,1);
      rotate(0.2f*cos(p1));
      for(int a=0; a<nlines; a++) {
        lines[a].fillLine();
      }
      popMatrix();
      }

    }

    class wltr {
      float x,y;
      int clr2,clr1;
      char ltr;
      float pulser, speed;
      
      public wltr(char l, float x_, float y_) {
      pulser = 0; speed = 0.02f;
      ltr = l; x=x_; y=y_;
      clr1 = color(240,255,220);
      clr2 = color(195,196,68);
      }

      public void draw(float alpha) {
      float sc = 1;
      float nx, ny;
      nx = x; ny = y;
      
      float d2 = (x-mouseX)*(x-mouseX)+(y-mouseY)*(y-mouseY);
      // 9000 is a squared distance, so this reacts within about 94.9 px. d2=4500 gives sc=1.5 and
      // speed 0.035.
      if(d2 < 9000) {
        sc = 1+(9000-d2)/9000;
        speed = 0.025f+0.02f*((9000-d2)/9000);
      }
      else
        speed = 0.025f;
      
      // pulsing outlines
      smooth();
      // Drawn from the outermost ring inward. Opacity runs from 15*alpha at a=24 to 245*alpha at
      // a=1. The fractional part of pulser makes each ring grow and wrap once per unit of pulser.
      for(int a=24; a>=1; a--) {
        noFill();
        stroke(clr1,255*alpha - a*10*alpha);
        drawltr(x,y,12+sc*(pulser - floor(pulser) + a - 1)*3.5f);
      }
      
      // filled letter with outline
      noSmooth();
      noStroke();
      fill(clr2,255*alpha);
      drawltr(x,y,12);
      smooth();
      noFill();
      stroke(clr2,255*alpha);
      drawltr(x,y,12);
      pulser += speed;
      }
      
      public void drawltr(float x, float y, float sc) {
      pushMatrix();
      translate(x,y);
      if(ltr == 'w') {
        float o3 = 0.6f;
        // mo and wa are zero at sc=12, which gives the plain glyph. They widen the outline copies
        // until the clamps hold, mo at sc=112 and wa at sc=142.
        float mo = (sc - 12)*0.01f;
        float wa = (sc - 12)*0.02f;
        if(mo > 1) mo = 1;
        if(wa > 2.6f) wa = 2.6f;
        beginShape();
        vertex(-3.5f*sc,-2*sc);
        vertex(-2.5f*sc+mo*sc,-2*sc);
        vertex(-1.5f*sc,o3*sc-wa*sc);
        vertex(-0.5f*sc-mo*sc,-2*sc);
        vertex(+0.5f*sc+mo*sc,-2*sc);
        vertex(+1.5f*sc,o3*sc-wa*sc);
        vertex(+2.5f*sc-mo*sc,-2*sc);
        vertex(+3.5f*sc,-2*sc);
        vertex(+2*sc,+2*sc);
        vertex(sc-mo*sc,2*sc);
        vertex(0*sc,-o3*sc+wa*sc);
        vertex(-1*sc+mo*sc,2*sc);
        vertex(-2*sc,2*sc);
        endShape(2);
      }
      else if(ltr=='o') {
        beginShape();
        vertex(0*sc,-2*sc);
        bezierVertex(2.7f*sc,-2*sc,2.7f*sc,2*sc,0,2*sc);
        bezierVertex(-2.7f*sc,2*sc,-2.7f*sc,-2*sc,0,-2*sc);
        endShape();
      }
      else if(ltr=='r') {
        beginShape();
        vertex(-2*sc,-2*sc);
        vertex(0,-2*sc);
        bezierVertex(2.3f*sc,-2*sc,1.8f*sc,0.8f*sc,0.9f*sc,0.8f*sc);
        vertex(1.5f*sc,2*sc);
        vertex(0.5f*sc,2*sc);
        vertex(-0.1f*sc,0.8f*sc);
        vertex(-1*sc,0.8f*sc);
        vertex(-1*sc,2*sc);
        vertex(-2*sc,2*sc);
        endShape(2);
      }
      else if(ltr == 'y') {
        // Here the same clamps are reached at about sc=178.7 for mo and sc=228.7 for wa.
        float mo = (sc - 12)*0.006f;
        float wa = (sc - 12)*0.012f;
        if(mo > 1) mo = 1;
        if(wa > 2.6f) wa = 2.6f;
        beginShape();
        vertex(-2*sc,-2*sc);
        vertex(-1*sc+mo*sc,-2*sc);
        vertex(0,-0.2f*sc-wa*sc);
        vertex(sc-mo*sc,-2*sc);
        vertex(2*sc,-2*sc);
        vertex(0.5f*sc,0.8f*sc);
        vertex(0.5f*sc,2*sc);
        vertex(-0.5f*sc,2*sc);
        vertex(-0.5f*sc,0.8f*sc);
        endShape(2);
      }
      popMatrix();
      }

    }

    class vstrip {
      PImage img;
      float x,w;
      triple timer;
      
      public vstrip(float x_, float w_, PImage i_) {
      img = i_;
      x=x_;w=w_;
      timer = new triple(0,0.5f);  
      timer.moveto(0,0,PI/2,10);   
      }

      public void reset() {
      timer.restart(current(),current()+0.5f);
      timer.moveto(0,0,PI/2,10);
      timer.update(current());
      }

      public void draw(float alpha, int hx, int hy, float tm) {
      timer.update(tm);
      // A new flip only starts once the previous one has finished, so hovering does not restart it
      // midway.
      if(timer.moving == false) {
        if(hx > x && hx < x + w) {
        timer.restart(tm,tm+3.5f);
        timer.moveto(0,0,PI/2,10);
        timer.lineto(1.3f,1,0,0,3);
        timer.lineto(2.8f,1,0,0,0);
        timer.lineto(3.5f,0,-PI/2,10,3);
        } 
      }
      pushMatrix();
      translate(x + w*0.5f,-5,0);
      rotateY(timer.y);
      tint(255,255,255,alpha*255*timer.x);
      image(img,-w*0.5f,0);
      // The mirrored copy is drawn at 10% of the strip's current opacity.
      tint(255,255,255,alpha*255*timer.x*0.1f);
      scale(1,-1,1);
      image(img,-w*0.5f,-426);
      popMatrix();
      }

    }

    class ring {
      float rad,yheight,x,y,z;
      int clr;
      int index;
      
      public ring(int i) {
      index = i;
      y = index*10;
      rad = 280+random(0,400);
      yheight = 25+random(0,40);
      x = random(-30,30);
      z = random(-30,30);
      colorMode(3);
      // Hue rises with index plus up to 30 of jitter, then wraps at 255.
      int temp = PApplet.parseInt( 255*index/250.0f + random(0,30));
      clr=color(temp%255,random(120,230),random(130,255));
      colorMode(1);
      }
    
      public void draw(float offset, float alpha) {
      pushMatrix();
      noSmooth();
      // Once a ring passes 2500 it moves back by 2500 and gets a new shape and offset, so a fixed
      // set of rings keeps cycling.
      if(offset + y > 2500) {
        y -= 2500;
        x = random(-30,30);
        z = random(-30,30);
        yheight = 25+random(0,40);
        rad = 280+random(0,400);
      }
      translate(gx/2+x,offset+y-400,z);
      fill(clr,205*alpha);
      noStroke();
      beginShape(129);
      // a=30 repeats the angle of a=0, closing the band. Each angle adds a top and a bottom
      // vertex.
      for(int a=0; a<=30; a++) {
        float b = 2*PI*a/30;
        vertex(rad*cos(b),0,rad*sin(b));
        vertex(rad*cos(b),yheight,rad*sin(b));
      }
      endShape();
      popMatrix();
      }
    
    }

}
