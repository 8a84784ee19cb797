package london.secondscreen.utils;

/**
 * Long.compare for code that also runs where it is missing (before API 19).
 */
public class LongUtils {

    public static int compare(long x, long y) {
        return (x < y) ? -1 : ((x == y) ? 0 : 1);
    }
}
