/*
 * Loads a paged list for a list screen and keeps it in mItems, exposing loading and last-page
 * flags for data binding. Subclasses supply the data source, the model class and an optional store
 * name, and pages are requested 15 at a time. fetch reloads from page 0, optionally showing a
 * cached first page from AppPreferences before the fresh one, and fetchMore appends the page held
 * in mPage. Each page result goes through handleResult, which updates the list, tells the view and
 * advances mPage.
 */
package london.secondscreen.viewmodel;

import android.app.Application;
import android.content.Context;
import android.databinding.ObservableField;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import london.secondscreen.api.NoNetworkException;
import london.secondscreen.api.response.PageResponse;
import london.secondscreen.preferences.AppPreferences;
import london.secondscreen.preferences.UserPreferences;

public abstract class ItemsFragmentViewModel<T, Y extends ItemsFragmentView> extends BaseViewModel<Y> {
    public ObservableField<Boolean> mLastPage = new ObservableField<>(false);
    public ObservableField<Boolean> mIsLoading = new ObservableField<>(false);
    public ObservableField<Boolean> mIsLoadingMore = new ObservableField<>(false);
    protected final Application mApplication;
    protected final UserPreferences mUserPreferences;
    protected final IComingSoon mComingSoon;
    protected ArrayList<T> mItems = new ArrayList<>();
    /**
     * Next page to request; set to one past the last page handled, so it is 1 after a first page.
     */
    protected int mPage;

    public ItemsFragmentViewModel(Application application, UserPreferences preferences, IComingSoon coming) {
        mApplication = application;
        mUserPreferences = preferences;
        mComingSoon = coming;
    }

    public ArrayList<T> getItems() {
        return mItems;
    }

    /**
     * Returns a function of the clean flag so it can be used in flatMap; the page number and the
     * cache choice are fixed when the function is built.
     */
    private Function<Boolean, Observable<PageResponse<T>>> doFetchItems(final int page, final boolean useCache) {
        return clean -> {
            final String name = getStoreName();

            // Deferred so fetchData is called only when the stream is subscribed, which is after
            // the cached page when the two are concatenated.
            final Observable<PageResponse<T>> remote = Observable.defer(() -> {
                Observable<PageResponse<T>> result = fetchData(page, 15)
                        .subscribeOn(Schedulers.io())
                        .onErrorResumeNext(throwable -> {
                            // Without a network the remote part just completes with nothing,
                            // leaving any cached page on screen; other errors go on to the error
                            // handler.
                            if (throwable instanceof NoNetworkException) {
                                return Observable.empty();
                            } else {
                                return Observable.error(throwable);
                            }
                        });

                // Each fresh page is written to the store under the store name on the computation
                // thread before it is passed on.
                if (useCache && name != null) {
                    result = result
                            .observeOn(Schedulers.computation())
                            .map(save(mApplication, name));
                }

                return result;
            });

            // Emit the cached page first, then the fresh one from the server
            return useCache && !clean && name != null
                    ? Observable.concat(load(mApplication, name).subscribeOn(Schedulers.computation()), remote)
                    : remote;
        };
    }

    public void fetch(boolean clean) {
        if (mIsLoading.get()) return;

        clearSubscriptions();

        // With a cached page, handleResult(0) runs twice: the cached list is shown, then cleared
        // and replaced by the network page.
        addSubscription(Observable.just(clean)
                .flatMap(doFetchItems(0, true))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new UnauthorizedHandler<>(mApplication, mUserPreferences))
                .doOnSubscribe(disposable -> {
                    mIsLoading.set(true);
                    mIsLoadingMore.set(false);
                })
                .doOnTerminate(() -> {
                    mIsLoading.set(false);
                    mIsLoadingMore.set(false);
                })
                .filter(response -> {
                    if (response.data.isEmpty()) {
                        mIsLoading.set(false);
                        if (mComingSoon != null) {
                            mComingSoon.showComingSoon();
                        }
                        return false;
                    } else {
                        return true;
                    }
                })
                .subscribe(handleResult(0), handleError())
        );
    }

    public void fetchMore() {
        if (mIsLoading.get() || mIsLoadingMore.get() || mLastPage.get()) return;

        // Later pages use no cache, so they are neither saved nor loaded, and an empty page is not
        // filtered out.
        addSubscription(Observable.just(true)
                .flatMap(doFetchItems(mPage, false))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new UnauthorizedHandler(mApplication, mUserPreferences))
                .doOnSubscribe(disposable -> mIsLoadingMore.set(true))
                .doOnTerminate(() -> mIsLoadingMore.set(false))
                .subscribe(handleResult(mPage), handleError())
        );
    }

    private Consumer<PageResponse<T>> handleResult(int page) {
        return response -> {
            // Example: with 15 items, page 1 returning 15 more calls notifyItemsAdded(15, 15) and
            // sets mPage to 2; page 0 instead clears the list and notifies a full change.
            if (page == 0) {
                mItems.clear();
            }
            final int prevSize = mItems.size();

            mItems.addAll(response.data);

            if (page == 0) {
                mView.notifyItemsChanged();
            } else {
                mView.notifyItemsAdded(prevSize, response.data.size());
            }

            // While this is true fetchMore does nothing, until a later result sets it false.
            mLastPage.set(response.last);
            mPage = page + 1;

            onLoadItems(page, response.data, response.totalElements);
            onNewItemsChanged(response.data);
        };
    }

    private Consumer<Throwable> handleError() {
        return throwable -> {
            // Both flags are reset so a later fetch or fetchMore is not blocked by the failed one.
            mIsLoading.set(false);
            mIsLoadingMore.set(false);
            mView.error(throwable);
        };
    }

    private Function<PageResponse<T>, PageResponse<T>> save(final Context context, final String name) {
        return response -> {
            AppPreferences.save(context, response.data, name);
            return response;
        };
    }

    private Observable<PageResponse<T>> load(final Context context, final String name) {
        // An empty stored list is filtered out, so the concat moves straight on to the network
        // page.
        return Observable.fromCallable(() -> AppPreferences.load(context, name, getModelClass()))
                .subscribeOn(Schedulers.computation())
                .filter(list -> list.size() > 0)
                .map(list -> new PageResponse<>(list, 1, list.size(), true, true, false, false));
    }

    public abstract String getStoreName();
    public abstract Class<T> getModelClass();
    public abstract Observable<PageResponse<T>> fetchData(final Integer page, final Integer size);


    /**
     * Hooks run after each page is added; the defaults do nothing.
     */
    public void onLoadItems(int page, List<T> data, long totalElements) {

    }

    public void onNewItemsChanged(List<T> data) {

    }
}
