/*
 * Shows a site map on a Google map: an image overlay fitted to the map item's bounds, one marker
 * per point with its icon loaded in the background, a search box that moves the camera to a chosen
 * point, and a slide-up card for a tapped point. onCreate builds the image loader and view model,
 * and onViewCreated asks for the map asynchronously. onMapReady then sets up the map and restores
 * the last saved camera. After the location permission check, or after the permission result, it
 * either asks the view model to load maps, which calls back into setMaps, or draws the item passed
 * in the arguments. showMap clears the old overlay and markers, starts the overlay download, adds
 * markers through showPoints, and animates the camera. When that animation finishes, the camera
 * position is written to default shared preferences, and onMapReady reads it back on the next
 * start.
 */
package london.secondscreen.ui.sitemap;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.customtabs.CustomTabsIntent;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnSuccessListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import london.secondscreen.MyApplication;
import london.secondscreen.R;
import london.secondscreen.api.IDownloadApi;
import london.secondscreen.api.IMapsApi;
import london.secondscreen.databinding.MapPointLayoutBinding;
import london.secondscreen.imageloader.DiskBitmapCache;
import london.secondscreen.imageloader.ImageLoader;
import london.secondscreen.imageloader.MemoryBitmapCache;
import london.secondscreen.model.MapItem;
import london.secondscreen.model.MapPoint;
import london.secondscreen.preferences.UserPreferences;
import london.secondscreen.ui.BaseFragment;
import london.secondscreen.ui.GlideApp;
import london.secondscreen.utils.BitmapUtils;
import london.secondscreen.utils.FindDirectionUtils;
import london.secondscreen.utils.ImageUrlUtils;
import london.secondscreen.utils.PermissionUtils;
import london.secondscreen.viewmodel.IComingSoon;
import london.secondscreen.viewmodel.sitemap.MapFragmentView;
import london.secondscreen.viewmodel.sitemap.MapFragmentViewModel;

public class MapFragment extends BaseFragment<MapFragmentViewModel> implements MapFragmentView, OnMapReadyCallback, GoogleMap.OnMarkerClickListener, GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnMapClickListener, PointClickListener {
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult to pick
     * out the location result.
     */
    private static final int REQUEST_LOCATION = 1000;

    public static final String TAG = "MapFragment";
    /**
     * Null until onMapReady; showMap, showPoints and setGroundOverly use it without a check, so
     * they must only run after the map is ready.
     */
    private GoogleMap mMap;
    /**
     * Map currently drawn: taken from the arguments on a fresh create, replaced in setMaps, and
     * compared by identity in the overlay callback to drop stale downloads.
     */
    private MapItem mMapItem;
    private GroundOverlay mGroundOverlay;
    private ProgressBar mProgressView;
    /**
     * Markers currently on the map, kept so they can be removed before each redraw.
     */
    private List<Marker> mMarkers;
    /**
     * Toggled by the points button; when false, showPoints still extends the camera bounds but
     * adds no markers.
     */
    private boolean mShowPoints = true;
    private ImageButton mPointsButton;
    /**
     * Card for the tapped point, or null when none is attached; it is dropped on onStop and when
     * its drawer closes.
     */
    private MapPointView mMapPointView;
    private RelativeLayout mCardLayout;
    private FusedLocationProviderClient mFusedLocationClient;
    private SearchView mSearchView;
    private PointsAutoCompleteAdapter mPointsAutoCompleteAdapter;
    private ImageLoader mImageLoader;
    private IComingSoon mComingSoon;
    /**
     * Last known location, possibly still null; handed to each new search adapter so it can use
     * it.
     */
    private Location mLocation;
    private SearchView.SearchAutoComplete mSearchAutoComplete;

    @Inject
    UserPreferences mUserPreferences;

    @Inject
    IMapsApi mMapsApi;

    @Inject
    IDownloadApi mDownloadApi;

    @Inject
    Application mApplication;

