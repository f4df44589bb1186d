import processing.core.PApplet;
import processing.core.PImage;

public class wordscapesApp extends PApplet {

    static int gx=850, gy=300; // scene dimensions in pixels


    //// scene base class
    abstract class scape {
        String word; // for reporting and loading words
        char letter; // initial letter of word
        int bgclr;


        public void reset() { }
        public void keyPress(char key) { }
        public void mousePress(int mx, int my) { }

        public void draw(float alpha) { } // each scape should override this to provide their image and behaviour
    };


    //// key base class
    abstract class key {
        float x;
        float y;
        float z;
        float t;
        int type;
        int keytype;
    };


    //// scene structure and interface
    class sI extends scape { // interrupt
        /* member vars */
        ishape[] shapes; int nshapes;
        particle p;
        float lastmovetime; int lastmovepos;

        /* methods */
        public void reset() {
            for(int i=0; i<nshapes; i++) shapes[i].reset();
        }

        public void keyPress(char key) {
            println("scapeI keyPressed: "+key);
        }

        public void mousePress(int mx, int my) {
            println("scapeI mousePressed: "+mx+", "+my);
        }

        public void draw(float alpha) {
            p.iterate(0.1f*(mouseX-p.x), 0.1f*(mouseY-p.y), 0);

            float cur=current();

            // Moves only fire when the lagging particle has nearly caught the cursor (within 20
            // px) and the 1.2 cooldown has passed; a cursor at exactly (0,0) never triggers one.
            if (dist(p.x,p.y, mouseX,mouseY)<20 && cur>lastmovetime && (mouseX!=0 || mouseY!=0)) {
                // The gap search assumes shapes are ordered left to right by current x, as the
                // constructor lays them out; it takes the first gap holding p.x.
                for(int i=0; i<nshapes-1; i++) {
                    if (p.x > shapes[i].getcurx() && p.x < shapes[i+1].getcurx()) {
                        // Re-entering the same gap does nothing, so shapes only shift when the
                        // particle crosses into a different gap.
                        if (lastmovepos != i) {
                            lastmovepos = i;
                            float fx = random(0.2f, 0.8f);
                            float dfx = 1-fx;
                            float spd=0.7f;
                            // Example: fx=0.5 gives dfx=0.5 and amt=0.35, so both groups use a
                            // factor of 0.45 and a fourth argument of 0.35; other fx values make
                            // one side move more and the other less.
                            float amt=spd*dfx;
                            // shapes left of the split close towards the first one, the rest towards the last one
                            for(int si=0; si<=i; si++) {
                                shapes[si].moveto(cur, (-(amt+0.1f)*(shapes[si].ox-shapes[0].ox)), 0, spd*fx);
                            }
                            for(int si=i+1; si<=nshapes-1; si++) {
                                shapes[si].moveto(cur, (-(spd*fx+0.1f)*(shapes[si].ox-shapes[nshapes-1].ox)), 0, spd*dfx);
                            }
                        }

                        break;
                    }
                }

                // The cooldown restarts whenever the proximity test passes, even if no gap matched
                // or the gap was unchanged.
                lastmovetime=cur+1.2f;
            }

            noSmooth();
            noStroke();
            fill(bgclr, alpha*255);
            rect(0,0,gx,gy);

            smooth();
            tint(235,40,20,alpha*255);

            pushMatrix();
            for(int i=0; i<nshapes; i++) shapes[i].draw(alpha);
            popMatrix();
        }

        /* child constructors */

        private final void init() {
            // Runs from the instance initializer before the constructor body, so the constructor
            // can fill the array; its size must stay at least the 9 shapes assigned there.
            shapes = new ishape[9]; nshapes=0;

            lastmovetime=0; lastmovepos=-1;
        }

        { init(); }

