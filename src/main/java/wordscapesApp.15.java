import processing.core.PApplet;
import processing.core.PImage;

public class wordscapesApp extends PApplet {

static int gx=850, gy=300;  //window width and height


//
// This class draws short horizontal lines that shift up and down
// when the mouse goes nearby. Their motion depends on a particle
// class instance.
//
class dline {
  float x,y;  //the location of the line
  float len;  //the length of the line
  float speed; //the speed at which the line will move up/down

  particle p;  //reference to the particle class
  int clr;  //the color of the drawn stuff

  //call this to reset the class
  public void reset() {
    p.x=x; p.y=y;
  }

  //draw with alpha capability
  public void draw(float alpha) {

    float y1=y;
    float t,x1=x;

    // check to see how far away from the mouse we are
    float d2,dx,dy;
    dx = (x+len/2) - mouseX;
    dy = y - mouseY;
    d2 = dx*dx + dy*dy;
    // Within 100 px of the line's midpoint. Strength falls from .02 at the midpoint to 0 at that
    // edge.
    if (d2<10000){
      //the strength grows as the mouse gets closer
      float strength = .0200f * ((10000-d2)/10000f);  float friction = 0.0f;  float mass = 0f;

	//pull the particle towards a position offset from the mouse
	t=mouseY + (y-gy/2f)*(.9f);
	p.iterate(mass,strength*(-p.y+t),friction);

    } else {
      float strength = .030f;  float friction = 0.0f;  float mass = 0f;
      p.iterate(mass,strength*(-p.y+y),friction);

    }
    y1=p.y;

    //draw the thing
    fill(clr,255*alpha);
    float freq =9, speed2=speed*current(), speed1=.03f*y+current();
    // Phase depends on y, so rows sway out of step, up to 9 px either way.
    t=freq*cos(speed1);
    rect(x1+t,y1,len,2);
  }

  public dline(float _x, float _y, float _len) {
    x=_x;  y=_y;
    len=_len;
    speed=.3f*random(1,10);
    clr = color(50,75,90);
    p = new particle(.6f,.75f,x,y,0);
  }

}





//
// This class deals with drawing bonus indicating dots that wiggle
// around their place and get pushed away when the mouse comes close.
//
class cdot {
  float x,y;  //the location of the dot
  float speed;  //the speed of the dot
  triple timer;  //gets used in more than one way
  int clr;

  //this guy activates when the mouse gets close, and moves the dot
  //an amount every surviving frame until it's done. Once the activation
  //has completed, we move back towards zero
  triple activator;  //this can be used to activate the dot by other methods,
		   //guided by the mouse coordinates

  //restart the dot's timer and activator
  public void restart() {
    // Same keyframes as the constructor, so a restart replays the original repeating cycle from
    // now.
    timer.restart(current(),current()+3*speed);
    timer.moveto(0,0,0,1);
    timer.lineto(speed,0,-1,0,2);
    timer.lineto(1.5f*speed,0,1,0,5);
    timer.lineto(2.5f*speed,0,0,1,1);
    timer.lineto(3*speed,0,0,1,0);
    timer.repeat=true;

    activator.restart(current(),current()+1);
    activator.moveto(0,0,0,0);
  }

  public void draw(PImage img, float alpha, float mx, float my) {

    float x1=x,y1=y,x2,y2,wiggle,amt,ax,ay;
    float dx,dy,d2,dist,ang,strength;
    strength=-.70f; dx=mx-x1; dy=my-y1; d2 = (dx*dx+dy*dy);

    //if the mouse is close, move the thing away a la the
    //mouse dots. effect wanted is to make collisions look like
    //they move
    if (d2<6000 && !activator.moving){
      dist = sqrt(d2);
      ang = atan2(dy,dx);
      ax=strength*dist*cos(ang);
      ay=strength*dist*sin(ang);
      activator.restart(current(),current()+2);
      activator.moveto(0,0,0,0);
      activator.lineto(.7f,ax,ay,0,3);
      activator.lineto(.8f,ax,ay,0,0);
      activator.lineto(2,0,0,0,3);
    }

    //cute small motions of the dot
    amt=5;
    wiggle = speed*millis()*.0005f;

    timer.update(current());
    x2 = x1+(amt*.5f)*cos(timer.y+wiggle);
    y2 = y1+(amt*.4f)*timer.y;

    //activator movements
    activator.update(current());
    x1 = x2 + activator.x; y1 = y2 + activator.y;

    // timer.z fades the dot in and out, and timer.y sets its vertical offset.
    tint(clr,255*alpha*timer.z);
    image(img,x1,y1,12,12);
  }

