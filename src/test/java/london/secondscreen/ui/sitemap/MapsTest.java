/*
 * Tests the map screens two ways: view models and adapters wired by hand against a per-test
 * FestivalServer reached through SignedInClient, and MapActivity run inside MyApplication, with
 * the secondscreen.api.url system property pointed at a second server whose seed has an empty maps
 * list. The test class serves as both MapFragmentView and SitemapFragmentView: setMaps and
 * setImage keep what the view models hand over in mMaps and mImages, which await polls, and error
 * turns any reported failure into a test failure. setUp starts a fresh server and signs in before
 * each test, and tearDown closes it.
 */
package london.secondscreen.ui.sitemap;

import static london.secondscreen.viewmodel.SignedInClient.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.gson.Gson;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import london.secondscreen.MyApplication;
import london.secondscreen.R;
import london.secondscreen.api.IDownloadApi;
import london.secondscreen.api.IMapsApi;
import london.secondscreen.api.ISitemapApi;
import london.secondscreen.databinding.MapPointLayoutBinding;
import london.secondscreen.databinding.PointsAutocompleteItemBinding;
import london.secondscreen.imageloader.DiskBitmapCache;
import london.secondscreen.imageloader.ImageLoader;
import london.secondscreen.imageloader.MemoryBitmapCache;
import london.secondscreen.model.MapItem;
import london.secondscreen.model.MapPoint;
import london.secondscreen.server.FestivalServer;
import london.secondscreen.ui.ComingSoonFragment;
import london.secondscreen.viewmodel.SignedInClient;
import london.secondscreen.viewmodel.sitemap.MapFragmentView;
import london.secondscreen.viewmodel.sitemap.MapFragmentViewModel;
import london.secondscreen.viewmodel.sitemap.SitemapFragmentView;
import london.secondscreen.viewmodel.sitemap.SitemapFragmentViewModel;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The maps list, a map's points with their search and card, and the site map, from the replacement
 * server.
 */
@RunWith(RobolectricTestRunner.class)
public class MapsTest implements MapFragmentView, SitemapFragmentView {
    private FestivalServer mServer;
    private SignedInClient mClient;
    private List<MapItem> mMaps;
    private final List<String> mImages = new ArrayList<>();

    private static FestivalServer sNoMaps;

