package LanvoRio;

import com.sun.j3d.utils.geometry.Cylinder;
import com.sun.j3d.utils.geometry.Primitive;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

import javax.media.j3d.Appearance;
import javax.media.j3d.Material;
import javax.media.j3d.Node;
import javax.media.j3d.Shape3D;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.media.j3d.TransparencyAttributes;
import javax.vecmath.AxisAngle4d;
import javax.vecmath.Color3f;
import javax.vecmath.Vector3d;

/** A column model connects two floor levels and is one component of the twister model.
 */
public class column extends entity
{
    /**
     * The physical position of the top end of the column.
     */
    private Vector3d pos_top;

    /**
     * The physical position of the bottom end of the column.
     */
    private Vector3d pos_bottom;

    /**
     * The velocity vector at the top end of the column.
     */
    private Vector3d v_top;

    /**
     * The velocity vector at the bottom end of the column.
     */
    private Vector3d v_bottom;

    /**
     * Friction at the top end, in [0,1]. 0 = no friction, 1= max friction
     */
    private double frict_top;

    /**
     * Friction at the bottom end, in [0,1]. 0 = no friction, 1= max friction
     */
    private double frict_bottom;

    /**
     * Mass at the top end of the column (for the dynamic behaviour of the
     * connected floor, and thus that of the whole tower).
     */
    private double mass_top;

    /**
     * Mass at the bottom end of the column (for the dynamic behaviour of the
     * whole tower).
     */
    private double mass_bottom;

    /**
     * The amount of resistance against vertical tilting. Defaut: 1.0
     */
    private double verticality;

    /**
     * The minimum vertical inclination (in radians).
     */
    private double min_tilt;

    /**
     * The maximum vertical inclination (in radians).
     */
    private double max_tilt;

    /**
     * The type of this column (bending or twisting).
     */
    private int type;

    /**
     * The radius of the column pipe model (Just aesthetics)
     */
    private double rad_col;

    /**
     * The radius of the column bearings (Just aesthetics)
     */
    private double rad_bea;
    /**
     * The thickness of the column bearings (Just aesthetics)
     */
    private double bea_thickness = 0.01;

    /**
     * The Java3D cylinder model used as the shape of the column pipe.
     */
    private Cylinder shape_col;

    /**
     * The Java3D cylinder model used as the shape of the column bearing.
     */
    private Cylinder shape_bea;

    /**
     * The Java3D transformation group of the column pipe model.
     */
    private TransformGroup tgroup_col;

    /**
     * The Java3D transformation group of the column bearing model.
     */
    private TransformGroup tgroup_bea;

    /**
     * Flag to indicate that the bearing model needs to be updated.
     */
    private boolean doUpdateBearingModel = true;

    /**
     * Flag to indicate that the column pipe model needs to be updated.
     */
    private boolean doUpdateColumnModel = true;

    /**
     * Flag to indicate that the bearing color needs to be updated.
     */
    private boolean doUpdateBearingColor = true;

    /**
     * Flag to indicate that the column pipe color needs to be updated.
     */
    private boolean doUpdateColumnColor = true;

    /**
     * Bit flags controlling which models and colors are updated, and whether
     * to color according to type or according to state.
     */
    private long flags;
    /**
     * Whether to update the columns color or not.
     */
    public static final int UPDATE_COLUMN_COLOR = 1;
    /**
     * Whether to update the bearing colors or not.
     */
    public static final int UPDATE_BEARING_COLOR = 2;
    /**
     * Whether to update the columns model or not.
     */
    public static final int UPDATE_COLUMN_MODEL = 4;
    /**
     * Whether to update the bearings model or not.
     */
    public static final int UPDATE_BEARING_MODEL = 8;
    /**
     * Set once the default (type based) bearing color has been applied.
     */
    public static final int DEFAULT_BEARING_COLOR = 16;
    /**
     * Set once the default (type based) column pipe color has been applied.
     */
    public static final int DEFAULT_COLUMN_COLOR = 32;

    /**
     * List of attractors on the bottom floor slab.
     */
    private ArrayList attr_bottom;

    /**
     * List of attractors on the top floor slab.
     */
    private ArrayList attr_top;

