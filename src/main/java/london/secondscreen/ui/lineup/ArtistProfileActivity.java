/*
 * Shows one artist's profile. onCreate reads the artist and stage ids from the launching Intent
 * and binds the views, then load fetches the artist from ILineupApi on an IO thread and fills the
 * binding, bio, social buttons and photo on the main thread. showProgress swaps the content and
 * the spinner while the request runs. When a stage id was passed, the options menu offers a map
 * entry: getMapsByStageId narrows the saved maps to points tied to that stage, and MapActivity
 * opens either directly or through a chooser. The request lives in a CompositeDisposable that
 * onDestroy clears.
 */
package london.secondscreen.ui.lineup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.view.Display;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import london.secondscreen.MyApplication;
import london.secondscreen.R;
import london.secondscreen.api.ILineupApi;
import london.secondscreen.databinding.ActivityArtistProfileBinding;
import london.secondscreen.model.Artist;
import london.secondscreen.model.MapItem;
import london.secondscreen.model.MapPoint;
import london.secondscreen.preferences.AppPreferences;
import london.secondscreen.ui.BaseActivity;
import london.secondscreen.ui.GlideApp;
import london.secondscreen.ui.sitemap.MapActivity;
import london.secondscreen.utils.ImageUrlUtils;
import london.secondscreen.utils.LinkTouchMovementMethod;
import london.secondscreen.utils.UrlTouchableSpan;
import london.secondscreen.widgets.SquareRelativeLayout;

public class ArtistProfileActivity extends BaseActivity
{
    /**
     * Passed with the photo file to ImageUrlUtils.getSizeRatio, whose result becomes the image
     * container's size ratio.
     */
    private static final float DEFAULT_IMAGE_SIZE_RATIO = 1.0f;     // square image

    /**
     * Content container that showProgress fades out while the artist loads and back in afterwards.
     */
    private LinearLayout mFragmentView;
    private ProgressBar mProgressView;
    private SquareRelativeLayout mImageRelativeLayout;
    private ImageView mImageView;
    private TextView mBioView;
    /**
     * Set only in the success callback of load, so it stays null until the request succeeds;
     * socialButtonPressed reads it.
     */
    private Artist mArtist;
    /**
     * Read from the "artistId" extra; 0 when the extra is missing, and that 0 is still sent to the
     * API.
     */
    private long mArtistId;
    /**
     * Read from the "stageId" extra; 0 means no stage, which hides the map menu and makes
     * getMapsByStageId return an empty list.
     */
    private long mStageId;
    /**
     * Filled by getMapsByStageId on the first map tap and reused on later taps, so the saved maps
     * are scanned once per Activity.
     */
    private List<MapItem> mRelatedMapItems;

    /**
     * Holds the API subscription so onDestroy can dispose it and no callback touches the views of
     * a destroyed Activity.
     */
    private CompositeDisposable mCompositeDisposable;

    /**
     * Set by the app component's inject call at the top of onCreate.
     */
    @Inject ILineupApi mLineupApi;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        ((MyApplication)getApplication()).getAppComponent().inject(this);

        super.onCreate(savedInstanceState);

        // The data binding inflates the layout and exposes the content frame, image container,
        // image and bio views used below; load later calls setArtist on it.
        ActivityArtistProfileBinding binding =
                DataBindingUtil.setContentView(this, R.layout.activity_artist_profile);

        // Create RxJava CompositeDisposable
        mCompositeDisposable = new CompositeDisposable();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setupActionBar();

        mArtistId = getIntent().getLongExtra("artistId", 0);
        mStageId = getIntent().getLongExtra("stageId", 0);

        mFragmentView = binding.contentFrame;
        mProgressView = (ProgressBar) findViewById(R.id.progressBar);
        // The title is whatever the caller put in "title"; ArtistsFragment passes the artist's
        // name.
        setTitle(getIntent().getStringExtra("title"));

        mImageRelativeLayout = binding.imageContainer;
        mImageView = binding.image;
        mBioView = binding.bio;
        // LinkTouchMovementMethod lets taps reach the UrlTouchableSpan links that load places in
        // the bio text.
        mBioView.setMovementMethod(new LinkTouchMovementMethod());

