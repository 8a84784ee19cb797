/*
 * Stand-in for the map renderer of Google Play services on the phone (compiled for tests and runs,
 * not into the app). play-services-maps gets its renderer from the Play services app: zzbz.zza
 * hands the library the app's remote creator. This shadow hands it a creator of the device's own
 * instead, so the library's MapView, GoogleMap, CameraUpdateFactory and BitmapDescriptorFactory
 * run as on a phone. Its maps draw nothing; they keep what the app does with them: the ground
 * overlay and its bounds, the markers (position, title, icon, visibility), the camera (moves and
 * animations end at once and call back), UI settings, style and my-location. The device shows a
 * map's visible markers and taps one by its title.
 */
package london.secondscreen.device;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzk;
import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IMapViewDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.internal.zzap;
import com.google.android.gms.maps.internal.zzar;
import com.google.android.gms.maps.internal.zzc;
import com.google.android.gms.maps.internal.zze;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(className = "com.google.android.gms.maps.internal.zzbz", isInAndroidSdk = false)
public class DeviceMap {
    private static final float MIN_ZOOM = 2;
    private static final float MAX_ZOOM = 21;
    /** The maps whose views exist, oldest first. */
    private static final List<MadeUpMap> sMaps = new ArrayList<>();

    /** A camera update: where it takes the camera of a map. */
    private interface Move {
        CameraPosition from(MadeUpMap map);
    }

    @Implementation
    public static zze zza(Context context) {
        return Aidl.of(zze.class, (name, args) -> {
            switch (name) {
                case "zza":
                    if (args.length == 2 && (args[1] == null || args[1] instanceof GoogleMapOptions)) {
                        return mapView(ObjectWrapper.unwrap((IObjectWrapper) args[0]));
                    }
                    break;
                case "zze":
                    return cameraUpdates();
                case "zzf":
                    // BitmapDescriptorFactory.fromBitmap
                    return Aidl.of(com.google.android.gms.internal.maps.zze.class, (n, a) -> {
                        if (a.length == 1 && a[0] instanceof Bitmap) {
                            return ObjectWrapper.wrap(a[0]);
                        }
                        // BitmapDescriptorFactory's other sources, such as defaultMarker or
                        // fromResource, throw on the device, where the library gives a descriptor.
                        throw Aidl.unanswered(com.google.android.gms.internal.maps.zze.class, n);
                    });
                default:
                    break;
            }
            throw Aidl.unanswered(zze.class, name);
        });
    }

    @Resetter
    public static void reset() {
        sMaps.clear();
    }

    private static IMapViewDelegate mapView(Context context) {
        MadeUpMap map = new MadeUpMap(context);
        return Aidl.of(IMapViewDelegate.class, (name, args) -> {
            switch (name) {
                case "onCreate":
                    sMaps.add(map);
                    return null;
                case "onDestroy":
                    sMaps.remove(map);
                    return null;
                case "getView":
                    return ObjectWrapper.wrap(map.mView);
                case "getMapAsync":
                    // The map is ready once the view has handed the callback on.
                    map.mMain.post(() -> call(() -> ((zzap) args[0]).zza(map.mDelegate)));
                    return null;
                case "onStart":
                case "onResume":
                case "onPause":
                case "onStop":
                case "onSaveInstanceState":
                case "onLowMemory":
                    return null;
                default:
                    throw Aidl.unanswered(IMapViewDelegate.class, name);
            }
        });
    }

    private static ICameraUpdateFactoryDelegate cameraUpdates() {
        return Aidl.of(ICameraUpdateFactoryDelegate.class, (name, args) -> {
            Move move;
            switch (name) {
                case "newLatLngZoom":
                    move = map -> CameraPosition.fromLatLngZoom((LatLng) args[0], clamp((Float) args[1]));
                    break;
                case "newLatLngBounds":
                    move = map -> {
                        if (map.mView.getWidth() == 0 || map.mView.getHeight() == 0) {
                            throw new IllegalStateException("Map size can't be 0: the map view has not been laid out");
                        }
                        return fit(map, (LatLngBounds) args[0], map.mView.getWidth(), map.mView.getHeight(), (Integer) args[1]);
                    };
                    break;
                case "newLatLngBoundsWithSize":
                    move = map -> fit(map, (LatLngBounds) args[0], (Integer) args[1], (Integer) args[2], (Integer) args[3]);
                    break;
                // Only these three kinds of update are built on the device; CameraUpdateFactory's
                // others, such as newLatLng, zoomIn or newCameraPosition, throw here, where the
                // library returns an update.
                default:
                    throw Aidl.unanswered(ICameraUpdateFactoryDelegate.class, name);
            }
            return ObjectWrapper.wrap(move);
        });
    }

