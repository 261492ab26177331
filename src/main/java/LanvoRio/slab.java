package LanvoRio;

import java.io.IOException;
import java.io.PrintWriter;

import javax.vecmath.Color3f;
import javax.vecmath.Vector3d;

/** The upper floor slab, a polygonal area that carries the column tops. It is drawn and measured
 * like a column location.
 */
public class slab extends columnlocation
{
    /**
     * Constructs a slab.
     *
     * @param corners The corners of the slab, in drawing order.
     */
    public slab(Vector3d [] corners)
    {
        super(corners);
        color = new Color3f(0.8f, 0.8f, 0.8f);
    }

    /**
     * Writes this slab into the specified stream, as an SVG polygon object.
     *
     * @param fp The stream to write to.
     * @param tx The offset in x
     * @param ty The offset in y
     * @param scl The scaling factor (since CAD units are not real world meters)
     */
    public void writesvg(PrintWriter fp, double tx, double ty, double scl)
            throws IOException
    {
        fp.print("    <polygon points=\"");
        for (int i = 0; i < corners.length; i++)
        {
            // y is negated because SVG's y axis points down.
            fp.print(scl * (tx + corners[i].x) + "," + scl * (ty - corners[i].y) + " ");
        }
        fp.println("\" style=\"fill:rgb(230,230,230);stroke:rgb(0,0,0);stroke-width:.1\"/>");
    }
}
