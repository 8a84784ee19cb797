package london.secondscreen.viewmodel.im.stomp;

/**
 * One "key:value" header line of a STOMP frame.
 */
public class StompHeader {

    private final String mKey;
    private final String mValue;

    public StompHeader(String key, String value) {
        mKey = key;
        mValue = value;
    }

    public String getKey() {
        return mKey;
    }

    public String getValue() {
        return mValue;
    }
}
