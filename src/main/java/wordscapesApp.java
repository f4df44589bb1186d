/*
 * Runs an interactive Processing sketch: 26 letter buttons sit on a slowly turning 3D ring, and
 * each opens an animated scene ("scape") for one word. The mode field steps through MENU,
 * TO_SCAPE, SCAPE and TO_MENU. Each frame, draw() advances the shared yrot (ring angle) and zoomer
 * (camera offset) tracks, cross-fades the buttons and the scene over 3 seconds, and routes keys
 * and clicks to the active scene. The constructor's initFields() allocates the scapes and btns
 * arrays, and setup() then fills them. Most scenes steer their shapes with a damped particle that
 * chases the mouse and with triple keyframe timers.
 */
import processing.core.PApplet;
import processing.core.PImage;

public class wordscapesApp extends PApplet
{
	/**
	 * Scene colours, set in initFields(). Several letter classes declare their own outline, front
	 * and sides fields, which hide these inside those classes.
	 */
	int outline;
	int front;
	int sides;
	int ground;
	int bg;
	static int gx = 850; // width
	/**
	 * Sketch height in pixels. Scenes size their backdrops and centre their shapes with gx and gy,
	 * which match the size() call in setup(). Divisions such as gx/2 and gx/3 are integer
	 * divisions, giving 425 and 283.
	 */
	static int gy = 300;

	// A "scape" is a crude 3D scene with some text to represent a word.
	abstract class scape {
		/**
		 * Set by each subclass constructor. word and letter name the scene, and bgclr is its
		 * background colour.
		 */
		String word;
		char   letter;
		int bgclr;
		/**
		 * Empty defaults that a scene may override. gotoScape() calls reset() as the scene is
		 * entered. keyPressed() and mousePressed() forward input only in MODE_SCAPE. The app's
		 * draw() calls draw() on every frame the scene is visible, with a fade factor from 0 to 1.
		 */
		public void reset(){}
		public void keyPress(char k){}
		public void mousePress(int mx, int my){}
		public void draw(float zoomedness) {}
	}

	/**
	 * Base of the keyframes held by triple: skey for straight segments and bkey for Bézier
	 * segments.
	 */
	abstract class key {
		float x; // x position of key
		float y;  // y position of key
		float z;  // z position of key
		float t;  // time key was triggered to move
		/**
		 * Easing code (LINEAR, EASEINOUT and so on) that triple.calcdt applies to the span ending
		 * at this key.
		 */
		int   type;
		/**
		 * 0 for skey and 1 for bkey. triple.update casts to bkey only when this is 1, so every
		 * subclass must set it to match its own type.
		 */
		int   keytype;
	}

	 /**
	  * Modes cycle MENU, TO_SCAPE, SCAPE, TO_MENU and back to MENU. Each TO_ mode lasts flow = 3
	  * seconds in draw() before it switches.
	  */
	 static int MODE_MENU = 0;
	 static int MODE_TO_SCAPE = 1;
	 static int MODE_SCAPE = 2;
	 static int MODE_TO_MENU = 3;
	/**
	 * One scene per letter: index 0 is 'a' and index 25 is 'z', the same indexes as btns. A null
	 * slot makes its letter unselectable and dims its button.
	 */
	scape[] scapes;
	int curScape; // which scape is currently loaded/on.
	int mode;

	float modeTime; // time the current mode transition started
	/**
	 * The 26 menu buttons; btns[i] opens scapes[i].
	 */
	scapebtn[] btns;

	iffont iff;
	/**
	 * Ring rotation track. Of its position only y is read, as an angle in radians added to every
	 * button's rot.
	 */
	triple yrot;
	/**
	 * Camera offset track. draw() passes its x, y and z to translate() while the menu layer is
	 * drawn, so the ring appears to float toward the chosen button.
	 */
	triple zoomer;
	/**
	 * Mouse x where a menu drag started; yrotOffset is measured from it while the button is held.
	 */
	int dragStartX;
	/**
	 * Extra ring angle from the current drag, at 0.007 radians per pixel. It is added on top of
	 * yrot.y until mouseReleased() folds it into a new yrot track.
	 */
	float yrotOffset;
	/**
	 * True only between a menu press that hit no button and the release; gotoScape() and
	 * gotoMenu() clear it.
	 */
	boolean dragging;

	public void setup()
	{
		// 850 by 300 matches gx and gy. The OPENGL renderer provides the z translations and the
		// rotateX/rotateY calls that the ring and the scenes rely on.
		size(850, 300, OPENGL);
		smooth();
		// Particles and pulse counters advance once per frame, so their speed follows this frame
		// rate. triple tracks follow current() in seconds instead.
		frameRate(60f);

		// Builds the block font used to draw the button letters.
		iff = new iffont();

    // scapes was allocated by initFields() in the constructor. Index i gets the scene for letter
    // 'a'+i, so it lines up with btns[i]. Each constructor loads its images here, so every image
    // is loaded during setup().
    scapes[0] = new sA();
    scapes[1] = new sB();
    scapes[2] = new sC();
    scapes[3] = new sD();
    scapes[4] = new sE();
    scapes[5] = new sF();
    scapes[6] = new sG();
    scapes[7] = new sH();
    scapes[8] = new sI();
    scapes[9] = new sJ();
    scapes[10] = new sK();
    scapes[11] = new sL();
    scapes[12] = new sM();
    scapes[13] = new sN();
    scapes[14] = new sO();
    scapes[15] = new sP();
    scapes[16] = new sQ();
    scapes[17] = new sR();
    scapes[18] = new sS();
    scapes[19] = new sT();
    scapes[20] = new sU();
    scapes[21] = new sV();
    scapes[22] = new sW();
    scapes[23] = new sX();
    scapes[24] = new sY();
    scapes[25] = new sZ();

		// parseChar(97+i) gives 'a' to 'z'. scapebtn derives its index and its place on the ring
		// from that character.
		for (int i = 0; i < 26; i++) btns[i] = new scapebtn(PApplet.parseChar(97+i));

		// A 70-second track starting at time 0. The angle goes from 2π at 0 s to 0 at 70 s. With
		// repeat set, update() opens a new 70-second window whenever the old one ends, so the ring
		// turns once every 70 seconds with its angle decreasing.
		yrot = new triple(0, 70f);
		yrot.moveto(0, 0      , TWO_PI, 0);
		yrot.lineto(70, 0, 0, 0, yrot.LINEAR); // linear flow
		yrot.repeat = true;
		// A one-second track with no keys. update() gives x, y and z of 0 until gotoScape() adds
		// keys, so the camera starts unshifted.
		zoomer = new triple(0, 1f);
	}

	/**
	 * Seconds since the sketch started, as a float. Every triple window and key time in the sketch
	 * is measured on this clock.
	 */
	public float current() {
		return millis()*0.001f;
	}

	/**
	 * Starts the transition into scene newScape (0 to 25); nothing happens for an empty slot. It
	 * resets the scene, turns the ring over 1.5 s so the chosen button faces front, and moves the
	 * camera toward that button.
	 */
	public void gotoScape (int newScape) {
		if (scapes[newScape] != null) {
			dragging = false;
			mode = MODE_TO_SCAPE;
			// draw() measures the 3-second transition from this time.
			modeTime = current();
			curScape = newScape;
			// Resetting here restarts the scene's timers before its first visible frame.
			scapes[curScape].reset();
			// The angle the ring is shown at right now, including any drag offset, so the spin
			// starts without a jump.
			float toy = yrot.y + yrotOffset;
			// Shifts the start angle by whole turns so the spin to the chosen button goes the
			// short way, never more than π. Example: target 6.0 and start 0.5 differ by 5.5, so
			// the start becomes 6.78 and the spin covers 0.78.
			while (-(btns[curScape].rot) + TWO_PI - toy  > PI) toy += TWO_PI;
			while (toy - (-(btns[curScape].rot) + TWO_PI) > PI) toy -= TWO_PI;
			// The spin must end and hold at its target rather than loop, so repeat is turned off.
			yrot.repeat = false;
			// restart() leaves one key holding the present position at time 0. The moveto below
			// adds a second key at time 0 with toy. For any t above 0, update() interpolates from
			// that second key, so the spin starts at toy.
			yrot.restart(current(), current()+1.5f);
			yrot.moveto(0, 0      , toy, 0);
			// A target angle of 2π - rot makes rot + yrot.y equal 2π, which the button's draw()
			// reads as angle 0: the front, at full brightness. Example: 'c' has index 2 and rot
			// 2π·2/26 ≈ 0.483, so the target is about 5.80.
			yrot.lineto(1.5f, 0, -(btns[curScape].rot) + TWO_PI, 0, yrot.EASEINOUT);
			zoomer.restart(current(), current() + 1.5f);
			zoomer.moveto(0, 0, 0, 0);
			// The camera moves by (-7, 7, 80 - z) over 1.5 s with easing. Button z is a random
			// value from -30 to 20, so the push toward the viewer lies between 60 and 110 units,
			// and nearer buttons get a smaller push.
			zoomer.lineto(1.5f, -7f, 7f, 80f - btns[curScape].z, zoomer.EASEINOUT);
		}
	}

	/**
	 * Only sets the mode and the start time. The ring and camera are restored halfway through the
	 * transition in draw(), once the scene has faded out.
	 */
	public void gotoMenu() {
		mode = MODE_TO_MENU;
		modeTime = current();
		dragging = false;
	}

	public void keyPressed() {
		// key - 97 maps 'a' to 0 and 'z' to 25. Other keys, and any key pressed during a
		// transition, are ignored here.
		if (mode == MODE_MENU && key >= 'a' && key <= 'z') {
			// select next letter
			gotoScape(key-97);
		}
		else if (mode == MODE_SCAPE && key == ' ') {
			// Space returns to the menu; every other key in scene mode is passed to the scene.
			gotoMenu();
		}
		else if (mode == MODE_SCAPE) {
			scapes[curScape].keyPress(key);
		}
	}

	/**
	 * In scene mode any click is passed to the scene and then leaves it. In menu mode a click
	 * either opens a button's scene or starts a drag of the ring. Clicks during transitions do
	 * nothing.
	 */
	public void mousePressed() {
		if (mode == MODE_SCAPE) {
			if (scapes[curScape] != null) {
				scapes[curScape].mousePress(mouseX, mouseY);
				gotoMenu();
			}
		}
		else if (mode == MODE_MENU) {
			// if selecting a specific scapebtn, the menu should be "locked" (no dragging)
			boolean selected = false;
			// Stops at the first button whose mousePress() accepts. That call itself runs
			// gotoScape(), which changes the mode.
			for (int b = 0; b < 26 && !selected; b++) selected = btns[b].mousePress();
			if (!selected) {
				// Pausing holds the ring angle fixed while the drag offset is applied. On each
				// paused call, triple.update() shifts its window forward by the elapsed time.
				yrot.pause(current());
				dragStartX = mouseX;
				dragging = true;
			}
		}
	}

	public void mouseDragged() {
		if (dragging) {
			// Example: dragging 100 pixels to the right adds 0.7 radians to the ring.
			yrotOffset = (mouseX - dragStartX)*0.007f;
		}
	}

	/**
	 * Ends a drag by folding the drag offset into a new endless 70-second track. The track starts
	 * at the angle shown at release, and the offset is cleared, so the picture does not jump.
	 */
	public void mouseReleased() {
		if (dragging) {
			yrotOffset = (mouseX - dragStartX)*0.007f;
			float toy = yrot.y + yrotOffset;
			yrotOffset = 0;
			// Java's float % keeps the sign, so toy stays between -2π and 2π. Only its value
			// modulo 2π matters to the buttons.
			toy = toy % TWO_PI;
			// restart() keeps a key at the present position. For t above 0, the moveto at time 0
			// then takes over with toy + 2π, which is the same ring position.
			yrot.restart(current(), current()+70f);
			yrot.moveto(0, 0      , toy+TWO_PI, 0);
		  	// Same rate and direction as the track in setup(): one full turn, with the angle
		  	// decreasing, every 70 seconds.
		  	yrot.lineto(70, 0, toy, 0, yrot.LINEAR);
			yrot.repeat = true;
			yrot.unpause();
			dragging = false;
		}
	}

	public void draw()
	{
		yrot.update(current());
		background(0, 30, 50);
		float flow = 3; // duration of change (mode to mode change)
		float anim;
		if (mode == MODE_MENU || mode == MODE_TO_SCAPE || mode == MODE_TO_MENU) {
			pushMatrix();
			zoomer.update(current());
			translate(zoomer.x, zoomer.y, zoomer.z); // floating outwards effect
				for (int b = 0; b < 26; b++) btns[b].selected = false;
				if (mode == MODE_MENU) {
					// only the widest hovered button stays selected
					float widest = 0;
					for (int b = 0; b < 26; b++) {
						btns[b].checkMouse();
						if (btns[b].selected && btns[b].curWidth >  widest) widest =  btns[b].curWidth;
					}
					for (int b = 0; b < 26; b++) if (btns[b].selected && btns[b].curWidth < widest) btns[b].selected = false;
				}
				if (mode == MODE_TO_SCAPE) {
					anim = (current()-modeTime)/flow;
					if (anim <= 0.5f) {
						for (int b = 0; b < 26; b++) btns[b].draw(1f - anim*2f);
					} else if (curScape + 97 == 'r') {
						ortho(0, width, 0, height, -100, 100);
					}
				} else if (mode != MODE_TO_MENU) {
					for (int b = 0; b < 26; b++) btns[b].draw(1f);
				} else {
					anim = (current()-modeTime)/flow;
					if (anim >= 0.5f) {
						for (int b = 0; b < 26; b++) btns[b].draw((anim-0.5f)*2f);
					}
				}
			popMatrix();
		}
		if (mode == MODE_TO_SCAPE) {
			anim = (current()-modeTime)/flow;
			if (anim >= 1f) mode = MODE_SCAPE;  
			if (anim > 0.5f && !yrot.paused) {
				yrot.pause(current());
			}
			if (anim >= 0.5f) { if (scapes[curScape] != null) { scapes[curScape].draw((anim-0.5f)*2f); } }
		} else if (mode == MODE_TO_MENU) {
			anim = (current()-modeTime)/flow;
			if (anim >= 1f) mode = MODE_MENU;
			if (anim > 0.5f && yrot.paused) {
				yrot.update(current());
				float toy = yrot.y % TWO_PI;
				yrot.restart(current(), current()+70f);
				yrot.moveto(0, 0      , toy+TWO_PI, 0);
			  	yrot.lineto(70, 0, toy, 0, yrot.LINEAR);
				yrot.repeat = true;
				yrot.unpause();
				zoomer.restart(current(), current() + 1.5f);
				zoomer.lineto(1.5f, 0, 0, 0, zoomer.EASEINOUT);
				perspective();
			}
			if (anim <= 0.5f) { if (scapes[curScape] != null) { scapes[curScape].draw((0.5f-anim)*2f); } }
		}
		if (mode == MODE_SCAPE) {
			if (scapes[curScape] != null) {
				scapes[curScape].draw(1.0f);
			}
		}
	}

