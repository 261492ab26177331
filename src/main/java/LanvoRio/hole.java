package LanvoRio;

import javax.vecmath.Color3f;
import javax.vecmath.Vector3d;

/** A round opening in the upper floor slab, which the column tops keep out of.
 */
public class hole extends entity
{
    /**
     * The centre of the hole.
     */
    private Vector3d centre;

    /**
     * The radius of the hole.
     */
    private double radius;

    /**
     * Constructs a hole.
     *
     * @param centre The centre of the hole.
     * @param radius The radius of the hole.
     */
    public hole(Vector3d centre, double radius)
    {
        super();
        this.centre = new Vector3d(centre);
        this.radius = radius;
    }

    /**
     * Creates the model of the hole, a circle around its centre.
     */
    @Override
    public void createModel()
    {
        Vector3d [] p = new Vector3d [33];
        for (int i = 0; i < p.length; i++)
        {
            double a = 2.0 * Math.PI * i / (p.length - 1);
            p[i] = new Vector3d(centre.x + radius * Math.cos(a), centre.y + radius * Math.sin(a),
                    centre.z);
        }
        addLine(p, new Color3f(0.0f, 1.0f, 1.0f));
    }

    /**
     * @return The centre of the hole.
     */
    public Vector3d getCentre()
    {
        return centre;
    }

    /**
     * @return The radius of the hole.
     */
    public double getRadius()
    {
        return radius;
    }
}
