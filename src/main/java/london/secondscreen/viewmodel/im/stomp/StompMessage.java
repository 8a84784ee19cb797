package london.secondscreen.viewmodel.im.stomp;

import java.util.ArrayList;
import java.util.List;

/**
 * A STOMP frame: the command line, "key:value" header lines, a blank line, the body and a NUL.
 */
public class StompMessage {

    private static final String TERMINATE_MESSAGE_SYMBOL = "\u0000";

    private final String mCommand;
    private final List<StompHeader> mHeaders;
    private final String mPayload;

    public StompMessage(String command, List<StompHeader> headers, String payload) {
        mCommand = command;
        mHeaders = headers != null ? headers : new ArrayList<StompHeader>();
        mPayload = payload;
    }

    public String getCommand() {
        return mCommand;
    }

    public String getPayload() {
        return mPayload;
    }

    /**
     * @return the value of the first header with this key, or null if there is none
     */
    public String findHeader(String key) {
        for (StompHeader header : mHeaders) {
            if (header.getKey().equals(key))
                return header.getValue();
        }
        return null;
    }

    public String compile() {
        StringBuilder builder = new StringBuilder();
        builder.append(mCommand).append('\n');
        for (StompHeader header : mHeaders) {
            builder.append(header.getKey()).append(':').append(header.getValue()).append('\n');
        }
        builder.append('\n');
        if (mPayload != null) {
            builder.append(mPayload);
        }
        builder.append(TERMINATE_MESSAGE_SYMBOL);
        return builder.toString();
    }

    /**
     * Parses one frame. Leading EOLs (heart-beats) are skipped; the body ends at the first NUL.
     * A text holding no command (a bare heart-beat) gives an UNKNOWN frame without headers.
     */
    public static StompMessage from(String data) {
        int end = data.indexOf(TERMINATE_MESSAGE_SYMBOL);
        String frame = end >= 0 ? data.substring(0, end) : data;

        int pos = 0;
        while (pos < frame.length() && (frame.charAt(pos) == '\n' || frame.charAt(pos) == '\r'))
            pos++;
        if (pos == frame.length())
            return new StompMessage(StompCommand.UNKNOWN, null, null);

        List<StompHeader> headers = new ArrayList<>();
        String command = null;
        while (pos <= frame.length()) {
            int eol = frame.indexOf('\n', pos);
            String line = frame.substring(pos, eol >= 0 ? eol : frame.length());
            if (line.endsWith("\r"))
                line = line.substring(0, line.length() - 1);
            pos = eol >= 0 ? eol + 1 : frame.length() + 1;

            if (command == null) {
                command = line;
            } else if (line.isEmpty()) {
                break;
            } else {
                int colon = line.indexOf(':');
                if (colon > 0)
                    headers.add(new StompHeader(line.substring(0, colon), line.substring(colon + 1)));
            }
        }

        String payload = pos <= frame.length() ? frame.substring(pos) : null;
        return new StompMessage(command, headers, payload);
    }
}
