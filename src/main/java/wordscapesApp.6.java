import processing.core.PApplet;
import processing.core.PImage;

public class wordscapesApp extends PApplet {
	static int gx = 850;
	static int gy = 300;

abstract class scape {
	char letter;
	String word;
	int bgclr;
	public void draw(float a) { }
	public void keyPress(char key) { }
	public void mousePress(int mx, int my) { }
	public void reset() {}
}

abstract class key {
	float x, y, z, t;
	int type,keytype;
}


class sX extends scape {
	PImage ximg;
	xdot[] dots;
	int numDots;
	particle p;
	int clr;
	private final void init() {
		numDots = 0;
	}
	public sX() {
		init();
		word="xenophobia";
		letter='x';
		bgclr = color(50,50,50);
		p=new particle(0.7F, 0.75F, gx/2,gy/2,0.0F);
		ximg = loadImage("xenophobia.png");
		dots = new xdot[790];
		loadPixels();
		// Sampling is every 9 px across and 7 down. Non-black samples past 790 are dropped.
		for (int x=0;x<ximg.width;x+=9) {
			for (int y=0;y<ximg.height;y+=7) {
				if (ximg.pixels[x+y*ximg.width] != color(0)) {
					if (numDots<dots.length) {
						dots[numDots] = new xdot(x,y);
						numDots++;
					}
				}
			}
		}
		updatePixels();
		clr = color(230, 10, 0);
	}

	public void keyPress(char key) {
		println("scapeX keyPressed: "+key);
	}
	
	public void mousePress(int mx, int my) {
		println("scapeX mousePressed: "+mx+", "+my);
	}
		
	public void draw(float alpha) {
		p.iterate(0.05F*(mouseX - p.x), 0.05F*(mouseY - p.y), 0.0F);
		ellipseMode(CENTER);
		noSmooth();
		fill(bgclr,alpha*255);
		noStroke();
		rect(0,0,gx,gy);
		noStroke();
		for (int d=0;d<numDots;d++) {
			dots[d].draw(alpha,p.x,p.y);
		}

		noSmooth();
		noStroke();
		fill(clr,255*alpha);
		// The unsmoothed fill is outlined by a smoothed stroke to soften its edge.
		ellipse(p.x,p.y,12,9);
		smooth();
		noFill();
		stroke(clr,255*alpha);
		ellipse(p.x,p.y,12,9);
	}
}


class sW extends scape {
	wltr[] ltrs;
	public void keyPress(char key) {
		println("scapeW keyPressed: "+key);
	}
	
	public void mousePress(int mx, int my) {
		println("scapeW mousePressed: "+mx+", "+my);
	}
	
	public void draw(float alpha) {
		noSmooth();
		noStroke();
		fill(bgclr, alpha*255);
		rect(0,0,gx,gy);
		for (int l=0;l<5;l++) {
			ltrs[l].draw(alpha);
		}
	}

	public sW() {
		word = "worry";
	  letter='w';
	  ltrs = new wltr[5];
	  float x=130;
	  float dx=150;
	  // The letters land at x=130, 295, 445, 595 and 745, with an extra 15 after 'w'.
	  ltrs[0] = new wltr('w',x,gy/2); x+=dx+15;
	  ltrs[1] = new wltr('o',x,gy/2); x+=dx;
	  ltrs[2] = new wltr('r',x,gy/2); x+=dx;
	  ltrs[3] = new wltr('r',x,gy/2); x+=dx;
	  ltrs[4] = new wltr('y',x,gy/2);
	  bgclr = color(79,93,57);
	}
	
}

class sV extends scape {
	PImage vimg;
	vstrip[] strips;
	int nstrips;
	private final void init() {
		nstrips=0;
	}
	public sV() {
		init();
  word = "vanish";
  letter='v';
  bgclr = color(216,216,208);
  int vclr = color(107,101,87);
  vimg = loadImage("vanish2.png");
  int stripWidth=50;
  strips = new vstrip[gx/stripWidth];
  loadPixels();
  // vimg must be a multiple of 50 wide, no wider than gx (at most 17 strips), and no taller than
  // gy.
  for (int x=0;x<vimg.width;x+=stripWidth) {
    PImage strip = createImage(stripWidth,gy,ARGB);
    for (int y=0;y<vimg.height;y++) {
      for (int xx=0;xx<strip.width;xx++) {
        int clr = vimg.pixels[x+xx+y*vimg.width];
        // The source red becomes the opacity. It is full at a strip's centre column and 90% at its
        // edge, e.g. xx=0 gives 1-0.2*0.5=0.9.
        int nclr = color(77,61,57,red(clr) * (1-0.2F*abs((float)(xx)/strip.width - 0.5F)));
        strip.pixels[xx+y*strip.width] = nclr;
      }
    }
    strips[nstrips] = new vstrip(x,stripWidth,strip);
    nstrips++;
  }
  updatePixels();
	}