        public sI() {
            word="interrupt"; letter='i';
            p = new particle(0.6f, 0.75f, gx/2,gy/2,0);

            PImage a=loadImage("interrupt_01.png");
            PImage b=loadImage("interrupt_02.png");
            PImage c=loadImage("interrupt_03.png");
            PImage d=loadImage("interrupt_04.png");
            PImage e=loadImage("interrupt_05.png");
            PImage f=loadImage("interrupt_06.png");
            PImage g=loadImage("interrupt_07.png");
            PImage h=loadImage("interrupt_08.png");
            PImage j=loadImage("interrupt_09.png");

            int tw=0; // temp top width for variable horizontal spacing
            int mh=0; // temp mid height for constant vertical spacing

            // Each shape starts where the previous image ends; all share the vertical offset that
            // centres the first image, e.g. gy=300 and a 100 px tall image give mh=100.
            tw=0; mh=(gy-a.height)/2;
            shapes[0]=new ishape(0, a, tw, mh);
            tw+=a.width; shapes[1]=new ishape(1, b, tw, mh);
            tw+=b.width; shapes[2]=new ishape(2, c, tw, mh);
            tw+=c.width; shapes[3]=new ishape(3, d, tw, mh);
            tw+=d.width; shapes[4]=new ishape(4, e, tw, mh);
            tw+=e.width; shapes[5]=new ishape(5, f, tw, mh);
            tw+=f.width; shapes[6]=new ishape(6, g, tw, mh);
            tw+=g.width; shapes[7]=new ishape(7, h, tw, mh);
            tw+=h.width; shapes[8]=new ishape(8, j, tw, mh);
            tw+=j.width;
            nshapes=9;

            bgclr=color(230);
        }
    }


    class sJ extends scape { // jump
        /* member vars */
        jletter[] ltrs;
        particle p; triple path; triple shadow; // shadow provides the vertical offset of the cast shadows
        float lastmovetime; int front, shadowclr;

        /* methods */
        public void reset() {
            // The key buffer is replaced with one of 10000 entries; reset rebuilds both tracks
            // exactly as the constructor does.
            path = new triple(current(),current()+6000); path.MAXKEYS=10000; path.keys=new key[path.MAXKEYS];
            path.moveto(0,gx/2,gy*0.2f,2);

            shadow = new triple(current(),current()+6000); shadow.MAXKEYS=10000; shadow.keys=new key[shadow.MAXKEYS];
            shadow.moveto(0,0,0,0);

            lastmovetime=current();

            for(int i=0; i<4; i++) ltrs[i].reset();
        }

        public void keyPress(char key) {
            println("scapeJ keyPressed: "+key);
        }

        public void mousePress(int mx, int my) {
            println("scapeJ mousePressed: "+mx+", "+my);
        }

        public void draw(float alpha) {
            p.iterate(0.1f*(mouseX-p.x), 0.1f*(mouseY-p.y), 0);
            // The path must be sampled at the present time before the trigger test below, because
            // the loops later leave it at a delayed time.
            path.update(current());
            shadow.update(current());

            noSmooth();
            fill(bgclr,255*alpha); noStroke();
            rect(0,0,gx,gy);

            float cur=current();

            if (dist(p.x,p.y, mouseX,mouseY)<20 &&  // if we're reasonably near to the cursor
                dist(path.x,path.y, p.x,p.y)>10 && cur>lastmovetime  // and we're not too near our current position,
                && (mouseX!=0 || mouseY!=0)) {                       // then react

                path.lineto(cur-path.in, path.x, path.y, path.z, 0);
                // The jump rises 200 px above the start, lands on the cursor, and sets z from
                // cursor height: mouseY=150 with gy=300 gives z=6.
                path.curveto(cur-path.in+1.2f, path.x, path.y-200,path.z, mouseX,mouseY-200,12.0f*mouseY/gy, mouseX,mouseY,12.0f*mouseY/gy, 0);

                shadow.lineto(cur-path.in, 0,0,0, 0);
                // The shadow's y goes 0 to 1 and back to 0 over the same 1.2 span as the jump.
                shadow.curveto(cur-path.in+1.2f, 0,1,0, 0,1,0, 0,0,0, 0);

                lastmovetime=cur+1.2f;
            }

            pushMatrix();

            translate(0,0,0);
            // pass 1 : update positions and draw cast shadows
            for(int i=0; i<4; i++) {
                path.update(current()-i*0.25f); shadow.update(current()-i*0.25f);
                ltrs[i].update(path.x,path.y,path.z, current());
                noSmooth();
                fill(shadowclr, 255*alpha); noStroke();
                ltrs[i].drawShadow(alpha, shadow.y);
                smooth();
                stroke(shadowclr, 255*alpha); noFill();
                ltrs[i].drawShadow(alpha, shadow.y);
            }

            // pass 2 : draw new positions
            for(int i=0; i<4; i++) {
                path.update(current()-i*0.25f);
                ltrs[i].update(path.x,path.y,path.z, current());
                noSmooth();
                fill(front, 255*alpha); noStroke();
                ltrs[i].draw(alpha);
                smooth();
                stroke(front, 255*alpha); noFill();
                ltrs[i].draw(alpha);
            }

            popMatrix();
        }

