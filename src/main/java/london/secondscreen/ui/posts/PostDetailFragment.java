/*
 * Shows a post's page. onCreate decodes the Post from the "post" JSON argument and builds a
 * PostDetailFragmentViewModel from it plus the injected APIs, preferences, Application and
 * broadcast manager. onViewCreated then puts a PostsAdapter over the view model's item list and
 * loading flag and starts the first fetch. The adapter rows and tag links call back into this
 * fragment, which turns taps into view-model calls or new screens. notifyItemsChanged and
 * notifyItemsAdded serve the ItemsFragmentView the view model is attached to. The options menu is
 * picked per post by comparing the author with the signed-in user.
 */
package london.secondscreen.ui.posts;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;

import java.util.ArrayList;

import javax.inject.Inject;

import london.secondscreen.MyApplication;
import london.secondscreen.R;
import london.secondscreen.api.ICommentsApi;
import london.secondscreen.api.ILikesApi;
import london.secondscreen.api.IPostApi;
import london.secondscreen.api.IUsersApi;
import london.secondscreen.databinding.FragmentDetailPostBinding;
import london.secondscreen.model.AdItem;
import london.secondscreen.model.Comment;
import london.secondscreen.model.Post;
import london.secondscreen.model.User;
import london.secondscreen.preferences.UserPreferences;
import london.secondscreen.ui.BaseFragment;
import london.secondscreen.ui.EndlessRecyclerOnScrollListener;
import london.secondscreen.ui.users.UserProfileActivity;
import london.secondscreen.viewmodel.ItemsFragmentView;
import london.secondscreen.viewmodel.posts.PostDetailFragmentViewModel;

/**
 * The post of the "post" argument (JSON) in full, its comments below, and the box to write a
 * comment with @mention suggestions. The menu edits or deletes my own post, or reports another's.
 */
