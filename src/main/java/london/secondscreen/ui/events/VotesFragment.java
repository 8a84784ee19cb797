package london.secondscreen.ui.events;

import android.app.Application;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;

import javax.inject.Inject;

import london.secondscreen.MyApplication;
import london.secondscreen.R;
import london.secondscreen.api.IEventsApi;
import london.secondscreen.api.ILikesApi;
import london.secondscreen.api.IPollsApi;
import london.secondscreen.databinding.FragmentVotesBinding;
import london.secondscreen.model.Event;
import london.secondscreen.model.Song;
import london.secondscreen.preferences.UserPreferences;
import london.secondscreen.ui.BaseFragment;
import london.secondscreen.ui.EndlessRecyclerOnScrollListener;
import london.secondscreen.viewmodel.IComingSoon;
import london.secondscreen.viewmodel.events.VotesFragmentView;
import london.secondscreen.viewmodel.events.VotesFragmentViewModel;

/**
 * Votes: from the drawer (no "eventId" argument) the polls, else the songs of the event with that
 * id, under the event's header when the "event" argument holds it as JSON.
 */
public class VotesFragment extends BaseFragment<VotesFragmentViewModel>
        implements VotesFragmentView, VotesAdapter.OnClickListener {
    @Inject
    UserPreferences mUserPreferences;
    @Inject
    Application mApplication;
    @Inject
    IEventsApi mEventsApi;
    @Inject
    IPollsApi mPollsApi;
    @Inject
    ILikesApi mLikesApi;

    private RecyclerView mRecyclerView;
    private VotesAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;

    public static VotesFragment newInstance(Event event) {
        Bundle args = new Bundle();
        args.putLong("eventId", event.getId());
        args.putString("event", new Gson().toJson(event));

        VotesFragment fragment = new VotesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((MyApplication) getContext().getApplicationContext()).getAppComponent().inject(this);

        long eventId = getArguments() != null ? getArguments().getLong("eventId") : 0;
        // The drawer's host shows the coming-soon screen when there is nothing to vote on; an
        // event's votes are opened only when it has songs.
        IComingSoon comingSoon = getActivity() instanceof IComingSoon ? (IComingSoon) getActivity() : null;
        mViewModel = new VotesFragmentViewModel(eventId, mEventsApi, mPollsApi, mLikesApi,
                mApplication, mUserPreferences, comingSoon);
        mViewModel.attach(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        FragmentVotesBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_votes, container, false);
        binding.setViewModel(mViewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Event event = null;
        if (getArguments() != null && getArguments().getString("event") != null) {
            event = new Gson().fromJson(getArguments().getString("event"), Event.class);
        }

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter shares the view model's list and like totals.
        mAdapter = new VotesAdapter(mViewModel.getItems(), mViewModel.getTotalLikes(), this, event);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                mViewModel.fetchMore();
            }
        });

        mViewModel.fetch(false);
    }

    @Override
    public void onResume() {
        super.onResume();

        reportScreen("votes");
    }

    @Override
    public void notifyItemsChanged() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyItemsAdded(int position, int itemCount) {
        // A page of polls adds more rows than the count given (each poll brings its songs), and a
        // page of an event's songs changes the shares shown above it, so every row is rebound.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyItemsChanged(int positionStart, int itemCount) {
        // These are the songs of the voted poll or event; the event header row shifts them by one.
        mAdapter.notifyItemRangeChanged(positionStart + mAdapter.getHeaderCount(), itemCount);
    }

    @Override
    public void onLikeClick(Song song) {
        mViewModel.like(song);
    }
}
