package LanvoRio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.vecmath.Vector3d;

import org.junit.Test;

/** The rules that the simulation rests on: the relation rule's branches, the choice of the
 * nearest attractor, and the nearest points of areas and walls. */
public class relationTest
{
    /** An upright type 1 column (bearing radius 4, pipe radius 0.15) at x, y. */
    private static column col(double x, double y)
    {
        return new column(new Vector3d(x, y, 0), new Vector3d(x, y, 3), 1);
    }

    /** Updates the relation, moves the column ends once, and returns how far the first top
     * moved along x. */
    private static double stepTopX(relation rel, column c)
    {
        double x = c.getTopPos().x;
        rel.update();
        c.update();
        return c.getTopPos().x - x;
    }

    @Test
    public void columnPairPushesWithinMinPullsBeyondMaxAndIgnoresOutOfScope()
    {
        // r = 4 + 4: dmin 8, dmax 16, scope 21.6.
        double [] gap = {5, 12, 18, 25};
        double [] sign = {-1, 0, 1, 0};
        for (int i = 0; i < gap.length; i++)
        {
            column a = col(0, 0);
            column b = col(gap[i], 0);
            double dx = stepTopX(new relcolcol(a, b), a);
            assertEquals("gap " + gap[i], sign[i], Math.signum(dx), 0.0);
            b.update();
            // The second top gets the opposite force.
            assertEquals(-dx, b.getTopPos().x - gap[i], 1e-12);
        }
        // Equal tops have no direction: nothing happens.
        column a = col(0, 0);
        assertEquals(0.0, stepTopX(new relcolcol(a, col(0, 0)), a), 0.0);
    }

    @Test
    public void locationOnlyPullsAndTheNearestOneActs()
    {
        columnlocation west = new columnlocation(new Vector3d [] {new Vector3d(-4, -1, 0),
                new Vector3d(-3, -1, 0), new Vector3d(-3, 1, 0), new Vector3d(-4, 1, 0)});
        columnlocation east = new columnlocation(new Vector3d [] {new Vector3d(2, -1, 0),
                new Vector3d(3, -1, 0), new Vector3d(3, 1, 0), new Vector3d(2, 1, 0)});
        // Within a large minimum distance there is no push.
        column c = col(0, 0);
        relcolloc rel = new relcolloc(c, east);
        rel.setParameters(100, 0, 200, 0, 300, 0, 10);
        rel.update();
        c.update();
        assertEquals(0.0, c.getBottomPosition().x, 0.0);
        // The nearer location (east, 2 away) pulls the foot; the farther one does nothing.
        c.addBottomAttractor(new relcolloc(c, west));
        c.addBottomAttractor(rel);
        rel.setParameters(0, 0, -1, 0, 0, 100, 10);
        c.update();
        assertTrue(c.getBottomPosition().x > 0.0);
    }

    @Test
    public void slabHoleAndWallMoveTheTop()
    {
        slab s = new slab(new Vector3d [] {new Vector3d(0, 0, 3), new Vector3d(10, 0, 3),
                new Vector3d(10, 10, 3), new Vector3d(0, 10, 3)});
        column c = col(-2, 5);
        relcolslab rs = new relcolslab(c, s);
        rs.setParameters(0, 0, -1, 0, 0, 100, 10);
        assertTrue(stepTopX(rs, c) > 0.0);
        c = col(5, 5);
        assertEquals(0.0, stepTopX(new relcolslab(c, s), c), 0.0);

        // The hole pushes the top out: r = 1 + 4, scope 2.7.
        c = col(1, 0);
        relcolhol rh = new relcolhol(c, new hole(new Vector3d(0, 0, 3), 1.0));
        rh.setParameters(1, 0, 2, 0, 0, 2.7, 100, 1);
        assertTrue(stepTopX(rh, c) > 0.0);

        // The wall pushes a near top off and, with the pull that the setter keeps, draws a far
        // one: r = 4, dmin 4, dmax 8, scope 10.8.
        wall w = new wall(new Vector3d(0, -5, 3), new Vector3d(0, 5, 3));
        c = col(1, 0);
        assertTrue(stepTopX(new relcolwall(c, w), c) > 0.0);
        c = col(9, 0);
        relcolwall rw = new relcolwall(c, w);
        rw.setParameters(1, 0, 2, 0, 2.7, 0, 100);
        assertTrue(stepTopX(rw, c) < 0.0);
    }

    @Test
    public void nearestPointsOfAreasAndWalls()
    {
        // An L-shaped area at z = 3, with its notch at x > 2, y > 2.
        columnlocation l = new columnlocation(new Vector3d [] {new Vector3d(0, 0, 3),
                new Vector3d(4, 0, 3), new Vector3d(4, 2, 3), new Vector3d(2, 2, 3),
                new Vector3d(2, 4, 3), new Vector3d(0, 4, 3)});
        // Inside: the point itself, at the area's height.
        assertEquals(new Vector3d(1, 3, 3), l.nearestPoint(new Vector3d(1, 3, 0)));
        // Outside: the nearest point of the nearest edge.
        assertEquals(new Vector3d(4, 1, 3), l.nearestPoint(new Vector3d(6, 1, 3)));
        assertEquals(new Vector3d(0, 0, 3), l.nearestPoint(new Vector3d(-1, -1, 3)));
        // In the notch: the nearer of its two edges.
        assertEquals(new Vector3d(3, 2, 3), l.nearestPoint(new Vector3d(3, 2.5, 3)));
        assertEquals(new Vector3d(2, 3, 3), l.nearestPoint(new Vector3d(2.5, 3, 3)));

        wall w = new wall(new Vector3d(0, 0, 3), new Vector3d(10, 0, 3));
        assertEquals(new Vector3d(5, 0, 3), w.nearestPoint(new Vector3d(5, 4, 3)));
        assertEquals(new Vector3d(10, 0, 3), w.nearestPoint(new Vector3d(12, 4, 3)));
        assertEquals(new Vector3d(0, 0, 3), w.nearestPoint(new Vector3d(-3, -1, 3)));
    }
}