        private final void init() {
            // Only indices 0 to 3 are filled, and every loop over ltrs stops at 4.
            ltrs = new jletter[5];
            lastmovetime=0;

            front = color(255,250,200);
            shadowclr = color(140,160,40);
        }

        { init(); }

        public sJ() {
            super();
            word="jump"; letter='j'; // initial word and letter
            float lw=4; float lh=200; float lfs=85;

            ltrs[0] = new jletter('j', (0)-lw*14, lh, lw);
            ltrs[1] = new jletter('u', (0)-lw*7, lh, lw);
            ltrs[2] = new jletter('m', (0)+lw*0, lh, lw);
            ltrs[3] = new jletter('p', (0)+lw*9, lh, lw);

            p = new particle(0.6f, 0.75f, gx/2,gy/2,0);

            bgclr=color(190,220,40);

            path = new triple(current(),current()+6000); path.MAXKEYS=10000; path.keys=new key[path.MAXKEYS];
            path.moveto(0,gx/2,gy*0.2f,2);

            shadow = new triple(current(),current()+6000); shadow.MAXKEYS=10000; shadow.keys=new key[shadow.MAXKEYS];
            shadow.moveto(0,0,0,0);

            lastmovetime=0;
        }
    }


    class sK extends scape { // klutz
        /* member vars */
        PImage oimg;
        kletter[] ltrs;

        int bgclr2;

        /* methods */
        public void reset() {
            for(int i=0; i<5; i++) ltrs[i].reset();
        }

        public void keyPress(char key) {
            println("scapeK keyPressed: "+key);
        }

        public void mousePress(int mx, int my) {
            println("scapeK mousePressed: "+mx+", "+my);
        }

        public void draw(float alpha) {
            noSmooth(); noStroke(); background(bgclr,255*alpha);

            fill(bgclr2,255*alpha); rect(0,0,gx,70);
            // 60 bands of 2 px below the top strip fade out linearly, e.g. band 30 is at half
            // alpha; the gradient ends at y=190.
            for(int yi=0; yi<60; yi++) {
                fill(bgclr2,255*alpha*(60-yi)/60); rect(0,70+yi*2,gx,2);
            }

            pushMatrix();
            translate(0,0,90);

            for(int i=0; i<5; i++) {
                // The letters follow a horizontal target pulled 30% towards the centre: mouseX=850
                // gives 722.5.
                ltrs[i].update(0.5f*gx+0.7f*(mouseX-0.5f*gx), mouseY, current());
                ltrs[i].draw(alpha);
            }

            popMatrix();

        }

        private final void init() {
            ltrs = new kletter[5];
        }

        { init(); }

        public sK() {
            super();
            word="klutz"; letter='k'; // initial word and letter
            float lw=24; float lx=220; float lh=178; float lfs=85;

            ltrs[0] = new kletter('k', lx-lfs*0.1f, lh, lw, 0.32f);
            ltrs[1] = new kletter('l', lx+lfs*0.95f, lh, lw, -0.15f);
            ltrs[2] = new kletter('u', lx+lfs*1.9f, lh, lw, 0.15f);
            ltrs[3] = new kletter('t', lx+lfs*2.9f, lh, lw, 0.0f);
            ltrs[4] = new kletter('z', lx+lfs*4.1f, lh, lw, -0.35f);

            bgclr=color(150,210,220); // like sky blue
            bgclr2=color(70,132,156); // like sea blue
        }
    }


    class sL extends scape { // lazy
        /* member vars */
        lltr[] ltrs;
        particle p;


        /* methods */
        public void keyPress(char key) {
            println("scapeL keyPressed: "+key);
        }

        public void mousePress(int mx, int my) {
            println("scapeL mousePressed: "+mx+", "+my);
        }

        public void draw(float alpha) {
            float freq=0.05f;
            p.iterate(freq*(mouseX-p.x), freq*(mouseY-p.y), 0);

            background(bgclr, 255*alpha);
            noSmooth();  noStroke();
            fill(15,27,53,alpha*255);
            rect(0, 230, gx, gy-230);
            // 19 bands of 2 px above the ground at y=230 fade upward; band 10 is at half alpha.
            for(int i=1; i<20; i++) {
                fill(15,27,53,alpha*255*(1.0f-i/20.0f));
                rect((0), 230-i*2, gx, 2);
            }

            for(int i=0; i<4; i++) ltrs[i].draw(alpha,p.x,p.y);
        }

