package london.secondscreen.services.cache;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.JobIntentService;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import london.secondscreen.MyApplication;
import london.secondscreen.api.ICategoryApi;
import london.secondscreen.api.IDownloadApi;
import london.secondscreen.api.ISitemapApi;
import london.secondscreen.api.response.MapResponse;
import london.secondscreen.imageloader.DiskBitmapCache;
import london.secondscreen.model.AppMenu;
import london.secondscreen.model.Category;
import london.secondscreen.preferences.AppPreferences;
import london.secondscreen.preferences.UserPreferences;
import london.secondscreen.viewmodel.categories.CategoryFragmentViewModel;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Keeps what the menu's category grids and site map show for offline use: each category://
 * item's list, stored where CategoryFragmentViewModel reads it, and, when the menu has a
 * sitemap:// item, the site map's URL (UserPreferences) with its image in the disk cache that
 * SitemapFragment's ImageLoader reads. A part that fails leaves what was stored before.
 */
public class CacheIntentService extends JobIntentService {
    private static final String TAG = "CacheIntentService";
    /**
     * JobIntentService expects the same job id for every enqueue of this class.
     */
    static final int JOB_ID = 1001;

    @Inject
    ISitemapApi mSitemapApi;

    @Inject
    ICategoryApi mCategoryApi;

    @Inject
    UserPreferences mUserPreferences;

    @Inject
    IDownloadApi mDownloadApi;

    @Override
    public void onCreate() {
        // Injection must happen here, before onHandleWork reads the injected fields.
        super.onCreate();
        ((MyApplication) getApplication()).getAppComponent().inject(this);
    }

    public static void enqueueWork(Context context) {
        enqueueWork(context, CacheIntentService.class, JOB_ID, new Intent(context, CacheIntentService.class));
    }

    @Override
    protected void onHandleWork(Intent intent) {
        // Runs on JobIntentService's background thread, so the blocking network calls below are
        // allowed.
        List<AppMenu> menus = AppPreferences.load(this, "menus", AppMenu.class);
        cacheItems(menus);
    }

    /**
     * Goes through the items and their submenus.
     */
    private void cacheItems(List<AppMenu> items) {
        // null for a missing menu store and for items with no submenu; either case ends that
        // branch of the recursion.
        if (items == null) {
            return;
        }
        for (AppMenu item : items) {
            if (item.content != null) {
                if (item.content.startsWith("category://")) {
                    cacheCategories(Uri.parse(item.content).getHost());
                } else if (item.content.startsWith("sitemap://")) {
                    cacheSitemap();
                }
            }
            // Each item's submenu is walked right after the item, depth first.
            cacheItems(item.items);
        }
    }

    private void cacheCategories(String subType) {
        try {
            // execute() blocks until the response arrives; a non-success code or an empty body
            // leaves the stored list as it was.
            Response<List<Category>> response = mCategoryApi.categoriesWithCall(subType).execute();
            if (response.isSuccessful() && response.body() != null) {
                AppPreferences.save(this, response.body(), CategoryFragmentViewModel.storeName(subType));
            }
        } catch (IOException | RuntimeException e) {
            // Caught per call, so one failing category does not stop the others.
            Log.w(TAG, "Categories " + subType + " not cached", e);
        }
    }

    private void cacheSitemap() {
        try {
            // blockingFirst waits for the first emission; an error from the stream comes out as a
            // RuntimeException and lands in the catch below.
            MapResponse mapResponse = mSitemapApi.getSiteMap(false).blockingFirst();
            // With no image URL, the value is stored as given and nothing is downloaded; a null
            // URL removes the stored one.
            if (TextUtils.isEmpty(mapResponse.url)) {
                mUserPreferences.setSiteMapUrl(mapResponse.url);
                return;
            }

            // An image already stored under this URL is kept.
            DiskBitmapCache diskCache = new DiskBitmapCache(this);
            if (diskCache.get(mapResponse.url) == null) {
                Response<ResponseBody> response = mDownloadApi.download(mapResponse.url).execute();
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    // Throwing here skips setSiteMapUrl, so the previously stored URL stays.
                    throw new IOException("Cannot download " + mapResponse.url + " (" + response.code() + ")");
                }
                try {
                    diskCache.put(mapResponse.url, body.byteStream());
                } finally {
                    // Closed in finally, so the response body is released even when writing to the
                    // cache fails.
                    body.close();
                }
            }
            // Written only once the image is in the disk cache, so the URL is recorded only after
            // its image was stored or found there.
            mUserPreferences.setSiteMapUrl(mapResponse.url);
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "Site map not cached", e);
        }
    }
}