    /** Runs before the app is created, so the app's graph reads a server whose festival has no maps yet. */
    @BeforeClass
    public static void startServerWithoutMaps() throws Exception {
        // Copies the seed file into a temporary file with its maps array emptied.
        File seed = File.createTempFile("seed", ".json");
        String text = new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8);
        // (?s) lets . cross newlines; the lazy match runs from "maps": [ to the first ] that
        // follows a newline and two spaces of indent, and replaceFirst changes only that one span.
        Files.write(seed.toPath(), text.replaceFirst("(?s)\"maps\": \\[.*?\n  \\]", "\"maps\": []").getBytes(StandardCharsets.UTF_8));
        // Port 0 lets the server take any free port.
        sNoMaps = FestivalServer.start(0, seed);
        System.setProperty("secondscreen.api.url", sNoMaps.baseUrl());
    }

    @AfterClass
    public static void stopServerWithoutMaps() throws Exception {
        sNoMaps.close();
        System.clearProperty("secondscreen.api.url");
    }

    @Before
    public void setUp() throws Exception {
        // This server is separate from sNoMaps and keeps the seed's maps, for the tests wired by
        // hand.
        mServer = FestivalServer.start(0);
        mClient = new SignedInClient(mServer, "anna", "secret1");
    }

    @After
    public void tearDown() throws Exception {
        mServer.close();
    }

    @Test
    public void mapsAndTheirPointsComeFromTheServerAndSearchFiltersThePoints() throws Exception {
        MapFragmentViewModel viewModel = new MapFragmentViewModel(mClient.app, mClient.api(IMapsApi.class), null, mClient.prefs);
        viewModel.attach(this);
        viewModel.loadMaps();
        // Waits until the view model has called setMaps.
        await(() -> mMaps != null);
        assertEquals(2, mMaps.size());

        // The grid shows each map's title; a tap hands the map on.
        List<MapItem> tapped = new ArrayList<>();
        // The tap callback records the MapItem it is given.
        MapsAdapter adapter = new MapsAdapter(mMaps, (v, item) -> tapped.add(item), 1);
        MapsAdapter.MapsViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(mClient.app), 0);
        // Binds position 1, the second map, titled Camping; tapping it must hand over that same
        // MapItem.
        adapter.onBindViewHolder(holder, 1);
        holder.binding.executePendingBindings();
        assertEquals("Camping", holder.binding.title.getText().toString());
        holder.itemView.performClick();
        assertSame(mMaps.get(1), tapped.get(0));

        MapItem grounds = mMaps.get(0);
        assertEquals("Festival grounds", grounds.getTitle());
        assertEquals(3, grounds.getPoints().size());

        // Without a location the matches are sorted by title: "st" is in "First aid" and "Main Stage".
        PointsAutoCompleteAdapter search = new PointsAutoCompleteAdapter(mClient.app, grounds.getPoints());
        // Filtering runs in the background, so await polls getCount; the query ST matches
        // regardless of case.
        search.getFilter().filter("ST");
        await(() -> search.getCount() == 2);
        assertEquals("First aid", search.getItem(0).getTitle());
        assertEquals("Main Stage", search.getItem(1).getTitle());

        // With one, the nearest comes first and each row tells its distance.
        Location here = new Location("test");
        here.setLatitude(51.5045);
        here.setLongitude(-0.1212);
        // Once a location is set, an empty query lists all three points, nearest first.
        search.setLocation(here);
        search.getFilter().filter("");
        await(() -> search.getCount() == 3);
        MapPoint nearest = search.getItem(0);
        assertEquals("River Tent", nearest.getTitle());
        // getView keeps the row's binding as the view's tag, which the cast reads back.
        PointsAutocompleteItemBinding row = (PointsAutocompleteItemBinding) search.getView(0, null, new FrameLayout(mClient.app)).getTag();
        // The distance must be whole metres, as in "87 m"; the message shows the actual text on
        // failure.
        assertTrue(row.getDistance(), row.getDistance().matches("\\d+ m"));
    }

    @Test
    public void siteMapImageIsFetchedOnceAndThenReadFromTheCacheOffline() throws Exception {
        ISitemapApi sitemapApi = mClient.api(ISitemapApi.class);
        IDownloadApi downloadApi = mClient.api(IDownloadApi.class);
        SitemapFragmentViewModel viewModel = new SitemapFragmentViewModel(mClient.app, sitemapApi, mClient.prefs);
        viewModel.attach(this);
        // load reports the site map URL through setImage and also stores it in prefs.
        viewModel.load();
        await(() -> !mImages.isEmpty());
        String url = mImages.get(0);
        assertTrue(url, url.endsWith("/img/cfd8dc.png"));
        assertEquals(url, mClient.prefs.getSiteMapUrl());
        // As SitemapFragment.setImage loads it.
        Bitmap online = new ImageLoader(new MemoryBitmapCache(), new DiskBitmapCache(mClient.app), downloadApi)
                .load(url, null).blockingFirst();
        // The first load goes online through IDownloadApi; 64 is the width of the served image.
        assertEquals(64, online.getWidth());

        ConnectivityManager cm = (ConnectivityManager) mClient.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the second view model must still report the same URL, the one
        // prefs already hold.
        shadowOf(cm).setActiveNetworkInfo(null);
        mImages.clear();
        SitemapFragmentViewModel offline = new SitemapFragmentViewModel(mClient.app, sitemapApi, mClient.prefs);
        offline.attach(this);
        offline.load();
        // Waits on mIsLoading, which ends the load even if no image comes, rather than on mImages.
        await(() -> !offline.mIsLoading.get());
        assertEquals(url, mImages.get(0));
        // A new, empty MemoryBitmapCache means the first load's in-memory copy plays no part here.
        Bitmap cached = new ImageLoader(new MemoryBitmapCache(), new DiskBitmapCache(mClient.app), downloadApi)
                .load(url, null).blockingFirst();
        assertEquals(64, cached.getWidth());
    }

    @Test
    @Config(application = MyApplication.class)
    public void withoutMapsTheScreenTurnedWhileLoadingShowsComingSoon() throws Exception {
        // setup runs the activity through create, start and resume, with a title extra.
        ActivityController<MapActivity> controller = Robolectric.buildActivity(MapActivity.class, new Intent().putExtra("title", "Map")).setup();
        MapFragment fragment = (MapFragment) controller.get().getSupportFragmentManager().findFragmentByTag(MapFragment.TAG);
        // The maps load once the location is answered; the answer is on its way while the phone turns.
        sNoMaps.delay(60000);
        // The denied location answer starts the map load, which the 60-second server delay holds
        // open.
        fragment.onRequestPermissionsResult(1000, new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
                new int[] {PackageManager.PERMISSION_DENIED});
        // 100 ms of main-looper time lets the load begin before recreate destroys the activity and
        // builds a new one, as a turn of the phone does.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        controller.recreate();
        // Lifting the delay lets the pending response arrive; the new activity must still act on
        // it and show ComingSoonFragment, since this festival has no maps.
        sNoMaps.delay(0);
        MapActivity turned = controller.get();
        await(() -> turned.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof ComingSoonFragment);
    }

    @Test
    @Config(application = MyApplication.class)
    public void pointCardShowsThePointOpensItsLinkAndClosesOnBack() throws Exception {
        MapActivity activity = Robolectric.buildActivity(MapActivity.class, new Intent().putExtra("title", "Map")).setup().get();
        MapFragment fragment = (MapFragment) activity.getSupportFragmentManager().findFragmentByTag(MapFragment.TAG);
        MapPoint point = new Gson().fromJson("{\"title\":\"River Tent\",\"desc\":\"Acoustic and late sets.\","
                + "\"url\":\"https://www.example/tent\",\"latitude\":51.5045,\"longitude\":-0.121}", MapPoint.class);
        // A second of looper time lets the card's opening finish.
        fragment.showAnnotationsView(point);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        ViewGroup root = activity.findViewById(R.id.root);
        // The card is read as the last child added to the root.
        MapPointView card = (MapPointView) root.getChildAt(root.getChildCount() - 1);
        assertTrue(card.isOpened());
        MapPointLayoutBinding binding = DataBindingUtil.findBinding(card);
        // The card must be bound to the very point passed in.
        assertSame(point, binding.getItem());
        // Tapping the image must start an activity whose data is the point's url.
        binding.image.performClick();
        assertEquals("https://www.example/tent", shadowOf(activity).getNextStartedActivity().getDataString());

        // Back closes the card first; once it has slid away it is gone.
        activity.onBackPressed();
        // After a second of looper time the activity is not finishing, so back went to the card,
        // and index -1 shows the card has left the root.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(activity.isFinishing());
        assertEquals(-1, root.indexOfChild(card));
    }

    @Override
    public void setMaps(List<MapItem> items) {
        // Keeps the list setMaps is given; the first test's await polls this field.
        mMaps = items;
    }

    @Override
    public void setImage(String imageUrl) {
        // Keeps each URL in arrival order; the offline check reads index 0 after clearing.
        mImages.add(imageUrl);
    }

    @Override
    public void showProgress(boolean show) {
    }

    @Override
    public void error(Throwable throwable) {
        // Any error a view model reports fails the test at once, inside the looper idle in which
        // it is delivered.
        throw new AssertionError(throwable);
    }

    @Override
    public void showMessage(String message) {
    }
}