    /**
     * Flag which indicates if a drag operation is in progress on this column.
     */
    private boolean dragging = false;

    /**
     * Constructs a column with default properties.
     */
    public column()
    {
        super();
        pos_top = new Vector3d();
        pos_bottom = new Vector3d();
        v_top = new Vector3d();
        v_bottom = new Vector3d();

        type = 0;
        verticality = 1.0;
        frict_top = 0.2;
        frict_bottom = 0.1;
        mass_top = 100.0;
        mass_bottom = 100.0;
        rad_col = 0.15;
        rad_bea = 4.0;
        min_tilt = 0.0;
        max_tilt = Math.PI / 18.0;
        shape_col = null;
        shape_bea = null;
        tgroup_col = null;
        tgroup_bea = null;

        bea_thickness = 0.1;

        // Only the four update bits are set. Both DEFAULT bits start clear, so the type colours
        // are applied once colour updating is turned off.
        flags = (column.UPDATE_BEARING_COLOR | column.UPDATE_COLUMN_COLOR
                | column.UPDATE_BEARING_MODEL | column.UPDATE_COLUMN_MODEL);

        attr_bottom = new ArrayList();
        attr_top = new ArrayList();

        // Every node created here points back to this column through its user data, so a node
        // reached in the scene graph leads to its column.
        setUserData(this);

    }

    /**
     * Constructs a column with minimal parameters specified.
     *
     * @param pos_bottom The location of the bottom end of the column.
     * @param pos_top The location of the top end of the column.
     * @param rad_col The radius of the column pipe model (just aesthetics).
     */
    public column(Vector3d pos_bottom, Vector3d pos_top, double rad_col)
    {
        this();

        setBottomPosition(pos_bottom);
        setTopPosition(pos_top);
        setColumnRadius(rad_col);
    }

    /**
     * Constructs a column with minimal parameters specified.
     *
     * @param pos_bottom The location of the bottom end of the column.
     * @param pos_top The location of the top end of the column.
     * @param type The column type (bending or twisting).
     */
    public column(Vector3d pos_bottom, Vector3d pos_top, int type)
    {
        this();

        setBottomPosition(pos_bottom);
        setTopPosition(pos_top);
        // Unlike the other constructor, the pipe radius stays at the default 0.15.
        this.type = type;
    }

    /**
     * Creates the models for the bearing and the column pipe.
     */
    @Override
    public void createModel()
    {
        // The base model is built first; the pipe group and then the bearing group are added as
        // children after it.
        super.createModel();
        Appearance app_col;

        {
            Material mat_col = new Material();
            {
                // These capabilities let setColumnColor read and change the material once the
                // scene graph is live.
                mat_col.setCapability(Material.ALLOW_COMPONENT_READ);
                mat_col.setCapability(Material.ALLOW_COMPONENT_WRITE);
            }

            app_col = new Appearance();
            app_col.setMaterial(mat_col);
            {
                app_col.setCapability(Appearance.ALLOW_MATERIAL_READ);
                app_col.setCapability(Appearance.ALLOW_MATERIAL_WRITE);
            }
        }

        shape_col = new Cylinder();
        {
            shape_col.setCapability(Primitive.ENABLE_APPEARANCE_MODIFY);
            shape_col.getShape(Cylinder.BOTTOM).setCapability(Shape3D.ALLOW_APPEARANCE_READ);
            shape_col.getShape(Cylinder.BOTTOM).setCapability(Shape3D.ALLOW_APPEARANCE_WRITE);
            shape_col.getShape(Cylinder.BODY).setCapability(Shape3D.ALLOW_APPEARANCE_READ);
            shape_col.getShape(Cylinder.BODY).setCapability(Shape3D.ALLOW_APPEARANCE_WRITE);
            shape_col.getShape(Cylinder.TOP).setCapability(Shape3D.ALLOW_APPEARANCE_READ);
            shape_col.getShape(Cylinder.TOP).setCapability(Shape3D.ALLOW_APPEARANCE_WRITE);
            shape_col.setAppearance(app_col);
            shape_col.setUserData(this);
        }

        tgroup_col = new TransformGroup();
        {
            tgroup_col.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);
            tgroup_col.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
            // The pipe cannot be picked, so picks on this column land on the bearing shapes, which
            // carry this column as their user data.
            tgroup_col.setPickable(false);
            tgroup_col.setUserData(this);
        }
        tgroup_col.addChild(shape_col);
        addChild(tgroup_col);

