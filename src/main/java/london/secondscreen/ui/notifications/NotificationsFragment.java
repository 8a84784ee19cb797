/*
 * Lists the user's notifications in a RecyclerView whose data belongs to
 * NotificationsFragmentViewModel. onCreate injects the dependencies and builds the view model.
 * onViewCreated points the adapter at the view model's own item list and starts the first fetch,
 * and the endless scroll listener's onLoadMore calls fetchMore. The view model reports changes
 * through the ItemsFragmentView callbacks, which forward them to the adapter. Taps arrive through
 * NotificationAdapter.OnClickListener and become an Intent for the matching screen, and the
 * options menu swaps in NotificationsSettingsFragment.
 */
package london.secondscreen.ui.notifications;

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
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import london.secondscreen.MyApplication;
import london.secondscreen.R;
import london.secondscreen.api.INotificationsApi;
import london.secondscreen.databinding.FragmentNotificationsBinding;
import london.secondscreen.model.Notification;
import london.secondscreen.preferences.UserPreferences;
import london.secondscreen.ui.BaseFragment;
import london.secondscreen.ui.EndlessRecyclerOnScrollListener;
import london.secondscreen.ui.im.MessageActivity;
import london.secondscreen.ui.lineup.ArtistsActivity;
import london.secondscreen.ui.posts.PostDetailActivity;
import london.secondscreen.ui.users.UserProfileActivity;
import london.secondscreen.viewmodel.ItemsFragmentView;
import london.secondscreen.viewmodel.notifications.NotificationsFragmentViewModel;

/**
 * The signed-in user's notifications, newest first. A tap opens what the notification is about:
 * the post or set it shares, the chat, or else the user who caused it. The menu opens the
 * notification settings.
 */
public class NotificationsFragment extends BaseFragment<NotificationsFragmentViewModel>
        implements ItemsFragmentView, NotificationAdapter.OnClickListener {
    /**
     * These three fields are null until the inject call in onCreate, and they are passed straight
     * to the view model.
     */
    @Inject
    INotificationsApi mNotificationsApi;
    @Inject
    UserPreferences mUserPreferences;
    @Inject
    Application mApplication;

    private RecyclerView mRecyclerView;
    private NotificationAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((MyApplication) getContext().getApplicationContext()).getAppComponent().inject(this);

        // Built after the inject call above, since before it all three arguments would be null.
        mViewModel = new NotificationsFragmentViewModel(mApplication, mUserPreferences, mNotificationsApi);
        // Makes this fragment the view model's view, so that its notify calls reach the adapter.
        mViewModel.attach(this);

        // Without this, onCreateOptionsMenu is never called and the settings item never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        FragmentNotificationsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notifications, container, false);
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
        mAdapter = new NotificationAdapter(mViewModel.getItems(), this);
        // Must be set before setAdapter. It makes RecyclerView track rows by the Notification id
        // that NotificationAdapter.getItemId returns.
        mAdapter.setHasStableIds(true);
        mRecyclerView.setAdapter(mAdapter);
        // The page number passed in is not used; fetchMore takes no arguments.
        mRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                mViewModel.fetchMore();
            }
        });

        // Runs each time the view is created, including after Back from the settings screen, when
        // a new adapter wraps the same view model list.
        mViewModel.fetch(true);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reported on every resume, not only when the screen is first shown.
        reportScreen("notifications");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.notifications, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * The settings take this list's place in the host; Back returns to it.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_notifications_settings) {
            Bundle args = new Bundle();
            args.putString("title", getString(R.string.title_notifications_settings));
            NotificationsSettingsFragment fragment = new NotificationsSettingsFragment();
            fragment.setArguments(args);
            // getId() is this fragment's own container, so the settings take exactly its slot. The
            // back-stack entry is named after the settings class.
            getFragmentManager()
                    .beginTransaction()
                    .replace(getId(), fragment)
                    .addToBackStack(NotificationsSettingsFragment.class.getSimpleName())
                    .commit();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void notifyItemsChanged() {
        // A full refresh for changes that are not plain appends. With stable ids, rows that keep
        // their id can still be matched.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyItemsAdded(int position, int itemCount) {
        // Used when paging appends items: if 20 items are shown and 10 more arrive, this is called
        // with (20, 10).
        mAdapter.notifyItemRangeInserted(position, itemCount);
    }

    @Override
    public void onNotificationClick(Notification notification) {
        Intent intent;
        // The shareable type and id take priority, so a post or lineup notification opens that
        // item even if it also has a chat or a user.
        if (notification.getShareableType() != null && notification.getShareableId() != null) {
            // The type match ignores case, so "Post" and "POST" both open the post.
            if (notification.getShareableType().equalsIgnoreCase("post")) {
                intent = new Intent(getContext(), PostDetailActivity.class);
                // The id arrives as a string and is parsed to a long, e.g. "42" becomes 42L.
                intent.putExtra("postId", Long.parseLong(notification.getShareableId()));
                intent.putExtra("title", getString(R.string.title_post));
            } else if (notification.getShareableType().equalsIgnoreCase("lineup")) {
                intent = new Intent(getContext(), ArtistsActivity.class);
                intent.putExtra("lineupId", Long.parseLong(notification.getShareableId()));
            } else {
                // Any other shareable type ends here, and the chat and user branches are not
                // tried.
                return;
            }
        } else if (notification.getChatId() != null) {
            // A chat notice names its sender too, so the chat is checked before the user.
            intent = new Intent(getContext(), MessageActivity.class);
            // The cast stores the extra as a long, so the reading side must use getLongExtra.
            intent.putExtra("chatId", (long) notification.getChatId());
            intent.putExtra("title", getString(R.string.title_im));
        } else if (notification.getUserName() != null) {
            intent = UserProfileActivity.newIntent(getContext(), notification.getUserName());
        } else {
            // There is nothing to open, so the tap does nothing.
            return;
        }
        startActivity(intent);
    }
}