	class iffont {
		ifchar[] f;
		public int drawString(String s, int x, int y, float scale) {
			int posx = x;
			int posy = y;
			int letter;
			for (int i = 0; i < s.length(); i++) {
				letter = s.charAt(i)-32;
				if (letter >= 65 && letter <= 90)  { f[letter].draw(posx, posy, scale); }
				if (letter == 0) posx += PApplet.parseInt(scale*(1f + (f[letter].width*0.6f)));
				else posx += PApplet.parseInt(scale*(1+(f[letter].width)));
			}
			return posx;
		}
		public float fillString(String s, float x, float y, float scale) {
			float posx = x;
			float posy = y;
			int letter;
			int len = s.length();
			for (int i = 0; i < len; i++) {
				letter = s.charAt(i)-32;
				if  (letter >= 65 && letter <= 90)  { f[letter].fill3(posx, posy, scale); }
				if (0 != letter) posx += (1+(f[letter].width))*scale;
				else posx += (f[letter].width/2)*scale;
			}
			return posx;
		}
		public int getWidth(char c, float scale) { return PApplet.parseInt(f[c-32].width*scale); }
		public int getHeight(float scale) { return PApplet.parseInt(f[0].szy*scale); }
		public iffont() {
			init();
			// glyphs are indexed by character code minus 32
			f[0]  = new ifchar((char)32);
			f[65] = new ifchar('a');
			f[65].add(1,2, 4,1);
			f[65].add(1,4, 4,1);
			f[65].add(1,6, 4,1);
			f[65].add(0,5, 1,1);
			f[65].add(5,3, 1,4);

			f[66] = new ifchar('b');
			f[66].add(0,1, 1,6);
			f[66].add(1,2, 4,1);
			f[66].add(1,6, 4,1);
			f[66].add(5,3, 1,3);

			f[67] = new ifchar('c');
			f[67].add(0,3, 1,3);
			f[67].add(1,2, 4,1);
			f[67].add(1,6, 5,1);
			f[67].add(5,3, 1,1);

			f[68] = new ifchar('d');
			f[68].add(0,3, 1,3);
			f[68].add(1,2, 4,1);
			f[68].add(1,6, 4,1);
			f[68].add(5,1, 1,6);

			f[69] = new ifchar('e');
			f[69].add(0,3, 1,3);
			f[69].add(1,2, 4,1);
			f[69].add(1,4, 4,1);
			f[69].add(1,6, 5,1);
			f[69].add(5,3, 1,2);

			f[70] = new ifchar('f');
			f[70].add(2,1, 3,1);
			f[70].add(0,3, 1,1);
			f[70].add(2,3, 2,1);
			f[70].add(1,2, 1,5);
			f[70].add(5,2, 1,1);

			f[71] = new ifchar('g');
			f[71].add(1,2, 4,1);
			f[71].add(0,3, 1,3);
			f[71].add(5,2, 1,6);
			f[71].add(1,6, 4,1);
			f[71].add(1,8, 4,1);

			f[72] = new ifchar('h');
			f[72].add(0, 1, 1,6);
			f[72].add(1, 2, 4,1);
			f[72].add(5, 3, 1,4);

			f[73] = new ifchar('i');
			f[73].add(2, 0, 1,1);
			f[73].add(1, 2, 1,1);
			f[73].add(2, 2, 1,4);
			f[73].add(3, 6, 3,1);

			f[74] = new ifchar('j');
			f[74].add(4,0, 1,1);
			f[74].add(2,2, 2,1);
			f[74].add(4,2, 1,6);
			f[74].add(0,7, 1,1);
			f[74].add(1,8, 3,1);

			f[75] = new ifchar('k');
			f[75].add(0,1, 1,6);
			f[75].add(1,4, 3,1);
			f[75].add(4,3, 1,1);
			f[75].add(5,2, 1,1);
			f[75].add(4,5, 1,1);
			f[75].add(5,6, 1,1);


			f[76] = new ifchar('l');
			f[76].add(0, 1, 2,1);
			f[76].add(2, 1, 1,5);
			f[76].add(3, 6, 3,1);

			f[77] = new ifchar('m');
			f[77].add(0, 2, 1,5);
			f[77].add(1, 2, 2,1);
			f[77].add(3, 3, 1,4);
			f[77].add(4, 2, 1,1);
			f[77].add(5, 3, 1,4);

			f[78] = new ifchar('n');
			f[78].add(0,2, 1,5);
			f[78].add(1,2, 4,1);
			f[78].add(5,3, 1,4);

			f[79] = new ifchar('o');
			f[79].add(0,3, 1,3);
			f[79].add(1,2, 4,1);
			f[79].add(5,3, 1,3);
			f[79].add(1,6, 4,1);

			f[80] = new ifchar('p');
			f[80].add(0,2, 1,7);
			f[80].add(1,2, 4,1);
			f[80].add(5,3, 1,3);
			f[80].add(1,6, 4,1);

			f[81] = new ifchar('q');
			f[81].add(0,3, 1,3);
			f[81].add(1,2, 4,1);
			f[81].add(5,2, 1,7);
			f[81].add(1,6, 4,1);


			f[82] = new ifchar('r');
			f[82].add(0,2, 1,5);
			f[82].add(1,3, 1,1);
			f[82].add(2,2, 3,1);
			f[82].add(5,3, 1,1);

			f[83] = new ifchar('s');
			f[83].add(1,2, 5,1);
			f[83].add(0,3, 1,1);
			f[83].add(1,4, 4,1);
			f[83].add(5,5, 1,1);
			f[83].add(0,6, 5,1);

			f[84] = new ifchar('t');
			f[84].add(2,1, 1,5);
			f[84].add(0,2, 2,1);
			f[84].add(3,2, 3,1);
			f[84].add(3,6, 3,1);


			f[85] = new ifchar('u');
			f[85].add(0,2, 1,4);
			f[85].add(1,6, 3,1);
			f[85].add(4,5, 1,1);
			f[85].add(5,2, 1,5);

			f[86] = new ifchar('v');
			f[86].add(0,2, 1,3);
			f[86].add(1,5, 1,1);
			f[86].add(2,6, 2,1);
			f[86].add(4,5, 1,1);
			f[86].add(5,2, 1,3);

			f[87] = new ifchar('w');
			f[87].add(0,2, 1,4);
			f[87].add(1,6, 1,1);
			f[87].add(2,5, 2,1);
			f[87].add(4,6, 1,1);
			f[87].add(5,2, 1,4);


			f[88] = new ifchar('x');
			f[88].add(0,2, 1,1);
			f[88].add(0,6, 1,1);
			f[88].add(1,3, 1,1);
			f[88].add(1,5, 1,1);
			f[88].add(2,4, 2,1);
			f[88].add(4,3, 1,1);
			f[88].add(4,5, 1,1);
			f[88].add(5,2, 1,1);
			f[88].add(5,6, 1,1);

			f[89] = new ifchar('y');
			f[89].add(0,2, 1,4);
			f[89].add(1,6, 3,1);
			f[89].add(4,5, 1,1);
			f[89].add(5,2, 1,6);
			f[89].add(1,8, 4,1);


			f[90] = new ifchar('z');
			f[90].add(0,2, 5,1);
			f[90].add(1,4, 4,1);
			f[90].add(1,6, 5,1);
			f[90].add(5,2, 1,2);
			f[90].add(0,5, 1,2);

		}
		private final void init() {
			// 96 slots cover codes 32 to 127; each starts as a blank glyph, and only 0 and 65 to 90
			// get rectangles.
			f = new ifchar[96];
			for (int i = 0; i < f.length; i++) f[i] = new ifchar((char)(i+32));
		}
	}

	public static void main(String args[]) {
		PApplet.main(new String[] { "wordscapesApp" });
	}

	private final void initFields() {

		scapes = new scape[26];
		curScape = 0;
		mode = MODE_MENU;
		modeTime = 0;
		btns = new scapebtn[26];

		dragStartX = 0;
		yrotOffset = 0;
		dragging = false;
		outline = color(190,20,56);
		front = color(255);
		sides = color(220,150,0);
		bg = color(255, 240, 240);
		ground = color(240, 90, 140);
	}

	public wordscapesApp() {
		super();
		initFields();
	}




class cloud{ 
  float xrot, zrot, r;
  int clr;
  public cloud(float xrot_, float zrot_, float r_, int clr_){
    xrot = xrot_;
    zrot = zrot_;
    r = r_;
    clr = lerpColor(color(255), clr_, random(0, 0.5f));
  } 
  public void draw(float alpha)
  {
    pushMatrix();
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
    println("scapeA keyPressed: "+key); 
  }

  public void mousePress(int x_, int y_) { 
    println("scapeA mousePressed: "+x_+", "+y_); 
  }

  public void draw(float alpha_) { 
    noSmooth();
     p.iterate(0.02f*(mouseX - p.x), 0.02f*(mouseY - p.y),0);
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
          // The run starts at 1 because pixel j is already known to be white, and ends at the
          // row's end.
          while (numpoints+j < dimg.width && dimg.pixels[numpoints+j+dimg.width*i] == color(255, 255, 255)) {
            numpoints++;
          }
          lines[numLines++] = new dline(j, i, numpoints);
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

    smooth();
    noFill();
    stroke(fgclr, 255*alpha_);
    beginShape();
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
    p1 = new particle(0.7f, 0.75f, gx*0.25f, gy*0.75f, 0);
    p2 = new particle(0.7f, 0.75f, gx*0.5f, gy*0.75f, 0);
    p3 = new particle(0.7f, 0.75f, gx*0.75f, gy*0.75f, 0);

    ltrs = new fltr[3];
    ltrs[0] = new fltr('f', gx*0.25f, gy/2);
    ltrs[1] = new fltr('a', gx*0.5f, gy/2);
    ltrs[2] = new fltr('r', gx*0.75f, gy/2);

    bgclr = color(100, 96, 134);
    fgclr = color(40, 35, 90);
  }
}

	
	
	
	
	
	
	
	class sG extends scape{
		particle p;
		pstroke mystroke;
		
        public sG(){
        	word = "go";
        	letter = 'g';
    		
    		// x is the integer division 850/2 = 425; y is 300 * 0.75 = 225.
    		p = new particle(0.7f,0.75f, gx/2, gy * 0.75f,0f);
    		
    		// recorded pen path: x, y, time in ms
    		mystroke = new pstroke();
    		mystroke.addpoint(7f, 157f, 23021f ); mystroke.addpoint(7f, 158f, 23037f ); 
    		mystroke.addpoint(9f, 158f, 23214f ); mystroke.addpoint(10f, 158f, 23246f ); mystroke.addpoint(12f, 158f, 23261f ); mystroke.addpoint(15f, 158f, 23278f ); mystroke.addpoint(20f, 158f, 23293f ); mystroke.addpoint(24f, 158f, 23310f ); mystroke.addpoint(28f, 158f, 23325f ); mystroke.addpoint(36f, 158f, 23341f ); mystroke.addpoint(44f, 158f, 23358f ); mystroke.addpoint(56f, 158f, 23373f ); mystroke.addpoint(71f, 158f, 23390f ); mystroke.addpoint(80f, 158f, 23404f ); mystroke.addpoint(88f, 158f, 23421f ); mystroke.addpoint(93f, 160f, 23438f ); mystroke.addpoint(102f, 160f, 23454f ); mystroke.addpoint(118f, 160f, 23469f ); mystroke.addpoint(143f, 161f, 23485f ); mystroke.addpoint(152f, 161f, 23502f ); mystroke.addpoint(162f, 161f, 23517f ); mystroke.addpoint(170f, 161f, 23534f ); mystroke.addpoint(181f, 161f, 23549f ); mystroke.addpoint(194f, 161f, 23566f ); mystroke.addpoint(205f, 161f, 23581f ); mystroke.addpoint(215f, 161f, 23598f ); mystroke.addpoint(221f, 160f, 23613f ); mystroke.addpoint(226f, 160f, 23630f ); 
    		mystroke.addpoint(231f, 160f, 23662f ); mystroke.addpoint(235f, 160f, 23678f ); mystroke.addpoint(246f, 160f, 23694f ); 
    		mystroke.addpoint(253f, 160f, 23710f ); mystroke.addpoint(257f, 160f, 23726f ); mystroke.addpoint(262f, 160f, 23740f ); mystroke.addpoint(266f, 160f, 23758f ); mystroke.addpoint(270f, 160f, 23774f ); mystroke.addpoint(279f, 161f, 23789f ); mystroke.addpoint(285f, 161f, 23806f ); mystroke.addpoint(293f, 161f, 23822f ); mystroke.addpoint(299f, 161f, 23838f ); mystroke.addpoint(303f, 161f, 23854f ); mystroke.addpoint(310f, 161f, 23869f ); mystroke.addpoint(320f, 159f, 23887f ); mystroke.addpoint(325f, 158f, 23901f ); mystroke.addpoint(327f, 157f, 23918f ); mystroke.addpoint(333f, 156f, 23934f ); mystroke.addpoint(338f, 155f, 23950f ); mystroke.addpoint(343f, 154f, 23965f ); mystroke.addpoint(349f, 152f, 23981f ); mystroke.addpoint(355f, 150f, 23998f ); mystroke.addpoint(362f, 149f, 24019f ); mystroke.addpoint(367f, 148f, 24030f ); mystroke.addpoint(374f, 146f, 24048f ); mystroke.addpoint(379f, 145f, 24078f ); mystroke.addpoint(387f, 144f, 24093f ); mystroke.addpoint(397f, 142f, 24110f ); mystroke.addpoint(402f, 141f, 24126f ); mystroke.addpoint(408f, 141f, 24142f ); mystroke.addpoint(412f, 141f, 24158f ); mystroke.addpoint(414f, 142f, 24174f ); mystroke.addpoint(416f, 142f, 24190f ); mystroke.addpoint(418f, 144f, 24222f ); mystroke.addpoint(417f, 144f, 24286f ); mystroke.addpoint(413f, 144f, 24302f ); mystroke.addpoint(410f, 142f, 24317f ); mystroke.addpoint(403f, 141f, 24334f ); mystroke.addpoint(398f, 141f, 24350f ); mystroke.addpoint(393f, 142f, 24365f ); mystroke.addpoint(386f, 145f, 24381f ); mystroke.addpoint(379f, 151f, 24398f ); mystroke.addpoint(375f, 153f, 24414f ); mystroke.addpoint(375f, 157f, 24431f ); mystroke.addpoint(375f, 161f, 24463f ); 
    		mystroke.addpoint(377f, 163f, 24463f ); mystroke.addpoint(381f, 166f, 24494f ); mystroke.addpoint(386f, 167f, 24510f ); mystroke.addpoint(391f, 167f, 24526f ); mystroke.addpoint(398f, 167f, 24542f ); mystroke.addpoint(405f, 165f, 24558f ); mystroke.addpoint(413f, 162f, 24575f ); mystroke.addpoint(416f, 157f, 24590f ); mystroke.addpoint(420f, 153f, 24606f ); mystroke.addpoint(421f, 150f, 24621f ); mystroke.addpoint(421f, 148f, 24638f ); mystroke.addpoint(422f, 146f, 24654f ); mystroke.addpoint(421f, 144f, 24686f ); mystroke.addpoint(420f, 145f, 24735f ); mystroke.addpoint(419f, 147f, 24750f ); mystroke.addpoint(418f, 149f, 24765f ); mystroke.addpoint(418f, 152f, 24782f ); mystroke.addpoint(417f, 157f, 24798f ); mystroke.addpoint(415f, 161f, 24814f ); mystroke.addpoint(415f, 166f, 24831f ); mystroke.addpoint(415f, 172f, 24847f ); mystroke.addpoint(416f, 177f, 24878f ); mystroke.addpoint(416f, 182f, 24894f ); mystroke.addpoint(417f, 187f, 24910f ); mystroke.addpoint(419f, 196f, 24926f ); mystroke.addpoint(420f, 200f, 24943f ); mystroke.addpoint(421f, 207f, 24958f ); mystroke.addpoint(421f, 211f, 24974f ); mystroke.addpoint(421f, 214f, 24990f ); mystroke.addpoint(421f, 216f, 25006f ); mystroke.addpoint(417f, 221f, 25023f ); mystroke.addpoint(415f, 223f, 25039f ); mystroke.addpoint(411f, 224f, 25054f ); mystroke.addpoint(406f, 224f, 25071f ); mystroke.addpoint(402f, 224f, 25085f ); mystroke.addpoint(398f, 221f, 25102f ); mystroke.addpoint(396f, 217f, 25118f ); mystroke.addpoint(395f, 212f, 25135f ); mystroke.addpoint(395f, 207f, 25150f ); mystroke.addpoint(395f, 202f, 25166f ); mystroke.addpoint(399f, 196f, 25182f ); mystroke.addpoint(408f, 190f, 25199f ); mystroke.addpoint(420f, 180f, 25214f ); mystroke.addpoint(429f, 175f, 25231f ); mystroke.addpoint(437f, 170f, 25247f ); mystroke.addpoint(447f, 165f, 25262f ); 
    		mystroke.addpoint(457f, 160f, 25294f ); mystroke.addpoint(465f, 156f, 25311f ); mystroke.addpoint(473f, 152f, 25327f ); mystroke.addpoint(479f, 150f, 25343f ); mystroke.addpoint(486f, 147f, 25358f ); mystroke.addpoint(491f, 146f, 25374f ); mystroke.addpoint(495f, 145f, 25391f ); mystroke.addpoint(497f, 144f, 25406f ); 
    		mystroke.addpoint(495f, 144f, 25519f ); mystroke.addpoint(490f, 146f, 25534f ); mystroke.addpoint(488f, 148f, 25551f ); mystroke.addpoint(485f, 152f, 25566f ); mystroke.addpoint(482f, 157f, 25583f ); mystroke.addpoint(478f, 165f, 25598f ); mystroke.addpoint(478f, 169f, 25615f ); mystroke.addpoint(478f, 173f, 25632f ); mystroke.addpoint(481f, 176f, 25646f ); mystroke.addpoint(490f, 180f, 25663f ); mystroke.addpoint(496f, 180f, 25694f ); mystroke.addpoint(502f, 180f, 25711f ); mystroke.addpoint(508f, 178f, 25726f ); mystroke.addpoint(510f, 176f, 25743f ); mystroke.addpoint(514f, 171f, 25758f ); mystroke.addpoint(514f, 167f, 25775f ); mystroke.addpoint(513f, 161f, 25790f ); mystroke.addpoint(513f, 160f, 25807f ); mystroke.addpoint(510f, 155f, 25823f ); mystroke.addpoint(508f, 151f, 25839f ); mystroke.addpoint(504f, 147f, 25855f ); mystroke.addpoint(499f, 144f, 25870f ); mystroke.addpoint(497f, 144f, 25887f ); mystroke.addpoint(496f, 144f, 25903f ); 
    		mystroke.addpoint(495f, 145f, 25951f ); mystroke.addpoint(495f, 149f, 25966f ); mystroke.addpoint(497f, 151f, 25982f ); mystroke.addpoint(501f, 154f, 25999f ); mystroke.addpoint(507f, 156f, 26015f ); mystroke.addpoint(512f, 158f, 26031f ); mystroke.addpoint(520f, 158f, 26047f ); mystroke.addpoint(526f, 158f, 26064f ); mystroke.addpoint(531f, 158f, 26095f ); mystroke.addpoint(539f, 158f, 26111f ); mystroke.addpoint(550f, 157f, 26127f ); mystroke.addpoint(557f, 155f, 26143f ); mystroke.addpoint(564f, 155f, 26159f ); mystroke.addpoint(572f, 155f, 26175f ); mystroke.addpoint(581f, 154f, 26191f ); mystroke.addpoint(590f, 154f, 26206f ); mystroke.addpoint(602f, 154f, 26222f ); mystroke.addpoint(612f, 154f, 26239f ); mystroke.addpoint(625f, 154f, 26255f ); mystroke.addpoint(639f, 155f, 26271f ); mystroke.addpoint(650f, 155f, 26287f ); mystroke.addpoint(664f, 155f, 26303f ); mystroke.addpoint(684f, 156f, 26318f ); mystroke.addpoint(699f, 157f, 26334f ); mystroke.addpoint(714f, 157f, 26351f ); mystroke.addpoint(728f, 158f, 26366f ); mystroke.addpoint(741f, 159f, 26383f ); mystroke.addpoint(756f, 159f, 26399f ); mystroke.addpoint(771f, 160f, 26415f ); mystroke.addpoint(778f, 160f, 26431f ); mystroke.addpoint(784f, 160f, 26447f ); mystroke.addpoint(794f, 161f, 26464f ); mystroke.addpoint(805f, 161f, 26479f ); mystroke.addpoint(815f, 161f, 26512f ); mystroke.addpoint(820f, 161f, 26526f ); mystroke.addpoint(828f, 161f, 26543f ); mystroke.addpoint(835f, 161f, 26559f ); mystroke.addpoint(847f, 161f, 26575f ); mystroke.addpoint(861f, 161f, 26592f ); mystroke.addpoint(872f, 161f, 26607f ); mystroke.addpoint(883f, 161f, 26623f ); mystroke.addpoint(891f, 160f, 26639f ); mystroke.addpoint(903f, 160f, 26655f ); mystroke.addpoint(914f, 160f, 26670f ); mystroke.addpoint(926f, 161f, 26687f ); 
    		
    		bgclr = color(50,30,0);
        }
        public void keyPress(char c){
            println("scapeG keyPressed: " + c);
        }
        public void mousePress(int x, int y){
            println("scapeG mousePressed: " + x+ ", "+y);
        }
        public void draw(float in){
        	p.iterate(0.05f*(mouseX-p.x),0.05f*(mouseY-p.y),0f);
    		background(bgclr,in*255f);
        	stroke(140,190,190,in * 120f);
    		noFill();
    		pushMatrix();
    		
    		translate(-10f,-20f);
    		
    		mystroke.draw(current(),p.x,p.y);
    		popMatrix();
        }
	}
	
	
	
	
	
	
	class sH extends scape{
		
