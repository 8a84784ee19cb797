/*
 * Adds binding attributes for ImageView. "avatar" loads a URL through Glide as a circular,
 * center-cropped image with a fixed placeholder. "image" accepts a bitmap, URL string, resource
 * id, drawable or Uri, and sends strings and Uris through one Glide request with an optional
 * placeholder. Both URL paths first pass the URL and the view's measured width through
 * ImageUrlUtils.adjustImageUrl. The "selected" attribute maps straight to setSelected.
 */
package london.secondscreen.binding;

import android.databinding.BindingAdapter;
import android.databinding.BindingMethod;
import android.databinding.BindingMethods;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

import london.secondscreen.R;
import london.secondscreen.ui.GlideApp;
import london.secondscreen.utils.ImageUrlUtils;

@BindingMethods({
        @BindingMethod(type = android.widget.ImageView.class, attribute = "selected", method = "setSelected")
})
public class ImageBinding {

    @BindingAdapter("avatar")
    public static void loadUserImage(ImageView img, String url) {
        // getMeasuredWidth is 0 until the view has been measured, so a binding that runs before
        // layout passes 0 to adjustImageUrl.
        GlideApp.with(img.getContext())
                .load(ImageUrlUtils.adjustImageUrl(url, img.getMeasuredWidth()))
                .placeholder(R.drawable.ic_userphoto_menu)
                .apply(RequestOptions.centerCropTransform().circleCrop())
                .into(img);
    }


    // With requireAll false, either attribute may be set alone, and an unset placeholder arrives
    // as null.
    @BindingAdapter(value = {"image", "placeholder"}, requireAll = false)
    public static void loadImage(ImageView view, Object o, Drawable placeholder) {
        if (o instanceof Bitmap) {
            view.setImageBitmap((Bitmap) o);
        } else if (o instanceof String) {
            doLoadImage(view, (String) o, placeholder);
        } else if (o instanceof Integer) {
            view.setImageResource((Integer) o);
        } else if (o instanceof Drawable) {
            view.setImageDrawable((Drawable) o);
        } else if (o instanceof Uri) {
            doLoadImage(view, ((Uri) o).toString(), placeholder);
        } else {
            view.setImageDrawable(placeholder);
        }
    }

    private static void doLoadImage(ImageView view, String url, Drawable placeholder) {
        GlideApp.with(view.getContext())
                .load(ImageUrlUtils.adjustImageUrl(url, view.getMeasuredWidth()))
                .placeholder(placeholder)
                .fitCenter()
                .into(view);
    }
}