    /** The camera that shows the bounds in a view of that size in pixels, less the padding. */
    private static CameraPosition fit(MadeUpMap map, LatLngBounds bounds, int width, int height, int padding) {
        float density = map.mView.getResources().getDisplayMetrics().density;
        double longitudes = bounds.northeast.longitude - bounds.southwest.longitude;
        if (longitudes < 0) {
            longitudes += 360;
        }
        // At zoom z the world is 256 * 2^z dp wide: 360 degrees of longitude, 2 pi of Mercator y.
        double mercator = mercator(bounds.northeast.latitude) - mercator(bounds.southwest.latitude);
        double x = log2((width - 2 * padding) / density * 360 / (256 * longitudes));
        double y = log2((height - 2 * padding) / density * 2 * Math.PI / (256 * mercator));
        return CameraPosition.fromLatLngZoom(bounds.getCenter(), clamp((float) Math.min(x, y)));
    }

    private static double mercator(double latitude) {
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }

    private static float clamp(float zoom) {
        return Float.isNaN(zoom) ? MAX_ZOOM : Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    /** The maps on the activity's screen, their overlays and their visible markers, a line each. */
    static String describe(Activity activity) {
        StringBuilder sb = new StringBuilder();
        for (MadeUpMap map : shown(activity)) {
            sb.append(String.format(Locale.ROOT, "  [map] camera %.4f,%.4f zoom %.1f%s\n",
                    map.mCamera.target.latitude, map.mCamera.target.longitude, map.mCamera.zoom,
                    Boolean.TRUE.equals(map.mMap.mProperties.get("MyLocationEnabled")) ? ", my location shown" : ""));
            for (Shape overlay : map.mOverlays) {
                if (!(Boolean) overlay.mProperties.get("Visible")) {
                    continue;
                }
                LatLngBounds bounds = (LatLngBounds) overlay.mProperties.get("Bounds");
                sb.append(String.format(Locale.ROOT, "  [overlay] %s from %.4f,%.4f to %.4f,%.4f\n",
                        image(overlay.mProperties.get("Image")), bounds.southwest.latitude,
                        bounds.southwest.longitude, bounds.northeast.latitude, bounds.northeast.longitude));
            }
            for (Shape marker : map.mMarkers) {
                if ((Boolean) marker.mProperties.get("Visible")) {
                    LatLng position = (LatLng) marker.mProperties.get("Position");
                    sb.append(String.format(Locale.ROOT, "  [marker] %s at %.4f,%.4f icon %s\n",
                            marker.mProperties.get("Title"), position.latitude, position.longitude,
                            image(marker.mProperties.get("Icon"))));
                }
            }
        }
        return sb.toString();
    }

    /** Taps the visible marker with that title, as a finger on the map does. */
    static void tapMarker(Activity activity, String title) throws Exception {
        for (MadeUpMap map : shown(activity)) {
            for (Shape marker : map.mMarkers) {
                if ((Boolean) marker.mProperties.get("Visible") && title.equals(marker.mProperties.get("Title"))) {
                    zzar listener = (zzar) map.mMap.mProperties.get("OnMarkerClickListener");
                    // With no click listener, a real map centres on the marker and opens its info
                    // window; the device's map throws instead, and it also ignores the listener's
                    // answer, where false would bring that default behaviour.
                    if (listener == null) {
                        throw new IllegalStateException("Nothing happens on a tap on the marker " + title);
                    }
                    listener.zza(Aidl.of(zzt.class, marker));
                    return;
                }
            }
        }
        throw new IllegalStateException("No marker " + title + " on the map");
    }

    private static List<MadeUpMap> shown(Activity activity) {
        List<MadeUpMap> shown = new ArrayList<>();
        for (MadeUpMap map : sMaps) {
            if (map.mView.isShown() && map.mView.getRootView() == activity.getWindow().getDecorView()) {
                shown.add(map);
            }
        }
        return shown;
    }

    private static String image(Object wrapper) {
        if (wrapper == null) {
            return "default";
        }
        Bitmap bitmap = ObjectWrapper.unwrap((IObjectWrapper) wrapper);
        return bitmap.getWidth() + "x" + bitmap.getHeight();
    }

    private interface Call {
        void run() throws Exception;
    }

    private static void call(Call call) {
        try {
            call.run();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A map of the device: it keeps what the app does with it, and draws nothing. */
    private static final class MadeUpMap {
        final View mView;
        final Handler mMain = new Handler(Looper.getMainLooper());
        final Shape mMap = new Shape(new HashMap<>());
        final Shape mUiSettings = new Shape(new HashMap<>());
        final List<Shape> mOverlays = new ArrayList<>();
        final List<Shape> mMarkers = new ArrayList<>();
        CameraPosition mCamera = CameraPosition.fromLatLngZoom(new LatLng(0, 0), MIN_ZOOM);
        final IGoogleMapDelegate mDelegate = Aidl.of(IGoogleMapDelegate.class, this::answer);

        MadeUpMap(Context context) {
            mView = new View(context);
        }

        private Object answer(String name, Object[] args) throws Exception {
            switch (name) {
                case "getUiSettings":
                    return Aidl.of(IUiSettingsDelegate.class, mUiSettings);
                case "getCameraPosition":
                    return mCamera;
                case "moveCamera":
                case "animateCamera":
                    mCamera = ((Move) ObjectWrapper.unwrap((IObjectWrapper) args[0])).from(this);
                    return null;
                case "animateCameraWithCallback":
                    mCamera = ((Move) ObjectWrapper.unwrap((IObjectWrapper) args[0])).from(this);
                    if (args[1] != null) {
                        mMain.post(() -> call(((zzc) args[1])::onFinish));
                    }
                    return null;
                case "addMarker":
                    // Only the position, title, visibility and icon are kept; a real Marker also
                    // keeps the snippet, anchor and its other options, which here read back only
                    // if set after the marker was added.
                    MarkerOptions marker = (MarkerOptions) args[0];
                    Map<String, Object> m = new HashMap<>();
                    m.put("Position", marker.getPosition());
                    m.put("Title", marker.getTitle());
                    m.put("Visible", marker.isVisible());
                    m.put("Icon", marker.getIcon() == null ? null : marker.getIcon().zzb());
                    return add(mMarkers, zzt.class, new Shape(m, "zzg", "setIcon", "zze", "setTag", "zzk", "getTag"));
                case "addGroundOverlay":
                    GroundOverlayOptions overlay = (GroundOverlayOptions) args[0];
                    Map<String, Object> o = new HashMap<>();
                    o.put("Image", overlay.getImage().zzb());
                    o.put("Bounds", overlay.getBounds());
                    o.put("Bearing", overlay.getBearing());
                    o.put("Visible", overlay.isVisible());
                    return add(mOverlays, zzk.class, new Shape(o, "zzf", "setImage", "zze", "setTag", "zzk", "getTag"));
                case "setMyLocationEnabled":
                    // Only fine location counts here, whereas GoogleMap.setMyLocationEnabled also
                    // accepts the coarse location permission.
                    if ((Boolean) args[0] && mView.getContext().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED) {
                        throw new SecurityException("my location requires permission ACCESS_FINE_LOCATION");
                    }
                    return mMap.answer(name, args);
                // Always reports the style as parsed, unlike GoogleMap.setMapStyle, which returns
                // false when it finds problems in the style; here the style options are only
                // stored under the name MapStyle.
                case "setMapStyle":
                    mMap.answer(name, args);
                    return true;
                default:
                    return mMap.answer(name, args);
            }
        }

        private <T> T add(List<Shape> shapes, Class<T> type, Shape shape) {
            shape.mOwner = shapes;
            shapes.add(shape);
            return Aidl.of(type, shape);
        }
    }

    /**
     * Something on the map, kept as its properties: setX stores X, getX and isX read it,
     * setOnXListener stores the listener; the library's obfuscated members go by their aliases.
     */
    private static final class Shape implements Aidl.Answer {
        final Map<String, Object> mProperties;
        final Map<String, String> mAliases = new HashMap<>();
        List<Shape> mOwner;

        Shape(Map<String, Object> properties, String... aliases) {
            mProperties = properties;
            for (int i = 0; i < aliases.length; i += 2) {
                mAliases.put(aliases[i], aliases[i + 1]);
            }
        }

        @Override
        public Object answer(String name, Object[] args) {
            String member = mAliases.getOrDefault(name, name);
            if (member.equals("remove") && mOwner != null) {
                mOwner.remove(this);
                return null;
            }
            if (member.startsWith("set") && args.length > 0) {
                mProperties.put(member.substring(3), args.length == 1 ? args[0] : args);
                return null;
            }
            String property = member.startsWith("get") ? member.substring(3) : member.startsWith("is") ? member.substring(2) : null;
            if (property != null && args.length == 0 && mProperties.containsKey(property)) {
                return mProperties.get(property);
            }
            // Members not kept as properties throw here, where the library's markers and overlays
            // carry them out.
            throw new UnsupportedOperationException("The device's map does not answer " + name);
        }
    }
}
