package LanvoRio;

import javax.vecmath.Color3f;
import javax.vecmath.Vector3d;

/** A wall on the upper floor slab, a straight segment that the column tops keep off.
 */
public class wall extends entity
{
    /**
     * The first end point of the wall.
     */
    private Vector3d p1;

    /**
     * The second end point of the wall.
     */
    private Vector3d p2;

    /**
     * Constructs a wall between two points.
     *
     * @param p1 The first end point.
     * @param p2 The second end point.
     */
    public wall(Vector3d p1, Vector3d p2)
    {
        super();
        this.p1 = new Vector3d(p1);
        this.p2 = new Vector3d(p2);
    }

    /**
     * Creates the model of the wall, a line from one end to the other.
     */
    @Override
    public void createModel()
    {
        addLine(new Vector3d [] {p1, p2}, new Color3f(1.0f, 0.5f, 0.0f));
    }

    /**
     * @param p A point.
     * @return The point of the wall nearest to p.
     */
    public Vector3d nearestPoint(Vector3d p)
    {
        return nearestPoint(p1, p2, p);
    }

    /**
     * @param a The first end of a segment.
     * @param b The second end of a segment.
     * @param p A point.
     * @return The point of the segment from a to b nearest to p.
     */
    public static Vector3d nearestPoint(Vector3d a, Vector3d b, Vector3d p)
    {
        Vector3d ab = new Vector3d(b);
        ab.sub(a);
        Vector3d ap = new Vector3d(p);
        ap.sub(a);
        double len2 = ab.lengthSquared();
        // The position along the segment, from 0 at a to 1 at b, clamped to the segment.
        double t = (len2 == 0.0) ? 0.0 : Math.max(0.0, Math.min(1.0, ap.dot(ab) / len2));
        Vector3d q = new Vector3d(a);
        q.scaleAdd(t, ab, q);
        return q;
    }
}
