import processing.core.PApplet;

public class wordscapesApp extends PApplet {


    // display variables
    static int gx = 850;
    static int gy = 300;
    scape[] scapes;
    static int MODE_MENU = 0;
    int mode;
    iffont iff;
    triple yrot;
    float yrotOffset;
    
    class scapebtn {
	float y, z, rot, tilt;
	char letter;
	int index;
	boolean selected;
	float rad, curWidth;
	
	private final void this_() {
	    selected = false;
	    rad = 400;
	    curWidth = 0.0f;
	}
	
	public scapebtn(char l) {
	    this_();
	    letter = l;
	    // Expects a lowercase letter: 'a' gives index 0 and 'z' gives 25, which also indexes
	    // scapes. Example: 'c' gives index 2 and rot = 2*PI*2/26, about 0.48.
	    index = parseInt(letter - 97);
	    rot = 2 * PI * index / 26.0f;
	    y = gy/2 + 5;
	    z = random(-30.0f, 20.0f);
	    tilt = random(-.15f * PI, .15f * PI); 
	}
	
	public boolean checkMouse() {
	    pushMatrix();
	    // This transform chain must match draw() step for step, or the hit box will drift away
	    // from the drawn letter.
	    translate(gx/2,0,-rad + 150);
	    rotateZ(tilt);
	    rotateY(rot + yrot.y + yrotOffset);
	    translate(0, 0, rad + z);
	    // Undo the ring rotation so the box faces the viewer wherever the button sits on the ring.
	    rotateY(-rot - yrot.y - yrotOffset);
	    rotateZ(-tilt);
	    
	    float mx1 = screenX(-40, -30 + y, 0);
	    float my1 = screenY(-40, -30 + y, 0);
	    float mx2 = screenX(52, -30 + y + 35, 0);
	    float my2 = screenY(52, -30 + y + 35, 0);
	    // Keeps the on-screen width of the hit box.
	    curWidth = mx2 - mx1;
	    if ((mouseX >= mx1) && (mouseX <= mx2) &&
		(mouseY >= my1) && (mouseY <= my2))
		selected = true;
	    else
		selected = false;
	    popMatrix();
	    return selected;
	}
	
	public boolean mousePress() {
	    // Only acts in menu mode and only when this letter has a scape.
	    if (selected && scapes[index] != null && mode == MODE_MENU) {
		gotoScape(index);
		return true;
	    }
	    return false;
	}
	
	public void draw(float a) {
	    pushMatrix();   
	    translate(gx/2,0,-rad + 150);
	    rotateZ(tilt);
	    rotateY(rot + yrot.y + yrotOffset);
	    translate(0, 0, rad + z);
	    rotateY(-rot - yrot.y - yrotOffset);
	    rotateZ(-tilt);
	    float fade;
	    float ang = (rot + yrot.y + yrotOffset) % (float)TWO_PI;
	    // dim buttons on the far side of the ring, fading in and out around it
	    if (ang > 2.1991148f && ang < 4.08407f) fade = 20;
	    else if (ang > PI/4 && ang <= 2.1991148f) fade = 255 - 235 * (ang - PI/4) / 1.4137167f;
	    else if (ang > 4.08407f && ang <= 5.4977875f) fade = 20 + 235 * (ang - 4.08407f) / 1.4137167f;
	    else fade = 255;
	    // Letters without a scape stay at a quarter of their brightness.
	    if (scapes[index] == null) fade *= .25f;
	    int colr;
	    if (selected && scapes[index] != null) colr = color(235, 200, 50, fade * a);
	    else colr = color(255, fade * a);

	    strokeWeight(1);
	    stroke(colr);
	    noFill();
	    float x1, y1, x2, y2;
	    x1 = -40;   y1 = -30 + y;
	    x2 = 52;   y2 = -30 + y + 35;
	    // The four tiny rects mark the corners of the same box that checkMouse tests.
	    rect(x1, y1, .1f, .1f);
	    rect(x1, y2, .1f, .1f);
	    rect(x2, y2, .1f, .1f);
	    rect(x2, y1, .1f, .1f);

	    // The letter is drawn twice, first filled with smoothing off, then outlined with smoothing
	    // on.
	    noSmooth();
	    noStroke();
	    fill(colr);
	    iff.fillString(""+letter, -3, y, CENTER);
	    smooth();
	    stroke(colr);
	    noFill();
	    iff.fillString(""+letter, -3, y, CENTER);
	    popMatrix();
	}
    }
    
