/*
 * Builds a Java 3D scene of a building site: fixed column locations, one slab, holes and walls at
 * hard-coded coordinates, plus movable columns added later. Whenever an element is added, a
 * relation object is made pairing it with every element of the other kind already present, so
 * every column ends up related to every other element whatever order they arrive in. createModel
 * must run before addColumn, because static elements attach to tgroup_site and columns to
 * bgroup_col, and both are created there. The parameter setters push shared settings onto every
 * column or relation of a kind, update() steps relations and then columns, and writelist and
 * writesvg export the column results.
 */
package LanvoRio;

import java.io.IOException;
import java.io.PrintWriter;

import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Canvas3D;
import javax.media.j3d.TransformGroup;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;

/**
 * Root node of the site scene; its two children are tgroup_site for static geometry and bgroup_col
 * for columns and their picking behaviour.
 */
public class site extends BranchGroup {

    /**
     * Columns occupy slots 0 to numCols-1; slots past numCols stay null, so every loop here stops
     * at the count, not the array length.
     */
    private column [] col;
    private columnlocation [] loc;
    private wall [] wll;
    private hole [] hol;
    private slab slb;
    
    /**
     * One relcolcol per unordered pair of columns, filled in addColumn.
     */
    private relcolcol [] colrel;
    private relcolloc [] locrel;
    private relcolslab [] slabrel;
    private relcolhol [] holrel;
    private relcolwall [] wallrel;
    /**
     * Column count per type, indexed by type-1, so valid types run from 1 to numColtypes, which is
     * 3.
     */
    private int [] numColOfType;
	private int numColtypes = 3;

    private int maxCols;
    private int maxLocs;
    private int maxHols;
    private int maxWalls;
	/**
	 * Set only by addSlabs; addColumn checks it before linking a new column to slb.
	 */
	private int numSlabs;
    private int numCols;
    private int numLocs;
    private int numHols;
    private int numWalls;
    private int numColrels;
    private int numLocrels;
    private int numHolrels;
    private int numWallrels;
    private int numSlabrels;

    /**
     * Parent for locations, slab, holes and walls; null until createModel runs.
     */
    private TransformGroup tgroup_site;
    /**
     * Parent for columns and the drag behaviour; null until createModel, so adding a column
     * earlier attaches to null.
     */
    private BranchGroup bgroup_col;
	
	/**
	 * Only records the capacities and sizes the arrays; no scene geometry exists until
	 * createModel.
	 */
	public site (int maxc, int maxl, int maxh, int maxw) {

	    maxCols = maxc;
	    maxLocs = maxl;
	    maxHols = maxh;
	    maxWalls = maxw;

		numColOfType = new int[numColtypes];
        numCols = 0;
        numLocs = 0;
        numHols = 0;
        numWalls = 0;
		numSlabs = 0;

        numColrels = 0;
        numLocrels = 0;
        numHolrels = 0;
        numWallrels = 0;
		
		col = new column[maxCols];
        // Sized for every unordered pair, n(n-1)/2: with maxCols 10 that is 45, and adding the
        // k-th column adds k-1 pairs, so the total never exceeds it.
        colrel = new relcolcol[maxCols*(maxCols-1)/2];

		loc = new columnlocation [maxLocs];
        wll = new wall[maxWalls];
		// One relation per column-location pair; the same product sizing applies to holes and
		// walls below.
		locrel = new relcolloc[maxCols*maxLocs];

		hol =  new hole[maxHols];
		holrel = new relcolhol[maxCols*maxHols];

		wallrel = new relcolwall[maxCols*maxWalls];

		tgroup_site = null;

		slb = null;
		// Only one slab is ever accepted, so each column needs at most one slab relation.
		slabrel = new relcolslab[maxCols];
		tgroup_site = null;

		bgroup_col = null;
	}