    /**
     * Runs after onAttach. The view model reaches the host through mComingSoon at the time it calls,
     * so a host that replaced the retained instance's first one is the one it calls.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MyApplication)getContext().getApplicationContext()).getAppComponent().inject(this);

        mImageLoader = new ImageLoader(new MemoryBitmapCache(), new DiskBitmapCache(getContext()), mDownloadApi);

        setRetainInstance(true);

        mViewModel = new MapFragmentViewModel(mApplication, mMapsApi, () -> {
            if (mComingSoon != null) {
                mComingSoon.showComingSoon();
            }
        }, mUserPreferences);
        // Registers this fragment as the view, so the view model can call back setMaps and
        // showProgress.
        mViewModel.attach(this);

        mMarkers = new ArrayList<>();
        // When restored from saved state the item stays null, so onMapReady falls back to
        // mViewModel.loadMaps().
        if (savedInstanceState == null) {
            mMapItem = getArguments().getParcelable("mapItem");
        }

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(getContext());

        // Called again from setMaps once a loaded item may bring points.
        checkHasOptionsMenu();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_map, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mProgressView = view.findViewById(R.id.progressBar);
        mCardLayout = view.findViewById(R.id.root);

        mPointsButton = view.findViewById(R.id.points);
        mPointsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Redraws only the markers; the null builder means the camera is left where it is.
                mShowPoints = !mShowPoints;
                mPointsButton.setSelected(mShowPoints);

                // Before the map is ready only the flag changes; the next showMap applies it.
                if (mMap != null) {
                    showPoints(null);
                }
            }
        });
        // The flag outlives the view on a retained instance, so the new button is synced to it
        // here.
        mPointsButton.setSelected(mShowPoints);

        ((SupportMapFragment)getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
    }

    public void checkHasOptionsMenu() {
        // Example: a null or empty point list gives no search menu, since there is nothing to
        // search.
        setHasOptionsMenu(mMapItem != null && mMapItem.getPoints() != null && mMapItem.getPoints().size() > 0);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.search, menu);

        MenuItem myActionMenuItem = menu.findItem(R.id.action_search);
        mSearchView = (SearchView)myActionMenuItem.getActionView();
        mSearchView.setIconifiedByDefault(true);
        mSearchView.setQueryHint(getString(R.string.menu_search));
        // The inner text field may not be found; in that case the view gets no styling and no
        // suggestion adapter.
        mSearchAutoComplete = mSearchView.findViewById(R.id.search_src_text);
        if (mSearchAutoComplete != null) {
            mSearchAutoComplete.setTextColor(ContextCompat.getColor(getContext(), R.color.search_bar_edit_text_color));
            mSearchAutoComplete.setHintTextColor(ContextCompat.getColor(getContext(), R.color.search_bar_hint_color));
            // this is a trick which uses the id of the search icon as reference point for the adapters drop down
            mSearchAutoComplete.setDropDownAnchor(R.id.action_search);
            mSearchAutoComplete.setDropDownBackgroundResource(android.R.color.white);

            mSearchView.setOnSuggestionListener(new SearchView.OnSuggestionListener() {
                @Override
                public boolean onSuggestionSelect(int position) {
                    // Returning true marks the event as handled, so SearchView skips its default
                    // handling of the highlighted row.
                    return true;
                }

                @Override
                public boolean onSuggestionClick(int position) {
                    if (mPointsAutoCompleteAdapter != null) {
                        mSearchView.clearFocus();

                        // Turns markers back on first, so the chosen point is visible when the
                        // camera arrives.
                        if (!mShowPoints) {
                            mShowPoints = true;
                            mPointsButton.setSelected(mShowPoints);
                            showPoints(null);
                        }

                        MapPoint point = mPointsAutoCompleteAdapter.getItem(position);
                        LatLng latLng = new LatLng(point.getLatitude(), point.getLongitude());

                        // The bounds hold only this one point, so the camera centres on it, padded
                        // by 20 dp converted to pixels.
                        LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
                        boundsBuilder.include(latLng);

                        mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics())));
                    }
                    return true;
                }
            });

            // The menu exists only when checkHasOptionsMenu found points, so mMapItem is set here.
            mPointsAutoCompleteAdapter = new PointsAutoCompleteAdapter(getContext(), mMapItem.getPoints());
            mPointsAutoCompleteAdapter.setLocation(mLocation);
            mSearchAutoComplete.setAdapter(mPointsAutoCompleteAdapter);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void setMaps(List<MapItem> items) {
        // An empty result keeps whatever map is already shown.
        if (items.isEmpty()) {
            return;
        }

        // Only the first item is used. The map is redrawn only when that item differs by equals,
        // so reloading the same data keeps the current overlay and markers.
        if (mMapItem == null || !mMapItem.equals(items.get(0))) {
            mMapItem = items.get(0);
            showMap();
        }

        checkHasOptionsMenu();

        // The adapter is rebuilt even when the item is unchanged, so the suggestions follow the
        // latest point list.
        if (mSearchAutoComplete != null && mMapItem != null && mMapItem.getPoints() != null) {
            mPointsAutoCompleteAdapter = new PointsAutoCompleteAdapter(getContext(), mMapItem.getPoints());
            mPointsAutoCompleteAdapter.setLocation(mLocation);
            mSearchAutoComplete.setAdapter(mPointsAutoCompleteAdapter);
        }
    }

    /**
     * Needs mMap and mMapItem set. A null bitmap only removes the old overlay; otherwise the image
     * is stretched over the item's south-west/north-east box and rotated by its bearing.
     */
    public void setGroundOverly(Bitmap bitmap) {
        if (mGroundOverlay != null) {
            mGroundOverlay.remove();
            mGroundOverlay = null;
        }

        if (bitmap != null) {
            GroundOverlayOptions options = new GroundOverlayOptions()
                    .image(BitmapDescriptorFactory.fromBitmap(bitmap))
                    .bearing((float)mMapItem.getBearing())
                    .positionFromBounds(new LatLngBounds(
                            new LatLng(mMapItem.getSouth(), mMapItem.getWest()),
                            new LatLng(mMapItem.getNorth(), mMapItem.getEast())));
            mGroundOverlay = mMap.addGroundOverlay(options);
        }
    }