    class triple {
	
	public final int
	    LINEAR =    0,
	    EASEIN =    1,
	    EASEOUT =   2,
	    EASEINOUT = 3,
	    EASEOUT2 =  4,
	    JUMP =      5,
	EASEIN2 =	  6,
	EASECOSINE =  7,
    SLOWFASTSLOW =  8;
	
	
	int MAXKEYS = 10;
	float in;
	float out;	  
	float now;	  
	public float x,y,z;	  /* position in animation */
	private int nkeys;
	private key[] keys;
	public boolean repeat = false;
	public boolean moving = true;
	public boolean paused = false;
	float pausetime;
	protected boolean valid = false;

	public void pause(float now) {
	    if (!paused) {
		pausetime = now;
		paused = true;
	    }
	}
	public void unpause() {
	    if (paused) {
		paused = false;
	    }
	}
	
	
	   public void restart(float i, float o) {
		in = i;
		out = o;
		if (nkeys > 0) {
			  // The current position becomes key 0 at time 0, and all later keys are dropped.
			  keys[0].x = x;
			  keys[0].y = y;
			  keys[0].z = z;
			  keys[0].t = 0.0f;
			  keys[0].type = keys[nkeys-1].type;
			  nkeys = 1;
		   } else
			  nkeys = 0;
		moving = true;
	}
		   
	/* this is where all the smoothing magic enters */

	public float calcdt(float t, int type) {
		// Maps a segment fraction in 0..1 to an eased fraction in 0..1.
		float dt = t;
		if (type == EASEIN)
			dt = 1-(dt-1)*(dt-1);
		else if (type == EASEIN2)
			dt = 1-(dt-1)*(dt-1)*(dt-1)*(dt-1);
		else if (type == EASEOUT)
			dt = dt*dt;
		else if (type == EASEOUT2)
			dt = dt*dt*dt*dt;
		else if (type == EASEINOUT) {
			// Example: 0.25 becomes 0.125. Exactly 0.5 is left unchanged.
			if (dt < 0.5f) dt = 2*dt*2*dt*0.5f;
			else if (dt > 0.5f) dt = 0.5f+(1-((2*(dt-0.5f)-1)*(2*(dt-0.5f)-1))) * 0.5f;
		}
		else if (type == EASECOSINE)
			dt = (1.0f-cos(dt*PI))*0.5f;
		else if (type == SLOWFASTSLOW) {
			// Piecewise linear: the first 20% of the time covers a third of the path. Example: 0.1
			// becomes 1/6.
			if (dt < 0.2f) {
				dt = 1.0f/3.0f * (dt/0.2f);
			} else if (dt < 0.8f) {
				dt = 1/3.0f + 1/3.0f * ((dt-0.2f)/0.6f);
			} else {
				dt = 2/3.0f + 1/3.0f * ((dt-0.8f)/0.2f);
			}
		}
		else if (type == JUMP)
			dt = 0;
		else if (type == LINEAR)
		   return dt;
		return dt;
	}
	   
