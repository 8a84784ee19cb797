/*
 * Checks that ImageLoader, given a memory cache, a disk cache and a Retrofit download API pointed
 * at a MockWebServer, fetches an image once and then answers from its caches. A 40 by 20 PNG is
 * queued three times. The image is loaded twice through the same loader, then once through a new
 * loader that shares only the disk cache. The server must have seen exactly one request.
 */
package london.secondscreen.imageloader;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import london.secondscreen.api.IDownloadApi;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void secondRequestIsServedFromTheCaches() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", png);
        // Enough answers for every load, so a missed cache shows in the count instead of a wait.
        for (int i = 0; i < 3; i++) {
            server.enqueue(new MockResponse().setBody(new Buffer().write(png.toByteArray())));
        }
        server.start();

        // Retrofit is built bare, with only the mock server's base URL, and no client or
        // converters of the app's.
        IDownloadApi api = new Retrofit.Builder().baseUrl(server.url("/")).build().create(IDownloadApi.class);
        String url = server.url("/img/map.png").toString();
        DiskBitmapCache disk = new DiskBitmapCache(context);

        ImageLoader loader = new ImageLoader(new MemoryBitmapCache(), disk, api);
        Bitmap first = loader.load(url, null).blockingFirst();
        assertEquals(40, first.getWidth());
        assertEquals(20, first.getHeight());
        // The second load through the same loader must give back an equal bitmap.
        assertEquals(first, loader.load(url, null).blockingFirst());

        // A new loader, as a new screen builds, still finds the file on disk; a size scales it.
        Bitmap icon = new ImageLoader(new MemoryBitmapCache(), disk, api).load(url, 10).blockingFirst();
        // Asking for size 10 scales the 40 by 20 image with its ratio kept: 10 wide, and 10 * 20 /
        // 40 = 5 high.
        assertEquals(10, icon.getWidth());
        assertEquals(5, icon.getHeight());

        // One request over three loads: only the first load reached the network.
        assertEquals(1, server.getRequestCount());
    }
}
