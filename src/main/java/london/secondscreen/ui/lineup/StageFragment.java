/*
 * Shows the lineups of one stage on one day in a RecyclerView. newInstance stores the date and
 * stage as arguments, and onCreate reads them back after dependency injection supplies the likes
 * API. onViewCreated wires the list and calls load, which reads and sorts the stored lineups off
 * the main thread, then refills the list instance that the adapter holds. Favourite taps toggle
 * the stored favourite, schedule or clear a reminder, send a like and report an analytics event.
 * All subscriptions go into one CompositeDisposable, which is cleared in onDestroy.
 */
package london.secondscreen.ui.lineup;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import london.secondscreen.MyApplication;
import london.secondscreen.R;
import london.secondscreen.analytics.Analytics;
import london.secondscreen.api.ILikesApi;
import london.secondscreen.api.response.LikeResponse;
import london.secondscreen.model.Lineup;
import london.secondscreen.model.Stage;
import london.secondscreen.preferences.AppPreferences;
import london.secondscreen.services.alarm.AlarmReceiver;
import london.secondscreen.services.lineup.LineupIntentService;
import london.secondscreen.utils.LongUtils;

public class StageFragment extends Fragment implements LineupClickListener {
    /**
     * The day this fragment shows; together with the stage id it selects which stored lineups load
     * reads.
     */
    private long mDate;

    private Stage mStage;

    private LineupsAdapter mAdapter;

    /**
     * The same list instance is passed to the adapter, so load changes it in place instead of
     * assigning a new list.
     */
    private ArrayList<Lineup> mLineups;

    private RecyclerView mRecyclerView;

    private LinearLayoutManager mLayoutManager;

    private CompositeDisposable mCompositeDisposable;

    @Inject
    ILikesApi mLikesApi;

    /**
     * The argument keys "date" and "stage" must match the ones read in onCreate.
     */
    public static StageFragment newInstance(long date, Stage stage) {
        Bundle args = new Bundle();
        args.putLong("date", date);
        args.putParcelable("stage", stage);

        StageFragment fragment = new StageFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MyApplication myApp = (MyApplication) getContext().getApplicationContext();
        // Injection fills mLikesApi and must run before like is called.
        myApp.getAppComponent().inject(this);

        mCompositeDisposable = new CompositeDisposable();
        mLineups = new ArrayList<>();

        mDate = getArguments().getLong("date");
        mStage = getArguments().getParcelable("stage");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_stage, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRecyclerView = view.findViewById(R.id.recycler_view);
        // improve performance if you know that changes in content
        // do not change the layout size of the RecyclerView
        mRecyclerView.setHasFixedSize(true);

        // use a linear layout manager
        mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter is a field of the fragment, so it survives when the view is destroyed and
        // recreated, and only the RecyclerView is rebuilt.
        if (mAdapter == null) {
            mAdapter = new LineupsAdapter(getContext(), mLineups, this);
            mAdapter.setHasStableIds(true);
        }

        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), mLayoutManager.getOrientation()));
        // specify an adapter
        mRecyclerView.setAdapter(mAdapter);

        // Runs on every view creation, so the list is reloaded each time the view comes back.
        load();
    }

    @Override
    public void onLineupClick(Lineup lineup) {
        Intent intent = new Intent(getContext(), ArtistsActivity.class);
        intent.putExtra("lineup", lineup);
        intent.putExtra("stage", mStage);
        startActivity(intent);
    }

    @Override
    public void onFavorClick(Lineup lineup) {
        LineupFavor favor = new LineupFavor();
        favor.mStage = mStage;
        favor.mLineup = lineup;

        // A true result means the lineup is now a favourite, so a reminder is added; otherwise the
        // reminder is cleared under the lineup id narrowed to int.
        boolean added = FavoritesModel.toggleItem(getContext(), favor);
        if (added) {
            LineupIntentService.addReminder(getContext(), mStage, lineup);
        } else {
            AlarmReceiver.clearReminder(getContext(), (int) lineup.getId());
        }
        // The whole list is redrawn so that the tapped row's favourite state updates.
        mAdapter.notifyDataSetChanged();

        // The like request is sent on both add and remove.
        like(lineup.getId());

        Analytics.reportEvent(getContext(), "Line up", "Favorites", added ? "ADD" : "REMOVE", lineup.getName(), lineup.getId());
    }

    public void like(long lineupId) {
        // Runs on the io scheduler, and both the response and any error are ignored.
        Disposable d = mLikesApi.like(lineupId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LikeResponse>() {
                    @Override
                    public void accept(LikeResponse response) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
        // Tracked so that onDestroy disposes a request that is still pending.
        mCompositeDisposable.add(d);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // clear disposes every tracked subscription, so no later result reaches the adapter after
        // destruction.
        mCompositeDisposable.clear();
    }

    public void load() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getContext());
        // The cutoff hour defaults to 6 and is converted to milliseconds; for example, 6 becomes
        // 21600000.
        int hour = sharedPref.getInt("lineupStartHour", 6);
        final long lineupStartHour = hour * 60 * 60 * 1000L;

        // ASC gives -1, which turns the descending order of compareTime into ascending; any other
        // value keeps it descending.
        final int reverse = sharedPref.getString("lineupSort", getString(R.string.sort_order)).equals("ASC") ? -1 : 1;

        Disposable d = Observable.fromCallable(new Callable<List<Lineup>>() {
            @Override
            public List<Lineup> call() throws Exception {
                // Lineups are read from storage named after the date and stage id, on the
                // computation scheduler.
                String sName = LineupIntentService.stageStorageName(mDate, mStage.getId());
                List<Lineup> lineups = AppPreferences.load(getContext(), sName, Lineup.class);

                Collections.sort(lineups, new Comparator<Lineup>() {
                    @Override
                    public int compare(Lineup a, Lineup b) {
                        // Entries from different days are ordered by day date first, and this part
                        // is not affected by reverse.
                        int date = LongUtils.compare(a.getDayDate(), b.getDayDate());
                        if (date != 0) {
                            return date;
                        }
                        return reverse * compareTime(a.getStartTime(), b.getStartTime());
                    }

                    // Returns the natural comparison reversed, and treats start values at or below
                    // the cutoff as later than those above it. With ASC and a cutoff of 21600000,
                    // a lineup starting at 82800000 sorts before one at 3600000, while two values
                    // both above or both below the cutoff sort ascending.
                    private int compareTime(long lStartTime, long rStartTime) {
                        if (rStartTime == lStartTime) {
                            return 0;
                        }
                        if (rStartTime <= lineupStartHour && lStartTime <= lineupStartHour) {
                            return LongUtils.compare(rStartTime, lStartTime);
                        }
                        if (rStartTime <= lineupStartHour) {
                            return 1;
                        }
                        if (lStartTime <= lineupStartHour) {
                            return -1;
                        }
                        return LongUtils.compare(rStartTime, lStartTime);
                    }
                });

                return lineups;
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<Lineup>>() {
            @Override
            public void accept(List<Lineup> lineups) throws Exception {
                // Clearing and refilling keeps the list reference the adapter holds, and this runs
                // on the main thread before the adapter is notified.
                mLineups.clear();
                mLineups.addAll(lineups);
                mAdapter.notifyDataSetChanged();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
        mCompositeDisposable.add(d);
    }
}
