import processing.core.PApplet;

public class wordscapesApp extends PApplet
{
	int outline;
	int front;
	int sides;
	int ground;
	int bg;
	static int gx = 850; // width
	static int gy = 300;

	// A "scape" is a crude 3D scene with some text to represent a word.
	abstract class scape {
		String word;
		char   letter;
		int bgclr;
		public void reset(){}
		public void keyPress(char k){}
		public void mousePress(int mx, int my){}
		/**
		 * zoomedness runs from 0 to 1 during transitions and is 1 while the scape is shown.
		 */
		public void draw(float zoomedness) {}
	}

	abstract class key {
		float x; // x position of key
		float y;  // y position of key
		float z;  // z position of key
		float t;  // time key was triggered to move
		int   type;
		int   keytype;
	}

	 static int MODE_MENU = 0;
	 static int MODE_TO_SCAPE = 1;
	 static int MODE_SCAPE = 2;
	 static int MODE_TO_MENU = 3;
	scape[] scapes;
	int curScape; // which scape is currently loaded/on.
	int mode;

	float modeTime; // time the current mode transition started
	scapebtn[] btns;

	iffont iff;
	triple yrot;
	triple zoomer;
	int dragStartX;
	float yrotOffset;
	boolean dragging;

	public void setup()
	{
		size(850, 300, OPENGL);
		smooth();
		frameRate(60f);

		iff = new iffont();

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

		// Buttons are labelled 'a' to 'z' in slot order, matching scapes.
		for (int i = 0; i < 26; i++) btns[i] = new scapebtn(PApplet.parseChar(97+i));

		yrot = new triple(0, 70f);
		// One full turn down to 0 over 70 seconds, repeating.
		yrot.moveto(0, 0      , 6.2831853f, 0);
		yrot.lineto(70, 0, 0, 0, 0); // linear flow
		yrot.repeat = true;
		zoomer = new triple(0, 1f);
	}

	public float current() {
		// Elapsed time in seconds; all mode and animation timing uses this clock.
		return millis()*0.001f;
	}

	public void gotoScape (int newScape) {
		// Empty scape slots are ignored, so the mode does not change.
		if (scapes[newScape] != null) {
			dragging = false;
			mode = MODE_TO_SCAPE;
			modeTime = current();
			curScape = newScape;
			scapes[curScape].reset();
			float toy = yrot.y + yrotOffset;
			// Shifts the start angle by a full turn so the spin to the chosen button goes the
			// short way, never more than π. Example: target 6.0 and start 0.5 differ by 5.5, so
			// the start becomes 6.78 and the spin covers 0.78.
			if (-(btns[curScape].rot) + 6.2831853f - toy  > 3.1415927f) toy += 6.2831853f;
			else if (toy - (-(btns[curScape].rot) + 6.2831853f) > 3.1415927f) toy -= 6.2831853f;
			yrot.repeat = false;
			yrot.restart(current(), current()+1.5f);
			yrot.moveto(0, 0      , toy, 0);
			yrot.lineto(1.5f, 0, -(btns[curScape].rot) + 6.2831853f, 0, 3);
			zoomer.restart(current(), current() + 1.5f);
			zoomer.moveto(0, 0, 0, 0);
			zoomer.lineto(1.5f, -7f, 7f, 80f - btns[curScape].z, 3);
		}
	}

	public void gotoMenu() {
		mode = MODE_TO_MENU;
		modeTime = current();
		dragging = false;
	}

	public void keyPressed() {
		// key-97 maps 'a' to 'z' onto scape slots 0 to 25.
		if (mode == MODE_MENU && key >= 'a' && key <= 'z') {
			// select next letter
			gotoScape(key-97);
		}
		else if (mode == MODE_SCAPE && key == ' ') {
			gotoMenu();
		}
	}

	public void mousePressed() {
		if (mode == MODE_SCAPE) {
			if (scapes[curScape] != null) {
				gotoMenu();
			}
		}
		else if (mode == MODE_MENU) {
			// if selecting a specific scapebtn, the menu should be "locked" (no dragging)
			boolean selected = false;
			// Stops at the first button that takes the press. Only a press that no button takes
			// starts a drag.
			for (int b = 0; b < 26 && !selected; b++) selected = btns[b].mousePress();
			if (!selected) {
				// Holds the automatic spin while dragging, so the drag offset is measured against
				// a fixed angle.
				yrot.pause(current());
				dragStartX = mouseX;
				dragging = true;
			}
		}
	}

