/*
 * Stand-in for the phone's media framework as MediaMetadataRetriever reads a video file (compiled
 * for tests and runs, not into the app). Robolectric's retriever knows only what a test added to
 * it. Here a video's length and picture size come from its MP4 header (the mvhd and tkhd boxes),
 * and a frame of it is a plain placeholder of that size: the device decodes no pictures.
 */
package london.secondscreen.device;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaMetadataRetriever.BitmapParams;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

@Implements(MediaMetadataRetriever.class)
public class DeviceMediaRetriever extends ShadowMediaMetadataRetriever {
    private final Map<Integer, String> mHeader = new HashMap<>();

    @Implementation
    @Override
    protected void setDataSource(String path) {
        super.setDataSource(path);
        try (FileChannel file = FileChannel.open(Paths.get(path))) {
            boxes(file.map(FileChannel.MapMode.READ_ONLY, 0, file.size()), (int) file.size());
        } catch (IOException | RuntimeException e) {
            mHeader.clear();
        }
    }

    /** Reads the length (mvhd) and the first track with a picture size (tkhd) of the boxes up to end. */
    private void boxes(ByteBuffer b, int end) {
        while (b.position() + 8 <= end) {
            int start = b.position();
            int size = b.getInt();
            byte[] type = new byte[4];
            b.get(type);
            String name = new String(type, StandardCharsets.US_ASCII);
            int version = b.get(b.position());
            if (name.equals("moov") || name.equals("trak")) {
                boxes(b, start + size);
            } else if (name.equals("mvhd")) {
                b.position(b.position() + (version == 1 ? 20 : 12));
                long scale = b.getInt();
                long length = version == 1 ? b.getLong() : b.getInt() & 0xffffffffL;
                mHeader.put(MediaMetadataRetriever.METADATA_KEY_DURATION, Long.toString(length * 1000 / scale));
            } else if (name.equals("tkhd") && !mHeader.containsKey(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)) {
                b.position(b.position() + (version == 1 ? 36 : 24) + 52);
                int width = b.getInt() >> 16;
                int height = b.getInt() >> 16;
                if (width > 0 && height > 0) {
                    mHeader.put(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, Integer.toString(width));
                    mHeader.put(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, Integer.toString(height));
                }
            }
            b.position(start + size);
        }
    }

    @Implementation
    @Override
    protected String extractMetadata(int key) {
        return mHeader.containsKey(key) ? mHeader.get(key) : super.extractMetadata(key);
    }

    @Implementation
    @Override
    protected Bitmap getFrameAtTime(long timeUs, int option, BitmapParams params) {
        String width = mHeader.get(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        return width == null ? super.getFrameAtTime(timeUs, option, params)
                : frame(Integer.parseInt(width), Integer.parseInt(extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)));
    }

    @Implementation
    protected Bitmap getScaledFrameAtTime(long timeUs, int option, int width, int height, BitmapParams params) {
        return mHeader.containsKey(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH) ? frame(width, height)
                : super.getScaledFrameAtTime(timeUs, option, width, height);
    }

    private static Bitmap frame(int width, int height) {
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        frame.eraseColor(0xff607d8b);
        return frame;
    }
}
