package london.secondscreen.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands a destination to a maps app for directions.
 */
public class FindDirectionUtils {
    private static final String GOOGLE_MAPS_PACKAGE = "com.google.android.apps.maps";

    /**
     * Opens Google Maps navigation to the point; without the Maps app, its directions page in any
     * app that shows web links. Does nothing if neither can be opened.
     */
    public static void findDirectionByGoogle(Context context, double latitude, double longitude) {
        String destination = latitude + "," + longitude;

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + destination));
        intent.setPackage(GOOGLE_MAPS_PACKAGE);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://www.google.com/maps/dir/?api=1&destination=" + destination));
        }

        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }
}
