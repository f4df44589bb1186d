import processing.core.PApplet;

public class wordscapesApp extends PApplet {
static int gx = 850;
static int gy = 300;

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
    // The pointer is stored on each draw because the draw helpers read px and py from fields.
    px = ix;
    py = iy;
    pushMatrix();
    float mwd = 4; 
    float dx = abs( x - px );
    if( dx < 500 ){
      mwd -= 3*( 1 - (dx/500) );
    }    
    float mwd2 = 2 ;
    translate(ibx,iby);
    if( ltr == 't' ){
      // Each glyph is drawn twice: a fill without smoothing, then the same outline stroked with
      // smoothing in the same colour.
      noSmooth();
      noStroke();
      fill(front,accum*255);    
      drawVertical( 0, mwd2, accum );
      // At -yht/2 (-125) the bar sits at the top of the stem.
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
    // Bend is 30% of the pointer's offset from this stroke, not from the letter centre. Example:
    // px - x = 100 and ox = -8 gives xbend 32.4. Only the control points move, so the ends stay
    // fixed at ±yht/2 and the middle bows.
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
    // Crossbar follows the pointer at 0.225 horizontally and 0.15 vertically, less than the 0.3
    // used by the stems.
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
  /**
   * The 'n' call passes ox1 -8, ox2 8, wd 16 and slant 2, so oline is 0.5 and the stroke runs from
   * (-8, -125) to (8, 125) with yht 250.
   */
  public void drawDiagonal( float ox1, float ox2, float wd, float slant, float accum ){    
    float obx1 = .3f * (px-x - ox1);
    float obx2 = .3f * (px-x - ox2);
    // Overwrites the ybend field also written by drawVertical, so whichever runs last leaves its
    // value there.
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
    // Letters other than these keep w and h at 0.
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
    
    
    // Only 'u' and 'p' produce geometry here. Other letters draw nothing.
    if( ltr == 'u' ){      
      // Same two-pass fill then stroke as the other letter classes, with accum scaling alpha from
      // 0 to 255.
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
    // Quarter ring between radius sc and 2sc. The float counters give 16 outer points, then 16
    // inner points in reverse so the outline closes without crossing itself.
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
    // iy is measured upward from the bottom of the gy-high area; with gy 300, iy 50 gives y 250.
    x = ix; y = gy - iy;
    // Starts far in the past, so for any tf of -92 or more neither peel window is active until the
    // mouse touches the scab.
    peeltime = -100;
    clr1 = color(114,25,18);
    clr2 = color(255,101,162);
    clr3 = color(131,43,45);
  }
  
  public void drawScabs( float accum, float tf ){
    // Peel runs for 1 unit of tf after peeltime, then the piece slides away for 7 more (383); past
    // 8 the scab is whole and can be touched again.
    if( tf - peeltime < 1 ){
      float alp = (tf - peeltime)/1f;
      pushMatrix();
      translate(x,y);
      translate( sc * .5f, sc * .5f );
      rotate( peelang );
      // now peel itself off
      float pos = 0;
      // Maps the first second of the peel to pos in 0..1 along a cosine ease. At alp 0.5, acos(0)
      // is PI/2, so pos is 0.5; at alp 0 pos is 0, and as alp nears 1 pos nears 1.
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
        // The 0.02 steps rarely land exactly on the end angle, so the final edge point is added
        // explicitly.
        float ang = -PI*(1-pos);              
        float puff = 0;   
        vertex( sc * .5f * cos(ang)+puff, sc * .5f * sin(ang)+puff );            
        endShape(CLOSE);
      }               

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
        translate(-sc*cos(PI*pos),0);
        pos = 1 - pos;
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
      // alp goes 0 to 1 over the 7-unit slide, carrying the piece up to 800 px along peelang.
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
    float ibx = x; float iby = y;
    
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
      // Hit test only runs in the resting state, so a peel in progress cannot be restarted.
      // peelang points from the mouse toward the point (x + sc/2, y + sc/2), so the piece leaves
      // away from the pointer.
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
}
