package london.secondscreen.model;

/**
 * Class names of the fragment or activity a menu item opens on Android.
 */
public class AppMenuConfig {

    public String fragment;
    public String activity;
}