	public void keyPress(char key) {
		println("scapeV keyPressed: "+key);
	}
	
	public void mousePress(int mx, int my) {
		println("scapeV mousePressed: "+mx+", "+my);
	}
	
	public void draw(float alpha) {
		noSmooth();
		background(bgclr, alpha*255);
		noStroke();
		for (int s=0;s<nstrips;s++) {
			strips[s].draw(alpha, mouseX, mouseY,current());
		}
	}

}



class sY extends scape {
	yletter[] ltrs;
	triple path;
	particle p;
	float lastmovetime;
	int fgclr;
	
	public void reset() {
	  path = new triple (current(), current()+6000.0F);
	  // MAXKEYS must be set before keys is sized from it. Each mouse move appends two keys.
	  path.MAXKEYS = 10000;
	  path.keys = new key[path.MAXKEYS];
	  path.moveto(0.0F,gx/2,gy * 0.2F,1);
	  lastmovetime = current();
		for (int l=0;l<6;l++) {
			ltrs[l].reset();
		}
	}


	private final void init() {
		ltrs = new yletter[6];
		lastmovetime = 0.0F;
		fgclr = color(254,250,10);
	}
	public sY() {
		init();
  word = "yikes";
  letter='y';
  float dx=12;
  float x=0;
  float y=188;
  float size=6;
  p=new particle(0.6F, 0.75F, gx/2,gy/2,0.0F);
  // The letters land at x=0, 72, 117, 183, 243 and 303.
  ltrs[0] = new yletter(0,'y',x,y,size); x+=size*dx; dx=7.5F;
  ltrs[1] = new yletter(1,'i',x,y,size); x+=size*dx; dx=11;
  ltrs[2] = new yletter(2,'k',x,y,size); x+=size*dx; dx=10;
  ltrs[3] = new yletter(3,'e',x,y,size); x+=size*dx; dx=10;
  ltrs[4] = new yletter(4,'s',x,y,size); x+=size*dx; dx=10;
  ltrs[5] = new yletter(5,'!',x,y,size);

  bgclr = color(45,45,30);
  
  path = new triple (current(), current()+6000.0F);
  path.MAXKEYS = 10000;
  path.keys = new key[path.MAXKEYS];
  path.moveto(0.0F,gx/2,gy * 0.2F,1);
  lastmovetime = 0.0F;
  }
  
	public void keyPress(char key) {
		println("scapeY keyPressed: "+key);
	}
	
	public void mousePress(int mx, int my) {
		println("scapeY mousePressed: "+mx+", "+my);
	}
  
	public void draw(float alpha) {
		p.iterate(0.1F*(mouseX - p.x), 0.1F*(mouseY - p.y), 0.0F);
		
		path.update(current());
		
		float t=current();
		// A new move starts only when the particle has caught the mouse (within 20 px), the path
		// head is more than 10 px from it, and the previous curve has ended. The mouse must also
		// have left (0,0), where it sits before it first moves.
		if (dist(p.x,p.y,mouseX,mouseY) < 20.0 && 
		 	  dist(path.x,path.y,p.x,p.y)>10.0 && t>lastmovetime && !(mouseX==0 && mouseY==0)) {
			path.lineto(t-path.in,path.x,path.y,path.z,0);
			// When the move fires, the path holds its current point until now, then curves to the
			// mouse over the next 1.2 time units. The curve's x is pulled 20% toward the centre,
			// and its z runs 0 to 1 down the screen.
			path.curveto(t-path.in+1.2F,path.x,path.y,path.z,0.8F*(mouseX-gx/2)+gx/2,mouseY,(float)mouseY/gy,0.8F*(mouseX-gx/2)+gx/2,mouseY,(float)mouseY/gy,0);
		 	lastmovetime=t+1.2F;
		}

		noStroke();

  background(bgclr, alpha * 255);
	noSmooth();
	noStroke();
	if (alpha==1.0) {
		fill(fgclr,255);
	} else {
		fill(lerpColor(bgclr,fgclr,alpha));
	}
	for (int l=0;l<6;l++) {
		// Each letter samples the path 0.25 later than the one before, so the letters trail one
		// another. This leaves the path at its last sample, which is why the frame calls update
		// again before the move check.
		path.update(current()-l*0.25F);
		ltrs[l].update(path.x,path.y,path.z,current());
		ltrs[l].draw(alpha);
	}
	smooth();
	noFill();
	if (alpha==1.0) {
		stroke(fgclr,255);
	} else {
		stroke(lerpColor(bgclr,fgclr,alpha));
	}
	for (int l=0;l<6;l++) {
		ltrs[l].draw(alpha);
	}

	}

}

class sZ extends scape {
	PImage zimg;
	zig[][] zigs;
	int nzigs;
	particle p;
	triple path;
	float lastmovetime;
  