	public float update(float now) {
		if (paused) {
			// this.now still holds the previous call's time, so the window shifts by the paused
			// span and the position holds.
			float pausedelta = now - this.now;
			in += pausedelta;
			out += pausedelta;
		}
		float dt;
		this.now = now;
		if (now >= in && now <= out) {
			float t=(now-in);
			int i;
			// Finds the first key whose time is not before t, so keys must be added in ascending
			// time order.
			for (i=0;i<nkeys && t > keys[i].t;++i);
			if (nkeys == 0) {
			    x=0; y=0; z=0;
			} else if (i>=nkeys) {
			    x=keys[nkeys-1].x;
			    y=keys[nkeys-1].y;
			    z=keys[nkeys-1].z;
			} else if (i==0) {
			    x=keys[i].x;
			    y=keys[i].y;
			    z=keys[i].z;
			}
			else if (keys[i].keytype == 1) {
			    { /* do an evaluation of the cubic p(i) */
				float p1x=keys[i-1].x;
				float p1y=keys[i-1].y;
				float p1z=keys[i-1].z;
				float p2x=((bkey)keys[i]).x1;
				float p2y=((bkey)keys[i]).y1;
				float p2z=((bkey)keys[i]).z1;
				float p3x=((bkey)keys[i]).x2;
				float p3y=((bkey)keys[i]).y2;
				float p3z=((bkey)keys[i]).z2;
				float p4x=keys[i].x;
				float p4y=keys[i].y;
				float p4z=keys[i].z;
				// Rescales t into the segment as 0..1. The two key times must differ.
				t=(t - keys[i-1].t)/(keys[i].t - keys[i-1].t);
				t=calcdt(t,keys[i].type);
				dt=1-t;
				x=dt*dt*dt*p1x+3*t*dt*dt*p2x+3*t*t*dt*p3x+t*t*t*p4x;
				y=dt*dt*dt*p1y+3*t*dt*dt*p2y+3*t*t*dt*p3y+t*t*t*p4y;
				z=dt*dt*dt*p1z+3*t*dt*dt*p2z+3*t*t*dt*p3z+t*t*t*p4z;
			    }
			} else {
			    { /*do an evaluation of the linear p(i) */
				float p1x=keys[i-1].x;
				float p1y=keys[i-1].y;
				float p1z=keys[i-1].z;
				float p2x=keys[i].x;
				float p2y=keys[i].y;
				float p2z=keys[i].z;
				t=(t - keys[i-1].t)/(keys[i].t - keys[i-1].t);
				t=calcdt(t,keys[i].type);
				x=p1x+t*(p2x-p1x);
				y=p1y+t*(p2y-p1y);
				z=p1z+t*(p2z-p1z);
			    }
			}
			moving = true;
			// Fraction of the window elapsed. Example: in=0, out=2, now=0.5 gives 0.25.
			return (float)(now - in)/(out-in);
		}
		else {
			if (repeat == true) {  
				// Restarts the window at now and keeps its length.
				out = now + (out - in);
				in = now;
				this.now = now;
				moving = true;
				return(0.0f);
			}
			else {  
				/* arbitrarily return last frame */
			   int i = 0;
			  if (nkeys > 0) {
				  x=keys[nkeys-1].x;
			  y = keys[nkeys-1].y;
			  z = keys[nkeys-1].z;
			  }

			moving = false;
			return(1.0f);
			}
		 }
	   }
	   
	   public void moveto(float keyt, float x, float y, 
					   float z) {
		  if (nkeys < MAXKEYS) {
			// With JUMP, calcdt returns 0, so the previous key's position holds until this key's
			// time passes.
			keys[nkeys] = new skey(x,y,z, keyt,JUMP);
			nkeys++;
		  }
	   }

	   public void lineto(float keyt, float x, float y, 
					   float z, int type) {
		  if (nkeys < MAXKEYS) {
			keys[nkeys] = new skey(x,y,z, keyt,type);
			nkeys++;
		  }
	   }

