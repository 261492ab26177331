package LanvoRio;

import javax.vecmath.Vector3d;

/** The relation between the top end of a column and the slab, which pulls the top onto the
 * slab's area. It only pulls, like the relation to a column location.
 */
public class relcolslab extends relcolloc
{
    /**
     * Constructs the relation between a column and the slab.
     *
     * @param col The column.
     * @param slb The slab.
     */
    public relcolslab(column col, slab slb)
    {
        super(col, slb);
    }

    /**
     * @return The vector from the top end to the nearest point of the slab.
     */
    @Override
    public Vector3d getDirection()
    {
        Vector3d dir = area.nearestPoint(col.getTopPos());
        dir.sub(col.getTopPos());
        return dir;
    }

    /**
     * @return The bearing radius.
     */
    @Override
    protected double getReference()
    {
        return col.getBearingRadius();
    }

    /**
     * Applies the force to the top end.
     */
    @Override
    protected void applyForce(Vector3d f)
    {
        col.pushTop(f);
    }
}
