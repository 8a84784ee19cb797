/*
 * Integer keys for the app's data binding variables and observable properties, one public constant
 * per name. The 44 constants take each value from 0 to 43 exactly once, though they are listed by
 * name rather than by number. A new key must use an unused number, such as 44, because two names
 * with the same value could not be told apart by any code that compares against these constants.
 */
package london.secondscreen;

public class BR {
    /**
     * Zero is the data binding key that stands for every property at once, so it must not be
     * reused for a named property.
     */
    public static final int _all = 0;
    public static final int artist = 5;
    public static final int blocked = 15;
    public static final int category = 41;
    public static final int chat = 34;
    public static final int click = 30;
    public static final int clickListener = 21;
    public static final int comment = 40;
    public static final int coverImage = 17;
    public static final int currentTime = 32;
    public static final int dateFormat = 3;
    public static final int dateFormatter = 39;
    public static final int dayFormatter = 23;
    public static final int distance = 2;
    public static final int endDate = 4;
    public static final int event = 20;
    public static final int following = 35;
    public static final int hourFormatter = 31;
    public static final int item = 24;
    public static final int liked = 11;
    public static final int lineup = 8;
    public static final int loading = 29;
    public static final int message = 28;
    public static final int messages = 38;
    public static final int months = 25;
    public static final int myUser = 6;
    public static final int myUserId = 12;
    public static final int notification = 13;
    public static final int numberOfComments = 10;
    public static final int numberOfLikes = 27;
    public static final int numberOfShares = 7;
    public static final int poll = 9;
    public static final int post = 14;
    public static final int sizeRatio = 16;
    public static final int song = 22;
    public static final int stage = 33;
    public static final int startDate = 43;
    public static final int tagClick = 26;
    public static final int text = 18;
    public static final int timeFormat = 36;
    public static final int user = 42;
    public static final int userInfo = 1;
    public static final int viewCount = 19;
    public static final int viewModel = 37;
}
