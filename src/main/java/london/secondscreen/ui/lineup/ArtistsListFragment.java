/*
 * Lists the artists page by page, built the same way as the chat screen. onCreate injects the
 * dependencies, builds an ArtistsFragmentViewModel with the host activity as its IComingSoon, and
 * attaches this fragment so the view model can report changes. onViewCreated wires the
 * RecyclerView to the view model's list through ArtistsAdapter and starts the first fetch.
 * Scrolling near the end fetches the next page. Unlike ChatFragment, onResume does not fetch
 * again. A tap starts ArtistProfileActivity.
 */
package london.secondscreen.ui.lineup;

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

import java.util.List;

import javax.inject.Inject;

import london.secondscreen.MyApplication;
import london.secondscreen.R;
import london.secondscreen.api.ILineupApi;
import london.secondscreen.databinding.FragmentArtistsListBinding;
import london.secondscreen.model.Artist;
import london.secondscreen.preferences.UserPreferences;
import london.secondscreen.ui.BaseFragment;
import london.secondscreen.ui.EndlessRecyclerOnScrollListener;
import london.secondscreen.viewmodel.IComingSoon;
import london.secondscreen.viewmodel.ItemsFragmentView;
import london.secondscreen.viewmodel.artists.ArtistsFragmentViewModel;

/**
 * All the festival's artists, paged; a tap opens the artist's profile.
 */
public class ArtistsListFragment extends BaseFragment<ArtistsFragmentViewModel>
        implements ItemsFragmentView, ArtistClickListener {
    /**
     * These fields are set by the component in onCreate and must stay package-visible, because
     * ArtistsListFragment_MembersInjector writes them directly.
     */
    @Inject
    UserPreferences mUserPreferences;
    @Inject
    Application mApplication;
    @Inject
    ILineupApi mLineupApi;

    private RecyclerView mRecyclerView;
    private ArtistsAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((MyApplication) getContext().getApplicationContext()).getAppComponent().inject(this);

        // The cast means every activity that hosts this fragment must implement IComingSoon. If it
        // does not, onCreate throws a ClassCastException.
        mViewModel = new ArtistsFragmentViewModel(mApplication, mUserPreferences, mLineupApi, (IComingSoon) getActivity());
        mViewModel.attach(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        FragmentArtistsListBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_artists_list, container, false);
        binding.setViewModel(mViewModel);
        return binding.getRoot();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), mLayoutManager.getOrientation()));
        // ArtistsAdapter shows every Artist as an artist row, so the view model's list, which
        // holds only artists, gives no header.
        mAdapter = new ArtistsAdapter(getContext(), null, (List<Object>) (List<?>) mViewModel.getItems(), this, null);
        // Stable ids come from ArtistsAdapter's getItemId and must be unique across the list.
        mAdapter.setHasStableIds(true);
        mRecyclerView.setAdapter(mAdapter);
        // onLoadMore's page number is unused; the view model keeps track of paging.
        mRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                mViewModel.fetchMore();
            }
        });

        // This is the only fetch in this fragment, so leaving the screen and coming back keeps the
        // artists already loaded.
        mViewModel.fetch(false);
    }

    @Override
    public void onResume() {
        super.onResume();

        reportScreen("artists");
    }

    @Override
    public void notifyItemsChanged() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyItemsAdded(int position, int itemCount) {
        // The range must match the shared list after insertion. For example, 30 artists plus 15
        // more gives position 30 and itemCount 15.
        mAdapter.notifyItemRangeInserted(position, itemCount);
    }

    @Override
    public void onArtistClick(Artist artist) {
        Intent intent = new Intent(getContext(), ArtistProfileActivity.class);
        // ArtistProfileActivity must read the "title" and "artistId" extras under these exact
        // keys.
        intent.putExtra("title", artist.getName());
        intent.putExtra("artistId", artist.getId());
        startActivity(intent);
    }
}
