package london.secondscreen.viewmodel.im.stomp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class StompMessageTest {

    @Test
    public void compiledFrameParsesBack() {
        List<StompHeader> headers = new ArrayList<>();
        headers.add(new StompHeader("id", "sub-0"));
        headers.add(new StompHeader("destination", "/topic/private.chat.5"));
        String frame = new StompMessage(StompCommand.SUBSCRIBE, headers, null).compile();
        assertEquals("SUBSCRIBE\nid:sub-0\ndestination:/topic/private.chat.5\n\n\u0000", frame);

        StompMessage parsed = StompMessage.from(frame);
        assertEquals(StompCommand.SUBSCRIBE, parsed.getCommand());
        assertEquals("sub-0", parsed.findHeader("id"));
        assertEquals("/topic/private.chat.5", parsed.findHeader("destination"));
        assertNull(parsed.findHeader("ack"));
    }

    @Test
    public void serverFrameSkipsHeartBeatsAndStripsNul() {
        StompMessage message = StompMessage.from("\n\r\nMESSAGE\r\ndestination:/topic/private.notify.7\n"
                + "content-type:application/json\n\n{\"chatId\":3,\"message\":\"a:b\"}\u0000\n");
        assertEquals(StompCommand.MESSAGE, message.getCommand());
        assertEquals("/topic/private.notify.7", message.findHeader("destination"));
        assertEquals("application/json", message.findHeader("content-type"));
        assertEquals("{\"chatId\":3,\"message\":\"a:b\"}", message.getPayload());

        // A bare heart-beat has no destination, so the view model ignores it.
        assertNull(StompMessage.from("\n").findHeader("destination"));
    }
}