    /**
     * Builds the scene graph; call once before any addColumn, since addColumn attaches to
     * bgroup_col.
     */
    public void createModel(Canvas3D canvas) {

		tgroup_site = new TransformGroup ();
		// These capabilities let children be added, read and replaced after the graph is live,
		// which addColumn relies on when it attaches columns later.
		tgroup_site. setCapability (TransformGroup. ALLOW_CHILDREN_EXTEND);
		tgroup_site. setCapability (TransformGroup. ALLOW_CHILDREN_READ);
		tgroup_site. setCapability (TransformGroup. ALLOW_CHILDREN_WRITE);
		// Turns off picking for the whole static subtree, so picks through the canvas can reach
		// only the column group.
		tgroup_site. setPickable (false);
		addChild (tgroup_site);

 		// The static elements are added while numCols is still 0, so none of these calls creates
 		// relations yet; the relations appear as columns are added.
 		addLocations();
		addSlabs();
		addHoles();
		addWalls();

		bgroup_col = new BranchGroup ();
		bgroup_col. setCapability (BranchGroup. ALLOW_CHILDREN_EXTEND);
		bgroup_col. setCapability (BranchGroup. ALLOW_CHILDREN_READ);
		bgroup_col. setCapability (BranchGroup. ALLOW_CHILDREN_WRITE);
		addChild (bgroup_col);
		// The behaviour works on bgroup_col and is active within a sphere of radius 1000 around
		// the origin; geometry placed farther out falls outside that bound.
		pickdragcolbehavior behaviour = new pickdragcolbehavior(bgroup_col, canvas, new BoundingSphere(new Point3d(0.0, 0.0, 0.0), 1000.0));
		bgroup_col.addChild(behaviour);
    }
    
    /**
     * Adds four walls, each given by two endpoints at height 3.0; fresh Vector3d objects are made
     * for every wall, so reusing the array does not change earlier walls.
     */
    public void addWalls() {

    	Vector3d [] pxy;
       	pxy = new Vector3d [2];

    	pxy[0] = new Vector3d( -38.140, -17.586, 3.0 );
    	pxy[1] = new Vector3d( -38.140, -6.501, 3.0 );
	    addWall(pxy[0], pxy[1]);
    	pxy[0] = new Vector3d( 7.302, 19.501, 3.0 );
    	pxy[1] = new Vector3d( 57.959, 19.501, 3.0 );
	    addWall(pxy[0], pxy[1]);
    	pxy[0] = new Vector3d( 65.456, 19.501, 3.0 );
    	pxy[1] = new Vector3d( 65.456, 6.501, 3.0 );
	    addWall(pxy[0], pxy[1]);

    	pxy[0] = new Vector3d( 22.434, -19.500, 3.0 );
    	pxy[1] = new Vector3d( -17.100, -19.500, 3.0 );
	    addWall(pxy[0], pxy[1]);
    }

