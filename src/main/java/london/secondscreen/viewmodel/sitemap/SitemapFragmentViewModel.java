/*
 * Loads the URL of a site map image and hands it to the view. The server request stores each
 * fetched URL in UserPreferences, and on failure falls back to the stored URL if one exists. When
 * a stored URL is present, it is also merged in as an immediate emission, so the image can appear
 * before the request ends. mImageUrl deduplicates emissions, so the view's setImage runs only when
 * the URL changes. mIsLoading blocks a second call while one is running.
 */
package london.secondscreen.viewmodel.sitemap;

import android.app.Application;
import android.databinding.ObservableField;
import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import london.secondscreen.api.ISitemapApi;
import london.secondscreen.api.response.MapResponse;
import london.secondscreen.preferences.UserPreferences;
import london.secondscreen.viewmodel.BaseViewModel;

public class SitemapFragmentViewModel extends BaseViewModel<SitemapFragmentView> {

    private final Application mApplication;
    private final ISitemapApi mSitemapApi;
    private final UserPreferences mUserPreferences;

    public ObservableField<Boolean> mIsLoading = new ObservableField<>(false);

    /**
     * Holds the URL last given to the view; each emission is compared against it.
     */
    private String mImageUrl;

    public SitemapFragmentViewModel(Application application, ISitemapApi sitemapApi, UserPreferences userPreferences) {
        mApplication = application;
        mSitemapApi = sitemapApi;
        mUserPreferences = userPreferences;
    }

    public void load() {

        // Drops the call while a load is running; the flag is cleared on the first emission or on
        // error.
        if (mIsLoading.get()) {
            return;
        }

        mIsLoading.set(true);
        mView.showProgress(true);

        // Stores the fetched url; on failure falls back to the stored url if there is one
        Observable<MapResponse> apiObservable  = mSitemapApi.getSiteMap(false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<MapResponse>() {
                    @Override
                    public void accept(MapResponse mapResponse) throws Exception {
                        // Persisting here feeds both the error fallback below and the early
                        // emission on the next load.
                        mUserPreferences.setSiteMapUrl(mapResponse.url);
                    }
                })
                .onErrorReturn(new Function<Throwable, MapResponse>() {
                    @Override
                    public MapResponse apply(Throwable e) throws Exception {
                        // If the request fails and the stored URL is null or empty, the original
                        // error is rethrown so the error consumer runs. Otherwise the stored URL
                        // is wrapped as if the server had returned it.
                        String url = mUserPreferences.getSiteMapUrl();
                        if (TextUtils.isEmpty(url)) {
                            throw (Exception) e;
                        }
                        return new MapResponse(url);
                    }
                });

        // Also emits the stored url right away so the image appears before the request finishes
        if (mUserPreferences.getSiteMapUrl() != null) {
            // Together with the null check, the filter means only a non-empty stored URL is
            // merged. mergeWith subscribes to both sources, so either may emit first.
            apiObservable = apiObservable.mergeWith(Observable.just(mUserPreferences.getSiteMapUrl())
                    .subscribeOn(Schedulers.computation())
                    .filter(new Predicate<String>() {
                        @Override
                        public boolean test(String s) throws Exception {
                            return !TextUtils.isEmpty(s);
                        }
                    })
                    .map(new Function<String, MapResponse>() {
                        @Override
                        public MapResponse apply(String s) throws Exception {
                            return new MapResponse(s);
                        }
                    }));
        }

        addSubscription(apiObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<MapResponse>() {
                        @Override
                        public void accept(MapResponse response) throws Exception {
                            // With the merge, the first emission clears loading, possibly while
                            // the request is still running.
                            mIsLoading.set(false);
                            mView.showProgress(false);
                            // Example: the stored URL "a" arrives first and is shown. If the
                            // server then returns "a", nothing changes; if it returns "b", the
                            // image is replaced.
                            if (mImageUrl == null || !mImageUrl.equals(response.url)) {
                                mImageUrl = response.url;
                                mView.setImage(response.url);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Exception {
                            // Reached when the request fails and there is no stored URL to fall
                            // back to.
                            mIsLoading.set(false);
                            mView.showProgress(false);
                            mView.error(e);
                        }
                    }));
    }
}
