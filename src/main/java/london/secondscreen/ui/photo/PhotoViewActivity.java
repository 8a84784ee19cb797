/*
 * Pages through a gallery's photos. onCreate reads the gallery id, sets up the pager over mPhotos,
 * and calls loadPage at page 0. loadPage requests 15 photos at a time from IGalleryApi until the
 * last page, appends each batch, and jumps to the wanted position once it is loaded. Each page
 * change rewrites the activity result, so the opener gets the current position. Requests run on
 * the io scheduler and results on the main thread, and onDestroy clears every subscription.
 */
package london.secondscreen.ui.photo;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import london.secondscreen.MyApplication;
import london.secondscreen.R;
import london.secondscreen.api.IGalleryApi;
import london.secondscreen.model.Post;
import london.secondscreen.ui.BaseActivity;
import london.secondscreen.ui.GlideApp;

/**
 * The photos of the gallery of the "galleryId" extra, full screen: swipe between them, pinch to
 * zoom; a video's picture plays the video on a tap. "position" chooses the first photo shown.
 * Going back hands "galleryId" and the "position" reached to the opener (Reenter), whose cell named
 * "gallery_<galleryId>" is the shared element.
 */
public class PhotoViewActivity extends BaseActivity {
    @Inject
    IGalleryApi mGalleryApi;

    private ViewPager mPager;
    private ProgressBar mProgressView;
    private CompositeDisposable mCompositeDisposable;
    private final List<Post> mPhotos = new ArrayList<>();
    private PhotosAdapter mAdapter;
    private long mGalleryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ((MyApplication) getApplication()).getAppComponent().inject(this);

        // The inject call just above runs before super.onCreate, so mGalleryApi is already set
        // when loading starts below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        if (getIntent().hasExtra("title")) {
            setTitle(getIntent().getStringExtra("title"));
        }

        // If the extra is missing, 0 is used; gallery 0 is then requested and the transition is
        // named "gallery_0".
        mGalleryId = getIntent().getLongExtra("galleryId", 0);

        mCompositeDisposable = new CompositeDisposable();
        mProgressView = (ProgressBar) findViewById(R.id.progressBar);
        mPager = (ViewPager) findViewById(R.id.pager);
        // The whole pager, not a single photo, is the shared element.
        ViewCompat.setTransitionName(mPager, "gallery_" + mGalleryId);
        mAdapter = new PhotosAdapter();
        mPager.setAdapter(mAdapter);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateResult();
            }
        });
        // Sets a result before any page change, so closing straight away still returns the gallery
        // id and position 0, the current item of the empty pager.
        updateResult();

        mProgressView.setVisibility(View.VISIBLE);
        // After recreation the saved position wins over the intent's. mPhotos starts empty again,
        // so the gallery is reloaded from page 0.
        loadPage(0, savedInstanceState != null
                ? savedInstanceState.getInt("position")
                : getIntent().getIntExtra("position", 0));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saved so that the reload in onCreate can return to the same photo.
        outState.putInt("position", mPager.getCurrentItem());
    }

    /**
     * Loads the gallery page by page; the pager moves to the wanted photo once it is there.
     */
    private void loadPage(final int page, final int position) {
        // Asks for 15 photos per page. Each page is requested only after the previous one arrives,
        // so pages are appended in order.
        mCompositeDisposable.add(mGalleryApi.photos(mGalleryId, page, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    int before = mPhotos.size();
                    mPhotos.addAll(response.data);
                    mAdapter.notifyDataSetChanged();

                    // Jumps only in the batch that holds the position, with no smooth scroll. For
                    // position 20, page 0 brings the size to 15 and nothing happens; page 1 brings
                    // it to 30, and since 15 ≤ 20 < 30 the pager moves. A position past the end
                    // never jumps.
                    if (position >= before && position < mPhotos.size()) {
                        mPager.setCurrentItem(position, false);
                    }

                    // Loading stops on the response's last flag, or on an empty batch even when
                    // last is false.
                    if (response.last || response.data.isEmpty()) {
                        mProgressView.setVisibility(View.GONE);
                    } else {
                        loadPage(page + 1, position);
                    }
                }, throwable -> {
                    // A failed page ends loading: photos already added stay, and later pages are
                    // not requested.
                    mProgressView.setVisibility(View.GONE);
                    Toast.makeText(this, throwable.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Disposes any request still running, so its callback never touches the destroyed
        // activity.
        mCompositeDisposable.clear();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up acts like Back: it finishes with the reverse shared-element transition instead of
            // opening a parent screen.
            supportFinishAfterTransition();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The result is what the opener's onActivityReenter gets when this screen closes.
     */
    private void updateResult() {
        // Each call replaces the previous result. RESULT_OK is set even if no photo ever loaded.
        Intent data = new Intent();
        data.putExtra("galleryId", mGalleryId);
        data.putExtra("position", mPager.getCurrentItem());
        setResult(RESULT_OK, data);
    }

    private void playVideo(Post post) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The wildcard type lets any installed video player take the intent.
        intent.setDataAndType(Uri.parse(post.getVideoFile()), "video/*");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.no_video_player, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * One zoomable view per photo; a video shows its thumbnail.
     */
    private class PhotosAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mPhotos.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as its key, so comparing identity is
            // enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final Post post = mPhotos.get(position);
            final SubsamplingScaleImageView view = new SubsamplingScaleImageView(container.getContext());
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            // The full photo file is used when present, with the thumbnail as the fallback.
            String url = !TextUtils.isEmpty(post.getPhotoFile()) ? post.getPhotoFile() : post.getThumbnail();
            // With neither URL the page stays blank, but it is still added, so pager positions
            // keep matching mPhotos.
            if (!TextUtils.isEmpty(url)) {
                GlideApp.with(view).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Glide owns the bitmap, so the view must not recycle it.
                        view.setImage(ImageSource.cachedBitmap(resource));
                    }
                });
            }

            // Only posts with a video file react to taps; plain photos get no click listener.
            if (!TextUtils.isEmpty(post.getVideoFile())) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        playVideo(post);
                    }
                });
            }

            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The object passed in is the image view that instantiateItem returned.
            container.removeView((View) object);
        }
    }
}
