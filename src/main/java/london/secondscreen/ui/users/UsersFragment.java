/*
 * Builds a UsersFragmentViewModel in onCreate from the injected services and the mode and id
 * arguments. In onViewCreated it wires a RecyclerView whose adapter shares the view model's item
 * list. The view model changes that list and reports back through notifyItemsChanged and
 * notifyItemsAdded, which forward to the adapter. Scrolling toward the end asks the view model for
 * more. Row taps come back here to follow, unfollow, unblock or open a profile. Injection must
 * finish before the view model is built, and the view model must exist before the view is created.
 */
package london.secondscreen.ui.users;

import android.app.Application;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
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
import london.secondscreen.api.IPostApi;
import london.secondscreen.api.IUsersApi;
import london.secondscreen.databinding.FragmentUsersBinding;
import london.secondscreen.model.User;
import london.secondscreen.preferences.UserPreferences;
import london.secondscreen.ui.BaseFragment;
import london.secondscreen.ui.EndlessRecyclerOnScrollListener;
import london.secondscreen.viewmodel.ItemsFragmentView;
import london.secondscreen.viewmodel.users.UsersFragmentViewModel;

/**
 * A user's followers, the users a user follows, or who liked a post: the "mode" argument
 * (UsersFragmentViewModel.MODE_*) with the user's or post's "id". A tap opens the user's profile.
 */
public class UsersFragment extends BaseFragment<UsersFragmentViewModel>
        implements ItemsFragmentView, UsersAdapter.OnClickListener {
    /**
     * Set by the app component in onCreate and null until then.
     */
    @Inject
    UserPreferences mUserPreferences;
    @Inject
    Application mApplication;
    @Inject
    IUsersApi mUsersService;
    @Inject
    IPostApi mPostService;
    @Inject
    LocalBroadcastManager mLocalBroadcastManager;

    private RecyclerView mRecyclerView;
    /**
     * Only assigned in onViewCreated, so the view model's notify calls need the view to exist
     * first.
     */
    private UsersAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;

    /**
     * Arguments go in a Bundle rather than fields so they survive the fragment being recreated.
     * onCreate reads them back under the same keys.
     */
    public static UsersFragment newInstance(int mode, long id) {
        Bundle args = new Bundle();
        args.putInt("mode", mode);
        args.putLong("id", id);

        UsersFragment fragment = new UsersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((MyApplication) getContext().getApplicationContext()).getAppComponent().inject(this);

        // Needs the fields injected on the line above. getArguments() is null unless arguments
        // were set, so the fragment has to be created through newInstance.
        mViewModel = new UsersFragmentViewModel(mApplication, mUserPreferences, mUsersService, mPostService,
                mLocalBroadcastManager, getArguments().getInt("mode"), getArguments().getLong("id"));
        // Hands this fragment to the view model as its view. onCreateView then binds the same view
        // model into the layout.
        mViewModel.attach(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false since the fragment manager adds the returned root itself.
        FragmentUsersBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_users, container, false);
        binding.setViewModel(mViewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // A fixed size lets RecyclerView skip re-measuring itself when rows change.
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The dividers follow the layout manager's orientation, which is vertical by default.
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), mLayoutManager.getOrientation()));

        // A guest has no row of their own, so every row shows the follow button.
        User myUser = mUserPreferences.getUserPreferences();
        // The adapter shares the view model's list.
        mAdapter = new UsersAdapter(mViewModel.getItems(), myUser != null ? myUser.getId() : null, this);
        // Must come before setAdapter, since it cannot be changed once the adapter has observers.
        // It makes rows match by user id across notifyDataSetChanged.
        mAdapter.setHasStableIds(true);
        mRecyclerView.setAdapter(mAdapter);
        // The page number passed in is not used, because fetchMore takes no argument.
        mRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                mViewModel.fetchMore();
            }
        });

        // The first load starts only once the adapter is in place, so the view model's notify
        // callbacks can reach it.
        mViewModel.refresh();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reported each time the screen comes back to the foreground, not only on first creation.
        reportScreen("users");
    }

    @Override
    public void notifyItemsChanged() {
        // Rebinds every row. This is used when the list is replaced, for example after a refresh,
        // and stable ids let unchanged rows keep their views.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyItemsAdded(int position, int itemCount) {
        // The rows must already be in the shared list when this is called, or the adapter's count
        // and the announced range disagree.
        mAdapter.notifyItemRangeInserted(position, itemCount);
    }

    /**
     * The row's button reads unblock, following or follow, and undoes or does just that.
     */
    @Override
    public void onFollowClick(User user) {
        // Blocked is checked first, so a user who is both blocked and followed gets unblocked, not
        // unfollowed.
        if (user.isBlocked()) {
            mViewModel.unblockUser(user);
        } else if (user.isFollowing()) {
            mViewModel.unFollowUser(user);
        } else {
            mViewModel.followUser(user);
        }
    }

    @Override
    public void onPhotoClick(User user) {
        // Tapping the photo does exactly what tapping the row does.
        onUserClick(user);
    }

    @Override
    public void onUserClick(User user) {
        // The profile is opened by user name, not by id.
        startActivity(UserProfileActivity.newIntent(getContext(), user.getUserName()));
    }
}