        public sL() {
            super();
            word="lazy"; letter='l'; // initial word and letter

            p = new particle(0.7f, 0.75f, gx/2,gy*0.75f, 0);

            float lx=230, ly=210, ltrw=120;
            ltrs = new lltr[4];
            ltrs[0] = new lltr('l', lx,       ly);
            ltrs[1] = new lltr('a', lx+ltrw,  ly);
            ltrs[2] = new lltr('z', lx+ltrw*2,ly);
            ltrs[3] = new lltr('y', lx+ltrw*3,ly);

            bgclr=color(24,36,72);
        }
    }


    class sM extends scape { // me
        /* member vars */
        me[] mes; int nmes, maxmes; // how many spawned, and the maximum we can find space for
        particle p; // target
        float lastx, lasty;

        /* methods */
        public void keyPress(char key) {
            println("scapeF keyPressed: "+key);
        }

        public void mousePress(int mx, int my) {
            println("scapeF mousePressed: "+mx+", "+my);
        }

        public void draw(float alpha) {
            float freq=0.05f;
            p.iterate(freq*(mouseX-p.x), freq*(mouseY-p.y), 0);

            noSmooth(); fill(bgclr, 255*alpha); noStroke(); rect(0, 0, gx, gy);

            // place a new one if we've moved more than 12 pixels from the last
            if (dist(p.x, p.y, lastx, lasty)>12) {
                // On the first spawn the last position is set to the particle itself, so the first
                // entry gets a zero offset.
                if (lastx==0 && lasty==0) { lastx=p.x; lasty=p.y; }

                // nmes keeps counting past maxmes; its modulo picks the slot, overwriting the
                // oldest entry once 400 exist. Sizes range 80 to 160 and 60 to 120.
                mes[nmes%maxmes] = new me(p.x, p.y, p.x-lastx, p.y-lasty, 15, 120+40*sin(current()*0.7f), 90+30*cos(current()*0.6341f));

                nmes++;

                lastx=p.x; lasty=p.y;
            }

            // once the ring buffer is full, draw from the oldest entry onwards
            if (nmes<maxmes) for(int i=0; i<nmes; i++) mes[i].draw(alpha, current());
            else for(int i=nmes; i<nmes+maxmes; i++) mes[i%maxmes].draw(alpha, current());
        }

        private final void init() {
            nmes=0;
        }

        { init(); }

        public sM() {
            super();
            word="me"; letter='m'; // initial word and letter

            p = new particle(0.7f, 0.75f, gx/2,gy*0.75f, 0);

            lastx=0; lasty=0;
            maxmes=400;
            mes = new me[maxmes];

            bgclr=color(94,96,92);
        }
    }


    class sN extends scape { // nipple
        /* member vars */
        PImage nimg;
        ndot dots[];
        int numDots;

        particle p;


        /* methods */
        public void keyPress(char key) {
            println("scapeN keyPressed: "+key);
        }

        public void mousePress(int mx, int my) {
            println("scapeN mousePressed: "+mx+", "+my);
        }

        public void draw(float alpha) {
            float freq=0.06f;
            p.iterate(freq*(mouseX-p.x), freq*(mouseY-p.y), 0);

            ellipseMode(CENTER);

            noSmooth(); fill(bgclr, 255*alpha); 
            noStroke(); rect(0, 0, gx, gy);
            
            noStroke();

            for (int k=0; k<numDots; k++) dots[k].draw(alpha, p.x,p.y);
        }

        private final void init() {
            numDots=0;
        }

        { init(); }

        public sN() {
            super();
            word="nipple"; letter='n'; // initial word and letter

            bgclr=color(130,100,190);

            p = new particle(0.6f, 0.75f, gx/2,gy/2, 0);

            nimg = loadImage("nipple2.png");

            // every non-black pixel of the image becomes a dot
            int maxPixs = 100; // how many pixels to allow
            dots = new ndot[maxPixs];
            loadPixels();
            // Y walks columns and x walks rows; the pixel index is column plus row times width.
            for (int Y=0; Y<nimg.width; Y++) {
                for (int x=0; x<nimg.height; x++) {
                    // Pixels equal to color(0) are skipped.
                    if (nimg.pixels[Y+x*nimg.width] == color(0)) continue;
                    // After 100 dots the scan keeps running but adds no more.
                    if (numDots>=maxPixs) continue;
                    dots[numDots] = new ndot(Y,x);
                    numDots++;
                }
            }
            updatePixels();
        }
    }


}
