package LanvoRio;

import javax.vecmath.Vector3d;

/** The relation between the bottom end of a column and a column location, which pulls the foot
 * onto the location's area.
 */
public class relcolloc extends relation
{
    /**
     * The area that attracts the column end.
     */
    protected columnlocation area;

    /**
     * Constructs the relation between a column and a column location.
     *
     * @param col The column.
     * @param area The column location.
     */
    public relcolloc(column col, columnlocation area)
    {
        super(col);
        this.area = area;
        // This relation only pulls.
        springpush = 0.0;
    }

    /**
     * Sets the parameters of this relation, which only pulls.
     *
     * @param distminfact The minimum distance, as a factor of the reference size.
     * @param distminconst The constant added to the minimum distance.
     * @param distmaxfact The maximum distance, as a factor of the reference size.
     * @param distmaxconst The constant added to the maximum distance.
     * @param scopefact The scope, as a factor of the reference size.
     * @param scopeconst The constant added to the scope.
     * @param springpull The spring constant that pulls together.
     */
    public void setParameters(double distminfact, double distminconst, double distmaxfact,
            double distmaxconst, double scopefact, double scopeconst, double springpull)
    {
        setParameters(distminfact, distminconst, distmaxfact, distmaxconst, scopefact,
                scopeconst, 0.0, springpull);
    }

    /**
     * @return The vector from the bottom end to the nearest point of the area.
     */
    @Override
    public Vector3d getDirection()
    {
        Vector3d dir = area.nearestPoint(col.getBottomPosition());
        dir.sub(col.getBottomPosition());
        return dir;
    }

    /**
     * @return The column pipe radius.
     */
    @Override
    protected double getReference()
    {
        return col.getColumnRadius();
    }

    /**
     * Applies the force to the bottom end.
     */
    @Override
    protected void applyForce(Vector3d f)
    {
        col.pushBottom(f);
    }
}