public class PostDetailFragment extends BaseFragment<PostDetailFragmentViewModel>
        implements ItemsFragmentView, PostsAdapter.OnClickListener, PostUtils.OnTagClickListener {
    @Inject
    IPostApi mPostApi;
    @Inject
    ILikesApi mLikesApi;
    @Inject
    ICommentsApi mCommentsApi;
    @Inject
    IUsersApi mUsersApi;
    @Inject
    UserPreferences mUserPreferences;
    @Inject
    Application mApplication;
    /**
     * Only handed on to the view model; the fragment itself sends no broadcasts.
     */
    @Inject
    LocalBroadcastManager mLocalBroadcastManager;

    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private PostsAdapter mAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((MyApplication) getContext().getApplicationContext()).getAppComponent().inject(this);

        // Gson reads the JSON that PostDetailActivity.createFragment writes; with no "post"
        // string, fromJson gets null and returns null, so the view model would receive a null
        // post.
        Post post = new Gson().fromJson(getArguments().getString("post"), Post.class);

        mViewModel = new PostDetailFragmentViewModel(mApplication, mUserPreferences, mPostApi, mLikesApi,
                mCommentsApi, mLocalBroadcastManager, post);
        mViewModel.attach(this);

        // Without this call, onCreateOptionsMenu and onPrepareOptionsMenu never run for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentDetailPostBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_detail_post, container, false);
        binding.setViewModel(mViewModel);
        // Suggests users after an "@".
        binding.edtCreateComment.setUsersApi(mUsersApi);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The post comes first, then the view model's comments; a post page shows no ads.
        mAdapter = new PostsAdapter(mViewModel.getItems(), new ArrayList<AdItem>(), mViewModel.mIsLoadingMore, this, this);
        // setPost also calls notifyDataSetChanged; the post takes row 0 above the comments.
        mAdapter.setPost(mViewModel.getPost());
        mRecyclerView.setAdapter(mAdapter);
        // The page number the listener passes is unused; fetchMore is called with no argument.
        mRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                mViewModel.fetchMore();
            }
        });

        // Runs on every onViewCreated, so again when the view is recreated, for example on return
        // from the back stack.
        mViewModel.fetch(false);
    }

    @Override
    public void onResume() {
        super.onResume();

        reportScreen("postDetail");
    }

    private boolean isMyPost() {
        // User names match case-insensitively: "Alice" against "alice" counts as mine. With no
        // signed-in user, or a post without a user name, the post counts as someone else's, so
        // only Flag is offered.
        User me = mUserPreferences.getUserPreferences();
        Post post = mViewModel.getPost();
        return me != null && post.getUserName() != null && post.getUserName().equalsIgnoreCase(me.getUserName());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu resource holds all three items; onPrepareOptionsMenu hides the ones that don't
        // apply.
        inflater.inflate(R.menu.post_detail, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Runs each time the menu is prepared, so it follows whatever post the view model holds
        // then.
        boolean mine = isMyPost();
        menu.findItem(R.id.edit_post).setVisible(mine);
        menu.findItem(R.id.delete_post).setVisible(mine);
        menu.findItem(R.id.flag_post).setVisible(!mine);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Post post = mViewModel.getPost();

        if (item.getItemId() == R.id.edit_post) {
            // The post's media stay as they are unless replaced: they are sent back as URLs.
            Intent intent = new Intent(getContext(), PostsActivity.class);
            intent.putExtra("type", PostsActivity.TYPE_CREATE_POST);
            intent.putExtra("title", getString(R.string.title_edit_post));
            intent.putExtra("postId", post.getId());
            intent.putExtra("text", post.getText());
            intent.putExtra("photo", post.getPhotoFile());
            intent.putExtra("video", post.getVideoFile());
            if (post.getVideoFile() != null) {
                intent.putExtra("videoThumbnail", post.getThumbnail());
            }
            startActivity(intent);
            return true;
        } else if (item.getItemId() == R.id.delete_post) {
            // Deleting asks first; Cancel passes no listener and does nothing.
            new AlertDialog.Builder(getContext())
                    .setMessage(R.string.delete_post)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The view model may run this callback later, when the fragment has
                            // lost its activity, so getActivity() is checked before finishing the
                            // screen.
                            mViewModel.deletePost(new Runnable() {
                                @Override
                                public void run() {
                                    if (getActivity() != null) {
                                        getActivity().finish();
                                    }
                                }
                            });
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
            return true;
        } else if (item.getItemId() == R.id.flag_post) {
            // Uses the same "postId" key that FlagPostFragment reads from its arguments.
            Intent intent = new Intent(getContext(), PostsActivity.class);
            intent.putExtra("type", PostsActivity.TYPE_FLAG_POST);
            intent.putExtra("title", getString(R.string.title_flag_post));
            intent.putExtra("postId", post.getId());
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The post was reloaded, or the comments replaced.
     */
    @Override
    public void notifyItemsChanged() {
        // setPost resets the post row and redraws every row through notifyDataSetChanged, which
        // also covers a comment list that was replaced.
        mAdapter.setPost(mViewModel.getPost());
    }

    @Override
    public void notifyItemsAdded(int position, int itemCount) {
        // position indexes the view model's items; getRow turns it into an adapter row. The ad
        // list is empty here, so the row is index + 1 for the post row: items added at index 10
        // start at row 11.
        mAdapter.notifyItemRangeInserted(mAdapter.getRow(position), itemCount);
    }

    @Override
    public void onUserClick(String userName) {
        startActivity(UserProfileActivity.newIntent(getContext(), userName));
    }

    @Override
    public void onLikeClick(Post post) {
        mViewModel.like(post);
    }

    @Override
    public void onLikeClick(Comment comment) {
        mViewModel.like(comment);
    }

    @Override
    public void onLikeCounterClick(Post post) {
        // The like list, video player and gallery are opened through the same static PostsFragment
        // helpers the feeds use.
        PostsFragment.showLikes(this, post);
    }

    /**
     * The server lists who liked posts only.
     */
    @Override
    public void onLikeCounterClick(Comment comment) {
    }

    @Override
    public void onVideoClick(Post post) {
        PostsFragment.playVideo(this, post);
    }

    @Override
    public void onPostGalleryClick(Post post) {
        PostsFragment.showGallery(this, post);
    }

    /**
     * This page already shows the post.
     */
    @Override
    public void onPostClick(Post post) {
    }

    /**
     * The adapter's ad list is an empty list made in onViewCreated, so no ad row exists and this
     * stays empty.
     */
    @Override
    public void onAdClick(AdItem item) {
    }

    @Override
    public void onTagClick(String tag) {
        // The title carries the "#" that the tag name arrives without.
        Intent intent = new Intent(getContext(), PostsActivity.class);
        intent.putExtra("type", PostsActivity.TYPE_TAG);
        intent.putExtra("title", "#" + tag);
        intent.putExtra("tag", tag);
        startActivity(intent);
    }

    @Override
    public void onMentionClick(String userName) {
        // A tapped @mention opens the same profile as a tap on an author's name.
        onUserClick(userName);
    }
}