	public void mouseDragged() {
		if (dragging) {
			// 0.007 radians per pixel, so a 100-pixel drag turns the menu 0.7 radians.
			yrotOffset = (mouseX - dragStartX)*0.007f;
		}
	}

	public void mouseReleased() {
		if (dragging) {
			yrotOffset = (mouseX - dragStartX)*0.007f;
			float toy = yrot.y + yrotOffset;
			// The offset is folded into the new base angle, so it is cleared to avoid applying it
			// twice.
			yrotOffset = 0;
			// Java's % keeps the sign of the dividend, so toy can be negative here. The loop then
			// runs from toy+2π down to toy, one full turn every 70 seconds, as in setup.
			toy = toy % 6.2831853f;
			yrot.restart(current(), current()+70f);
			yrot.moveto(0, 0      , toy+6.2831853f, 0);
		  	yrot.lineto(70, 0, toy, 0, 0);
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
					// Buttons tied for the widest hovered width all stay selected.
					for (int b = 0; b < 26; b++) if (btns[b].selected && btns[b].curWidth < widest) btns[b].selected = false;
				}
				if (mode == MODE_TO_SCAPE) {
					// Over the 3-second flow, the buttons fade out in the first half. At anim 0.25
					// they are drawn at 0.5, and they are gone at 0.5.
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
			// The mode switches once anim reaches 1, but the rest of this frame still draws with
			// anim ≥ 1.
			if (anim >= 1f) mode = MODE_SCAPE;  
			if (anim > 0.5f && !yrot.paused) {
				yrot.pause(current());
			}
			// The scape fades in over the second half: anim 0.75 draws it at 0.5.
			if (anim >= 0.5f) { if (scapes[curScape] != null) { scapes[curScape].draw((anim-0.5f)*2f); } }
		} else if (mode == MODE_TO_MENU) {
			anim = (current()-modeTime)/flow;
			if (anim >= 1f) mode = MODE_MENU;
			// Resumes the menu spin from the angle held while paused, once past the halfway point
			// of the return.
			if (anim > 0.5f && yrot.paused) {
				yrot.update(current());
				float toy = yrot.y % 6.2831853f;
				yrot.restart(current(), current()+70f);
				yrot.moveto(0, 0      , toy+6.2831853f, 0);
			  	yrot.lineto(70, 0, toy, 0, 0);
				yrot.repeat = true;
				yrot.unpause();
				zoomer.restart(current(), current() + 1.5f);
				zoomer.lineto(1.5f, 0, 0, 0, 3);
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
				// Glyph index is the character code minus 32: 'a' (97) is 65 and space is 0. Only
				// 'a' to 'z' are drawn; other indices only advance the pen.
				letter = PApplet.parseInt(s.charAt(i)-32);
				if (letter >= 65 && letter <= 90)  { f[letter].draw(posx, posy, scale); }
				// A space advances 0.6 of its width here, but only half its width in fillString.
				if (letter == 0) posx += PApplet.parseInt(scale*(1f + (f[letter].width*0.6f)));
				else posx += PApplet.parseInt(scale*(1+(f[letter].width)));
			}
			return PApplet.parseInt(posx);
		}
		public float fillString(String s, float x, float y, float scale) {
			float posx = x;
			float posy = y;
			int letter;
			int len = s.length();
			for (int i = 0; i < len; i++) {
				letter = PApplet.parseInt(s.charAt(i)-32);
				if  (letter >= 65 && letter <= 90)  { f[letter].fill3(posx, posy, scale); }
				if (0 != letter) posx += (1+(f[letter].width))*scale;
				else posx += (f[letter].width/2)*scale;
			}
			return posx;
		}
		public int getWidth(char c, float scale) { return PApplet.parseInt((float)f[c-32].width*scale); }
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
			// 96 slots cover codes 32 to 127; only 0 and 65 to 90 are filled.
			f = new ifchar[96];
		}
	}

	public static void main(String args[]) {
		PApplet.main(new String[] { "wordscapesApp" });
	}

	/**
	 * Runs from the constructor, before setup, and allocates the 26-slot arrays that setup fills.
	 */
	private final void init() {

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
		init();
	}

}