        // Create bearing cylinder
        Material mat_bea = new Material();
        {
            mat_bea.setCapability(Material.ALLOW_COMPONENT_READ);
            mat_bea.setCapability(Material.ALLOW_COMPONENT_WRITE);
            mat_bea.setShininess(1.0f);
        }
        Appearance app_bea = new Appearance();
        app_bea.setMaterial(mat_bea);

        TransparencyAttributes mat_trsp = new TransparencyAttributes();
        {
            // The bearing is drawn half transparent.
            mat_trsp.setTransparency(0.5f);
            mat_trsp.setTransparencyMode(TransparencyAttributes.FASTEST);
        }
        app_bea.setTransparencyAttributes(mat_trsp);
        {
            app_bea.setCapability(Appearance.ALLOW_MATERIAL_READ);
            app_bea.setCapability(Appearance.ALLOW_MATERIAL_WRITE);
        }
        shape_bea = new Cylinder();
        {
            shape_bea.setCapability(Primitive.ENABLE_APPEARANCE_MODIFY);
            shape_bea.getShape(Cylinder.BOTTOM).setCapability(Shape3D.ALLOW_APPEARANCE_READ);
            shape_bea.getShape(Cylinder.BOTTOM).setCapability(Shape3D.ALLOW_APPEARANCE_WRITE);
            shape_bea.getShape(Cylinder.BOTTOM).setUserData(this);
            shape_bea.getShape(Cylinder.BODY).setCapability(Shape3D.ALLOW_APPEARANCE_READ);
            shape_bea.getShape(Cylinder.BODY).setCapability(Shape3D.ALLOW_APPEARANCE_WRITE);
            shape_bea.getShape(Cylinder.BODY).setUserData(this);
            shape_bea.getShape(Cylinder.TOP).setCapability(Shape3D.ALLOW_APPEARANCE_READ);
            shape_bea.getShape(Cylinder.TOP).setCapability(Shape3D.ALLOW_APPEARANCE_WRITE);
            shape_bea.getShape(Cylinder.TOP).setUserData(this);
            shape_bea.setAppearance(app_bea);
            shape_bea.setUserData(this);
        }

