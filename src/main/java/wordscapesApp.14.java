import processing.core.PApplet;
import processing.core.PImage;

/**
 * The wordscapesApp class is the main class of the sketch.
 */

public class wordscapesApp extends PApplet {

    /**
     * Both are even, so gx/2 and gy/2 in integer math are exactly 425 and 150.
     */
    static int gx = 850;
    static int gy = 300;

        /**
     * fltr objects represent single letters (f, a or r) that follow the mouse
     * by particle physics and are drawn standing on a wavy foot.
     */
    class fltr {
        float x;
        float y;

        particle p;

        int clr1, clr2;
        char ltr;

        /**
         * drawltr leaves noFill and the foot stroke set on return, so each pass sets its own fill
         * and stroke first. The fill pass comes before the stroke pass so the outline sits on top.
         */
        public void draw(float h, float mx, float my) {
            // The pull toward the mouse is one percent of the gap on each axis.
            p.iterate(0.01f*(mx-p.x), 0.01f*(my-p.y),0);

            //Draw the filled-in letters
            noSmooth();
            noStroke();
            fill(clr1, 200*h);
            drawltr(p.x,p.y,h);
            
            //Draw the stroke around the letters
            smooth();
            noFill();
            stroke(clr1, 200*h);
            drawltr(p.x,p.y,h);
        }
        
        public void drawltr(float drawx, float drawy, float h) {
            pushMatrix();
            // Letters grow with the square of their distance from the vertical center: drawy 250
            // gives 1+100*100*0.002 = 21, and drawy 150 gives 1.
            float sc = 1+(drawy-gy/2)*(drawy-gy/2)*0.002f;
            // Vertical travel is cut to 30 percent and the group is lifted by 1.5*sc. Drawy 250
            // lands at 150+30-31.5 = 148.5.
            translate(drawx, gy*0.5f + 0.3f*(drawy-gy/2) - 1.5f*sc);
            if (ltr == 'f') {
                //Scale the letter outline
                beginShape();
                vertex(-1.5f*sc, -2.0f*sc);
                vertex(1.5f*sc, -2.0f*sc);
                vertex(1.5f*sc, -1.0f*sc);
                vertex(-0.5f*sc,-1.0f*sc);
                vertex(-0.5f*sc, 0.0f*sc);
                vertex(1 * sc, 0.0f*sc);
                vertex(1 * sc, 1*sc);
                vertex(-0.5f*sc, 1*sc);
                vertex(-0.5f*sc, 2.0f*sc);
                vertex(-1.5f*sc, 2.0f*sc);
                endShape(CLOSE);
            }
            else if (ltr == 'a') {
                beginShape();
                vertex(0.0f*sc,-2.0f*sc);
                vertex(2.0f*sc,2.0f*sc);
                vertex(1*sc,2.0f*sc);
                vertex(0.5f*sc,1*sc);
                vertex(-0.5f*sc, 1*sc);
                vertex(-1.0f*sc,2.0f*sc);
                vertex(-2.0f*sc,2.0f*sc);
                endShape(CLOSE);
            }
            else if (ltr == 'r') {
                beginShape();
                vertex(-2.0f*sc, -2.0f*sc);
                vertex(0.0f*sc, -2.0f*sc);
                bezierVertex(2.3f*sc, -2.0f*sc, 1.8f*sc, 0.8f*sc, 0.9f*sc, 0.8f*sc);
                vertex(1.5f*sc,2.0f*sc);
                vertex(0.5f*sc,2.0f*sc);
                vertex(-0.1f*sc,0.8f*sc);
                vertex(-1.0f*sc,0.8f*sc);
                vertex(-1.0f*sc,2.0f*sc);
                vertex(-2.0f*sc,2.0f*sc);
                endShape(CLOSE);
            }
                
            //Draw filled-in foot
            noSmooth();
            noStroke();
            // Foot alpha falls with the fifth power of h: h 0.8 gives about 84, while the letter
            // at 200*h still has 160.
            fill(clr2, 255*h*h*h*h*h);
            beginShape();
            // curveVertex treats its first and last points only as control points, so the end
            // points are repeated to make the wave reach both edges. The top edge sinks by up to
            // 0.9*sc as h falls from 1 to 0, and each sine adds at most one unit whatever the
            // scale.
            vertex(-3.0f*sc, 2.1f*sc+0.9f*sc*(1.0f-h) + sin(0.7f+0.7f*current()));
            curveVertex(-3.0f*sc, 2.1f*sc+0.9f*sc*(1.0f-h) + sin(0.7f+0.7f*current()));	
            curveVertex(0.0f,    2.1f*sc+0.9f*sc*(1.0f-h) + sin(0.9f+1.4f*current()));	
            curveVertex(3*sc,     2.1f*sc+0.9f*sc*(1.0f-h) + sin(0.1f+0.96f*current()));	
            curveVertex(3*sc,     2.1f*sc+0.9f*sc*(1.0f-h) + sin(0.1f+0.96f*current()));
            vertex(3*sc, 3*sc);
            vertex(-3.0f*sc, 3*sc);
            // Without CLOSE the fill still covers the foot, but the stroke pass leaves the left
            // edge open.
            endShape();
            
            //Draw stroke around foot
            smooth();
            noFill();
            stroke(clr2, 255*h*h*h*h*h);
            beginShape();
            vertex(-3.0f*sc, 2.1f*sc+0.9f*sc*(1.0f-h) + sin(0.7f+0.7f*current()));
            curveVertex(-3.0f*sc, 2.1f*sc+0.9f*sc*(1.0f-h) + sin(0.7f+0.7f*current()));	
            curveVertex(0.0f,    2.1f*sc+0.9f*sc*(1.0f-h) + sin(0.9f+1.4f*current()));	
            curveVertex(3*sc,     2.1f*sc+0.9f*sc*(1.0f-h) + sin(0.1f+0.96f*current()));	
            curveVertex(3*sc,     2.1f*sc+0.9f*sc*(1.0f-h) + sin(0.1f+0.96f*current()));
            vertex(3*sc, 3*sc);
            vertex(-3.0f*sc, 3*sc);
            endShape();
                
            popMatrix();
        }
        
