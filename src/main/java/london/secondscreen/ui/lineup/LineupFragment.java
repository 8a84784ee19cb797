package london.secondscreen.ui.lineup;

import android.app.Application;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

import london.secondscreen.MyApplication;
import london.secondscreen.R;
import london.secondscreen.analytics.Analytics;
import london.secondscreen.api.ILineupApi;
import london.secondscreen.databinding.FragmentLineupBinding;
import london.secondscreen.model.Lineup;
import london.secondscreen.model.Stage;
import london.secondscreen.preferences.AppPreferences;
import london.secondscreen.preferences.UserPreferences;
import london.secondscreen.services.alarm.AlarmReceiver;
import london.secondscreen.services.lineup.LineupDate;
import london.secondscreen.services.lineup.LineupIntentService;
import london.secondscreen.ui.BaseFragment;
import london.secondscreen.utils.LongUtils;

/**
 * The lineup: a page per day and stage (StageFragment) from what LineupIntentService stored, then
 * a page with the user's favourite sets of every day. It is its own view model: pulling down runs
 * the service again and rebuilds the pages when the lineup changed.
 */
public class LineupFragment extends BaseFragment {
    public ObservableField<Boolean> mIsLoading = new ObservableField<>(false);

    @Inject
    UserPreferences mUserPreferences;
    @Inject
    Application mApplication;
    @Inject
    ILineupApi mLineupApi;

    private final List<LineupDate> mDates = new ArrayList<>();
    private final SimpleDateFormat mDateFormat = new SimpleDateFormat("EEE dd MMM", Locale.UK);
    private PagesAdapter mPagesAdapter;
    private CompositeDisposable mCompositeDisposable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((MyApplication) getContext().getApplicationContext()).getAppComponent().inject(this);

        mCompositeDisposable = new CompositeDisposable();
        // The days are stored as midnight GMT, like the set times.
        mDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentLineupBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_lineup, container, false);
        binding.setViewModel(this);

        mPagesAdapter = new PagesAdapter(getChildFragmentManager());
        binding.pager.setAdapter(mPagesAdapter);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        load(true);
    }

    @Override
    public void onResume() {
        super.onResume();

        reportScreen("lineup");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        mCompositeDisposable.clear();
    }

    /**
     * Reads the stored days; with none stored and reloadIfEmpty, asks the service for them.
     */
    private void load(final boolean reloadIfEmpty) {
        mCompositeDisposable.add(Observable.fromCallable(() -> AppPreferences.load(mApplication, LineupIntentService.STORAGE_NAME, LineupDate.class))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dates -> {
                    mDates.clear();
                    mDates.addAll(dates);
                    mPagesAdapter.notifyDataSetChanged();

                    if (dates.isEmpty() && reloadIfEmpty) {
                        reloadAll();
                    }
                }, this::error));
    }

    /**
     * Runs LineupIntentService; the pages are rebuilt when it reports the lineup "updated" or none
     * show yet, and its "error" is shown otherwise.
     */
    public void reloadAll() {
        mIsLoading.set(true);

        LineupIntentService.enqueueWork(getContext(), new ResultReceiver(new Handler(Looper.getMainLooper())) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                mIsLoading.set(false);
                if (!isAdded()) {
                    return;
                }

                if (resultCode == LineupIntentService.SUCCESS_RESULT) {
                    // Empty pages are read again too: an earlier run (the main screen's, at the
                    // start) may have stored the days already, so this one reports no change.
                    if (resultData.getBoolean("updated") || mDates.isEmpty()) {
                        load(false);
                    }
                } else {
                    showMessage(resultData.getString("error"));
                }
            }
        });
    }

    /**
     * One page per stage of each day, in stored order, then the favourites page. Every page is
     * built again when the days change.
     */
    private class PagesAdapter extends FragmentStatePagerAdapter {
        PagesAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            for (LineupDate date : mDates) {
                if (position < date.stages.size()) {
                    return StageFragment.newInstance(date.date.getTime(), date.stages.get(position));
                }
                position -= date.stages.size();
            }
            return new FavoritesFragment();
        }

        @Override
        public int getCount() {
            int count = 0;
            for (LineupDate date : mDates) {
                count += date.stages.size();
            }
            // No favourites page before any day is known.
            return count == 0 ? 0 : count + 1;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            for (LineupDate date : mDates) {
                if (position < date.stages.size()) {
                    return mDateFormat.format(date.date) + " " + date.stages.get(position).getTitle();
                }
                position -= date.stages.size();
            }
            return getString(R.string.lineup_favorites);
        }
    }

    /**
     * The favourite sets of every day under a header per day, in start order, with clashes marked
     * by LineupsFavorAdapter. A tap opens the set's artists; the heart removes the favourite and
     * its reminder. The list is read again each time the page is shown.
     */
    public static class FavoritesFragment extends Fragment implements LineupClickListener {
        private final List<Object> mItems = new ArrayList<>();
        private LineupsFavorAdapter mAdapter;

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            return inflater.inflate(R.layout.fragment_stage, container, false);
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), layoutManager.getOrientation()));
            mAdapter = new LineupsFavorAdapter(getContext(), mItems, this);
            recyclerView.setAdapter(mAdapter);
        }

        @Override
        public void setUserVisibleHint(boolean isVisibleToUser) {
            super.setUserVisibleHint(isVisibleToUser);

            // Favourites change on the other pages, so the list is rebuilt whenever it comes into
            // view.
            if (isVisibleToUser && mAdapter != null) {
                load();
            }
        }

        @Override
        public void onResume() {
            super.onResume();

            load();
        }

        private void load() {
            List<LineupFavor> favors = new ArrayList<>();
            for (String id : FavoritesModel.loadAllIds(getContext())) {
                LineupFavor favor = FavoritesModel.loadItem(getContext(), id);
                if (favor != null) {
                    favors.add(favor);
                }
            }
            Collections.sort(favors, new Comparator<LineupFavor>() {
                @Override
                public int compare(LineupFavor a, LineupFavor b) {
                    int date = LongUtils.compare(a.mLineup.getDayDate(), b.mLineup.getDayDate());
                    return date != 0 ? date : LongUtils.compare(a.mLineup.getStartTime(), b.mLineup.getStartTime());
                }
            });

            mItems.clear();
            Long day = null;
            for (LineupFavor favor : favors) {
                if (day == null || day != favor.mLineup.getDayDate()) {
                    day = favor.mLineup.getDayDate();
                    mItems.add(new Date(day));
                }
                mItems.add(favor);
            }
            mAdapter.notifyDataSetChanged();
        }

        @Override
        public void onLineupClick(Lineup lineup) {
            LineupFavor favor = FavoritesModel.loadItem(getContext(), String.valueOf(lineup.getId()));
            Stage stage = favor != null ? favor.mStage : null;

            Intent intent = new Intent(getContext(), ArtistsActivity.class);
            intent.putExtra("lineup", lineup);
            intent.putExtra("stage", stage);
            startActivity(intent);
        }

        @Override
        public void onFavorClick(Lineup lineup) {
            FavoritesModel.removeItem(getContext(), String.valueOf(lineup.getId()));
            AlarmReceiver.clearReminder(getContext(), (int) lineup.getId());
            load();

            Analytics.reportEvent(getContext(), "Line up", "Favorites", "REMOVE", lineup.getName(), lineup.getId());
        }
    }
}