        // The fetch starts straight away, so the spinner shows until the response or the error
        // arrives.
        load(mArtistId, binding);
    }

    /**
     * Shows the spinner, requests artist id and delivers the result on the main thread. On success
     * it fills the binding, bio, image ratio, button container and photo; on failure it hides the
     * spinner and toasts the error message.
     */
    public void load(long id, final ActivityArtistProfileBinding binding)
    {
        showProgress(true);

        mCompositeDisposable.add(mLineupApi.artist(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                        new Consumer<Artist>()
                        {
                            @Override
                            public void accept(Artist artist) throws Exception
                            {
                                // The spinner is hidden before binding, so the content fades back
                                // in while the fields fill.
                                showProgress(false);
                                mArtist = artist;

                                binding.setArtist(artist);

                                // A null or empty bio leaves the bio view's text unchanged.
                                if (!TextUtils.isEmpty(artist.getBio()))
                                {
                                    // Html.fromHtml turns the bio's HTML into styled text, with
                                    // each anchor becoming a URLSpan.
                                    Spanned html = Html.fromHtml(artist.getBio());
                                    // Collects every link span across the whole text, from 0 to
                                    // its length.
                                    URLSpan[] urlSpans = html.getSpans(0, html.length(), URLSpan.class);
                                    if (urlSpans != null)
                                    {
                                        // Spanned is read-only, so the text is copied into a
                                        // SpannableString whose spans can be swapped.
                                        SpannableString ss = new SpannableString(html);
                                        for (URLSpan urlSpan : urlSpans)
                                        {
                                            // Positions come from the original html, which keeps
                                            // its spans while ss is edited; a link over characters
                                            // 10 to 18 is re-added on ss at 10 to 18.
                                            int start = html.getSpanStart(urlSpan);
                                            int end = html.getSpanEnd(urlSpan);
                                            ss.removeSpan(urlSpan);
                                            // Each URLSpan is replaced by a UrlTouchableSpan
                                            // carrying the same URL and three fixed int arguments,
                                            // so LinkTouchMovementMethod can handle the tap.
                                            ss.setSpan(new UrlTouchableSpan(0xFF0000EE, 0xFFEE0000, 0x99000000, urlSpan.getURL()),
                                                    start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        }
                                        html = ss;
                                    }

                                    mBioView.setText(html);
                                }

                                // Adjust the image size
                                mImageRelativeLayout.setSizeRatio(
                                        ImageUrlUtils.getSizeRatio(artist.getPhotoFile(), DEFAULT_IMAGE_SIZE_RATIO));

                                // Show/Hide the Buttons container
                                if (TextUtils.isEmpty(artist.getFacebookURL()) && TextUtils.isEmpty(artist.getTwitterURL()) &&
                                    TextUtils.isEmpty(artist.getInstagramURL()) && TextUtils.isEmpty(artist.getYoutubeURL()))
                                {
                                    // The container hides when the Facebook, Twitter, Instagram
                                    // and YouTube URLs are all null or empty; the book URL is not
                                    // part of this test.
                                    findViewById(R.id.buttons_container).setVisibility(View.GONE);
                                }
                                else
                                {
                                    findViewById(R.id.buttons_container).setVisibility(View.VISIBLE);
                                }

                                if (!TextUtils.isEmpty(artist.getPhotoFile()))
                                {
                                    // Get the screen dimensions for adjusting the image width
                                    Display display = getWindowManager().getDefaultDisplay();
                                    // The screen width in pixels is passed with the photo path to
                                    // ImageUrlUtils.adjustImageUrl.
                                    Point screenSize = new Point();
                                    display.getSize(screenSize);

                                    // Glide loads the image asynchronously and center-crops it
                                    // into the image view.
                                    GlideApp.with(ArtistProfileActivity.this)
                                            .load(ImageUrlUtils.adjustImageUrl(artist.getPhotoFile(), screenSize.x))
                                            .centerCrop()
                                            .into(mImageView);
                                }
                                else
                                {
                                    // With no photo path the placeholder drawable is shown.
                                    mImageView.setImageResource(R.drawable.placeholder);
                                }
                            }
                        },
                        new Consumer<Throwable>()
                        {
                            @Override
                            public void accept(Throwable throwable) throws Exception
                            {
                                // Only the spinner is hidden here, and the Throwable's localized
                                // message is toasted.
                                mProgressView.setVisibility(View.GONE);
                                Toast.makeText(ArtistProfileActivity.this, throwable.getLocalizedMessage(), Toast.LENGTH_LONG)
                                        .show();
                            }
                        }));
    }

    /**
     * Cross-fades between content and spinner: true fades the content out and the spinner in,
     * false does the reverse. Visibility is set at once and set again in each onAnimationEnd, so
     * the final state holds once the fade ends. Each call replaces the previous listeners.
     */
    public void showProgress(final boolean show)
    {
        // The system's short animation duration in milliseconds, used for both fades.
        int mShortAnimationDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
        mFragmentView.setVisibility(show ? View.GONE : View.VISIBLE);
        mFragmentView.animate().setDuration(mShortAnimationDuration).alpha(show ? 0 : 1).setListener(
                new AnimatorListenerAdapter()
                {
                    @Override
                    public void onAnimationEnd(Animator animation)
                    {
                        mFragmentView.setVisibility(show ? View.GONE : View.VISIBLE);
                    }
                });

        mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
        mProgressView.animate().setDuration(mShortAnimationDuration).alpha(show ? 1 : 0).setListener(
                new AnimatorListenerAdapter()
                {
                    @Override
                    public void onAnimationEnd(Animator animation)
                    {
                        mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
                    }
                });

    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Send the User Analytics report
        reportScreen("artistProfile");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater inflater = getMenuInflater();

        // The map item is inflated only when a stage id arrived. Returning true still shows the
        // menu, which is empty otherwise.
        if (mStageId != 0)
        {
            inflater.inflate(R.menu.artist_profile, menu);
        }

        return true;
    }

    /**
     * Loads the maps saved under "maps" and keeps those that have at least one point whose stage
     * list contains mStageId. Each kept MapItem's points are replaced by the matching points only.
     * Example: a map with points A (stages 3, 5), B (stage 7) and C (null stages) is kept with
     * only A when mStageId is 5, and dropped when it is 9.
     */
    public List<MapItem> getMapsByStageId()
    {
        List<MapItem> mapItems = new ArrayList<>();

        if (mStageId == 0)
        {
            return mapItems;        // empty list
        }

        List<MapItem> savedMapItems = AppPreferences.load(this, "maps", MapItem.class);
        for (MapItem mapItem : savedMapItems)
        {
            if (mapItem.getPoints() == null)
            {
                continue;           // skip the map with no points
            }

            // Stays null until the first match, so a map with no matching point is skipped below.
            List<MapPoint> mapPoints = null;
            for (MapPoint mapPoint : mapItem.getPoints())
            {
                if (mapPoint.getStages() == null)
                {
                    continue;       // skip this point which has no Stages assigned
                }

                for (Long stageId : mapPoint.getStages())
                {
                    // The long mStageId is boxed to a Long, and equals compares the values.
                    if (stageId.equals(mStageId))
                    {
                        if (mapPoints == null)
                        {
                            mapPoints = new ArrayList<>();
                        }

                        mapPoints.add(mapPoint);
                        // Stops at the first match, so a point listing the stage twice is added
                        // once.
                        break;
                    }
                }
            }

            if (mapPoints != null)
            {
                // Any MapPoints found for the selected Stage, process them
                mapItem.setPoints(mapPoints);
                mapItems.add(mapItem);
            }
        }

        return mapItems;
    }

    /**
     * Opens MapActivity with the map's title and the MapItem itself as extras; putExtra accepts
     * the MapItem only because the type is Parcelable or Serializable.
     */
    public void startMapActivity(MapItem mapItem)
    {
        Intent intent = new Intent(this, MapActivity.class);
        intent.putExtra("title", mapItem.getTitle());
        intent.putExtra("mapItem", mapItem);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Handle item selection
        switch (item.getItemId())
        {
            // The Up button closes this screen.
            case android.R.id.home:
            {
                finish();
                return true;
            }

            case R.id.map:
            {
                // The lookup runs once; later taps reuse the cached list.
                if (mRelatedMapItems == null)
                {
                    // Lookup the maps related to this Stage
                    mRelatedMapItems = getMapsByStageId();
                }

                // No maps shows a toast, one map opens directly, and more than one opens a chooser
                // dialog.
                if (mRelatedMapItems.isEmpty())
                {
                    Toast.makeText(this, "No maps available", Toast.LENGTH_LONG).show();
                }
                else if (mRelatedMapItems.size() == 1)
                {
                    // Only one map available, start the Map activity directly
                    startMapActivity(mRelatedMapItems.get(0));
                }
                else
                {
                    // Build the menu items
                    CharSequence[] items = new CharSequence[mRelatedMapItems.size()];
                    // Titles keep the list's order, so the dialog's which index points at the same
                    // MapItem.
                    for (int i = 0; i < mRelatedMapItems.size(); ++i)
                    {
                        items[i] = mRelatedMapItems.get(i).getTitle();
                    }

                    // Show a dialog with multiple Maps to select which Map to show
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Select map");
                    builder.setItems(items, new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int which)
                        {
                            // Start the Map Activity
                            startMapActivity(mRelatedMapItems.get(which));
                        }
                    });
                    // A null listener on Cancel just dismisses the dialog.
                    builder.setNegativeButton(android.R.string.cancel, null);
                    builder.create().show();
                }
            }
        }

        // The map case has no return of its own, so after handling it also reaches the superclass
        // call.
        return super.onOptionsItemSelected(item);
    }

    private void setupActionBar()
    {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            // Show the Up button in the action bar.
            actionBar.setDisplayHomeAsUpEnabled(getIntent().getBooleanExtra("showBackButton", true));
        }
    }

    /**
     * Maps the tapped view's id to one of the artist's five URLs and opens it with an ACTION_VIEW
     * intent. An id outside the switch leaves url null and nothing happens. Reads mArtist, so it
     * expects load to have succeeded.
     */
    public void socialButtonPressed(View view)
    {
        String url = null;

        switch (view.getId())
        {
            case R.id.facebook:
            {
                url = mArtist.getFacebookURL();
                break;
            }

            case R.id.twitter:
            {
                url = mArtist.getTwitterURL();
                break;
            }

            case R.id.instagram:
            {
                url = mArtist.getInstagramURL();
                break;
            }

            case R.id.book:
            {
                url = mArtist.getBookURL();
                break;
            }

            case R.id.youtube:
            {
                url = mArtist.getYoutubeURL();
                break;
            }
        }

        // A null or empty URL does nothing.
        if (!TextUtils.isEmpty(url))
        {
            // Exceptions from parsing or starting the intent, for example when no app can handle
            // the URI, end in a toast with their message.
            try
            {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(uri);
                startActivity(intent);
            }
            catch (Exception ex)
            {
                Toast.makeText(this, ex.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        // Dispose api subscribers
        mCompositeDisposable.clear();
    }
}