    /**
     * Adds fifteen location outlines at height 0, mostly four-cornered, one with six corners and
     * one with eight; a new array is built before each call.
     */
    public void addLocations() {

		Vector3d pxy [];

		pxy = new Vector3d [4];
		pxy[0] = new Vector3d( -17.1, -17.556, 0 );
    	pxy[1] = new Vector3d( 22.436, -17.556, 0 );
    	pxy[2] = new Vector3d( 22.436, -15.956, 0 );
    	pxy[3] = new Vector3d( -17.1, -15.956, 0 );
		addLocation (pxy);

		pxy = new Vector3d [4];
		pxy[0] = new Vector3d(-27.64, -13.299, 0 );
    	pxy[1] = new Vector3d(14.394, -13.299, 0 );
    	pxy[2] = new Vector3d(14.394, -10.1, 0 );
    	pxy[3] = new Vector3d(-27.64, -10.1, 0 );
		addLocation (pxy);

		pxy = new Vector3d [4];
		pxy[0] = new Vector3d( -36.14, -8.099, 0 );
    	pxy[1] = new Vector3d( 5.463, -8.099, 0 );
    	pxy[2] = new Vector3d( 5.463, -6.5, 0 );
    	pxy[3] = new Vector3d( -36.14, -6.5, 0 );
		addLocation (pxy);

		pxy = new Vector3d [6];
		pxy[0] = new Vector3d( -50.537, 0.301, 0 );
    	pxy[1] = new Vector3d( -4.092, 0.301, 0 );
    	pxy[2] = new Vector3d( -4.092, 1.901, 0 );
    	pxy[3] = new Vector3d( 2.463, 1.901, 0 );
    	pxy[4] = new Vector3d( 2.463, 3.501, 0 );
    	pxy[5] = new Vector3d( -50.537, 3.501, 0 );
		addLocation (pxy);

		pxy = new Vector3d [4];
		pxy[0] = new Vector3d( -50.537, 5.501, 0 );
    	pxy[1] = new Vector3d( 5.464, 5.501, 0 );
    	pxy[2] = new Vector3d( 5.464, 8.701, 0 );
    	pxy[3] = new Vector3d( -50.537, 8.701, 0 );
		addLocation (pxy);
		
		pxy = new Vector3d [4];
		pxy[0] = new Vector3d( -50.537, 10.701, 0 );
    	pxy[1] = new Vector3d( 3.096, 10.701, 0 );
    	pxy[2] = new Vector3d( 3.096, 13.901, 0 );
    	pxy[3] = new Vector3d( -50.537, 13.901, 0 );
		addLocation (pxy);
		
		pxy = new Vector3d [4];
		pxy[0] = new Vector3d( -50.537, 15.901, 0 );
    	pxy[1] = new Vector3d( -0.010, 15.901, 0 );
    	pxy[2] = new Vector3d( -0.010, 17.501, 0 );
    	pxy[3] = new Vector3d( -50.537, 17.501, 0 );
		addLocation (pxy);
		
		pxy = new Vector3d [4];
		pxy[0] = new Vector3d( 29.169, -17.556, 0 );
    	pxy[1] = new Vector3d( 86.188, -17.556, 0 );
    	pxy[2] = new Vector3d( 86.188, -15.956, 0 );
    	pxy[3] = new Vector3d( 27.475, -15.956, 0 );
		addLocation (pxy);
		
		pxy = new Vector3d [4];
		pxy[0] = new Vector3d( 27.911, -13.956, 0 );
    	pxy[1] = new Vector3d( 84.119, -13.956, 0 );
    	pxy[2] = new Vector3d( 84.119, -10.756, 0 );
    	pxy[3] = new Vector3d( 27.911, -10.756, 0 );
		addLocation (pxy);
		
		pxy = new Vector3d [4];
		pxy[0] = new Vector3d( 21.551, -8.756, 0 );
    	pxy[1] = new Vector3d( 82.051, -8.756, 0 );
    	pxy[2] = new Vector3d( 82.051, -5.556, 0 );
    	pxy[3] = new Vector3d( 21.551, -5.556, 0 );
		addLocation (pxy);
		
		pxy = new Vector3d [4];
		pxy[0] = new Vector3d( 24.400, -3.556, 0 );
    	pxy[1] = new Vector3d( 79.983, -3.556, 0 );
    	pxy[2] = new Vector3d( 79.983, -0.355, 0 );
    	pxy[3] = new Vector3d( 24.400, -0.355, 0 );
		addLocation (pxy);
		
		pxy = new Vector3d [4];
		pxy[0] = new Vector3d( 19.319, 7.101, 0 );
    	pxy[1] = new Vector3d( 63.464, 7.101, 0 );
    	pxy[2] = new Vector3d( 63.464, 8.701, 0 );
    	pxy[3] = new Vector3d( 19.319, 8.701, 0 );
		addLocation (pxy);
	
		pxy = new Vector3d [4];
		pxy[0] = new Vector3d( 14.608, 10.701, 0 );
    	pxy[1] = new Vector3d( 56.984, 10.701, 0 );
    	pxy[2] = new Vector3d( 56.984, 13.901, 0 );
    	pxy[3] = new Vector3d( 14.608, 13.901, 0 );
		addLocation (pxy);
		
		pxy = new Vector3d [4];
		pxy[0] = new Vector3d( 7.433, 15.901, 0 );
    	pxy[1] = new Vector3d( 57.950, 15.901, 0 );
    	pxy[2] = new Vector3d( 57.950, 17.501, 0 );
    	pxy[3] = new Vector3d( 7.433, 17.501, 0 );
		addLocation (pxy);

		pxy = new Vector3d [8];
		pxy[0] = new Vector3d( 15.089, -2.626, 0 );
    	pxy[1] = new Vector3d( 17.018, -0.697, 0 );
    	pxy[2] = new Vector3d( 17.018, 2.030, 0 );
    	pxy[3] = new Vector3d( 15.089, 3.958, 0 );
    	pxy[4] = new Vector3d( 12.362, 3.958, 0 );
    	pxy[5] = new Vector3d( 10.433, 2.030, 0 );
    	pxy[6] = new Vector3d( 10.433, -0.697, 0 );
    	pxy[7] = new Vector3d( 12.362, -2.626, 0 );
		addLocation (pxy);
	}