  public cdot(float _x, float _y) {
    x=_x; y=_y; speed=random(1,2);
    this.clr = color(random(5,155),random(205,255),random(55,255));
    timer = new triple(0,3*speed);
    timer.moveto(0,0,0,1);
    timer.lineto(speed,0,-1,0,2);
    timer.lineto(1.5f*speed,0,1,0,5);
    timer.lineto(2.5f*speed,0,0,1,1);
    timer.lineto(3*speed,0,0,1,0);
    timer.repeat=true;

    activator = new triple(0,1);
    activator.moveto(0,0,0,0);
  }

}




class bltr {
  float x,y,sc;
  int clr1, clr2;
  char ltr;
  float[] xpts1,ypts1,xpts2,ypts2;
  int npts1,npts2;
  boolean plain; //draw flat letters instead of 3-d ones

public void addCurve(int a, int rad, int b, int list){
  float p,t;
  int n=0;
  float[] xarr,yarr;

  if (list==1){
    n=npts1; xarr = xpts1; yarr = ypts1;
  } else {
    n=npts2; xarr = xpts2; yarr = ypts2;
  }

  float dx,dy;
  dx=x; dy=y;
  if (n>0) {dx = xarr[n-1]; dy = yarr[n-1];}

  // a = 0 - right, 1 - down, 2- left, 3 - up
  // center of drawing depends on a
  if (a==0){
    p = 0; dx-=sc*rad;
  } else if (a==1){
    p = PI/2;  dy-=sc*rad;
  } else if (a==2){
    p = PI;  dx+=sc*rad;
  } else {
    p = 3*PI/2;  dy+=sc*rad;
  }

  if (b==1){
    // Step .3/rad radians keeps arc points about sc*.3 = 5.1 px apart whatever the radius. The
    // exact end point is appended after the loop so the next segment starts on the corner.
    for (t=p; t<p+PI/2; t+=.3f/rad){
      //draw from p to p + PI/2
      xarr[n] = dx+sc*rad*cos(t);
      yarr[n] = dy+sc*rad*sin(t);
      n++;
    }
    xarr[n] = dx+sc*rad*cos(p+PI/2);
    yarr[n] = dy+sc*rad*sin(p+PI/2);
    n++;
  } else {
    for (t=p; t>p-PI/2; t-=.3f/rad){
      //draw from p to p - PI/2
      xarr[n] = dx+sc*rad*cos(t);
      yarr[n] = dy+sc*rad*sin(t);
      n++;
    }
    xarr[n] = dx+sc*rad*cos(p-PI/2);
    yarr[n] = dy+sc*rad*sin(p-PI/2);
    n++;
  }

  if (list==1){
    npts1=n;
  } else {
    npts2=n;
  }
}

public void addLine(int dx, int dy, int list){
  float sc2, t, px, py;
  int n;
  float[] xarr, yarr;

  if (list==1){
    n=npts1; xarr = xpts1; yarr = ypts1;
  } else {
    n=npts2; xarr = xpts2; yarr = ypts2;
  }

  sc2 = sc*sqrt(dx*dx+dy*dy);
  px=x; py=y;
  if (n>0) {px = xarr[n-1]; py = yarr[n-1];}

  // sc2 is the segment length in pixels, so points fall every 3 px. addLine(0,-11,1) gives 187 px
  // and about 63 points.
  for (t=0; t<1; t+=3/sc2){
    xarr[n] = px+sc*dx*t;
    yarr[n] = py+sc*dy*t;
    n++;
  }
  xarr[n] = px+sc*(dx);
  yarr[n] = py+sc*(dy);
  n++;

  if (list==1){
    npts1=n;
  } else {
    npts2=n;
  }
}
//-------------------------------------

