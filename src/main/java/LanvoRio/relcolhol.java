package LanvoRio;

import javax.vecmath.Vector3d;

/** The relation between the top end of a column and a hole in the slab, which keeps the top
 * out of the hole.
 */
public class relcolhol extends relation
{
    /**
     * The hole.
     */
    private hole hol;

    /**
     * Constructs the relation between a column and a hole.
     *
     * @param col The column.
     * @param hol The hole.
     */
    public relcolhol(column col, hole hol)
    {
        super(col);
        this.hol = hol;
    }

    /**
     * @return The vector from the top end to the centre of the hole.
     */
    @Override
    public Vector3d getDirection()
    {
        Vector3d dir = new Vector3d(hol.getCentre());
        dir.sub(col.getTopPos());
        return dir;
    }

    /**
     * @return The hole radius plus the bearing radius.
     */
    @Override
    protected double getReference()
    {
        return hol.getRadius() + col.getBearingRadius();
    }
}
