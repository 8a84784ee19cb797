/*
 * Looks up boolean and string values by integer resource id.
 */
package london.secondscreen.viewmodel;

public interface IResources {
    boolean getBoolean(int id);
    String getString(int id);
}
