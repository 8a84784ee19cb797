/*
 * Checks that PostUtils.getTextPreview keeps a post's text unchanged while turning each hashtag
 * and mention into a ClickableSpan whose click calls the matching OnTagClickListener method. The
 * listener adds the sign back to the name it receives, so each recorded click can be compared with
 * the spanned substring it came from.
 */
package london.secondscreen.ui.posts;

import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.ClickableSpan;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PostUtilsTest {

    @Test
    public void tagsAndMentionsBecomeLinks() {
        final List<String> clicks = new ArrayList<>();
        PostUtils.OnTagClickListener listener = new PostUtils.OnTagClickListener() {
            @Override
            public void onTagClick(String tag) {
                clicks.add("#" + tag);
            }

            @Override
            public void onMentionClick(String userName) {
                clicks.add("@" + userName);
            }
        };

        String text = "Great set by @dj.anna at #MainStage! Mail me@home.example, #day2.";
        Spanned preview = (Spanned) PostUtils.getTextPreview(text, listener);
        assertEquals(text, preview.toString());

        // Each link covers its own word and reports that name.
        List<String> linked = new ArrayList<>();
        for (ClickableSpan link : preview.getSpans(0, preview.length(), ClickableSpan.class)) {
            linked.add(text.substring(preview.getSpanStart(link), preview.getSpanEnd(link)));
            // A null view is passed, so the spans must report their name without needing the view.
            link.onClick(null);
        }
        // Clicks are recorded in span order and must match the linked texts one for one; sorting
        // then checks the set of links apart from that order.
        assertEquals(linked, clicks);
        Collections.sort(linked);
        assertEquals("[#MainStage, #day2, @dj.anna]", linked.toString());
    }
}
