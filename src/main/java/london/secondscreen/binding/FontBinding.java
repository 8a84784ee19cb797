/*
 * Binds a "font" attribute by loading the named file from the app's "fonts/" asset folder and
 * applying it as the text view's typeface, building a new Typeface on every call.
 */
package london.secondscreen.binding;

import android.databinding.BindingAdapter;
import android.graphics.Typeface;
import android.widget.TextView;

public class FontBinding {

    @BindingAdapter(value = "font")
    public static void setFont(TextView textView, String font) {
        Typeface tf = Typeface.createFromAsset(textView.getContext().getAssets(), "fonts/" + font);
        textView.setTypeface(tf);
    }

}
