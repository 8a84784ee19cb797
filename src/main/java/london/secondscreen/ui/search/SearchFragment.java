/*
 * Injects its dependencies in onCreate, builds a SearchFragmentViewModel from them, attaches
 * itself as the view the model notifies, and watches the model's loading flag to show or hide the
 * progress bar. The list on screen is the model's own list: the model changes it and then calls
 * notifyItemsChanged or notifyItemsAdded, which forward to the adapter. Queries arrive from the
 * activity through search, and scrolling near the end asks the model for more. A tap picks the
 * screen to open from the hit's type, with the same case-insensitive checks as the adapter.
 */
package london.secondscreen.ui.search;

import android.app.Application;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import london.secondscreen.MyApplication;
import london.secondscreen.R;
import london.secondscreen.api.ISearchApi;
import london.secondscreen.databinding.FragmentSearchBinding;
import london.secondscreen.model.Search;
import london.secondscreen.ui.BaseFragment;
import london.secondscreen.ui.EndlessRecyclerOnScrollListener;
import london.secondscreen.ui.events.EventDetailActivity;
import london.secondscreen.ui.lineup.ArtistProfileActivity;
import london.secondscreen.ui.users.UserProfileActivity;
import london.secondscreen.viewmodel.ItemsFragmentView;
import london.secondscreen.viewmodel.search.SearchFragmentViewModel;

/**
 * The hits of the query SearchActivity hands over; a tap opens the user, event or artist.
 */
public class SearchFragment extends BaseFragment<SearchFragmentViewModel>
        implements ItemsFragmentView, SearchAdapter.OnClickListener {
    /**
     * Filled by the app component's inject call in onCreate; both fields are package-visible so
     * SearchFragment_MembersInjector can assign them.
     */
    @Inject
    Application mApplication;
    @Inject
    ISearchApi mSearchApi;

    private FragmentSearchBinding mBinding;
    private SearchAdapter mAdapter;

    /**
     * The spinner shows while a new query runs.
     */
    private final Observable.OnPropertyChangedCallback mLoadingCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // The callback lives from onCreate to onDestroy, longer than the view, so a change
            // between onDestroyView and onDestroy finds mBinding null and is skipped.
            if (mBinding != null) {
                mBinding.progressBar.setVisibility(mViewModel.mIsLoading.get() ? View.VISIBLE : View.GONE);
            }
        }
    };

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((MyApplication) getContext().getApplicationContext()).getAppComponent().inject(this);

        // Injection has to come first: the model is built from mApplication and mSearchApi, which
        // stay null until the component fills them.
        mViewModel = new SearchFragmentViewModel(mApplication, mSearchApi);
        mViewModel.attach(this);
        // Added once per fragment and removed in onDestroy, so the callback follows the model's
        // lifetime rather than the view's.
        mViewModel.mIsLoading.addOnPropertyChangedCallback(mLoadingCallback);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Tells the RecyclerView that changes to its items do not alter its own size, so inserts
        // can skip a full layout pass.
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), layoutManager.getOrientation()));
        // The adapter shares the view model's list.
        mAdapter = new SearchAdapter(mViewModel.getItems(), this);
        mBinding.recyclerView.setAdapter(mAdapter);
        // The listener calls onLoadMore as the user nears the end of the list; the page number it
        // passes goes unused, because fetchMore takes no argument.
        mBinding.recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                mViewModel.fetchMore();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        reportScreen("search");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Dropping the binding frees the old view and marks it gone for the loading callback;
        // mAdapter is kept, so later notify calls still reach it.
        mBinding = null;
    }

    @Override
    public void onDestroy() {
        // Removed before super.onDestroy, so the model's loading flag stops calling into this
        // fragment once it is being destroyed.
        mViewModel.mIsLoading.removeOnPropertyChangedCallback(mLoadingCallback);

        super.onDestroy();
    }

    /**
     * Called by SearchActivity on submit; the model runs the query and reports back through the
     * two notify methods below.
     */
    public void search(String query) {
        mViewModel.search(query);
    }

    @Override
    public void notifyItemsChanged() {
        // Redraws every row, for when the model's list changed as a whole; notifyItemsAdded
        // instead inserts only a range, for example position 20 and count 10 adds rows 20 to 29.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyItemsAdded(int position, int itemCount) {
        mAdapter.notifyItemRangeInserted(position, itemCount);
    }

    @Override
    public void onItemClick(Search item) {
        Intent intent;
        // Events and artists open by id and title extras; any other type opens a user profile by
        // user name, the same fallback the adapter uses for its layout.
        if ("EVENT".equalsIgnoreCase(item.getType())) {
            intent = new Intent(getContext(), EventDetailActivity.class);
            intent.putExtra("eventId", item.getId());
            intent.putExtra("title", item.getTitle());
        } else if ("ARTIST".equalsIgnoreCase(item.getType())) {
            intent = new Intent(getContext(), ArtistProfileActivity.class);
            intent.putExtra("artistId", item.getId());
            intent.putExtra("title", item.getTitle());
        } else {
            intent = UserProfileActivity.newIntent(getContext(), item.getUserName());
        }
        startActivity(intent);
    }
}
