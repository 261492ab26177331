package LanvoRio;

import javax.media.j3d.Appearance;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.ColoringAttributes;
import javax.media.j3d.Group;
import javax.media.j3d.LineStripArray;
import javax.media.j3d.Shape3D;
import javax.vecmath.Color3f;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;

/** An entity is one element of the twister model: a column or a part of the site. It is its own
 * Java3D branch, which holds its model.
 */
public class entity extends BranchGroup
{
    /**
     * Creates the model of this entity. The base entity has no model of its own.
     */
    public void createModel()
    {
    }

    /**
     * Lets Java3D optimize the model before it is attached.
     */
    public void compileModel()
    {
        compile();
    }

    /**
     * Attaches the model to the given group of the scene graph.
     *
     * @param group The group to add this entity to.
     */
    public void attachModel(Group group)
    {
        group.addChild(this);
    }

    /**
     * Updates the model. An entity that never moves has nothing to update.
     */
    public void updateModel()
    {
    }

    /**
     * Updates the entity by one step. An entity that never moves does nothing.
     */
    public void update()
    {
    }

    /**
     * Adds a line through the given points to the model, in one color.
     *
     * @param p The points of the line, in drawing order.
     * @param c The color of the line.
     */
    protected void addLine(Vector3d [] p, Color3f c)
    {
        LineStripArray line = new LineStripArray(p.length, LineStripArray.COORDINATES,
                new int [] {p.length});
        for (int i = 0; i < p.length; i++)
        {
            line.setCoordinate(i, new Point3d(p[i]));
        }
        Appearance app = new Appearance();
        app.setColoringAttributes(new ColoringAttributes(c, ColoringAttributes.FASTEST));
        addChild(new Shape3D(line, app));
    }
}
