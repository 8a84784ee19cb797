/*
 * Gives TouchableSpan a click that opens the span's URL in a custom tab. The tab's toolbar is
 * tinted with the app's primary colour.
 */
package london.secondscreen.utils;

import android.net.Uri;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.content.ContextCompat;
import android.view.View;

import london.secondscreen.R;

/**
 * A TouchableSpan that opens its URL in a custom tab.
 */
public class UrlTouchableSpan extends TouchableSpan {
    private final String mUrl;

    public UrlTouchableSpan(int normalTextColor, int pressedTextColor, int pressedBackgroundColor, String url) {
        super(normalTextColor, pressedTextColor, pressedBackgroundColor);
        mUrl = url;
    }

    @Override
    public void onClick(View widget) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        // The colour is looked up through the clicked view's context, so the tint follows that
        // context's resources.
        builder.setToolbarColor(ContextCompat.getColor(widget.getContext(), R.color.colorPrimary));
        builder.build().launchUrl(widget.getContext(), Uri.parse(mUrl));
    }
}
