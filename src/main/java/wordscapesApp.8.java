import processing.core.PApplet;

	public class wordscapesApp extends PApplet{
	/**
	 * Fixed-size polygon; points past maxpoints (100) are silently dropped.
	 */
	class ppolygon{
		public float[] xpoints, ypoints;
		int npoints;
		int maxpoints = 100;
		
		public ppolygon(){
			npoints = 0;
			xpoints = new float[maxpoints];
			ypoints = new float[maxpoints];
		}
		
		public void addPoint(float x, float y){
			if(npoints < maxpoints){
				xpoints[npoints] = x;
				ypoints[npoints] = y;
				npoints++;
			}
		}
		
		/**
		 * Uses the sketch's current fill and stroke; CLOSE joins the last vertex back to the
		 * first.
		 */
		public void fillPolygon(){
			beginShape();
			for(int i = 0; i < npoints; i++)
				vertex(xpoints[i], ypoints[i]);
			endShape(CLOSE);
		}
	}
	class ppt{
		public float x, y;
		
		public ppt(float x1, float y1){
			x = x1;
			y = y1;
		}
	}
	/**
	 * Polyline drawn as filled quads per segment plus joint and optional end-cap polygons. x, y
	 * and s are parallel arrays valid only below numPoints.
	 */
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
		
		/**
		 * Points past maxPts (200) are dropped. A new point takes the previous point's width
		 * scale, the first gets 1.
		 */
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
		
		/**
		 * Inserts after pos, not at it, so an empty line takes no insert. This int overload copies
		 * s[pos] to the new point; the float overload sets it to 1.
		 */
		public void addPoint(int pos, int newX, int newY){
			if(pos < numPoints && pos >= 0 && numPoints < maxPts){
				// Shifts from the tail down so nothing is overwritten before it is copied;
				// numPoints < maxPts keeps i + 1 in bounds.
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
		
		/**
		 * Entries past the new numPoints keep stale values and are never read.
		 */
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
		
		/**
		 * Returns 0 for an out-of-range index or pt1 == pt2.
		 */
		public float getLength(int pt1, int pt2){
			if(pt1 < numPoints && pt1 >= 0 && pt2 < numPoints && pt2 >= 0 && pt1 != pt2)
				return sqrt((x[pt2] - x[pt1])*(x[pt2] - x[pt1]) + (y[pt2] - y[pt1])*(y[pt2] - y[pt1]));
			else
				return 0;
		}
		
		/**
		 * Only interior vertices have an angle; endpoints and out-of-range give 0. Degrees, 180
		 * for a straight run: for (0,0),(1,0),(1,1) len1 = 1, len2 = 1, len3 = 2, acos(0) = 90.
		 * len1 to len3 are squared lengths, so neighbours must not coincide with the vertex.
		 */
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
				
					
					// Above 20 degrees with both segments longer than 5, side edges are extended
					// to their crossing to form a mitre; sharper turns or short segments get a
					// plain bevel so the tip can't reach far out.
					if(getAngle(i+1) > 20 && getLength(i+1, i+2) > 5 && getLength(i, i+1) > 5){
						float[] shortLine = getLineThrough2Pts(segH.xpoints[0], segH.ypoints[0], segH.xpoints[3], segH.ypoints[3]);
						float[] shortLine2 = getLineThrough2Pts(segH2.xpoints[0], segH2.ypoints[0], segH2.xpoints[3], segH2.ypoints[3]);
						// (-1,-1) means the edges are near parallel, and that corner is left out
						// of the joint.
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
			
			
			// NORM ends stay cut square to the segment. HORIZ and VERT add a patch between two
			// horizontal or vertical lines through the end corners, bounded by the segment's
			// sides, so the end lies flat along that axis. A segment near that axis gives no
			// crossings and the patch gets fewer points.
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
		
		/**
		 * Returns 5 points, the last repeating the first: 0 and 1 across the start, 2 and 3 across
		 * the end. In all three branches corner 0 and 3 sit on the same side of the direction of
		 * travel, which the joint and cap code relies on. w1 and w2 are full widths.
		 */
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
				// slope belongs to the perpendicular, and deltaX is the x part of an offset of
				// length halfW along it. For (0,0) to (10,10) with w1 = 2: slope = -1, deltaX1 =
				// sqrt(1/2) ≈ 0.707, so corners 0 and 1 land at (-0.707, 0.707) and (0.707,
				// -0.707).
				float slope = -1.0f*dx/dy;
				float deltaX1 = sqrt((halfW1*halfW1)/((slope*slope) + 1));
				float deltaX2 = sqrt((halfW2*halfW2)/((slope*slope) + 1));
				// Flipping keeps corner 0 on the same side as in the axis-aligned branches.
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
	  
		/**
		 * Returns {px, py, vx, vy, nx, ny, d}: a point and unit direction, then unit normal and d
		 * with nx*x + ny*y + d = 0 on the line. For (0,0) to (10,0): v = (1,0), n = (0,1), d = 0.
		 * The two points must differ.
		 */
		public float[] getLineThrough2Pts(float x1, float y1, float x2, float y2){
			float px = x1, py = y1;
			float vx = (x2 - x1)/sqrt((x2 - x1)*(x2 - x1) + (y2 - y1)*(y2 - y1)), 
					vy = (y2 - y1)/sqrt((x2 - x1)*(x2 - x1) + (y2 - y1)*(y2 - y1));
			float nx = -1.0f*vy, ny = vx;
			float d = -1.0f*(nx*px + ny*py);
			float[] ret = {px, py, vx, vy, nx, ny, d};
			return ret;
		}
		
		/**
		 * Meets the line p + t*v (first four values of one array) with the line n, d (last three
		 * of another) by solving n·(p - f*v) + d = 0. For p = (0,5), v = (0,-1) against y = 0: f =
		 * -5, giving (0,0).
		 */
		public ppt intersection(float px, float py, float vx, float vy, float nx, float ny, float d){ 
			   float f = 1.0f*(nx*px + ny*py + d)/(nx*vx + ny*vy);

			   // With unit vectors n·v is the sine of the angle between the lines, so below 0.1
			   // (about 5.7 degrees) they count as parallel and (-1,-1) is returned; f is unused
			   // then.
			   if(abs(nx*vx + ny*vy) > 0.1f)
				   return new ppt(px - f*vx, py - f*vy);
			   else
				   return new ppt(-1.0f, -1.0f);
		}
		}


}
