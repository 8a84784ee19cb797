/*
 * Shows the messages of one chat, whose id comes from the fragment's arguments. onCreate builds a
 * MessageFragmentViewModel from the injected services and that id, then attaches itself so the
 * view model can call back through notifyItemsChanged and the two notifyItemsAdded methods. The
 * adapter receives the view model's own item list, so those callbacks are what make the
 * RecyclerView show list changes. Fetching and the websocket follow the lifecycle: fetch(false)
 * each time the view is created, then fetch(true) and connectWs on every resume, and disconnectWs
 * on pause.
 */
package london.secondscreen.ui.im;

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

import javax.inject.Inject;

import london.secondscreen.MyApplication;
import london.secondscreen.R;
import london.secondscreen.api.IIMApi;
import london.secondscreen.databinding.FragmentMessageBinding;
import london.secondscreen.preferences.UserPreferences;
import london.secondscreen.ui.BaseFragment;
import london.secondscreen.viewmodel.im.MessageFragmentView;
import london.secondscreen.viewmodel.im.MessageFragmentViewModel;

import okhttp3.OkHttpClient;

public class MessageFragment extends BaseFragment<MessageFragmentViewModel>
        implements MessageFragmentView {
    @Inject
    UserPreferences mUserPreferences;
    @Inject
    Application mApplication;
    @Inject
    IIMApi mImApi;
    @Inject
    OkHttpClient mHttpClient;

    private RecyclerView mRecyclerView;
    private MessageAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((MyApplication) getContext().getApplicationContext()).getAppComponent().inject(this);

        mViewModel = new MessageFragmentViewModel(mApplication,
                                                  mUserPreferences,
                                                  mImApi,
                                                  getArguments().getLong("chatId"),
                                                  mHttpClient);
        mViewModel.attach(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        FragmentMessageBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_message, container, false);
        View rootView = binding.getRoot();
        binding.setViewModel(mViewModel);

        return rootView;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setStackFromEnd(true);
        // Reverse layout draws position 0 at the bottom edge, which is why every scroll in this
        // class targets position 0.
        mLayoutManager.setReverseLayout(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new MessageAdapter(mViewModel.getItems(), mUserPreferences
                .getUserPreferences());
        // Stable ids come from MessageAdapter.getItemId, which returns the message id.
        mAdapter.setHasStableIds(true);
        mRecyclerView.setAdapter(mAdapter);

        mViewModel.fetch(false);

        // Keep the newest message visible when the list shrinks (e.g. keyboard opens).
        mRecyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v,
                                       int left,
                                       int top,
                                       int right,
                                       int bottom,
                                       int oldLeft,
                                       int oldTop,
                                       int oldRight,
                                       int oldBottom) {
                // A smaller bottom than before means the list just got shorter from below. Posting
                // with a 100 ms delay runs the scroll after this layout pass rather than during
                // it.
                if (bottom < oldBottom) {
                    mRecyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mRecyclerView.smoothScrollToPosition(0);
                        }
                    }, 100);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        mViewModel.fetch(true);
        mViewModel.connectWs();

        // Reports the "chatMessages" screen on every resume, so each return to the chat is
        // reported again.
        reportScreen("chatMessages");
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pairs with connectWs in onResume, so the socket is open only while the fragment is
        // resumed.
        mViewModel.disconnectWs();
    }

    @Override
    public void notifyItemsChanged() {
        // Refreshes the whole list, after which the view moves to position 0.
        mAdapter.notifyDataSetChanged();
        mRecyclerView.smoothScrollToPosition(0);
    }

    @Override
    public void notifyItemsAdded(int position, int itemCount) {
        // The range insert leaves the scroll position alone, unlike the single-item version below.
        mAdapter.notifyItemRangeInserted(position, itemCount);
    }

    @Override
    public void notifyItemsAdded(int position) {
        mAdapter.notifyItemInserted(position);
        mRecyclerView.smoothScrollToPosition(0);
    }
}
