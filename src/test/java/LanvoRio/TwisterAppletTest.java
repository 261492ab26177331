/*
 * Starts the applet once through its main method and drives it as a user would, from its own
 * window. Buttons and sliders get their listeners called on the AWT event thread, while Robot
 * supplies real mouse input and screen captures. Results are read back from the files the applet
 * writes (twisterlist.csv and twistercols.svg), from the eye position derived from the canvas
 * transforms, and from the label counters. All tests share that one applet, so columns added by
 * one test stay for the next, and counts are checked relative to earlier readings or to the
 * counters.
 */
package LanvoRio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Scrollbar;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.media.j3d.Canvas3D;
import javax.media.j3d.Transform3D;
import javax.vecmath.Point3d;

import org.junit.BeforeClass;
import org.junit.Test;

/** The applet's jobs, run through the window that TwisterApplet.main opens. */
public class TwisterAppletTest
{
    /**
     * Set once in startMain and shared by every test, in whatever order JUnit runs them.
     */
    private static TwisterApplet applet;
    private static Canvas3D canvas;
    private static Robot robot;

    @BeforeClass
    public static void startMain() throws Exception
    {
        TwisterApplet.main(new String [0]);
        for (Frame f : Frame.getFrames())
        {
            if ("Applet Frame".equals(f.getTitle()))
            {
                // The applet is the frame's first component; if no frame has this title, applet
                // stays null and the next line fails.
                applet = (TwisterApplet) f.getComponent(0);
            }
        }
        canvas = (Canvas3D) applet.getComponent(0);
        robot = new Robot();
        // Gives the window time to show and draw before any test reads pixels or transforms.
        Thread.sleep(3000);
    }

