package london.secondscreen;

/**
 * The photo editor SDK's event class for this app; the app handles no editor events.
 */
public class PESDKEvents {
}