        public fltr(char ltr, float x, float y) {
            this.ltr = ltr;
            this.x = x;
            this.y = y;

            //Colors for the letter and its foot
            clr2 = color(40, 35, 90);
            clr1 = color(230, 225, 225);
            
            //Each letter has its own particle
            p = new particle(0.7f, 0.8f, this.x, this.y, 0.0f);
        }

    }


    /**
     * The hdot class draws a soft dot made of layered circles.  When the
     * mouse comes near, the dot is pushed away from the mouse position.
     */
    class hdot {
        //Location, speed, color, alpha, and push amount
        float x, y;
        float speed;
        int clr;
        float alph;
        float ramt;

        public void draw(float period, float mx, float my) {
            float xpos = x;
            float ypos = y;
            
            //Squared distance from dot center to mouse
            float dist = (x-mx)*(x-mx)+(y-my)*(y-my);
                        
            //If nearby, push the dot away from the mouse position
            if (dist < 10000) {

                //Angle from the dot to the mouse
                float ang = atan2((my-y), (mx-x));

                //Displacement away from the mouse
                xpos -= (ramt*(dist/10000))*sqrt(10000 - dist)*cos(ang);
                ypos -= (ramt*(dist/10000))*sqrt(10000 - dist)*sin(ang);
                
            }
            
            // At period 1 the alpha is about 6.4 of 255, so the overlapping circles build up
            // toward the center.
            fill(clr, 255*period*0.025f);
            //Draw circles with increasing size again and again
            for (int i = 7; i < 80; i+= 19) {
                ellipse(xpos, ypos, i, i);
            }
            
        }

        public hdot(float x, float y) {
            this.x = x;
            this.y = y;
            this.speed = random(1,10);
            //Generate colors between 30 and 45
            this.clr = color(30.0f+random(0,15), 30.0f+random(0,15), 30.0f+random(0,15));
            this.alph = 0.5f;
            this.ramt = random(0.6f, 1.0f);
        }
    }


         
    
    /**
     * The ishape class holds an image sprite that slides horizontally and
     * is scaled according to its timer.
     */
    class ishape {
        PImage img;
        float x,y;
        float ox;
        float w,h;
        int index;
        int ht;       

        //Timer for adding movement, scaling, etc.
        triple timer;

        public void reset() {
            timer.restart(current(), current()+0.5f);
            timer.moveto(0, 0.0f, 0.0f, 1.0f);
            timer.update(current());
        }

        /**
         * The timer's current x, y and z must be read before restart, so the new move starts where
         * the shape is now instead of jumping.
         */
        public void moveto(float time, float tx, float ty, float scx) {
            float nx,ny,nz;
            nx = timer.x;
            ny = timer.y;
            nz = timer.z;
            timer.restart(time, time+1.5f);
            timer.moveto(0, nx,ny,nz);
            timer.lineto(1, tx,ty,scx, 3);
        }

