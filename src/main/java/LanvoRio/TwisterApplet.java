/*
 * Shows a Java 3D view of a site object beside an absolutely positioned AWT control panel, either
 * as an applet or inside a Frame opened by main. Column parameters are held in three-entry arrays
 * that the panel rows labelled 1 to 3 edit, and relation parameters are held in groups of scalar
 * fields. Slider and check box handlers turn control positions into these fields, redisplay them
 * and raise the matching changed flag. A Timer task calls update every 40 ms while running is
 * true, and update forwards changed groups to the site and then steps it.
 */
package LanvoRio;

import com.sun.j3d.utils.behaviors.keyboard.KeyNavigatorBehavior;
import com.sun.j3d.utils.behaviors.vp.OrbitBehavior;
import com.sun.j3d.utils.universe.SimpleUniverse;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.Label;
import java.awt.Point;
import java.awt.Scrollbar;
import java.awt.SystemColor;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.text.NumberFormat;
import java.util.Timer;
import java.util.TimerTask;

import javax.media.j3d.AmbientLight;
import javax.media.j3d.Background;
import javax.media.j3d.Behavior;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Canvas3D;
import javax.media.j3d.DirectionalLight;
import javax.media.j3d.Light;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.media.j3d.View;
import javax.vecmath.Color3f;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;
import javax.vecmath.Vector3f;

import unnamed.coordsys;

/**
 * TwisterApplet
 * Applet for use with AWT
 */

public class TwisterApplet extends Applet {

  /**
   * Created in initComponents around canvas3d. updateView reads its viewer and viewing platform,
   * so the view buttons depend on initComponents having run first.
   */
  private SimpleUniverse su = null;
  /**
   * Built in the constructor with SimpleUniverse's preferred graphics configuration.
   * initComponents places it at the top of the panel, 1024 by 400 pixels, above every control, and
   * the same canvas is handed to the universe and to the orbit behaviour.
   */
  private Canvas3D canvas3d;
  /**
   * Assigned in createSceneGraph as an empty group under the scale group and passed to coordsys.
   * Nothing else in this class adds children to it.
   */
  private TransformGroup worldTG = null;
  /**
   * Made in the constructor and added as a child of the scale group in createSceneGraph, so it is
   * a Java 3D scene graph node as well as the simulation that update steps on each tick while
   * running.
   */
  private site colsite = null;
  /**
   * Read by the timer thread on every tick. It is written from init, the run button and the two
   * file-writing handlers, which run on other threads. While it is false the ticks do nothing.
   */
  private boolean running = false;
  /**
   * Each changed flag is raised by UI handlers and cleared by update just before its parameter
   * group is passed to colsite.
   */
  private boolean colchanged = false;
  /**
   * Raised by the col-col distance, scope and force sliders and by every add button. When set, the
   * next update calls setColRelParameters.
   */
  private boolean colrelchanged = false;
  /**
   * Raised by the col-bike sliders and by the add buttons. When set, the next update calls
   * setLocRelParameters with the bike fields.
   */
  private boolean locrelchanged = false;
  /**
   * Raised by the col-slab sliders and by the add buttons. When set, the next update calls
   * setSlabRelParameters.
   */
  private boolean slabrelchanged = false;
  /**
   * Only the three add buttons raise this flag, because no control edits the hole fields.
   * setHolRelParameters therefore always receives the initial hole values.
   */
  private boolean holrelchanged = false;
  /**
   * main sets this to true before calling init. getParameter then reads JVM system properties
   * instead of applet parameters.
   */
  boolean isStandalone = false;

  /**
   * Angles in degrees, read by updateView. The vertical angle is the eye's elevation above the
   * ground plane: 90 looks straight down and 0 looks level. The horizontal angle turns the eye
   * about the vertical Z axis, and 0 places it on the south (negative Y) side.
   */
  double dViewVertAngle = 90.0,dViewHorzAngle = 0.0;

  //site parameters: (! Type nr 0 not used :)
  double[] radcol = {0.150,0.125,0.075};
  /**
   * Bearing radius for rows 1 to 3. Its sliders count in tenths, so 4.0 sits at slider position
   * 40, 3.0 at 30 and 2.0 at 20.
   */
  double[] radbea = {4.0  ,3.0  ,2.0  };

  /**
   * Top and bottom masses appear on their sliders in steps of 10, so 400.0 sits at position 40 and
   * 200.0 at position 20.
   */
  double[] masstop = {400.0,400.0,200.0};
  /**
   * Default bottom mass 100.0 maps to slider position 10 in every row.
   */
  double[] massbottom = {100.0,100.0,100.0};
  /**
   * Friction values map to sliders in hundredths, so 0.1 sits at position 10.
   */
  double[] fricttop = {0.1,0.1,0.1};
  /**
   * Bottom friction uses the same hundredths scale as top friction.
   */
  double[] frictbottom = {0.1,0.1,0.1};

  /**
   * Minimum tilt in radians per row, all zero by default. Its sliders work in whole degrees.
   */
  double[] mintilt = new double[3];
  /**
   * Maximum tilt in radians, 10 degrees for every row. The slider reads it back in degrees through
   * a truncating int cast.
   */
  double[] maxtilt = {10.0*Math.PI/180.0,10.0*Math.PI/180.0,10.0*Math.PI/180.0};
  /**
   * Verticality appears on its sliders in steps of 10, so 100 sits at position 10.
   */
  double[] verticality = {100,100,100};
  /**
   * Col-col relation group, sent by setColRelParameters. The distance factor sliders read
   * position/100 and the scope factor slider reads position/20. The constant sliders subtract 1
   * after scaling, so a constant of 0.0 sits at position 100, or at 20 for scope.
   */
  double distminfact = 1.0;
  double distminconst = 0.0;
  /**
   * The default maximum-distance factor 2.0 corresponds to slider position 200, the top of its
   * reachable range.
   */
  double distmaxfact = 2.0;
  double distmaxconst = 0.0;
  /**
   * scopefact 2.7 maps to slider position 54, because the scope sliders count in twentieths.
   */
  double scopefact = 2.7;
  double scopeconst = 0.0;
  /**
   * springpush appears on its slider in steps of 10, so 100.0 sits at position 10. springpull uses
   * the slider position directly, so 1.0 sits at 1.
   */
  double springpush = 100.0;
  double springpull = 1.0;

  /**
   * Col-bike relation group, sent by setLocRelParameters. Unlike the col-col group, the maximum
   * factor also subtracts 1 after scaling, so -1.0 sits at slider position 0. Scope values are raw
   * slider positions, so 100.0 is position 100.
   */
  double bikedistminfact = 0.0;
  double bikedistminconst = 0.0;
  /**
   * -1.0 is the bottom of this slider's range once the minus-one offset is applied.
   */
  double bikedistmaxfact = -1.0;
  double bikedistmaxconst = 0.0;
  double bikescopefact = 0.0;
  double bikescopeconst = 100.0;
  /**
   * bikespringpull equals the slider position, which is 10 here.
   */
  double bikespringpull = 10.0;

  /**
   * Col-slab relation group, sent by setSlabRelParameters. Its sliders use the same scales and
   * offsets as the col-bike group.
   */
  double slabdistminfact = 0.0;
  double slabdistminconst = 0.0;
  double slabdistmaxfact = -1.0;
  double slabdistmaxconst = 0.0;
  double slabscopefact = 0.0;
  double slabscopeconst = 100.0;
  double slabspringpull = 10.0;

  /**
   * Hole relation group, sent by setHolRelParameters. No slider writes these fields, so they keep
   * these values for the whole run.
   */
  double holedistminfact = 1.0;
  double holedistminconst = 0.0;
  double holedistmaxfact = 2.0;
  double holedistmaxconst = 0.0;
  double holescopefact = 0.0;
  double holescopeconst = 2.7;
  double holespringpull = 1.0;
  double holespringpush = 100.0;
  /**
   * Width used with the field of view to place the eye: distance = dWidth × tan(fov/2). For a
   * field of view of π/4 this gives 600 × 0.414 ≈ 248.5.
   */
  double dWidth = 600.0;
  // bit 1: update column color, bit 2: update bearing color
  long flag = column.UPDATE_COLUMN_MODEL | column.UPDATE_BEARING_MODEL;
  /**
   * One update mask per row, and all three start from the same value. The check box handlers set
   * or clear only the UPDATE_BEARING_COLOR and UPDATE_COLUMN_COLOR bits of each entry and leave
   * the other bits as they are.
   */
  long[] flags = {flag,flag,flag};
  private Toolkit toolkit;
  /**
   * Owns the single RemindTask that the constructor schedules.
   */
  private Timer timer;

