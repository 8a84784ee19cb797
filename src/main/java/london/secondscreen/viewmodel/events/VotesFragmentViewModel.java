/*
 * Loads either the poll list or the songs of one event into a single flat list, and handles liking
 * a song. When mEventId is 0, each Poll is added followed by its vote Songs, and the first page of
 * polls is also stored under "polls" so a later fetch can show it before the network answers.
 * Otherwise the event's songs are listed with no cache. fetchMore appends pages of 15 using mPage
 * and mLastPage. After every change, calcTotalLikes rebuilds the per-parent like totals that the
 * view reads through getTotalLikes.
 */
package london.secondscreen.viewmodel.events;

import android.app.Application;
import android.content.Context;
import android.databinding.ObservableField;
import android.util.LongSparseArray;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import london.secondscreen.api.IEventsApi;
import london.secondscreen.api.ILikesApi;
import london.secondscreen.api.IPollsApi;
import london.secondscreen.api.response.PageResponse;
import london.secondscreen.model.Poll;
import london.secondscreen.model.Song;
import london.secondscreen.preferences.AppPreferences;
import london.secondscreen.preferences.UserPreferences;
import london.secondscreen.viewmodel.BaseViewModel;
import london.secondscreen.viewmodel.IComingSoon;
import london.secondscreen.viewmodel.UnauthorizedHandler;

public class VotesFragmentViewModel extends BaseViewModel<VotesFragmentView> {
    public ObservableField<Boolean> mIsLoading = new ObservableField<>(false);
    public ObservableField<Boolean> mIsLoadingMore = new ObservableField<>(false);
    private final IEventsApi mEventsApi;
    private final IPollsApi mPollsApi;
    private final ILikesApi mLikesApi;
    private final Application mApplication;
    private final UserPreferences mUserPreferences;
    private final IComingSoon mComingSoon;
    /**
     * Holds Poll and Song objects together, so readers must check the type of each entry.
     */
    private final List<Object> mItems = new ArrayList<>();
    private boolean mLastPage;
    private int mPage;
    /**
     * Total likes of all listed songs, keyed by the song's parent id.
     */
    private final LongSparseArray<Long> mTotalLikes = new LongSparseArray<>();
    /**
     * Zero selects poll mode; any other value is an event id whose songs are listed.
     */
    private long mEventId;

    public VotesFragmentViewModel(long eventId, IEventsApi eventsApi, IPollsApi pollsApi, ILikesApi likesApi, Application application, UserPreferences preferences, IComingSoon comingSoon) {
        mEventsApi = eventsApi;
        mPollsApi = pollsApi;
        mLikesApi = likesApi;
        mApplication = application;
        mUserPreferences = preferences;
        mComingSoon = comingSoon;
        mEventId = eventId;
    }

    public List<Object> getItems() {
        return mItems;
    }

    public LongSparseArray<Long> getTotalLikes() {
        return mTotalLikes;
    }

    public void fetch(boolean clean) {
        if (mIsLoading.get()) return;

        clearSubscriptions();

        // Flags are set here, before subscribing, so a second fetch arriving before the first
        // result is ignored by the guard above.
        mIsLoading.set(true);
        mIsLoadingMore.set(false);

        if (mEventId == 0) {
            // Network chain for the first poll page: saves the page under "polls" on the
            // computation thread, then drops an empty page and shows the coming-soon screen.
            final Observable<PageResponse<Poll>> observable = mPollsApi.polls(0, 15)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorResumeNext(new UnauthorizedHandler<>(mApplication, mUserPreferences))
                    .observeOn(Schedulers.computation())
                    .map(savePolls(mApplication))
                    .observeOn(AndroidSchedulers.mainThread())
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
                    });