        public float getcurx() { return x + timer.x; }

        public void draw(float pd) {
            timer.update(current());
            pushMatrix();
            // Only timer.x moves the shape; y stays fixed.
            translate(x + timer.x, y);
            // The image is centered on the translated point and scaled by timer.z, so a 100-wide
            // image at z 2 spans -100 to 100.
            image(img, -0.5f*img.width*timer.z, -0.5f*img.height*timer.z, img.width*timer.z, img.height*timer.z);
            popMatrix();
        }

        public ishape(int i, PImage img, float x, float y) {
            this.img = img;
            this.index = i;
            this.x = x;
            this.y = y;
            this.w = this.img.width;
            this.h = this.img.height;
            // Shifted by half the image size so the given x, y is the top-left corner at scale 1
            // while draw centers on it.
            this.x += 0.5f * this.img.width;
            this.y += 0.5f * this.img.height;
            this.ox = this.x;
            
            timer = new triple(0.0f, 0.5f);
            timer.moveto(0, 0.0f, 0.0f, 1.0f); 
        }
        
    }


    /**
     * The pstroke class holds a list of points and draws moving arrows
     * along them.
     */
    class pstroke {
        //Maximum number of points, current number
        int MAXPTS, npts;

        //List of ppoint objects, each with coordinates and time.
        ppoint[] pts;

    	private final void init() {
    		MAXPTS = 400;
    		pts = new ppoint[MAXPTS];
    		npts = 0;
    	}

        public void addpoint(float x, float y, float time) {
            // Points past MAXPTS are dropped without notice.
            if (npts < MAXPTS) {
                pts[npts] = new ppoint(x,y, time);
                npts++;
            }
        }

        public void printout() {
            for (int i = 0; i < npts; i++) {
                print("mystroke.addpoint("+pts[i].xp+", "+pts[i].yp+", "+pts[i].time+"); \n");
            }
        }

        public void clear() {
            // All MAXPTS slots are replaced, not only the npts in use.
            for (int i = 0; i < MAXPTS; i++) {
                pts[i] = new ppoint();
            }
            npts = 0;
        }

        public void draw(float period, float mx, float my) {
            //Interpolation amount
            float interp;

            //Arrow draw points and angles
            float x,y,ang1,ang2;

            //Fractional part of the period, repeating three times per unit
            interp = period*3 - floor(period*3);
            
            // Each arrow needs pts[i+2] for its second angle, so fewer than three points draw
            // nothing and the last segment gets no arrow.
            for (int i = 0; i < npts-2; i++) {
                x = (1-interp)*pts[i].xp + interp*pts[i+1].xp;
                y = (1-interp)*pts[i].yp + interp*pts[i+1].yp;
                
                //Push arrows near the mouse away from it
                float dist = dist(mx,my,x,y);
                // The push falls off linearly: 25 at the point itself, 10 at a distance of 150,
                // and none from 250 on.
                if (dist < 250) {
                    float ang = atan2((my-y), (mx-x));
                    x += -0.1f*(250-dist)*cos(ang);
                    y += -0.1f*(250-dist)*sin(ang);
                }

                //Angles of the two segments starting at this point
                ang1 = atan2((pts[i+1].yp-pts[i].yp), (pts[i+1].xp - pts[i].xp));
                ang2 = atan2((pts[i+2].yp-pts[i+1].yp), (pts[i+2].xp-pts[i+1].xp));
                // Unwrap the angles so the blend below turns the short way: ang1 3.0 and ang2 -3.0
                // differ by 6.0, so ang1 becomes about -3.28 and the arrow turns through PI
                // instead of through zero.
                if (abs(ang1 - ang2) > PI) {
                    if (ang1 > ang2) ang1 -= 2*PI;
                    else ang2 -= 2*PI;
                }
                pushMatrix();
                // translate with a z value and rotateZ need a 3D renderer. A z of 100 lifts the
                // arrows toward the viewer.
                translate(x,y, 100);
                rotateZ(ang1*(1-interp) + ang2*interp);
                drawArrow();
                popMatrix();
            }
        }

        /**
         * The tip is at the origin pointing along +x, so the rotation aligns it with the segment
         * direction.
         */
        public void drawArrow() {
                    beginShape(32);
                    vertex(-6, 0.0f);
                    vertex(0.0f, 0.0f);
                    vertex(-3, 3);
                    vertex(0.0f, 0.0f);
                    vertex(-3, -3);
                    vertex(0.0f, 0.0f);
                    endShape();
        }