	/**
	 * Adds a single slab whose outline has 33 corners at height 3.
	 */
	public void addSlabs() {
		
		Vector3d pxy [];
		
		pxy = new Vector3d [33];
		pxy[0] = new Vector3d( -87.879, -20.001, 3 );
		pxy[1] = new Vector3d( -41.418, -20.001, 3 );
		pxy[2] = new Vector3d( -41.528, -17.582, 3 );
		pxy[3] = new Vector3d( -38.157, -17.587, 3 );
		pxy[4] = new Vector3d( -37.186, -17.249, 3 );
		pxy[5] = new Vector3d( -33.947, -10.233, 3 );
		pxy[6] = new Vector3d( -29.178, -10.100, 3 );
		pxy[7] = new Vector3d( -32.565, -17.221, 3 );
		pxy[8] = new Vector3d( -17.099, -17.267, 3 );
		pxy[9] = new Vector3d( -17.088, -20.001, 3 );

		pxy[10] = new Vector3d( 25.298, -20.041, 3 );
		pxy[11] = new Vector3d( 21.824, -15.000, 3 );
		pxy[12] = new Vector3d( 26.824, -15.000, 3 );

		pxy[13] = new Vector3d( 30.291, -20.001, 3 );
		pxy[14] = new Vector3d( 90.346, -20.000, 3 );
		pxy[15] = new Vector3d( 82.199, -0.001, 3 );
		pxy[16] = new Vector3d( 43.118, -0.001, 3 );
		pxy[17] = new Vector3d( 45.644, 6.500, 3 );
		pxy[18] = new Vector3d( 79.551, 6.500, 3 );
		pxy[19] = new Vector3d( 74.052, 20.000, 3 );
		pxy[20] = new Vector3d( 65.821, 20.024, 3 );
		pxy[21] = new Vector3d( 62.354, 15.024, 3 );
		pxy[22] = new Vector3d( 57.362, 15.013, 3 );
		pxy[23] = new Vector3d( 60.821, 20.024, 3 );

		pxy[24] = new Vector3d( 4.471, 20.000, 3 );
		pxy[25] = new Vector3d( 7.931, 15.010, 3 );
		pxy[26] = new Vector3d( 2.931, 15.010, 3 );
		pxy[27] = new Vector3d( -0.531, 20.004, 3 );
		pxy[28] = new Vector3d( -51.378, 20.000, 3 );
		pxy[29] = new Vector3d( -49.256, -0.001, 3 );
		pxy[30] = new Vector3d( -24.177, -0.001, 3 );
		pxy[31] = new Vector3d( -27.398, -6.501, 3 );
		pxy[32] = new Vector3d( -71.141, -6.501, 3 );
		addSlab (pxy);
		// Makes numSlabs nonzero, which is what lets later addColumn calls link each new column to
		// slb.
		numSlabs += 1;
	}
	
