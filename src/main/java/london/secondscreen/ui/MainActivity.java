/*
 * Hosts the app's main screen: a navigation drawer whose entries come from a stored menu list, a
 * content frame that shows one fragment at a time, a playback-controls strip, and an optional
 * web-based player docked at the bottom of the drawer. onCreate builds the drawer through
 * loadMenu, picks the first screen, and starts background caching and registration work. Selecting
 * an entry goes through handleMenuItemSelected, which maps the entry's content URI to a fragment,
 * an activity or an external view. A MediaBrowserCompat is created only when a music entry exists;
 * it connects in onStart and disconnects in onStop, and its session drives showPlaybackControls
 * and hidePlaybackControls.
 */
package london.secondscreen.ui;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.customtabs.CustomTabsIntent;
import android.support.design.widget.NavigationView;
import android.support.transition.TransitionManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.caverock.androidsvg.SVGParseException;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.vending.licensing.Obfuscator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import london.secondscreen.MyApplication;
import london.secondscreen.R;
import london.secondscreen.api.INotificationsApi;
import london.secondscreen.api.NetworkMonitor;
import london.secondscreen.api.response.PageResponse;
import london.secondscreen.model.AppMenu;
import london.secondscreen.model.Notification;
import london.secondscreen.model.User;
import london.secondscreen.preferences.AppPreferences;
import london.secondscreen.preferences.UserPreferences;
import london.secondscreen.services.cache.CacheIntentService;
import london.secondscreen.services.gcm.RegistrationUtils;
import london.secondscreen.services.lineup.LineupIntentService;
import london.secondscreen.services.posting.PostingService;
import london.secondscreen.ui.audio.PlaybackControlsFragment;
import london.secondscreen.ui.audio.PlaylistFragment;
import london.secondscreen.ui.audio.service.MusicService;
import london.secondscreen.ui.categories.CategoryFragment;
import london.secondscreen.ui.events.EventsFragment;
import london.secondscreen.ui.events.VotesFragment;
import london.secondscreen.ui.gallery.GalleryFragment;
import london.secondscreen.ui.im.ChatActivity;
import london.secondscreen.ui.im.MessageActivity;
import london.secondscreen.ui.lineup.ArtistsListFragment;
import london.secondscreen.ui.lineup.LineupFragment;
import london.secondscreen.ui.notifications.NotificationsFragment;
import london.secondscreen.ui.posts.DiscoverFragment;
import london.secondscreen.ui.posts.PostsFragment;
import london.secondscreen.ui.search.SearchActivity;
import london.secondscreen.ui.sitemap.MapActivity;
import london.secondscreen.ui.sitemap.MapsFragment;
import london.secondscreen.ui.sitemap.SitemapActivity;
import london.secondscreen.ui.users.UserProfileActivity;
import london.secondscreen.utils.BitmapUtils;
import london.secondscreen.utils.CustomTypefaceSpan;
import london.secondscreen.utils.Utils;
import london.secondscreen.viewmodel.IComingSoon;