	private final void init() {
		zigs = new zig[86][30];
		nzigs=0;
		lastmovetime=0.0F;
	}
	public sZ() {
		init();
	  word = "zigzag";
	  letter='z';
	  bgclr = color(255);
	  p = new particle(0.7F, 0.75F, gx/2,gy/2,0.0F);
	  zimg = loadImage("zigzag.png");
	  loadPixels();
	  for (int x=0;x<86;x++) {
	    for (int y=0;y<30;y++) {
	      // Each cell samples the image at its top-left pixel, so zimg must be at least 851x291.
	      // The -10 starts the first column off screen.
	      zigs[x][y] = new zig(x*10-10,y*10,10,y%2,y,x, zimg.pixels[x*10 + y*10 * zimg.width]);
	    }
	  }
	  updatePixels();
	
	  // The path is a closed 3.2-long loop with pauses at 1.6 and 3.2. reset rebuilds it from the
	  // current time.
	  path = new triple(current(),current()+3.2F);
	  path.moveto(0.0F,-20,-20,0);
	  path.lineto(0.4F,20,-20,0,3);
	  path.lineto(0.8F,-20,20,0,3);
	  path.lineto(1.2F,20,20,0,3);
	  path.lineto(1.6F,20,20,0,0);
	  path.lineto(2.0F,-20,20,0,3);
	  path.lineto(2.4F,20,-20,0,3);
	  path.lineto(2.8F,-20,-20,0,3);
	  path.lineto(3.2F,-20,-20,0,0);
	  path.repeat = true;
	  lastmovetime = current();
	}

	public void keyPress(char key) {
		println("scapeZ keyPressed: "+key);
	}
	
	public void mousePress(int mx, int my) {
		println("scapeZ mousePressed: "+mx+", "+my);
	}
	
	public void reset() {
		path = new triple(current(),current()+3.2F);
		path.moveto(0.0F,-20,-20,0);
		path.lineto(0.4F,20,-20,0,3);
		path.lineto(0.8F,-20,20,0,3);
		path.lineto(1.2F,20,20,0,3);
		path.lineto(1.6F,20,20,0,0);
		path.lineto(2.0F,-20,20,0,3);
		path.lineto(2.4F,20,-20,0,3);
		path.lineto(2.8F,-20,-20,0,3);
		path.lineto(3.2F,-20,-20,0,0);
		path.repeat = true;
	}
	
	public void drawzig(int x) {
			beginShape();
			int lasty=0;
			for (int y=0;y<gy+10;y+=28) {
				vertex(x,y);
				vertex(x+10,y+14);
				lasty = y;
			}
			for (int y=lasty;y>=0;y-=28) {
				vertex(x+20,y+14);
				vertex(x+10,y);
			}
			endShape();
	}
	
	public void draw(float alpha) {
		noSmooth();
		fill(bgclr, alpha*255);
		noStroke();
		rect(0,0,gx,gy);

  p.iterate(0.05F*(mouseX - p.x), 0.05F*(mouseY - p.y), 0.0F);

  path.update(current());

  for (int x=0;x<86;x++) {
    for (int y=0;y<30;y++) {
      // sample the image shifted against the particle position
      int zx=parseInt(x+0.3F*(0*path.x+0-p.x+gx/2)*0.1F);
      int zy=parseInt(y+0.45F*(0*path.y+0-p.y+gy/2)*0.1F);
      int cclr;
      // Cells shifted off the 86x30 grid read as white, matching the background.
      if (zx>=0 && zx<86 && zy>=0 && zy<30) {
        cclr = zimg.pixels[zx*10 + zy*10 *zimg.width];
      }
      else {
        cclr = color(255);
      }
      zigs[x][y].update(cclr);
      zigs[x][y].draw(alpha);
    }
  }
  
	}
}
}
