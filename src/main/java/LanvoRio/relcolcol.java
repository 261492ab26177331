package LanvoRio;

import javax.vecmath.Vector3d;

/** The relation between the tops (bearings) of two columns, which keeps the bearings from
 * overlapping and draws near ones together.
 */
public class relcolcol extends relation
{
    /**
     * The other column.
     */
    private column col2;

    /**
     * Constructs the relation between two columns.
     *
     * @param col The first column.
     * @param col2 The second column.
     */
    public relcolcol(column col, column col2)
    {
        super(col);
        this.col2 = col2;
    }

    /**
     * @return The vector from the top of the first column to the top of the second.
     */
    @Override
    public Vector3d getDirection()
    {
        Vector3d dir = new Vector3d(col2.getTopPos());
        dir.sub(col.getTopPos());
        return dir;
    }

    /**
     * @return The sum of both bearing radii.
     */
    @Override
    protected double getReference()
    {
        return col.getBearingRadius() + col2.getBearingRadius();
    }

    /**
     * Applies the force to the first top and the opposite force to the second.
     */
    @Override
    protected void applyForce(Vector3d f)
    {
        col.pushTop(f);
        f.negate();
        col2.pushTop(f);
    }
}
