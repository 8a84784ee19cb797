package london.secondscreen.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

/**
 * Bitmaps drawn by the app itself: menu icons from SVG text, and empty marker icons.
 */
public class BitmapUtils {

    /**
     * Renders SVG text into a bitmap of width by height dp, scaled to fit.
     */
    public static Bitmap readSVG(Context context, String svg, int width, int height) throws SVGParseException {
        SVG image = SVG.getFromString(svg);

        float density = context.getResources().getDisplayMetrics().density;
        int widthPx = Math.max(1, Math.round(width * density));
        int heightPx = Math.max(1, Math.round(height * density));

        // Without a viewBox the picture would be drawn at its own size; its size becomes the
        // viewBox, so it is scaled into the bitmap like any other.
        if (image.getDocumentViewBox() == null && image.getDocumentWidth() > 0 && image.getDocumentHeight() > 0) {
            image.setDocumentViewBox(0, 0, image.getDocumentWidth(), image.getDocumentHeight());
        }

        Bitmap bitmap = Bitmap.createBitmap(widthPx, heightPx, Bitmap.Config.ARGB_8888);
        image.renderToCanvas(new Canvas(bitmap), new RectF(0, 0, widthPx, heightPx));
        return bitmap;
    }

    /**
     * A fully transparent size by size pixels bitmap.
     */
    public static Bitmap transparentBitmap(int size) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.TRANSPARENT);
        return bitmap;
    }
}
