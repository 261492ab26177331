package LanvoRio;

import javax.vecmath.Vector3d;

/** A relation between a column and another part of the twister model, which pushes the
 * column end concerned away from the other side when they are too near, and pulls it towards
 * the other side when they are too far apart.
 */
public abstract class relation
{
    /**
     * The minimum distance, as a factor of the reference size.
     */
    protected double distminfact = 1.0;

    /**
     * The constant added to the minimum distance.
     */
    protected double distminconst = 0.0;

    /**
     * The maximum distance, as a factor of the reference size.
     */
    protected double distmaxfact = 2.0;

    /**
     * The constant added to the maximum distance.
     */
    protected double distmaxconst = 0.0;

    /**
     * The distance beyond which the relation does nothing, as a factor of the reference size.
     */
    protected double scopefact = 2.7;

    /**
     * The constant added to the scope.
     */
    protected double scopeconst = 0.0;

    /**
     * The spring constant that pushes apart below the minimum distance.
     */
    protected double springpush = 100.0;

    /**
     * The spring constant that pulls together above the maximum distance.
     */
    protected double springpull = 1.0;

    /**
     * The column of this relation.
     */
    protected column col;

    /**
     * Constructs a relation of the given column.
     *
     * @param col The column.
     */
    public relation(column col)
    {
        this.col = col;
    }

    /**
     * Sets the parameters of this relation.
     *
     * @param distminfact The minimum distance, as a factor of the reference size.
     * @param distminconst The constant added to the minimum distance.
     * @param distmaxfact The maximum distance, as a factor of the reference size.
     * @param distmaxconst The constant added to the maximum distance.
     * @param scopefact The scope, as a factor of the reference size.
     * @param scopeconst The constant added to the scope.
     * @param springpush The spring constant that pushes apart.
     * @param springpull The spring constant that pulls together.
     */
    public void setParameters(double distminfact, double distminconst, double distmaxfact,
            double distmaxconst, double scopefact, double scopeconst, double springpush,
            double springpull)
    {
        this.distminfact = distminfact;
        this.distminconst = distminconst;
        this.distmaxfact = distmaxfact;
        this.distmaxconst = distmaxconst;
        this.scopefact = scopefact;
        this.scopeconst = scopeconst;
        this.springpush = springpush;
        this.springpull = springpull;
    }

    /**
     * @return The vector from the column end concerned to the nearest point of the other side.
     */
    public abstract Vector3d getDirection();

    /**
     * @return The reference size of the pair, which scales the distances: the bearing radius
     * unless the kind says otherwise.
     */
    protected double getReference()
    {
        return col.getBearingRadius();
    }

    /**
     * Applies a force to the column end concerned: the top unless the kind says otherwise.
     *
     * @param f The force, pointing towards the other side when it pulls.
     */
    protected void applyForce(Vector3d f)
    {
        col.pushTop(f);
    }

    /**
     * Pushes the ends apart when they are nearer than the minimum distance, or pulls them
     * together when they are further apart than the maximum distance, within the scope.
     */
    public void update()
    {
        Vector3d dir = getDirection();
        double d = dir.length();
        double r = getReference();
        double dmin = distminfact * r + distminconst;
        double dmax = distmaxfact * r + distmaxconst;
        double scope = scopefact * r + scopeconst;

        if (d == 0.0 || d > scope)
        {
            return;
        }
        dir.scale(1.0 / d);
        if (d < dmin)
        {
            dir.scale(-springpush * (dmin - d));
            applyForce(dir);
        }
        else if (d > dmax)
        {
            dir.scale(springpull * (d - dmax));
            applyForce(dir);
        }
    }
}
