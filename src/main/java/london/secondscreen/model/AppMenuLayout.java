package london.secondscreen.model;

/**
 * Grid layout of a menu item's screen; 0 means not set.
 */
public class AppMenuLayout {

    public int columns;
    public float sizeRatio;
}
