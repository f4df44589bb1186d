import processing.core.PApplet;
import processing.core.PImage;

public class wordscapesApp extends PApplet {
	
	/**
	 * Canvas width and height used by the scenes for positions and the full background rect.
	 */
	static int gx = 850;
	static int gy = 300;
	
	/**
	 * Base for each letter scene. Every hook defaults to a no-op, so subclasses override only what
	 * they use. draw's argument scales alpha as in*255, so 0..1 gives 0..255.
	 */
	abstract class scape{
		String word;
		char letter;
		int bgclr;
        public void reset(){;}
        public void keyPress(char c){;}
        public void mousePress(int x, int y){;}
        public void draw(float in){;}
	}
	
	
	
	
	
	class sG extends scape{
		particle p;
		pstroke mystroke;
		
        public sG(){
        	word = "go";
        	letter = 'g';
    		
    		// The cast binds to gx alone, so the x is the integer division 850/2 = 425; y is 300 *
    		// 0.75 = 225.
    		p = new particle(0.7f,0.75f, (int)gx/2, gy * 0.75f,0f);
    		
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
            println("scapG mousePressed: " + x+ ", "+y);
        }
        public void draw(float in){
        	// The pull is 5% of the offset from the particle to the mouse, e.g. the mouse 100 px
        	// to the right gives 5 on x, so the pull shrinks as the particle closes in.
        	p.iterate(0.05f*(mouseX-p.x),0.05f*(mouseY-p.y),0f);
    		// The background alpha follows the same in*255 scale as the stroke.
    		background(bgclr,in*255f);
        	// The stroke alpha peaks at 120 when in = 1.
        	stroke(140,190,190,in * 120f);
    		noFill();
    		pushMatrix();
    		
    		// Shifts the whole recorded path by (-10, -20); pushMatrix/popMatrix keep this shift
    		// from reaching anything drawn afterwards.
    		translate(-10f,-20f);
    		
    		// Draws the path with the particle position, so the drawing follows the smoothed mouse
    		// rather than the raw one.
    		mystroke.draw(current(),p.x,p.y);
    		popMatrix();
        }
	}
	
	
	
	
	
	
	class sH extends scape{
		
		// attrs
		PImage img;
		/**
		 * Holds numDots live entries from index 0; the rest of the array is unused.
		 */
		hdot[] dots;
		int numDots;
		
		particle p;
		
		// basic stuff
        public sH(){
        	word = "haze";
        	letter = 'h';
        	
    		// Starts at the canvas centre: 850/2 = 425 and 300/2 = 150, both integer divisions.
    		p = new particle(0.7f,0.75f, (int)gx/2, (int) gy/2,0f);
    		
    		img = loadImage("haze.png");
    		// Fixed cap of 500 dots, matched by the numDots < 500 guard in the scan below.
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
        	// Same 5% pull toward the mouse as in sG.
        	p.iterate(0.05f*(mouseX-p.x),0.05f*(mouseY-p.y),0f);
        	
    		ellipseMode(3);
    		// The full-canvas rect is drawn without smoothing, and smoothing is turned back on
    		// before the dots.
    		noSmooth();
    		
    		// The fill alpha is in*255, so in = 1 covers the previous frame fully and smaller
    		// values let it show through.
    		fill(230f,230f,200f,in*255f);
    		noStroke();
    		// Covers the canvas size given by gx and gy, not the image size.
    		rect(0f,0f,gx,gy);
    		
    		smooth();
    		noStroke();
    		// Loop to numDots, not dots.length, because slots past numDots are never filled.
    		for(int i=0;i<numDots;i++){
    			dots[i].draw(in,p.x,p.y);
    		}
        }
	}
	
}