		// attrs
		PImage img;
		hdot[] dots;
		int numDots;
		
		particle p;
		
		// basic stuff
        public sH(){
        	word = "haze";
        	letter = 'h';
        	
    		p = new particle(0.7f,0.75f, gx/2, gy/2,0f);
    		
    		img = loadImage("haze.png");
    		dots = new hdot[500];
    		
    		numDots = 0;
    		loadPixels();
    		
    		// one dot per black pixel on a 9px grid
    		for(int x=0; x<img.width; x+=9) for(int y=0; y<img.height; y+=9)
    			if( img.pixels[x + y*img.width] == color(0,0,0) )
    				if(numDots < 500) dots[numDots++] = new hdot(x,y);
    		
    		updatePixels();
        }
        public void keyPress(char c){
            println("scapeH keyPressed: " + c);
        }
        public void mousePress(int x, int y){
            println("scapeH mousePressed: " + x+ ", "+y);
        }
        public void draw(float in){
        	p.iterate(0.05f*(mouseX-p.x),0.05f*(mouseY-p.y),0f);
        	
    		ellipseMode(CENTER);
    		noSmooth();
    		
    		fill(230f,230f,200f,in*255f);
    		noStroke();
    		rect(0f,0f,gx,gy);
    		
    		smooth();
    		noStroke();
    		for(int i=0;i<numDots;i++){
    			dots[i].draw(in,p.x,p.y);
    		}
        }
	}
	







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

