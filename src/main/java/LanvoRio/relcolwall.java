package LanvoRio;

import javax.vecmath.Vector3d;

/** The relation between the top end of a column and a wall, which keeps the top off the wall.
 */
public class relcolwall extends relation
{
    /**
     * The wall.
     */
    private wall wll;

    /**
     * Constructs the relation between a column and a wall.
     *
     * @param col The column.
     * @param wll The wall.
     */
    public relcolwall(column col, wall wll)
    {
        super(col);
        this.wll = wll;
    }

    /**
     * Sets the parameters of this relation; the pull keeps its value.
     *
     * @param distminfact The minimum distance, as a factor of the reference size.
     * @param distminconst The constant added to the minimum distance.
     * @param distmaxfact The maximum distance, as a factor of the reference size.
     * @param distmaxconst The constant added to the maximum distance.
     * @param scopefact The scope, as a factor of the reference size.
     * @param scopeconst The constant added to the scope.
     * @param springpush The spring constant that pushes apart.
     */
    public void setParameters(double distminfact, double distminconst, double distmaxfact,
            double distmaxconst, double scopefact, double scopeconst, double springpush)
    {
        setParameters(distminfact, distminconst, distmaxfact, distmaxconst, scopefact,
                scopeconst, springpush, springpull);
    }

    /**
     * @return The vector from the top end to the nearest point of the wall.
     */
    @Override
    public Vector3d getDirection()
    {
        Vector3d dir = wll.nearestPoint(col.getTopPos());
        dir.sub(col.getTopPos());
        return dir;
    }
}