	   /** Same as lineto, but drops the oldest key once the list is full */
	   public void linetoadd(float keyt, float x, float y, 
					   float z, int type) {
		  if (nkeys < MAXKEYS) {
			keys[nkeys] = new skey(x,y,z, keyt,type);
			nkeys++;
		  } else if (nkeys == MAXKEYS) {
			int j;
			// Shifts out the oldest key. The key times are left as they are.
			for (j = 0; j < MAXKEYS - 1; j++) {
				keys[j] = keys[j+1];
			}
			keys[nkeys-1] = new skey(x,y,z, keyt,type);
		  }
	   }

	   public void curveto(
			   float keyt,
			   float x1, float y1, float z1, 
			   float x2, float y2, float z2, 
			   float x, float y, float z, 
			   int type) {
		  if (nkeys < MAXKEYS) {
			 keys[nkeys] = new bkey(x1,y1,z1,
			  x2,y2,z2,x,y,z,keyt,type);
			 nkeys++;
		  }
	   }
	   
	   public int getnkeys() {
	   
		return nkeys;
	   }
	   
	   private final void this_() {
	   MAXKEYS = 10;
	   repeat = false;
	   moving = true;
	   paused = false;
	   valid = false;
	   	}
	   
	   public triple(float i, float o) {
			super();
			this_();
			in = i;
			out = o;
			nkeys = 0;
			keys = new key[MAXKEYS];
			x = 0;
			y = 0;
			z = 0;		   
		   
			valid = true;
		}

	   /**
	    * Holds a fixed position with no keys and an empty window.
	    */
	   public triple(float ox, float oy, float oz) {
			super();
			this_();
			x = ox;
			y = oy;
			z = oz;		   
			in = 0;
			out = 0;
		}

	}   
    
    abstract class scape {
	String word;
	char letter;
	int bgclr;
	
	scape() {
	}
	public void keyPress(char key) {
	}
	public void mousePress(int x, int y) {
	}
	public void draw(float s) {
	}
	public void reset() {
	}
    
    }
    
    abstract class key {
	float x,y,z,t;
	int type;       /* EASEIN, EASEOUT, EASEINOUT, JUMP, LINEAR */
	int keytype;
    }
    
    class skey extends key {
	
	public skey() {
	    super();
	    this.keytype = 0;
	}
	
	public skey(float x, float y, float z, float t, int type) {
	    super();
	    this.x = x;
	    this.y = y;
	    this.z = z;
	    this.t = t;
	    this.type = type;
	    this.keytype = 0;
	}
	
    }
     
    class bkey extends key {
	public float x1,y1,z1;               /* bezier control point 1 */
	public float x2,y2,z2;               /* bezier control point 2 */
	
	bkey(float x1, float y1, float z1, float x2, float y2, float z2, 
		  float x, float y, float z, float t, int type) {
	    super();
	    this.x=x; this.y=y; this.z=z; this.t=t; this.type=type;
	    this.x1=x1; this.y1=y1; this.z1=z1;
	    this.x2=x2; this.y2=y2; this.z2=z2;
	    this.keytype=1;
	}
    }
    
    class ppt {
	public float x, y;
	
	public ppt(float x, float y) {
	    this.x = x;
	    this.y = y;
	}
    }
    
    class ppolygon {
	int maxpoints;
	int npoints;
	public float[] xpoints, ypoints;
	
	public void addPoint(float x, float y) {
	    // Points beyond maxpoints (100) are silently ignored.
	    if (npoints < maxpoints) {
		xpoints[npoints] = x;
		ypoints[npoints] = y;
		npoints++;
	    }
	}
	
	public void fillPolygon() {
	    beginShape();
	    for (int i = 0; i < npoints; i++)
		vertex(xpoints[i], ypoints[i]);
	    endShape(CLOSE);
	}
	
	private final void this_() {
	    maxpoints = 100;
	}

	public ppolygon() {
	    super();
	    this_();
	    npoints = 0;
	    xpoints = new float[maxpoints];
	    ypoints = new float[maxpoints];
	}
    }
}
