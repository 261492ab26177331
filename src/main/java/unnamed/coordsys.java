package unnamed;

import javax.media.j3d.LineArray;
import javax.media.j3d.Shape3D;
import javax.media.j3d.TransformGroup;
import javax.vecmath.Color3f;
import javax.vecmath.Point3d;

/** Draws the axes of a coordinate system: x in red, y in green and z in blue.
 */
public class coordsys
{
    /**
     * The length of each axis.
     */
    private static final double LENGTH = 10.0;

    /**
     * Draws the x, y and z axes from the origin into the given group.
     *
     * @param group The group to draw into.
     */
    public coordsys(TransformGroup group)
    {
        LineArray axes = new LineArray(6, LineArray.COORDINATES | LineArray.COLOR_3);
        Color3f [] c = {new Color3f(1.0f, 0.0f, 0.0f), new Color3f(0.0f, 1.0f, 0.0f),
                new Color3f(0.0f, 0.0f, 1.0f)};
        for (int i = 0; i < 3; i++)
        {
            double [] end = new double [3];
            end[i] = LENGTH;
            axes.setCoordinate(2 * i, new Point3d());
            axes.setCoordinate(2 * i + 1, new Point3d(end));
            axes.setColor(2 * i, c[i]);
            axes.setColor(2 * i + 1, c[i]);
        }
        group.addChild(new Shape3D(axes));
    }
}