        public pstroke() {
            init();
            for (int i = 0; i < MAXPTS; i++) {
                pts[i] = new ppoint();
            }
        }
        
    }

    /**
     * The ppoint class holds information about x, y, and time for
     * points in arrow lines.
     */
    class ppoint {
        float xp,yp;
        float time;

        public ppoint(float x, float y, float time) {
            this.xp = x;
            this.yp = y;
            this.time = time;
        }

        public ppoint() {
            this.xp = 0;
            this.yp = 0;
            this.time = 0;
        }
    
    }


    /**
     * The eshape class draws an image tiled vertically three times.
     * The x coordinate of the shape isn't changing, but a particle moves
     * its y position, and the offset wraps around by the image's height.
     */
    class eshape {
        PImage img;
        particle p;
        int x, wi, ht;
        
        public void reset() {           
            // Puts the particle back at the position the constructor gave it.
            p.x = 0;
            p.y = -ht*0.5f;
        }

        public void draw() {

            //Velocity depends on mouse position from center
            float dist = abs(x - mouseX);
            // d is positive when the mouse is above the center. A mouse 100 to the side and 50
            // above gives (200/300)*-50*0.02, about -0.67.
            float d = gy/2 - mouseY;
            if (dist < 300) {
                p.iterate(0,                        //No horizontal push
                    (300 - dist)/300 * -d * 0.02f,  //Vertical push, stronger when the mouse
                    0);                             //is horizontally close
            }
            pushMatrix();
            // Java's % keeps the sign of p.y, so the offset lies strictly between -ht and ht. The
            // tiles one height above and below cover the gap on either side.
            translate(0, (int)p.y % ht);
            image(img, 0, 0, wi, ht);
            translate(0, -ht*1);
            image(img, 0, 0, wi, ht);
            translate(0, 2*ht);
            image(img, 0, 0, wi, ht);
            popMatrix();
        }

        public eshape (PImage img, int x) {
            this.img = img;
            this.x = x;
            this.ht = this.img.height;
            // Tiles are drawn at twice the image width but at native height. x is only used to
            // measure mouse distance.
            this.wi = this.img.width * 2;
            
            //Each eshape has its own particle
            p = new particle(0.6f, 0.75f, 0.0f, -ht*0.5f, 0.0f);
        }
        
    }
    
    /**
     * The jletter class draws one of the letters j, u, m or p as an outline
     * that tilts with its position, and can also draw a flattened mirrored shadow.
     */

    class jletter {
        int[][] pointsJ;
        int[][] pointsU;
        int[][] pointsM;
        int[][] pointsP;
        float x,y;
        float ox,oy;
        float sc,osc;
        float tiltX, tiltY;
        char ltr;

        //Timer for adding movement, scaling, etc.
        triple timer;

        //Colors for drawing the lines
        int outline, front, shadowclr;

        private final void init() {
            // Grid points are ten units tall, with y at or below zero so the letters stand up from
            // the translate point.
            pointsJ = new int[][]{
                {0,0},{0,-2},
                {1,-2},
                {1,-1},
                {4,-1},
                {4,-10},
                {5,-10},{5,0}
            };
            pointsU = new int[][]{
				{0,0},{0,-10},
				{1,-10},
				{1,-1},
				{4,-1},
				{4,-10},
				{5,-10},{5,0}            	
            };
            pointsM = new int[][]{
                {0,0},{0,-10},
                {7,-10},{7,0},
                {6,0},{6,-9},
                {4,-9},{4,0},
                {3,0},{3,-9},
                {1,-9},{1,0}
            };
            pointsP = new int[][]{
                {0,0},{0,-10},
                {5,-10},{5,-4},
                {1,-4},
                {1,-5},
                {4,-5},{4,-9},
                {1,-9},{1,0}
            };
            outline = color(20, 90, 156);
            front = color(255, 250, 200);      
            shadowclr = color(140, 160, 40);
        }
        
        public jletter(char ltr, float x, float y, float sc) {
    		init();
            this.ltr = ltr;
            this.x = x;
            this.y = y;
            this.ox = x;
            this.oy = y;
            this.osc = sc;
            this.tiltX = this.tiltY = 0.0f;
            this.sc = this.osc;
            
            timer = new triple(0.0f, 0.5f);
            timer.moveto(0, 0.0f, 0.0f, 0.0f);
        }
    
