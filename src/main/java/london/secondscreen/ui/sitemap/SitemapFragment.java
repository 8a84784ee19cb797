/*
 * Shows one large site map image that can be zoomed and panned, with a progress bar while it
 * loads. onCreate injects dependencies, builds an image loader backed by a memory cache, a disk
 * cache and the download API, and attaches the fragment to a view model. onViewCreated wires up
 * the image view and asks the view model to load. The view model answers through setImage with a
 * URL. The loader turns that URL into a bitmap delivered on the main thread, and the load's
 * disposable is handed to the view model.
 */
package london.secondscreen.ui.sitemap;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Application;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import london.secondscreen.MyApplication;
import london.secondscreen.R;
import london.secondscreen.api.IDownloadApi;
import london.secondscreen.api.ISitemapApi;
import london.secondscreen.databinding.FragmentSitemapBinding;
import london.secondscreen.imageloader.DiskBitmapCache;
import london.secondscreen.imageloader.ImageLoader;
import london.secondscreen.imageloader.MemoryBitmapCache;
import london.secondscreen.preferences.UserPreferences;
import london.secondscreen.ui.BaseFragment;
import london.secondscreen.viewmodel.sitemap.SitemapFragmentView;
import london.secondscreen.viewmodel.sitemap.SitemapFragmentViewModel;

public class SitemapFragment extends BaseFragment<SitemapFragmentViewModel> implements SitemapFragmentView {
    private ProgressBar mProgressView;
    private SubsamplingScaleImageView mImageView;
    private ImageLoader mImageLoader;
    @Inject ISitemapApi mSitemapApi;
    @Inject IDownloadApi mDownloadApi;
    @Inject UserPreferences mUserPreferences;
    @Inject Application mApplication;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MyApplication) getContext().getApplicationContext())
                .getAppComponent()
                .inject(this);

        // A retained instance keeps its fields, including the image loader and the view model,
        // across configuration changes. The platform does not call onCreate again for a retained
        // instance, so this setup runs once per instance.
        setRetainInstance(true);

        // Uses mDownloadApi, so it must come after the injection call above.
        mImageLoader = new ImageLoader(new MemoryBitmapCache(), new DiskBitmapCache(getContext()), mDownloadApi);

        mViewModel = new SitemapFragmentViewModel(mApplication, mSitemapApi, mUserPreferences);
        mViewModel.attach(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentSitemapBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sitemap, container, false);
        final View view = binding.getRoot();
        binding.setViewModel(mViewModel);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mProgressView = (ProgressBar) view.findViewById(R.id.progressBar);
        mImageView = (SubsamplingScaleImageView) view.findViewById(R.id.image);
        mImageView.setOnImageEventListener(new SubsamplingScaleImageView.OnImageEventListener() {
            @Override
            public void onImageLoaded() {

            }

            @Override
            public void onPreviewLoadError(Exception e) {

            }

            @Override
            public void onImageLoadError(Exception e) {
                // Only image load errors are reported. The null check skips the toast when the
                // fragment no longer has a host context.
                if (getContext() != null) {
                    Toast.makeText(getContext(), e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onTileLoadError(Exception e) {

            }

            @Override
            public void onPreviewReleased() {

            }

            @Override
            public void onReady() {

            }
        });

        // Loading is requested only after mImageView and mProgressView are found, because setImage
        // and showProgress use both of them.
        mViewModel.load();
    }
    @Override
    public void onResume() {
        super.onResume();
        reportScreen("map");
    }


    @Override
    public void showProgress(final boolean show) {
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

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
    public void setImage(String imageUrl) {
        // A null or empty URL is ignored, which leaves any earlier image and the progress bar as
        // they are.
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        showProgress(true);
        Disposable disposable = mImageLoader.load(imageUrl, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        showProgress(false);
                        mImageView.setImage(ImageSource.bitmap(bitmap));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showProgress(false);
                        error(throwable);
                    }
                });

        // The view model keeps the disposable. This fragment stores no reference to it.
        mViewModel.addSubscription(disposable);
    }

}
