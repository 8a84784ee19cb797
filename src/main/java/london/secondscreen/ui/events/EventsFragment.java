/*
 * Shows the events list. onCreate injects the dependencies and builds the view model, onCreateView
 * binds the layout to it, and onViewCreated puts a RecyclerView over the view model's own item
 * list and starts the first fetch. The view model reports changes through notifyItemsChanged and
 * notifyItemsAdded, which this fragment forwards to the adapter, and scrolling near the end asks
 * for the next page. A tap starts EventDetailActivity with the event's id and name.
 */
package london.secondscreen.ui.events;

import android.app.Application;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import london.secondscreen.MyApplication;
import london.secondscreen.R;
import london.secondscreen.api.IEventsApi;
import london.secondscreen.databinding.FragmentEventsBinding;
import london.secondscreen.model.Event;
import london.secondscreen.preferences.UserPreferences;
import london.secondscreen.ui.BaseFragment;
import london.secondscreen.ui.EndlessRecyclerOnScrollListener;
import london.secondscreen.viewmodel.IComingSoon;
import london.secondscreen.viewmodel.events.EventsFragmentView;
import london.secondscreen.viewmodel.events.EventsFragmentViewModel;

/**
 * The festival's events, paged; a tap opens the event with its posts.
 */
public class EventsFragment extends BaseFragment<EventsFragmentViewModel>
        implements EventsFragmentView, EventsAdapter.OnClickListener {
    @Inject
    UserPreferences mUserPreferences;
    @Inject
    Application mApplication;
    @Inject
    IEventsApi mEventsApi;

    private RecyclerView mRecyclerView;
    private EventsAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((MyApplication) getContext().getApplicationContext()).getAppComponent().inject(this);

        // The host shows the coming-soon screen when there are no events.
        mViewModel = new EventsFragmentViewModel(mApplication, mUserPreferences, mEventsApi, (IComingSoon) getActivity());
        // Attaching here, before any view exists, means the notify callbacks must not reach this
        // fragment until onViewCreated has set mAdapter, or they would hit a null adapter.
        mViewModel.attach(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        FragmentEventsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_events, container, false);
        binding.setViewModel(mViewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), mLayoutManager.getOrientation()));
        // The adapter shares the view model's list.
        mAdapter = new EventsAdapter(mViewModel.getItems(), this);
        // The stable ids are the event ids returned by EventsAdapter.getItemId.
        mAdapter.setHasStableIds(true);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                // The listener's page number is not passed on, because fetchMore takes no
                // argument.
                mViewModel.fetchMore();
            }
        });

        // The first load starts only after the adapter exists, because results arrive through the
        // notify callbacks that use it.
        mViewModel.fetch(false);
    }

    @Override
    public void onResume() {
        super.onResume();

        reportScreen("events");
    }

    @Override
    public void notifyItemsChanged() {
        // Redraws every row, for changes that cannot be described as a plain insertion.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyItemsAdded(int position, int itemCount) {
        // position and itemCount index the view model's list, which is also the adapter's list, so
        // they map one to one onto rows.
        mAdapter.notifyItemRangeInserted(position, itemCount);
    }

    @Override
    public void onEventClick(Event event) {
        // The detail screen is given the event's id under "eventId" and its name under "title", so
        // these keys must match what that activity reads.
        Intent intent = new Intent(getContext(), EventDetailActivity.class);
        intent.putExtra("eventId", event.getId());
        intent.putExtra("title", event.getName());
        startActivity(intent);
    }
}
