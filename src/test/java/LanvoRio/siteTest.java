package LanvoRio;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.function.Consumer;

import javax.media.j3d.Canvas3D;
import javax.vecmath.Vector3d;

import org.junit.Test;

import com.sun.j3d.utils.universe.SimpleUniverse;

/** The site's jobs, as the applet joins them: adding columns, stepping and the parameter
 * setters. */
public class siteTest
{
    /**
     * Builds the site as the applet does, adds type 1 columns from the given bottom and top
     * x, y pairs, and passes the applet's default parameters, then those that change sets.
     */
    private static site build(double [][] ends, Consumer<site> change)
    {
        site s = new site(150, 20, 10, 5);
        s.createModel(new Canvas3D(SimpleUniverse.getPreferredConfiguration()));
        for (double [] e : ends)
        {
            // The applet passes the top first.
            s.addColumn(new Vector3d(e[2], e[3], 3.0), new Vector3d(e[0], e[1], 0.0), 1);
        }
        s.setColParameters(new double [] {0.15, 0.125, 0.075}, new double [] {4, 3, 2},
                new double [] {400, 400, 200}, new double [] {100, 100, 100},
                new double [] {0.1, 0.1, 0.1}, new double [] {0.1, 0.1, 0.1}, new double [3],
                new double [] {Math.PI / 18, Math.PI / 18, Math.PI / 18},
                new double [] {100, 100, 100}, new long [] {12, 12, 12});
        s.setColRelParameters(1.0, 0.0, 2.0, 0.0, 2.7, 0.0, 100.0, 1.0);
        s.setLocRelParameters(0.0, 0.0, -1.0, 0.0, 0.0, 100.0, 10.0);
        s.setSlabRelParameters(0.0, 0.0, -1.0, 0.0, 0.0, 100.0, 10.0);
        s.setHolRelParameters(1.0, 0.0, 2.0, 0.0, 0.0, 2.7, 100.0, 1.0);
        change.accept(s);
        return s;
    }

    /** Steps the site n times and returns the columns' ends, one row of x, y, z each. */
    private static double [][] step(site s, int n) throws Exception
    {
        for (int i = 0; i < n; i++)
        {
            s.update();
        }
        StringWriter w = new StringWriter();
        s.writelist(new PrintWriter(w));
        String [] rows = w.toString().split("\n");
        double [][] v = new double [rows.length - 1][];
        for (int i = 1; i < rows.length; i++)
        {
            String [] f = rows[i].split(", ");
            v[i - 1] = new double [] {Double.parseDouble(f[1]), Double.parseDouble(f[2]),
                    Double.parseDouble(f[4]), Double.parseDouble(f[5])};
        }
        return v;
    }

    /** Whether the point x, y lies in the rectangle from x0, y0 to x1, y1, or within 0.05. */
    private static boolean within(double x, double y, double x0, double y0, double x1, double y1)
    {
        return x > x0 - 0.05 && x < x1 + 0.05 && y > y0 - 0.05 && y < y1 + 0.05;
    }

    @Test
    public void simulationSpreadsBearingsAndDrawsFeetOntoLocations() throws Exception
    {
        // Two overlapping bearings, their feet below location 1.
        double [][] v = step(build(new double [][] {{0, -19, 0, -14}, {1, -19, 1, -14}},
                s -> { }), 300);
        assertTrue(Math.hypot(v[0][2] - v[1][2], v[0][3] - v[1][3]) > 7.9);
        for (double [] c : v)
        {
            // Location 1 or location 2.
            assertTrue(within(c[0], c[1], -17.1, -17.556, 22.436, -15.956)
                    || within(c[0], c[1], -27.64, -13.299, 14.394, -10.1));
        }
    }

    /** Steps the columns 50 times and tells whether any end moved. */
    private static boolean moves(double [][] ends, Consumer<site> change) throws Exception
    {
        double [][] v = step(build(ends, change), 50);
        for (int i = 0; i < ends.length; i++)
        {
            for (int j = 0; j < 4; j++)
            {
                if (Math.abs(v[i][j] - ends[i][j]) > 0.01)
                {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void relationSettersReachEveryRelationOfTheirKind() throws Exception
    {
        // Upright columns: two overlapping bearings over location 2; a foot beside location 3;
        // a top in a notch of the slab, whose foot a zero col-bike scope holds.
        double [][] pair = {{0, -12, 0, -12}, {1, -12, 1, -12}};
        double [][] foot = {{-5, -5.5, -5, -5.5}};
        double [][] top = {{60, 3, 60, 3}};
        Consumer<site> noBike = s -> s.setLocRelParameters(0, 0, -1, 0, 0, 0, 10);
        assertTrue(moves(pair, s -> { }));
        assertFalse(moves(pair, s -> s.setColRelParameters(1, 0, 2, 0, 0, 0, 100, 1)));
        assertTrue(moves(foot, s -> { }));
        assertFalse(moves(foot, noBike));
        assertTrue(moves(top, noBike));
        assertFalse(moves(top, noBike.andThen(s -> s.setSlabRelParameters(0, 0, -1, 0, 0, 0,
                10))));
    }
}