            if (dist(p.x,p.y, mouseX,mouseY)<20 && cur>lastmovetime && (mouseX!=0 || mouseY!=0)) {
                for(int i=0; i<nshapes-1; i++) {
                    if (p.x > shapes[i].getcurx() && p.x < shapes[i+1].getcurx()) {
                        if (lastmovepos != i) {
                            lastmovepos = i;
                            float fx = random(0.2f, 0.8f);
                            float dfx = 1-fx;
                            float spd=0.7f;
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
            path.update(current());
            shadow.update(current());

            noSmooth();
            fill(bgclr,255*alpha); noStroke();
            rect(0,0,gx,gy);

            float cur=current();

            if (dist(p.x,p.y, mouseX,mouseY)<20 &&  // if we're reasonably near to the cursor
                dist(path.x,path.y, p.x,p.y)>10 && cur>lastmovetime  // and we're not too near our current position,
                && (mouseX!=0 || mouseY!=0)) {                       // then react

                path.lineto(cur-path.in, path.x, path.y, path.z, path.LINEAR);
                path.curveto(cur-path.in+1.2f, path.x, path.y-200,path.z, mouseX,mouseY-200,12.0f*mouseY/gy, mouseX,mouseY,12.0f*mouseY/gy, path.LINEAR);

                shadow.lineto(cur-path.in, 0,0,0, shadow.LINEAR);
                shadow.curveto(cur-path.in+1.2f, 0,1,0, 0,1,0, 0,0,0, shadow.LINEAR);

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
            ltrs = new jletter[5];
            lastmovetime=0;

            front = color(255,250,200);
            shadowclr = color(140,160,40);
        }

        { init(); }

        public sJ() {
            super();
            word="jump"; letter='j'; // initial word and letter
            float lw=4; float lh=200;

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
            for(int yi=0; yi<60; yi++) {
                fill(bgclr2,255*alpha*(60-yi)/60); rect(0,70+yi*2,gx,2);
            }

            pushMatrix();
            translate(0,0,90);

            for(int i=0; i<5; i++) {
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
            println("scapeM keyPressed: "+key);
        }

        public void mousePress(int mx, int my) {
            println("scapeM mousePressed: "+mx+", "+my);
        }

        public void draw(float alpha) {
            float freq=0.05f;
            p.iterate(freq*(mouseX-p.x), freq*(mouseY-p.y), 0);

            noSmooth(); fill(bgclr, 255*alpha); noStroke(); rect(0, 0, gx, gy);

            // place a new one if we've moved more than 12 pixels from the last
            if (dist(p.x, p.y, lastx, lasty)>12) {
                if (lastx==0 && lasty==0) { lastx=p.x; lasty=p.y; }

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
            // x walks columns and y walks rows; the pixel index is column plus row times width.
            for (int x=0; x<nimg.width; x++) {
                for (int y=0; y<nimg.height; y++) {
                    if (nimg.pixels[x+y*nimg.width] == color(0)) continue;
                    if (numDots>=maxPixs) continue;
                    dots[numDots] = new ndot(x,y);
                    numDots++;
                }
            }
            updatePixels();
        }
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



    public void draw(float alpha)
    {
      ellipseMode(CENTER);

      noSmooth();
      // With alpha below 1 the backdrop is translucent, so the previous frame shows through; 0.5
      // gives a fill alpha of 127.5.
      fill(bgclr, 255*alpha);
      noStroke();
      rect(0, 0, gx, gy);

      noStroke();
      for(int i = 0; i < numDots; i++)
        dots[i].draw(alpha);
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

    public void draw(float alpha)
    {
      p.iterate(0.06f*(mouseX-p.x), 0.06f*(mouseY-p.y), 0);

      noSmooth();
      fill(bgclr, 255*alpha);
      noStroke();

      rect(0, 0, gx, gy);
      for(int i = 0; i < 48; i +=3)
      {
        fill(250, 250, 250, (205*(1-0.020833334f*i))*alpha);
        rect(0, gy-(i)*2, gx, 6);
      }

      s1.update(p.x, p.y);
      s2.update(s1.x, s1.y);
      pushMatrix();

      for(int i = 0; i < 4; i++)
        ltrs[i].draw(alpha, p.x, p.y, s1.x, s1.y, s2.x, s2.y, 0);

      for(int i = 0; i < 4; i++)
        ltrs[i].draw(alpha, p.x, p.y, s1.x, s1.y, s2.x, s2.y, 1);

      popMatrix();
    }

    public sP()
    {
      ltrs = new pletter[4];
      float ls;
      float xtxt, ytxt;

      word = "pull";
      letter = 'p';

      ls = 8;
      xtxt = 0;
      ytxt = 200;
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

    public void draw(float alpha)
    {
      noSmooth();

      noStroke();
      fill(bgclr, 255*alpha);
      rect(0, 0, gx, gy);

      // At exactly 1 the plain colour is used. Otherwise the colour blends from wordscapesclr
      // toward fgclr as alpha grows.
      if(alpha == 1)
        fill(fgclr, 255);
      else
        fill(lerpColor(wordscapesclr, fgclr, alpha));
      for(int i = 0; i < 6; i++)
      {
        ltrs[i].update(mouseX, mouseY, current());
        ltrs[i].draw(alpha);
      }

      smooth();
      noFill();
      if(alpha == 1)
        stroke(fgclr, 255);
      else
        stroke(lerpColor(wordscapesclr, fgclr, alpha));

      for(int i = 0; i < 6; i++)
        ltrs[i].draw(alpha);
    }

    public sQ()
    {
      ltrs = new qletter[6];
      float ls;
      float xtxt, ytxt;

      word = "quirky";
      letter = 'q';

      ls = 8;
      xtxt = 168;
      ytxt = 188;
      ltrs[0] = new qletter('q', xtxt, ytxt, ls);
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
      for(int i = 0; i < nltrs; i++)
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

    public void draw(float alpha)
    {
      noSmooth();
      noStroke();
      background(bgclr, 255*alpha);
      pushMatrix();
      translate(500, 40, 200);
      for(int i = 0; i < nltrs; i++)
        ltrs[i].draw(alpha);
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

    public void draw(float alpha)
    {
      float current_time;

      noSmooth();
      ellipseMode(CORNER);
      fill(bgclr, 255*alpha);
      noStroke();
      rect(0, 0, gx, gy);
      noStroke();
      current_time = current();
      for(int i = 0; i < 24; i++)
        scabs[i].draw(alpha, current_time);
      for(int i = 0; i < 24; i++)
        scabs[i].drawScabs(alpha, current_time);
    }

    public sS()
    {
      word = "scab";
      letter = 's';
      scabs = new scab[24];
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

    public void draw(float alpha)
    {
      smooth();
      p.iterate(0.1f*(mouseX-p.x), 0.1f*(mouseY-p.y), 0);


      background(bgclr, 255*alpha);
      noStroke();

      pushMatrix();

      translate(0, 0, 0);
      for(int i = 0; i < 4; i++) {
        strokeWeight(1);
        ltrs[i].draw(alpha, p.x, p.y);
      }
      translate(-150, 0, -260);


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

        ltrs[i].draw(alpha*0.20f, p.x, p.y);
      }
      popMatrix();
    }


    public sT()
    {
      ltrs = new tletter[4];
      float ls;
      float xtxt, ytxt;

      word = "thin";
      letter = 't';

      ls = 6;
      xtxt = (40+gx/2);
      ytxt = gy/2;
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
      println("scapeU keyPressed: "+k);
    }

    public void mousePress(int x, int y)
    {
      println("scapeU mousePressed: "+x+", "+y);
    }

    public void draw(float alpha)
    {
      p.iterate(0.02f*(mouseX-p.x), 0.02f*(mouseY-p.y), 0);
      vy = (gy-p.y);
      ypos += vy*0.02f;

      background(bgclr, 255*alpha);
      for(int i = 0; i < nrings; i++)
        rings[i].draw(ypos, alpha);

      pushMatrix();
      for(int i = 0; i < 2; i++)
        ltrs[i].draw(alpha);
      noStroke();
      drawtrail(alpha, current(), -24, 30, 8, 4, 0.0f, 1.0f, 0.3f, 2, 4.5f);
      drawtrail(alpha, current(), -40, 30, 11, 6, 0.0f, 2.0f, 0.5f, 3, 6.f);
      drawtrail(alpha, current(), -35, 30, 10, -6, 0.5f, 2.0f, 0.75f, 1.5f, 4);
      drawtrail(alpha, current(), -44, 27, 14, -8, 0.5f, 0.80f, 0.1f, 1, 3);
      drawtrail(alpha, current(), -50, 27, 13, 8, 0.4f, 0.70f, 0.5f, 1.1f, 3);
      drawtrail(alpha, current(), 35, 33, 9, -7, 0.3f, -1.44f, 0.9f, -3, 5);
      drawtrail(alpha, current(), 24, 30, 8, -4, 0.0f, -1.0f, -0.3f, -2, 4.5f);
      drawtrail(alpha, current(), 40, 30, 11, -6, 0.0f, -2.0f, -0.5f, -3, 6.f);
      drawtrail(alpha, current(), 35, 30, 10, 6, 0.5f, -2.0f, -0.75f, -1.5f, 4);
      drawtrail(alpha, current(), 44, 27, 14, 8, 0.5f, -0.80f, -0.1f, -1, 3);
      drawtrail(alpha, current(), 50, 27, 13, -8, 0.4f, -0.70f, -0.5f, -1.1f, 3);
      popMatrix();
    }

    public void drawtrail(float alpha, float t, float x, float y, float r, float ra, float pha, float phaf, float te, float teq, float teqf)
    {
      for(int i = 0; i < 25; i++)
      {
        fill(245, 255, 220, 255*alpha*(25-i)/25f);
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
      float ytxt;

      word = "up";
      letter = 'u';

      p = new particle(0.70f, 0.75f, gx/2, gy/2, 0);

      ls = 18;
      lm = gx/2;
      ytxt = 180;
      ltrs[0] = new uletter('u', lm-80, ytxt, ls);
      ltrs[1] = new uletter('p', lm+10, ytxt, ls);


      bgclr = color(140, 140, 140);

      for(int i = 0; i < nrings; i++)
        rings[i] = new ring(i);
    }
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
  vimg = loadImage("vanish2.png");
  int stripWidth=50;
  strips = new vstrip[gx/stripWidth];
  loadPixels();
  for (int x=0;x<vimg.width;x+=stripWidth) {
    PImage strip = createImage(stripWidth,gy,ARGB);
    for (int y=0;y<vimg.height;y++) {
      for (int xx=0;xx<strip.width;xx++) {
        int clr = vimg.pixels[x+xx+y*vimg.width];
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
		if (dist(p.x,p.y,mouseX,mouseY) < 20.0 && 
		 	  dist(path.x,path.y,p.x,p.y)>10.0 && t>lastmovetime && !(mouseX==0 && mouseY==0)) {
			path.lineto(t-path.in,path.x,path.y,path.z,path.LINEAR);
			path.curveto(t-path.in+1.2F,path.x,path.y,path.z,0.8F*(mouseX-gx/2)+gx/2,mouseY,(float)mouseY/gy,0.8F*(mouseX-gx/2)+gx/2,mouseY,(float)mouseY/gy,path.LINEAR);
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
	      zigs[x][y] = new zig(x*10-10,y*10,10,y%2,y,x, zimg.pixels[x*10 + y*10 * zimg.width]);
	    }
	  }
	  updatePixels();
	
	  path = new triple(current(),current()+3.2F);
	  path.moveto(0.0F,-20,-20,0);
	  path.lineto(0.4F,20,-20,0,path.EASEINOUT);
	  path.lineto(0.8F,-20,20,0,path.EASEINOUT);
	  path.lineto(1.2F,20,20,0,path.EASEINOUT);
	  path.lineto(1.6F,20,20,0,path.LINEAR);
	  path.lineto(2.0F,-20,20,0,path.EASEINOUT);
	  path.lineto(2.4F,20,-20,0,path.EASEINOUT);
	  path.lineto(2.8F,-20,-20,0,path.EASEINOUT);
	  path.lineto(3.2F,-20,-20,0,path.LINEAR);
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
		path.lineto(0.4F,20,-20,0,path.EASEINOUT);
		path.lineto(0.8F,-20,20,0,path.EASEINOUT);
		path.lineto(1.2F,20,20,0,path.EASEINOUT);
		path.lineto(1.6F,20,20,0,path.LINEAR);
		path.lineto(2.0F,-20,20,0,path.EASEINOUT);
		path.lineto(2.4F,20,-20,0,path.EASEINOUT);
		path.lineto(2.8F,-20,-20,0,path.EASEINOUT);
		path.lineto(3.2F,-20,-20,0,path.LINEAR);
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


    
    class scapebtn {
	float y, z, rot, tilt;
	char letter;
	int index;
	boolean selected;
	float rad, curWidth;
	
	private final void initFields() {
	    selected = false;
	    rad = 400;
	    curWidth = 0.0f;
	}
	
	public scapebtn(char l) {
	    initFields();
	    letter = l;
	    index = letter - 97;
	    rot = 2 * PI * index / 26.0f;
	    y = gy/2 + 5;
	    z = random(-30.0f, 20.0f);
	    tilt = random(-.15f * PI, .15f * PI); 
	}
	
	public boolean checkMouse() {
	    pushMatrix();
	    translate(gx/2,0,-rad + 150);
	    rotateZ(tilt);
	    rotateY(rot + yrot.y + yrotOffset);
	    translate(0, 0, rad + z);
	    rotateY(-rot - yrot.y - yrotOffset);
	    rotateZ(-tilt);
	    
	    float mx1 = screenX(-40, -30 + y, 0);
	    float my1 = screenY(-40, -30 + y, 0);
	    float mx2 = screenX(52, -30 + y + 35, 0);
	    float my2 = screenY(52, -30 + y + 35, 0);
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
	    float ang = (rot + yrot.y + yrotOffset) % TWO_PI;
	    // dim buttons on the far side of the ring, fading in and out around it
	    if (ang > 2.1991148f && ang < 4.08407f) fade = 20;
	    else if (ang > PI/4 && ang <= 2.1991148f) fade = 255 - 235 * (ang - PI/4) / 1.4137167f;
	    else if (ang > 4.08407f && ang <= 5.4977875f) fade = 20 + 235 * (ang - 4.08407f) / 1.4137167f;
	    else fade = 255;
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
	    rect(x1, y1, .1f, .1f);
	    rect(x1, y2, .1f, .1f);
	    rect(x2, y2, .1f, .1f);
	    rect(x2, y1, .1f, .1f);

	    noSmooth();
	    noStroke();
	    fill(colr);
	    iff.fillString(""+letter, -3, y, 3);
	    smooth();
	    stroke(colr);
	    noFill();
	    iff.fillString(""+letter, -3, y, 3);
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
			if (dt < 0.5f) dt = 2*dt*2*dt*0.5f;
			else if (dt > 0.5f) dt = 0.5f+(1-((2*(dt-0.5f)-1)*(2*(dt-0.5f)-1))) * 0.5f;
		}
		else if (type == EASECOSINE)
			dt = (1.0f-cos(dt*PI))*0.5f;
		else if (type == SLOWFASTSLOW) {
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
			float pausedelta = now - this.now;
			in += pausedelta;
			out += pausedelta;
		}
		float dt;
		this.now = now;
		if (now >= in && now <= out) {
			float t=(now-in);
			int i;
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
			return (now - in)/(out-in);
		}
		else {
			if (repeat == true) {  
				out = now + (out - in);
				in = now;
				this.now = now;
				moving = true;
				return(0.0f);
			}
			else {  
				/* arbitrarily return last frame */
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
	   
	   private final void initFields() {
	   MAXKEYS = 10;
	   repeat = false;
	   moving = true;
	   paused = false;
	   valid = false;
	   	}
	   
	   public triple(float i, float o) {
			super();
			initFields();
			in = i;
			out = o;
			nkeys = 0;
			keys = new key[MAXKEYS];
			x = 0;
			y = 0;
			z = 0;		   
		   
			valid = true;
		}

	   public triple(float ox, float oy, float oz) {
			super();
			initFields();
			x = ox;
			y = oy;
			z = oz;		   
			in = 0;
			out = 0;
		}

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
	
	private final void initFields() {
	    maxpoints = 100;
	}

	public ppolygon() {
	    super();
	    initFields();
	    npoints = 0;
	    xpoints = new float[maxpoints];
	    ypoints = new float[maxpoints];
	}
    }
	class thickline{
		
		protected float[] x;
		protected float[] y;
		// per-point width scale factors
		protected float[] s;
		static final int maxPts = 200;
		protected int numPoints;
		protected float strokeWidth;
		public final static int NORM = 0;
		public final static int HORIZ = 1;
		public final static int VERT = 2;
		public int begin, end;
		
		public thickline(){
			begin = NORM;
			end = NORM;
			x = new float[maxPts];
			y = new float[maxPts];
			s = new float[maxPts];
			numPoints = 0;
			strokeWidth = 1.0f;
		}
		
		public thickline(float w){
			begin = NORM;
			end = NORM;
			x = new float[maxPts];
			y = new float[maxPts];
			s = new float[maxPts];
			numPoints = 0;
			strokeWidth = w;
		}
		
		public void addPoint(float newX, float newY){
			if(numPoints < maxPts){
				x[numPoints] = newX;
				y[numPoints] = newY;
				if(numPoints == 0)
					s[numPoints] = 1.0f;
				else
					s[numPoints] = s[numPoints - 1];
				numPoints++;
			}
		}
		
		public void addPoint(int pos, int newX, int newY){
			if(pos < numPoints && pos >= 0 && numPoints < maxPts){
				for(int i = numPoints - 1; i > pos; i--){
					x[i + 1] = x[i];
					y[i + 1] = y[i];
					s[i + 1] = s[i];
				}
				x[pos + 1] = newX;
				y[pos + 1] = newY;
				s[pos + 1] = s[pos];
				numPoints++;
			}
		}
		
		public void addPoint(int pos, float newX, float newY){
			if(pos < numPoints && pos >= 0 && numPoints < maxPts){
				for(int i = numPoints - 1; i > pos; i--){
					x[i + 1] = x[i];
					y[i + 1] = y[i];
					s[i + 1] = s[i];
				}
				x[pos + 1] = newX;
				y[pos + 1] = newY;
				s[pos + 1] = 1f;
				numPoints++;
			}
		}
		
		public void deletePoint(int pos){
			if(pos < numPoints && pos >= 0){
				for(int i = pos; i < numPoints - 1; i++){
					x[i] = x[i + 1];
					y[i] = y[i + 1];
					s[i] = s[i + 1];
				}
				numPoints--;
			}
		}
		
		public void movePoint(int pos, float newX, float newY){
			if(pos < numPoints && pos >= 0){
				x[pos] = newX;
				y[pos] = newY;
			}
		}
		
		public void translatePoint(int pos, float xOff, float yOff){
			if(pos < numPoints && pos >= 0){
				x[pos] += xOff;
				y[pos] += yOff;
			}
		}
		
		public float getLength(int pt1, int pt2){
			if(pt1 < numPoints && pt1 >= 0 && pt2 < numPoints && pt2 >= 0 && pt1 != pt2)
				return sqrt((x[pt2] - x[pt1])*(x[pt2] - x[pt1]) + (y[pt2] - y[pt1])*(y[pt2] - y[pt1]));
			else
				return 0;
		}
		
		public float getAngle(int angleVertex){
			if(angleVertex < numPoints - 1 && angleVertex > 0){
				//use law of cosines to get angle at this vertex
				float len1 = (x[angleVertex - 1] - x[angleVertex])*(x[angleVertex - 1] - x[angleVertex]) + (y[angleVertex - 1] - y[angleVertex])*(y[angleVertex - 1] - y[angleVertex]);
				float len2 = (x[angleVertex + 1] - x[angleVertex])*(x[angleVertex + 1] - x[angleVertex]) + (y[angleVertex + 1] - y[angleVertex])*(y[angleVertex + 1] - y[angleVertex]);
				float len3 = (x[angleVertex + 1] - x[angleVertex - 1])*(x[angleVertex + 1] - x[angleVertex - 1]) + (y[angleVertex + 1] - y[angleVertex - 1])*(y[angleVertex + 1] - y[angleVertex - 1]);
				return acos((len1 + len2 - len3)/(2*sqrt(len1)*sqrt(len2)))*180.0f/PI;
			}
			else
				return 0.0f;
		}
		
		
		public void fillLine(){
			for(int i = 0; i < numPoints - 1; i++){
				
				ppolygon segH = shapeSegment(x[i], y[i], x[i+1], y[i+1], strokeWidth*s[i], strokeWidth*s[i+1]);
				segH.fillPolygon();
				//fill joint polys here
				if(i < numPoints - 2){
					ppolygon segH2 = shapeSegment(x[i+1], y[i+1], x[i+2], y[i+2], strokeWidth*s[i+1], strokeWidth*s[i+2]);
					ppolygon jointfill;
				
					
					if(getAngle(i+1) > 20 && getLength(i+1, i+2) > 5 && getLength(i, i+1) > 5){
						float[] shortLine = getLineThrough2Pts(segH.xpoints[0], segH.ypoints[0], segH.xpoints[3], segH.ypoints[3]);
						float[] shortLine2 = getLineThrough2Pts(segH2.xpoints[0], segH2.ypoints[0], segH2.xpoints[3], segH2.ypoints[3]);
						ppt int1 = intersection(shortLine2[0], shortLine2[1], shortLine2[2], shortLine2[3], shortLine[4], shortLine[5], shortLine[6]);
						
						shortLine2 = getLineThrough2Pts(segH.xpoints[1], segH.ypoints[1], segH.xpoints[2], segH.ypoints[2]);
						shortLine = getLineThrough2Pts(segH2.xpoints[1], segH2.ypoints[1], segH2.xpoints[2], segH2.ypoints[2]);
						ppt int2 = intersection(shortLine[0], shortLine[1], shortLine[2], shortLine[3], shortLine2[4], shortLine2[5], shortLine2[6]);
						
						jointfill = new ppolygon();
					
						jointfill.addPoint(segH.xpoints[2], segH.ypoints[2]);
						if(int2.x != -1 && int2.y != -1)
							jointfill.addPoint(int2.x, int2.y);
						
						jointfill.addPoint(segH2.xpoints[1], segH2.ypoints[1]);
						jointfill.addPoint(segH.xpoints[3], segH.ypoints[3]);
						if(int1.x != -1 && int1.y != -1)
							jointfill.addPoint(int1.x, int1.y);
						jointfill.addPoint(segH2.xpoints[0], segH2.ypoints[0]);
					}
					else{
						jointfill = new ppolygon();
						jointfill.addPoint(segH.xpoints[2], segH.ypoints[2]);
						jointfill.addPoint(segH2.xpoints[1], segH2.ypoints[1]);
						jointfill.addPoint(segH.xpoints[3], segH.ypoints[3]);
						jointfill.addPoint(segH2.xpoints[0], segH2.ypoints[0]);
					}
					
					jointfill.fillPolygon();
				}
				
			}
			
			
			if(numPoints >= 2){
				ppolygon beginSeg = shapeSegment(x[0], y[0], x[1], y[1], strokeWidth*s[0], strokeWidth*s[1]);
				ppolygon endSeg = shapeSegment(x[numPoints - 2], y[numPoints - 2], x[numPoints - 1], y[numPoints - 1], strokeWidth*s[numPoints - 2], strokeWidth*s[numPoints - 1]);
				ppt int1, int2, int3, int4;
				ppolygon shortLine;
				if(begin == HORIZ){
					float[] line1 = getLineThrough2Pts(beginSeg.xpoints[0], beginSeg.ypoints[0], beginSeg.xpoints[3], beginSeg.ypoints[3]);
					float[] shortLine2 = getLineThrough2Pts(beginSeg.xpoints[0], beginSeg.ypoints[0], beginSeg.xpoints[0] + 10, beginSeg.ypoints[0]);
					float[] line2 = getLineThrough2Pts(beginSeg.xpoints[1], beginSeg.ypoints[1], beginSeg.xpoints[2], beginSeg.ypoints[2]);
					float[] shortLine4 = getLineThrough2Pts(beginSeg.xpoints[1], beginSeg.ypoints[1], beginSeg.xpoints[1] + 10, beginSeg.ypoints[1]);
					int1 = intersection(shortLine2[0], shortLine2[1], shortLine2[2], shortLine2[3], line1[4], line1[5], line1[6]);
					int2 = intersection(line2[0], line2[1], line2[2], line2[3], shortLine2[4], shortLine2[5], shortLine2[6]);
					int3 = intersection(line2[0], line2[1], line2[2], line2[3], shortLine4[4], shortLine4[5], shortLine4[6]);
					int4 = intersection(line1[0], line1[1], line1[2], line1[3], shortLine4[4], shortLine4[5], shortLine4[6]);
					
					shortLine = new ppolygon();
					if(int1.x != -1 && int1.y != -1)
						shortLine.addPoint(int1.x, int1.y);
					if(int2.x != -1 && int2.y != -1)
						shortLine.addPoint(int2.x, int2.y);
					if(int3.x != -1 && int3.y != -1)
						shortLine.addPoint(int3.x, int3.y);
					if(int4.x != -1 && int4.y != -1)
						shortLine.addPoint(int4.x, int4.y);
					
					shortLine.fillPolygon();
				}
				else if(begin == VERT){
					float[] line1 = getLineThrough2Pts(beginSeg.xpoints[0], beginSeg.ypoints[0], beginSeg.xpoints[3], beginSeg.ypoints[3]);
					float[] shortLine2 = getLineThrough2Pts(beginSeg.xpoints[0], beginSeg.ypoints[0], beginSeg.xpoints[0], beginSeg.ypoints[0] + 10);
					float[] line2 = getLineThrough2Pts(beginSeg.xpoints[1], beginSeg.ypoints[1], beginSeg.xpoints[2], beginSeg.ypoints[2]);
					float[] shortLine4 = getLineThrough2Pts(beginSeg.xpoints[1], beginSeg.ypoints[1], beginSeg.xpoints[1], beginSeg.ypoints[1] + 10);
					int1 = intersection(shortLine2[0], shortLine2[1], shortLine2[2], shortLine2[3], line1[4], line1[5], line1[6]);
					int2 = intersection(line2[0], line2[1], line2[2], line2[3], shortLine2[4], shortLine2[5], shortLine2[6]);
					int3 = intersection(line2[0], line2[1], line2[2], line2[3], shortLine4[4], shortLine4[5], shortLine4[6]);
					int4 = intersection(line1[0], line1[1], line1[2], line1[3], shortLine4[4], shortLine4[5], shortLine4[6]);
					
					shortLine = new ppolygon();
					if(int1.x != -1 && int1.y != -1)
						shortLine.addPoint(int1.x, int1.y);
					if(int2.x != -1 && int2.y != -1)
						shortLine.addPoint(int2.x, int2.y);
					if(int3.x != -1 && int3.y != -1)
						shortLine.addPoint(int3.x, int3.y);
					if(int4.x != -1 && int4.y != -1)
						shortLine.addPoint(int4.x, int4.y);
					
					shortLine.fillPolygon();
				}
				if(end == HORIZ){
					float[] line1 = getLineThrough2Pts(endSeg.xpoints[0], endSeg.ypoints[0], endSeg.xpoints[3], endSeg.ypoints[3]);
					float[] shortLine2 = getLineThrough2Pts(endSeg.xpoints[3], endSeg.ypoints[3], endSeg.xpoints[3] + 10, endSeg.ypoints[3]);
					float[] line2 = getLineThrough2Pts(endSeg.xpoints[1], endSeg.ypoints[1], endSeg.xpoints[2], endSeg.ypoints[2]);
					float[] shortLine4 = getLineThrough2Pts(endSeg.xpoints[2], endSeg.ypoints[2], endSeg.xpoints[2] + 10, endSeg.ypoints[2]);
					int1 = intersection(shortLine2[0], shortLine2[1], shortLine2[2], shortLine2[3], line1[4], line1[5], line1[6]);
					int2 = intersection(line2[0], line2[1], line2[2], line2[3], shortLine2[4], shortLine2[5], shortLine2[6]);
					int3 = intersection(line2[0], line2[1], line2[2], line2[3], shortLine4[4], shortLine4[5], shortLine4[6]);
					int4 = intersection(line1[0], line1[1], line1[2], line1[3], shortLine4[4], shortLine4[5], shortLine4[6]);
					
					shortLine = new ppolygon();
					if(int1.x != -1 && int1.y != -1)
						shortLine.addPoint(int1.x, int1.y);
					if(int2.x != -1 && int2.y != -1)
						shortLine.addPoint(int2.x, int2.y);
					if(int3.x != -1 && int3.y != -1)
						shortLine.addPoint(int3.x, int3.y);
					if(int4.x != -1 && int4.y != -1)
						shortLine.addPoint(int4.x, int4.y);
					
					shortLine.fillPolygon();
				}
				else if(end == VERT){
					float[] line1 = getLineThrough2Pts(endSeg.xpoints[0], endSeg.ypoints[0], endSeg.xpoints[3], endSeg.ypoints[3]);
					float[] shortLine2 = getLineThrough2Pts(endSeg.xpoints[3], endSeg.ypoints[3], endSeg.xpoints[3], endSeg.ypoints[3] + 10);
					float[] line2 = getLineThrough2Pts(endSeg.xpoints[1], endSeg.ypoints[1], endSeg.xpoints[2], endSeg.ypoints[2]);
					float[] shortLine4 = getLineThrough2Pts(endSeg.xpoints[2], endSeg.ypoints[2], endSeg.xpoints[2], endSeg.ypoints[2] + 10);
					int1 = intersection(shortLine2[0], shortLine2[1], shortLine2[2], shortLine2[3], line1[4], line1[5], line1[6]);
					int2 = intersection(line2[0], line2[1], line2[2], line2[3], shortLine2[4], shortLine2[5], shortLine2[6]);
					int3 = intersection(line2[0], line2[1], line2[2], line2[3], shortLine4[4], shortLine4[5], shortLine4[6]);
					int4 = intersection(line1[0], line1[1], line1[2], line1[3], shortLine4[4], shortLine4[5], shortLine4[6]);
					
					shortLine = new ppolygon();
					if(int1.x != -1 && int1.y != -1)
						shortLine.addPoint(int1.x, int1.y);
					if(int2.x != -1 && int2.y != -1)
						shortLine.addPoint(int2.x, int2.y);
					if(int3.x != -1 && int3.y != -1)
						shortLine.addPoint(int3.x, int3.y);
					if(int4.x != -1 && int4.y != -1)
						shortLine.addPoint(int4.x, int4.y);
					
					shortLine.fillPolygon();
				}
			}
			
		}
		
		public ppolygon shapeSegment(float x1, float y1, float x2, float y2, float w1, float w2){
			ppolygon line = new ppolygon();
			
			float halfW1 = w1/2.0f, halfW2 = w2/2.0f;
			float dx = x2 - x1, dy = y2 - y1;
			
			if(dx == 0){
				if(y2 < y1){
					halfW1 *= -1.0f;
					halfW2 *= -1.0f;
				}
				line.addPoint(x1 - halfW1, y1);
				line.addPoint(x1 + halfW1, y1);
				line.addPoint(x1 + halfW2, y1 + dy);
				line.addPoint(x1 - halfW2, y1 + dy);
				line.addPoint(x1 - halfW1, y1);
			}
			else if(dy == 0){
				if(x2 < x1){
					halfW1 *= -1.0f;
					halfW2 *= -1.0f;
				}
				line.addPoint(x1, y1 + halfW1);
				line.addPoint(x1, y1 - halfW1);
				line.addPoint(x1 + dx, y1 - halfW2);
				line.addPoint(x1 + dx, y1 + halfW2);
				line.addPoint(x1, y1 + halfW1);
			}
			else{
				float slope = -1.0f*dx/dy;
				float deltaX1 = sqrt((halfW1*halfW1)/((slope*slope) + 1));
				float deltaX2 = sqrt((halfW2*halfW2)/((slope*slope) + 1));
				if( (x2 > x1 && slope > 0) || (x2 < x1 && slope < 0) ){
					deltaX1 *= -1.0f;
					deltaX2 *= -1.0f;
				}
					
				line.addPoint(x1 - deltaX1, y1 - deltaX1*slope);
				line.addPoint(x1 + deltaX1, y1 + deltaX1*slope);
				line.addPoint(x2 + deltaX2, y2 + deltaX2*slope);
				line.addPoint(x2 - deltaX2, y2 - deltaX2*slope);
				line.addPoint(x1 - deltaX1, y1 - deltaX1*slope);
			}
			
			return line;
		}
	  
		public float[] getLineThrough2Pts(float x1, float y1, float x2, float y2){
			float px = x1, py = y1;
			float vx = (x2 - x1)/sqrt((x2 - x1)*(x2 - x1) + (y2 - y1)*(y2 - y1)), 
					vy = (y2 - y1)/sqrt((x2 - x1)*(x2 - x1) + (y2 - y1)*(y2 - y1));
			float nx = -1.0f*vy, ny = vx;
			float d = -1.0f*(nx*px + ny*py);
			float[] ret = {px, py, vx, vy, nx, ny, d};
			return ret;
		}
		
		public ppt intersection(float px, float py, float vx, float vy, float nx, float ny, float d){ 
			   float f = 1.0f*(nx*px + ny*py + d)/(nx*vx + ny*vy);

			   if(abs(nx*vx + ny*vy) > 0.1f)
				   return new ppt(px - f*vx, py - f*vy);
			   else
				   return new ppt(-1.0f, -1.0f);
		}
		}




    class zig {
      float x,y,sc;
      int dir,row,col,clr;
      int lt1,lt2,dk1,dk2;
      
      public zig(float xin, float yin, float s, int d, int r, int c, int mix) {
      x=xin; y=yin; sc=s; dir=d; row=r; col=c;
      update(mix);
      lt1 = color(255,245,205); lt2 = color(245,230,190);
      dk1 = color(100,160,40); dk2 = color(80,120,30);
      }
      
      public void update(int mix) {
      lt1 = color(255,245,235); lt2 = color(245,230,220);
      // colorMode(HSB,255) changes how color() reads its arguments until colorMode(RGB,255)
      // restores it. All four shades must be built between the two calls.
      colorMode(HSB,255);
      lt1 = color((30*current()+col*1.35f)%255,125,255);
      lt2 = color((30*current()+col*1.35f)%255,125,235);
      dk1 = color((30*current()+col*1.35f)%255,180,135);
      dk2 = color((30*current()+col*1.35f)%255,180,115);
      colorMode(RGB,255);
      if(col%2==0) {
        if(row%2==0) clr=lt1; else clr=lt2; }
      else {
        if(row%2==0) clr=dk1; else clr=dk2; }
      if(mix == color(255))
        clr = lerpColor(clr,color(255),0.3f);
      }
      
      public void draw(float alpha) {
      fill(clr,alpha*255);
      beginShape();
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
      if(d < 700) {
        ang = atan2(my-y,mx-x);
        x2=x*0.9f+0.1f*(x-(700-d)*cos(ang));
        y2=y*0.9f+0.1f*(y-(700-d)*sin(ang));
      }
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
        m.begin = thickline.HORIZ; m.end = thickline.HORIZ;
        m.addPoint(xc,g+sc);
        m.addPoint(xc,g-11*sc);
        lines[nlines] = m; nlines++;
      }
      else if(ltr=='k') {
        w = sc*11;
        // STRAIGHT
        thickline m = new thickline(r);
        m.begin = thickline.HORIZ; m.end = thickline.HORIZ;
        m.addPoint(xc,g+sc);
        m.addPoint(xc,g-11*sc);
        lines[nlines] = m; nlines++;
        
        // MIDDLE-UPPER POINTER
        thickline m2 = new thickline(r);
        m2.end = thickline.HORIZ;
        m2.addPoint(xc,g-5*sc);
        m2.addPoint(xc+3*sc,g-5*sc);
        m2.addPoint(xc+7.5f*sc,g-10.2f*sc);
        lines[nlines] = m2; nlines++;
        
        // MIDDLE-LOWER POINTER
        thickline m3 = new thickline(r);
        m3.end = thickline.HORIZ;
        m3.addPoint(xc+3*sc,g-5*sc);
        m3.addPoint(xc+8*sc,g+0.4f*sc);
        lines[nlines] = m3; nlines++;
      }
      else if(ltr=='y') {
        w = sc*11;
        // STEM
        thickline m = new thickline(r);
        m.begin = thickline.HORIZ;
        m.addPoint(xc+4.5f*sc,g+1.2f*sc);
        m.addPoint(xc+4.5f*sc,g-4*sc);
        lines[nlines] = m; nlines++;
        
        // LEFT ARM
        thickline m2 = new thickline(r);
        m2.end = thickline.HORIZ;
        m2.addPoint(xc+4.5f*sc,g-4*sc);
        m2.addPoint(xc,g-10.2f*sc);
        lines[nlines] = m2; nlines++;
        
        // RIGHT ARM
        thickline m3 = new thickline(r);
        m3.end = thickline.HORIZ;
        m3.addPoint(xc+4.5f*sc,g-4*sc);
        m3.addPoint(xc+9*sc,g-10.2f*sc);
        lines[nlines] = m3; nlines++;
      }
      else if(ltr=='!') {
        w = sc*2.5f;
        // STRAIGHT
        thickline m = new thickline(r);
        m.begin = thickline.HORIZ; m.end = thickline.HORIZ;
        m.addPoint(xc,g-11*sc);
        m.addPoint(xc,g-3*sc);
        lines[nlines] = m; nlines++;
        
        // STRAIGHT
        thickline m2 = new thickline(r);
        m2.begin = thickline.HORIZ; m2.end = thickline.HORIZ;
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
      float d2 = (x-mouseX)*(x-mouseX)+(y-mouseY)*(y-mouseY);
      if(d2 < 9000) {
        sc = 1+(9000-d2)/9000;
        speed = 0.025f+0.02f*((9000-d2)/9000);
      }
      else
        speed = 0.025f;
      
      // pulsing outlines
      smooth();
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
        endShape(CLOSE);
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
        endShape(CLOSE);
      }
      else if(ltr == 'y') {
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
        endShape(CLOSE);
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
      if(timer.moving == false) {
        if(hx > x && hx < x + w) {
        timer.restart(tm,tm+3.5f);
        timer.moveto(0,0,PI/2,10);
        timer.lineto(1.3f,1,0,0,timer.EASEINOUT);
        timer.lineto(2.8f,1,0,0,timer.LINEAR);
        timer.lineto(3.5f,0,-PI/2,10,timer.EASEINOUT);
        } 
      }
      pushMatrix();
      translate(x + w*0.5f,-5,0);
      rotateY(timer.y);
      tint(255,255,255,alpha*255*timer.x);
      image(img,-w*0.5f,0);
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
      colorMode(HSB);
      int hue = PApplet.parseInt( 255*index/250.0f + random(0,30));
      clr=color(hue%255,random(120,230),random(130,255));
      colorMode(RGB);
      }
    
      public void draw(float offset, float alpha) {
      pushMatrix();
      noSmooth();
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
      beginShape(QUAD_STRIP);
      for(int a=0; a<=30; a++) {
        float b = 2*PI*a/30;
        vertex(rad*cos(b),0,rad*sin(b));
        vertex(rad*cos(b),yheight,rad*sin(b));
      }
      endShape();
      popMatrix();
      }
    
    }


class tletter {
  float x;
  float y;
  float sc;
  float xwd;
  float yht;
  float xbend;
  float ybend;
  float zbend;
  float px;
  float py;
  
  char ltr;
  int outline;
  int front;
  public void reset(){
  } 
  public tletter( char ich, float ix, float iy, float isc ){
    outline = color(20,90,156); 
    front = color(255,250,200);
    ltr = ich;
    x = ix;
    y = iy;
    sc = isc;    
    xwd = 20;
    yht = 250;    
    px = gx/2;
    py = gy/2;
  }
  public void draw( float accum, float ix, float iy ){
    float ibx = x; float iby = y;
    px = ix;
    py = iy;
    pushMatrix();
    float mwd2 = 2 ;
    translate(ibx,iby);
    if( ltr == 't' ){
      noSmooth();
      noStroke();
      fill(front,accum*255);    
      drawVertical( 0, mwd2, accum );
      drawHorizontal( -yht*.5f, mwd2, accum );    
      smooth();
      noFill();
      stroke(front,accum*255);    
      drawVertical( 0, mwd2, accum );
      drawHorizontal( -yht*.5f, mwd2, accum );          
    }
    else if( ltr == 'h' ){
      noSmooth();
      noStroke();
      fill(front,accum*255);    
      drawVertical( -8, mwd2, accum );
      drawVertical( 8, mwd2, accum );
      drawHorizontal2( -8, 8, -yht*.05f, mwd2, accum );    
      smooth();
      noFill();
      stroke(front,accum*255);    
      drawVertical( -8, mwd2, accum );
      drawVertical( 8, mwd2, accum );
      drawHorizontal2( -8, 8, -yht*.05f, mwd2, accum );        
    }  
    else if( ltr == 'i' ){
      noSmooth();
      noStroke();
      fill(front,accum*255);    
      drawVertical( 0, mwd2, accum );
      smooth();
      noFill();
      stroke(front,accum*255);    
      drawVertical( 0, mwd2, accum );
    }     
    else if( ltr == 'n' ){
      noSmooth();
      noStroke();
      fill(front,accum*255);    
      drawVertical( -8, mwd2, accum );
      drawVertical( 8, mwd2, accum );
      drawDiagonal( -8, 8, 16, mwd2, accum );            
      smooth();
      noFill();
      stroke(front,accum*255);    
      drawVertical( -8, mwd2, accum );
      drawVertical( 8, mwd2, accum );
      drawDiagonal( -8, 8, 16, mwd2, accum );              
    }   
    popMatrix();  
  } 
  public void drawVertical( float ox, float wd, float accum ){
    pushMatrix();
    translate(ox,0,0);
    beginShape();
    vertex( -wd*.5f, -yht*.5f, 0 );
    vertex( wd*.5f, -yht*.5f, 0 );
    xbend = .3f * (px-x - ox);
    ybend = .3f * (py-y);
    bezierVertex( wd *.5f + xbend,-yht*.25f + ybend, 0, 
                  wd*.5f + xbend,yht*.25f + ybend, 0 , 
                  wd*.5f, yht*.5f, 0 
                  );
    vertex( -wd*.5f, yht * .5f, 0 );
    bezierVertex( -wd *.5f + xbend,yht*.25f + ybend , 0, 
                  -wd*.5f + xbend, -yht*.25f+  ybend, 0 , 
                  -wd*.5f, -yht*.5f, 0 
                  );              
    endShape();
    popMatrix();
  } 
  public void drawHorizontal( float oy, float ht, float accum ){
    pushMatrix();
    translate(0,oy,0);
    beginShape();
    vertex( -xwd*.5f, 0, 0 );
    vertex( xwd*.5f, 0, 0 );
    vertex( xwd*.5f, ht, 0 );    
    vertex( -xwd*.5f, ht, 0 );
    endShape(CLOSE);
    popMatrix();
  }    
  public void drawHorizontal2( float ox1,float ox2,float oy, float ht, float accum ){
    float obx1 = .225f * (px-x - ox1);
    float obx2 = .225f * (px-x - ox2);
    float oby = .15f * (py-y);
    pushMatrix();
    translate(0,oy + oby,0);
    beginShape();
    vertex( -xwd*.5f + .5f*ht + obx1, 0, 0 );
    vertex( xwd*.5f - .5f*ht + obx2, 0, 0 );
    vertex( xwd*.5f - .5f*ht + obx2,  ht, 0 );    
    vertex( -xwd*.5f + .5f*ht + obx1,ht, 0 );
    endShape(CLOSE);
    popMatrix();
  }         
  public void drawDiagonal( float ox1, float ox2, float wd, float slant, float accum ){    
    float obx1 = .3f * (px-x - ox1);
    float obx2 = .3f * (px-x - ox2);
    ybend = .3f * (py-y);    
    float oline = slant * .25f;
    pushMatrix();
    translate(0,0,0);      
    beginShape();
    vertex( -wd * .5f -oline*.5f, -yht*.5f, 0 );
    vertex( -wd*.5f + oline*.5f, -yht*.5f, 0 );
    bezierVertex( -wd *.5f + oline*.5f + obx1,-yht*.25f + ybend, 0, 
                  wd*.5f + oline*.5f + obx1,yht*.25f + ybend, 0 , 
                  wd*.5f + oline*.5f, yht*.5f, 0 
                  );
    vertex( wd*.5f - oline*.5f, yht * .5f, 0 );
    bezierVertex( wd *.5f - oline*.5f + obx2,yht*.25f + ybend, 0 , 
                  -wd*.5f - oline*.5f + obx2, -yht*.25f+  ybend, 0 , 
                  -wd*.5f - oline*.5f, -yht*.5f, 0 
                  );              
    endShape(CLOSE);
    popMatrix();
  }    
    
}

class uletter {
  particle p;
  particle p2;
  float x;
  float y;
  float sc;
  triple timer;
  char ltr;
  int outline;
  int front;
  int sides;  
  float off;
  int w;
  int h;
  public void reset(){
  }
  public uletter( char ich, float ix, float iy, float isc ){
    outline = color(20,90,156); 
    front = color(245,255,220);
    sides = color(230,90,0);   
    ltr = ich;
    x = ix;
    y = iy;
    sc = isc;
    if( ltr == 'a' || ltr == 'o' ){
      w = 4;
      h = 4;
    }
    else if( ltr == 'l' ){
      w = 2;
      h = 5;
    }
    else if( ltr == 'f' || ltr == 't' ){
      w = 3;
      h = 5;
    }         
  } 
  
  public void draw( float accum ){
    float ibx = x; float iby = y;
    pushMatrix();      
    translate(ibx,iby,0);    
    
    
    if( ltr == 'u' ){      
      noSmooth();
      noStroke();
      fill( front, 255*accum  );      
      drawrect( 0,-2*sc,1,2,1,accum );     
      drawrect( 0+ 3*sc + .01f*sc,0,1,4,1,accum );     
      
      
      drawarc( 0, 0, 0, 1,accum );
      drawarc( 0 + 2*sc, 0, 3*PI/2, 1,accum );
      
      
      smooth();
      noFill();
      stroke( front, 255*accum  );      
      drawrect( 0,-2*sc,1,2,1,accum );     
      drawrect( 0+ 3*sc + .01f*sc,0,1,4,1,accum ); 
      
      drawarc( 0, 0, 0, 1,accum );
      drawarc( 0 + 2*sc, 0, 3*PI/2, 1,accum ); 
    }
    else if( ltr == 'p' ){      
      noSmooth();
      noStroke();
      fill( front, 255*accum  );      
      drawrect( -.05f*sc,0+2*sc,1,6,1,accum );     
      
      
      drawarc( 0, 0, 0, 1,accum );
      drawarc( 0, 0 - 2*sc, PI/2, 1,accum );
      drawarc( 0 + 2*sc, 0 - 2*sc, PI, 1,accum );
      drawarc( 0 + 2*sc, 0, 3*PI/2, 1,accum );
      
      
      smooth();
      noFill();
      stroke( front, 255*accum  );      
      drawrect( -.05f*sc,0+2*sc,1,6,1,accum      );           
      
      drawarc( 0, 0, 0, 1,accum );
      drawarc( 0, 0 - 2*sc, PI/2, 1,accum );
      drawarc( 0 + 2*sc, 0 - 2*sc, PI, 1,accum );
      drawarc( 0 + 2*sc, 0, 3*PI/2, 1,accum );
    }    
    popMatrix();
  }  
  public void drawrect( float ox, float oy, float rw, float rh, float wd, float accum ){
    pushMatrix();
    translate(ox,oy,0);
    beginShape();
    vertex( 0, 0, 0 );
    vertex( 0, -rh*sc, 0 );
    vertex( rw*sc, -rh*sc, 0 );
    vertex( rw*sc, 0, 0 );    
    
    endShape(CLOSE);
    popMatrix();
  }
  public void drawarc( float ox, float oy, float ang, float wd, float accum ){
    pushMatrix();
    translate( ox + sc, oy- sc, 0 );
    rotate( ang );
    float outerrad = 2;
    float innerrad = 1;
    beginShape();
    for( float i = 0; i <= 15; i++ ){
      vertex( sc  +  outerrad*sc*cos( PI/2 + PI/2*(i/15f) ),
              -sc +  outerrad*sc*sin( PI/2 + PI/2*(i/15f) ), 0 );
    }    
    for( float i = 15; i >= 0; i-- ){
      vertex( sc  +  innerrad*sc*cos( PI/2 + PI/2*(i/15f) ),
              -sc +  innerrad*sc*sin( PI/2 + PI/2*(i/15f) ), 0 );
    }    
    endShape(CLOSE);
    popMatrix();
  }  
  
}
class scab {
  float x;
  float y;
  float sc;
  int clr1;
  int clr2;
  int clr3;
  float peelang;
  float peeltime;
  
  public scab( float ix, float iy, float isc ){
    sc = isc;
    x = ix; y = gy - iy;
    peeltime = -100;
    clr1 = color(114,25,18);
    clr2 = color(255,101,162);
    clr3 = color(131,43,45);
  }
  
  public void drawScabs( float accum, float tf ){
    // Peel runs for 1 unit of tf after peeltime, then the piece slides away for 7 more; past 8 the
    // scab is whole and can be touched again.
    if( tf - peeltime < 1 ){
      float alp = (tf - peeltime)/1f;
      pushMatrix();
      translate(x,y);
      translate( sc * .5f, sc * .5f );
      rotate( peelang );
      // now peel itself off
      float pos = 0;
      float d = acos( -1 + ((alp)*2));
      pos = 1 - (d/PI);
      for( int b = 0; b < 2; b++ ){
        if( b == 0 ){
          noSmooth();
          noStroke();
          fill(clr1,255*accum);
        }
        else if( b == 1 ){
          smooth();
          noFill();
          stroke(clr1,255*accum);
        }        
        beginShape();
        for( float i = pos; i <= 1; i += .02f ){                        
          float ang = PI*(1-i);              
          float puff = 0;   
          vertex( sc * .5f * cos(ang)+puff, sc * .5f * sin(ang)+puff );
        }
        for( float i = 0; i <= 1-pos; i += .02f ){                        
          float ang = -1*PI*(i);              
          float puff = 0;   
          vertex( sc * .5f * cos(ang)+puff, sc * .5f * sin(ang)+puff );
        }            
        float ang = -PI*(1-pos);              
        float puff = 0;   
        vertex( sc * .5f * cos(ang)+puff, sc * .5f * sin(ang)+puff );            
        endShape(CLOSE);
      }               

      translate(-sc*cos(PI*pos),0);
      pos = 1 - pos;
      for( int b = 0; b < 2; b++ ){
        if( b == 0 ){
          noSmooth();
          noStroke();
          fill(clr3,255*accum);
        }
        else if( b == 1 ){
          smooth();
          noFill();
          stroke(clr3,255*accum);
        }        
        beginShape();
        for( float i = pos; i <= 1; i += .02f ){                        
          float ang = PI*(1-i);              
          float puff = 0;   
          vertex( sc * .5f * cos(ang)+puff, sc * .5f * sin(ang)+puff );
        }
        for( float i = 0; i <= 1-pos; i += .02f ){                        
          float ang = -1*PI*(i);              
          float puff = 0;   
          vertex( sc * .5f * cos(ang)+puff, sc * .5f * sin(ang)+puff );
        }            
        float ang = -PI*(1-pos);              
        float puff = 0;   
        vertex( sc * .5f * cos(ang)+puff, sc * .5f * sin(ang)+puff );            
        endShape(CLOSE);
      }                                                     
      popMatrix();
    }  
    else if( tf - peeltime < 8 ){
      float alp = ((tf - (peeltime+1))/7f);
      noSmooth();
      noStroke();
      fill(clr3,255*accum);         
      pushMatrix();
      translate(x,y);
      translate( sc * .5f, sc * .5f );
      rotate( peelang );
      translate(-sc * .5f,-sc * .5f );      
      translate((sc) + alp*800,0);
      ellipse( 0,0,sc,sc );
      popMatrix();    
      smooth();
      noFill();
      stroke(clr3,255*accum);         
      pushMatrix();
      translate(x,y);
      translate( sc * .5f, sc * .5f );
      rotate( peelang );
      translate(-sc * .5f,-sc * .5f );      
      translate((sc) + alp*800,0);
      ellipse( 0,0,sc,sc );
      popMatrix();        
    }
    
  }  
  public void draw( float accum, float tf ){
    if( tf - peeltime < 1 ){
      noSmooth();
      noStroke();
      fill(clr2,255*accum);    
      ellipse( x,y,sc,sc );           
      smooth();
      noFill();
      stroke(clr2,255*accum);    
      ellipse( x,y,sc,sc );        
    }
    else if( tf - peeltime < 8 ){
      float alp = ((tf - (peeltime+1))/7f);
      noSmooth();
      noStroke();
      fill(lerpColor(clr2,clr1,alp),255*accum);      
      ellipse( x,y,sc,sc );    
      smooth();
      noFill();
      stroke(lerpColor(clr2,clr1,alp),255*accum);    
      ellipse( x,y,sc,sc );                     
    }
    else{
      float dx = x + sc * .5f - mouseX;
      float dy = y + sc * .5f - mouseY;
      if( dx*dx + dy*dy <= (sc*.5f)*(sc*.5f) ){
        peeltime = tf;
        peelang = atan2(dy,dx);
      }      
      noSmooth();
      noStroke();
      fill(clr1,255*accum);    
      ellipse( x,y,sc,sc );           
      smooth();
      noFill();
      stroke(clr1,255*accum);    
      ellipse( x,y,sc,sc );          
    }
  } 


  
}

  class rletter {
    // letter built from 3D blocks

    final wordscapesApp app = wordscapesApp.this;
    float x, y, z, sc;
    char ltr;
    triple timer;
    rblock[] blocks;
    int nblocks;



    public void reset() {
      timer.restart(app.current(), app.current()+0.5f);
      timer.moveto(0, 0, 0, 0);
      timer.update(app.current());
    }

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

    public void addBlock(int col, int row, int depth) {
      blocks[nblocks] = app.new rblock(col, row, depth, sc);
      nblocks++;
    }

    public void update(float mx, float my, float now) {
      timer.update(now);

      if (!timer.moving) {
        timer.restart(now, now+3.5f);
        timer.moveto(0, 0, 0, 0);
      }
    }

    public void draw(float alpha) {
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
      this.x = x;
      this.y = y;
      this.z = z;
      this.sc = sc;
      this.dx = app.random(-10, 10); // some random direction to move in
      this.dy = app.random(-10, 10);
      this.dz = app.random(-10, 10);
      this.off = app.random(10, 14);
    }

    public void draw(float px, float py, float pz, float alpha) {
      // the wobble grows with the distance from the mouse
      float offset2 = dist(px, py, app.mouseX-gx*0.1f, app.mouseY-gy/2);
      offset2 = 0.0025f*offset2;

      app.pushMatrix();


      app.translate(px, py, pz);

      app.rotateX(-PI/5);
      app.rotateY(PI/4);

      app.translate(x*sc, y*sc, z*sc);

      app.translate(offset2*dx*sin(app.current()*off), offset2*dy*sin(app.current()*off), offset2*dz*sin(app.current()*off));

      app.noStroke();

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

      if (!timer.moving) {
        if (mx > x && mx<x+w && my<y && my>y-10*sc) {
          timer.restart(now, now+1.5f);
          timer.moveto(0, 0, 0, 0);

          timer.lineto(0.3f, 1, 1, 0, timer.EASEINOUT);
          timer.lineto(0.7f, 1, 1, 0, timer.LINEAR);
          timer.lineto(1.3f, 0, 0, 0, timer.EASEINOUT);

          whichanimation = PApplet.parseInt(app.random(0, 3));
        }
      }
    }

    public void draw(float alpha) {
      // while the timer runs, timer.x shifts some of the line points
      if (timer.moving) {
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

      app.translate(x, y, 0);
      for (int i = 0; i<nlines; i++) {
        lines[i].fillLine();
      }

      app.popMatrix();
    }

    private void init() {
      front = app.color(255);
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
        w = this.sc*12.5f;
        thickline t0 = app.new thickline(this.sc*2.0f);
        t0.end = thickline.VERT;
        t0.addPoint(ox, oy+0.9f*this.sc);
        t0.addPoint(ox, oy-10*this.sc);
        t0.addPoint(ox+10*this.sc, oy-10*this.sc);
        t0.addPoint(ox+10*this.sc, oy);
        t0.addPoint(ox-0.9f*this.sc, oy);
        lines[nlines] = t0;
        nlines++;
        thickline t1 = app.new thickline(this.sc*2.0f);
        t1.end = thickline.HORIZ;
        t1.addPoint(ox+7*this.sc, oy);
        t1.addPoint(ox+10*this.sc, oy+4*this.sc);
        lines[nlines] = t1;
        nlines++;
      } else if (this.ltr == 'u') {
        w = this.sc*12.5f;
        thickline t0 = app.new thickline(this.sc*2.0f);
        t0.begin = thickline.HORIZ;
        t0.end = thickline.HORIZ;
        t0.addPoint(ox, oy-11*this.sc);
        t0.addPoint(ox, oy);
        t0.addPoint(ox+10*this.sc, oy);
        t0.addPoint(ox+10*this.sc, oy-11*this.sc);
        lines[nlines] = t0;
        nlines++;
      } else if (this.ltr == 'i') {
        w = this.sc*2.5f;
        thickline t0 = app.new thickline(this.sc*2.0f);
        t0.begin = thickline.HORIZ;
        t0.end = thickline.HORIZ;
        t0.addPoint(ox, oy+1*this.sc);
        t0.addPoint(ox, oy-11*this.sc);
        lines[nlines] = t0;
        nlines++;
      } else if (this.ltr == 'r') {
        w = this.sc*11.5f;
        thickline t0 = app.new thickline(this.sc*2.0f);
        t0.begin = thickline.HORIZ;
        t0.addPoint(ox, oy+1*this.sc);
        t0.addPoint(ox, oy-4*this.sc);
        t0.addPoint(ox, oy-10*this.sc);
        t0.addPoint(ox+9*this.sc, oy-10*this.sc);
        t0.addPoint(ox+9*this.sc, oy-4*this.sc);
        t0.addPoint(ox, oy-4*this.sc);
        lines[nlines] = t0;
        nlines++;

        thickline t1 = app.new thickline(this.sc*2.0f);
        t1.end = thickline.HORIZ;
        t1.addPoint(ox+7*this.sc, oy-4*this.sc);
        t1.addPoint(ox+9*this.sc, oy+0.8f*this.sc);
        lines[nlines] = t1;
        nlines++;
      } else if (this.ltr == 'k') {
        w = this.sc*11.0f;
        thickline t0 = app.new thickline(this.sc*2.0f);
        t0.begin = thickline.HORIZ;
        t0.end = thickline.HORIZ;
        t0.addPoint(ox, oy+1*this.sc);
        t0.addPoint(ox, oy-11*this.sc);
        lines[nlines] = t0;
        nlines++;

        thickline t1 = app.new thickline(this.sc*2.0f);
        t1.end = thickline.HORIZ;
        t1.addPoint(ox, oy-5*this.sc);
        t1.addPoint(ox+4*this.sc, oy-5*this.sc);
        t1.addPoint(ox+8*this.sc, oy-10.2f*this.sc);
        lines[nlines] = t1;
        nlines++;

        thickline t2 = app.new thickline(this.sc*2.0f);
        t2.end = thickline.HORIZ;
        t2.addPoint(ox+4*this.sc, oy-5*this.sc);
        t2.addPoint(ox+9*this.sc, oy+0.4f*this.sc);
        lines[nlines] = t2;
        nlines++;
      } else if (this.ltr == 'y') {
        w = this.sc*11;
        thickline t0 = app.new thickline(this.sc*2.0f);
        t0.begin = thickline.HORIZ;
        t0.addPoint(ox+4.5f*this.sc, oy+1.2f*this.sc);
        t0.addPoint(ox+4.5f*this.sc, oy-4*this.sc);
        lines[nlines] = t0;
        nlines++;


        thickline t1 = app.new thickline(this.sc*2.0f);
        t1.end = thickline.HORIZ;
        t1.addPoint(ox+4.5f*this.sc, oy-4*this.sc);
        t1.addPoint(ox, oy-10.2f*this.sc);
        lines[nlines] = t1;
        nlines++;


        thickline t2 = app.new thickline(this.sc*2.0f);
        t2.end = thickline.HORIZ;
        t2.addPoint(ox+4.5f*this.sc, oy-4*this.sc);
        t2.addPoint(ox+9*this.sc, oy-10.2f*this.sc);
        lines[nlines] = t2;
        nlines++;
      }
    }
  }


	// Class to manage a letter
	class pletter {
		char ltr;
		float x, y, ox, oy, sc, osc; // position, scale, etc.
		float tiltX, tiltY;

		int[][] pointsL, pointsU, pointsP;
		int outline, front, sides;

		// timing for animation
		triple timer;

		// restarts the timer for a half-second run
		public void reset() {
			timer.restart(current(), current() + .5f);
			timer.moveto(0, 0, 0, 0);
			timer.update(current());
		}

		public void update(float mx, float my, float newSc, float time) {
			timer.update(time);
			tiltX = (mx - gx / 2) / gx;
			tiltY = (my - gy / 2) / gy;
			sc = newSc;
			x = mx + ox * sc / osc;
			y = my;
		}

		public void draw(float alpha, float margx, float margy, float dx, float dy,
				float xdiff, float ydiff, int explodePass) {
			float drawX = x + dx, drawY = y + dy;

			// tilt from the offset, then the shifted drawing position
			tiltX = (dx - xdiff) * .01f;
			tiltY = (dy - ydiff) * .008f;
			drawX = 1.8f * tiltX + x + dx;
			drawY = -1.8f * tiltY * x + dy;

			fill(front, 255 * alpha);
			stroke(front, 255 * alpha);

			pushMatrix();
			translate(drawX, drawY);

			if (ltr == 'l') {
				if (explodePass == 0) {
					// drawing dark sides
					noSmooth();
					noStroke();
					fill(sides, 255 * alpha);
					beginShape(TRIANGLE_FAN);
					vertex(margx - .75f * (margx - gx / 2) - drawX, margy - .75f
							* (margy - gy / 2) - drawY, 0);
					for (int i = 0; i < pointsL.length; i++) {
						vertex(pointsL[i][0] * sc - pointsL[i][1] * tiltX * sc,
								pointsL[i][1] * sc - pointsL[i][0] * tiltY * sc);
					}
					vertex(pointsL[0][0] * sc - pointsL[0][1] * tiltX * sc, pointsL[0][1]
							* sc - pointsL[0][0] * tiltY * sc);
					endShape(CLOSE);
				} else {
					// drawing front
					noSmooth();
					noStroke();
					fill(front, 255 * alpha);
					beginShape();
					for (int i = 0; i < pointsL.length; i++) {
						vertex(pointsL[i][0] * sc - pointsL[i][1] * tiltX * sc, pointsL[i][1]
								* sc - pointsL[i][0] * tiltY * sc);
					}
					endShape();
					// drawing outlines
					smooth();
					noFill();
					stroke(front, 255 * alpha);
					beginShape();
					for (int i = 0; i < pointsL.length; i++) {
						vertex(pointsL[i][0] * sc - pointsL[i][1] * tiltX * sc, pointsL[i][1]
								* sc - pointsL[i][0] * tiltY * sc);
					}
					endShape();
				}
			} else if (ltr == 'u') {
				if (explodePass == 0) {
					// drawing dark sides
					noSmooth();
					noStroke();
					fill(sides, 255 * alpha);
					beginShape(TRIANGLE_FAN);
					vertex(margx - .75f * (margx - gx / 2) - drawX, margy - .75f
							* (margy - gy / 2) - drawY, 0);
					for (int i = 0; i < pointsU.length; i++) {
						vertex(pointsU[i][0] * sc - pointsU[i][1] * tiltX * sc,
								pointsU[i][1] * sc - pointsU[i][0] * tiltY * sc);
					}
					vertex(pointsU[0][0] * sc - pointsU[0][1] * tiltX * sc, pointsU[0][1]
							* sc - pointsU[0][0] * tiltY * sc);
					endShape(CLOSE);
				} else {
					// drawing front
					noSmooth();
					noStroke();
					fill(front, 255 * alpha);
					beginShape();
					for (int i = 0; i < pointsU.length; i++) {
						vertex(pointsU[i][0] * sc - pointsU[i][1] * tiltX * sc, pointsU[i][1]
								* sc - pointsU[i][0] * tiltY * sc);
					}
					endShape();
					// drawing outlines
					smooth();
					noFill();
					stroke(front, 255 * alpha);
					beginShape();
					for (int i = 0; i < pointsU.length; i++) {
						vertex(pointsU[i][0] * sc - pointsU[i][1] * tiltX * sc, pointsU[i][1]
								* sc - pointsU[i][0] * tiltY * sc);
					}
					endShape();
				}
			} else if (ltr == 'p') {
				if (explodePass == 0) {
					// drawing dark sides
					noSmooth();
					noStroke();
					fill(sides, 255 * alpha);
					beginShape(TRIANGLE_FAN);
					vertex(margx - .75f * (margx - gx / 2) - drawX, margy - .75f
							* (margy - gy / 2) - drawY, 0);
					for (int i = 0; i < pointsP.length; i++) {
						vertex(pointsP[i][0] * sc - pointsP[i][1] * tiltX * sc,
								pointsP[i][1] * sc - pointsP[i][0] * tiltY * sc);
					}
					vertex(pointsP[0][0] * sc - pointsP[0][1] * tiltX * sc, pointsP[0][1]
							* sc - pointsP[0][0] * tiltY * sc);
					endShape(CLOSE);
				} else {
					// drawing front
					noSmooth();
					noStroke();
					fill(front, 255 * alpha);
					beginShape();
					for (int i = 0; i < pointsP.length; i++) {
						vertex(pointsP[i][0] * sc - pointsP[i][1] * tiltX * sc, pointsP[i][1]
								* sc - pointsP[i][0] * tiltY * sc);
					}
					endShape();
					// drawing outlines
					smooth();
					noFill();
					stroke(front, 255 * alpha);
					beginShape();
					for (int i = 0; i < pointsP.length; i++) {
						vertex(pointsP[i][0] * sc - pointsP[i][1] * tiltX * sc, pointsP[i][1]
								* sc - pointsP[i][0] * tiltY * sc);
					}
					endShape();
				}
			}

			popMatrix();

		}

		private final void init() {
			// shape of letter "l"
			int[][] pts = { { 0, 0 }, { 0, -10 }, { 1, -10 }, { 1, -1 }, { 5, -1 },
					{ 5, 0 } };
			pointsL = pts;
			// shape of letter "u"
			int[][] pts2 = { { 0, 0 }, { 0, -10 }, { 1, -10 }, { 1, -1 }, { 4, -1 },
					{ 4, -10 }, { 5, -10 }, { 5, 0 } };
			pointsU = pts2;
			// shape of letter "p"
			int[][] pts3 = { { 0, 0 }, { 0, -10 }, { 5, -10 }, { 5, -4 }, { 1, -4 },
					{ 1, -5 }, { 4, -5 }, { 4, -9 }, { 1, -9 }, { 1, 0 } };
			pointsP = pts3;

			// setting colors
			outline = color(120, 190, 196);
			front = color(205, 250, 250);
			sides = color(50, 120, 155);
		}

		// constructor
		public pletter(char ltr, float x, float y, float osc) {
			init();
			this.ltr = ltr;
			tiltX = tiltY = 0;
			this.x = x;
			this.y = y;
			sc = this.osc = osc;
			ox = x;
			oy = y;
			timer = new triple(0, .5f);
			timer.moveto(0, 0, 0, 0);
		}
	};

	// damped spring following a target point
	class Spring2D {
		float x, y; // The x- and y-coordinates
		float vx, vy; // The x- and y-axis velocities
		float gravity;
		float mass;
		// Radius
		float radius = 20;
		float stiffness = 0.2f;
		float damping = 0.55f;

		Spring2D(float xpos, float ypos, float m, float g) {
			x = xpos;
			y = ypos;
			mass = m;
			gravity = g;
		}

		public void update(float targetX, float targetY) {
			float forceX = (targetX - x) * stiffness / mass;
			vx = damping * (vx + forceX);
			x += vx;
			float forceY = (targetY - y) * stiffness / mass;
			vy = damping * (vy + forceY);
			y += vy;
		}

		public void display(float nX, float nY) {
			noStroke();
			ellipse(x, y, radius * 2, radius * 2);
			stroke(255);
			line(x, y, nX, nY);
		}

	}

	// class to manage a dot that moves away from the mouse
	class odot {
		float x, y, speed;
		int clr, clr2;

		public void draw(float alpha) {
			float nx = x, ny = y;
			float mD = (x - mouseX) * (x - mouseX) + (y - mouseY) * (y - mouseY);

			if (mD < 6000) {
				float mAng = atan2(mouseY - y, mouseX - x);
				nx -= ((mD / 6000) * sqrt(6000 - mD) * cos(mAng));
				ny -= ((mD / 6000) * sqrt(6000 - mD) * sin(mAng));
			}

			noSmooth();
			noStroke();
			fill(clr, 255 * alpha);
			float theta = speed * millis() * .001f;

			// draw center blob
			float bR = 3;
			ellipse(nx + bR * cos(theta), ny + bR * sin(theta), 10, 10);
			smooth();
			noFill();
			stroke(clr, 255 * alpha);
			ellipse(nx + bR * cos(theta), ny + bR * sin(theta), 10, 10);
			noSmooth();
			noStroke();
			fill(clr2, 255 * alpha);
			ellipse(nx + bR * cos(theta) * 1.3f, ny + bR * sin(theta) * 1.3f, 3, 3);
			smooth();
			noFill();
			stroke(clr2, 255 * alpha);
			ellipse(nx + bR * cos(theta) * 1.3f, ny + bR * sin(theta) * 1.3f, 3, 3);
		}

		public odot(float nx, float ny) {
			x = nx;
			y = ny;
			speed = random(1, 10);
			clr = color(250 + random(-25, 5), 230 + random(-45, 15), 100
					+ random(-15, 15));
			clr2 = color(150, 30, 180);
		}
	}

	// class to manage a dot that looks towards a point
	class ndot {
		float x, y, speed;
		int clr, clr2, clr3;

		public void draw(float alpha, float mX, float mY) {
			float nx = x, ny = y;

			float mAng = atan2(mY - y, mX - x);

			float rt, theta, r;
			rt = 34.0f;
			float sz1 = rt, sz3 = 9, sz4 = 6;
			float diff = 1.0f, diff2 = diff, h = 0.0f;
			float dist = 2;
			theta = mAng;
			r = dist;

			noSmooth();
			noStroke();
			fill(clr, 200 * alpha);
			ellipse(nx + r * cos(theta), ny + r * sin(theta), sz1, sz1);
			smooth();
			noFill();
			stroke(clr, 200 * alpha);
			ellipse(nx + r * cos(theta), ny + r * sin(theta), sz1, sz1);
			noSmooth();
			noStroke();
			fill(clr, 255 * alpha);
			ellipse(nx + r * cos(theta) + diff2, ny + r * sin(theta) - diff2,
					sz1 - 4.5f, sz1 - 4.5f);
			smooth();
			noFill();
			stroke(clr, 255 * alpha);
			ellipse(nx + r * cos(theta) + diff2, ny + r * sin(theta) - diff2,
					sz1 - 4.5f, sz1 - 4.5f);

			float distance2 = 1.9f;
			noSmooth();
			noStroke();
			fill(clr3, 255 * alpha);
			ellipse(nx + r * cos(theta) * distance2,
					ny + r * sin(theta) * distance2 + h, sz3, sz3);
			smooth();
			noFill();
			stroke(clr3, 255 * alpha);
			ellipse(nx + r * cos(theta) * distance2,
					ny + r * sin(theta) * distance2 + h, sz3, sz3);

			noSmooth();
			noStroke();
			fill(clr2, 255 * alpha);
			ellipse(nx + r * cos(theta) * distance2 + diff,
					ny + r * sin(theta) * distance2 - diff, sz4, sz4);
			smooth();
			noFill();
			stroke(clr2, 255 * alpha);
			ellipse(nx + r * cos(theta) * distance2 + diff,
					ny + r * sin(theta) * distance2 - diff, sz4, sz4);

		}

		public ndot(float nx, float ny) {
			x = nx;
			y = ny;
			speed = random(1, 10);
			clr = color(245, 220, 255);
			clr2 = color(220, 90, 250);
			clr3 = color(120, 40, 140);
		}
	}

	// class to manage the drifting "me" text
	class me {
		float x, y, vx, vy, sc, w, h, starttime;
		int clr;

		public void draw(float alpha, float aT) {
			float travelT = 3;
			float startT = 1.0f;

			float dx, dy;
			dx = -vx * (aT - starttime) / travelT;
			dy = -vy * (aT - starttime) / travelT;

			noSmooth();
			fill(clr, alpha * 255 * startT);
			noStroke();

			drawM(alpha, dx + x - w * .6f, dy + y + h * .5f, w * 0.6f);
			drawE(alpha, dx + x + w * .1f, dy + y + h * .5f, w * .4f);

			smooth();
			noFill();
			stroke(clr, alpha * 255 * startT);

			drawM(alpha, dx + x - w * .6f, dy + y + h * .5f, w * 0.6f);
			drawE(alpha, dx + x + w * .1f, dy + y + h * .5f, w * .4f);
		}

		public void drawM(float alpha, float x, float y, float w) {
			// drawing letter
			beginShape(QUAD_STRIP);
			vertex(x, y);
			vertex(x - sc, y);
			vertex(x, y - h);
			vertex(x - sc, y - h);
			vertex(x + w * .5f, y);
			vertex(x + w * .5f - sc, y);
			vertex(x + w * .5f, y);
			vertex(x + w * .5f - sc, y);
			vertex(x + w, y - h);
			vertex(x + w - sc, y - h);
			vertex(x + w, y);
			vertex(x + w - sc, y);
			endShape();
		}

		public void drawE(float alpha, float x, float y, float w) {
			// outer outline of the letter, then its middle bar
			beginShape();
			vertex(x + w, y);
			vertex(x, y);
			vertex(x, y - h);
			vertex(x + w, y - h);
			vertex(x + w, y - h + sc);
			vertex(x + sc, y - h + sc);
			vertex(x + sc, y - sc);
			vertex(x + w, y - sc);
			endShape(CLOSE);
			beginShape();
			vertex(x + w * .76f, y - h * 0.52f - sc * .5f);
			vertex(x, y - h * 0.52f - sc * .5f);
			vertex(x, y - h * 0.52f + sc * .5f);
			vertex(x + w * .76f, y - h * 0.52f + sc * .5f);
			endShape();

		}

		public me(float x, float y, float vx, float vy, float sc, float w, float h) {
			this.x = x;
			this.y = y;
			this.vx = vx;
			this.vy = vy;
			this.sc = sc;
			this.w = w;
			this.h = h;
			starttime = current();

			colorMode(HSB);
			clr = color(random(0, 255), random(150, 225), random(45, 250));
			colorMode(RGB);
		}
	}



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
      pull = (100-(d-100))/100f;
    }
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
  float dy = (p.y-y)*0.5f;
  float dx = (p.x-x)*0.3f;
  curveTightness(0);

  if (ltr == 'l')
  {
    beginShape();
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

public void draw(float alpha)
{
  float rot = PI/2f*timer.x;
  float bszx,bszy;

  bszx = blaster.y;
  bszy = blaster.y;
  float ba =  blaster.z;

  pushMatrix();
  fill(233,130,29,ba*255*alpha);
  noStroke();
  translate((x-gx/2f)*1.3f + gx/2f+2*sc,y-sc*0.1f,-60);
  scale(bszx,bszy*0.8f,1);
  rotateZ(blasta);
  beginShape();
  for (int i = 0; i< 7; i++)
  {
    vertex(blastszs[i*2]*cos((i*2)*PI/7f),blastszs[i*2]*sin((i*2)*PI/7f),0);
    vertex(blastszs[i*2+1]*cos((i*2)*PI/7f+PI/7f),blastszs[i*2+1]*sin((i*2)*PI/7f+PI/7f),0);
  }
  endShape(CLOSE);
  popMatrix();


  if (ltr == 'k')
  {
    fill(front,alpha*255);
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

    fill(outline,alpha*255);
    noStroke();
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
    fill(front,alpha*255);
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

    fill(outline,alpha*255);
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
    fill(front,alpha*255);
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

    fill(outline,alpha*255);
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
    fill(front,alpha*255);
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

    fill(outline,alpha*255);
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
    fill(front,alpha*255);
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

    fill(outline,alpha*255);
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
    timer.curveto(1f,0.05f,0,0f,0.2f,0,0f,1,0.8f,1f,timer.LINEAR);
    timer.lineto(2.7f,1f,1.1f,0.5f,timer.LINEAR);
    timer.lineto(3.1f,-0.1f,1.3f,0,timer.EASEIN);
    timer.curveto(3.5f,0.1f,0,0,0f,0,0f,0,0,0,timer.LINEAR);

    blaster.restart(now,now+3.5f);
    blaster.moveto(0,0,0,0);
    blaster.lineto(0.9f,0,0f,0,blaster.LINEAR);
    blaster.lineto(1.1f,0,1,1,blaster.LINEAR);
    blaster.lineto(3.1f,0,1.5f,0,blaster.LINEAR);

    float size1 = 30;
    float size2 = 90;
    for (int i = 0; i< 8; i++)
    {
      blastszs[i*2] = size1+random(-5,10);
      blastszs[i*2+1] = size2+random(-15,20);
    }
    blasta = random(0,2*PI/7f);
  }

}

public void reset()
{
  timer.restart(current(), current()+0.5f);
  timer.moveto(0,0,0,0);
  timer.update(current());
  blaster.restart(current(), current()+0.5f);
  blaster.moveto(0,0,0,0);
  blaster.update(current());
}

public kletter(char l, float x0, float y0, float s, float yr0)
{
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

        public void draw(float h, float mx, float my) {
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
            float sc = 1+(drawy-gy/2)*(drawy-gy/2)*0.002f;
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
            fill(clr2, 255*h*h*h*h*h);
            beginShape();
            vertex(-3.0f*sc, 2.1f*sc+0.9f*sc*(1.0f-h) + sin(0.7f+0.7f*current()));
            curveVertex(-3.0f*sc, 2.1f*sc+0.9f*sc*(1.0f-h) + sin(0.7f+0.7f*current()));	
            curveVertex(0.0f,    2.1f*sc+0.9f*sc*(1.0f-h) + sin(0.9f+1.4f*current()));	
            curveVertex(3*sc,     2.1f*sc+0.9f*sc*(1.0f-h) + sin(0.1f+0.96f*current()));	
            curveVertex(3*sc,     2.1f*sc+0.9f*sc*(1.0f-h) + sin(0.1f+0.96f*current()));
            vertex(3*sc, 3*sc);
            vertex(-3.0f*sc, 3*sc);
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

        public void draw(float alpha, float mx, float my) {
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
            
            // At alpha 1 the fill alpha is about 6.4 of 255, so the overlapping circles build up
            // toward the center.
            fill(clr, 255*alpha*0.025f);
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

        public void moveto(float time, float tx, float ty, float scx) {
            float nx,ny,nz;
            nx = timer.x;
            ny = timer.y;
            nz = timer.z;
            timer.restart(time, time+1.5f);
            timer.moveto(0, nx,ny,nz);
            timer.lineto(1, tx,ty,scx, timer.EASEINOUT);
        }

        public float getcurx() { return x + timer.x; }

        public void draw(float pd) {
            timer.update(current());
            pushMatrix();
            translate(x + timer.x, y);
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
            
            for (int i = 0; i < npts-2; i++) {
                x = (1-interp)*pts[i].xp + interp*pts[i+1].xp;
                y = (1-interp)*pts[i].yp + interp*pts[i+1].yp;
                
                //Push arrows near the mouse away from it
                float dist = dist(mx,my,x,y);
                if (dist < 250) {
                    float ang = atan2((my-y), (mx-x));
                    x += -0.1f*(250-dist)*cos(ang);
                    y += -0.1f*(250-dist)*sin(ang);
                }

                //Angles of the two segments starting at this point
                ang1 = atan2((pts[i+1].yp-pts[i].yp), (pts[i+1].xp - pts[i].xp));
                ang2 = atan2((pts[i+2].yp-pts[i+1].yp), (pts[i+2].xp-pts[i+1].xp));
                if (abs(ang1 - ang2) > PI) {
                    if (ang1 > ang2) ang1 -= 2*PI;
                    else ang2 -= 2*PI;
                }
                pushMatrix();
                translate(x,y, 100);
                rotateZ(ang1*(1-interp) + ang2*interp);
                drawArrow();
                popMatrix();
            }
        }

        public void drawArrow() {
                    beginShape(LINES);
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
            p.x = 0;
            p.y = -ht*0.5f;
        }

        public void draw() {

            //Velocity depends on mouse position from center
            float dist = abs(x - mouseX);
            float d = gy/2 - mouseY;
            if (dist < 300) {
                p.iterate(0,                        //No horizontal push
                    (300 - dist)/300 * -d * 0.02f,  //Vertical push, stronger when the mouse
                    0);                             //is horizontally close
            }
            pushMatrix();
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
            tiltX = (x - gx/2) / gx;
            tiltY = (y - gy/2) / gy;
                    
            this.sc = letsc; 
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

        public void drawShadow(float pd, float h) {
            float x = this.x, y = this.y;
            pushMatrix();
            translate(x,y);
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
    float freq =9, speed1=.03f*y+current();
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
    timer.restart(current(),current()+3*speed);
    timer.moveto(0,0,0,1);
    timer.lineto(speed,0,-1,0,timer.EASEOUT);
    timer.lineto(1.5f*speed,0,1,0,timer.JUMP);
    timer.lineto(2.5f*speed,0,0,1,timer.EASEIN);
    timer.lineto(3*speed,0,0,1,timer.LINEAR);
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
      activator.lineto(.7f,ax,ay,0,activator.EASEINOUT);
      activator.lineto(.8f,ax,ay,0,activator.LINEAR);
      activator.lineto(2,0,0,0,activator.EASEINOUT);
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

    tint(clr,255*alpha*timer.z);
    image(img,x1,y1,12,12);
  }

  public cdot(float _x, float _y) {
    x=_x; y=_y; speed=random(1,2);
    this.clr = color(random(5,155),random(205,255),random(55,255));
    timer = new triple(0,3*speed);
    timer.moveto(0,0,0,1);
    timer.lineto(speed,0,-1,0,timer.EASEOUT);
    timer.lineto(1.5f*speed,0,1,0,timer.JUMP);
    timer.lineto(2.5f*speed,0,0,1,timer.EASEIN);
    timer.lineto(3*speed,0,0,1,timer.LINEAR);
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
      r = 50+ 60000f*(r*r*r*r*r*r*r*r*r*r*r);

      pushMatrix(); translate(gx/2,gy/2,r);
      rotateZ(q);

      beginShape();
      for (i=0; i<npts1; i++){
	float xpos = xpts1[i];
	float ypos = ypts1[i];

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

    xpts1[0]=x; ypts1[0]=y; npts1++;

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




	class aletter {
		particle p, 
				p2;
		final wordscapesApp app;

		public void reset() {
			timer.restart(app.current(), app.current() + 0.5f);
			timer.moveto(0, 0, 0, 0);
			timer.update(app.current());
		}
		/**
		 * Box units are multiples of sc. The front spans y 0 to -colh*sc, and the walls run back
		 * to -wd*sc. A, B, C and D pick the left, top, right and bottom walls. alpha is scaled
		 * by 255, so 0 to 1 spans transparent to opaque.
		 */
		public void drawrect(float sx, float sy, float colw, float colh, float wd, float alpha, boolean A, boolean B, boolean C, boolean D, boolean drawFront, boolean drawSides) {
			app.pushMatrix();
			app.translate(sx, sy, 0);
			if (drawFront) {
				app.fill(front, alpha * 255);
				app.stroke(front, alpha * 255);
				app.beginShape();
				app.vertex(0, 0, 0);
				app.vertex(0, -colh * sc, 0);
				app.vertex(colw * sc, -colh * sc, 0);
				app.vertex(colw * sc, 0, 0);
				app.endShape(CLOSE);
			}
			if (drawSides) {
				app.fill(sides, alpha * 255);
				app.noStroke();
				if (A) {
					app.beginShape(QUADS);
					app.vertex(0, 0, 0);
					app.vertex(0, 0, -wd * sc);
					app.vertex(0, -colh * sc, -wd * sc);
					app.vertex(0, -colh * sc, 0);
					app.endShape(CLOSE);
				}
				if (B) {
					app.beginShape(QUADS);
					app.vertex(0, -colh * sc, 0);
					app.vertex(0, -colh * sc, -wd * sc);
					app.vertex(colw * sc, -colh * sc, -wd * sc);
					app.vertex(colw * sc, -colh * sc, 0);
					app.endShape(CLOSE);
				}
				if (C) {
					app.beginShape(QUADS);
					app.vertex(colw * sc, -colh * sc, 0);
					app.vertex(colw * sc, -colh * sc, -wd * sc);
					app.vertex(colw * sc, 0, -wd * sc);
					app.vertex(colw * sc, 0, 0);
					app.endShape(CLOSE);
				}
				if (D) {
					app.beginShape(QUADS);
					app.vertex(colw * sc, 0, 0);
					app.vertex(colw * sc, 0, -wd * sc);
					app.vertex(0, 0, -wd * sc);
					app.vertex(0, 0, 0);
					app.endShape(CLOSE);
				}
			}
			app.popMatrix();
		}
		public void drawarc(float sx, float sy, float shift, float wd, float alpha, boolean a, boolean b, boolean drawFront, boolean drawSides) {
			app.pushMatrix();
			app.translate(sx + sc, sy - sc, 0);
			app.rotate(shift);
			if (drawFront) {
				app.fill(front, alpha * 255);
				app.stroke(front, alpha * 255);
				app.beginShape();
				float lev = 15f;
				float q = 0.5f;
				// quarter ring from PI/2 to PI: outer edge forward, inner edge back
				float st = app.PI * q;
				float en = app.PI;
				for (float p = 0; p <= lev; p += 1) {
					float a2 = st + (en - st) * (p / lev);
					float px = sc + sc * 2 * app.cos(a2);
					float py = -sc + sc * 2 * app.sin(a2);
					app.vertex(px, py, 0);
				}
				for (float p = lev; p >= 0; p -= 1) {
					float a2 = st + (en - st) * (p / lev);
					float px = sc + sc * app.cos(a2);
					float py = -sc + sc * app.sin(a2);
					app.vertex(px, py, 0);
				}
				app.endShape(CLOSE);
			}
			if (drawSides) {
				app.fill(sides, alpha * 255);
				app.noStroke();
				app.beginShape(QUAD_STRIP);
				{
					float lev = 15f;
					float q = 0.5f;
					float st = app.PI * q;
					float en = app.PI;
					for (float p = 0; p <= lev; p += 1) {
						float a2 = st + (en - st) * (p / lev);
						float px = sc + sc * 2 * app.cos(a2);
						float py = -sc + sc * 2 * app.sin(a2);
						app.vertex(px, py, 0);
						app.vertex(px, py, -wd * sc);
					}
				}
				app.endShape(CLOSE);
				app.beginShape(QUAD_STRIP);
				{
					float lev = 15f;
					float q = 0.5f;
					float st = app.PI * q;
					float en = app.PI;
					if (a == true) {
						float px = sc + sc * 2 * app.cos(app.PI);
						float py = -sc + sc * 2 * app.sin(app.PI);
						app.vertex(px, py, 0);
						app.vertex(px, py, -wd * sc);
					}
					for (float p = lev; p >= 0; p -= 1) {
						float a2 = st + (en - st) * (p / lev);
						float px = sc + sc * app.cos(a2);
						float py = -sc + sc * app.sin(a2);
						app.vertex(px, py, 0);
						app.vertex(px, py, -wd * sc);
					}
					if (b == true) {
						float px = sc + sc * 2 * app.cos(app.PI / 2);
						float py = -sc + sc * 2 * app.sin(app.PI / 2);
						app.vertex(px, py, 0);
						app.vertex(px, py, -wd * sc);
					}
				}
				app.endShape(CLOSE);
			}

			app.popMatrix();
		}
		public void draw(float alpha) {

			float mr = 100000f;
			float dst = ((x - app.mouseX) * (x - app.mouseX) + (y - app.mouseY) * (y - app.mouseY));
			if (dst < mr) {
				p.iterate(0.02f * (-p.x + (app.mouseX * 0.7f + x * 0.3f)) * (mr - dst) / mr, 0.02f * (-p.y + (app.mouseY)) * (mr - dst) / mr, 0);
			} 
			else {
				p.iterate(0.03f * (-p.x + x), 0.03f * (-p.y + y), 0);
			}
			p2.iterate(0.03f * (-p2.x + p.x), 0.03f * (-p2.y + p.y), 0);
			float px = p2.x;
			float py = p2.y;
			app.pushMatrix();
			app.translate(px, py, 0);
			app.translate(w * sc * 0.5f, -h * sc * 0.5f, -sc * 0.5f);
			app.rotateX(0.3f * app.cos(app.current() + off));
			app.rotateY(0.3f * app.sin(app.current() + off));
			app.translate(-w * sc * 0.5f, h * sc * 0.5f, sc * 0.5f);
			if (ltr == 'a') {
				drawrect(0 + (3) * sc, 0, 1, 2, 1, alpha, true, false, true, true, true, false);
				drawarc(0, 0, 0, 1, alpha, false, false, true, false);
				drawarc(0, 0 - 2 * sc, app.PI / 2, 1, alpha, false, false, true, false);
				drawarc(0 + 2 * sc, 0 - 2 * sc, app.PI, 1, alpha, false, false, true, false);	
				drawarc(0 + 2 * sc, 0, app.PI / 2 * 3, 1, alpha, false, false, true, false);
				
				drawrect(0 + (3) * sc, 0, 1, 2, 1, alpha, true, false, true, true, false, true);
				drawarc(0, 0, 0, 1, alpha, false, false, false, true);
				drawarc(0, 0 - 2 * sc, app.PI / 2, 1, alpha, false, false, false, true);
				drawarc(0 + 2 * sc, 0 - 2 * sc, app.PI, 1, alpha, false, false, false, true);	
				drawarc(0 + 2 * sc, 0, app.PI / 2 * 3, 1, alpha, false, false, false, true);
			}
			else if (ltr == 'l') {
				drawrect(0 + (0) * sc, 0 - 2 * sc, 1, 4, 1, alpha, true, true, true, false, true, false);
				drawarc(0, 0, 0, 1, alpha, false, true, true, false);
				
				drawrect(0 + (0) * sc, 0 - 2 * sc, 1, 4, 1, alpha, true, true, true, false, false, true);
				drawarc(0, 0, 0, 1, alpha, false, true, false, true);
			}
			else if (ltr == 'o') {
				drawarc(0, 0, 0, 1, alpha, false, false, true, false);
				drawarc(0, 0 - 2 * sc, app.PI / 2, 1, alpha, false, false, true, false);
				drawarc(0 + 2 * sc, 0 - 2 * sc, app.PI, 1, alpha, false, false, true, false);	
				drawarc(0 + 2 * sc, 0, app.PI / 2 * 3, 1, alpha, false, false, true, false);
				
				drawarc(0, 0, 0, 1, alpha, false, false, false, true);
				drawarc(0, 0 - 2 * sc, app.PI / 2, 1, alpha, false, false, false, true);
				drawarc(0 + 2 * sc, 0 - 2 * sc, app.PI, 1, alpha, false, false, false, true);	
				drawarc(0 + 2 * sc, 0, app.PI / 2 * 3, 1, alpha, false, false, false, true);
			}

			else if (ltr == 'f') {

				drawrect(0 + (1) * sc, 0 - (0) * sc, 1, 4, 1, alpha, true, false, true, true, true, false);
				drawrect(0 + (0) * sc, 0 - (3) * sc, 1, 1, 1, alpha, true, true, false, true, true, false);
				drawrect(0 + (2) * sc, 0 - (3) * sc, 1, 1, 1, alpha, false, true, true, true, true, false);
				drawarc(0 + (1) * sc, 0 - (4) * sc, app.PI / 2, 1, alpha, true, false, true, false);
				
				drawrect(0 + (1) * sc, 0 - (0) * sc, 1, 4, 1, alpha, true, false, true, true, false, true);
				drawrect(0 + (0) * sc, 0 - (3) * sc, 1, 1, 1, alpha, true, true, false, true, false, true);
				drawrect(0 + (2) * sc, 0 - (3) * sc, 1, 1, 1, alpha, false, true, true, true, false, true);
				drawarc(0 + (1) * sc, 0 - (4) * sc, app.PI / 2, 1, alpha, true, false, false, true);
			}
			else if (ltr == 't') {

				drawrect(0 + (1) * sc, 0 - (2) * sc, 1, 4, 1, alpha, true, true, true, false, true, false);
				drawrect(0 + (0) * sc, 0 - (3) * sc, 1, 1, 1, alpha, true, true, false, true, true, false);
				drawrect(0 + (2) * sc, 0 - (3) * sc, 1, 1, 1, alpha, false, true, true, true, true, false);
				drawarc(0 + (1) * sc, 0 , 0, 1, alpha, false, true, true, false);
				
				drawrect(0 + (1) * sc, 0 - (2) * sc, 1, 4, 1, alpha, true, true, true, false, false, true);
				drawrect(0 + (0) * sc, 0 - (3) * sc, 1, 1, 1, alpha, true, true, false, true, false, true);
				drawrect(0 + (2) * sc, 0 - (3) * sc, 1, 1, 1, alpha, false, true, true, true, false, true);
				drawarc(0 + (1) * sc, 0 , 0, 1, alpha, false, true, false, true);
			}
			app.popMatrix();
		}
		triple timer;
		float sc;
		char ltr;
		float x, 
				y;
		float off;
		int w, h;
		int outline, front, sides;
		private final void initColors() {
			
			outline = app.color(20, 90, 156);
			front = app.color(245, 255, 220);
			sides = app.color(230, 90, 0);
		}
		public aletter(char c, float x, float y, float sc, float offset) {
			this.app = wordscapesApp.this;
			initColors();

			this.ltr = c;
			this.x = x;
			this.y = y;
			this.off = offset;
			this.sc = sc;
			p = new particle(0.6f, 0.75f, this.x, this.y, 0);
			p2 = new particle(0.6f, 0.5f, this.x, this.y, 0);
			timer = new triple(0, 0.5f);
			timer.moveto(0, 0, 0, 0);
			if (ltr == 'a' || ltr == 'o') {
				w = 4;
				h = 4;
			}
			else if (ltr == 'l') {
				w = 2;
				h = 5;
			}
			else if (ltr == 'f' || ltr == 't') {
				w = 3;
				h = 5;
			}
		}
	};

	class particle {
		float x, y, z;
		float fx, fy, fz;
		float v2, vx, vy, vz;
		float a2, ax, ay, az;
		float mass, drag;
		final wordscapesApp app;

		public void iterate(float dfx, float dfy, float dfz) {
			fx = dfx;
			fy = dfy;
			fz = dfz;
			a2 = (fx * fx + fy * fy + fz * fz);
			if (a2 < 0.0000001f) return;
			ax = fx / mass;
			ay = fy / mass;
			az = fz / mass;
			vx += ax;
			vy += ay;
			vz += az;
			v2 = (vx * vx + vy * vy + vz * vz);
			if (v2 < 0.0000001f) return;
			vx *= (1 - drag);
			vy *= (1 - drag);
			vz *= (1 - drag);
			x += vx;
			y += vy;
			z += vz;
		}
		public void iterate(float dfx, float dfy, float dfz, float dbx1, float dbx2, float dby1, float dby2, float dbz1, float dbz2) {
			fx = dfx;
			fy = dfy;
			fz = dfz;
			a2 = (fx * fx + fy * fy + fz * fz);
			if (a2 < 0.0000001f) return;
			ax = fx / mass;
			ay = fy / mass;
			az = fz / mass;
			vx += ax;
			vy += ay;
			vz += az;
			v2 = (vx * vx + vy * vy + vz * vz);
			if (v2 < 0.0000001f) return;
			vx *= (1 - drag);
			vy *= (1 - drag);
			vz *= (1 - drag);
			x += vx;
			y += vy;
			z += vz;
			if (x < dbx1) x = dbx1;
			if (x > dbx2) x = dbx2;
			if (y < dby1) y = dby1;
			if (y > dby2) y = dby2;
			if (z < dbz1) z = dbz1;
			if (z > dbz2) z = dbz2;
		}
		public particle(float mass, float drag, float x, float y, float z) {
			this.app = wordscapesApp.this;
			this.x = x;
			this.y = y;
			this.z = z;
			this.v2 = this.vx = this.vy = this.vz = 0;
			this.a2 = this.ax = this.ay = this.az = 0;
			this.mass = mass;
			this.drag = drag;
		}
	}
	;
	class ifchar {
		char ltr;
		int szx, szy;
		int[][] rects;
		int numrects, maxrects;
		byte width;
		final wordscapesApp app;

		public void add(int x, int y, int w, int h) {
			if (numrects < maxrects) {
				rects[numrects][0] = x;
				rects[numrects][1] = y;
				rects[numrects][2] = w;
				rects[numrects][3] = h;
				numrects++;
			}
		}
		public float fill3(float x, float y, float sc) {
			for (int i = 0; i < numrects; i++) {
				float sx = rects[i][0] * sc;
				float sy = rects[i][1] * sc - 8 * sc;
				float w = rects[i][2] * sc;
				float h = rects[i][3] * sc;

				float left = sx + x;
				float right = sx + w + x;
				float top = sy + y;
				float bottom = sy + h + y;

				{
					app.beginShape(QUADS);
					app.vertex(left, top);
					app.vertex(right, top);
					app.vertex(right, bottom);
					app.vertex(left, bottom);
					app.endShape();
				}
			}
			return x + width * sc;
		}
		public int draw(int x, int y, float sc) {
			for (int i = 0; i < numrects; i++) {
				int sx = (int)(x + rects[i][0] * sc);
				int sy = (int)(y - 8 * sc + rects[i][1] * sc);
				int w = (int)(rects[i][2] * sc);
				int h = (int)(rects[i][3] * sc);

				{
					app.rect(sx, sy, w, h);
				}
			}
			return (int)(x + width * sc);
		}
		public void changeWidth(byte btw) {
			if (btw < 0) return;
			if (btw >= szx) return;
			width = btw;
		}
		private final void initSizes() {
			szx = 6;
			szy = 9;
			width = (byte)szx;
			maxrects = 9;
			numrects = 0;
			rects = new int[maxrects][4];
		}
		public ifchar(char ltr) {
			this.app = wordscapesApp.this;
			initSizes();

			this.ltr = ltr;
			for (int i = 0; i < maxrects; i++) {
				rects[i][0] = 0;
				rects[i][1] = 0;
				rects[i][2] = 0;
				rects[i][3] = 0;
			}
		}
	}
}