        tgroup_bea = new TransformGroup();
        {
            tgroup_bea.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);
            tgroup_bea.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
            tgroup_bea.setCapability(Node.ENABLE_PICK_REPORTING);
            tgroup_bea.setUserData(this);
        }
        tgroup_bea.addChild(shape_bea);
        addChild(tgroup_bea);
    }

    /**
     * Sets the column pipe radius.
     *
     * @param rad_col The new column pipe radius.
     */
    public void setColumnRadius(double rad_col)
    {
        this.rad_col = rad_col;
    }

    /**
     * Sets the bearing radii.
     *
     * @param rad_bea The new bearing radius.
     */
    public void setBearingRadius(double rad_bea)
    {
        this.rad_bea = rad_bea;
    }

    /**
     * Sets the column type (determines the column colors, among others).
     *
     * @param type The new column type.
     */
    public void setType(int type)
    {
        this.type = type;
    }

    /**
     * @return The radius of the column pipe.
     */
    public double getColumnRadius()
    {
        return rad_col;
    }

    /**
     * @return The radius of the column bearing.
     */
    public double getBearingRadius()
    {
        return rad_bea;
    }

    /**
     * @return The type of the column
     */
    public int getType()
    {
        return type;
    }

    /**
     * @return The difference in height between both ends of the column.
     */
    public double getHeight()
    {
        // z is the vertical axis. This is negative when the top end lies below the bottom end.
        return pos_top.z - pos_bottom.z;
    }

    /**
     * @return The direction of the column, i.e. the difference between the
     * positions of the top and bottom ends of the column.
     */
    public Vector3d getDirection()
    {
        Vector3d dir = new Vector3d(pos_top);
        dir.sub(pos_bottom);
        return dir;
    }

    /**
     * @return The tilt angle of this column (0 = perfectly vertical, pi/2 =
     * perfectly horizontal)
     */
    public double getTilt()
    {
        // Angle to +z in radians, from 0 (upright) to pi (pointing straight down).
        return getDirection().angle(new Vector3d(0.0, 0.0, 1.0));
    }

    /**
     * @return The length of the column (just the distance between the two ends)
     */
    public double getLength()
    {
        return getDirection().length();
    }

    /**
     * Sets the position of the top end of the column.
     *
     * @param pos New position of the top end
     */
    public void setTopPosition(Vector3d pos)
    {
        // The vector is kept, not copied. moveTop then changes the caller's object in place.
        pos_top = pos;
    }

    /**
     * Sets the position of the bottom end of the column.
     *
     * @param pos New position of the bottom end
     */
    public void setBottomPosition(Vector3d pos)
    {
        // Kept by reference like the top position; moveBottom changes this same object.
        pos_bottom = pos;
    }

    /**
     * Adds the given vector to the top end position
     *
     * @param delta The vector representing a movement, for example the velocity
     * vector (possibly already scaled in terms of timing)
     */
    public void moveTop(Vector3d delta)
    {
        pos_top.add(delta);
    }

    /**
     * Adds the given vector to the bottom end position
     *
     * @param delta The vector representing a movement, for example the velocity
     * vector (possibly already scaled in terms of timing)
     */
    public void moveBottom(Vector3d delta)
    {
        pos_bottom.add(delta);
    }

    /**
     * Adds a given force vector to the top velocity vector
     *
     * @param dir The vector representing a force
     */
    public void pushTop(Vector3d dir)
    {
        Vector3d f = new Vector3d(dir);
        // The force is divided by the end's mass. With the default mass of 100, a push of 0.068
        // changes the velocity by 0.00068. A zero mass makes the scale factor infinite.
        f.scale(1.0 / mass_top);
        v_top.add(f);
    }

    /**
     * Adds a given force vector to the bottom velocity vector
     *
     * @param dir The vector representing a force
     */
    public void pushBottom(Vector3d dir)
    {
        Vector3d f = new Vector3d(dir);
        f.scale(1.0 / mass_bottom);
        v_bottom.add(f);
    }

    /**
     * @return The position of the top end.
     */
    public Vector3d getTopPos()
    {
        // Returns the live vector: changing it moves the column's top end.
        return pos_top;
    }

    /**
     * @return The position of the bottom end.
     */
    public Vector3d getBottomPosition()
    {
        return pos_bottom;
    }

    /**
     * Sets the degree of vertical tilt contraint. The stiffer the tower, the
     * more stable building of higher towers is Caution: too stiff towers are
     * hard to build! Default is 1.0
     *
     * @param vert The new degree of vertical tilting resistance.
     */
    public void setVerticality(double vert)
    {
        verticality = vert;
    }

    /**
     * Sets the mass at the top end of the column (related to the mass of the
     * connected floor)
     *
     * @param mass_top New top mass.
     */
    public void setTopMass(double mass_top)
    {
        this.mass_top = mass_top;
    }

    /**
     * Sets the mass at the bottom end of the column.
     *
     * @param mass_bottom New bottom mass.
     */
    public void setBottomMass(double mass_bottom)
    {
        this.mass_bottom = mass_bottom;
    }

    /**
     * Sets the friction at the top end of the column. Default it 0.2
     *
     * @param frict_top New top friction.
     */
    public void setTopFrict(double frict_top)
    {
        this.frict_top = frict_top;
    }

    /**
     * Sets the friction at the bottom end of the column. Default it 0.1
     *
     * @param frict_bottom New bottom friction.
     */
    public void setBottomFrict(double frict_bottom)
    {
        this.frict_bottom = frict_bottom;
    }

    /**
     * Sets the minimum tilt allowed for the column. For twisting columns, this
     * is typically not zero!
     *
     * @param min_tilt The new minimum tilt (in radians).
     */
    public void setMinTilt(double min_tilt)
    {
        this.min_tilt = min_tilt;
    }

    /**
     * Sets the maximum tilt allowed for the column.
     *
     * @param max_tilt The new maximum tilt (in radians).
     */
    public void setMaxTilt(double max_tilt)
    {
        this.max_tilt = max_tilt;
    }

    /**
     * Sets the flags of this column.
     *
     * @param flags The new flag settings.
     */
    public void setFlags(long flags)
    {
        this.flags = flags;
    }

    /**
     * Sets the parameters of this column.
     *
     * @param rad_col The radius of the column pipe.
     * @param rad_bea The radius of the column pipe bearings.
     * @param mass_top The mass of the top end of the column (needed when the
     * column is tilted).
     * @param mass_bottom The mass of the bottom end of the column (needed when
     * the column is tilted).
     * @param frict_top The friction at the top end, in [0,1]. 0 = no friction,
     * 1= max friction.
     * @param frict_bottom The friction at the bottom end, in [0,1]. 0 = no
     * friction, 1= max friction.
     * @param min_tilt The minimum vertical inclination (in radians).
     * @param max_tilt The maximum vertical inclination (in radians).
     * @param vert The vertical alignment parameter. Resistance against vertical
     * deviation. 0.0 = free movement, 1.0=strongly tied.
     * @param flags The new flags which determine how the column bearings/pipes
     * should be updated and colored.
     */
    public void setParameters(
            double rad_col,
            double rad_bea,
            double mass_top,
            double mass_bottom,
            double frict_top,
            double frict_bottom,
            double min_tilt,
            double max_tilt,
            double vert,
            long flags)
    {
        setColumnRadius(rad_col);
        setBearingRadius(rad_bea);
        setTopMass(mass_top);
        setBottomMass(mass_bottom);
        setTopFrict(frict_top);
        setBottomFrict(frict_bottom);
        setMinTilt(min_tilt);
        setMaxTilt(max_tilt);
        setVerticality(vert);
        setFlags(flags);
    }

    /**
     * Adds the given attractor to the list of bottom attractors. (used to
     * attract the column bottom on the nearest column foot)
     *
     * @param attr The bottom attractor to be added.
     */
    public void addBottomAttractor(relation attr)
    {
        attr_bottom.add(attr);
    }

    /**
     * Adds the given attractor to the list of top attractors.
     *
     * @param attr The top attractor to be added.
     */
    public void addTopAttractor(relation attr)
    {
        attr_top.add(attr);
    }

    /**
     * Updates the column, i.e. recalculates its tilt, applies forces, and moves
     * the ends. Finally, it also updates the model.
     */
    public void update()
    {
        // Tilt and attractors only change velocities. The ends move afterwards, and the model is
        // rebuilt from the new positions last.
        updateTilt();
        updateAttractors();
        updateTop();
        updateBottom();
        updateModel();
    }

    /**
     * Updates the tilt of the column
     */
    private void updateTilt()
    {
        Vector3d h = new Vector3d();
        Vector3d dir = new Vector3d();
        double tilt = getTilt();
        // Written as a negated range, so a tilt that fails both comparisons, such as NaN, also
        // counts as out of range and gets a corrective push.
        if (!(tilt >= min_tilt && tilt <= max_tilt))
        {
            h.normalize(getDirection());
            h.z = 0;
            dir.set(h);
            // h is the normalized direction with z dropped, so its length is sin(tilt). For tilt
            // pi/12 (15 degrees, above the default max of pi/18) and verticality 1.0, the push is
            // about 0.259 * 0.262 = 0.068, horizontal only.
            dir.scale(tilt * verticality);

            if (tilt < min_tilt)
            {
                // Below min_tilt the signs are swapped: the ends are pushed apart horizontally, so
                // the lean grows instead of shrinking.
                dir.negate();
            }
            pushBottom(dir);
            // pushBottom has already copied dir, so negating it in place only affects the push
            // given to the top. The two ends get equal and opposite horizontal forces.
            dir.negate();
            pushTop(dir);
        }
    }

    /**
     * Updates the attractors at the top and the bottom of the column
     */
    private void updateAttractors()
    {
        updateBottomAttractors();
        updateTopAttractors();
    }

    /**
     * Finds the nearest top attractor and calls its update method.
     */
    public void updateTopAttractors()
    {
        // While dragging, no attractor acts on this end.
        if (dragging)
        {
            return;
        }

        Vector3d dir = new Vector3d();
        Vector3d mindir = new Vector3d();

        int ind = -1;
        for (int i = 0; i < attr_top.size(); i++)
        {
            // The cast requires every entry in this list to be a relcolslab; any other relation
            // raises ClassCastException here.
            dir.set(((relcolslab) attr_top.get(i)).getDirection());
            // Only the single nearest attractor is updated. On equal distances the first one found
            // wins, and an empty list updates nothing.
            if (ind < 0 || dir.length() < mindir.length())
            {
                mindir.set(dir);
                ind = i;
            }
        }
        if (ind >= 0)
        {
            ((relcolslab) attr_top.get(ind)).update();
        }
    }

    /**
     * Finds the nearest bottom attractor and calls its update method.
     */
    public void updateBottomAttractors()
    {
        if (dragging)
        {
            return;
        }

        Vector3d dir = new Vector3d();
        Vector3d mindir = new Vector3d();

        int ind = -1;
        for (int i = 0; i < attr_bottom.size(); i++)
        {
            // Entries in this list must be relcolloc for this cast to succeed.
            dir.set(((relcolloc) attr_bottom.get(i)).getDirection());
            if (ind < 0 || dir.length() < mindir.length())
            {
                mindir.set(dir);
                ind = i;
            }
        }
        if (ind >= 0)
        {
            ((relcolloc) attr_bottom.get(ind)).update();
        }
    }

    /**
     * Updates the position of the top end: applies friction, and moves it
     * according to its current velocity. If the column is being dragged,
     * the top position is taken from the bearing model's transform.
     */
    public void updateTop()
    {
        if (!dragging)
        {
            // Friction is applied to the velocity once per update, and the velocity is then added
            // directly as a displacement. With friction 0.2, the speed drops to 0.8 of itself per
            // update, about 0.107 after ten updates.
            v_top.scale(1.0 - frict_top);
            moveTop(v_top);
        }
        else
        {
            // While dragging, the top end follows the translation of the bearing group's
            // transform, and its velocity is neither decayed nor applied. The bottom end keeps
            // moving.
            Transform3D t3d = new Transform3D();
            tgroup_bea.getTransform(t3d);
            Vector3d p = new Vector3d();
            t3d.get(p);
            setTopPosition(p);
        }
    }

    /**
     * Updates the position of the bottom end: applies friction, and moves it
     * according to its current velocity.
     */
    public void updateBottom()
    {
        v_bottom.scale(1.0 - frict_bottom);
        moveBottom(v_bottom);
    }

    /**
     * Updates the model of the column.
     */
    public void updateModel()
    {
        updateBearingModel();
        updateColumnModel();
        updateColumnColor();
        updateBearingColor();
    }

    /**
     * Updates the position and orientation of the bearing model, according to
     * the position of the top bearing
     */
    private void updateBearingModel()
    {
        if (tgroup_bea == null)
        {
            return;
        }

        if ((flags & column.UPDATE_BEARING_MODEL) == 0)
        {
            return;
        }

        Transform3D t3d = new Transform3D();
        Transform3D tmp = new Transform3D();
        Transform3D tra = new Transform3D();
        Transform3D scl = new Transform3D();

        Vector3d v = new Vector3d();
        // Transforms are multiplied left to right and act on the model right to left: scale first,
        // then rotate, then move to the top end.
        tra.setTranslation(pos_top);
        t3d.mul(tra);
        // Turns the cylinder's y axis onto z, so the bearing lies flat in the horizontal plane.
        tmp.rotX(Math.PI / 2.0);
        t3d.mul(tmp);
        // A default Cylinder has radius 1 and height 2 along its y axis, so scaling y by half the
        // thickness gives a disc exactly bea_thickness thick. With the defaults this is 8 units
        // wide and 0.1 thick.
        v.set(rad_bea, bea_thickness / 2.0, rad_bea);
        scl.setScale(v);
        t3d.mul(scl);
        tgroup_bea.setTransform(t3d);
    }

    /**
     * Updates the position, orientation, and scale of the column pipe model,
     * according to the position of the ends of the node
     */
    private void updateColumnModel()
    {
        if (tgroup_col == null)
        {
            return;
        }

        if ((flags & column.UPDATE_COLUMN_MODEL) == 0)
        {
            return;
        }

        Transform3D t3d = new Transform3D();
        Transform3D tmp = new Transform3D();
        Transform3D tra = new Transform3D();
        Transform3D scl = new Transform3D();
        Transform3D rot = new Transform3D();

        Vector3d v = new Vector3d();
        Vector3d ax = new Vector3d();
        Vector3d dir = new Vector3d();
        AxisAngle4d axa = new AxisAngle4d();
        {
            // The pipe model is centred on the midpoint of the two ends.
            v.set(pos_bottom);
            v.add(pos_top);
            v.scale(0.5);
            tra.setTranslation(v);
            t3d.mul(tra);

            // With no tilt, the cross product below is a zero vector and gives no usable rotation
            // axis, so the rotation is skipped.
            if (getTilt() != 0.0)
            {
                dir = getDirection();
                // The axis is perpendicular to both z and the column direction. Rotating z about
                // it by the tilt angle brings z onto the direction.
                ax.cross(new Vector3d(0, 0, 1), dir);
                axa.set(ax.x, ax.y, ax.z, getTilt());
                rot.setRotation(axa);
                t3d.mul(rot);
            }
            // Maps the cylinder's y axis onto z first. The tilt rotation above then carries that z
            // onto the column direction.
            tmp.rotX(Math.PI / 2.0);
            t3d.mul(tmp);
            // Half the length on y gives a cylinder exactly as long as the column. For ends
            // (0,0,0) and (0,0,3), this is a scale of 1.5 on y at midpoint (0,0,1.5).
            v.set(rad_col, getLength() / 2.0, rad_col);
            scl.setScale(v);
            t3d.mul(scl);

        }
        tgroup_col.setTransform(t3d);
    }

    /**
     * Sets the column pipe (Java3D) to a given color.
     *
     * @param c The desired color of the column pipe.
     */
    public void setColumnColor(Color3f c)
    {
        if (shape_col == null)
        {
            return;
        }
        // The existing Material is changed in place and the same Appearance is given to the
        // cylinder's body, top and bottom parts.
        Appearance app = shape_col.getAppearance(Cylinder.BODY);
        Material mat = app.getMaterial();
        mat.setAmbientColor(c);
        app.setMaterial(mat);
        shape_col.setAppearance(Cylinder.BODY, app);
        shape_col.setAppearance(Cylinder.TOP, app);
        shape_col.setAppearance(Cylinder.BOTTOM, app);
    }

    /**
     * Sets the the bearings (Java3D) to a given color.
     *
     * @param c The desired color of the bearing.
     */
    public void setBearingColor(Color3f c)
    {
        if (shape_bea == null)
        {
            return;
        }
        Appearance app = shape_bea.getAppearance(Cylinder.BODY);
        Material mat = app.getMaterial();
        // The bearing also gets the colour as its specular colour; the pipe gets only the ambient
        // colour.
        mat.setAmbientColor(c);
        mat.setSpecularColor(c);
        app.setMaterial(mat);
        shape_bea.setAppearance(Cylinder.BODY, app);
        shape_bea.setAppearance(Cylinder.TOP, app);
        shape_bea.setAppearance(Cylinder.BOTTOM, app);

    }

    /**
     * Updates the pipe color according to either the current type of the
     * column, or according to its state (tilted or not)
     */
    public void updateColumnColor()
    {
        double tilt = getTilt();
        int type = getType();

        if ((flags & column.UPDATE_COLUMN_COLOR) != 0)
        {
            // In the state-based mode, green means the tilt is within [min_tilt, max_tilt] and red
            // means it is outside.
            if (tilt >= min_tilt && tilt <= max_tilt)
            {
                setColumnColor(new Color3f(0.0f, 1.0f, 0.0f));
            }
            else
            {
                setColumnColor(new Color3f(1.0f, 0.0f, 0.0f));
            }
        }
        else
        {
            if ((flags & column.DEFAULT_COLUMN_COLOR) == 0)
            {
                // Type colour runs from blue to red: type 1 gives (0,0,1), type 2 gives
                // (0.5,0,0.5), type 3 gives (1,0,0).
                setColumnColor(
                        new Color3f(
                                0.5f * (type - 1),
                                0.0f,
                                0.5f * (3 - type)));
                // The DEFAULT_COLUMN_COLOR bit makes the type colour apply only once, until
                // setFlags replaces the flags.
                flags |= column.DEFAULT_COLUMN_COLOR;
            }
        }
    }

    /**
     * Updates the bearing color according to either the current type of the
     * column, or according to its top velocity
     */
    public void updateBearingColor()
    {
        int type = getType();

        if ((flags & column.UPDATE_BEARING_COLOR) != 0)
        {
            // Colour follows the top speed: speed 0 gives blue (0,0,1), 0.25 gives (0.25,0,0.75),
            // red is capped at 1 and blue at 0.
            setBearingColor(new Color3f(
                    (float) (Math.min(1, v_top.length())),
                    0.0f,
                    (float) (Math.max(0, 1.0 - v_top.length()))));
            // Clearing this bit makes the type colour apply again once UPDATE_BEARING_COLOR is
            // turned off.
            flags &= ~column.DEFAULT_BEARING_COLOR;
        }
        else
        {
            if ((flags & column.DEFAULT_BEARING_COLOR) == 0)
            {
                setBearingColor(new Color3f(
                        (float) (0.5 * (type - 1)),
                        0.0f,
                        (float) (0.5 * (3 - type))));
                flags |= column.DEFAULT_BEARING_COLOR;
            }
        }
    }

    /**
     * Writes a list of column positions and other info to the specified stream.
     *
     * @param fp The stream to write to.
     */
    public void writelist(PrintWriter fp) throws IOException
    {

        // One line per column: bottom x, y, z, top x, y, z, pipe radius, tilt.
        fp.print(pos_bottom.x);
        fp.print(", ");
        fp.print(pos_bottom.y);
        fp.print(", ");
        fp.print(pos_bottom.z);
        fp.print(", ");
        fp.print(pos_top.x);
        fp.print(", ");
        fp.print(pos_top.y);
        fp.print(", ");
        fp.print(pos_top.z);
        fp.print(", ");
        fp.print(rad_col);

        // Tilt is written in degrees; the default max_tilt of pi/18 prints as 10.
        fp.print(", " + (getTilt() * 180.0 / Math.PI));
        fp.println("");
    }

    /**
     * Writes this column into the specified stream, as SVG circle objects.
     *
     * @param fp The stream to write to.
     * @param tx The offset in x
     * @param ty The offset in y
     * @param scl The scaling factor (since CAD units are not real world meters)
     */
    public void writesvg(PrintWriter fp, double tx, double ty, double scl)
            throws IOException
    {

        double x = scl * (tx + pos_top.x);
        // y is negated because SVG's y axis points down.
        double y = scl * (ty - pos_top.y);
        double r = scl * rad_bea;

        // Fill colour from the type: type 2 gives rgb(127,0,127).
        int i = 128 * (type - 1) - 1;
        int j = 0;
        int k = 128 * (3 - type) - 1;

        fp.print("    <circle cx=\"" + x + "\" cy=\"" + y + "\" r=\"" + r + "\" ");
        fp.print("style=\"fill:rgb(" + i + "," + j + "," + k + ");");
        fp.println("stroke:rgb(0,0,0);stroke-width:0\"/>");

        x = scl * (tx + pos_bottom.x);
        y = scl * (ty - pos_bottom.y);
        // The bottom end is drawn as a white circle with the pipe radius; the top end uses the
        // bearing radius.
        r = scl * rad_col;

        fp.print("    <circle cx=\"" + x + "\" cy=\"" + y + "\" r=\"" + r + "\" ");
        fp.println("style=\"fill:rgb(255,255,255);stroke:rgb(0,0,0);stroke-width:.1\"/>");
    }

    /**
     * Call when this column starts being dragged.
     */
    public void startDrag()
    {
        dragging = true;
    }

    /**
     * Resets the velocities of both ends to zero.
     */
    public void Dragging()
    {
        // Clearing both velocities means the ends do not carry earlier motion once the drag ends.
        v_top.set(0.0, 0.0, 0.0);
        v_bottom.set(0.0, 0.0, 0.0);
    }

    /**
     * Call when the drag operation ends.
     */
    public void stopDrag()
    {
        dragging = false;
    }

}