public class MainActivity extends BaseActivity
        implements NavigationView.OnNavigationItemSelectedListener, IComingSoon, MenuHandler, PlaybackControlsFragment.OnListener {

    /**
     * Compared with equals against a menu item's whole content, so only an exact, lower-case match
     * enables the media browser in onCreate.
     */
    private static final String MUSIC_URI = "music://";
    /**
     * The menu entry whose content equals this exactly gets the counter action view in loadMenu
     * and receives the unread count in checkNewNotifications.
     */
    private static final String NOTIFICATIONS_URI = "notifications://";
    /**
     * Request code passed to the Play services error dialog; no result handler for it is defined
     * in this class.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    /**
     * Null until showPlaybackControls creates it, unless onCreate finds one already restored in
     * the bottom container; hidePlaybackControls does nothing while it is null.
     */
    private PlaybackControlsFragment mControlsFragment;
    /**
     * Filled by loadMenu; each item's list index is also its drawer MenuItem id, which is how
     * onNavigationItemSelected and checkNewNotifications map back from the menu to the list.
     */
    private List<AppMenu> mMenuItems;
    /**
     * Non-null only while a notification-count request is in flight; loadNotificationCount uses it
     * as a guard against starting a second request.
     */
    private Disposable mNotificationsDisposable;
    /**
     * Stays null when no menu entry is the music URI, and every media-related lifecycle step
     * checks for that.
     */
    private MediaBrowserCompat mMediaBrowser;
    /**
     * The last bottom player view added by addBottomView; it is null when no entry is a player,
     * which makes the player branch of handleMenuItemSelected and the back-press collapse no-ops.
     */
    private View mBottomMenuLayout;
    private WebView mBottomMenuWebView;

    /**
     * Both session callbacks re-run the same visibility rule, so the controls appear only while
     * metadata exists and the state is playing, and they hide on pause, stop or cleared metadata.
     */
    private final MediaControllerCompat.Callback mMediaControllerCallback = new MediaControllerCompat.Callback() {
        @Override
        public void onPlaybackStateChanged(@NonNull PlaybackStateCompat state) {
            if (shouldShowControls()) {
                showPlaybackControls();
            } else {
                hidePlaybackControls();
            }
        }

        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            if (shouldShowControls()) {
                showPlaybackControls();
            } else {
                hidePlaybackControls();
            }
        }
    };

    /**
     * When the browser connects, the session token is turned into a controller; if that fails with
     * RemoteException, the controls are hidden rather than left in their previous state.
     */
    private final MediaBrowserCompat.ConnectionCallback mConnectionCallback = new MediaBrowserCompat.ConnectionCallback() {
        @Override
        public void onConnected() {
            try {
                connectToSession(mMediaBrowser.getSessionToken());
            } catch (RemoteException e) {
                hidePlaybackControls();
            }
        }
    };

    @Inject
    Obfuscator mObfuscator;

    @Inject
    UserPreferences mUserPreferences;

    @Inject
    INotificationsApi mNotificationsApi;

    private NavigationView mNavigationView;
    private DrawerLayout mDrawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ((MyApplication) getApplication()).getAppComponent().inject(this);
        // The injection just above runs before this call, so the injected preferences and API
        // fields are already set for anything that runs during the superclass setup.
        super.onCreate(savedInstanceState);

        DataBindingUtil.setContentView(this, R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        mDrawerLayout = findViewById(R.id.drawer_layout);
        // Every time the drawer opens, it refreshes the unread notification count from the server,
        // repaints the counter from stored values straight away, and reports the menu screen.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, mDrawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                loadNotificationCount();
                checkNewNotifications(mUserPreferences.getUserPreferences());
                reportScreen("menu");
                super.onDrawerOpened(drawerView);
            }
        };
        // Tints the hamburger or arrow drawable with the action bar icon colour, SRC_ATOP keeping
        // its shape and replacing its colour.
        toggle.getDrawerArrowDrawable().setColorFilter(
                ContextCompat.getColor(this, R.color.actionbar_icon_color), PorterDuff.Mode.SRC_ATOP);
        mDrawerLayout.setDrawerListener(toggle);
        toggle.syncState();

        mNavigationView = findViewById(R.id.nav_view);
        mNavigationView.setNavigationItemSelectedListener(this);

        // The header, the optional banner and the menu are built in this order; loadMenu must run
        // before the loop below because it assigns mMenuItems.
        configNavHeader(mNavigationView.inflateHeaderView(R.layout.nav_header_main));
        configMenuBanner(mNavigationView);
        loadMenu(mNavigationView);

        // check whether we should init media browser for music
        for (AppMenu item : mMenuItems) {
            // Only the first exact music entry matters; the browser is constructed here but not
            // connected until onStart.
            if (!TextUtils.isEmpty(item.content) && item.content.equals(MUSIC_URI)) {
                mMediaBrowser = new MediaBrowserCompat(this, new ComponentName(this, MusicService.class),
                        mConnectionCallback, null);
                break;
            }
        }

        // On a fresh start the activity picks the initial screen itself; after a restore the
        // fragment manager has already restored the content frame, so only the title is re-read
        // from it.
        if (savedInstanceState == null) {
            if (mMenuItems.size() > 0) {
                // A "content" extra selects the menu entry with the same content, for example a
                // launch carrying the notifications URI opens that entry. If no entry matches,
                // nothing is selected, and there is no fallback to the first entry in that case.
                String target = getIntent().getStringExtra("content");
                if (!TextUtils.isEmpty(target)) {
                    for (AppMenu m : mMenuItems) {
                        if (target.equals(m.content)) {
                            handleMenuItemSelected(m);
                            break;
                        }
                    }
                } else {
                    handleMenuItemSelected(mMenuItems.get(0));
                }
            }
        } else {
            updateTitle();
        }

        // After a restore the controls fragment may already exist in the container; otherwise this
        // is null and showPlaybackControls creates it later.
        mControlsFragment = (PlaybackControlsFragment)
                getSupportFragmentManager().findFragmentById(R.id.bottom_menu_container);
        hidePlaybackControls();

        // Push registration is checked only when Play services report success; checkPlayServices
        // may instead show a dialog or finish the activity.
        if (checkPlayServices()) {
            RegistrationUtils.checkRegistration(this);
        }

        // Popping or pushing fragments changes which fragment sits in the content frame, so the
        // title is re-read from that fragment's arguments on each change.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                updateTitle();
            }
        });

        // Background work is started only when the device reports a connection. The event cache is
        // requested only when at least one entry's content starts with the category or sitemap
        // prefix; the check is case-sensitive, unlike the lowercased scheme used in
        // handleMenuItemSelected.
        if (NetworkMonitor.isConnected(this)) {
            boolean requestCacheEvents = false;
            for (int i = 0; i < mMenuItems.size(); ++i) {
                AppMenu item = mMenuItems.get(i);
                if (item.content != null && (item.content.startsWith("category://") ||
                        item.content.startsWith("sitemap://"))) {
                    requestCacheEvents = true;
                    break;
                }
            }

            if (requestCacheEvents) {
                CacheIntentService.enqueueWork(this);
            }

            LineupIntentService.enqueueWork(this, null);
        }

        // Runs last, so on the very first launch the drawer opens over the screen that has just
        // been selected.
        checkFirstStart();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The options menu, which includes search, is inflated only for users with an auth token;
        // otherwise the default options menu is kept.
        if (mUserPreferences.hasAuthToken()) {
            getMenuInflater().inflate(R.menu.news_feed, menu);
            return true;
        } else {
            return super.onCreateOptionsMenu(menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Search is launched, and the item still goes to the superclass, whose return value is the
        // one reported.
        if (item.getItemId() == R.id.search) {
            startActivity(new Intent(this, SearchActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Relies on handleMenuItemSelected putting "title" into every fragment's arguments; a fragment
     * without arguments, or an empty frame, gives an empty title.
     */
    public void updateTitle() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment != null && fragment.getArguments() != null) {
            setTitle(fragment.getArguments().getString("title"));
        } else {
            setTitle("");
        }
    }

    @Override
    public void onBackPressed() {
        // Back first shrinks an expanded bottom player, with the minimize button visible as the
        // sign of expansion, back to its docked height at the bottom; only a second press closes
        // the drawer.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            if (mBottomMenuLayout != null && mBottomMenuLayout.findViewById(R.id.minimize_button).getVisibility() == View.VISIBLE) {
                TransitionManager.beginDelayedTransition(drawer);
                mBottomMenuLayout.findViewById(R.id.minimize_button).setVisibility(View.GONE);
                final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        (int) getResources().getDimension(R.dimen.bottom_menu_layout_height));
                lp.gravity = Gravity.BOTTOM;
                mBottomMenuLayout.setLayoutParams(lp);
            } else {
                drawer.closeDrawer(GravityCompat.START);
            }
        } else if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing drops any pending count request so its callbacks no longer run against a
        // destroyed activity.
        if (mNotificationsDisposable != null) {
            mNotificationsDisposable.dispose();
            mNotificationsDisposable = null;
        }

        // The bottom player's WebView is destroyed explicitly to stop its page, which may be
        // playing audio.
        if (mBottomMenuWebView != null) {
            mBottomMenuWebView.destroy();
            mBottomMenuWebView = null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Controls are hidden before connecting, so a stale strip is not shown; the connection
        // callback then decides visibility from the live session.
        if (mMediaBrowser != null) {
            hidePlaybackControls();
            mMediaBrowser.connect();
        }

        // Started on every visit to the foreground.
        PostingService.sendPosts(this);
    }

    @Override
    protected void onRestart() {
        // The header is bound again because the profile may have been edited in another activity;
        // this also replaces the header's click listener.
        super.onRestart();
        // The profile may have been edited meanwhile.
        configNavHeader(mNavigationView.getHeaderView(0));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Mirrors onStart: the callback is unregistered from the controller set in
        // connectToSession before the browser disconnects, so no state changes arrive while
        // stopped.
        if (mMediaBrowser != null) {
            MediaControllerCompat controllerCompat = MediaControllerCompat.getMediaController(this);
            if (controllerCompat != null) {
                controllerCompat.unregisterCallback(mMediaControllerCallback);
            }
            mMediaBrowser.disconnect();
        }
    }

    // MenuHandler
    @Override
    public boolean handleMenuItemSelected(AppMenu item) {

        // Returns true when the drawer should close and false to keep it open, which happens only
        // for the bottom player. Items are dispatched in this order: an explicit fragment class,
        // an explicit activity class, the player flag, then the content URI scheme.
        Fragment fragment;

        String content = item.content;

        // An entry without content does nothing and still reports true, so the drawer simply
        // closes.
        if (TextUtils.isEmpty(content)) {
            return true;
        }

        Uri target = Uri.parse(item.content);
        String type = target.getScheme();
        Bundle args = new Bundle();
        // The scheme is lowercased so the switch below matches it in any case. It is also used as
        // the "type" argument; the item's content names its back-stack entry.
        type = type.toLowerCase();

        // The named class is created by reflection and needs a public no-argument constructor; any
        // failure, such as an unknown class name or a wrong type, falls back to
        // ComingSoonFragment.
        if (item.android != null && !TextUtils.isEmpty(item.android.fragment)) {
            try {
                Class<?> m = Class.forName(item.android.fragment);
                fragment = (Fragment) m.getConstructor().newInstance();
            } catch (Exception e) {
                fragment = new ComingSoonFragment();
            }
        } else if (item.android != null && !TextUtils.isEmpty(item.android.activity)) {
            // WebActivity is given the content as its url, fitted to the screen; every activity
            // receives the title. If the class cannot be loaded or started, ComingSoonFragment is
            // pushed in its place.
            try {
                Class<?> m = Class.forName(item.android.activity);
                Intent intent = new Intent(this, m);
                if (m.equals(WebActivity.class)) {
                    intent.putExtra("url", content);
                    intent.putExtra("fitToScreen", true);
                }
                intent.putExtra("title", item.title);
                startActivity(intent);
                return true;
            } catch (Exception e) {
                fragment = new ComingSoonFragment();
            }
        } else if (item.player == true) {
            // The player entry expands the docked bottom view to full size, leaving a 20 dp top
            // margin (40 px at density 2), and shows the minimize button. Returning false keeps
            // the drawer open so the expanded player stays visible.
            if (mBottomMenuLayout == null) {
                return true;
            }
            TransitionManager.beginDelayedTransition((DrawerLayout) findViewById(R.id.drawer_layout));
            final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            lp.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
            mBottomMenuLayout.setLayoutParams(lp);
            mBottomMenuLayout.findViewById(R.id.minimize_button).setVisibility(View.VISIBLE);
            return false;
        } else {

            // Each case either chooses a fragment, which is then given shared arguments and pushed
            // below, or starts something outside the content frame and returns at once. Unknown
            // schemes show ComingSoonFragment.
            switch (type) {
                case "newsfeed":
                    fragment = new PostsFragment();
                    break;
                case "livestreams":
                    fragment = new PostsFragment();
                    args.putBoolean("isLiveStreamsFlag", true);
                    break;
                case "events":
                    fragment = new EventsFragment();
                    break;
                case "votes":
                    fragment = new VotesFragment();
                    break;
                case "discover":
                    fragment = new DiscoverFragment();
                    break;
                case "gallery":
                    fragment = new GalleryFragment();
                    break;
                case "lineup":
                    fragment = new LineupFragment();
                    break;
                case "settings":
                    startActivity(new Intent(this, SettingsActivity.class));
                    return true;
                case "notifications":
                    fragment = new NotificationsFragment();
                    break;
                case "chat":
                    Intent chatIntent = new Intent(this, ChatActivity.class);
                    chatIntent.putExtra("title", getString(R.string.title_im));
                    startActivity(chatIntent);
                    return true;
                case "sitemap":
                    startActivity(new Intent(this, SitemapActivity.class));
                    return true;
                case "maps":
                    // A maps entry with more than one item gets a list fragment; with one item or
                    // none, the map activity opens directly.
                    if (item.numberOfItems > 1) {
                        fragment = new MapsFragment();
                    } else {
                        Intent mapIntent = new Intent(this, MapActivity.class);
                        mapIntent.putExtra("title", item.title);
                        startActivity(mapIntent);
                        return true;
                    }
                    break;
                case "category":
                    fragment = new CategoryFragment();
                    args.putString("subType", target.getHost());
                    // Columns and size ratio come from the entry's layout when set and non-zero,
                    // otherwise from resources; zero is treated as unset, so a layout with columns
                    // 0 uses the resource default.
                    args.putInt("columns", (item.layout != null && item.layout.columns != 0)
                            ? item.layout.columns : getResources().getInteger(R.integer.category_columns));
                    args.putFloat("sizeRatio", (item.layout != null && item.layout.sizeRatio != 0)
                            ? item.layout.sizeRatio
                            : Float.parseFloat(getString(R.string.category_size_ratio)));
                    break;
                case "submenu":
                    // The child entries are passed on as they are so that SubMenuFragment can list
                    // them.
                    args.putParcelableArrayList("items", item.items);
                    fragment = new SubMenuFragment();
                    break;
                case "contacts":
                    fragment = new ContactsFragment();
                    // The contacts list is added only when present; ContactsFragment then receives
                    // no "items" argument.
                    if (item.contacts != null) {
                        args.putParcelableArrayList("items", item.contacts);
                    }
                    break;
                case "https":
                case "http":
                    // Web links open in a Custom Tab styled with the primary colour and never
                    // enter the back stack.
                    CustomTabsIntent.Builder i1 = new CustomTabsIntent.Builder();
                    i1.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));

                    i1.build().launchUrl(this, target);
                    return true;
                case "mailto":
                    final Intent sendTo = new Intent(Intent.ACTION_SENDTO);
                    sendTo.setData(target);
                    startActivity(sendTo);
                    return true;
                case "secondscreen":
                    // The real target is in the "url" query parameter; the auth token, when
                    // present, is appended as a "token" query parameter. A missing url does
                    // nothing but still closes the drawer.
                    String u = target.getQueryParameter("url");

                    if (!TextUtils.isEmpty(u)) {
                        CustomTabsIntent.Builder i = new CustomTabsIntent.Builder();
                        i.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));

                        CustomTabsIntent customTabsIntent = i.build();
                        Uri tu = Uri.parse(u);
                        Uri.Builder builder = tu.buildUpon();
                        String token = mUserPreferences.getAuthToken();
                        if (token != null) {
                            builder.appendQueryParameter("token", token);
                        }
                        customTabsIntent.launchUrl(this, builder.build());
                    }
                    return true;
                case "music":
                    fragment = new PlaylistFragment();
                    break;
                case "artists":
                    fragment = new ArtistsListFragment();
                    break;
                default:
                    fragment = new ComingSoonFragment();
                    break;
            }
        }

        // Every pushed fragment gets its title, which updateTitle reads back, and the lowercased
        // scheme as "type".
        args.putString("title", item.title);
        args.putString("type", type);
        fragment.setArguments(args);
        // The back-stack entry is named by the item's content. If an entry with that name exists,
        // the stack pops back to it, flag 0 keeping that entry, and the newly built fragment is
        // discarded; otherwise it replaces the frame and is added under that name. State loss is
        // allowed so that the call also works after state has been saved.
        if (!getSupportFragmentManager().popBackStackImmediate(content, 0)) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, fragment).addToBackStack(content);
            ft.commitAllowingStateLoss();
        }

        return true;
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Ids from 10000 upward are the blank padding entries added at the end of loadMenu and are
        // ignored; any lower id is an index into mMenuItems. The drawer closes only when
        // handleMenuItemSelected returns true.
        int id = item.getItemId();

        if (id >= 10000) {
            return true;
        }

        // Handle navigation view item clicks here.

        if (handleMenuItemSelected(mMenuItems.get(id))) {
            ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
        }

        return true;
    }

    public void configMenuBanner(NavigationView navigationView) {
        // The banner layout is looked up by name at runtime, so it is optional: getIdentifier
        // returns 0 when no layout of that name exists, and then no banner is added.
        int resId = getResources().getIdentifier("menu_banner", "layout", getPackageName());
        if (resId != 0) {
            final View bannerView = LayoutInflater.from(this).inflate(resId, navigationView, false);
            navigationView.addView(bannerView);
            bannerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The target URI comes from the banner view's tag, set in its layout; an empty
                    // or missing tag makes the click do nothing.
                    String uri = (String) v.getTag();
                    if (!TextUtils.isEmpty(uri)) {
                        if (uri.startsWith("chat://")) {
                            Intent chatIntent = new Intent(MainActivity.this, ChatActivity.class);
                            chatIntent.putExtra("title", getString(R.string.title_im));
                            Intent messageIntent = new Intent(MainActivity.this, MessageActivity.class);
                            messageIntent.putExtra("userName", uri.substring("chat://".length()));
                            messageIntent.putExtra("title", "");
                            startActivities(new Intent[]{chatIntent, messageIntent});
                        } else {
                            // Any other URI goes to whichever app handles ACTION_VIEW; an
                            // exception, for example when no app can handle it, is swallowed.
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(uri));
                                startActivity(intent);
                            } catch (Exception e) {
                                // Are there any apps available to handle the intent?
                            }
                        }

                    }
                }
            });
        }
    }

    public void configNavHeader(View view) {
        ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
        TextView titleTextView = (TextView) view.findViewById(R.id.textView);
        TextView subTitleTextView = (TextView) view.findViewById(R.id.subTextView);
        // The brand font is applied before the user check, so the title text uses it even when
        // nobody is signed in.
        Typeface typeface = Typeface.createFromAsset(titleTextView.getContext().getAssets(),
                "fonts/" + getString(R.string.brandable_menu_text_font));
        titleTextView.setTypeface(typeface);
        final User user = mUserPreferences.getUserPreferences();

        // With no stored user the header keeps its layout defaults and gets no click listener.
        if (user == null) {
            return;
        }

        titleTextView.setText(user.getFullName());
        subTitleTextView.setText("@" + user.getUserName());

        String imageUrl = user.getPhotoImage();
        // The photo is centre-cropped and then clipped to a circle; the placeholder shows while it
        // loads.
        GlideApp.with(this)
                .load(imageUrl)
                .placeholder(R.drawable.ic_userphoto_menu)
                .apply(RequestOptions.centerCropTransform().circleCrop())
                .into(imageView);

        // The user captured here is the one read during this binding; onRestart binds again, so
        // edits made elsewhere are picked up.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MainActivity.this, UserProfileActivity.class);
                intent.putExtra("title", "@" + user.getUserName());
                intent.putExtra("userName", user.getUserName());
                startActivity(intent);
                ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
            }
        });
    }

    public void loadMenu(NavigationView navigationView) {
        // Menu items come from stored preferences under the "menus" key; their list order gives
        // both display order and ids.
        mMenuItems = AppPreferences.load(this, "menus", AppMenu.class);

        Typeface custom_font = Typeface.createFromAsset(getAssets(),
                "fonts/" + getString(R.string.brandable_menu_text_font));

        Menu menu = navigationView.getMenu();

        // Each entry becomes a MenuItem whose id is its index i, with the same order value 100 for
        // all entries, so insertion order is kept. Player entries with content also add the docked
        // bottom web player.
        for (int i = 0; i < mMenuItems.size(); ++i) {
            AppMenu m = mMenuItems.get(i);
            if (m.player && !TextUtils.isEmpty(m.content)) {
                addBottomView(navigationView, m);
            }
            MenuItem item = menu.add(1, i, 100, m.title);
            // An SVG icon, rendered at 36 by 36, takes priority over a named drawable; an SVG that
            // fails to parse is logged and the item is left without an icon, the drawable name not
            // being tried.
            if (m.svg != null) {
                try {
                    final Bitmap bitmap = BitmapUtils.readSVG(this, m.svg, 36, 36);
                    if (bitmap != null) {
                        item.setIcon(new BitmapDrawable(getResources(), bitmap));
                    }
                } catch (SVGParseException e) {
                    Log.e("MainActivity", "Cannot parse svg", e);
                }
            } else {
                if (m.icon != null) {
                    Integer resId = Utils.getResourceId(this, m.icon, "drawable");
                    if (resId != null) {
                        item.setIcon(resId);
                    }
                }
            }

            // Only the notifications entry gets the counter layout, which setMenuCounter later
            // finds through getActionView.
            if (!TextUtils.isEmpty(m.content) && m.content.equals(NOTIFICATIONS_URI)) {
                item.setActionView(R.layout.menu_counter);
            }

            // The title is wrapped in a span covering its full length so it is drawn in the brand
            // menu font.
            SpannableString mNewTitle = new SpannableString(item.getTitle());
            mNewTitle.setSpan(new CustomTypefaceSpan("", custom_font), 0, mNewTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            item.setTitle(mNewTitle);
        }

        // Blank entries are added after the real ones, all with ids of 10000 or more so that
        // selection ignores them. With the resource value at 2, blank items with ids 10000, 10000
        // and 10001 are added.
        menu.add(1, 10000, 100, "");
        int extraItem = getResources().getInteger(R.integer.bottom_menu_extra_items);
        for (int i = 0; i < extraItem; i++) {
            menu.add(1, 10000 + i, 100, "");
        }
    }

    public void loadNotificationCount() {
        // A request already in flight is not repeated; the field is cleared in both the success
        // and the error callback.
        if (mNotificationsDisposable != null) {
            return;
        }
        // Asks for page 0 with size 1 only to read totalElements; the request runs on the io
        // scheduler and the results are handled on the main thread.
        mNotificationsDisposable = mNotificationsApi.notifications(0, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PageResponse<Notification>>() {
                    @Override
                    public void accept(PageResponse<Notification> response) throws Exception {

                        mNotificationsDisposable = null;

                        User user = mUserPreferences.getUserPreferences();
                        if (user != null) {
                            // The stored total is a baseline, with -1 meaning none has been stored
                            // for this user; the first response stores the server total as the
                            // baseline, so the new count starts at 0. For example, a baseline of
                            // 12 and a server total of 15 store a new count of 3; a server total
                            // below the baseline is clamped to 0. This method writes the baseline
                            // only when it is absent.
                            long count = mUserPreferences.getTotalNotificationCount(user.getId(), -1);
                            if (count == -1) {
                                mUserPreferences.setTotalNotificationCount(user.getId(), response.totalElements);
                                count = response.totalElements;
                            }
                            long newCount = response.totalElements - count;
                            mUserPreferences.setNewNotificationCount(user.getId(), Math.max(0, newCount));
                            checkNewNotifications(user);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mNotificationsDisposable = null;
                    }
                });
    }

    private void checkNewNotifications(User user) {
        if (user != null) {
            // Reads the stored new count without any network call; the notifications entry's index
            // is used as its MenuItem id.
            long newNotifications = mUserPreferences.getNewNotificationCount(user.getId());
            for (int i = 0; i < mMenuItems.size(); ++i) {
                AppMenu m = mMenuItems.get(i);
                if (NOTIFICATIONS_URI.equals(m.content)) {
                    setMenuCounter(mNavigationView, i, newNotifications);
                }
            }
        }
    }

    private void setMenuCounter(NavigationView navView, @IdRes int itemId, long count) {
        MenuItem item = navView.getMenu().findItem(itemId);
        if (item != null) {
            View actionView = item.getActionView();
            if (actionView != null) {
                TextView textView = (TextView) actionView.findViewById(R.id.text);
                // A positive count shows its number; zero or less hides the badge with INVISIBLE,
                // so the row layout keeps its width.
                textView.setText(count > 0 ? String.valueOf(count) : null);
                textView.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);

                textView.setTypeface(Typeface.createFromAsset(getAssets(),
                        "fonts/" + getString(R.string.brandable_menu_text_font)));
            }
        }
    }

    @Override
    public void showComingSoon() {
        // Replaces the content frame without adding a back-stack entry, so back skips this screen.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, new ComingSoonFragment())
                .commitAllowingStateLoss();
    }

    @Override
    public void onShowPlaylist() {
        // Finds the music entry by its exact content and selects it as if it had been tapped, so
        // the playlist fragment is pushed or popped back to.
        for (AppMenu m : mMenuItems) {
            if ("music://".equals(m.content)) {
                handleMenuItemSelected(m);
                break;
            }
        }
    }

    private boolean checkPlayServices() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);
        // Any result other than SUCCESS returns false, so registration is skipped for this launch.
        // A problem the user can resolve shows the Play services dialog; otherwise the activity
        // finishes.
        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                apiAvailability.getErrorDialog(this, resultCode, PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                Log.i("MainActivity", "This device is not supported.");
                finish();
            }
            return false;
        }
        return true;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onActivityReenter(int requestCode, Intent data) {
        super.onActivityReenter(requestCode, data);

        // Return transitions from launched activities are passed to the current content fragment,
        // but only when it implements Reenter.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment != null) {
            if (fragment instanceof Reenter) {
                ((Reenter) fragment).onReenter(data);
            }
        }
    }

    public void checkFirstStart() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // The flag defaults to true and is written false before the drawer opens, so the drawer
        // opens automatically only on the first launch; apply saves it asynchronously.
        if (prefs.getBoolean("firstStartApp", true)) {
            prefs.edit().putBoolean("firstStartApp", false).apply();
            mDrawerLayout.openDrawer(GravityCompat.START);
        }
    }

    // Add bottom menu item
    public void addBottomView(NavigationView navigationView, AppMenu m) {
        // The view is kept in mBottomMenuLayout so that the back press and the player menu entry
        // can resize it later; with several player entries, only the last one's view is kept.
        final View bottomView = LayoutInflater.from(this).inflate(R.layout.bottom_menu_layout, navigationView, false);
        mBottomMenuLayout = bottomView;

        Typeface typeface = Typeface.createFromAsset(getAssets(),
                "fonts/" + getString(R.string.brandable_button_text_font));
        // Minimize starts hidden; it is visible only while the player is expanded, and
        // onBackPressed reads that visibility to tell whether it is.
        final Button btnMinimize = (Button) bottomView.findViewById(R.id.minimize_button);
        btnMinimize.setTypeface(typeface);
        btnMinimize.setVisibility(View.GONE);
        btnMinimize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TransitionManager.beginDelayedTransition((DrawerLayout) findViewById(R.id.drawer_layout));
                btnMinimize.setVisibility(View.GONE);

                final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        (int) getResources().getDimension(R.dimen.bottom_menu_layout_height));
                lp.gravity = Gravity.BOTTOM;
                bottomView.setLayoutParams(lp);
            }
        });

        final WebView webView = (WebView) bottomView.findViewById(R.id.web_view);
        webView.setWebChromeClient(new WebChromeClient());
        // Every navigation is intercepted, since the method always returns true, so the embedded
        // page never leaves its first URL. Links containing the host string in the check expand
        // the player when the API level is Lollipop or higher; all other links go to an external
        // ACTION_VIEW handler.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("soundcloud.com") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    TransitionManager.beginDelayedTransition((DrawerLayout) findViewById(R.id.drawer_layout));

                    final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT);
                    lp.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
                    bottomView.setLayoutParams(lp);
                    btnMinimize.setVisibility(View.VISIBLE);
                } else {
                    try {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(uri);
                        startActivity(intent);
                    } catch (Exception e) {
                        // Are there any apps available to handle the intent?
                    }
                }
                return true;
            }
        });
        webView.setNetworkAvailable(true);
        webView.setVisibility(View.VISIBLE);
        // JavaScript and wide-viewport overview mode let the embedded player page run and fit the
        // docked strip.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        // Content containing the same host string gets a fixed user-agent string before the page
        // loads.
        if (m.content.contains("soundcloud.com")) {
            webView.getSettings().setUserAgentString("Mozilla/5.0 (Macintosh; Intel Mac OS X 10_11_6) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/52.0.2743.116 Safari/537.36");
        }
        webView.loadUrl(m.content);

        // Docked at the bottom of the navigation view with the fixed bottom menu height; the
        // minimize handler and onBackPressed restore these same parameters.
        final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                (int) getResources().getDimension(R.dimen.bottom_menu_layout_height));
        lp.gravity = Gravity.BOTTOM;

        navigationView.addView(bottomView, lp);

        mBottomMenuWebView = webView;
    }

    protected void showPlaybackControls() {
        if (NetworkMonitor.isConnected(this)) {
            // Nothing happens while offline. The first call creates the fragment, makes the
            // container visible and adds it; later calls only show the existing fragment.
            TransitionManager.beginDelayedTransition((ViewGroup) findViewById(R.id.drawer_content));
            if (mControlsFragment == null) {
                mControlsFragment = new PlaybackControlsFragment();
                findViewById(R.id.bottom_menu_container).setVisibility(View.VISIBLE);
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.bottom_menu_container, mControlsFragment)
                        .commit();
            } else {
                getSupportFragmentManager()
                        .beginTransaction()
                        .show(mControlsFragment)
                        .commit();
            }
        }
    }

    protected void hidePlaybackControls() {
        if (mControlsFragment == null) {
            return;
        }

        getSupportFragmentManager()
                .beginTransaction()
                .hide(mControlsFragment)
                .commit();
    }

    /**
     * Check whether the media controller has metadata and is currently playing.
     *
     * @return true if playback controls should be visible.
     */
    protected boolean shouldShowControls() {
        // All four checks are needed: there must be a controller, metadata, a playback state, and
        // that state must be playing. Buffering or paused both count as not playing.
        MediaControllerCompat mediaController = MediaControllerCompat.getMediaController(this);
        return mediaController != null &&
                mediaController.getMetadata() != null &&
                mediaController.getPlaybackState() != null &&
                PlaybackStateCompat.STATE_PLAYING == mediaController.getPlaybackState().getState();
    }

    private void connectToSession(MediaSessionCompat.Token token) throws RemoteException {
        // Attaching the controller to the activity lets shouldShowControls and onStop retrieve it
        // with getMediaController; the callback is registered before visibility is computed so
        // that later changes are not missed.
        MediaControllerCompat mediaController = new MediaControllerCompat(this, token);
        MediaControllerCompat.setMediaController(this, mediaController);

        mediaController.registerCallback(mMediaControllerCallback);

        if (shouldShowControls()) {
            showPlaybackControls();
        } else {
            hidePlaybackControls();
        }

        // The controls fragment is told about the connection only if it already exists, so one
        // created afterwards by showPlaybackControls does not receive this call.
        if (mControlsFragment != null) {
            mControlsFragment.onConnected();
        }
    }
}
