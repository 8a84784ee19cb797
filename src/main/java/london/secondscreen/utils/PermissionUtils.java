/*
 * Checks and, when missing, asks for the camera and external-storage runtime permissions, from
 * either an Activity or a support Fragment. Each mayRequest method returns true when the
 * permissions are already usable. Otherwise it starts the system request under the caller's
 * request code and returns false, so the caller carries on in its permission-result callback.
 * There, onRequestPermissionsResult turns the returned grant codes into one answer.
 */
package london.secondscreen.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

public class PermissionUtils {
    public static boolean mayRequestCameraAndExternalStorage(int requestCode, Activity activity) {
        // Below API 23 permissions are granted at install time, so there is nothing to ask at
        // runtime and the answer is always true.
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        // Both permissions must already be granted; if either is missing, both are requested
        // together in one dialog.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }

        activity.requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);

        // False means the request is in flight and the outcome arrives later with the same
        // requestCode.
        return false;
    }

    public static boolean mayRequestCameraAndExternalStorage(int requestCode, Fragment fragment) {
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        // Uses the fragment's context for the check but the fragment's own requestPermissions, so
        // the result is delivered to this fragment rather than to its activity.
        if (ActivityCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }

        fragment.requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);

        return false;
    }

    public static boolean mayRequestExternalStorage(int requestCode, Fragment fragment) {
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        if (ActivityCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }

        fragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);

        return false;
    }

    public static boolean mayRequestExternalStorage(int requestCode, Activity activity) {
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }

        activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);

        return false;
    }

    /**
     * Same behaviour as the Activity overload of mayRequestExternalStorage; both check and request
     * only WRITE_EXTERNAL_STORAGE.
     */
    public static boolean mayRequestWriteExternalStorage(int requestCode, Activity activity) {
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }

        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }

        activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);

        return false;
    }

    /**
     * True only if at least one entry was returned and no entry was denied; an empty array counts as not granted.
     */
    public static boolean onRequestPermissionsResult(int requestCode, @NonNull int[] grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        // Example: {GRANTED, DENIED} returns false at the second entry; requestCode has no effect
        // on the result.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }
}