        public void reset() {
            timer.restart(current(), current() + 0.5f);
            timer.moveto(0, 0.0f, 0.0f, 0.0f);
            timer.update(current());
        }

        public void update(float x, float y, float letsc, float time) {
            timer.update(time);
            // gx/2 and gy/2 are integer halves, so tilt runs from -0.5 at the left edge to 0.5 at
            // x = gx.
            tiltX = (x - gx/2) / gx;
            tiltY = (y - gy/2) / gy;
                    
            this.sc = letsc; 
            // Keeps the letter's original offset in proportion to the new scale: ox 20, osc 2 and
            // letsc 4 give x+40.
            this.x = x + (this.ox * this.sc)/this.osc;
            this.y = y;
        }

        public void draw(float pd) {
            float x = this.x, y = this.y;
            pushMatrix();
            translate(x,y);

            //This is where each letter is drawn.  Each letter has an associated point array.
            //points_[][0] = x, points_[][1] = y.  When tilt changes, each coordinate is
            //shifted in proportion to the other coordinate.
            if (ltr == 'j') {
                beginShape();
                for (int i = 0; i < pointsJ.length; i++) {
                    // Each coordinate is sheared by the other, so point (0,-10) at tiltX 0.5 and
                    // sc 1 moves to x 5.
                    vertex(pointsJ[i][0]*sc - pointsJ[i][1]*tiltX*sc, pointsJ[i][1]*sc - pointsJ[i][0]*tiltY*sc);
                }
                // There is no CLOSE, so the stroke leaves the edge back to the first point
                // undrawn.
                endShape();
            }
            else if (ltr == 'u') {
                beginShape();
                for (int i = 0; i < pointsU.length; i++) {
                    vertex(pointsU[i][0]*sc - pointsU[i][1]*tiltX*sc, pointsU[i][1]*sc - pointsU[i][0]*tiltY*sc);
                }
                endShape();
            }
            else if (ltr == 'm') {
                beginShape();
                for (int i = 0; i < pointsM.length; i++) {
                    vertex(pointsM[i][0]*sc - pointsM[i][1]*tiltX*sc, pointsM[i][1]*sc - pointsM[i][0]*tiltY*sc);
                }
                endShape();
            }
            else if (ltr == 'p') {
                beginShape();
                for (int i = 0; i < pointsP.length; i++) {
                    vertex(pointsP[i][0]*sc - pointsP[i][1]*tiltX*sc, pointsP[i][1]*sc - pointsP[i][0]*tiltY*sc);
                }
                endShape();
            }
            popMatrix();
        }

        public void drawShadow(float pd, float h) {
            float x = this.x, y = this.y;
            pushMatrix();
            translate(x,y);
            // Drops the shadow below the baseline by 1 + |4*tiltY*sc| + 100*h, so tiltY 0.25, sc 2
            // and h 0.1 give 13. rotateX needs a 3D renderer. The flip turns the upward points
            // downward, and the scale halves their height.
            translate(0, 1+abs(4*tiltY*sc)+100*h);
            rotateX(PI);
            scale(1, 0.5f, 1);
            if (ltr == 'j') {
                beginShape();
                for (int i = 0; i < pointsJ.length; i++) {
                    vertex(pointsJ[i][0]*sc - pointsJ[i][1]*tiltX*sc, pointsJ[i][1]*sc - pointsJ[i][0]*tiltY*sc);
                }
                endShape();
            }
            else if (ltr == 'u') {
                beginShape();
                for (int i = 0; i < pointsU.length; i++) {
                    vertex(pointsU[i][0]*sc - pointsU[i][1]*tiltX*sc, pointsU[i][1]*sc - pointsU[i][0]*tiltY*sc);
                }
                endShape();
            }
            else if (ltr == 'm') {
                beginShape();
                for (int i = 0; i < pointsM.length; i++) {
                    vertex(pointsM[i][0]*sc - pointsM[i][1]*tiltX*sc, pointsM[i][1]*sc - pointsM[i][0]*tiltY*sc);
                }
                endShape();
            }
            else if (ltr == 'p') {
                beginShape();
                for (int i = 0; i < pointsP.length; i++) {
                    vertex(pointsP[i][0]*sc - pointsP[i][1]*tiltX*sc, pointsP[i][1]*sc - pointsP[i][0]*tiltY*sc);
                }
                endShape();
            }
            popMatrix();
        }
        
    }

}
