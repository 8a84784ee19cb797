/*
 * Runs a free-text search across every kind of hit and pages the results into mItems, which the
 * view reads through getItems. search starts a fresh query at page 0 and cancels whatever request
 * was running, and fetchMore then asks for mPage, which each successful response moves one page
 * on. mIsLoading guards the first page and mIsLoadingMore guards later pages, and fetchMore is
 * refused while either is set or while mLastPage is true. Both flags are cleared when a request
 * ends, whether it succeeds or fails.
 */
package london.secondscreen.viewmodel.search;

import android.app.Application;
import android.databinding.ObservableField;
import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import london.secondscreen.api.ISearchApi;
import london.secondscreen.model.Search;
import london.secondscreen.viewmodel.BaseViewModel;
import london.secondscreen.viewmodel.ItemsFragmentView;

/**
 * Searches users, events and artists at once and pages the hits. A new query replaces the list.
 */
public class SearchFragmentViewModel extends BaseViewModel<ItemsFragmentView> {

    public ObservableField<Boolean> mIsLoading = new ObservableField<>(false);
    public ObservableField<Boolean> mIsLoadingMore = new ObservableField<>(false);
    /**
     * Starts true, so fetchMore does nothing until a first response reports that more pages exist.
     */
    public ObservableField<Boolean> mLastPage = new ObservableField<>(true);

    private final Application mApplication;
    private final ISearchApi mSearchApi;
    private final ArrayList<Search> mItems = new ArrayList<>();
    private String mQuery;
    /**
     * Next page fetchMore asks for.
     */
    private int mPage;

    public SearchFragmentViewModel(Application application, ISearchApi searchApi) {
        mApplication = application;
        mSearchApi = searchApi;
    }

    public ArrayList<Search> getItems() {
        return mItems;
    }

    /**
     * A blank query sends nothing and keeps the last hits. A new query drops a search still
     * running.
     */
    public void search(String query) {
        if (TextUtils.isEmpty(query) || query.trim().isEmpty()) return;

        // Disposing the old request keeps a late answer to an earlier query from landing in the
        // new list, and it also drops a running fetchMore.
        clearSubscriptions();
        mQuery = query.trim();
        // A request that was disposed never reaches doOnTerminate, so the flags it would have
        // cleared are reset here.
        mIsLoadingMore.set(false);
        mLastPage.set(true);
        mPage = 0;
        mIsLoading.set(true);
        // The old hits stay on screen until the first page arrives, because the list is cleared
        // only in the response.
        load(0);
    }

    public void fetchMore() {
        // On error, mPage is left unchanged, so the next fetchMore asks for the same page again.
        if (mQuery == null || mIsLoading.get() || mIsLoadingMore.get() || mLastPage.get()) return;

        mIsLoadingMore.set(true);
        load(mPage);
    }

    private void load(final int page) {
        // No type: the server answers with every kind of hit.
        addSubscription(mSearchApi.search(mQuery, null, page, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> {
                    mIsLoading.set(false);
                    mIsLoadingMore.set(false);
                })
                .subscribe(response -> {
                    if (page == 0) {
                        mItems.clear();
                    }
                    // For example, 15 hits already shown and a page of 15 more gives
                    // notifyItemsAdded(15, 15), and mPage becomes 2.
                    final int prevSize = mItems.size();
                    mItems.addAll(response.data);

                    if (page == 0) {
                        mView.notifyItemsChanged();
                    } else {
                        mView.notifyItemsAdded(prevSize, response.data.size());
                    }

                    mLastPage.set(response.last);
                    mPage = page + 1;
                }, e -> mView.error(e)));
    }
}
