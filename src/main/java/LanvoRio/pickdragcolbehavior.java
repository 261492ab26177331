package LanvoRio;

import com.sun.j3d.utils.picking.PickResult;
import com.sun.j3d.utils.picking.behaviors.PickTranslateBehavior;
import com.sun.j3d.utils.picking.behaviors.PickingCallback;

import java.awt.AWTEvent;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.media.j3d.Bounds;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Canvas3D;
import javax.media.j3d.Node;
import javax.media.j3d.TransformGroup;

/** Drags a column's top with the right mouse button: the bearing under the mouse moves with it,
 * and its column follows while the button is held.
 */
public class pickdragcolbehavior extends PickTranslateBehavior implements PickingCallback
{
    /**
     * The column being dragged, or null.
     */
    private column dragged = null;

    /**
     * Constructs the behaviour for the columns below the given group.
     *
     * @param root The group of the columns.
     * @param canvas The canvas that receives the mouse.
     * @param bounds The region in which the behaviour works.
     */
    public pickdragcolbehavior(BranchGroup root, Canvas3D canvas, Bounds bounds)
    {
        super(root, canvas, bounds);
        setupCallback(this);
        // On current JDKs isMetaDown() is false for the right button, by which the Java3D mouse
        // behaviours tell it apart; the canvas's right button events get the meta flag back.
        Toolkit.getDefaultToolkit().getSystemEventQueue().push(new EventQueue()
        {
            protected void dispatchEvent(AWTEvent e)
            {
                if (e instanceof MouseEvent && e.getSource() == canvas)
                {
                    MouseEvent m = (MouseEvent) e;
                    if (m.getButton() == MouseEvent.BUTTON3
                            || (m.getModifiersEx() & InputEvent.BUTTON3_DOWN_MASK) != 0)
                    {
                        e = new MouseEvent(canvas, m.getID(), m.getWhen(),
                                m.getModifiersEx() | InputEvent.META_DOWN_MASK, m.getX(), m.getY(),
                                m.getClickCount(), m.isPopupTrigger(), m.getButton());
                    }
                }
                super.dispatchEvent(e);
            }
        });
        // The pick behaviour does not wake on a release, so the canvas reports it.
        canvas.addMouseListener(new MouseAdapter()
        {
            public void mouseReleased(MouseEvent e)
            {
                if (dragged != null)
                {
                    dragged.stopDrag();
                    dragged = null;
                }
            }
        });
    }

    /**
     * Starts the drag of the column whose bearing is pressed with the right button, then lets
     * the library behaviour translate that bearing.
     */
    @Override
    public void updateScene(int xpos, int ypos)
    {
        if (mevent.getID() == MouseEvent.MOUSE_PRESSED && mevent.isMetaDown()
                && !mevent.isAltDown())
        {
            pickCanvas.setShapeLocation(xpos, ypos);
            PickResult pr = pickCanvas.pickClosest();
            Node bea = (pr == null) ? null : pr.getNode(PickResult.TRANSFORM_GROUP);
            if (bea != null && bea.getUserData() instanceof column)
            {
                dragged = (column) bea.getUserData();
                dragged.startDrag();
            }
        }
        super.updateScene(xpos, ypos);
    }

    /**
     * Called on every move of the dragged bearing.
     */
    public void transformChanged(int type, TransformGroup tg)
    {
        if (type == PickingCallback.TRANSLATE && dragged != null)
        {
            dragged.Dragging();
        }
    }
}
