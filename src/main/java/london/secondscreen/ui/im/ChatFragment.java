/*
 * Shows the user's chats and loads more as the list scrolls. onCreate injects the dependencies,
 * builds a ChatFragmentViewModel from them and attaches this fragment as its view. The view model
 * then reports changes back through notifyItemsChanged and notifyItemsAdded. onViewCreated builds
 * the list around the view model's own item list and starts the first fetch. onResume fetches
 * again, and a tap on a row starts MessageActivity for that chat.
 */
package london.secondscreen.ui.im;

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
import london.secondscreen.api.IIMApi;
import london.secondscreen.databinding.FragmentChatBinding;
import london.secondscreen.model.IMChat;
import london.secondscreen.preferences.UserPreferences;
import london.secondscreen.ui.BaseFragment;
import london.secondscreen.ui.EndlessRecyclerOnScrollListener;
import london.secondscreen.viewmodel.im.ChatFragmentView;
import london.secondscreen.viewmodel.im.ChatFragmentViewModel;

/**
 * The signed-in user's chats with their unread counts; a tap opens the conversation.
 */
public class ChatFragment extends BaseFragment<ChatFragmentViewModel>
        implements ChatFragmentView, ChatAdapter.OnClickListener {
    /**
     * These three fields are set by the component in onCreate. They must stay package-visible
     * because ChatFragment_MembersInjector assigns them directly.
     */
    @Inject
    UserPreferences mUserPreferences;
    @Inject
    Application mApplication;
    @Inject
    IIMApi mImApi;

    private RecyclerView mRecyclerView;
    private ChatAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((MyApplication) getContext().getApplicationContext()).getAppComponent().inject(this);

        // The view model is made in onCreate, not onCreateView. That way there is one per fragment
        // instance, and it survives the view being torn down and rebuilt.
        mViewModel = new ChatFragmentViewModel(mApplication, mUserPreferences, mImApi);
        mViewModel.attach(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        FragmentChatBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_chat, container, false);
        // Exposes the view model to the layout's bindings.
        binding.setViewModel(mViewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // Tells RecyclerView that item changes never change its own size, so it can skip measuring
        // itself again.
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), mLayoutManager.getOrientation()));
        // The adapter shares the view model's list.
        mAdapter = new ChatAdapter(mViewModel.getItems(), this);
        // Turns on getItemId, so rows keep their identity across notifyDataSetChanged.
        mAdapter.setHasStableIds(true);
        mRecyclerView.setAdapter(mAdapter);
        // The page number passed to onLoadMore is ignored; the view model decides what comes next.
        mRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                mViewModel.fetchMore();
            }
        });

        // The stored chats first, then the server's. onResume fetches again on every return, so
        // the unread counts follow what was read in a conversation.
        mViewModel.fetch(false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // On a first show, this runs right after the fetch(false) in onViewCreated, because
        // onResume follows onViewCreated. So both fetches start one after the other.
        mViewModel.fetch(true);

        // Reported on every resume, so returning from a conversation counts as a new view of the
        // screen.
        reportScreen("chats");
    }

    @Override
    public void notifyItemsChanged() {
        // Rebinds every visible row with no insert animation.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyItemsAdded(int position, int itemCount) {
        // position and itemCount must describe the shared list after the insertion. For example,
        // 20 chats plus a page of 10 more gives position 20 and itemCount 10.
        mAdapter.notifyItemRangeInserted(position, itemCount);
    }

    @Override
    public void onChatClick(IMChat chat) {
        Intent intent = new Intent(getContext(), MessageActivity.class);
        // The receiving activity must read these extras under the same key names.
        intent.putExtra("chatId", chat.getId());
        intent.putExtra("title", chat.getChatTitle());
        startActivity(intent);
    }
}
