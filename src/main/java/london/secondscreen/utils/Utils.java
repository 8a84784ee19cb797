package london.secondscreen.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Small helpers shared by screens and view models.
 */
public class Utils {

    private static final Pattern YOUTUBE_LINK = Pattern.compile(
            "(?:https?://)?(?:www\\.|m\\.)?(?:youtube\\.com/(?:watch\\?\\S*?v=|embed/|v/|shorts/)|youtu\\.be/)[\\w-]{11}\\S*",
            Pattern.CASE_INSENSITIVE);

    private static final Pattern YOUTUBE_ID = Pattern.compile(
            "(?:[?&]v=|youtu\\.be/|/embed/|/v/|/shorts/)([\\w-]{11})", Pattern.CASE_INSENSITIVE);

    /**
     * The id of the named resource of this app, or null when there is none.
     */
    public static Integer getResourceId(Context context, String name, String defType) {
        int id = context.getResources().getIdentifier(name, defType, context.getPackageName());
        return id != 0 ? id : null;
    }

    /**
     * Tints each drawable with the colour, keeping its shape; null entries (absent compound
     * drawables) are skipped.
     */
    public static void adjustColor(Drawable[] drawables, int color) {
        for (Drawable drawable : drawables) {
            if (drawable != null) {
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    /**
     * The twelve month names in the device language, January first.
     */
    public static String[] months() {
        return Arrays.copyOf(new DateFormatSymbols().getMonths(), 12);
    }

    /**
     * The first YouTube video link in the text, or null.
     */
    public static String findYoutubeLink(String text) {
        Matcher matcher = YOUTUBE_LINK.matcher(text);
        return matcher.find() ? matcher.group() : null;
    }

    /**
     * The video id of a YouTube link, or null.
     */
    public static String findYoutubeId(String link) {
        Matcher matcher = YOUTUBE_ID.matcher(link);
        return matcher.find() ? matcher.group(1) : null;
    }

    /**
     * The URL of the video's preview image. The image host is a setting
     * (secondscreen.youtube.thumbnails), so runs can point it elsewhere.
     */
    public static String getYoutubeThumbnail(String id) {
        return System.getProperty("secondscreen.youtube.thumbnails", "https://img.youtube.com/vi/") + id + "/hqdefault.jpg";
    }

    /**
     * Writes the bitmap as a JPEG into the app's cache and returns the file's path.
     */
    public static String saveBitmap(Context context, Bitmap bitmap) throws IOException {
        File dir = new File(context.getCacheDir(), "images");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }

        File file = File.createTempFile("img_", ".jpg", dir);
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("Cannot write " + file);
            }
        }
        return file.getAbsolutePath();
    }
}
