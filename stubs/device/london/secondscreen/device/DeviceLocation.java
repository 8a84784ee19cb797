/*
 * Stand-in for the phone's location (compiled for tests and runs, not into the app): the system's
 * permission dialog, answered by the device's user (grant or deny the last request), and the
 * fused location provider of Google Play services, whose last location is the one the device was
 * given (none until then).
 */
package london.secondscreen.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.location.Location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Arrays;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowActivity;

@Implements(value = FusedLocationProviderClient.class, isInAndroidSdk = false)
public class DeviceLocation {
    private static Location sLast;
    private static ShadowActivity.PermissionsRequest sAnswered;

    @Implementation
    protected Task<Location> getLastLocation() {
        return Tasks.forResult(sLast == null ? null : new Location(sLast));
    }

    /** The phone finds itself there. */
    static void set(double latitude, double longitude) {
        Location location = new Location("fused");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(10);
        location.setTime(System.currentTimeMillis());
        sLast = location;
    }

    /** Answers the activity's last permission request as the system dialog does when tapped. */
    static void answer(Activity activity, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null || request == sAnswered) {
            throw new IllegalStateException("No permission is asked for");
        }
        sAnswered = request;
        if (grant) {
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        } else {
            shadowOf(activity.getApplication()).denyPermissions(request.requestedPermissions);
        }
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    @Resetter
    public static void reset() {
        sLast = null;
        sAnswered = null;
    }
}