  public void draw(float alpha, float mx, float my) {
    int i;

    if (plain) {
      //draw the flat letter
      noSmooth();
      fill(clr2,255*alpha);
      noStroke();

      // Pushed 1 unit back in depth.
      pushMatrix(); translate(0,0,-1);
      beginShape();
      for (i=0; i<npts1; i++){
	float xpos = xpts1[i];
	float ypos = ypts1[i];
	vertex(xpos,ypos,0f);
      }
      endShape();
      beginShape();
      for (i=0; i<npts2; i++){
	float xpos = xpts2[i];
	float ypos = ypts2[i];
	vertex(xpos,ypos,0f);
      }
      endShape();
      popMatrix();

    } else {
      //draw the cool smooth edge
      smooth();
      stroke(clr1,255*alpha);
      noFill();

      // Mirrors the mouse about the window center, damped to 0.7 horizontally and amplified 3x
      // vertically.
      float newx = gx/2 - .7f*(mx-gx/2);
      float newy = gy/2 - 3*(my-gy/2);

      //draw outline and inline letters
      float q = atan2(newy-gy*.5f,newx-gx*.5f);
      float d = dist(newx,newy,gx*.5f,gy*.5f);
      float l = dist(0,0,gx*.5f,gy*.5f);
      //determine how much the character
      //moves out of the plane depending on distance from center

      float r=1-d/l;
      if (r<0) r=0;
      if (r>1) r=1;
      // Depth grows with the 11th power of closeness, so it stays near 50 until the mirrored mouse
      // is close to center. For example r=0.5 gives about 79, while r=1 gives 60050.
      r = 50+ 60000f*(float)(r*r*r*r*r*r*r*r*r*r*r);

      pushMatrix(); translate(gx/2,gy/2,r);
      rotateZ(q);

      beginShape();
      for (i=0; i<npts1; i++){
	float xpos = xpts1[i];
	float ypos = ypts1[i];

	//compute angle and dist of point
	float deg = dist(xpos,ypos,gx/2,gy/2);
	float ang = atan2(ypos-gy/2,xpos-gx/2);

	// Points are rotated by -q about the window center to cancel the rotateZ(q) applied above.
	float posx = deg*cos(ang-q);
	float posy = deg*sin(ang-q);
	float posz = -r;

	//check for the flip
	if (posx<0 && d*cos(q)<gx/2 || posx>0 && d*cos(q)>gx/2){
	  //we go around the circle of r
	  float angle = PI-posx/r;
	  posx = r*sin(angle);
	  posz = r*cos(angle);
	}

	vertex(posx,posy,posz);
      }
      endShape();

      beginShape();
      for (i=0; i<npts2; i++){
	float xpos = xpts2[i];
	float ypos = ypts2[i];

	//compute angle and dist of point
	float deg = dist(xpos,ypos,gx/2,gy/2);
	float ang = atan2(ypos-gy/2,xpos-gx/2);

	float posx = deg*cos(ang-q);
	float posy = deg*sin(ang-q);
	float posz = -r;

	//check for the flip
	if (posx<0 && d*cos(q)<gx/2 || posx>0 && d*cos(q)>gx/2){
	  //we go around the circle of r
	  float angle = PI-posx/r;
	  posx = r*sin(angle);
	  posz = r*cos(angle);
	}

	vertex(posx,posy,posz);
      }
      endShape();
      popMatrix();
    }
  }

