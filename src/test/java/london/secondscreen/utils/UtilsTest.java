/*
 * Checks small helpers under the en-rUS resource qualifier, in which the English names below are
 * expected: country codes mapped to locales, month names indexed from 0, finding video links and
 * their ids in post text, and reading and setting size parameters in image URLs.
 */
package london.secondscreen.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rUS")
public class UtilsTest {

    @Test
    public void profileFieldsConvert() {
        // A stored country code shows as its name; months count from 0 in the picker.
        Map<String, Locale> countries = Countries.loadCountryLocales();
        assertEquals("United Kingdom", countries.get("GB").getDisplayCountry());
        assertEquals("Germany", countries.get("DE").getDisplayCountry());
        assertEquals(12, Utils.months().length);
        assertEquals("January", Utils.months()[0]);
        assertEquals("December", Utils.months()[11]);
    }

    @Test
    public void youtubeLinkGivesItsThumbnail() {
        // The link is taken from https up to the next space, query and all.
        String link = Utils.findYoutubeLink("Watch https://www.youtube.com/watch?v=dQw4w9WgXcQ&t=5 now");
        assertEquals("https://www.youtube.com/watch?v=dQw4w9WgXcQ&t=5", link);
        assertEquals("dQw4w9WgXcQ", Utils.findYoutubeId(link));
        // The short youtu.be form, found without a scheme, yields the same id as the long watch
        // form.
        assertEquals("dQw4w9WgXcQ", Utils.findYoutubeId(Utils.findYoutubeLink("see youtu.be/dQw4w9WgXcQ")));
        assertEquals("https://img.youtube.com/vi/dQw4w9WgXcQ/hqdefault.jpg", Utils.getYoutubeThumbnail("dQw4w9WgXcQ"));
        // The same watch?v= path on another host is not taken as a video link.
        assertNull(Utils.findYoutubeLink("No video at https://www.example/watch?v=dQw4w9WgXcQ"));
    }

    @Test
    public void imageUrlsCarrySizes() {
        String url = "http://127.0.0.1:8080/img/ff0000.png?width=800&height=600";
        // 800 wide by 600 high gives 600 / 800 = 0.75; with no width and height the given default,
        // 1, comes back.
        assertEquals(0.75f, ImageUrlUtils.getSizeRatio(url, 1f), 0.0001f);
        assertEquals(1f, ImageUrlUtils.getSizeRatio("http://127.0.0.1:8080/img/ff0000.png", 1f), 0.0001f);
        // An existing size parameter is replaced, not repeated: &size=90 goes and &size=320 takes
        // its place at the end.
        assertEquals(url + "&size=320", ImageUrlUtils.adjustImageUrl(url + "&size=90", 320));
        // Size 0 leaves the URL as it is, and null in gives null out.
        assertEquals(url, ImageUrlUtils.adjustImageUrl(url, 0));
        assertNull(ImageUrlUtils.adjustImageUrl(null, 320));
    }
}