  /**
   * Controls are grouped by name prefix: btn_ buttons, scr_ sliders that the user moves, val_
   * read-only text fields that echo converted values, chk_ check boxes and lbl_ static labels. A
   * trailing 1, 2 or 3 names the panel row and therefore the array index 0, 1 or 2 that the
   * control edits.
   */
  Button btn_addcol1 = new Button();
  Label lbl_fricttop = new Label();
  Scrollbar scr_fricttop1 = new Scrollbar();
  TextField val_fricttop1 = new TextField();
  Scrollbar scr_frictbottom1 = new Scrollbar();
  TextField val_frictbottom1 = new TextField();
  Scrollbar scr_masstop1 = new Scrollbar();
  TextField val_masstop1 = new TextField();
  Label lbl_masstop = new Label();
  Scrollbar scr_massbottom1 = new Scrollbar();
  TextField val_massbottom1 = new TextField();
  Scrollbar scr_maxtilt1 = new Scrollbar();
  Label lbl_tilt = new Label();
  TextField val_maxtilt1 = new TextField();
  Scrollbar scr_verticality1 = new Scrollbar();
  Label lbl_verticality = new Label();
  TextField val_verticality1 = new TextField();
  Scrollbar scr_radbea1 = new Scrollbar();
  TextField val_radbea1 = new TextField();
  Scrollbar scr_radcol1 = new Scrollbar();
  TextField val_radcol1 = new TextField();
  Label lbl_radius = new Label();
  /**
   * Row 2 controls mirror row 1 and edit index 1 of each per-row array.
   */
  Button btn_addcol2 = new Button();
  Scrollbar scr_fricttop2 = new Scrollbar();
  TextField val_fricttop2 = new TextField();
  Scrollbar scr_frictbottom2 = new Scrollbar();
  TextField val_frictbottom2 = new TextField();
  Scrollbar scr_masstop2 = new Scrollbar();
  TextField val_masstop2 = new TextField();
  Scrollbar scr_massbottom2 = new Scrollbar();
  TextField val_massbottom2 = new TextField();
  TextField val_maxtilt2 = new TextField();
  Scrollbar scr_maxtilt2 = new Scrollbar();
  Scrollbar scr_verticality2 = new Scrollbar();
  TextField val_verticality2 = new TextField();
  Scrollbar scr_radbea2 = new Scrollbar();
  TextField val_radbea2 = new TextField();
  Scrollbar scr_radcol2 = new Scrollbar();
  TextField val_radcol2 = new TextField();
  /**
   * Row 3 controls mirror row 1 and edit index 2 of each per-row array.
   */
  Button btn_addcol3 = new Button();
  Scrollbar scr_fricttop3 = new Scrollbar();
  TextField val_fricttop3 = new TextField();
  Scrollbar scr_frictbottom3 = new Scrollbar();
  TextField val_frictbottom3 = new TextField();
  Scrollbar scr_masstop3 = new Scrollbar();
  TextField val_masstop3 = new TextField();
  Scrollbar scr_massbottom3 = new Scrollbar();
  TextField val_massbottom3 = new TextField();
  TextField val_maxtilt3 = new TextField();
  Scrollbar scr_maxtilt3 = new Scrollbar();
  Scrollbar scr_verticality3 = new Scrollbar();
  TextField val_verticality3 = new TextField();
  Scrollbar scr_radbea3 = new Scrollbar();
  TextField val_radbea3 = new TextField();
  Scrollbar scr_radcol3 = new Scrollbar();
  TextField val_radcol3 = new TextField();
  /**
   * Read-only displays of how many columns of each type the site holds. btn_addcolUpdateValue
   * refreshes them.
   */
  TextField val_numcol1 = new TextField();
  TextField val_numcol2 = new TextField();
  TextField val_numcol3 = new TextField();
  Label lbl_coltype = new Label();
  Label lbl_coltype1 = new Label();
  Label lbl_coltype2 = new Label();
  Label lbl_coltype3 = new Label();
  /**
   * Minimum tilt controls, one slider and one field per row.
   */
  Scrollbar scr_mintilt1 = new Scrollbar();
  TextField val_mintilt1 = new TextField();
  TextField val_mintilt2 = new TextField();
  Scrollbar scr_mintilt2 = new Scrollbar();
  TextField val_mintilt3 = new TextField();
  Scrollbar scr_mintilt3 = new Scrollbar();
  /**
   * Check boxes whose state mirrors bits of flags. Column boxes toggle UPDATE_COLUMN_COLOR and
   * bearing boxes toggle UPDATE_BEARING_COLOR.
   */
  Checkbox chk_updcolcol1 = new Checkbox();
  Checkbox chk_updcolbea1 = new Checkbox();
  Label lbl_updcolor = new Label();
  Checkbox chk_updcolbea2 = new Checkbox();
  Checkbox chk_updcolcol2 = new Checkbox();
  Checkbox chk_updcolbea3 = new Checkbox();
  Checkbox chk_updcolcol3 = new Checkbox();
  /**
   * Sliders and fields for the col-col relation group. They have no row suffix because they edit
   * single scalar fields rather than per-row arrays.
   */
  TextField val_distmaxfact = new TextField();
  Scrollbar scr_distmaxconst = new Scrollbar();
  TextField val_distmaxconst = new TextField();
  Scrollbar scr_scopefact = new Scrollbar();
  TextField val_scopefact = new TextField();
  Scrollbar scr_scopeconst = new Scrollbar();
  TextField val_scopeconst = new TextField();
  TextField val_forcepull = new TextField();
  Scrollbar scr_forcepull = new Scrollbar();
  Scrollbar scr_distminfact = new Scrollbar();
  TextField val_distminfact = new TextField();
  Scrollbar scr_distminconst = new Scrollbar();
  TextField val_distminconst = new TextField();
  TextField val_forcepush = new TextField();
  Scrollbar scr_forcepush = new Scrollbar();
  Label lbl_distmin = new Label();
  Label lbl_distmax = new Label();
  Label lbl_scope = new Label();
  Label lbl_force = new Label();
  Scrollbar scr_distmaxfact = new Scrollbar();
  Label lbl_colcol = new Label();
  /**
   * Controls for the col-bike group, laid out one row below col-col.
   */
  TextField val_bikedistmaxfact = new TextField();
  Scrollbar scr_bikedistmaxconst = new Scrollbar();
  TextField val_bikedistmaxconst = new TextField();
  Scrollbar scr_bikescopefact = new Scrollbar();
  TextField val_bikescopefact = new TextField();
  Scrollbar scr_bikescopeconst = new Scrollbar();
  TextField val_bikescopeconst = new TextField();
  TextField val_bikeforcepull = new TextField();
  Scrollbar scr_bikeforcepull = new Scrollbar();
  Scrollbar scr_bikedistminfact = new Scrollbar();
  TextField val_bikedistminfact = new TextField();
  Scrollbar scr_bikedistminconst = new Scrollbar();
  TextField val_bikedistminconst = new TextField();
  Scrollbar scr_bikedistmaxfact = new Scrollbar();
  Label lbl_colbike = new Label();
  /**
   * Its label names the action a press will take: stop while running, run while paused.
   */
  Button btn_run = new Button();
  Button btn_writelist = new Button();
  /**
   * Controls for the col-slab group, laid out one row below col-bike.
   */
  TextField val_slabdistmaxfact = new TextField();
  Scrollbar scr_slabdistmaxconst = new Scrollbar();
  TextField val_slabdistmaxconst = new TextField();
  Scrollbar scr_slabscopefact = new Scrollbar();
  TextField val_slabscopefact = new TextField();
  Scrollbar scr_slabscopeconst = new Scrollbar();
  TextField val_slabscopeconst = new TextField();
  TextField val_slabforcepull = new TextField();
  Scrollbar scr_slabforcepull = new Scrollbar();
  Scrollbar scr_slabdistminfact = new Scrollbar();
  TextField val_slabdistminfact = new TextField();
  Scrollbar scr_slabdistminconst = new Scrollbar();
  TextField val_slabdistminconst = new TextField();
  Scrollbar scr_slabdistmaxfact = new Scrollbar();
  Label lbl_colslab = new Label();
  Button btn_writesvg = new Button();
  Label lbl_logo = new Label();
  /**
   * View preset buttons. The compass buttons set the horizontal angle, T resets both angles to a
   * top view, and 60, 30 and 0 set the vertical angle.
   */
  Button btn_viewTop = new Button();
  Button btn_viewNW = new Button();
  Button btn_viewN = new Button();
  Button btn_viewNE = new Button();
  Button btn_viewE = new Button();
  Button btn_viewS = new Button();
  Button btn_viewSE = new Button();
  Button btn_viewW = new Button();
  Button btn_viewSW = new Button();
  Button btn_view60 = new Button();
  Button btn_view30 = new Button();
  Button btn_view0 = new Button();
  //Construct the applet
  public TwisterApplet() {
    // Canvas3D needs a graphics configuration it can render with, and SimpleUniverse supplies the
    // preferred one.
    GraphicsConfiguration config = SimpleUniverse.getPreferredConfiguration();
    canvas3d = new Canvas3D(config);
    toolkit = Toolkit.getDefaultToolkit();
    timer = new Timer();
    // The task starts at once and then repeats with a fixed delay of 40 ms, about 25 steps per
    // second. It calls update only while running is true. running first becomes true at the end of
    // a successful init, so no step reaches colsite before the scene graph exists. A Timer made
    // with the no-argument constructor runs on a non-daemon thread, so that thread outlives the
    // window unless destroy cancels it or the process exits.
    timer.schedule(new RemindTask(this),0,40); //Schedule to run immediately & every 40 ms

    // Must exist before initComponents runs, because createSceneGraph calls createModel on it and
    // adds it to the scene, and btn_addcolUpdateValue queries its counts during setup.
    colsite = new site(150,20,10,5);
  }
  //Get a parameter value
  public String getParameter(String key, String def) {
    // In standalone mode the key is looked up as a system property, with def as the fallback.
    // Otherwise the applet parameter is fetched, and def is returned when it is absent. When the
    // parameter exists, the applet lookup is done twice.
    return isStandalone ? System.getProperty(key, def) :
    (getParameter(key) != null ? getParameter(key) : def);
  }
  //Get Applet information
  public String getAppletInfo() {
    return "Applet Information";
  }
  //Get parameter info
  public String[][] getParameterInfo() {
    // Returning null tells the applet container that no parameters are described.
    return null;
  }
  //Initialize the applet
  public void init() {
    // Any exception from building the panel or the scene is printed and swallowed. running then
    // stays false, and the panel may be left only partly built.
    try {
      initComponents();
      running = true;
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  //Component initialization
  public void initComponents() throws Exception  {
    // The canvas spans the full 1024-pixel width of the 1024 × 768 panel. Every control below sits
    // at y = 400 or lower, so nothing overlaps the canvas.
    canvas3d.setLocation(new Point(0, 0));
    canvas3d.setSize(new Dimension(1024, 400));
    canvas3d.setVisible(true);
    // Added before setLayout(null), which comes further down. Layout happens only later, so the
    // absolute bounds set here still apply.
    add(canvas3d);
    // Row 1 controls sit at y = 420 for the upper slider of each pair and y = 436 for the lower
    // one. Rows 2 and 3 repeat the pattern 40 and 80 pixels lower.
    btn_addcol1.setFont(new Font("Dialog", Font.PLAIN, 10));
    btn_addcol1.setLabel("add");
    btn_addcol1.setLocation(new Point(30,420));
    btn_addcol1.setSize(new Dimension(50,16));
    btn_addcol1.setVisible(true);
    lbl_fricttop.setFont(new Font("Dialog", Font.PLAIN, 10));
    lbl_fricttop.setLocation(new Point(230, 400));
    lbl_fricttop.setSize(new Dimension(100, 20));
    lbl_fricttop.setText("friction (top/bottom)");
    lbl_fricttop.setVisible(true);
    scr_fricttop1.setLocation(new Point(230,420));
    // A Scrollbar cannot go above its maximum minus its visible amount, which defaults to 10. A
    // maximum of 110 therefore gives positions 0 to 100, which here means friction 0.00 to 1.00.
    scr_fricttop1.setMaximum(110);
    // A Scrollbar built with no arguments is vertical, so each slider is switched to horizontal.
    scr_fricttop1.setOrientation(Scrollbar.HORIZONTAL);
    scr_fricttop1.setSize(new Dimension(60,16));
    scr_fricttop1.setValueIsAdjusting(true);
    scr_fricttop1.setVisible(true);
    val_fricttop1.setBackground(SystemColor.control);
    // The val_ fields only display values; users change values through the sliders.
    val_fricttop1.setEditable(false);
    val_fricttop1.setFont(new Font("Dialog", Font.PLAIN, 10));
    val_fricttop1.setLocation(new Point(290,420));
    val_fricttop1.setSize(new Dimension(40,16));
    // Overwritten by scr_fricttopSetValue at the end of initComponents, as is the starting text of
    // every val_ field.
    val_fricttop1.setText(".01");
    val_fricttop1.setVisible(true);
    scr_frictbottom1.setLocation(new Point(230,436));
    scr_frictbottom1.setMaximum(110);
    scr_frictbottom1.setOrientation(Scrollbar.HORIZONTAL);
    scr_frictbottom1.setSize(new Dimension(60,16));
    scr_frictbottom1.setVisible(true);
    val_frictbottom1.setBackground(SystemColor.control);
    val_frictbottom1.setEditable(false);
    val_frictbottom1.setFont(new Font("Dialog", Font.PLAIN, 10));
    val_frictbottom1.setLocation(new Point(290,436));
    val_frictbottom1.setSize(new Dimension(40,16));
    val_frictbottom1.setText(".01");
    val_frictbottom1.setVisible(true);
    scr_masstop1.setLocation(new Point(340,420));
    // With maximum 110 and minimum 1, the usable positions are 1 to 100, which gives masses of 10
    // to 1000. No slider position gives a mass of zero.
    scr_masstop1.setMaximum(110);
    scr_masstop1.setMinimum(1);
    scr_masstop1.setOrientation(Scrollbar.HORIZONTAL);
    scr_masstop1.setSize(new Dimension(60,16));
    scr_masstop1.setVisible(true);
    val_masstop1.setBackground(SystemColor.control);
    val_masstop1.setEditable(false);
    val_masstop1.setFont(new Font("Dialog", Font.PLAIN, 10));
    val_masstop1.setLocation(new Point(400,420));
    val_masstop1.setSize(new Dimension(40,16));
    val_masstop1.setText(".01");
    val_masstop1.setVisible(true);

    lbl_masstop.setFont(new Font("Dialog", Font.PLAIN, 10));
    lbl_masstop.setLocation(new Point(340, 400));
    lbl_masstop.setSize(new Dimension(100, 20));
    lbl_masstop.setText("mass (top/bottom)");
    lbl_masstop.setVisible(true);
    scr_massbottom1.setLocation(new Point(340,436));
    // The bottom mass slider uses the same 1 to 100 range as the top mass slider.
    scr_massbottom1.setMaximum(110);
    scr_massbottom1.setMinimum(1);
    scr_massbottom1.setOrientation(Scrollbar.HORIZONTAL);
    scr_massbottom1.setSize(new Dimension(60,16));
    scr_massbottom1.setVisible(true);

    val_massbottom1.setBackground(SystemColor.control);
    val_massbottom1.setEditable(false);
    val_massbottom1.setFont(new Font("Dialog", Font.PLAIN, 10));
    val_massbottom1.setLocation(new Point(400,436));
    val_massbottom1.setSize(new Dimension(40,16));
    val_massbottom1.setText(".01");
    val_massbottom1.setVisible(true);

    // Tilt sliders keep the default maximum of 100, so they reach 0 to 90 whole degrees.
    scr_maxtilt1.setLocation(new Point(450,436));
    scr_maxtilt1.setOrientation(Scrollbar.HORIZONTAL);
    scr_maxtilt1.setSize(new Dimension(60,16));
    scr_maxtilt1.setVisible(true);
    lbl_tilt.setFont(new Font("Dialog", Font.PLAIN, 10));
    lbl_tilt.setLocation(new Point(450, 400));
    lbl_tilt.setSize(new Dimension(100, 20));
    lbl_tilt.setText("tilt angle (min./max.)");
    lbl_tilt.setVisible(true);

    val_maxtilt1.setBackground(SystemColor.control);
    val_maxtilt1.setEditable(false);
    val_maxtilt1.setFont(new Font("Dialog", Font.PLAIN, 10));
    val_maxtilt1.setLocation(new Point(510,436));
    val_maxtilt1.setSize(new Dimension(40,16));
    val_maxtilt1.setText(".01");
    val_maxtilt1.setVisible(true);

    scr_verticality1.setLocation(new Point(560,420));
    // Positions 0 to 100 give verticality values of 0 to 1000.
    scr_verticality1.setMaximum(110);
    scr_verticality1.setOrientation(Scrollbar.HORIZONTAL);
    scr_verticality1.setSize(new Dimension(60,16));
    scr_verticality1.setVisible(true);
    lbl_verticality.setFont(new Font("Dialog", Font.PLAIN, 10));
    lbl_verticality.setLocation(new Point(560,400));
    lbl_verticality.setSize(new Dimension(90,20));
    lbl_verticality.setText("verticality");
    lbl_verticality.setVisible(true);

    val_verticality1.setBackground(SystemColor.control);
    val_verticality1.setEditable(false);
    val_verticality1.setFont(new Font("Dialog", Font.PLAIN, 10));
    val_verticality1.setLocation(new Point(620,420));
    val_verticality1.setSize(new Dimension(40,16));
    val_verticality1.setText(".01");
    val_verticality1.setVisible(true);

    scr_radbea1.setLocation(new Point(120,420));
    // Positions 0 to 100 give a bearing radius of 0.0 to 10.0.
    scr_radbea1.setMaximum(110);
    scr_radbea1.setOrientation(Scrollbar.HORIZONTAL);
    scr_radbea1.setSize(new Dimension(60,16));
    scr_radbea1.setValueIsAdjusting(true);
    scr_radbea1.setVisible(true);

    val_radbea1.setBackground(SystemColor.control);
    val_radbea1.setEditable(false);
    val_radbea1.setFont(new Font("Dialog", Font.PLAIN, 10));
    val_radbea1.setLocation(new Point(180,420));
    val_radbea1.setSize(new Dimension(40,16));
    val_radbea1.setText(".01");
    val_radbea1.setVisible(true);

    // Arrow clicks move the column radius by 0.005 and page clicks move it by 0.05.
    scr_radcol1.setLineIncrement(5);
    scr_radcol1.setLocation(new Point(120,436));
    // A maximum of 1010 minus the visible amount of 10 leaves positions 0 to 1000, which gives a
    // column radius of 0.000 to 1.000.
    scr_radcol1.setMaximum(1010);
    scr_radcol1.setOrientation(Scrollbar.HORIZONTAL);
    scr_radcol1.setPageIncrement(50);
    scr_radcol1.setSize(new Dimension(60,16));
    scr_radcol1.setValueIsAdjusting(true);
    scr_radcol1.setVisible(true);

    val_radcol1.setBackground(SystemColor.control);
    val_radcol1.setEditable(false);
    val_radcol1.setFont(new Font("Dialog", Font.PLAIN, 10));
    val_radcol1.setLocation(new Point(180,436));
    val_radcol1.setSize(new Dimension(40,16));
    val_radcol1.setText(".01");
    val_radcol1.setVisible(true);

    lbl_radius.setFont(new Font("Dialog", Font.PLAIN, 10));
    lbl_radius.setLocation(new Point(120, 400));
    lbl_radius.setSize(new Dimension(100, 20));
    lbl_radius.setText("radius (bearing/col.)");
    lbl_radius.setVisible(true);
    // Row 2 repeats row 1's scales 40 pixels lower.
    btn_addcol2.setFont(new Font("Dialog", Font.PLAIN, 10));
    btn_addcol2.setLabel("add");
    btn_addcol2.setLocation(new Point(30,460));
    btn_addcol2.setSize(new Dimension(50,16));
    btn_addcol2.setVisible(true);
    scr_fricttop2.setLocation(new Point(230,460));
    // Same 0 to 100 friction range as row 1.
    scr_fricttop2.setMaximum(110);
    scr_fricttop2.setOrientation(Scrollbar.HORIZONTAL);
    scr_fricttop2.setSize(new Dimension(60,16));
    scr_fricttop2.setValueIsAdjusting(true);
    scr_fricttop2.setVisible(true);
    val_fricttop2.setBackground(SystemColor.control);
    val_fricttop2.setEditable(false);
    val_fricttop2.setFont(new Font("Dialog", Font.PLAIN, 10));
    val_fricttop2.setLocation(new Point(290,460));
    val_fricttop2.setSize(new Dimension(40,16));
    val_fricttop2.setText(".01");
    val_fricttop2.setVisible(true);
    scr_frictbottom2.setLocation(new Point(230,476));
    scr_frictbottom2.setMaximum(110);
    scr_frictbottom2.setOrientation(Scrollbar.HORIZONTAL);
    scr_frictbottom2.setSize(new Dimension(60,16));
    scr_frictbottom2.setVisible(true);
    val_frictbottom2.setBackground(SystemColor.control);
    val_frictbottom2.setEditable(false);
    val_frictbottom2.setFont(new Font("Dialog", Font.PLAIN, 10));
    val_frictbottom2.setLocation(new Point(290,476));
    val_frictbottom2.setSize(new Dimension(40,16));
    val_frictbottom2.setText(".01");
    val_frictbottom2.setVisible(true);
    scr_masstop2.setLocation(new Point(340,460));
    // Same 1 to 100 mass range as row 1, set before the minimum.
    scr_masstop2.setMaximum(110);
    scr_masstop2.setMinimum(1);
    scr_masstop2.setOrientation(Scrollbar.HORIZONTAL);
    scr_masstop2.setSize(new Dimension(60,16));
    scr_masstop2.setVisible(true);
    val_masstop2.setBackground(SystemColor.control);
    val_masstop2.setEditable(false);
    val_masstop2.setFont(new Font("Dialog", Font.PLAIN, 10));
    val_masstop2.setLocation(new Point(400,460));
    val_masstop2.setSize(new Dimension(40,16));
    val_masstop2.setText(".01");
    val_masstop2.setVisible(true);
    scr_massbottom2.setLocation(new Point(340,476));
    scr_massbottom2.setMaximum(110);
    scr_massbottom2.setMinimum(1);
    scr_massbottom2.setOrientation(Scrollbar.HORIZONTAL);
    scr_massbottom2.setSize(new Dimension(60,16));
    scr_massbottom2.setVisible(true);
    val_massbottom2.setBackground(SystemColor.control);
    val_massbottom2.setEditable(false);
    val_massbottom2.setFont(new Font("Dialog", Font.PLAIN, 10));
    val_massbottom2.setLocation(new Point(400,476));
    val_massbottom2.setSize(new Dimension(40,16));
    val_massbottom2.setText(".01");
    val_massbottom2.setVisible(true);
    val_maxtilt2.setBackground(SystemColor.control);
    val_maxtilt2.setEditable(false);
    val_maxtilt2.setFont(new Font("Dialog", Font.PLAIN, 10));
    val_maxtilt2.setLocation(new Point(510,476));
    val_maxtilt2.setSize(new Dimension(40,16));
    val_maxtilt2.setText(".01");
    val_maxtilt2.setVisible(true);
    // Like row 1, this tilt slider keeps the default maximum and reaches 0 to 90 degrees.
    scr_maxtilt2.setLocation(new Point(450,476));
    scr_maxtilt2.setOrientation(Scrollbar.HORIZONTAL);
    scr_maxtilt2.setSize(new Dimension(60,16));
    scr_maxtilt2.setVisible(true);
    scr_verticality2.setLocation(new Point(560,460));
    scr_verticality2.setMaximum(110);
    scr_verticality2.setOrientation(Scrollbar.HORIZONTAL);
    scr_verticality2.setSize(new Dimension(60,16));
    scr_verticality2.setVisible(true);
    val_verticality2.setBackground(SystemColor.control);
    val_verticality2.setEditable(false);
    val_verticality2.setFont(new Font("Dialog", Font.PLAIN, 10));
    val_verticality2.setLocation(new Point(620,460));
    val_verticality2.setSize(new Dimension(40,16));
    val_verticality2.setText(".01");
    val_verticality2.setVisible(true);
    scr_radbea2.setLocation(new Point(120,460));
    scr_radbea2.setMaximum(110);
    scr_radbea2.setOrientation(Scrollbar.HORIZONTAL);
    scr_radbea2.setSize(new Dimension(60,16));
    scr_radbea2.setValueIsAdjusting(true);
    scr_radbea2.setVisible(true);
    val_radbea2.setBackground(SystemColor.control);
    val_radbea2.setEditable(false);
    val_radbea2.setFont(new Font("Dialog", Font.PLAIN, 10));
    val_radbea2.setLocation(new Point(180,460));
    val_radbea2.setSize(new Dimension(40,16));
    val_radbea2.setText(".01");
    val_radbea2.setVisible(true);
    scr_radcol2.setLineIncrement(5);
    scr_radcol2.setLocation(new Point(120,476));
    // Same 0 to 1000 column radius range as row 1.
    scr_radcol2.setMaximum(1010);
    scr_radcol2.setOrientation(Scrollbar.HORIZONTAL);
    scr_radcol2.setPageIncrement(50);
    scr_radcol2.setSize(new Dimension(60,16));
    scr_radcol2.setValueIsAdjusting(true);
    scr_radcol2.setVisible(true);
    val_radcol2.setBackground(SystemColor.control);
    val_radcol2.setEditable(false);
    val_radcol2.setFont(new Font("Dialog", Font.PLAIN, 10));
    val_radcol2.setLocation(new Point(180,476));
    val_radcol2.setSize(new Dimension(40,16));
    val_radcol2.setText(".01");
    val_radcol2.setVisible(true);
    // Row 3 sits 80 pixels below row 1.
    btn_addcol3.setFont(new Font("Dialog", Font.PLAIN, 10));
    btn_addcol3.setLabel("add");
    btn_addcol3.setLocation(new Point(30,500));
    btn_addcol3.setSize(new Dimension(50,16));
    btn_addcol3.setVisible(true);
    scr_fricttop3.setLocation(new Point(230,500));
    scr_fricttop3.setMaximum(110);
    scr_fricttop3.setOrientation(Scrollbar.HORIZONTAL);
    scr_fricttop3.setSize(new Dimension(60,16));
    scr_fricttop3.setValueIsAdjusting(true);
    scr_fricttop3.setVisible(true);
    val_fricttop3.setBackground(SystemColor.control);
    val_fricttop3.setEditable(false);
    val_fricttop3.setFont(new Font("Dialog", Font.PLAIN, 10));
    val_fricttop3.setLocation(new Point(290,500));
    val_fricttop3.setSize(new Dimension(40,16));
    val_fricttop3.setText(".01");
    val_fricttop3.setVisible(true);
    scr_frictbottom3.setLocation(new Point(230,516));
    scr_frictbottom3.setMaximum(110);
    scr_frictbottom3.setOrientation(Scrollbar.HORIZONTAL);
    scr_frictbottom3.setSize(new Dimension(60,16));
    scr_frictbottom3.setVisible(true);
    val_frictbottom3.setBackground(SystemColor.control);
    val_frictbottom3.setEditable(false);
    val_frictbottom3.setFont(new Font("Dialog", Font.PLAIN, 10));
    val_frictbottom3.setLocation(new Point(290,516));
    val_frictbottom3.setSize(new Dimension(40,16));
    val_frictbottom3.setText(".01");
    val_frictbottom3.setVisible(true);
    scr_masstop3.setLocation(new Point(340,500));
    // Same 1 to 100 mass range as the other rows.
    scr_masstop3.setMaximum(110);
    scr_masstop3.setMinimum(1);
    scr_masstop3.setOrientation(Scrollbar.HORIZONTAL);
    scr_masstop3.setSize(new Dimension(60,16));
    scr_masstop3.setVisible(true);
    val_masstop3.setBackground(SystemColor.control);
    val_masstop3.setEditable(false);
    val_masstop3.setFont(new Font("Dialog", Font.PLAIN, 10));
    val_masstop3.setLocation(new Point(400,500));
    val_masstop3.setSize(new Dimension(40,16));
    val_masstop3.setText(".01");
    val_masstop3.setVisible(true);
    scr_massbottom3.setLocation(new Point(340,516));
    scr_massbottom3.setMaximum(110);
    scr_massbottom3.setMinimum(1);
    scr_massbottom3.setOrientation(Scrollbar.HORIZONTAL);
    scr_massbottom3.setSize(new Dimension(60,16));
    scr_massbottom3.setVisible(true);
    val_massbottom3.setBackground(SystemColor.control);
    val_massbottom3.setEditable(false);
    val_massbottom3.setFont(new Font("Dialog", Font.PLAIN, 10));
    val_massbottom3.setLocation(new Point(400,516));
    val_massbottom3.setSize(new Dimension(40,16));
    val_massbottom3.setText(".01");
    val_massbottom3.setVisible(true);
    val_maxtilt3.setBackground(SystemColor.control);
    val_maxtilt3.setEditable(false);
    val_maxtilt3.setFont(new Font("Dialog", Font.PLAIN, 10));
    val_maxtilt3.setLocation(new Point(510,516));
    val_maxtilt3.setSize(new Dimension(40,16));
    val_maxtilt3.setText(".01");
    val_maxtilt3.setVisible(true);
    // Default maximum again, so 0 to 90 degrees.
    scr_maxtilt3.setLocation(new Point(450,516));
    scr_maxtilt3.setOrientation(Scrollbar.HORIZONTAL);
    scr_maxtilt3.setSize(new Dimension(60,16));
    scr_maxtilt3.setVisible(true);
    scr_verticality3.setLocation(new Point(560,500));
    scr_verticality3.setMaximum(110);
    scr_verticality3.setOrientation(Scrollbar.HORIZONTAL);
    scr_verticality3.setSize(new Dimension(60,16));
    scr_verticality3.setVisible(true);
    val_verticality3.setBackground(SystemColor.control);
    val_verticality3.setEditable(false);
    val_verticality3.setFont(new Font("Dialog", Font.PLAIN, 10));
    val_verticality3.setLocation(new Point(620,500));
    val_verticality3.setSize(new Dimension(40,16));
    val_verticality3.setText(".01");
    val_verticality3.setVisible(true);
    scr_radbea3.setLocation(new Point(120,500));
    scr_radbea3.setMaximum(110);
    scr_radbea3.setOrientation(Scrollbar.HORIZONTAL);
    scr_radbea3.setSize(new Dimension(60,16));
    scr_radbea3.setValueIsAdjusting(true);
    scr_radbea3.setVisible(true);
    val_radbea3.setBackground(SystemColor.control);
    val_radbea3.setEditable(false);
    val_radbea3.setFont(new Font("Dialog", Font.PLAIN, 10));
    val_radbea3.setLocation(new Point(180,500));
    val_radbea3.setSize(new Dimension(40,16));
    val_radbea3.setText(".01");
    val_radbea3.setVisible(true);
    scr_radcol3.setLineIncrement(5);
    scr_radcol3.setLocation(new Point(120,516));
    // Same 0 to 1000 radius range and 5/50 increments as rows 1 and 2.
    scr_radcol3.setMaximum(1010);
    scr_radcol3.setOrientation(Scrollbar.HORIZONTAL);
    scr_radcol3.setPageIncrement(50);
    scr_radcol3.setSize(new Dimension(60,16));
    scr_radcol3.setValueIsAdjusting(true);
    scr_radcol3.setVisible(true);
    val_radcol3.setBackground(SystemColor.control);
    val_radcol3.setEditable(false);
    val_radcol3.setFont(new Font("Dialog", Font.PLAIN, 10));
    val_radcol3.setLocation(new Point(180,516));
    val_radcol3.setSize(new Dimension(40,16));
    val_radcol3.setText(".01");
    val_radcol3.setVisible(true);
    // Count fields sit at x = 80, between the row number and the radius sliders.
    val_numcol1.setBackground(SystemColor.control);
    val_numcol1.setEditable(false);
    val_numcol1.setFont(new Font("Dialog", Font.PLAIN, 10));
    val_numcol1.setLocation(new Point(80,420));
    val_numcol1.setSize(new Dimension(30,16));
    // Replaced during setup by btn_addcolUpdateValue with the site's current counts.
    val_numcol1.setText("100");
    val_numcol1.setVisible(true);
    val_numcol2.setBackground(SystemColor.control);
    val_numcol2.setEditable(false);
    val_numcol2.setFont(new Font("Dialog", Font.PLAIN, 10));
    val_numcol2.setLocation(new Point(80,460));
    val_numcol2.setSize(new Dimension(30,16));
    val_numcol2.setText("100");
    val_numcol2.setVisible(true);
    val_numcol3.setBackground(SystemColor.control);
    val_numcol3.setEditable(false);
    val_numcol3.setFont(new Font("Dialog", Font.PLAIN, 10));
    val_numcol3.setLocation(new Point(80,500));
    val_numcol3.setSize(new Dimension(30,16));
    val_numcol3.setText("100");
    val_numcol3.setVisible(true);

    lbl_coltype.setFont(new Font("Dialog", Font.PLAIN, 10));
    lbl_coltype.setLocation(new Point(10, 400));
    lbl_coltype.setSize(new Dimension(100, 20));
    lbl_coltype.setText("column type (nr.)");
    lbl_coltype.setVisible(true);
    // Large bold row numbers 1 to 3 mark which array index each row edits.
    lbl_coltype1.setFont(new Font("Dialog", Font.BOLD, 24));
    lbl_coltype1.setLocation(new Point(10,420));
    lbl_coltype1.setSize(new Dimension(20,30));
    lbl_coltype1.setText("1");
    lbl_coltype1.setVisible(true);
    lbl_coltype2.setFont(new Font("Dialog", Font.BOLD, 24));
    lbl_coltype2.setLocation(new Point(10,460));
    lbl_coltype2.setSize(new Dimension(20,30));
    lbl_coltype2.setText("2");
    lbl_coltype2.setVisible(true);
    lbl_coltype3.setFont(new Font("Dialog", Font.BOLD, 24));
    lbl_coltype3.setLocation(new Point(10,500));
    lbl_coltype3.setSize(new Dimension(20,30));
    lbl_coltype3.setText("3");
    lbl_coltype3.setVisible(true);

    // In each row the minimum tilt slider sits at the upper position and the maximum tilt slider
    // at the lower one, both in whole degrees.
    scr_mintilt1.setLocation(new Point(450,420));
    scr_mintilt1.setOrientation(Scrollbar.HORIZONTAL);
    scr_mintilt1.setSize(new Dimension(60,16));
    scr_mintilt1.setVisible(true);
    val_mintilt1.setBackground(SystemColor.control);
    val_mintilt1.setEditable(false);
    val_mintilt1.setFont(new Font("Dialog", Font.PLAIN, 10));
    val_mintilt1.setLocation(new Point(510,420));
    val_mintilt1.setSize(new Dimension(40,16));
    val_mintilt1.setText(".01");
    val_mintilt1.setVisible(true);
    val_mintilt2.setBackground(SystemColor.control);
    val_mintilt2.setEditable(false);
    val_mintilt2.setFont(new Font("Dialog", Font.PLAIN, 10));
    val_mintilt2.setLocation(new Point(510,460));
    val_mintilt2.setSize(new Dimension(40,16));
    val_mintilt2.setText(".01");
    val_mintilt2.setVisible(true);
    scr_mintilt2.setLocation(new Point(450,460));
    scr_mintilt2.setOrientation(Scrollbar.HORIZONTAL);
    scr_mintilt2.setSize(new Dimension(60,16));
    scr_mintilt2.setVisible(true);
    val_mintilt3.setBackground(SystemColor.control);
    val_mintilt3.setEditable(false);
    val_mintilt3.setFont(new Font("Dialog", Font.PLAIN, 10));
    val_mintilt3.setLocation(new Point(510,500));
    val_mintilt3.setSize(new Dimension(40,16));
    val_mintilt3.setText(".01");
    val_mintilt3.setVisible(true);
    scr_mintilt3.setLocation(new Point(450,500));
    scr_mintilt3.setOrientation(Scrollbar.HORIZONTAL);
    scr_mintilt3.setSize(new Dimension(60,16));
    scr_mintilt3.setVisible(true);
    // Column and bearing check boxes are paired per row at x = 670, with the bearing box on top.
    chk_updcolcol1.setFont(new Font("Dialog", Font.PLAIN, 10));
    chk_updcolcol1.setLabel("column");
    chk_updcolcol1.setLocation(new Point(670,436));
    chk_updcolcol1.setSize(new Dimension(60,16));
    chk_updcolcol1.setVisible(true);
    chk_updcolbea1.setFont(new Font("Dialog", Font.PLAIN, 10));
    chk_updcolbea1.setLabel("bearing");
    chk_updcolbea1.setLocation(new Point(670,420));
    chk_updcolbea1.setSize(new Dimension(60,16));
    chk_updcolbea1.setVisible(true);
    lbl_updcolor.setFont(new Font("Dialog", Font.PLAIN, 10));
    lbl_updcolor.setLocation(new Point(670, 400));
    lbl_updcolor.setSize(new Dimension(90, 20));
    lbl_updcolor.setText("upd. color");
    lbl_updcolor.setVisible(true);
    chk_updcolbea2.setFont(new Font("Dialog", Font.PLAIN, 10));
    chk_updcolbea2.setLabel("bearing");
    chk_updcolbea2.setLocation(new Point(670,460));
    chk_updcolbea2.setSize(new Dimension(60,16));
    chk_updcolbea2.setVisible(true);
    chk_updcolcol2.setFont(new Font("Dialog", Font.PLAIN, 10));
    chk_updcolcol2.setLabel("column");
    chk_updcolcol2.setLocation(new Point(670,476));
    chk_updcolcol2.setSize(new Dimension(60,16));
    chk_updcolcol2.setVisible(true);
    chk_updcolbea3.setFont(new Font("Dialog", Font.PLAIN, 10));
    chk_updcolbea3.setLabel("bearing");
    chk_updcolbea3.setLocation(new Point(670,500));
    chk_updcolbea3.setSize(new Dimension(60,16));
    chk_updcolbea3.setVisible(true);
    chk_updcolcol3.setFont(new Font("Dialog", Font.PLAIN, 10));
    chk_updcolcol3.setLabel("column");
    chk_updcolcol3.setLocation(new Point(670,516));
    chk_updcolcol3.setSize(new Dimension(60,20));
    chk_updcolcol3.setVisible(true);
    // The col-col row sits at y = 560/576. Its columns hold minimum distance, maximum distance,
    // scope and force, each with the factor (or push) on top and the constant (or pull) below.
    val_distmaxfact.setBackground(SystemColor.control);
    val_distmaxfact.setEditable(false);
    val_distmaxfact.setFont(new Font("Dialog", Font.PLAIN, 10));
    val_distmaxfact.setLocation(new Point(290,560));
    val_distmaxfact.setSize(new Dimension(40,16));
    val_distmaxfact.setText(".01");
    val_distmaxfact.setVisible(true);
    scr_distmaxconst.setLocation(new Point(230,576));
    // A maximum of 210 gives positions 0 to 200. The handler divides by 100 and subtracts 1, so
    // this slider spans -1.00 to 1.00.
    scr_distmaxconst.setMaximum(210);
    scr_distmaxconst.setOrientation(Scrollbar.HORIZONTAL);
    scr_distmaxconst.setSize(new Dimension(60,16));
    scr_distmaxconst.setVisible(true);
    val_distmaxconst.setBackground(SystemColor.control);
    val_distmaxconst.setEditable(false);
    val_distmaxconst.setFont(new Font("Dialog", Font.PLAIN, 10));
    val_distmaxconst.setLocation(new Point(290,576));
    val_distmaxconst.setSize(new Dimension(40,16));
    val_distmaxconst.setText(".01");
    val_distmaxconst.setVisible(true);
    scr_scopefact.setLocation(new Point(340,560));
    // Positions 0 to 200 divided by 20 give a scope factor of 0 to 10.
    scr_scopefact.setMaximum(210);
    scr_scopefact.setOrientation(Scrollbar.HORIZONTAL);
    scr_scopefact.setSize(new Dimension(60,16));
    scr_scopefact.setVisible(true);
    val_scopefact.setBackground(SystemColor.control);
    val_scopefact.setEditable(false);
    val_scopefact.setFont(new Font("Dialog", Font.PLAIN, 10));
    val_scopefact.setLocation(new Point(400,560));
    val_scopefact.setSize(new Dimension(40,16));
    val_scopefact.setText(".01");
    val_scopefact.setVisible(true);
    scr_scopeconst.setLocation(new Point(340,576));
    // Positions 0 to 200 give a scope constant of -1 to 9 after dividing by 20 and subtracting 1.
    scr_scopeconst.setMaximum(210);
    scr_scopeconst.setOrientation(Scrollbar.HORIZONTAL);
    scr_scopeconst.setSize(new Dimension(60,16));
    scr_scopeconst.setVisible(true);
    val_scopeconst.setBackground(SystemColor.control);
    val_scopeconst.setEditable(false);
    val_scopeconst.setFont(new Font("Dialog", Font.PLAIN, 10));
    val_scopeconst.setLocation(new Point(400,576));
    val_scopeconst.setSize(new Dimension(40,16));
    val_scopeconst.setText(".01");
    val_scopeconst.setVisible(true);
    val_forcepull.setBackground(SystemColor.control);
    val_forcepull.setEditable(false);
    val_forcepull.setFont(new Font("Dialog", Font.PLAIN, 10));
    val_forcepull.setLocation(new Point(510,576));
    val_forcepull.setSize(new Dimension(40,16));
    val_forcepull.setText(".01");
    val_forcepull.setVisible(true);
    scr_forcepull.setLocation(new Point(450,576));
    // Positions 0 to 100, and the pull force equals the position.
    scr_forcepull.setMaximum(110);
    scr_forcepull.setOrientation(Scrollbar.HORIZONTAL);
    scr_forcepull.setSize(new Dimension(60,16));
    scr_forcepull.setVisible(true);
    scr_distminfact.setLocation(new Point(120,560));
    // Positions 0 to 200 give a minimum-distance factor of 0.00 to 2.00.
    scr_distminfact.setMaximum(210);
    scr_distminfact.setOrientation(Scrollbar.HORIZONTAL);
    scr_distminfact.setSize(new Dimension(60,16));
    scr_distminfact.setValueIsAdjusting(true);
    scr_distminfact.setVisible(true);
    val_distminfact.setBackground(SystemColor.control);
    val_distminfact.setEditable(false);
    val_distminfact.setFont(new Font("Dialog", Font.PLAIN, 10));
    val_distminfact.setLocation(new Point(180,560));
    val_distminfact.setSize(new Dimension(40,16));
    val_distminfact.setText(".01");
    val_distminfact.setVisible(true);
    scr_distminconst.setLocation(new Point(120,576));
    // Positions 0 to 200 give a constant of -1.00 to 1.00.
    scr_distminconst.setMaximum(210);
    scr_distminconst.setOrientation(Scrollbar.HORIZONTAL);
    scr_distminconst.setSize(new Dimension(60,16));
    scr_distminconst.setValueIsAdjusting(true);
    scr_distminconst.setVisible(true);
    val_distminconst.setBackground(SystemColor.control);
    val_distminconst.setEditable(false);
    val_distminconst.setFont(new Font("Dialog", Font.PLAIN, 10));
    val_distminconst.setLocation(new Point(180,576));
    val_distminconst.setSize(new Dimension(40,16));
    val_distminconst.setText(".01");
    val_distminconst.setVisible(true);
    val_forcepush.setBackground(SystemColor.control);
    val_forcepush.setEditable(false);
    val_forcepush.setFont(new Font("Dialog", Font.PLAIN, 10));
    val_forcepush.setLocation(new Point(510,560));
    val_forcepush.setSize(new Dimension(40,16));
    val_forcepush.setText(".01");
    val_forcepush.setVisible(true);
    scr_forcepush.setLocation(new Point(450,560));
    // Positions 0 to 100, multiplied by 10, give push forces of 0 to 1000.
    scr_forcepush.setMaximum(110);
    scr_forcepush.setOrientation(Scrollbar.HORIZONTAL);
    scr_forcepush.setSize(new Dimension(60,16));
    scr_forcepush.setVisible(true);

    lbl_distmin.setFont(new Font("Dialog", Font.PLAIN, 10));
    lbl_distmin.setLocation(new Point(120, 540));
    lbl_distmin.setSize(new Dimension(100, 20));
    lbl_distmin.setText("min.dist.(fact./const.)");
    lbl_distmin.setVisible(true);
    lbl_distmax.setFont(new Font("Dialog", Font.PLAIN, 10));
    lbl_distmax.setLocation(new Point(230, 540));
    lbl_distmax.setSize(new Dimension(100, 20));
    lbl_distmax.setText("max.dist.(fact./const.)");
    lbl_distmax.setVisible(true);
    lbl_scope.setFont(new Font("Dialog", Font.PLAIN, 10));
    lbl_scope.setLocation(new Point(340, 540));
    lbl_scope.setSize(new Dimension(100, 20));
    lbl_scope.setText("scope (fact./const.)");
    lbl_scope.setVisible(true);
    lbl_force.setFont(new Font("Dialog", Font.PLAIN, 10));
    lbl_force.setLocation(new Point(450, 540));
    lbl_force.setSize(new Dimension(100, 20));
    lbl_force.setText("force (push/pull)");
    lbl_force.setVisible(true);
    scr_distmaxfact.setLocation(new Point(230,560));
    // Positions 0 to 200 give a maximum-distance factor of 0.00 to 2.00.
    scr_distmaxfact.setMaximum(210);
    scr_distmaxfact.setOrientation(Scrollbar.HORIZONTAL);
    scr_distmaxfact.setSize(new Dimension(60,16));
    scr_distmaxfact.setValueIsAdjusting(true);
    scr_distmaxfact.setVisible(true);
    // The row labels col-col, col-bike and col-slab name the relation group that each slider row
    // edits.
    lbl_colcol.setFont(new Font("Dialog", Font.BOLD, 24));
    lbl_colcol.setLocation(new Point(10,560));
    lbl_colcol.setSize(new Dimension(100,30));
    lbl_colcol.setText("col-col");
    lbl_colcol.setVisible(true);
    val_bikedistmaxfact.setBackground(SystemColor.control);
    val_bikedistmaxfact.setEditable(false);
    val_bikedistmaxfact.setFont(new Font("Dialog", Font.PLAIN, 10));
    val_bikedistmaxfact.setLocation(new Point(290,600));
    val_bikedistmaxfact.setSize(new Dimension(40,16));
    val_bikedistmaxfact.setText(".01");
    val_bikedistmaxfact.setVisible(true);
    scr_bikedistmaxconst.setLocation(new Point(230,616));
    // The col-bike row sits at y = 600/616 and uses the same column positions as col-col.
    scr_bikedistmaxconst.setMaximum(210);
    scr_bikedistmaxconst.setOrientation(Scrollbar.HORIZONTAL);
    scr_bikedistmaxconst.setSize(new Dimension(60,16));
    scr_bikedistmaxconst.setVisible(true);
    val_bikedistmaxconst.setBackground(SystemColor.control);
    val_bikedistmaxconst.setEditable(false);
    val_bikedistmaxconst.setFont(new Font("Dialog", Font.PLAIN, 10));
    val_bikedistmaxconst.setLocation(new Point(290,616));
    val_bikedistmaxconst.setSize(new Dimension(40,16));
    val_bikedistmaxconst.setText(".01");
    val_bikedistmaxconst.setVisible(true);
    scr_bikescopefact.setLocation(new Point(340,600));
    // Scope sliders in this row pass the raw position, 0 to 200, with no scaling.
    scr_bikescopefact.setMaximum(210);
    scr_bikescopefact.setOrientation(Scrollbar.HORIZONTAL);
    scr_bikescopefact.setSize(new Dimension(60,16));
    scr_bikescopefact.setVisible(true);
    val_bikescopefact.setBackground(SystemColor.control);
    val_bikescopefact.setEditable(false);
    val_bikescopefact.setFont(new Font("Dialog", Font.PLAIN, 10));
    val_bikescopefact.setLocation(new Point(400,600));
    val_bikescopefact.setSize(new Dimension(40,16));
    val_bikescopefact.setText(".01");
    val_bikescopefact.setVisible(true);
    scr_bikescopeconst.setLocation(new Point(340,616));
    scr_bikescopeconst.setMaximum(210);
    scr_bikescopeconst.setOrientation(Scrollbar.HORIZONTAL);
    scr_bikescopeconst.setSize(new Dimension(60,16));
    scr_bikescopeconst.setVisible(true);
    val_bikescopeconst.setBackground(SystemColor.control);
    val_bikescopeconst.setEditable(false);
    val_bikescopeconst.setFont(new Font("Dialog", Font.PLAIN, 10));
    val_bikescopeconst.setLocation(new Point(400,616));
    val_bikescopeconst.setSize(new Dimension(40,16));
    val_bikescopeconst.setText(".01");
    val_bikescopeconst.setVisible(true);
    val_bikeforcepull.setBackground(SystemColor.control);
    val_bikeforcepull.setEditable(false);
    val_bikeforcepull.setFont(new Font("Dialog", Font.PLAIN, 10));
    val_bikeforcepull.setLocation(new Point(510,616));
    val_bikeforcepull.setSize(new Dimension(40,16));
    val_bikeforcepull.setText(".01");
    val_bikeforcepull.setVisible(true);
    scr_bikeforcepull.setLocation(new Point(450,616));
    // Pull force equals the position, 0 to 100.
    scr_bikeforcepull.setMaximum(110);
    scr_bikeforcepull.setOrientation(Scrollbar.HORIZONTAL);
    scr_bikeforcepull.setSize(new Dimension(60,16));
    scr_bikeforcepull.setVisible(true);
    scr_bikedistminfact.setLocation(new Point(120,600));
    // Positions 0 to 200 give a factor of 0.00 to 2.00.
    scr_bikedistminfact.setMaximum(210);
    scr_bikedistminfact.setOrientation(Scrollbar.HORIZONTAL);
    scr_bikedistminfact.setSize(new Dimension(60,16));
    scr_bikedistminfact.setValueIsAdjusting(true);
    scr_bikedistminfact.setVisible(true);
    val_bikedistminfact.setBackground(SystemColor.control);
    val_bikedistminfact.setEditable(false);
    val_bikedistminfact.setFont(new Font("Dialog", Font.PLAIN, 10));
    val_bikedistminfact.setLocation(new Point(180,600));
    val_bikedistminfact.setSize(new Dimension(40,16));
    val_bikedistminfact.setText(".01");
    val_bikedistminfact.setVisible(true);
    scr_bikedistminconst.setLocation(new Point(120,616));
    scr_bikedistminconst.setMaximum(210);
    scr_bikedistminconst.setOrientation(Scrollbar.HORIZONTAL);
    scr_bikedistminconst.setSize(new Dimension(60,16));
    scr_bikedistminconst.setValueIsAdjusting(true);
    scr_bikedistminconst.setVisible(true);
    val_bikedistminconst.setBackground(SystemColor.control);
    val_bikedistminconst.setEditable(false);
    val_bikedistminconst.setFont(new Font("Dialog", Font.PLAIN, 10));
    val_bikedistminconst.setLocation(new Point(180,616));
    val_bikedistminconst.setSize(new Dimension(40,16));
    val_bikedistminconst.setText(".01");
    val_bikedistminconst.setVisible(true);
    scr_bikedistmaxfact.setLocation(new Point(230,600));
    // The col-bike maximum factor spans -1.00 to 1.00, because its handler subtracts 1 after
    // dividing by 100.
    scr_bikedistmaxfact.setMaximum(210);
    scr_bikedistmaxfact.setOrientation(Scrollbar.HORIZONTAL);
    scr_bikedistmaxfact.setSize(new Dimension(60,16));
    scr_bikedistmaxfact.setValueIsAdjusting(true);
    scr_bikedistmaxfact.setVisible(true);
    lbl_colbike.setFont(new Font("Dialog", Font.BOLD, 24));
    lbl_colbike.setLocation(new Point(10,600));
    lbl_colbike.setSize(new Dimension(100,30));
    lbl_colbike.setText("col-bike");
    lbl_colbike.setVisible(true);
    // Starts as stop because init sets running to true right after this method returns.
    btn_run.setLabel("stop");
    btn_run.setLocation(new Point(920,420));
    btn_run.setSize(new Dimension(80,40));
    btn_run.setVisible(true);
    // Pressing it writes twisterlist.csv in the working directory.
    btn_writelist.setLabel("write list");
    btn_writelist.setLocation(new Point(920,470));
    btn_writelist.setSize(new Dimension(80,40));
    btn_writelist.setVisible(true);
    val_slabdistmaxfact.setBackground(SystemColor.control);
    val_slabdistmaxfact.setEditable(false);
    val_slabdistmaxfact.setFont(new Font("Dialog", Font.PLAIN, 10));
    // The col-slab row sits at y = 640/656 and uses the same scales as col-bike.
    val_slabdistmaxfact.setLocation(new Point(290,640));
    val_slabdistmaxfact.setSize(new Dimension(40,16));
    val_slabdistmaxfact.setText(".01");
    val_slabdistmaxfact.setVisible(true);
    scr_slabdistmaxconst.setLocation(new Point(230,656));
    scr_slabdistmaxconst.setMaximum(210);
    scr_slabdistmaxconst.setOrientation(Scrollbar.HORIZONTAL);
    scr_slabdistmaxconst.setSize(new Dimension(60,16));
    scr_slabdistmaxconst.setVisible(true);
    val_slabdistmaxconst.setBackground(SystemColor.control);
    val_slabdistmaxconst.setEditable(false);
    val_slabdistmaxconst.setFont(new Font("Dialog", Font.PLAIN, 10));
    val_slabdistmaxconst.setLocation(new Point(290,656));
    val_slabdistmaxconst.setSize(new Dimension(40,16));
    val_slabdistmaxconst.setText(".01");
    val_slabdistmaxconst.setVisible(true);
    scr_slabscopefact.setLocation(new Point(340,640));
    // Raw positions 0 to 200, as in the col-bike scope.
    scr_slabscopefact.setMaximum(210);
    scr_slabscopefact.setOrientation(Scrollbar.HORIZONTAL);
    scr_slabscopefact.setSize(new Dimension(60,16));
    scr_slabscopefact.setVisible(true);
    val_slabscopefact.setBackground(SystemColor.control);
    val_slabscopefact.setEditable(false);
    val_slabscopefact.setFont(new Font("Dialog", Font.PLAIN, 10));
    val_slabscopefact.setLocation(new Point(400,640));
    val_slabscopefact.setSize(new Dimension(40,16));
    val_slabscopefact.setText(".01");
    val_slabscopefact.setVisible(true);
    scr_slabscopeconst.setLocation(new Point(340,656));
    scr_slabscopeconst.setMaximum(210);
    scr_slabscopeconst.setOrientation(Scrollbar.HORIZONTAL);
    scr_slabscopeconst.setSize(new Dimension(60,16));
    scr_slabscopeconst.setVisible(true);
    val_slabscopeconst.setBackground(SystemColor.control);
    val_slabscopeconst.setEditable(false);
    val_slabscopeconst.setFont(new Font("Dialog", Font.PLAIN, 10));
    val_slabscopeconst.setLocation(new Point(400,656));
    val_slabscopeconst.setSize(new Dimension(40,16));
    val_slabscopeconst.setText(".01");
    val_slabscopeconst.setVisible(true);
    val_slabforcepull.setBackground(SystemColor.control);
    val_slabforcepull.setEditable(false);
    val_slabforcepull.setFont(new Font("Dialog", Font.PLAIN, 10));
    val_slabforcepull.setLocation(new Point(510,656));
    val_slabforcepull.setSize(new Dimension(40,16));
    val_slabforcepull.setText(".01");
    val_slabforcepull.setVisible(true);
    scr_slabforcepull.setLocation(new Point(450,656));
    scr_slabforcepull.setMaximum(110);
    scr_slabforcepull.setOrientation(Scrollbar.HORIZONTAL);
    scr_slabforcepull.setSize(new Dimension(60,16));
    scr_slabforcepull.setVisible(true);
    scr_slabdistminfact.setLocation(new Point(120,640));
    scr_slabdistminfact.setMaximum(210);
    scr_slabdistminfact.setOrientation(Scrollbar.HORIZONTAL);
    scr_slabdistminfact.setSize(new Dimension(60,16));
    scr_slabdistminfact.setValueIsAdjusting(true);
    scr_slabdistminfact.setVisible(true);
    val_slabdistminfact.setBackground(SystemColor.control);
    val_slabdistminfact.setEditable(false);
    val_slabdistminfact.setFont(new Font("Dialog", Font.PLAIN, 10));
    val_slabdistminfact.setLocation(new Point(180,640));
    val_slabdistminfact.setSize(new Dimension(40,16));
    val_slabdistminfact.setText(".01");
    val_slabdistminfact.setVisible(true);
    scr_slabdistminconst.setLocation(new Point(120,656));
    scr_slabdistminconst.setMaximum(210);
    scr_slabdistminconst.setOrientation(Scrollbar.HORIZONTAL);
    scr_slabdistminconst.setSize(new Dimension(60,16));
    scr_slabdistminconst.setValueIsAdjusting(true);
    scr_slabdistminconst.setVisible(true);
    val_slabdistminconst.setBackground(SystemColor.control);
    val_slabdistminconst.setEditable(false);
    val_slabdistminconst.setFont(new Font("Dialog", Font.PLAIN, 10));
    val_slabdistminconst.setLocation(new Point(180,656));
    val_slabdistminconst.setSize(new Dimension(40,16));
    val_slabdistminconst.setText(".01");
    val_slabdistminconst.setVisible(true);
    scr_slabdistmaxfact.setLocation(new Point(230,640));
    // Spans -1.00 to 1.00 after the handler's minus-one offset.
    scr_slabdistmaxfact.setMaximum(210);
    scr_slabdistmaxfact.setOrientation(Scrollbar.HORIZONTAL);
    scr_slabdistmaxfact.setSize(new Dimension(60,16));
    scr_slabdistmaxfact.setValueIsAdjusting(true);
    scr_slabdistmaxfact.setVisible(true);
    lbl_colslab.setFont(new Font("Dialog", Font.BOLD, 24));
    lbl_colslab.setLocation(new Point(10,640));
    lbl_colslab.setSize(new Dimension(100,30));
    lbl_colslab.setText("col-slab");
    lbl_colslab.setVisible(true);
    // Pressing it writes twistercols.svg in the working directory.
    btn_writesvg.setLabel("write svg");
    btn_writesvg.setLocation(new Point(920,520));
    btn_writesvg.setSize(new Dimension(80,40));
    btn_writesvg.setVisible(true);
    // Static grey label in the lower right of the panel.
    lbl_logo.setFont(new Font("SansSerif", Font.PLAIN, 48));
    lbl_logo.setForeground(Color.gray);
    lbl_logo.setLocation(new Point(580,630));
    lbl_logo.setSize(new Dimension(330,50));
    lbl_logo.setText("caad:arch:ethz");
    lbl_logo.setVisible(true);
    // The 3 × 3 compass grid is centred on T at (790, 450), with N above, S below, E to the right
    // and W to the left.
    btn_viewTop.setFont(new Font("Dialog", Font.BOLD, 12));
    btn_viewTop.setLabel("T");
    btn_viewTop.setLocation(new Point(790,450));
    btn_viewTop.setSize(new Dimension(24,24));
    btn_viewTop.setVisible(true);
    btn_viewNW.setLabel("NW");
    btn_viewNW.setLocation(new Point(760,420));
    btn_viewNW.setSize(new Dimension(24,24));
    btn_viewNW.setVisible(true);
    btn_viewN.setFont(new Font("Dialog", Font.BOLD, 12));
    btn_viewN.setLabel("N");
    btn_viewN.setLocation(new Point(790,420));
    btn_viewN.setSize(new Dimension(24,24));
    btn_viewN.setVisible(true);
    btn_viewNE.setLabel("NE");
    btn_viewNE.setLocation(new Point(820,420));
    btn_viewNE.setSize(new Dimension(24,24));
    btn_viewNE.setVisible(true);
    btn_viewE.setFont(new Font("Dialog", Font.BOLD, 12));
    btn_viewE.setLabel("E");
    btn_viewE.setLocation(new Point(820,450));
    btn_viewE.setSize(new Dimension(24,24));
    btn_viewE.setVisible(true);
    btn_viewS.setFont(new Font("Dialog", Font.BOLD, 12));
    btn_viewS.setLabel("S");
    btn_viewS.setLocation(new Point(790,480));
    btn_viewS.setSize(new Dimension(24,24));
    btn_viewS.setVisible(true);
    btn_viewSE.setLabel("SE");
    btn_viewSE.setLocation(new Point(820,480));
    btn_viewSE.setSize(new Dimension(24,24));
    btn_viewSE.setVisible(true);
    btn_viewW.setFont(new Font("Dialog", Font.BOLD, 12));
    btn_viewW.setLabel("W");
    btn_viewW.setLocation(new Point(760,450));
    btn_viewW.setSize(new Dimension(24,24));
    btn_viewW.setVisible(true);
    btn_viewSW.setLabel("SW");
    btn_viewSW.setLocation(new Point(760,480));
    btn_viewSW.setSize(new Dimension(24,24));
    btn_viewSW.setVisible(true);
    // Elevation presets, placed in a column to the right of the compass grid.
    btn_view60.setLabel("60");
    btn_view60.setLocation(new Point(860,420));
    btn_view60.setSize(new Dimension(24,24));
    btn_view60.setVisible(true);
    btn_view30.setFont(new Font("Dialog", Font.PLAIN, 12));
    btn_view30.setLabel("30");
    btn_view30.setLocation(new Point(860,450));
    btn_view30.setSize(new Dimension(24,24));
    btn_view30.setVisible(true);
    btn_view0.setLabel("0");
    btn_view0.setLocation(new Point(860,480));
    btn_view0.setSize(new Dimension(24,24));
    btn_view0.setVisible(true);
    // Components that never set their own font inherit this one from the panel.
    setFont(new Font("Dialog", Font.PLAIN, 10));
    // A null layout keeps every setLocation and setSize above as the final bounds. A layout
    // manager would move the components at the next validation.
    setLayout(null);
    setLocation(new Point(0, 0));
    add(btn_addcol1);
    add(lbl_fricttop);
    add(scr_fricttop1);
    add(val_fricttop1);
    add(scr_frictbottom1);
    add(val_frictbottom1);
    add(scr_masstop1);
    add(val_masstop1);
    add(lbl_masstop);
    add(scr_massbottom1);
    add(val_massbottom1);
    add(scr_maxtilt1);
    add(lbl_tilt);
    add(val_maxtilt1);
    add(scr_verticality1);
    add(lbl_verticality);
    add(val_verticality1);
    add(scr_radbea1);
    add(val_radbea1);
    add(scr_radcol1);
    add(val_radcol1);
    add(lbl_radius);
    add(btn_addcol2);
    add(scr_fricttop2);
    add(val_fricttop2);
    add(scr_frictbottom2);
    add(val_frictbottom2);
    add(scr_masstop2);
    add(val_masstop2);
    add(scr_massbottom2);
    add(val_massbottom2);
    add(val_maxtilt2);
    add(scr_maxtilt2);
    add(scr_verticality2);
    add(val_verticality2);
    add(scr_radbea2);
    add(val_radbea2);
    add(scr_radcol2);
    add(val_radcol2);
    add(btn_addcol3);
    add(scr_fricttop3);
    add(val_fricttop3);
    add(scr_frictbottom3);
    add(val_frictbottom3);
    add(scr_masstop3);
    add(val_masstop3);
    add(scr_massbottom3);
    add(val_massbottom3);
    add(val_maxtilt3);
    add(scr_maxtilt3);
    add(scr_verticality3);
    add(val_verticality3);
    add(scr_radbea3);
    add(val_radbea3);
    add(scr_radcol3);
    add(val_radcol3);
    add(val_numcol1);
    add(val_numcol2);
    add(val_numcol3);
    add(lbl_coltype);
    add(lbl_coltype1);
    add(lbl_coltype2);
    add(lbl_coltype3);
    add(scr_mintilt1);
    add(val_mintilt1);
    add(val_mintilt2);
    add(scr_mintilt2);
    add(val_mintilt3);
    add(scr_mintilt3);
    add(chk_updcolcol1);
    add(chk_updcolbea1);
    add(lbl_updcolor);
    add(chk_updcolbea2);
    add(chk_updcolcol2);
    add(chk_updcolbea3);
    add(chk_updcolcol3);
    add(val_distmaxfact);
    add(scr_distmaxconst);
    add(val_distmaxconst);
    add(scr_scopefact);
    add(val_scopefact);
    add(scr_scopeconst);
    add(val_scopeconst);
    add(val_forcepull);
    add(scr_forcepull);
    add(scr_distminfact);
    add(val_distminfact);
    add(scr_distminconst);
    add(val_distminconst);
    add(val_forcepush);
    add(scr_forcepush);

    add(lbl_distmin);
    add(lbl_distmax);
    add(lbl_scope);
    add(lbl_force);

    add(scr_distmaxfact);
    add(lbl_colcol);
    add(val_bikedistmaxfact);
    add(scr_bikedistmaxconst);
    add(val_bikedistmaxconst);
    add(scr_bikescopefact);
    add(val_bikescopefact);
    add(scr_bikescopeconst);
    add(val_bikescopeconst);
    add(val_bikeforcepull);
    add(scr_bikeforcepull);
    add(scr_bikedistminfact);
    add(val_bikedistminfact);
    add(scr_bikedistminconst);
    add(val_bikedistminconst);
    add(scr_bikedistmaxfact);
    add(lbl_colbike);
    add(btn_run);
    add(btn_writelist);
    add(val_slabdistmaxfact);
    add(scr_slabdistmaxconst);
    add(val_slabdistmaxconst);
    add(scr_slabscopefact);
    add(val_slabscopefact);
    add(scr_slabscopeconst);
    add(val_slabscopeconst);
    add(val_slabforcepull);
    add(scr_slabforcepull);
    add(scr_slabdistminfact);
    add(val_slabdistminfact);
    add(scr_slabdistminconst);
    add(val_slabdistminconst);
    add(scr_slabdistmaxfact);
    add(lbl_colslab);
    add(btn_writesvg);
    add(lbl_logo);

    add(btn_viewTop);
    add(btn_viewNW);
    add(btn_viewN);
    add(btn_viewNE);
    add(btn_viewE);
    add(btn_viewS);
    add(btn_viewSE);
    add(btn_viewW);
    add(btn_viewSW);
    add(btn_view60);
    add(btn_view30);
    add(btn_view0);
    // Matches the 1024 × 768 frame size used by main.
    setSize(new Dimension(1024, 768));

    // Listeners are attached once the components exist. Each add button has its own handler
    // because each passes a different type to addColumn.
    btn_addcol1.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        btn_addcol1ActionPerformed(e);
      }
    });
    // All three top-friction sliders share one handler, which rereads every row. Moving any one of
    // them recomputes all three array entries.
    scr_fricttop1.addAdjustmentListener(new java.awt.event.AdjustmentListener() {
      public void adjustmentValueChanged(AdjustmentEvent e) {
        scr_fricttopAdjustmentValueChanged(e);
      }
    });
    scr_frictbottom1.addAdjustmentListener(new java.awt.event.AdjustmentListener() {
      public void adjustmentValueChanged(AdjustmentEvent e) {
        scr_frictbottomAdjustmentValueChanged(e);
      }
    });
    scr_masstop1.addAdjustmentListener(new java.awt.event.AdjustmentListener() {
      public void adjustmentValueChanged(AdjustmentEvent e) {
        scr_masstopAdjustmentValueChanged(e);
      }
    });
    // The mass sliders follow the same shared-handler pattern as friction.
    scr_massbottom1.addAdjustmentListener(new java.awt.event.AdjustmentListener() {
      public void adjustmentValueChanged(AdjustmentEvent e) {
        scr_massbottomAdjustmentValueChanged(e);
      }
    });
    // Maximum tilt sliders of all rows share one handler.
    scr_maxtilt1.addAdjustmentListener(new java.awt.event.AdjustmentListener() {
      public void adjustmentValueChanged(AdjustmentEvent e) {
        scr_maxtiltAdjustmentValueChanged(e);
      }
    });
    scr_verticality1.addAdjustmentListener(new java.awt.event.AdjustmentListener() {
      public void adjustmentValueChanged(AdjustmentEvent e) {
        scr_verticalityAdjustmentValueChanged(e);
      }
    });
    scr_radbea1.addAdjustmentListener(new java.awt.event.AdjustmentListener() {
      public void adjustmentValueChanged(AdjustmentEvent e) {
        scr_radbeaAdjustmentValueChanged(e);
      }
    });
    // Column radius sliders of all rows share one handler.
    scr_radcol1.addAdjustmentListener(new java.awt.event.AdjustmentListener() {
      public void adjustmentValueChanged(AdjustmentEvent e) {
        scr_radcolAdjustmentValueChanged(e);
      }
    });
    btn_addcol2.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        btn_addcol2ActionPerformed(e);
      }
    });
    scr_fricttop2.addAdjustmentListener(new java.awt.event.AdjustmentListener() {
      public void adjustmentValueChanged(AdjustmentEvent e) {
        scr_fricttopAdjustmentValueChanged(e);
      }
    });
    scr_frictbottom2.addAdjustmentListener(new java.awt.event.AdjustmentListener() {
      public void adjustmentValueChanged(AdjustmentEvent e) {
        scr_frictbottomAdjustmentValueChanged(e);
      }
    });
    scr_masstop2.addAdjustmentListener(new java.awt.event.AdjustmentListener() {
      public void adjustmentValueChanged(AdjustmentEvent e) {
        scr_masstopAdjustmentValueChanged(e);
      }
    });
    scr_massbottom2.addAdjustmentListener(new java.awt.event.AdjustmentListener() {
      public void adjustmentValueChanged(AdjustmentEvent e) {
        scr_massbottomAdjustmentValueChanged(e);
      }
    });
    scr_maxtilt2.addAdjustmentListener(new java.awt.event.AdjustmentListener() {
      public void adjustmentValueChanged(AdjustmentEvent e) {
        scr_maxtiltAdjustmentValueChanged(e);
      }
    });
    scr_verticality2.addAdjustmentListener(new java.awt.event.AdjustmentListener() {
      public void adjustmentValueChanged(AdjustmentEvent e) {
        scr_verticalityAdjustmentValueChanged(e);
      }
    });
    scr_radbea2.addAdjustmentListener(new java.awt.event.AdjustmentListener() {
      public void adjustmentValueChanged(AdjustmentEvent e) {
        scr_radbeaAdjustmentValueChanged(e);
      }
    });
    scr_radcol2.addAdjustmentListener(new java.awt.event.AdjustmentListener() {
      public void adjustmentValueChanged(AdjustmentEvent e) {
        scr_radcolAdjustmentValueChanged(e);
      }
    });
    btn_addcol3.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        btn_addcol3ActionPerformed(e);
      }
    });
    scr_fricttop3.addAdjustmentListener(new java.awt.event.AdjustmentListener() {
      public void adjustmentValueChanged(AdjustmentEvent e) {
        scr_fricttopAdjustmentValueChanged(e);
      }
    });
    scr_frictbottom3.addAdjustmentListener(new java.awt.event.AdjustmentListener() {
      public void adjustmentValueChanged(AdjustmentEvent e) {
        scr_frictbottomAdjustmentValueChanged(e);
      }
    });
    scr_masstop3.addAdjustmentListener(new java.awt.event.AdjustmentListener() {
      public void adjustmentValueChanged(AdjustmentEvent e) {
        scr_masstopAdjustmentValueChanged(e);
      }
    });
    scr_massbottom3.addAdjustmentListener(new java.awt.event.AdjustmentListener() {
      public void adjustmentValueChanged(AdjustmentEvent e) {
        scr_massbottomAdjustmentValueChanged(e);
      }
    });
    scr_maxtilt3.addAdjustmentListener(new java.awt.event.AdjustmentListener() {
      public void adjustmentValueChanged(AdjustmentEvent e) {
        scr_maxtiltAdjustmentValueChanged(e);
      }
    });
    scr_verticality3.addAdjustmentListener(new java.awt.event.AdjustmentListener() {
      public void adjustmentValueChanged(AdjustmentEvent e) {
        scr_verticalityAdjustmentValueChanged(e);
      }
    });
    scr_radbea3.addAdjustmentListener(new java.awt.event.AdjustmentListener() {
      public void adjustmentValueChanged(AdjustmentEvent e) {
        scr_radbeaAdjustmentValueChanged(e);
      }
    });
    scr_radcol3.addAdjustmentListener(new java.awt.event.AdjustmentListener() {
      public void adjustmentValueChanged(AdjustmentEvent e) {
        scr_radcolAdjustmentValueChanged(e);
      }
    });

    // Minimum tilt sliders of all rows share one handler.
    scr_mintilt1.addAdjustmentListener(new java.awt.event.AdjustmentListener() {
      public void adjustmentValueChanged(AdjustmentEvent e) {
        scr_mintiltAdjustmentValueChanged(e);
      }
    });
    scr_mintilt2.addAdjustmentListener(new java.awt.event.AdjustmentListener() {
      public void adjustmentValueChanged(AdjustmentEvent e) {
        scr_mintiltAdjustmentValueChanged(e);
      }
    });
    scr_mintilt3.addAdjustmentListener(new java.awt.event.AdjustmentListener() {
      public void adjustmentValueChanged(AdjustmentEvent e) {
        scr_mintiltAdjustmentValueChanged(e);
      }
    });
    // Check boxes of the same kind share one handler, which recomputes all three flags entries.
    chk_updcolcol1.addItemListener(new java.awt.event.ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        chk_updcolcolItemStateChanged(e);
      }
    });
    chk_updcolbea1.addItemListener(new java.awt.event.ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        chk_updcolbeaItemStateChanged(e);
      }
    });
    chk_updcolbea2.addItemListener(new java.awt.event.ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        chk_updcolbeaItemStateChanged(e);
      }
    });
    chk_updcolcol2.addItemListener(new java.awt.event.ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        chk_updcolcolItemStateChanged(e);
      }
    });
    chk_updcolbea3.addItemListener(new java.awt.event.ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        chk_updcolbeaItemStateChanged(e);
      }
    });
    chk_updcolcol3.addItemListener(new java.awt.event.ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        chk_updcolcolItemStateChanged(e);
      }
    });
    // Both sliders of a factor/constant pair share one handler, which reads both each time.
    scr_distmaxconst.addAdjustmentListener(new java.awt.event.AdjustmentListener() {
      public void adjustmentValueChanged(AdjustmentEvent e) {
        scr_distmaxAdjustmentValueChanged(e);
      }
    });
    scr_scopefact.addAdjustmentListener(new java.awt.event.AdjustmentListener() {
      public void adjustmentValueChanged(AdjustmentEvent e) {
        scr_scopeAdjustmentValueChanged(e);
      }
    });
    scr_scopeconst.addAdjustmentListener(new java.awt.event.AdjustmentListener() {
      public void adjustmentValueChanged(AdjustmentEvent e) {
        scr_scopeAdjustmentValueChanged(e);
      }
    });
    // Push and pull sliders share the force handler.
    scr_forcepull.addAdjustmentListener(new java.awt.event.AdjustmentListener() {
      public void adjustmentValueChanged(AdjustmentEvent e) {
        scr_forceAdjustmentValueChanged(e);
      }
    });
    scr_distminfact.addAdjustmentListener(new java.awt.event.AdjustmentListener() {
      public void adjustmentValueChanged(AdjustmentEvent e) {
        scr_distminAdjustmentValueChanged(e);
      }
    });
    scr_distminconst.addAdjustmentListener(new java.awt.event.AdjustmentListener() {
      public void adjustmentValueChanged(AdjustmentEvent e) {
        scr_distminAdjustmentValueChanged(e);
      }
    });
    scr_forcepush.addAdjustmentListener(new java.awt.event.AdjustmentListener() {
      public void adjustmentValueChanged(AdjustmentEvent e) {
          scr_forceAdjustmentValueChanged(e);
        }
      });
      scr_distmaxfact.addAdjustmentListener(new java.awt.event.AdjustmentListener() {
        public void adjustmentValueChanged(AdjustmentEvent e) {
          scr_distmaxAdjustmentValueChanged(e);
        }
      });
      // Col-bike pairs follow the same shared-handler pattern as col-col.
      scr_bikedistmaxconst.addAdjustmentListener(new java.awt.event.AdjustmentListener() {
        public void adjustmentValueChanged(AdjustmentEvent e) {
          scr_bikedistmaxAdjustmentValueChanged(e);
        }
      });
      scr_bikescopefact.addAdjustmentListener(new java.awt.event.AdjustmentListener() {
        public void adjustmentValueChanged(AdjustmentEvent e) {
          scr_bikescopeAdjustmentValueChanged(e);
        }
      });
      scr_bikescopeconst.addAdjustmentListener(new java.awt.event.AdjustmentListener() {
        public void adjustmentValueChanged(AdjustmentEvent e) {
          scr_bikescopeAdjustmentValueChanged(e);
        }
      });
      scr_bikeforcepull.addAdjustmentListener(new java.awt.event.AdjustmentListener() {
        public void adjustmentValueChanged(AdjustmentEvent e) {
          scr_bikeforceAdjustmentValueChanged(e);
        }
      });
      scr_bikedistminfact.addAdjustmentListener(new java.awt.event.AdjustmentListener() {
        public void adjustmentValueChanged(AdjustmentEvent e) {
          scr_bikedistminAdjustmentValueChanged(e);
        }
      });
      scr_bikedistminconst.addAdjustmentListener(new java.awt.event.AdjustmentListener() {
        public void adjustmentValueChanged(AdjustmentEvent e) {
          scr_bikedistminAdjustmentValueChanged(e);
        }
      });
      scr_bikedistmaxfact.addAdjustmentListener(new java.awt.event.AdjustmentListener() {
        public void adjustmentValueChanged(AdjustmentEvent e) {
          scr_bikedistmaxAdjustmentValueChanged(e);
        }
      });
      // Pressing this toggles running. The timer keeps ticking either way.
      btn_run.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
          btn_runActionPerformed(e);
        }
      });
      btn_writelist.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
          btn_writelistActionPerformed(e);
        }
      });
      // Col-slab pairs follow the same pattern and raise slabrelchanged.
      scr_slabdistmaxconst.addAdjustmentListener(new java.awt.event.AdjustmentListener() {
        public void adjustmentValueChanged(AdjustmentEvent e) {
          scr_slabdistmaxAdjustmentValueChanged(e);
        }
      });
      scr_slabscopefact.addAdjustmentListener(new java.awt.event.AdjustmentListener() {
        public void adjustmentValueChanged(AdjustmentEvent e) {
          scr_slabscopeAdjustmentValueChanged(e);
        }
      });
      scr_slabscopeconst.addAdjustmentListener(new java.awt.event.AdjustmentListener() {
        public void adjustmentValueChanged(AdjustmentEvent e) {
          scr_slabscopeAdjustmentValueChanged(e);
        }
      });
      scr_slabforcepull.addAdjustmentListener(new java.awt.event.AdjustmentListener() {
        public void adjustmentValueChanged(AdjustmentEvent e) {
          scr_slabforceAdjustmentValueChanged(e);
        }
      });
      scr_slabdistminfact.addAdjustmentListener(new java.awt.event.AdjustmentListener() {
        public void adjustmentValueChanged(AdjustmentEvent e) {
          scr_slabdistminAdjustmentValueChanged(e);
        }
      });
      scr_slabdistminconst.addAdjustmentListener(new java.awt.event.AdjustmentListener() {
        public void adjustmentValueChanged(AdjustmentEvent e) {
          scr_slabdistminAdjustmentValueChanged(e);
        }
      });
      scr_slabdistmaxfact.addAdjustmentListener(new java.awt.event.AdjustmentListener() {
        public void adjustmentValueChanged(AdjustmentEvent e) {
          scr_slabdistmaxAdjustmentValueChanged(e);
        }
      });
      btn_writesvg.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
          btn_writesvgActionPerformed(e);
        }
      });
      // Each view button sets one or both angles and then calls updateView.
      btn_viewTop.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
          btn_viewTopActionPerformed(e);
        }
      });
      btn_viewNW.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
          btn_viewNWActionPerformed(e);
        }
      });
      btn_viewN.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
          btn_viewNActionPerformed(e);
        }
      });
      btn_viewNE.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
          btn_viewNEActionPerformed(e);
        }
      });
      btn_viewE.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
          btn_viewEActionPerformed(e);
        }
      });
      btn_viewS.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
          btn_viewSActionPerformed(e);
        }
      });
      btn_viewSE.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
          btn_viewSEActionPerformed(e);
        }
      });
      btn_viewW.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
          btn_viewWActionPerformed(e);
        }
      });
      btn_viewSW.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
          btn_viewSWActionPerformed(e);
        }
      });
      btn_view60.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
          btn_view60ActionPerformed(e);
        }
      });
      btn_view30.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
          btn_view30ActionPerformed(e);
        }
      });
      btn_view0.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
          btn_view0ActionPerformed(e);
        }
      });
      // Pushes the initial field values into the sliders and fields. These calls must come after
      // the setMaximum calls above: under the default maximum of 100 and visible amount 10, a
      // radcol of 0.150 set as position 150 would be clamped to 90. Scrollbar.setValue and
      // Checkbox.setState fire no events, so none of these calls raises a changed flag.
      scr_radcolSetValue();
      scr_radbeaSetValue();
      scr_fricttopSetValue();
      scr_frictbottomSetValue();
      scr_masstopSetValue();
      scr_massbottomSetValue();
      scr_mintiltSetValue();
      scr_maxtiltSetValue();
      scr_verticalitySetValue();
      // Fills the count fields from the site, which the constructor has already created.
      btn_addcolUpdateValue();
      // Sets each check box from the matching bit in the current flags.
      chk_updcolbeaUpdateValue();
      chk_updcolcolUpdateValue();
      scr_distminSetValue();
      scr_distmaxSetValue();
      scr_scopeSetValue();
      scr_forceSetValue();
      scr_bikedistminSetValue();
      scr_bikedistmaxSetValue();
      scr_bikescopeSetValue();
      scr_bikeforceSetValue();
      scr_slabdistminSetValue();
      scr_slabdistmaxSetValue();
      scr_slabscopeSetValue();
      scr_slabforceSetValue();


      // Create a simple scene and attach it to the virtual universe
      // Connect canvas3d to the universe
      su = new SimpleUniverse(canvas3d);
      // Builds the scene before the view is set up. The branch is compiled inside createSceneGraph
      // and is attached only at addBranchGraph below.
      BranchGroup sceneBG = createSceneGraph(canvas3d,su);

      //default view:
      su.getViewingPlatform().setNominalViewingTransform();
      View view = su.getViewer().getView();
      // The front and back clip distances bound the depth range the view renders.
      view.setFrontClipDistance(0.01);
      view.setBackClipDistance(100.0);
      // Same distance formula as updateView. The starting pose therefore matches what the T button
      // produces with its default angles: elevation 90 and heading 0 reduce updateView to this
      // same translation.
      double distwall =  dWidth  * Math.tan(view.getFieldOfView()/2.0);
      Vector3d eyevec = new Vector3d(0.0,0.0,distwall);
      Transform3D vpTrans = new Transform3D();
      vpTrans.set(eyevec);
      // Places the eye on the positive Z axis, looking down at the origin.
      su.getViewingPlatform().getViewPlatformTransform().setTransform(vpTrans);

      // Attaching the branch makes it live. From then on the site is rendered, and update may step
      // it once running is set.
      su.addBranchGraph(sceneBG);

  }
  //Pass changed parameters to the site and advance it one step
  public void update() {
    // Runs on the Timer thread, not the AWT event thread where the flags are raised. Each
    // parameter group goes to the site only when its flag is set, and the flag is cleared before
    // the call, so a slider moved during the call raises it again for the next step, and an
    // untouched group costs nothing per step. All flags start false, so until a slider moves or a
    // column is added the site receives none of the values held in these fields.
    if(colchanged){
      colchanged = false;
      // All per-row arrays travel together with flags, so changing any single column parameter
      // resends the whole set.
      colsite.setColParameters(radcol, radbea, masstop, massbottom , fricttop , frictbottom, mintilt, maxtilt , verticality, flags);
    }
    if(colrelchanged){
      colrelchanged = false;
      // Passes the three factor/constant pairs in order, followed by push and pull.
      colsite.setColRelParameters(distminfact, distminconst, distmaxfact, distmaxconst, scopefact, scopeconst , springpush, springpull);
    }
    if(locrelchanged){
      locrelchanged = false;
      // The col-bike group has no push force, so seven values are passed.
      colsite.setLocRelParameters(bikedistminfact, bikedistminconst, bikedistmaxfact, bikedistmaxconst, bikescopefact, bikescopeconst ,  bikespringpull);
    }
    if(slabrelchanged){
      slabrelchanged = false;
      colsite.setSlabRelParameters(slabdistminfact, slabdistminconst, slabdistmaxfact, slabdistmaxconst, slabscopefact, slabscopeconst ,  slabspringpull);
    }
    if(holrelchanged){
      holrelchanged = false;
      // The hole group passes both push and pull after its three pairs.
      colsite.setHolRelParameters(holedistminfact, holedistminconst, holedistmaxfact, holedistmaxconst, holescopefact, holescopeconst , holespringpush, holespringpull);
    }
    // Steps the site once per tick, whether or not any group changed.
    colsite.update();
  }
  //Start the applet
  public void start() {
  }
  //Stop the applet
  public void stop() {
  }
  //Destroy the applet
  public void destroy() {
    // After cancel no further ticks are scheduled. A tick that is already executing is allowed to
    // finish.
    timer.cancel();
  }

  /**
   * Builds the scene branch: the navigation behaviours, and a unit scale group holding the
   * background, the lights, the site and the coordsys group. The site model is created here, so
   * the canvas the site renders to must be passed in. The branch is compiled before it is returned
   * and must then be attached with addBranchGraph.
   */
  public BranchGroup createSceneGraph(Canvas3D canvas, SimpleUniverse su) {
    // The ambient light is full white, the directional light is 80 percent grey, and the
    // background is near black.
    Color3f lColor1 = new Color3f(1.0f,1.0f,1.0f);
    Color3f lColor2 = new Color3f(0.8f,0.8f,0.8f);
    Color3f bgColor = new Color3f(0.05f,0.05f,0.05f);

    BranchGroup scene = new BranchGroup();

    // One radius-1000 sphere around the origin bounds the background, both lights and the orbit
    // behaviour. The key navigator gets its own sphere of the same size.
    BoundingSphere bounds = new BoundingSphere(new Point3d(0.0,0.0,0.0),1000.0);


    // Both navigation behaviours drive the same view platform transform that updateView sets.
    TransformGroup vpTrans = su.getViewingPlatform().getViewPlatformTransform();
    Behavior keyNavBeh = new KeyNavigatorBehavior(vpTrans);
    // A behaviour is only woken while its scheduling bounds intersect the view's activation
    // volume, so the bounds must be set.
    keyNavBeh.setSchedulingBounds(new BoundingSphere(new Point3d(), 1000.0));
    scene.addChild(keyNavBeh);
    // Orbit drags are reversed on all axes and translation is turned off, so the mouse rotates and
    // zooms.
    OrbitBehavior orbit =  new OrbitBehavior(canvas,OrbitBehavior.REVERSE_ALL | OrbitBehavior.DISABLE_TRANSLATE);
    orbit.setSchedulingBounds(bounds);
    // Installing the orbit as the viewing platform's behaviour attaches it to the platform, so it
    // is not added to this branch.
    su.getViewingPlatform().setViewPlatformBehavior(orbit);

    TransformGroup scaleTG = new TransformGroup();
    Transform3D t3d = new Transform3D();
    // A scale of 1.0 leaves coordinates unchanged. Changing it here would scale everything below
    // this group, including the site.
    t3d.setScale(1.0);
    scaleTG.setTransform(t3d);

    scene.addChild(scaleTG);

    Background bg = new Background(bgColor);
    // The background is used only while the viewing platform lies within its application bounds.
    bg.setApplicationBounds(bounds);
    scaleTG.addChild(bg);

    // The field is assigned here. The group stays empty apart from whatever coordsys attaches to
    // it.
    worldTG = new TransformGroup();
    scaleTG.addChild(worldTG);

    Light ambLight = new AmbientLight(lColor1);
    // Light travels toward +X, -Y and -Z, so surfaces facing back along (-1, 1, 1) receive the
    // most light.
    Vector3f lightDir1 = new Vector3f(1.0f, -1.0f, -1.0f);
    Light dirLight1 = new DirectionalLight(lColor2, lightDir1);
    /// Bestimme, welche Objekte von welchen Lichterquellen beleuchtet werden
    ambLight.setInfluencingBounds(bounds);
    // Objects outside these bounds get no light from this source.
    dirLight1.setInfluencingBounds(bounds);
    scaleTG.addChild(ambLight);
    scaleTG.addChild(dirLight1);

    // createModel runs before the site is added, so its geometry exists when the branch is
    // compiled.
    colsite.createModel(canvas);
    scaleTG.addChild(colsite);

    // The coordsys object itself is not kept. Whatever it builds must attach under worldTG to
    // appear.
    new coordsys(worldTG);
    // Let Java 3D perform optimizations on this scene graph.
    scene.compile();
    return scene;

  }

  //Main method
  public static void main(String[] args) {
    // Constructing the applet already starts the timer and builds the site. isStandalone must be
    // set before init so that getParameter reads system properties.
    TwisterApplet applet = new TwisterApplet();
    applet.isStandalone = true;
    Frame frame;
    frame = new Frame();
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        Frame f = (Frame)e.getSource();
        f.setVisible(false);
        f.dispose();
        // Exiting the JVM also ends the Timer thread, since destroy is never called on this path.
        System.exit(0);
      }
    });

    frame.setTitle("Applet Frame");
    // The Center position of the Frame's BorderLayout lets the applet fill the frame.
    frame.add(applet, "Center");
    // main stands in for the applet container: init builds the panel and turns running on, while
    // start does nothing.
    applet.init();
    applet.start();
    // Set after init. The applet's own setSize(1024, 768) does not size the frame.
    frame.setSize(1024,768);
    Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
    // Centres the frame on the screen. On a 1920 × 1080 screen the corner lands at (448, 156).
    frame.setLocation((d.width - frame.getSize().width) / 2, (d.height - frame.getSize().height) / 2);
    frame.setVisible(true);
  }

  // indem am Boden eine Säule generiert wird
  public void btn_addcol1ActionPerformed(ActionEvent e) {
    // Picks a random base point in the square from -25 to 25 on X and Y, at ground level z = 0.
    Vector3d coltop = new Vector3d(Math.random()*50.0 - 25.0,  Math.random()*50.0-25.0 , 0.0);
    // Copied before coltop is moved, so colbot keeps the base point.
    Vector3d colbot = new Vector3d(coltop);
    // The top ends 3 units up and up to 1 unit off in X and Y. For example, a base at (10, -4, 0)
    // with offsets 0.5 and -0.2 gives a top at (10.5, -4.2, 3).
    coltop.add(new Vector3d(Math.random()*2.0-1.0,Math.random()*2.0-1.0,3.0));
    // Type 1 matches the row labelled 1. addColumn runs on the AWT event thread, while update runs
    // on the timer thread.
    colsite.addColumn(coltop,colbot,1);

    // All five groups are flagged, so the next tick sends every current parameter group to the
    // site.
    colchanged = true;
    colrelchanged = true;
    locrelchanged = true;
    slabrelchanged = true;
    holrelchanged = true;
    // Refreshes the three count fields after the site has grown.
    btn_addcolUpdateValue();
  }
  /**
   * Same as the row 1 handler, but adds a type 2 column.
   */
  public void btn_addcol2ActionPerformed(ActionEvent e) {
    Vector3d coltop = new Vector3d(Math.random()*50.0 - 25.0,  Math.random()*50.0-25.0 , 0.0);
    Vector3d colbot = new Vector3d(coltop);
    coltop.add(new Vector3d(Math.random()*2.0-1.0,Math.random()*2.0-1.0,3.0));
    colsite.addColumn(coltop,colbot,2);

    colchanged = true;
    colrelchanged = true;
    locrelchanged = true;
    slabrelchanged = true;
    holrelchanged = true;
    btn_addcolUpdateValue();
  }
  /**
   * Same as the row 1 handler, but adds a type 3 column.
   */
  public void btn_addcol3ActionPerformed(ActionEvent e) {
    Vector3d coltop = new Vector3d(Math.random()*50.0 - 25.0,  Math.random()*50.0-25.0 , 0.0);
    Vector3d colbot = new Vector3d(coltop);
    coltop.add(new Vector3d(Math.random()*2.0-1.0,Math.random()*2.0-1.0,3.0));
    colsite.addColumn(coltop,colbot,3);

    colchanged = true;
    colrelchanged = true;
    locrelchanged = true;
    slabrelchanged = true;
    holrelchanged = true;
    btn_addcolUpdateValue();
  }
  /**
   * NumberFormat.getInstance uses the default locale, so counts of 1000 or more may show a
   * grouping separator, as in 1,000.
   */
  public void btn_addcolUpdateValue(){
    NumberFormat nf = NumberFormat.getInstance();
    nf.setMaximumFractionDigits(0);
    nf.setMinimumFractionDigits(0);
    val_numcol1.setText(nf.format(colsite.getNumOfType(1)));
    val_numcol2.setText(nf.format(colsite.getNumOfType(2)));
    val_numcol3.setText(nf.format(colsite.getNumOfType(3)));
  }

  //Radius der Säule setzen
  public void scr_radcolAdjustmentValueChanged(AdjustmentEvent e) {
    // Slider positions 0 to 1000 become radii of 0.000 to 1.000; position 150 gives 0.150.
    radcol[0] = scr_radcol1.getValue() / 1000.0;
    radcol[1] = scr_radcol2.getValue() / 1000.0;
    radcol[2] = scr_radcol3.getValue() / 1000.0;
    scr_radcolUpdateValue();
    // The new radii reach the site on the next tick.
    colchanged = true;
  }
  public void scr_radcolUpdateValue(){
    // Three fixed decimals match the slider's step of 0.001. As with every formatter here, the
    // default locale decides whether the decimal separator is a point or a comma.
    NumberFormat nf = NumberFormat.getInstance();
    nf.setMaximumFractionDigits(3);
    nf.setMinimumFractionDigits(3);
    val_radcol1.setText(nf.format(radcol[0]));
    val_radcol2.setText(nf.format(radcol[1]));
    val_radcol3.setText(nf.format(radcol[2]));
  }
  public void scr_radcolSetValue(){
    // Multiplying by 1000 and casting, which truncates, reverses the handler's division.
    scr_radcol1.setValue((int)(radcol[0] * 1000.0));
    scr_radcol2.setValue((int)(radcol[1] * 1000.0));
    scr_radcol3.setValue((int)(radcol[2] * 1000.0));
    scr_radcolUpdateValue();
  }

  //Radius des Lagers setzen
  public void scr_radbeaAdjustmentValueChanged(AdjustmentEvent e) {
    // Positions 0 to 100 give bearing radii of 0.0 to 10.0; position 40 gives 4.0.
    radbea[0] = scr_radbea1.getValue() / 10.0;
    radbea[1] = scr_radbea2.getValue() / 10.0;
    radbea[2] = scr_radbea3.getValue() / 10.0;
    scr_radbeaUpdateValue();
    colchanged = true;
  }
  public void scr_radbeaUpdateValue(){
    NumberFormat nf = NumberFormat.getInstance();
    // One decimal matches the slider step of 0.1.
    nf.setMaximumFractionDigits(1);
    nf.setMinimumFractionDigits(1);
    val_radbea1.setText(nf.format(radbea[0]));
    val_radbea2.setText(nf.format(radbea[1]));
    val_radbea3.setText(nf.format(radbea[2]));
  }
  public void scr_radbeaSetValue(){
    // The inverse of the handler: 4.0 × 10 puts the slider at 40.
    scr_radbea1.setValue((int)(radbea[0] * 10.0));
    scr_radbea2.setValue((int)(radbea[1] * 10.0));
    scr_radbea3.setValue((int)(radbea[2] * 10.0));
    scr_radbeaUpdateValue();
  }

  //Friction top des Zylinders set
  public void scr_fricttopAdjustmentValueChanged(AdjustmentEvent e) {
    // Positions 0 to 100 give friction of 0.00 to 1.00; position 10 gives 0.10.
    fricttop[0] = scr_fricttop1.getValue() / 100.0;
    fricttop[1] = scr_fricttop2.getValue() / 100.0;
    fricttop[2] = scr_fricttop3.getValue() / 100.0;
    scr_fricttopUpdateValue();
    colchanged = true;
  }
  public void scr_fricttopUpdateValue(){
    NumberFormat nf = NumberFormat.getInstance();
    // Two decimals match the slider step of 0.01.
    nf.setMaximumFractionDigits(2);
    nf.setMinimumFractionDigits(2);
    val_fricttop1.setText(nf.format(fricttop[0]));
    val_fricttop2.setText(nf.format(fricttop[1]));
    val_fricttop3.setText(nf.format(fricttop[2]));
  }
  public void scr_fricttopSetValue(){
    // The default 0.1 puts each slider at 10.
    scr_fricttop1.setValue((int)(fricttop[0] * 100.0));
    scr_fricttop2.setValue((int)(fricttop[1] * 100.0));
    scr_fricttop3.setValue((int)(fricttop[2] * 100.0));
    scr_fricttopUpdateValue();
  }

  //Friction bottom des Zylinders set
  public void scr_frictbottomAdjustmentValueChanged(AdjustmentEvent e) {
    // Same scale as top friction: position 25 gives 0.25.
    frictbottom[0] = scr_frictbottom1.getValue() / 100.0;
    frictbottom[1] = scr_frictbottom2.getValue() / 100.0;
    frictbottom[2] = scr_frictbottom3.getValue() / 100.0;
    scr_frictbottomUpdateValue();
    colchanged = true;
  }
  public void scr_frictbottomUpdateValue(){
    NumberFormat nf = NumberFormat.getInstance();
    nf.setMaximumFractionDigits(2);
    nf.setMinimumFractionDigits(2);
    val_frictbottom1.setText(nf.format(frictbottom[0]));
    val_frictbottom2.setText(nf.format(frictbottom[1]));
    val_frictbottom3.setText(nf.format(frictbottom[2]));
  }
  public void scr_frictbottomSetValue(){
    // The default 0.1 puts each slider at 10.
    scr_frictbottom1.setValue((int)(frictbottom[0] * 100.0));
    scr_frictbottom2.setValue((int)(frictbottom[1] * 100.0));
    scr_frictbottom3.setValue((int)(frictbottom[2] * 100.0));
    scr_frictbottomUpdateValue();
  }

  //Mass top des Zylinders set
  public void scr_masstopAdjustmentValueChanged(AdjustmentEvent e) {
    // Positions 1 to 100 give masses of 10 to 1000; position 40 gives 400.
    masstop[0] = scr_masstop1.getValue() * 10.0;
    masstop[1] = scr_masstop2.getValue() * 10.0;
    masstop[2] = scr_masstop3.getValue() * 10.0;
    scr_masstopUpdateValue();
    colchanged = true;
  }
  public void scr_masstopUpdateValue(){
    NumberFormat nf = NumberFormat.getInstance();
    // Whole numbers suffice, since masses move in steps of 10.
    nf.setMaximumFractionDigits(0);
    nf.setMinimumFractionDigits(0);
    val_masstop1.setText(nf.format(masstop[0]));
    val_masstop2.setText(nf.format(masstop[1]));
    val_masstop3.setText(nf.format(masstop[2]));
  }
  public void scr_masstopSetValue(){
    // 400 ÷ 10 puts the first two sliders at 40, and 200 ÷ 10 puts the third at 20.
    scr_masstop1.setValue((int)(masstop[0] / 10.0));
    scr_masstop2.setValue((int)(masstop[1] / 10.0));
    scr_masstop3.setValue((int)(masstop[2] / 10.0));
    scr_masstopUpdateValue();
  }

  //MASSBOTTOM des Zylinders set
  public void scr_massbottomAdjustmentValueChanged(AdjustmentEvent e) {
    // Same scale as top mass: position 10 gives 100.
    massbottom[0] = scr_massbottom1.getValue() * 10.0;
    massbottom[1] = scr_massbottom2.getValue() * 10.0;
    massbottom[2] = scr_massbottom3.getValue() * 10.0;
    scr_massbottomUpdateValue();
    colchanged = true;
  }
  public void scr_massbottomUpdateValue(){
    NumberFormat nf = NumberFormat.getInstance();
    nf.setMaximumFractionDigits(0);
    nf.setMinimumFractionDigits(0);
    val_massbottom1.setText(nf.format(massbottom[0]));
    val_massbottom2.setText(nf.format(massbottom[1]));
    val_massbottom3.setText(nf.format(massbottom[2]));
  }
  public void scr_massbottomSetValue(){
    // 100 ÷ 10 puts each slider at 10.
    scr_massbottom1.setValue((int)(massbottom[0] / 10.0));
    scr_massbottom2.setValue((int)(massbottom[1] / 10.0));
    scr_massbottom3.setValue((int)(massbottom[2] / 10.0));
    scr_massbottomUpdateValue();
  }

  //Mintilt des Zylinders set
  public void scr_mintiltAdjustmentValueChanged(AdjustmentEvent e) {
    // The sliders work in whole degrees and the array in radians: 15 becomes 15π/180 ≈ 0.2618.
    mintilt[0] = scr_mintilt1.getValue() * Math.PI / 180.0;
    mintilt[1] = scr_mintilt2.getValue() * Math.PI / 180.0;
    mintilt[2] = scr_mintilt3.getValue() * Math.PI / 180.0;
    scr_mintiltUpdateValue();
    colchanged = true;
  }
  public void scr_mintiltUpdateValue(){
    NumberFormat nf = NumberFormat.getInstance();
    nf.setMaximumFractionDigits(0);
    nf.setMinimumFractionDigits(0);
    // Converts back to degrees for display; the format rounds to whole numbers.
    val_mintilt1.setText(nf.format(mintilt[0] * 180.0 / Math.PI));
    val_mintilt2.setText(nf.format(mintilt[1] * 180.0 / Math.PI));
    val_mintilt3.setText(nf.format(mintilt[2] * 180.0 / Math.PI));
  }
  public void scr_mintiltSetValue(){
    // The default minimum tilt of 0 puts every slider at 0.
    scr_mintilt1.setValue((int)(mintilt[0]  * 180.0 / Math.PI));
    scr_mintilt2.setValue((int)(mintilt[1]  * 180.0 / Math.PI));
    scr_mintilt3.setValue((int)(mintilt[2]  * 180.0 / Math.PI));
    scr_mintiltUpdateValue();
  }

  //Maxtilt des Zylinders set
  public void scr_maxtiltAdjustmentValueChanged(AdjustmentEvent e) {
    // Same degree-to-radian conversion as minimum tilt; 10 gives about 0.1745.
    maxtilt[0] = scr_maxtilt1.getValue() * Math.PI / 180.0;
    maxtilt[1] = scr_maxtilt2.getValue() * Math.PI / 180.0;
    maxtilt[2] = scr_maxtilt3.getValue() * Math.PI / 180.0;
    scr_maxtiltUpdateValue();
    colchanged = true;
  }
  public void scr_maxtiltUpdateValue(){
    NumberFormat nf = NumberFormat.getInstance();
    nf.setMaximumFractionDigits(0);
    nf.setMinimumFractionDigits(0);
    val_maxtilt1.setText(nf.format(maxtilt[0] * 180.0 / Math.PI));
    val_maxtilt2.setText(nf.format(maxtilt[1] * 180.0 / Math.PI));
    val_maxtilt3.setText(nf.format(maxtilt[2] * 180.0 / Math.PI));
  }
  public void scr_maxtiltSetValue(){
    // Converts radians back to degrees, then truncates to a slider position.
    scr_maxtilt1.setValue((int)(maxtilt[0] * 180.0 / Math.PI));
    scr_maxtilt2.setValue((int)(maxtilt[1] * 180.0 / Math.PI));
    scr_maxtilt3.setValue((int)(maxtilt[2] * 180.0 / Math.PI));
    scr_maxtiltUpdateValue();
  }

  //Verticality des Zylinders set
  public void scr_verticalityAdjustmentValueChanged(AdjustmentEvent e) {
    // Positions 0 to 100 give verticality of 0 to 1000; position 10 gives 100.
    verticality[0] = scr_verticality1.getValue() * 10.0;
    verticality[1] = scr_verticality2.getValue() * 10.0;
    verticality[2] = scr_verticality3.getValue() * 10.0;
    scr_verticalityUpdateValue();
    colchanged = true;
  }
  public void scr_verticalityUpdateValue(){
    NumberFormat nf = NumberFormat.getInstance();
    nf.setMaximumFractionDigits(0);
    nf.setMinimumFractionDigits(0);
    val_verticality1.setText(nf.format(verticality[0]));
    val_verticality2.setText(nf.format(verticality[1]));
    val_verticality3.setText(nf.format(verticality[2]));
  }
  public void scr_verticalitySetValue(){
    // 100 ÷ 10 puts each slider at 10.
    scr_verticality1.setValue((int)(verticality[0] / 10.0));
    scr_verticality2.setValue((int)(verticality[1] / 10.0));
    scr_verticality3.setValue((int)(verticality[2] / 10.0));
    scr_verticalityUpdateValue();
  }

  //UPDBEA (bit 2) des Zylinders set
  public void chk_updcolbeaItemStateChanged(ItemEvent e) {
    // OR sets the bit, and AND with its complement clears it, leaving the other bits intact. Any
    // change recomputes all three rows from their boxes.
    flags[0] = chk_updcolbea1.getState() ? flags[0] | column.UPDATE_BEARING_COLOR : flags[0] & ~column.UPDATE_BEARING_COLOR;
    flags[1] = chk_updcolbea2.getState() ? flags[1] | column.UPDATE_BEARING_COLOR : flags[1] & ~column.UPDATE_BEARING_COLOR;
    flags[2] = chk_updcolbea3.getState() ? flags[2] | column.UPDATE_BEARING_COLOR : flags[2] & ~column.UPDATE_BEARING_COLOR;
    // flags travel to the site with the column group, so colchanged is raised.
    colchanged = true;
  }
  public void chk_updcolbeaUpdateValue(){
    // A box is checked when its bit is present in that row's mask.
    chk_updcolbea1.setState((flags[0] & column.UPDATE_BEARING_COLOR) != 0);
    chk_updcolbea2.setState((flags[1] & column.UPDATE_BEARING_COLOR) != 0);
    chk_updcolbea3.setState((flags[2] & column.UPDATE_BEARING_COLOR) != 0);
  }
  //UPDCOL (bit 1) des Zylinders set
  public void chk_updcolcolItemStateChanged(ItemEvent e) {
    // Same pattern as the bearing boxes, applied to UPDATE_COLUMN_COLOR.
    flags[0] = chk_updcolcol1.getState() ? flags[0] | column.UPDATE_COLUMN_COLOR : flags[0] & ~column.UPDATE_COLUMN_COLOR;
    flags[1] = chk_updcolcol2.getState() ? flags[1] | column.UPDATE_COLUMN_COLOR : flags[1] & ~column.UPDATE_COLUMN_COLOR;
    flags[2] = chk_updcolcol3.getState() ? flags[2] | column.UPDATE_COLUMN_COLOR : flags[2] & ~column.UPDATE_COLUMN_COLOR;
    colchanged = true;
  }
  public void chk_updcolcolUpdateValue(){
    chk_updcolcol1.setState((flags[0] & column.UPDATE_COLUMN_COLOR) != 0);
    chk_updcolcol2.setState((flags[1] & column.UPDATE_COLUMN_COLOR) != 0);
    chk_updcolcol3.setState((flags[2] & column.UPDATE_COLUMN_COLOR) != 0);
  }

  public void scr_distminAdjustmentValueChanged(AdjustmentEvent e) {
    // Position 150 gives a factor of 1.50.
    distminfact = scr_distminfact.getValue() / 100.0;
    // Subtracting 1 centres the constant: position 80 gives -0.20 and position 100 gives 0.00.
    distminconst = scr_distminconst.getValue() / 100.0 - 1.0;
    scr_distminUpdateValue();
    // The relation values reach the site through setColRelParameters on the next tick.
    colrelchanged = true;
  }
  public void scr_distminUpdateValue(){
    NumberFormat nf = NumberFormat.getInstance();
    // Two decimals match the 0.01 step of both sliders.
    nf.setMaximumFractionDigits(2);
    nf.setMinimumFractionDigits(2);
    val_distminfact.setText(nf.format(distminfact));
    val_distminconst.setText(nf.format(distminconst));
  }
  public void scr_distminSetValue(){
    scr_distminfact.setValue((int)(distminfact*100.0));
    // Adds back the 1 before scaling, so a constant of 0.0 puts the slider at 100.
    scr_distminconst.setValue((int)((distminconst + 1.0)*100.0));
    scr_distminUpdateValue();
  }

  public void scr_distmaxAdjustmentValueChanged(AdjustmentEvent e) {
    // The default 2.0 corresponds to position 200, the top of the range.
    distmaxfact = scr_distmaxfact.getValue() / 100.0;
    distmaxconst = scr_distmaxconst.getValue() / 100.0 - 1.0;
    scr_distmaxUpdateValue();
    colrelchanged = true;
  }
  public void scr_distmaxUpdateValue(){
    NumberFormat nf = NumberFormat.getInstance();
    nf.setMaximumFractionDigits(2);
    nf.setMinimumFractionDigits(2);
    val_distmaxfact.setText(nf.format(distmaxfact));
    val_distmaxconst.setText(nf.format(distmaxconst));
  }
  public void scr_distmaxSetValue(){
    // 2.0 × 100 = 200, and (0 + 1) × 100 = 100 for the constant.
    scr_distmaxfact.setValue((int)(distmaxfact*100.0));
    scr_distmaxconst.setValue((int)((distmaxconst + 1.0)*100.0));
    scr_distmaxUpdateValue();
  }

  public void scr_scopeAdjustmentValueChanged(AdjustmentEvent e) {
    // Scope sliders count in twentieths: position 54 gives 2.70, and the constant slider at 20
    // gives 0.00.
    scopefact = scr_scopefact.getValue() / 20.0;
    scopeconst = scr_scopeconst.getValue() / 20.0 - 1.0;
    scr_scopeUpdateValue();
    colrelchanged = true;
  }
  public void scr_scopeUpdateValue(){
    NumberFormat nf = NumberFormat.getInstance();
    // Two decimals show the scope's 0.05 steps exactly.
    nf.setMaximumFractionDigits(2);
    nf.setMinimumFractionDigits(2);
    val_scopefact.setText(nf.format(scopefact));
    val_scopeconst.setText(nf.format(scopeconst));
  }
  public void scr_scopeSetValue(){
    // 2.7 × 20 gives 54 for the factor, and (0 + 1) × 20 gives 20 for the constant, both truncated
    // to ints.
    scr_scopefact.setValue((int)(scopefact*20.0));
    scr_scopeconst.setValue((int)((scopeconst + 1.0) * 20.0));
    scr_scopeUpdateValue();
  }
  public void scr_forceAdjustmentValueChanged(AdjustmentEvent e) {
    // Push counts in tens, so position 10 gives 100. Pull equals the position.
    springpush = scr_forcepush.getValue() * 10.0;
    springpull = scr_forcepull.getValue();
    scr_forceUpdateValue();
    colrelchanged = true;
  }
  public void scr_forceUpdateValue(){
    NumberFormat nf = NumberFormat.getInstance();
    // Whole numbers suffice: push moves in tens and pull in ones.
    nf.setMaximumFractionDigits(0);
    nf.setMinimumFractionDigits(0);
    val_forcepush.setText(nf.format(springpush));
    val_forcepull.setText(nf.format(springpull));
  }
  public void scr_forceSetValue(){
    // 100 ÷ 10 = 10 for push, and 1 for pull.
    scr_forcepush.setValue((int)(springpush / 10.0));
    scr_forcepull.setValue((int)springpull);
    scr_forceUpdateValue();
  }

  public void scr_bikedistminAdjustmentValueChanged(AdjustmentEvent e) {
    // Same scales as the col-col minimum. The default factor and constant of 0.0 sit at positions
    // 0 and 100.
    bikedistminfact = scr_bikedistminfact.getValue() / 100.0;
    bikedistminconst = scr_bikedistminconst.getValue() / 100.0 - 1.0;
    scr_bikedistminUpdateValue();
    locrelchanged = true;
  }
  public void scr_bikedistminUpdateValue(){
    NumberFormat nf = NumberFormat.getInstance();
    nf.setMaximumFractionDigits(2);
    nf.setMinimumFractionDigits(2);
    val_bikedistminfact.setText(nf.format(bikedistminfact));
    val_bikedistminconst.setText(nf.format(bikedistminconst));
  }
  public void scr_bikedistminSetValue(){
    scr_bikedistminfact.setValue((int)(bikedistminfact*100.0));
    scr_bikedistminconst.setValue((int)((bikedistminconst + 1.0)*100.0));
    scr_bikedistminUpdateValue();
  }

  public void scr_bikedistmaxAdjustmentValueChanged(AdjustmentEvent e) {
    // Both values subtract 1 here: position 0 gives a factor of -1.00 and position 200 gives 1.00.
    bikedistmaxfact = scr_bikedistmaxfact.getValue() / 100.0 - 1.0;
    bikedistmaxconst = scr_bikedistmaxconst.getValue() / 100.0 - 1.0;
    scr_bikedistmaxUpdateValue();
    locrelchanged = true;
  }
  public void scr_bikedistmaxUpdateValue(){
    NumberFormat nf = NumberFormat.getInstance();
    nf.setMaximumFractionDigits(2);
    nf.setMinimumFractionDigits(2);
    val_bikedistmaxfact.setText(nf.format(bikedistmaxfact));
    val_bikedistmaxconst.setText(nf.format(bikedistmaxconst));
  }
  public void scr_bikedistmaxSetValue(){
    // The default factor -1.0 becomes (-1 + 1) × 100 = 0, and the constant 0.0 becomes 100.
    scr_bikedistmaxfact.setValue((int)((bikedistmaxfact + 1.0)*100.0));
    scr_bikedistmaxconst.setValue((int)((bikedistmaxconst + 1.0)*100.0));
    scr_bikedistmaxUpdateValue();
  }

  public void scr_bikescopeAdjustmentValueChanged(AdjustmentEvent e) {
    // Scope values are the raw positions, 0 to 200.
    bikescopefact = scr_bikescopefact.getValue();
    bikescopeconst = scr_bikescopeconst.getValue();
    scr_bikescopeUpdateValue();
    locrelchanged = true;
  }
  public void scr_bikescopeUpdateValue(){
    NumberFormat nf = NumberFormat.getInstance();
    // Whole numbers, since these scope values move in steps of 1.
    nf.setMaximumFractionDigits(0);
    nf.setMinimumFractionDigits(0);
    val_bikescopefact.setText(nf.format(bikescopefact));
    val_bikescopeconst.setText(nf.format(bikescopeconst));
  }
  public void scr_bikescopeSetValue(){
    // The default constant of 100 puts its slider at 100, and the factor of 0 puts its slider at
    // 0.
    scr_bikescopefact.setValue((int)(bikescopefact));
    scr_bikescopeconst.setValue((int)(bikescopeconst));
    scr_bikescopeUpdateValue();
  }
  public void scr_bikeforceAdjustmentValueChanged(AdjustmentEvent e) {
    // Pull equals the position, 0 to 100.
    bikespringpull = scr_bikeforcepull.getValue();
    scr_bikeforceUpdateValue();
    locrelchanged = true;
  }
  public void scr_bikeforceUpdateValue(){
    NumberFormat nf = NumberFormat.getInstance();
    nf.setMaximumFractionDigits(0);
    nf.setMinimumFractionDigits(0);
    val_bikeforcepull.setText(nf.format(bikespringpull));
  }
  public void scr_bikeforceSetValue(){
    scr_bikeforcepull.setValue((int)(bikespringpull));
    scr_bikeforceUpdateValue();
  }
  /**
   * Only flips the flag the timer task checks. Pausing leaves the site and its scene unchanged,
   * and parameter changes made while paused are sent on the first tick after resuming, because
   * their flags stay raised.
   */
  public void btn_runActionPerformed(ActionEvent e) {
    if( running ) {
      running = false;
      btn_run.setLabel("run");
    }
    else {
      running = true;
      btn_run.setLabel("stop");
    }
  }
  public void scr_slabdistminAdjustmentValueChanged(AdjustmentEvent e) {
    // Col-slab uses the col-bike scales: position 0 gives a factor of 0.00 and position 100 a
    // constant of 0.00.
    slabdistminfact = scr_slabdistminfact.getValue() / 100.0;
    slabdistminconst = scr_slabdistminconst.getValue() / 100.0 - 1.0;
    scr_slabdistminUpdateValue();
    slabrelchanged = true;
  }
  public void scr_slabdistminUpdateValue(){
    NumberFormat nf = NumberFormat.getInstance();
    nf.setMaximumFractionDigits(2);
    nf.setMinimumFractionDigits(2);
    val_slabdistminfact.setText(nf.format(slabdistminfact));
    val_slabdistminconst.setText(nf.format(slabdistminconst));
  }
  public void scr_slabdistminSetValue(){
    scr_slabdistminfact.setValue((int)(slabdistminfact*100.0));
    scr_slabdistminconst.setValue((int)((slabdistminconst + 1.0)*100.0));
    scr_slabdistminUpdateValue();
  }

  public void scr_slabdistmaxAdjustmentValueChanged(AdjustmentEvent e) {
    // As for col-bike, the maximum factor spans -1.00 to 1.00.
    slabdistmaxfact = scr_slabdistmaxfact.getValue() / 100.0 - 1.0;
    slabdistmaxconst = scr_slabdistmaxconst.getValue() / 100.0 - 1.0;
    scr_slabdistmaxUpdateValue();
    slabrelchanged = true;
  }
  public void scr_slabdistmaxUpdateValue(){
    NumberFormat nf = NumberFormat.getInstance();
    nf.setMaximumFractionDigits(2);
    nf.setMinimumFractionDigits(2);
    val_slabdistmaxfact.setText(nf.format(slabdistmaxfact));
    val_slabdistmaxconst.setText(nf.format(slabdistmaxconst));
  }
  public void scr_slabdistmaxSetValue(){
    // -1.0 maps back to position 0.
    scr_slabdistmaxfact.setValue((int)((slabdistmaxfact + 1.0)*100.0));
    scr_slabdistmaxconst.setValue((int)((slabdistmaxconst + 1.0)*100.0));
    scr_slabdistmaxUpdateValue();
  }

  public void scr_slabscopeAdjustmentValueChanged(AdjustmentEvent e) {
    // Raw positions 0 to 200; the default constant of 100 sits at 100.
    slabscopefact = scr_slabscopefact.getValue();
    slabscopeconst = scr_slabscopeconst.getValue();
    scr_slabscopeUpdateValue();
    slabrelchanged = true;
  }
  public void scr_slabscopeUpdateValue(){
    NumberFormat nf = NumberFormat.getInstance();
    nf.setMaximumFractionDigits(0);
    nf.setMinimumFractionDigits(0);
    val_slabscopefact.setText(nf.format(slabscopefact));
    val_slabscopeconst.setText(nf.format(slabscopeconst));
  }
  public void scr_slabscopeSetValue(){
    scr_slabscopefact.setValue((int)(slabscopefact));
    scr_slabscopeconst.setValue((int)(slabscopeconst));
    scr_slabscopeUpdateValue();
  }
  public void scr_slabforceAdjustmentValueChanged(AdjustmentEvent e) {
    // Pull equals the position; the default is 10.
    slabspringpull = scr_slabforcepull.getValue();
    scr_slabforceUpdateValue();
    slabrelchanged = true;
  }
  public void scr_slabforceUpdateValue(){
    NumberFormat nf = NumberFormat.getInstance();
    nf.setMaximumFractionDigits(0);
    nf.setMinimumFractionDigits(0);
    val_slabforcepull.setText(nf.format(slabspringpull));
  }
  public void scr_slabforceSetValue(){
    scr_slabforcepull.setValue((int)(slabspringpull));
    scr_slabforceUpdateValue();
  }

  /**
   * Pauses stepping while the site writes its list, then restores the earlier state, so a site
   * that was paused stays paused.
   */
  public void btn_writelistActionPerformed(ActionEvent e) {
    boolean tmprunning = running;
    running = false;
    try{
      // A relative name, so the file is created in the JVM's working directory and any existing
      // file of that name is overwritten.
      File outFile = new File("twisterlist.csv");
      OutputStreamWriter oStreamWriter = new FileWriter(outFile);
      // A PrintWriter built on a Writer adds no buffer of its own, so closing the FileWriter below
      // flushes everything writelist printed.
      PrintWriter oPrintWriter = new PrintWriter(oStreamWriter);
      colsite.writelist(oPrintWriter);

      // An IOException is printed to the console; running is still restored below.
      oStreamWriter.close();
    }
    catch(IOException io){
      io.printStackTrace();
    }
    running = tmprunning;
  }

  /**
   * Same pause-and-restore pattern as the list writer, with the SVG written through writesvg.
   */
  public void btn_writesvgActionPerformed(ActionEvent e) {
    boolean tmprunning = running;
    running = false;
    try{
      // Overwrites twistercols.svg in the working directory.
      File outFile = new File("twistercols.svg");
      OutputStreamWriter oStreamWriter = new FileWriter(outFile);
      PrintWriter oPrintWriter = new PrintWriter(oStreamWriter);
      colsite.writesvg(oPrintWriter,100.0,40.0,5.0);

      oStreamWriter.close();
    }
    catch(IOException io){
      io.printStackTrace();
    }
    running = tmprunning;
  }
  /**
   * T resets both angles, elevation 90 and heading 0, which places the eye straight above on +Z.
   */
  public void btn_viewTopActionPerformed(ActionEvent e) {
    dViewVertAngle = 90.0;
    dViewHorzAngle = 0.0;
    updateView();
  }
  /**
   * Rebuilds the viewing platform transform from the two angles, replacing whatever pose the orbit
   * or key navigation had set. The product is translate(0, 0, distwall), then a tilt about X by 90
   * minus the elevation, then a turn about Z by the heading, and only at elevation 0 a lift of
   * 1.75 along Z. It needs su, so it works only after initComponents.
   */
  public void updateView() {
    View view = su.getViewer().getView();
    // The eye's distance from the origin, the same for every preset.
    double distwall =  dWidth  * Math.tan(view.getFieldOfView()/2);
    Transform3D trans1 = new Transform3D();
    Transform3D trans2 = new Transform3D();
    Transform3D trans3 = new Transform3D();
    Transform3D trans4 = new Transform3D();
    Transform3D trans5 = new Transform3D();
    // Applied only to level views, so the eye sits 1.75 units above the ground plane instead of at
    // z = 0.
    trans5.set(new Vector3d(0.0,0.0,1.75));
    trans2.set(new Vector3d(0.0,0.0,distwall));
    // Tilting (0, 0, d) about X by 90 minus elevation e puts the eye at (0, -d·cos e, d·sin e).
    // For example, elevation 30 gives (0, -0.866d, 0.5d).
    trans4.rotX((90.0-dViewVertAngle) * Math.PI / 180.0);
    // Turning about Z by the heading swings the eye around the vertical axis. Heading 90 moves (0,
    // -d, 0) to (d, 0, 0), the east side.
    trans3.rotZ(dViewHorzAngle* Math.PI / 180.0);
    // Within this class the vertical angle is only assigned literals, so comparing with 0.0
    // exactly matches the 0 preset.
    if( dViewVertAngle == 0.0 )
      trans1.mul(trans5);
    // Each mul right-multiplies, so the translation listed last acts first on the eye: place,
    // tilt, turn, then lift.
    trans1.mul(trans3);
    trans1.mul(trans4);
    trans1.mul(trans2);
    // Setting the transform moves the camera at once; the timer plays no part in view changes.
    su.getViewingPlatform().getViewPlatformTransform().setTransform(trans1);
  }
  /**
   * Heading 0 views from the south (negative Y) side and keeps the current elevation.
   */
  public void btn_viewSActionPerformed(ActionEvent e) {
    dViewHorzAngle = 0.0;
    updateView();
  }
  /**
   * Heading 45 places the eye to the south-east: X and Y are both 0.707 × d·cos(elevation) in
   * size, with X positive and Y negative.
   */
  public void btn_viewSEActionPerformed(ActionEvent e) {
    dViewHorzAngle = 45.0;
    updateView();
  }
  /**
   * Heading 90 puts the eye on the east side, along +X.
   */
  public void btn_viewEActionPerformed(ActionEvent e) {
    dViewHorzAngle = 90.0;
    updateView();
  }
  /**
   * Heading 135 puts the eye to the north-east, with X and Y both positive.
   */
  public void btn_viewNEActionPerformed(ActionEvent e) {
    dViewHorzAngle = 135.0;
    updateView();
  }
  /**
   * Heading 180 puts the eye on the north side, along +Y, looking toward -Y.
   */
  public void btn_viewNActionPerformed(ActionEvent e) {
    dViewHorzAngle = 180.0;
    updateView();
  }
  /**
   * Negative headings turn the other way round; -135 reaches the north-west quadrant.
   */
  public void btn_viewNWActionPerformed(ActionEvent e) {
    dViewHorzAngle = -135.0;
    updateView();
  }
  /**
   * Heading -90 puts the eye on the west side, along -X.
   */
  public void btn_viewWActionPerformed(ActionEvent e) {
    dViewHorzAngle = -90.0;
    updateView();
  }
  /**
   * Heading -45 puts the eye to the south-west, with X and Y both negative.
   */
  public void btn_viewSWActionPerformed(ActionEvent e) {
    dViewHorzAngle = -45.0;
    updateView();
  }
  /**
   * Elevation 60 keeps the current heading and puts the eye at a height of d·sin 60 ≈ 0.866d.
   */
  public void btn_view60ActionPerformed(ActionEvent e) {
    dViewVertAngle = 60.0;
    updateView();
  }
  /**
   * Elevation 30 gives a height of 0.5d and a horizontal distance of 0.866d.
   */
  public void btn_view30ActionPerformed(ActionEvent e) {
    dViewVertAngle = 30.0;
    updateView();
  }
  /**
   * Level view. updateView adds the 1.75 lift for this case only.
   */
  public void btn_view0ActionPerformed(ActionEvent e) {
    dViewVertAngle = 0.0;
    updateView();
  }

  /**
   * Static, so the task holds only the explicit applet reference. The Timer keeps the task, and
   * through it the applet, reachable until the Timer is cancelled.
   */
  private static class RemindTask extends TimerTask {
    /**
     * Set once in the constructor.
     */
    private final TwisterApplet a;
    public void run() {
      // running is the only gate on the simulation. start and stop leave the timer alone, destroy
      // cancels it, and the write buttons clear running while a file is written. An exception
      // thrown out of update ends the Timer's thread, and no later step runs after that.
      if( a.running  ) {
        a.update();
      }
    }
    /**
     * Takes the applet whose running flag and update method each tick uses.
     */
    RemindTask(TwisterApplet a)
    {
      this.a = a;
    }
  }
}
