package LanvoRio;

import javax.vecmath.Color3f;
import javax.vecmath.Vector3d;

/** A column location is a polygonal floor area where column feet belong.
 */
public class columnlocation extends entity
{
    /**
     * The corners of the area, in drawing order, all at the height of the area.
     */
    protected Vector3d [] corners;

    /**
     * The color of the outline.
     */
    protected Color3f color = new Color3f(1.0f, 1.0f, 0.0f);

    /**
     * Constructs a column location.
     *
     * @param corners The corners of the area, in drawing order.
     */
    public columnlocation(Vector3d [] corners)
    {
        super();
        this.corners = new Vector3d [corners.length];
        for (int i = 0; i < corners.length; i++)
        {
            this.corners[i] = new Vector3d(corners[i]);
        }
    }

    /**
     * Creates the model of the area, its closed outline.
     */
    @Override
    public void createModel()
    {
        Vector3d [] p = new Vector3d [corners.length + 1];
        System.arraycopy(corners, 0, p, 0, corners.length);
        p[corners.length] = corners[0];
        addLine(p, color);
    }

    /**
     * @param p A point.
     * @return The point of the area nearest to p: p itself at the height of the area when it
     * lies inside, else the nearest point of the outline.
     */
    public Vector3d nearestPoint(Vector3d p)
    {
        boolean inside = false;
        // The offset from q to the nearest point of the outline found so far.
        Vector3d nearest = null;
        Vector3d q = new Vector3d(p.x, p.y, corners[0].z);
        for (int i = 0, j = corners.length - 1; i < corners.length; j = i++)
        {
            Vector3d a = corners[j];
            Vector3d b = corners[i];
            // Even-odd rule: count the edges that a ray from q along +x crosses.
            if ((a.y > q.y) != (b.y > q.y)
                    && q.x < a.x + (q.y - a.y) * (b.x - a.x) / (b.y - a.y))
            {
                inside = !inside;
            }
            Vector3d e = wall.nearestPoint(a, b, q);
            e.sub(q);
            if (nearest == null || e.length() < nearest.length())
            {
                nearest = e;
            }
        }
        if (!inside)
        {
            q.add(nearest);
        }
        return q;
    }
}
