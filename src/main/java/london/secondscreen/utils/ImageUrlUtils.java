package london.secondscreen.utils;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Image URLs of the server: they may carry the picture's own size as the query parameters "width"
 * and "height", and take a "size" parameter asking for a copy scaled to that many pixels wide.
 */
public class ImageUrlUtils {

    /**
     * The URL asking for the image at widthPx wide. A missing URL, a width not known yet (0) or a
     * URL that is not http(s) comes back unchanged.
     */
    public static String adjustImageUrl(String url, int widthPx) {
        if (TextUtils.isEmpty(url) || widthPx <= 0) {
            return url;
        }

        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            return url;
        }

        // Any earlier size is replaced; the other parameters are kept as they are.
        Uri.Builder builder = uri.buildUpon().clearQuery();
        for (String name : uri.getQueryParameterNames()) {
            if (!"size".equals(name)) {
                for (String value : uri.getQueryParameters(name)) {
                    builder.appendQueryParameter(name, value);
                }
            }
        }
        builder.appendQueryParameter("size", String.valueOf(widthPx));
        return builder.build().toString();
    }

    /**
     * Height divided by width of the image, from the size its URL carries, or defaultRatio when it
     * carries none.
     */
    public static float getSizeRatio(String url, float defaultRatio) {
        if (TextUtils.isEmpty(url)) {
            return defaultRatio;
        }

        try {
            Uri uri = Uri.parse(url);
            String width = uri.getQueryParameter("width");
            String height = uri.getQueryParameter("height");
            if (width != null && height != null) {
                float w = Float.parseFloat(width);
                float h = Float.parseFloat(height);
                if (w > 0 && h > 0) {
                    return h / w;
                }
            }
        } catch (NumberFormatException | UnsupportedOperationException e) {
            // A malformed size counts as none.
        }
        return defaultRatio;
    }
}