    public void clearPoints() {
        for (Marker marker : mMarkers) {
            marker.remove();
        }
        mMarkers.clear();
    }

    /**
     * Returns the number of points whether or not markers are shown, so showMap counts them in its
     * bounds. Example: 5 points with markers hidden returns 5, adds 5 positions to the builder and
     * creates no markers.
     */
    public int showPoints(LatLngBounds.Builder boundsBuilder) {
        clearPoints();
        if (mMapItem != null && mMapItem.getPoints() != null) {
            // 48 dp in pixels, e.g. 144 px at density 3; used both as the icon size and as the
            // size hint for the image URL.
            int size = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
            // Points without an image get this transparent icon instead of the default pin; the
            // marker still exists and can be tapped.
            Bitmap transparentBitmap = BitmapUtils.transparentBitmap(size);

            for (MapPoint p : mMapItem.getPoints()) {
                LatLng latLng = new LatLng(p.getLatitude(), p.getLongitude());
                if (mShowPoints) {
                    MarkerOptions options = new MarkerOptions().position(latLng).title(p.getTitle());
                    final Marker marker = mMap.addMarker(options);
                    // The tag carries the point, which onMarkerClick reads back to fill the card.
                    marker.setTag(p);
                    // Centres the icon on the position instead of placing its bottom edge there.
                    marker.setAnchor(0.5f, 0.5f);

                    if (!TextUtils.isEmpty(p.getImage())) {
                        // The download is registered with the view model instead of being held
                        // here, and the icon is set on the main thread where markers must be
                        // touched.
                        mViewModel.addSubscription(mImageLoader.load(ImageUrlUtils.adjustImageUrl(p.getImage(), size), size)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        bitmap -> {
                                            marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
                                        }, e -> error(e)
                                ));
                    } else {
                        marker.setIcon(BitmapDescriptorFactory.fromBitmap(transparentBitmap));
                    }
                    mMarkers.add(marker);
                }

                if (boundsBuilder != null) {
                    boundsBuilder.include(latLng);
                }
            }
            return mMapItem.getPoints().size();
        }
        return 0;
    }

    /**
     * Needs a non-null mMapItem and a ready map, as both onMapReady and the permission callback
     * ensure before calling.
     */
    public void showMap() {
        if (mGroundOverlay != null) {
            mGroundOverlay.remove();
            mGroundOverlay = null;
        }
        for (Marker marker : mMarkers) {
            marker.remove();
        }
        mMarkers.clear();

        LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
        int itemCount = 0;
        // The overlay and its corners are used only when all four edges are present; otherwise
        // only the points frame the camera.
        if (mMapItem.getSouth() != null &&
                mMapItem.getWest() != null &&
                mMapItem.getNorth() != null &&
                mMapItem.getEast() != null) {

            LatLngBounds bounds = new LatLngBounds(new LatLng(mMapItem.getSouth(), mMapItem.getWest()),
                    new LatLng(mMapItem.getNorth(), mMapItem.getEast()));
            boundsBuilder.include(bounds.southwest);
            boundsBuilder.include(bounds.northeast);
            // The two corners count as two items toward the check before the camera moves.
            itemCount += 2;

            if (!TextUtils.isEmpty(mMapItem.getUrl())) {
                final MapItem overlayItem = mMapItem;
                mViewModel.addSubscription(mImageLoader.load(mMapItem.getUrl(), null)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                bitmap -> {
                                    // Identity check: if setMaps switched to another item while
                                    // this image downloaded, the old image is dropped instead of
                                    // covering the new map.
                                    if (overlayItem == mMapItem) {
                                        setGroundOverly(bitmap);
                                    }
                                }, e -> error(e)
                        ));
            }
        }

        itemCount += showPoints(boundsBuilder);

        // With no edges and no points nothing was included, and building an empty LatLngBounds
        // throws, so the camera is left alone.
        if (itemCount > 0) {
            LatLngBounds bounds = boundsBuilder.build();
            GoogleMap.CancelableCallback callback = new GoogleMap.CancelableCallback() {
                @Override
                public void onFinish() {
                    // The animation can end after the fragment has lost its context.
                    if (getContext() != null && mMap != null) {
                        CameraPosition cameraPosition = mMap.getCameraPosition();

                        // The doubles are stored as raw long bits because SharedPreferences has no
                        // double type; onMapReady turns them back with longBitsToDouble.
                        PreferenceManager
                                .getDefaultSharedPreferences(getContext())
                                .edit()
                                .putFloat("map.zoom", cameraPosition.zoom)
                                .putLong("map.lat", Double.doubleToRawLongBits(cameraPosition.target.latitude))
                                .putLong("map.long", Double.doubleToRawLongBits(cameraPosition.target.longitude))
                                .apply();
                    }
                }
                @Override
                public void onCancel() {
                }
            };

            // A fixed zoom centres on the bounds; without one, the camera fits the whole box.
            if (mMapItem.getZoom() != null) {
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(bounds.getCenter(), mMapItem.getZoom().floatValue()), callback);
            } else {
                // The theme's action bar height is subtracted from the screen height so the fit
                // uses only the area below the bar.
                TypedArray ta = getContext().getTheme().obtainStyledAttributes(new int[] { android.R.attr.actionBarSize });
                int actionBarHeight = (int)ta.getDimension(0, 0);
                ta.recycle();

                int width = getResources().getDisplayMetrics().widthPixels;
                int height = getResources().getDisplayMetrics().heightPixels - actionBarHeight;

                // Padding is 12% of the width, e.g. 129 px on a 1080 px wide screen.
                mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, width, height, (int)(width * 0.12)), callback);
            }
        }
    }

    @Override
    public void showProgress(final boolean show) {
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        // Visibility is set at once, and the end listener sets it again after the alpha animation
        // finishes.
        mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
        mProgressView.animate().setDuration(shortAnimTime).alpha(
                show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        reportScreen("map");
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        mMap.getUiSettings().setMyLocationButtonEnabled(true);
        mMap.getUiSettings().setZoomControlsEnabled(true);

        mMap.setOnMarkerClickListener(this);

        mMap.setOnCameraMoveStartedListener(this);

        mMap.setOnMapClickListener(this);

        // A style failure is only logged; the map keeps its default look.
        try {
            boolean success = mMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(
                    getContext(), R.raw.map_style));

            if (!success) {
                Log.e(TAG, "Style parsing failed.");
            }
        } catch (Resources.NotFoundException e) {
            Log.e(TAG, "Can't find style. Error: ", e);
        }

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Restores the last position saved by showMap with an instant move, so a later animation
        // starts from there. Latitude and longitude are written in the same edit as the zoom, so
        // their defaults are not reached.
        if (preferences.contains("map.zoom")) {
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(
                            Double.longBitsToDouble(preferences.getLong("map.lat", 0)),
                            Double.longBitsToDouble(preferences.getLong("map.long", 0))
                    ),
                    preferences.getFloat("map.zoom", 10)
            ));
        }

        // When permission is still missing, the request is started and loading is left to
        // onRequestPermissionsResult.
        if (mayRequestLocation()) {
            getLocation();

            if (mMapItem == null) {
                mViewModel.loadMaps();
            } else {
                showMap();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Drops the card so the next marker tap inflates a fresh one.
        if (mMapPointView != null) {
            mCardLayout.removeView(mMapPointView);
            mMapPointView = null;
        }
    }

    public void showAnnotationsView(MapPoint point) {
        MapPointLayoutBinding binding;
        // The first tap inflates and attaches the card at the bottom of the layout; later taps
        // reuse it and recover its binding.
        if (mMapPointView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.map_point_layout, mCardLayout, false);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            mCardLayout.addView(binding.getRoot(), params);

            mMapPointView = (MapPointView)binding.getRoot();
            mMapPointView.setOnDrawerCloseListener(new MapPointView.OnDrawerCloseListener() {
                @Override
                public void onDrawerClosed() {
                    // Detaching and clearing the field on close makes the next tap inflate a new
                    // card.
                    mCardLayout.removeView(mMapPointView);
                    mMapPointView = null;
                }
            });
            mMapPointView.setImageView(mMapPointView.findViewById(R.id.image));
            mMapPointView.setDirectionsView(mMapPointView.findViewById(R.id.directions));
        } else {
            binding = DataBindingUtil.findBinding(mMapPointView);
        }
        binding.setItem(point);
        binding.setClick(this);

        // Prefers the main image and falls back to the point's image, sized to 95 dp in pixels.
        String imageUrl = TextUtils.isEmpty(point.getImage_main())?point.getImage():point.getImage_main();
        int size = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 95, getResources().getDisplayMetrics());
        GlideApp
                .with(getContext())
                .load(ImageUrlUtils.adjustImageUrl(imageUrl, size))
                .fitCenter()
                .into(binding.image);

        // An already open card only gets its contents replaced.
        if (!mMapPointView.isOpened()) {
            mMapPointView.animateOpen();
        }
    }

    /**
     * Returns true only when an open card was told to close.
     */
    public boolean hideAnnotationsView() {
        if (mMapPointView != null && mMapPointView.isOpened()) {
            mMapPointView.animateClose();
            return true;
        }
        return false;
    }

    private boolean mayRequestLocation() {
        // Before Android M, permissions are granted at install, so no runtime check is needed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        // Both fine and coarse location must already be granted to skip the request.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }

        // When a rationale is due, the request waits for the user to press OK on the snackbar;
        // either way the method returns false.
        if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
            Snackbar.make(getView(), R.string.permission_location, Snackbar.LENGTH_INDEFINITE)
                    .setAction(android.R.string.ok, new View.OnClickListener() {
                        @Override
                        @TargetApi(23)
                        public void onClick(View v) {
                            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
                        }
                    })
                    .show();
        } else {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
        }

        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_LOCATION) {
            if (PermissionUtils.onRequestPermissionsResult(requestCode, grantResults)) {
                getLocation();
            } else {
                Toast.makeText(getContext(), R.string.permissions_denied, Toast.LENGTH_LONG).show();
            }
            // The map loads after 100 ms on the main looper whether or not permission was granted;
            // only the location step depends on it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mMapItem == null) {
                        mViewModel.loadMaps();
                    } else {
                        showMap();
                    }
                }
            }, 100);
        }
    }

    /**
     * Callers reach this only after permission is granted. The last location can come back null,
     * which leaves the adapter without a location.
     */
    @SuppressWarnings({"MissingPermission"})
    private void getLocation() throws SecurityException {
        mFusedLocationClient.getLastLocation()
            .addOnSuccessListener(new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    mLocation = location;
                    if (mPointsAutoCompleteAdapter != null) {
                        mPointsAutoCompleteAdapter.setLocation(mLocation);
                    }
                }
            });
        // Turns on the my-location layer that the enabled location button in onMapReady uses.
        if (mMap != null) {
            mMap.setMyLocationEnabled(true);
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        MapPoint point = (MapPoint)marker.getTag();
        showAnnotationsView(point);

        // Returning true consumes the tap, so the map skips its default info window and camera
        // move.
        return true;
    }

    @Override
    public void onCameraMoveStarted(int reason) {
        // Only user gestures close the card; camera moves started by code, such as a search jump,
        // leave it open.
        if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            hideAnnotationsView();
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        hideAnnotationsView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host must implement IComingSoon; any other host fails here at attach time.
            mComingSoon = (IComingSoon)context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the retained fragment does not keep the old host; the view model's callback
        // checks for null.
        mComingSoon = null;
    }

    @Override
    public void onPointClick(MapPoint point) {
        // Points without a URL ignore the click.
        if (TextUtils.isEmpty(point.getUrl())) {
            return;
        }
        try {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setToolbarColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));

            CustomTabsIntent intent = builder.build();
            intent.launchUrl(getContext(), Uri.parse(point.getUrl()));
        } catch (Exception e) {
            error(e);
        }
    }

    @Override
    public void onDirectionsClick(MapPoint point) {
        FindDirectionUtils.findDirectionByGoogle(getContext(), point.getLatitude(), point.getLongitude());
    }
}
