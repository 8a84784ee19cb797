/*
 * Loads the list of map items for a map screen, showing a cached copy first and then refreshing it
 * from the server. The cached list is read from AppPreferences under the "maps" key; if it is
 * non-empty it is shown at once. The server request starts only after that read completes, and
 * then saves its result back under the same key. An empty server list emits nothing to the view
 * and shows "coming soon" instead. mIsLoading stops overlapping calls and is cleared when a list
 * is shown, on an empty server list and on error.
 */
package london.secondscreen.viewmodel.sitemap;

import android.app.Application;
import android.content.Context;
import android.databinding.ObservableField;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import london.secondscreen.api.IMapsApi;
import london.secondscreen.model.MapItem;
import london.secondscreen.preferences.AppPreferences;
import london.secondscreen.preferences.UserPreferences;
import london.secondscreen.viewmodel.BaseViewModel;
import london.secondscreen.viewmodel.IComingSoon;
import london.secondscreen.viewmodel.UnauthorizedHandler;

public class MapFragmentViewModel extends BaseViewModel<MapFragmentView> {

    private final Application mApplication;
    private final IMapsApi mMapsApi;
    private final IComingSoon mComingSoon;
    private final UserPreferences mUserPreferences;

    public ObservableField<Boolean> mIsLoading = new ObservableField<>(false);

    public MapFragmentViewModel(Application application, IMapsApi mapsApi, IComingSoon comingSoon, UserPreferences userPreferences) {
        mApplication = application;
        mMapsApi = mapsApi;
        mComingSoon = comingSoon;
        mUserPreferences = userPreferences;
    }

    public void loadMaps() {

        // A second call while loading returns at once, so at most one load pipeline runs at a
        // time.
        if (mIsLoading.get()) {
            return;
        }

        mIsLoading.set(true);
        mView.showProgress(true);

        // Fetches maps from the server, caches them and drops empty results (showing "coming soon" instead)
        Observable<List<MapItem>> apiObservable = mMapsApi.maps()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new UnauthorizedHandler<>(mApplication, mUserPreferences))
                .observeOn(Schedulers.computation())
                .map(save(mApplication,"maps"))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(list -> {
                    // The save step runs before this filter, so an empty list is also cached; the
                    // next cache read is then filtered out and control falls through to the server
                    // again. mComingSoon may be null, in which case only the progress is hidden.
                    if (list.isEmpty()) {
                        mIsLoading.set(false);
                        mView.showProgress(false);
                        if (mComingSoon != null) {
                            mComingSoon.showComingSoon();
                        }
                        return false;
                    }
                    return true;
                });

        // Shows cached maps first, then refreshes from the server once the cache has been read
        addSubscription(Observable.fromCallable(() -> AppPreferences.load(mApplication, "maps", MapItem.class))
                .subscribeOn(Schedulers.computation())
                .filter(list -> list.size() > 0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // Loading is cleared as soon as the cached list is shown, even though the
                    // server request is about to start in the completion callback.
                    mIsLoading.set(false);
                    mView.showProgress(false);
                    mView.setMaps(list);
                }, handleError(), () -> addSubscription(apiObservable.subscribe(list -> {
                    // The server list replaces whatever the cache showed.
                    mIsLoading.set(false);
                    mView.showProgress(false);
                    mView.setMaps(list);
                }, handleError()))));
    }

    /**
     * Returns a pass-through mapper that writes the list under the given key and hands the same
     * list on; the chain runs it on the computation scheduler.
     */
    private Function<List<MapItem>, List<MapItem>> save(Context context, String type) {
        return list -> {
            AppPreferences.save(context, list, type);
            return list;
        };
    }

    /**
     * Shared by both subscriptions. An error while reading the cache ends that stream without
     * completion, so the server request is never made in that case.
     */
    private Consumer<Throwable> handleError() {
        return e -> {
            mIsLoading.set(false);
            mView.showProgress(false);
            mView.error(e);
        };
    }
}
