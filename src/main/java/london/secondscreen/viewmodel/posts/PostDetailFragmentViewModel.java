package london.secondscreen.viewmodel.posts;

import android.app.Application;
import android.content.Intent;
import android.databinding.ObservableField;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import london.secondscreen.api.ICommentsApi;
import london.secondscreen.api.ILikesApi;
import london.secondscreen.api.IPostApi;
import london.secondscreen.api.response.PageResponse;
import london.secondscreen.model.Comment;
import london.secondscreen.model.Post;
import london.secondscreen.preferences.UserPreferences;
import london.secondscreen.services.posting.PostingService;
import london.secondscreen.viewmodel.ItemsFragmentView;
import london.secondscreen.viewmodel.ItemsFragmentViewModel;
import london.secondscreen.viewmodel.UnauthorizedHandler;

/**
 * One post with its comments, oldest first and paged. Comments, likes and deletion change what the
 * feeds show, so each of them asks the feeds to reload.
 */
public class PostDetailFragmentViewModel extends ItemsFragmentViewModel<Comment, ItemsFragmentView> {
    public ObservableField<Boolean> mIsSendingComment = new ObservableField<>(false);
    public ObservableField<String> mCommentText = new ObservableField<>();

    private final IPostApi mPostApi;
    private final ILikesApi mLikesApi;
    private final ICommentsApi mCommentsApi;
    private final LocalBroadcastManager mLocalBroadcastManager;
    private Post mPost;

    public PostDetailFragmentViewModel(Application application, UserPreferences preferences, IPostApi postApi, ILikesApi likesApi, ICommentsApi commentsApi, LocalBroadcastManager localBroadcastManager, Post post) {
        // An empty comment list is no reason for the coming-soon screen.
        super(application, preferences, null);

        mPostApi = postApi;
        mLikesApi = likesApi;
        mCommentsApi = commentsApi;
        mLocalBroadcastManager = localBroadcastManager;
        mPost = post;
    }

    public Post getPost() {
        return mPost;
    }

    @Override
    public String getStoreName() {
        return null;
    }

    @Override
    public Class<Comment> getModelClass() {
        return Comment.class;
    }

    @Override
    public Observable<PageResponse<Comment>> fetchData(Integer page, Integer size) {
        return mCommentsApi.comments(mPost.getId(), page, size);
    }

    /**
     * Reloads the post and the first page of its comments.
     */
    public void fetchAll() {
        if (mIsLoading.get()) return;

        // fetch clears the running subscriptions, so the post's request is added after it.
        fetch(true);

        addSubscription(mPostApi.post(mPost.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new UnauthorizedHandler<>(mApplication, mUserPreferences))
                .subscribe(post -> {
                    mPost = post;
                    mView.notifyItemsChanged();
                }, throwable -> mView.error(throwable)));
    }

    /**
     * Sends the typed comment. It is added to the list when the list already reaches the last
     * page or is empty (an empty first page never sets mLastPage); otherwise paging brings it in
     * its place.
     */
    public void createComment() {
        final String text = mCommentText.get();

        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim()) || mIsSendingComment.get()) {
            return;
        }

        mIsSendingComment.set(true);

        addSubscription(mCommentsApi.create(mPost.getId(), text.trim())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new UnauthorizedHandler<>(mApplication, mUserPreferences))
                .doFinally(() -> mIsSendingComment.set(false))
                .subscribe(comment -> {
                    mCommentText.set("");
                    mPost.setNumberOfComments(mPost.getNumberOfComments() + 1);

                    if (mLastPage.get() || mItems.isEmpty()) {
                        mItems.add(comment);
                        mView.notifyItemsAdded(mItems.size() - 1, 1);
                    }

                    refreshFeeds();
                }, throwable -> mView.error(throwable)));
    }

    /**
     * Toggles my like of the post; the like button is disabled while the request runs.
     */
    public void like(final Post post) {
        post.mIsLoading.set(true);

        addSubscription(mLikesApi.likePost(post.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new UnauthorizedHandler<>(mApplication, mUserPreferences))
                .doFinally(() -> post.mIsLoading.set(false))
                .subscribe(response -> {
                    post.setLiked(response.hasLike);
                    post.setNumberOfLikes(response.count);
                    refreshFeeds();
                }, throwable -> mView.error(throwable)));
    }

    public void like(final Comment comment) {
        comment.mIsLoading.set(true);

        addSubscription(mLikesApi.likeComment(comment.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new UnauthorizedHandler<>(mApplication, mUserPreferences))
                .doFinally(() -> comment.mIsLoading.set(false))
                .subscribe(response -> {
                    comment.setLiked(response.hasLike);
                    comment.setNumberOfLikes(response.count);
                }, throwable -> mView.error(throwable)));
    }

    /**
     * Deletes my post; the server's message is shown and onDeleted runs.
     */
    public void deletePost(final Runnable onDeleted) {
        addSubscription(mPostApi.delete(mPost.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new UnauthorizedHandler<>(mApplication, mUserPreferences))
                .subscribe(response -> {
                    mView.showMessage(response.message);
                    refreshFeeds();
                    onDeleted.run();
                }, throwable -> mView.error(throwable)));
    }

    private void refreshFeeds() {
        mLocalBroadcastManager.sendBroadcast(new Intent(PostingService.REFRESH_NEWS_FEEDS));
    }
}