            if (clean) {
                addSubscription(observable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(handleResultPolls(0), handleError()));
            } else {
                // Cached polls are shown first, and the network chain is subscribed only in
                // onComplete. That also fires when the stored list was empty and filtered out, so
                // after a cached list, or none, the network page is requested and replaces it.
                addSubscription(loadPolls(mApplication)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            // mIsLoading is left true here, so further fetches and fetchMore calls
                            // wait until the network result or an error clears it.
                            mLastPage = response.last;
                            mPage = 1;

                            mItems.clear();
                            for (Poll poll : response.data) {
                                mItems.add(poll);
                                mItems.addAll(poll.getVotes());
                            }

                            calcTotalLikes();

                            mView.notifyItemsChanged();
                        }, handleError(), () -> {
                            addSubscription(observable
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(handleResultPolls(0), handleError()));
                        }));
            }
        } else {
            // Songs of an event are not cached; an empty first page shows the coming-soon screen.
            addSubscription(mEventsApi.songs(mEventId, 0, 15)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorResumeNext(new UnauthorizedHandler<>(mApplication, mUserPreferences))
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
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(handleResultSongs(0), handleError()));
        }
    }

    public void fetchMore() {
        if (mIsLoading.get() || mIsLoadingMore.get() || mLastPage) return;

        // Unlike fetch, later pages have no empty-page filter and no caching; handleResultPolls or
        // handleResultSongs clears this flag.
        mIsLoadingMore.set(true);

        if (mEventId == 0) {
            addSubscription(mPollsApi.polls(mPage, 15)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorResumeNext(new UnauthorizedHandler(mApplication, mUserPreferences))
                    .subscribe(handleResultPolls(mPage), handleError()));
        } else {
            addSubscription(mEventsApi.songs(mEventId, mPage, 15)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorResumeNext(new UnauthorizedHandler(mApplication, mUserPreferences))
                    .subscribe(handleResultSongs(mPage), handleError()));
        }
    }

    private Consumer<PageResponse<Poll>> handleResultPolls(int page) {
        return response -> {
            mIsLoading.set(false);
            mIsLoadingMore.set(false);

            if (page == 0) {
                mItems.clear();
            }
            final int prevSize = mItems.size();

            for (Poll poll : response.data) {
                mItems.add(poll);
                mItems.addAll(poll.getVotes());
            }

            calcTotalLikes();

            if (page == 0) {
                mView.notifyItemsChanged();
            } else {
                // Each poll adds itself plus its votes, so the added count is taken from the list
                // size: two polls with three votes each add 8 rows.
                mView.notifyItemsAdded(prevSize, mItems.size() - prevSize);
            }

            mLastPage = response.last;
            mPage = page + 1;
        };
    }

    private Consumer<PageResponse<Song>> handleResultSongs(int page) {
        return response -> {
            mIsLoading.set(false);
            mIsLoadingMore.set(false);

            if (page == 0) {
                mItems.clear();
            }
            final int prevSize = mItems.size();

            // Songs are added one row each, so the added count equals the page size.
            mItems.addAll(response.data);

            calcTotalLikes();

            if (page == 0) {
                mView.notifyItemsChanged();
            } else {
                mView.notifyItemsAdded(prevSize, response.data.size());
            }
            mLastPage = response.last;
            mPage = page + 1;
        };
    }

    /**
     * Also used for the cached-polls stream, so a failed read clears the loading flags like a
     * failed request.
     */
    private Consumer<Throwable> handleError() {
        return throwable -> {
            mIsLoading.set(false);
            mIsLoadingMore.set(false);
            mView.error(throwable);
        };
    }

    private Function<PageResponse<Poll>, PageResponse<Poll>> savePolls(final Context context) {
        return response -> {
            AppPreferences.save(context, response.data, "polls");
            return response;
        };
    }

    private Observable<PageResponse<Poll>> loadPolls(final Context context) {
        // Reads the stored polls on the computation thread; an empty list emits nothing and the
        // stream just completes.
        return Observable.fromCallable(() -> AppPreferences.load(context, "polls", Poll.class))
                .subscribeOn(Schedulers.computation())
                .filter(list -> list.size() > 0)
                .map(list -> new PageResponse<>(list, 1, list.size(), true, true, false, false));
    }

    public void like(final Song song) {
        // The per-song flag stops a second vote request for the same song while one is running.
        if (song.mIsLoading.get()) return;

        song.mIsLoading.set(true);

        addSubscription(mPollsApi.vote(song.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The server's count and liked state for this song are taken as they are.
                    song.setNumberOfLikes(response.count);
                    song.setLiked(response.hasLike);

                    // start and count record the first row and the number of rows of songs sharing
                    // this song's parent, so only that range is redrawn.
                    int start = -1;
                    int count = 0;

                    // Only one song per poll may stay liked
                    for (int i = 0; i < mItems.size(); i++) {
                        Object item = mItems.get(i);

                        if (item instanceof Song) {
                            Song other = (Song) item;

                            if (song.getParentId() == other.getParentId()) {
                                if (start == -1) {
                                    start = i;
                                }
                                count++;

                                // Example: liking Song2 in [Poll A, Song1(A, liked, 4 likes),
                                // Song2(A)] unlikes Song1 and lowers it to 3, with start 1 and
                                // count 2; the count never drops below 0.
                                if (other.getId() != song.getId() && other.isLiked()) {
                                    other.setLiked(false);
                                    other.setNumberOfLikes(Math.max(0, other.getNumberOfLikes() - 1));
                                }
                            }
                        }
                    }

                    // Totals are rebuilt after the local changes so the poll's sum matches the
                    // updated songs.
                    calcTotalLikes();

                    song.mIsLoading.set(false);
                    if (count > 0) {
                        mView.notifyItemsChanged(start, count);
                    }
                }, throwable -> {
                    // On failure only the loading flag is cleared; the song's like state is left
                    // as it was.
                    song.mIsLoading.set(false);
                }));
    }

    /**
     * Sums likes per parent id over all songs in mItems, so songs with 3 and 5 likes under one
     * poll give 8; Poll entries are skipped.
     */
    private void calcTotalLikes() {
        mTotalLikes.clear();

        for (final Object item : mItems) {
            if (item instanceof Song) {
                final Song song = (Song) item;
                final Long hasLikes = mTotalLikes.get(song.getParentId());

                mTotalLikes.put(song.getParentId(), hasLikes == null ? song.getNumberOfLikes() : hasLikes + song.getNumberOfLikes());
            }
        }
    }
}