	/**
	 * Adds eight round holes, pairing the centre pxy[i] with the radius hrad[i]; the loop runs to
	 * pxy.length, so both arrays must keep the same length.
	 */
	public void addHoles() {
		
		int i;
		Vector3d [] pxy;
		
		pxy = new Vector3d [8];
		
		pxy[0] = new Vector3d( -41.410, 12.836, 3.000 );
		pxy[1] = new Vector3d( -18.636, -3.096, 3.000 );
		pxy[2] = new Vector3d( -10.417, -0.436, 3.000 );
		pxy[3] = new Vector3d( 2.105, -1.536, 3.000 );
		pxy[4] = new Vector3d( 16.210, 2.019, 3.000 );
		pxy[5] = new Vector3d( 28.779, 0.286, 3.000 );
		pxy[6] = new Vector3d( 36.798, 3.376, 3.000 );
		pxy[7] = new Vector3d( 67.800, -12.038, 3.000 );
	
		double [] hrad = new double [8];
		hrad[0] = 3.000;
		hrad[1] = 2.539;
		hrad[2] = 3.126;
		hrad[3] = 3.6015;
		hrad[4] = 3.6015;
		hrad[5] = 2.735;
		hrad[6] = 2.401;
		hrad[7] = 3.000;

		for (i=0; i<pxy.length; i++) {
			addHole (pxy[i], hrad[i]);
		}
	}
	
	/**
	 * Adds a column and relates it to everything already in the scene; once maxCols is reached the
	 * call does nothing.
	 */
	public void addColumn(Vector3d bottompos, Vector3d centerpos, int type) {

		int i;

		if (numCols == maxCols) return;

		col[numCols] = new column(centerpos, bottompos, type);
		col[numCols].createModel();
		col[numCols].compileModel();
		col[numCols].attachModel(bgroup_col);
		col[numCols].updateModel();

        // Pairs the new column with each earlier one: with three columns present, three pairs are
        // added, giving six in total.
        for (i=0; i<numCols; i++) {
            colrel[numColrels] = new relcolcol (col[i], col[numCols]);
            numColrels += 1;
        }

        // Location and slab relations are also registered on the column as bottom and top
        // attractors; the hole and wall relations below are only stored.
        for (i=0; i<numLocs; i++) {
            locrel[numLocrels] = new relcolloc (col[numCols], loc[i]);
            col[numCols].addBottomAttractor(locrel[numLocrels]);
            numLocrels += 1;
        }
		
		if (numSlabs != 0) {
			slabrel[numSlabrels] = new relcolslab (col[numCols], slb);
			col[numCols].addTopAttractor (slabrel[numSlabrels]);
			numSlabrels += 1;
		}

        for (i=0; i<numHols; i++) {
            holrel[numHolrels] = new relcolhol (col[numCols], hol[i]);
            numHolrels += 1;
        }
		
        for (i=0; i<numWalls; i++) {
            wallrel[numWallrels] = new relcolwall (col[numCols], wll[i]);
            numWallrels += 1;
        }

		numCols += 1;
		// A type outside 1 to 3 throws ArrayIndexOutOfBoundsException here, after the column has
		// already been attached and counted.
		numColOfType[type-1] += 1;
	}
	
    /**
     * Adds a wall under tgroup_site and pairs it with each existing column; once maxWalls is
     * reached the call does nothing.
     */
    public void addWall(Vector3d p1, Vector3d p2) {

		int i;

		if (numWalls == maxWalls) return;

        wll[numWalls] = new wall(p1, p2);
        wll[numWalls].createModel();
        wll[numWalls].compileModel();
        wll[numWalls].attachModel(tgroup_site);
        wll[numWalls].updateModel();

        // The count is raised before the loop, so the new wall is at index numWalls-1 inside it.
        numWalls += 1;
		
        for (i=0; i<numCols; i++) {
            wallrel[numWallrels] = new relcolwall (col[i], wll[numWalls-1]);
            numWallrels += 1;
        }

	}