    /** Presses a button on the event thread, as a click does. */
    private static void press(Button b) throws Exception
    {
        // invokeAndWait blocks until every listener has returned, so the button's work, such as
        // writing a file, is finished when press returns.
        EventQueue.invokeAndWait(() -> {
            for (ActionListener l : b.getActionListeners())
            {
                l.actionPerformed(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
            }
        });
    }

    /** Moves a slider on the event thread, as a user does. */
    private static void slide(Scrollbar s, int value) throws Exception
    {
        EventQueue.invokeAndWait(() -> {
            // Setting the value alone fires no AdjustmentEvent in AWT, so each listener is called
            // by hand with a TRACK event carrying the new value.
            s.setValue(value);
            for (AdjustmentListener l : s.getAdjustmentListeners())
            {
                l.adjustmentValueChanged(new AdjustmentEvent(s,
                        AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, value));
            }
        });
    }

    /** Presses write list and returns the rows of twisterlist.csv, header first. */
    private static List<String> writeList() throws Exception
    {
        press(applet.btn_writelist);
        // Read only after press has returned, so the file holds the list written by this press.
        return Files.readAllLines(new File("twisterlist.csv").toPath());
    }

    /** The eye position in the world, as the renderer last drew it. */
    private static Point3d eye() throws Exception
    {
        // Lets the renderer draw the latest view before its transforms are read.
        Thread.sleep(500);
        Point3d e = new Point3d();
        Transform3D t = new Transform3D();
        // The eye comes in image-plate coordinates and is carried into world coordinates by the
        // image-plate-to-world transform.
        canvas.getCenterEyeInImagePlate(e);
        canvas.getImagePlateToVworld(t);
        t.transform(e);
        return e;
    }

    @Test
    public void startShowsSiteAndAxes() throws Exception
    {
        press(applet.btn_viewTop);
        Thread.sleep(500);
        Point p = canvas.getLocationOnScreen();
        BufferedImage img = robot.createScreenCapture(new Rectangle(p.x, p.y, 1024, 400));
        int [] seen = new int [5];
        // These match the outline colors in use: column location yellow, slab 0.8 grey (204 of
        // 255), hole cyan, wall orange (0.5 rounds to 128) and the red x axis.
        Color [] colors = {Color.YELLOW, new Color(204, 204, 204), Color.CYAN,
                new Color(255, 128, 0), Color.RED};
        for (int x = 0; x < img.getWidth(); x++)
        {
            for (int y = 0; y < img.getHeight(); y++)
            {
                for (int i = 0; i < colors.length; i++)
                {
                    Color c = new Color(img.getRGB(x, y));
                    // A pixel counts as a color when its channel differences add up to less than
                    // 8; for example (200, 204, 204) is 4 from the slab grey and counts.
                    seen[i] += Math.abs(c.getRed() - colors[i].getRed())
                            + Math.abs(c.getGreen() - colors[i].getGreen())
                            + Math.abs(c.getBlue() - colors[i].getBlue()) < 8 ? 1 : 0;
                }
            }
        }
        for (int i = 0; i < colors.length; i++)
        {
            // More than 20 matching pixels means the element was drawn, not just a stray pixel.
            assertTrue("color " + colors[i] + " drawn", seen[i] > 20);
        }
    }

    @Test
    public void addButtonsCountColumnsOfEachType() throws Exception
    {
        // Taken relative to the current row count, because earlier tests may already have added
        // columns.
        int before = writeList().size();
        press(applet.btn_addcol1);
        press(applet.btn_addcol2);
        press(applet.btn_addcol2);
        press(applet.btn_addcol3);
        assertEquals(before + 4, writeList().size());
        // At least rather than exactly, since the counters also include columns added by other
        // tests.
        assertTrue(Integer.parseInt(applet.val_numcol2.getText()) >= 2);
        assertTrue(Integer.parseInt(applet.val_numcol1.getText()) >= 1);
    }

    @Test
    public void runButtonPausesAndResumesTheSteps() throws Exception
    {
        for (int i = 0; i < 10; i++)
        {
            press(applet.btn_addcol3);
        }
        // The first press pauses the steps, and the label then offers "run" again.
        press(applet.btn_run);
        assertEquals("run", applet.btn_run.getLabel());
        List<String> paused = writeList();
        Thread.sleep(300);
        // While paused, two lists written 300 ms apart must be identical.
        assertEquals(paused, writeList());
        press(applet.btn_run);
        assertEquals("stop", applet.btn_run.getLabel());
        Thread.sleep(300);
        // After resuming, positions must change within 300 ms.
        assertNotEquals(paused, writeList());
    }

    @Test
    public void radiusSliderReachesColumnsOfItsType() throws Exception
    {
        press(applet.btn_addcol1);
        press(applet.btn_addcol2);
        // A slider value of 300 gives the type 1 radius of 0.3 checked below.
        slide(applet.scr_radcol1, 300);
        Thread.sleep(300);
        List<String> rows = writeList();
        // The first row is the header, so it is skipped.
        for (String row : rows.subList(1, rows.size()))
        {
            // A type 1 pipe now has radius 0.3; type 2 keeps 0.125 and type 3 keeps 0.075.
            assertTrue(row, row.contains(", 0.3, ") || row.contains(", 0.125, ")
                    || row.contains(", 0.075, "));
        }
        // At least one row must carry the new radius, not only the unchanged ones.
        assertTrue(String.join("\n", rows).contains(", 0.3, "));
    }

    @Test
    public void writeListHasOneRowPerColumn() throws Exception
    {
        press(applet.btn_addcol1);
        List<String> rows = writeList();
        assertEquals("nr, bottom.x, bottom.y, bottom.z, top.x, top.y, top.z, radius, tilt angle",
                rows.get(0));
        // The three type counters together must equal the number of data rows.
        int total = Integer.parseInt(applet.val_numcol1.getText())
                + Integer.parseInt(applet.val_numcol2.getText())
                + Integer.parseInt(applet.val_numcol3.getText());
        assertEquals(total + 1, rows.size());
        // The last row's number equals the total, so rows are numbered from 1.
        assertTrue(rows.get(total).startsWith(total + ", "));
        // Nine fields, one for each header column.
        assertEquals(9, rows.get(total).split(", ").length);
    }

    @Test
    public void writeSvgWritesSlabThenColumns() throws Exception
    {
        press(applet.btn_addcol2);
        int cols = writeList().size() - 1;
        press(applet.btn_writesvg);
        String svg = new String(Files.readAllBytes(new File("twistercols.svg").toPath()));
        assertTrue(svg.startsWith("<?xml"));
        // The slab polygon is written before any circle.
        assertTrue(svg.indexOf("<polygon") < svg.indexOf("<circle"));
        // Two circles per column; splitting on the tag yields one more piece than it has
        // occurrences.
        assertEquals(2 * cols, svg.split("<circle").length - 1);
        // The slab's first corner (-87.879, -20.001) at offset (100, 40) and scale 5.
        assertTrue(svg.contains("points=\"60.60"));
        assertTrue(svg.trim().endsWith("</svg>"));
    }

    @Test
    public void viewButtonsKeysAndOrbitMoveTheEye() throws Exception
    {
        press(applet.btn_viewTop);
        Point3d top = eye();
        // The top view puts the eye straight above the origin.
        assertEquals(0.0, top.x, 1e-6);
        assertEquals(0.0, top.y, 1e-6);
        press(applet.btn_view30);
        press(applet.btn_viewN);
        Point3d north = eye();
        // The north view puts the eye on the +y side, above the site and on the x = 0 plane.
        assertTrue(north.y > 100 && north.z > 100 && Math.abs(north.x) < 1e-6);
        press(applet.btn_viewSW);
        Point3d sw = eye();
        // The south-west view puts the eye at negative x and negative y.
        assertTrue(sw.x < -50 && sw.y < -50);
        press(applet.btn_view0);
        assertEquals(1.75, eye().z, 1e-6);

        press(applet.btn_viewTop);
        // Holding the up key for 300 ms in the top view must lower the eye by more than 0.1.
        canvas.dispatchEvent(new KeyEvent(canvas, KeyEvent.KEY_PRESSED,
                System.currentTimeMillis(), 0, KeyEvent.VK_UP, KeyEvent.CHAR_UNDEFINED));
        Thread.sleep(300);
        canvas.dispatchEvent(new KeyEvent(canvas, KeyEvent.KEY_RELEASED,
                System.currentTimeMillis(), 0, KeyEvent.VK_UP, KeyEvent.CHAR_UNDEFINED));
        assertTrue(eye().z < top.z - 0.1);

        press(applet.btn_viewTop);
        Point p = canvas.getLocationOnScreen();
        robot.mouseMove(p.x + 300, p.y + 200);
        // A 100-pixel left-button drag orbits the view, moving the eye off x = 0.
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        for (int i = 1; i <= 10; i++)
        {
            robot.mouseMove(p.x + 300 + 10 * i, p.y + 200);
            Thread.sleep(20);
        }
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        assertTrue(Math.abs(eye().x) > 1.0);
        // Restores the top view for later tests.
        press(applet.btn_viewTop);
    }

    @Test
    public void rightDragMovesTheBearingsColumn() throws Exception
    {
        press(applet.btn_viewTop);
        press(applet.btn_addcol1);
        Thread.sleep(3000);
        List<String> rows = writeList();
        int n = rows.size() - 1;
        // The last row is the column just added; fields 4 and 5 are its top.x and top.y, and z is
        // set to 3.0.
        String [] v = rows.get(n).split(", ");
        Point3d top = new Point3d(Double.parseDouble(v[4]), Double.parseDouble(v[5]), 3.0);
        // Projects the top onto the image plate, along the ray from the eye.
        Point3d e = new Point3d();
        Transform3D t = new Transform3D();
        canvas.getCenterEyeInImagePlate(e);
        canvas.getVworldToImagePlate(t);
        t.transform(top);
        // Scales the ray from the eye so that it meets the plate at z = 0; for an eye at z 2 and a
        // point at z -2, s is 0.5, halfway.
        double s = e.z / (e.z - top.z);
        top.set(e.x + s * (top.x - e.x), e.y + s * (top.y - e.y), 0.0);
        javax.vecmath.Point2d px = new javax.vecmath.Point2d();
        canvas.getPixelLocationFromImagePlate(top, px);

        Point p = canvas.getLocationOnScreen();
        robot.mouseMove(p.x + (int) px.x, p.y + (int) px.y);
        // The right button press gets the meta flag from the behaviour's event queue, which is
        // what starts the bearing drag.
        robot.mousePress(InputEvent.BUTTON3_DOWN_MASK);
        for (int i = 1; i <= 10; i++)
        {
            robot.mouseMove(p.x + (int) px.x + 10 * i, p.y + (int) px.y);
            Thread.sleep(40);
        }
        robot.mouseRelease(InputEvent.BUTTON3_DOWN_MASK);
        Thread.sleep(300);
        // Row n is the same column, now read after the drag; field 4 is its top.x.
        double moved = Double.parseDouble(writeList().get(n).split(", ")[4])
                - Double.parseDouble(v[4]);
        // 100 pixels move the bearing 2 units along x.
        assertTrue("moved " + moved, moved > 1.0);
        // A right-button drag moves the bearing only and must leave the view unturned.
        assertEquals(0.0, eye().x, 1e-6);
    }
}