  public bltr(char _ltr, float _x, float _y, boolean _plain) {
    ltr=_ltr;
    x=_x; y=_y;
    plain=_plain;

    clr2 = color(164,176,162);
    clr1 = color(255,250,240);
    sc = 17;

    xpts1 = new float[400];
    ypts1 = new float[400];
    npts1 =0;
    xpts2 = new float[400];
    ypts2 = new float[400];
    npts2 =0;

    // Point 0 is always seeded, so list 1 always chains from an existing point. The total points
    // per list must stay under 400, because nothing checks the bound.
    xpts1[0]=x; ypts1[0]=y; npts1++;

    // Letters other than b, e, n and d keep the single seed point. 'n' never fills list 2, so
    // npts2 stays 0.
    if (!plain) {
      if (ltr=='b'){
	//"b"
	addLine(0,-11,1);
	addLine(2,0,1); addLine(0,3,1); addLine(3,0,1);
	addCurve(3,2,1,1);
	addLine(0,4,1);  addCurve(0,2,1,1);
	addLine(-5,0,1);

	xpts2[0]=x+sc*2;  ypts2[0]=y-sc*2; npts2++;
	addLine(0,-4,2); addLine(2,0,2); addCurve(3,1,1,2);
	addLine(0,2,2); addCurve(0,1,1,2);
	addLine(-2,0,2);

      } else if (ltr=='e'){
	//"e"
	xpts1[0]=x; ypts1[0]=y-sc*2;
	addLine(0,-4,1); addCurve(2,2,1,1); addLine(3,0,1);
	addCurve(3,2,1,1); addLine(0,3,1); addLine(-5,0,1);
	addCurve(2,1,-1,1); addLine(4,0,1);
	addCurve(0,2,1,1); addLine(-3,0,1); addCurve(1,2,1,1);

	xpts2[0]=x+sc*2; ypts2[0]=y-sc*5; npts2++;
	addCurve(2,1,1,2); addLine(1,0,2);
	addCurve(3,1,1,2); addLine(-3,0,2);

      } else if (ltr=='n'){
	//"n"
	addLine(0,-8,1); addLine(5,0,1); addCurve(3,2,1,1);
	addLine(0,6,1); addLine(-2,0,1); addLine(0,-5,1);
	addCurve(0,1,-1,1); addLine(-2,0,1);
	addLine(0,6,1); addLine(-2,0,1);

      } else if (ltr=='d'){
	//"d"
	xpts1[0]=x; ypts1[0]=y-sc*2;
	addLine(0,-4,1);
	addCurve(2,2,1,1);  addLine(3,0,1);

	addLine(0,-3,1); addLine(2,0,1);
	addLine(0,11,1); addLine(-5,0,1);
	addCurve(1,2,1,1);

	xpts2[0]=x+sc*2; ypts2[0]=y-sc*3; npts2++;
	addLine(0,-2,2); addCurve(2,1,1,2); addLine(2,0,2);
	addLine(0,4,2); addLine(-2,0,2); addCurve(1,1,1,2);
      }
    } else {
      if (ltr=='b'){
	//"b"
	addLine(0,-11,1); addLine(2,0,1); addLine(0,11,1); addLine(-2,0,1);

	xpts2[0]=x+sc*2;  ypts2[0]=y-sc*8; npts2++;
	addLine(3,0,2); addCurve(3,2,1,2);
	addLine(0,4,2);  addCurve(0,2,1,2);
	addLine(-3,0,2);

	addLine(0,-2,2); addLine(2,0,2);
	addCurve(1,1,-1,2); addLine(0,-2,2);
	addCurve(0,1,-1,2); addLine(-2,0,2); addLine(0,-2,2);

      } else if (ltr=='e'){
	//"e"
	xpts1[0]=x; ypts1[0]=y-sc*2;
	addLine(0,-4,1); addCurve(2,2,1,1); addLine(3,0,1);
	addCurve(3,2,1,1); addLine(0,1,1); addLine(-2,0,1);
	addCurve(0,1,-1,1); addLine(-1,0,1);
	addCurve(3,1,-1,1); addLine(0,2,1);
	addCurve(2,1,-1,1); addLine(4,0,1);
	addCurve(0,2,1,1); addLine(-3,0,1); addCurve(1,2,1,1);

	xpts2[0]=x+sc*2; ypts2[0]=y-sc*3; npts2++;
	addLine(0,-2,2); addLine(5,0,2); addLine(0,2,2);
	addLine(-5,0,2);

      } else if (ltr=='n'){
	//"n"
	addLine(0,-8,1); addLine(5,0,1); addCurve(3,2,1,1);
	addLine(0,6,1); addLine(-2,0,1); addLine(0,-5,1);
	addCurve(0,1,-1,1); addLine(-2,0,1);
	addLine(0,6,1); addLine(-2,0,1);

      } else if (ltr=='d'){
	//"d"
	xpts1[0]=x; ypts1[0]=y-sc*2;
	addLine(0,-4,1); addCurve(2,2,1,1);
	addLine(3,0,1); addLine(0,2,1); addLine(-2,0,1);
	addCurve(3,1,-1,1);
	addLine(0,2,1); addCurve(2,1,-1,1);
	addLine(2,0,1); addLine(0,2,1); addLine(-3,0,1);
	addCurve(1,2,1,1);

	xpts2[0]=x+sc*5; ypts2[0]=y; npts2++;
	addLine(0,-11,2); addLine(2,0,2); addLine(0,11,2);
	addLine(-2,0,2);
      }
    }
  }
}

class cloud {
  float r,xrot,zrot;  int clr;

  public void draw(float alpha) {
    pushMatrix();
    // Rotating then translating by r puts the cloud on a sphere of radius r around the origin.
    rotateZ(zrot); rotateX(xrot);  translate(0,0,r);
    fill(clr,255*alpha);
    noStroke(); ellipseMode(3);
    ellipse(0,0,100,100);
    ellipse(50,0,50,50);
    ellipse(-50,-10,60,60);
    popMatrix();

  }

  public cloud(float _xrot, float _zrot, float _r, int c){
    xrot = _xrot; zrot = _zrot; r=_r;
    // The blend factor stays at or below .5, so each cloud is at least half white.
    clr=lerpColor(color(255),c,random(0,.5f));
  }

}



}//end of class