    public void addLocation(Vector3d [] p) {

/*	This methods adds a new columnlocation object to the scene.
	It is given the list of corner coordinates as an array of
	Vector3d.
*/
		int i;

		if (numLocs == maxLocs) return;

		loc[numLocs] = new columnlocation(p);
		loc[numLocs].createModel();
		loc[numLocs].compileModel();
		loc[numLocs].attachModel(tgroup_site);
		loc[numLocs].updateModel();

		numLocs += 1;
		
		// Each existing column gets the new location as another bottom attractor.
		for (i=0; i<numCols; i++) {
			locrel[numLocrels] = new relcolloc (col[i], loc[numLocs-1]);
			col[i].addBottomAttractor(locrel[numLocrels]);
			numLocrels += 1;
		}

	}
    
	/**
	 * Only the first slab is kept; any later call returns without doing anything.
	 */
	public void addSlab(Vector3d [] p) {
		
		int i;
		
		if (slb != null) {
			return;
		}
		
		slb = new slab(p);
		slb.createModel();
		slb.compileModel();
		slb.attachModel(tgroup_site);
		slb.updateModel();
			
		// Each existing column gets the slab as its top attractor.
		for (i=0; i<numCols; i++) {
			slabrel[numSlabrels] = new relcolslab (col[i], slb);
			col[i].addTopAttractor (slabrel[numSlabrels]);
			numSlabrels += 1;
		}

	}
    
	public void addHole(Vector3d pos, double rad) {
		
		int i;
		
		if (numHols == maxHols) {
			return;
		}
		
		hol[numHols] = new hole(pos, rad);
		hol[numHols].createModel();
		hol[numHols].compileModel();
		hol[numHols].attachModel(tgroup_site);
		hol[numHols].updateModel();

		// Unlike addWall, the count is raised after this loop, so hol[numHols] is still the new
		// hole here.
		for (i=0; i<numCols; i++) {
			holrel[numHolrels] = new relcolhol (col[i], hol[numHols]);
			numHolrels += 1;
		}

		numHols += 1;
	}

	/**
	 * A type of 0 or above 3 throws ArrayIndexOutOfBoundsException.
	 */
	public int getNumOfType(int type) {
		// input: 1...n
		return numColOfType[type-1];
	}

    /**
     * Each array holds one value per column type, read at index type-1, so a column of type 2
     * takes element 1; the arrays must be long enough for the highest type in use.
     */
    public void setColParameters(double [] rad_col, double [] rad_bea, double [] mass_top,
                                    double [] mass_bottom, double [] frict_top, double [] frict_bottom,
                                    double [] min_tilt, double [] max_tilt, double [] vert,
                                    long [] flags) {
        int j;

        for(j=0; j<numCols; j++) {
            int t = col[j].getType();
            col[j].setParameters(rad_col[t-1], rad_bea[t-1], mass_top[t-1], mass_bottom[t-1], frict_top[t-1],
                                                frict_bottom[t-1], min_tilt[t-1], max_tilt[t-1], vert[t-1], flags[t-1]);
        }
    }

    /**
     * Applies the same distance, scope and spring settings to every column pair.
     */
    public void setColRelParameters(double distminfact, double distminconst, double distmaxfact, double distmaxconst,
                                    double scopefact, double scopeconst, double springpush, double springpull) {
        int j;

        for(j=0; j<numColrels; j++) {
        	colrel[j].setParameters(distminfact, distminconst, distmaxfact, distmaxconst, scopefact, scopeconst, springpush, springpull);
        }
    }

