/*
 * Runs CacheIntentService's work once against a FestivalServer, with a saved menu holding a
 * category entry and a submenu that holds the site map entry. The service is only built. Its APIs
 * and user preferences are set by hand, and onHandleWork is called directly. Afterwards the
 * category's items must be stored under the name that CategoryFragmentViewModel.storeName gives.
 * The site map's image URL must be in the user preferences, and the image itself must be in the
 * disk bitmap cache.
 */
package london.secondscreen.services.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;

import london.secondscreen.api.ICategoryApi;
import london.secondscreen.api.IDownloadApi;
import london.secondscreen.api.ISitemapApi;
import london.secondscreen.imageloader.DiskBitmapCache;
import london.secondscreen.model.AppMenu;
import london.secondscreen.model.Category;
import london.secondscreen.preferences.AppPreferences;
import london.secondscreen.server.FestivalServer;
import london.secondscreen.viewmodel.SignedInClient;
import london.secondscreen.viewmodel.categories.CategoryFragmentViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The cache service stores the menu's category lists and the site map for offline use.
 */
@RunWith(RobolectricTestRunner.class)
public class CacheIntentServiceTest {
    private FestivalServer mServer;

    @After
    public void tearDown() throws Exception {
        mServer.close();
    }

    @Test
    public void storesTheMenusCategoriesAndTheSiteMap() throws Exception {
        mServer = FestivalServer.start(0);
        SignedInClient client = new SignedInClient(mServer, "anna", "secret1");
        // The site map sits in a submenu.
        AppMenu submenu = new AppMenu();
        submenu.content = "submenu://";
        submenu.items = new ArrayList<>(Arrays.asList(menu("sitemap://")));
        // Saved under the menus key, with the site map only inside the submenu, so the service
        // must walk nested items to find it.
        AppPreferences.save(client.app, Arrays.asList(menu("category://food"), submenu), "menus");

        // Injection runs in onCreate; its fields are set here instead.
        CacheIntentService service = Robolectric.buildService(CacheIntentService.class).get();
        service.mSitemapApi = client.api(ISitemapApi.class);
        service.mCategoryApi = client.api(ICategoryApi.class);
        service.mUserPreferences = client.prefs;
        service.mDownloadApi = client.api(IDownloadApi.class);
        // Called directly on the test thread, so everything it stores is in place when the call
        // returns.
        service.onHandleWork(new Intent());

        // Three is the number of items the server has for the food category.
        assertEquals(3, AppPreferences.load(client.app, CategoryFragmentViewModel.storeName("food"), Category.class).size());
        String url = client.prefs.getSiteMapUrl();
        assertTrue(url, url.endsWith("/img/cfd8dc.png"));
        // The image was also fetched into the same disk cache that DiskBitmapCache reads in the
        // app.
        assertNotNull(new DiskBitmapCache(client.app).get(url));
    }

    private static AppMenu menu(String content) {
        AppMenu item = new AppMenu();
        item.content = content;
        return item;
    }
}
