import processing.core.PApplet;

public class wordscapesApp extends PApplet
{

static int gx = 850; // screen size
triple yrot;

class lltr
{
float x, y, sc;
int clr1, clr2;
char ltr;
particle p;

public void draw(float alpha, float mx, float my)
{
  // near the pointer the particle is drawn towards it, otherwise it drifts back home
  float d = dist(mx,my,x,y);
  if (d < 200)
  {
    float pull = 1;
    if (d > 100)
    {
      // Between 100 and 200 pixels the pull falls linearly from 1 to 0, so d = 150 gives 0.5 and
      // the target sits midway between pointer and home.
      pull = (100-(d-100))/100f;
    }
    // Near the pointer the step is 0.05 of the gap, against 0.01 when drifting home, so letters
    // follow five times more eagerly than they return.
    p.iterate(0.05f*(mx*pull + x*(1-pull) - p.x), 0.05f*(my*pull + y*(1-pull) - p.y), 0);
  }
  else
  {
    p.iterate(0.01f*(x-p.x), 0.01f*(y-p.y), 0);
  }

  smooth();
  noFill();
  strokeWeight(1.5f);
  stroke(clr1,200*alpha);
  pushMatrix();
  translate(x,y);
  // Offsets are applied fully to the top vertices, partly to the middle ones and not at all to the
  // base, so the letter bends while its foot stays put.
  float dy = (p.y-y)*0.5f;
  float dx = (p.x-x)*0.3f;
  // Reset on every call, so the looser tightness set for 'a' never carries over to the next
  // letter.
  curveTightness(0);

  if (ltr == 'l')
  {
    beginShape();
    // Processing needs the first and last curveVertex repeated as control points, or the stroke
    // stops short of them.
    curveVertex(-1.5f*sc+dx,-10f*sc+dy);
    curveVertex(-1.5f*sc+dx,-10f*sc+dy);
    curveVertex(-2f*sc+dx*0.2f,-0.5f*sc+0.1f*dy);
    curveVertex(3.5f*sc,-0.2f*sc);
    curveVertex(3.5f*sc,-0.2f*sc);
    endShape();
  }

  else if (ltr == 'a')
  {
    curveTightness(-0.5f);
    beginShape();
    curveVertex(2f*sc+dx,-8.5f*sc+dy*0.7f);
    curveVertex(2f*sc+dx,-8.5f*sc+dy*0.7f);
    curveVertex(-5f*sc+dx*0.6f,-6f*sc+dy*0.5f);
    curveVertex(-3f*sc,0);
    curveVertex(3*sc+dx,-7f*sc+dy*0.5f);
    curveVertex(4*sc,0);
    curveVertex(4*sc,0);
    endShape();
  }

  else if (ltr == 'z')
  {
    beginShape();
    curveVertex(-4f*sc+dx,-8f*sc+dy*0.7f);
    curveVertex(-4f*sc+dx,-8f*sc+dy*0.7f);
    curveVertex(3.5f*sc+dx,-8f*sc+dy*0.7f);
    curveVertex(-4f*sc,-0.5f*sc);
    curveVertex(4.5f*sc,-0.5f*sc);
    curveVertex(4.5f*sc,-0.5f*sc);
    endShape();
  }

  else if (ltr == 'y')
  {
    beginShape();
    curveVertex(-4f*sc+dx,-9f*sc+dy*0.8f);
    curveVertex(-4f*sc+dx,-9f*sc+dy*0.8f);
    curveVertex(-3.5f*sc+dx*0.2f,-3f*sc+dy*0.1f);
    curveVertex(3.5f*sc+dx,-9f*sc+dy*0.7f);
    curveVertex(4*sc,-1f*sc);
    curveVertex(-3f*sc,0f*sc);
    curveVertex(-3f*sc,0f*sc);
    endShape();
  }

  popMatrix();
}

public lltr(char l, float x0, float y0)
{
  ltr = l;
  x = x0;
  y = y0;
  sc = 10;
  clr1 = color(160,190,220);
  clr2 = color(44,56,82);
  p = new particle(0.7f,0.8f,x,y,0);
}

}

class kletter
{
float x, y, yrot, sc, blasta;
char ltr;
triple timer, blaster;
int outline, front,sides;

float [] blastszs;

private void initColors()
{
  outline = color(20,90,156);
  front = color(255);
  sides = color(220,150,0);

  blastszs = new float[16];
}

/**
 * Here now scales opacity, unlike update, where now is a time.
 */
public void draw(float now)
{
  // A timer.x of 1 gives a quarter turn about X.
  float rot = PI/2f*timer.x;
  float bszx,bszy;

  bszx = blaster.y;
  bszy = blaster.y;
  float ba =  blaster.z;

  pushMatrix();
  fill(233,130,29,ba*255*now);
  noStroke();
  // The blast spreads out from the screen centre by 1.3 and sits at z -60, behind the letter. With
  // gx 850 and x 325 its x is 295 + 2*sc.
  translate((x-gx/2f)*1.3f + gx/2f+2*sc,y-sc*0.1f,-60);
  scale(bszx,bszy*0.8f,1);
  rotateZ(blasta);
  beginShape();
  // Seven points: even entries are short radii at steps of 2*PI/7, odd entries long radii half a
  // step later.
  for (int i = 0; i< 7; i++)
  {
    vertex(blastszs[i*2]*cos((i*2)*PI/7f),blastszs[i*2]*sin((i*2)*PI/7f),0);
    vertex(blastszs[i*2+1]*cos((i*2)*PI/7f+PI/7f),blastszs[i*2+1]*sin((i*2)*PI/7f+PI/7f),0);
  }
  endShape(CLOSE);
  popMatrix();


  if (ltr == 'k')
  {
    fill(front,now*255);
    noStroke();
    pushMatrix();
    translate(x,y,0);

    // Glyphs are 3*sc wide, so yrot turns the letter about its middle rather than its left edge.
    translate(sc*1.5f,0f,0f);
    rotateY(yrot);
    translate(-sc*1.5f,0f,0f);

    rotateX(rot);
    // The front face sits sc in front of the baseline axis, and the side strip runs back to it.
    translate(0,0,sc);
    beginShape();
    vertex(0,0);
    vertex(0,-2f*sc);
    vertex(sc,-2f*sc);
    vertex(sc,-1.18f*sc);
    vertex(1.92f*sc,-2f*sc);
    vertex(3*sc,-2f*sc);
    vertex(1.9f*sc,-1f*sc);
    vertex(3*sc,-0);
    vertex(1.92f*sc,-0);
    vertex(sc,-0.82f*sc);
    vertex(sc,-0);
    vertex(0,-0);
    endShape();

    fill(outline,now*255);
    noStroke();
    // The strip repeats the front outline in the same order at depths 0 and -sc; the two lists
    // must change together.
    beginShape(QUAD_STRIP);
    vertex(0,0,0);
    vertex(0,0,-sc);
    vertex(0,-2f*sc,0);
    vertex(0,-2f*sc,-sc);
    vertex(sc,-2f*sc,0);
    vertex(sc,-2f*sc,-sc);
    vertex(sc,-1.18f*sc,0);
    vertex(sc,-1.18f*sc,-sc);
    vertex(1.92f*sc,-2f*sc,0);
    vertex(1.92f*sc,-2f*sc,-sc);
    vertex(3*sc,-2f*sc,0);
    vertex(3*sc,-2f*sc,-sc);
    vertex(1.9f*sc,-1f*sc,0);
    vertex(1.9f*sc,-1f*sc,-sc);
    vertex(3*sc,-0*sc,0);
    vertex(3*sc,-0*sc,-sc);
    vertex(1.92f*sc,-0*sc,0);
    vertex(1.92f*sc,-0*sc,-sc);
    vertex(sc,-0.82f*sc,0);
    vertex(sc,-0.82f*sc,-sc);
    vertex(sc,-0*sc,0);
    vertex(sc,-0*sc,-sc);
    vertex(0,0,0);
    vertex(0,0,-sc);
    endShape();

    popMatrix();
  }

  else if (ltr == 't')
  {
    fill(front,now*255);
    noStroke();
    pushMatrix();
    translate(x,y,0);

    translate(sc*1.5f,0f,0f);
    rotateY(yrot);
    translate(-sc*1.5f,0f,0f);

    rotateX(rot);
    translate(0,0,sc);
    beginShape(); 
    vertex(sc,-0);
    vertex(sc,-1f*sc);
    vertex(0,-1f*sc);
    vertex(0,-2f*sc);
    vertex(3*sc,-2f*sc);
    vertex(3*sc,-1f*sc);
    vertex(2f*sc,-1f*sc);
    vertex(2f*sc,-0);
    vertex(sc,-0);
    endShape();

    fill(outline,now*255);
    noStroke();
    beginShape(QUAD_STRIP);
    vertex(sc,0,0);
    vertex(sc,0,-sc);
    vertex(sc,-1f*sc,0);
    vertex(sc,-1f*sc,-sc);
    vertex(0,-1f*sc,0);
    vertex(0,-1f*sc,-sc);
    vertex(0,-2f*sc,0);
    vertex(0,-2f*sc,-sc);
    vertex(3*sc,-2f*sc,0);
    vertex(3*sc,-2f*sc,-sc);
    vertex(3*sc,-1f*sc,0);
    vertex(3*sc,-1f*sc,-sc);
    vertex(2f*sc,-1f*sc,0);
    vertex(2f*sc,-1f*sc,-sc);
    vertex(2f*sc,-0*sc,0);
    vertex(2f*sc,-0*sc,-sc);
    vertex(sc,-0*sc,0);
    vertex(sc,-0*sc,-sc);
    endShape();

    popMatrix();
  }

  else if (ltr == 'l')
  {
    fill(front,now*255);
    noStroke();
    pushMatrix();
    translate(x,y,0);

    translate(sc*1.5f,0f,0f);
    rotateY(yrot);
    translate(-sc*1.5f,0f,0f);

    rotateX(rot);
    translate(0,0,sc);
    beginShape();
    vertex(0,0);
    vertex(0,-2f*sc);
    vertex(sc,-2f*sc);
    vertex(sc,-1f*sc);
    vertex(3*sc,-1f*sc);
    vertex(3*sc,-0);
    vertex(0,-0);
    endShape();

    fill(outline,now*255);
    noStroke();
    beginShape(QUAD_STRIP);
    vertex(0,0,0);
    vertex(0,0,-sc);
    vertex(0,-2f*sc,0);
    vertex(0,-2f*sc,-sc);
    vertex(sc,-2f*sc,0);
    vertex(sc,-2f*sc,-sc);
    vertex(sc,-1f*sc,0);
    vertex(sc,-1f*sc,-sc);
    vertex(3*sc,-1f*sc,0);
    vertex(3*sc,-1f*sc,-sc);
    vertex(3*sc,-0*sc,0);
    vertex(3*sc,-0*sc,-sc);
    vertex(0,-0*sc,0);
    vertex(0,-0*sc,-sc);
    endShape();


    popMatrix();
  }

  else if (ltr == 'u')
  {
    fill(front,now*255);
    noStroke();
    pushMatrix();
    translate(x,y,0);

    translate(sc*1.5f,0f,0f);
    rotateY(yrot);
    translate(-sc*1.5f,0f,0f);


    rotateX(rot);
    translate(0,0,sc);
    beginShape();
    vertex(0,0);
    vertex(0,-2f*sc);
    vertex(sc,-2f*sc);
    vertex(sc,-1f*sc);
    vertex(2f*sc,-1f*sc);
    vertex(2f*sc,-2f*sc);
    vertex(3*sc,-2f*sc);
    vertex(3*sc,-0);
    vertex(0,-0);
    endShape();

    fill(outline,now*255);
    noStroke();
    beginShape(QUAD_STRIP);
    vertex(0,0,0);
    vertex(0,0,-sc);
    vertex(0,-2f*sc,0);
    vertex(0,-2f*sc,-sc);
    vertex(sc,-2f*sc,0);
    vertex(sc,-2f*sc,-sc);
    vertex(sc,-1f*sc,0);
    vertex(sc,-1f*sc,-sc);
    vertex(2f*sc,-1f*sc,0);
    vertex(2f*sc,-1f*sc,-sc);
    vertex(2f*sc,-2f*sc,0);
    vertex(2f*sc,-2f*sc,-sc);
    vertex(3*sc,-2f*sc,0);
    vertex(3*sc,-2f*sc,-sc);
    vertex(3*sc,-0*sc,0);
    vertex(3*sc,-0*sc,-sc);
    vertex(0,-0*sc,0);
    vertex(0,-0*sc,-sc);
    endShape();


    popMatrix();
  }

    else if (ltr == 'z')
  {
    fill(front,now*255);
    noStroke();
    pushMatrix();
    translate(x,y,0);

    translate(sc*1.5f,0f,0f);
    rotateY(yrot);
    translate(-sc*1.5f,0f,0f);

    rotateX(rot);
    translate(0,0,sc);
    beginShape();
    vertex(0,0);
    vertex(sc,-1f*sc);
    vertex(0,-1f*sc);
    vertex(0,-2f*sc);
    vertex(3*sc,-2f*sc);
    vertex(2f*sc,-1f*sc);
    vertex(3*sc,-1f*sc);
    vertex(3*sc,-0);
    vertex(0,-0);
    endShape();

    fill(outline,now*255);
    noStroke();
    beginShape(QUAD_STRIP);
    vertex(0,0,0);
    vertex(0,0,-sc);
    vertex(sc,-1f*sc,0);
    vertex(sc,-1f*sc,-sc);
    vertex(0,-1f*sc,0);
    vertex(0,-1f*sc,-sc);
    vertex(0,-2f*sc,0);
    vertex(0,-2f*sc,-sc);
    vertex(3*sc,-2f*sc,0);
    vertex(3*sc,-2f*sc,-sc);
    vertex(2f*sc,-1f*sc,0);
    vertex(2f*sc,-1f*sc,-sc);
    vertex(3*sc,-1*sc,0);
    vertex(3*sc,-1*sc,-sc);
    vertex(3*sc,-0*sc,0);
    vertex(3*sc,-0*sc,-sc);
    vertex(0,-0*sc,0);
    vertex(0,-0*sc,-sc);
    endShape();


    popMatrix();
  }



}

public void update(float x1, float y1, float now)
{
  timer.update(now);
  blaster.update(now);
  // start the flip and blast when the pointer is over an idle letter
  if (timer.moving == false && abs(x1-(x+4*sc/2f)) < 4*sc/2f && abs(y1-(y-4*sc/2f)) < 4*sc/2f)
  {
    timer.restart(now, now+3.5f);
    timer.moveto(0,0,0,0);
    timer.curveto(1f,0.05f,0,0f,0.2f,0,0f,1,0.8f,1f,0);
    timer.lineto(2.7f,1f,1.1f,0.5f,0);
    timer.lineto(3.1f,-0.1f,1.3f,0,1);
    timer.curveto(3.5f,0.1f,0,0,0f,0,0f,0,0,0,0);

    blaster.restart(now,now+3.5f);
    blaster.moveto(0,0,0,0);
    blaster.lineto(0.9f,0,0f,0,0);
    blaster.lineto(1.1f,0,1,1,0);
    blaster.lineto(3.1f,0,1.5f,0,0);

    float size1 = 30;
    float size2 = 90;
    for (int i = 0; i< 8; i++)
    {
      // Short radii fall in 25..40, long ones in 75..110.
      blastszs[i*2] = size1+random(-5,10);
      blastszs[i*2+1] = size2+random(-15,20);
    }
    // Any angle beyond one point spacing would repeat an orientation already possible.
    blasta = random(0,2*PI/7f);
  }

}

public void reset()
{
  timer.restart(current(), current()+0.5f);
  timer.moveto(0,0,0,0);
  // Updated at once so the reset shows before the next draw.
  timer.update(current());
  blaster.restart(current(), current()+0.5f);
  blaster.moveto(0,0,0,0);
  blaster.update(current());
}

public kletter(char l, float x0, float y0, float s, float yr0)
{
  // Also allocates blastszs, which draw reads even before the first blast, when every radius is
  // zero.
  initColors();

  ltr = l;
  x = x0;
  y = y0;
  yrot = yr0;
  sc = s;

  timer = new triple(0,.5f);
  timer.moveto(0,0,0,0);
  blaster = new triple(0,.5f);
  blaster.moveto(0,0,0,0);
}

}

}