    /**
     * The location and slab relations take a pull spring only, with no push.
     */
    public void setLocRelParameters(double distminfact, double distminconst, double distmaxfact, double distmaxconst,
                                    double scopefact, double scopeconst, double springpull) {
        int j;

        for(j=0; j<numLocrels; j++) {
        	locrel[j].setParameters(distminfact, distminconst, distmaxfact, distmaxconst, scopefact, scopeconst, springpull);
        }
    }

    public void setSlabRelParameters(double distminfact, double distminconst, double distmaxfact, double distmaxconst,
                                    double scopefact, double scopeconst, double springpull) {
        int j;
        
        for(j=0; j<numSlabrels; j++) {
        	slabrel[j].setParameters(distminfact, distminconst, distmaxfact, distmaxconst, scopefact, scopeconst, springpull);
        }
    }

    public void setHolRelParameters(double distminfact, double distminconst, double distmaxfact, double distmaxconst,
                                    double scopefact, double scopeconst, double springpush, double springpull) {
        int j;

        for(j=0; j<numHolrels; j++) {
        	holrel[j].setParameters(distminfact, distminconst, distmaxfact, distmaxconst, scopefact, scopeconst, springpush, springpull);
        }
    }

    /**
     * Wall relations take only a push spring.
     */
    public void setWallRelParameters(double distminfact, double distminconst, double distmaxfact, double distmaxconst,
                                    double scopefact, double scopeconst, double springpush) {
        int j;

        for(j=0; j<numWallrels; j++) {
        	wallrel[j].setParameters(distminfact, distminconst, distmaxfact, distmaxconst, scopefact, scopeconst, springpush);
        }
    }

	/**
	 * Runs one step of the simulation: all column-pair, hole and wall relations first, then every
	 * column.
	 */
	public void update() {

	    int i;

	    // Location and slab relations are not stepped here; they reach the columns only as the
	    // attractors registered on them.
	    for (i=0; i<numColrels; i++) {
	        colrel[i].update();
	    }

        for (i=0; i<numHolrels; i++) {
            holrel[i].update();
        }

        for (i=0; i<numWallrels; i++) {
            wallrel[i].update();
        }
	    
	    for (i=0; i<numCols; i++) {
	        col[i].update();
	    }
	}

	/**
	 * Writes a CSV-style header, then one row per column numbered from 1; each column writes the
	 * rest of its own row.
	 */
	public void writelist(PrintWriter stream) throws IOException {

	    int i;

	    stream.println("nr, bottom.x, bottom.y, bottom.z, top.x, top.y, top.z, radius, tilt angle");
	    for(i=0; i<numCols; i++) {
			stream.print(i+1);
			stream.print(", ");
			col[i].writelist(stream);
		}
	}
	
	/**
	 * Writes an SVG document with the slab outline and the columns, passing the offsets dx, dy and
	 * the scale sc unchanged to each.
	 */
	public void writesvg(PrintWriter stream, double dx, double dy, double sc) throws IOException {

		int i;

		stream.println("<?xml version=\"1.0\" standalone=\"no\"?>");
		stream.println("<!DOCTYPE svg PUBLIC \"-//W3C//DTD SVG 1.0//EN\" "+
		          		  "\"http://www.w3.org/TR/2001/REC-SVG-20010904/DTD/svg10.dtd\">");
		stream.println("<svg>");

		// slb must exist, so createModel or addSlab has to have run first; otherwise this throws
		// NullPointerException.
		slb.writesvg(stream, dx, dy, sc);

		// Columns come after the slab in the file, so they are painted over it.
		for (i=0; i<numCols; i++) {
			col[i].writesvg(stream, dx, dy, sc);
		}

		// A fixed caption at position (20, 20), drawn last, so it sits on top of the drawing.
		stream.print("<text x=\"20\" y=\"20\" style=\"fill:rgb(53,53,204); font-size:20; font-family:Arial\">");
		stream.print("studio:design:example");
		stream.print("</text>");

		stream.println("</svg>");

	}

}
