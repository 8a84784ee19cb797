/*
 * Maps a Post and two listeners onto the 14 binding slots of a feed row, recomputing only the view
 * groups whose inputs changed. Setters and observer callbacks OR bits into mDirtyFlags under the
 * object lock and request a rebind. executeBindings later swaps the flags for zero, reads the
 * bound values once, computes each group whose mask matches, and then writes them to the views.
 * Bit 0x100 marks a full rebind and is part of every group mask, so invalidateAll recomputes
 * everything and also attaches the fixed fonts, animation and click wrappers. Clicks come back
 * through _internalCallbackOnClick, which routes by source id.
 */
package london.secondscreen.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import london.secondscreen.R;

/**
 * Binds a Post onto a feed row: the author, the relative date, the text with clickable tags, the
 * photo or video thumbnail, the view count, likes and comments. The post and its mIsLoading field
 * are observed, so a like or a count change reaches the row without a new setPost.
 */
public class PostsListRowBindingImpl extends PostsListRowBinding implements london.secondscreen.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null because the row has no included layouts and no views mapped by id, so
     * mapBindings places views only by their binding tags.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Views with no public field are kept privately because executeBindings and the listeners
     * still use them: slot 1 takes the author click, 2 the user photo, 3 the verified badge, 11
     * the like button and 12 the likes counter.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageButton mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback81;
    @Nullable
    private final android.view.View.OnClickListener mCallback82;
    @Nullable
    private final android.view.View.OnClickListener mCallback83;
    @Nullable
    private final android.view.View.OnClickListener mCallback84;

    public PostsListRowBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count, indices 0 to 13, matching the highest index read in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PostsListRowBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 is the post's mIsLoading field and 1 is the post itself.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (london.secondscreen.widgets.SquareRelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            );
        // Setting these tags to null clears the binding tags that mapBindings used to find each
        // view, which frees the tag for other use.
        this.comments.setTag(null);
        this.imgPlay.setTag(null);
        this.imgPostPhoto.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView11 = (android.widget.ImageButton) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mediaContainer.setTag(null);
        this.txtAgeNewsfeed.setTag(null);
        this.txtMessage.setTag(null);
        this.txtUserName.setTag(null);
        this.videoViewCount.setTag(null);
        // setRootTag stores this binding on the root so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback81 = new london.secondscreen.generated.callback.OnClickListener(this, 1);
        // Source ids 1 to 4 match the switch in _internalCallbackOnClick; the full rebind attaches
        // id 1 to slot 1, 2 to imgPlay, 3 to the like button and 4 to the likes counter.
        mCallback82 = new london.secondscreen.generated.callback.OnClickListener(this, 2);
        mCallback83 = new london.secondscreen.generated.callback.OnClickListener(this, 3);
        mCallback84 = new london.secondscreen.generated.callback.OnClickListener(this, 4);
        // Called after the wrappers exist, because the full-rebind pass it schedules attaches them
        // to views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough here: 0x100 is in every group mask of
                // executeBindings, so this one bit recomputes and reapplies everything.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the click bit 0x8, which executeBindings clears
            // without touching a view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids are the same ones each setter passes to notifyPropertyChanged; an unknown id
        // returns false, and a value of the wrong type for a known id throws ClassCastException at
        // the cast.
        if (26 == variableId) {
            setTagClick((london.secondscreen.ui.posts.PostUtils.OnTagClickListener) variable);
        }
        else if (14 == variableId) {
            setPost((london.secondscreen.model.Post) variable);
        }
        else if (30 == variableId) {
            setClick((london.secondscreen.ui.posts.PostsAdapter.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTagClick(@Nullable london.secondscreen.ui.posts.PostUtils.OnTagClickListener TagClick) {
        this.mTagClick = TagClick;
        synchronized(this) {
            // 0x4 appears only in the 0x106 mask, so a new tag listener rebuilds the message
            // preview and nothing else.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setPost(@Nullable london.secondscreen.model.Post Post) {
        // updateRegistration moves the observer for local field 1 from the previous post to this
        // one, or drops it for null, so changes to an old post no longer mark this row dirty.
        updateRegistration(1, Post);
        this.mPost = Post;
        synchronized(this) {
            // 0x2 is in every group mask except the fixed 0x100 block, so a new post recomputes
            // all post-derived values but does not reattach fonts or listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable london.secondscreen.ui.posts.PostsAdapter.OnClickListener Click) {
        // The listener is read when a click happens, so setting it rebinds no view.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes ViewDataBinding request a rebind; an unknown local field returns
        // false and the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangePostMIsLoading((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangePost((london.secondscreen.model.Post) object, fieldId);
        }
        return false;
    }
    private boolean onChangePostMIsLoading(android.databinding.ObservableField<java.lang.Boolean> PostMIsLoading, int fieldId) {
        // ObservableField.set notifies with field id 0, the whole-object id, so each set of
        // mIsLoading marks 0x1 and the next pass re-evaluates whether the like button is enabled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePost(london.secondscreen.model.Post Post, int fieldId) {
        // Id 0 is a change of the whole post and marks 0x2, which recomputes every group; each
        // other id marks a single group. For example, id 27 sets 0x40, so only the likes text and
        // its visibility are redone. Ids not listed return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 19: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 11: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 27: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 10: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are swapped for zero under the lock, so a change that arrives while views are
        // being written sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The bound variables are read once into locals, so one pass works with one post and one
        // tag listener even if a setter runs meanwhile.
        london.secondscreen.model.Post post = mPost;
        london.secondscreen.ui.posts.PostUtils.OnTagClickListener tagClick = mTagClick;
        // These defaults hold whenever post is null. TextUtils.isEmpty(null) is true, so the media
        // container and the play icon are GONE, and the badge is GONE. Zero views is below 10 and
        // hidden, zero likes and comments are INVISIBLE, and the like button is enabled with the
        // unliked icon.
        long postDate = 0;
        java.lang.String postUserPhoto = null;
        boolean postIsVerified = false;
        java.lang.String postVideoFile = null;
        java.lang.String postPhotoFile = null;
        java.lang.String postThumbnail = null;
        java.lang.String postText = null;
        android.text.SpannableStringBuilder postUserName = null;
        java.lang.CharSequence postRelativeDate = null;
        java.lang.CharSequence postTextPreview = null;
        boolean postVideoEmpty = false;
        boolean postPhotoEmpty = false;
        int imgPlayVisibility = 0;
        int verifiedBadgeVisibility = 0;
        int mediaContainerVisibility = 0;
        java.lang.String previewImage = null;
        float previewSizeRatio = 0f;
        android.databinding.ObservableField<java.lang.Boolean> postMIsLoading = null;
        java.lang.Boolean postIsLoading = null;
        boolean postNotLoading = false;
        long postViewCount = 0;
        java.lang.String viewsCountText = null;
        int videoCountVisibility = 0;
        boolean postIsLiked = false;
        android.graphics.drawable.Drawable likeDrawable = null;
        long postNumberOfLikes = 0;
        java.lang.String likesText = null;
        int likesVisibility = 0;
        long postNumberOfComments = 0;
        java.lang.String commentsText = null;
        int commentsVisibility = 0;

        // Bits: 0x1 loading, 0x2 post, 0x4 tagClick, 0x8 click, 0x10 view count, 0x20 liked,
        // 0x40 likes, 0x80 comments, 0x100 full rebind. The click bit alone rebinds nothing.
        if ((dirtyFlags & 0x1f7L) != 0) {

            // This group covers author, date, badge, media and preview. The preview prefers the
            // photo: with photoFile empty and a thumbnail present, previewImage is the thumbnail,
            // and imgPlay shows only if videoFile is non-empty.
            if ((dirtyFlags & 0x102L) != 0) {

                    // A null post leaves the locals at their defaults, but the helper calls below
                    // still run, and getUserName receives the null post itself.
                    if (post != null) {
                        // read post.date
                        postDate = post.getDate();
                        // read post.userPhoto
                        postUserPhoto = post.getUserPhoto();
                        // read post.isVerified
                        postIsVerified = post.isVerified();
                        // read post.videoFile
                        postVideoFile = post.getVideoFile();
                        // read post.photoFile
                        postPhotoFile = post.getPhotoFile();
                        // read post.thumbnail
                        postThumbnail = post.getThumbnail();
                    }

                    // read PostUtils.getUserName(post, this.getRoot().getContext())
                    postUserName = london.secondscreen.ui.posts.PostUtils.getUserName(post, getRoot().getContext());
                    // read PostUtils.getRelativeDate(post.date)
                    postRelativeDate = london.secondscreen.ui.posts.PostUtils.getRelativeDate(postDate);
                    // read post.isVerified ? View.VISIBLE : View.GONE
                    verifiedBadgeVisibility = ((postIsVerified) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read android.text.TextUtils.isEmpty(post.videoFile)
                    postVideoEmpty = android.text.TextUtils.isEmpty(postVideoFile);
                    // read android.text.TextUtils.isEmpty(post.photoFile)
                    postPhotoEmpty = android.text.TextUtils.isEmpty(postPhotoFile);
                    // read TextUtils.isEmpty(post.videoFile) ? View.GONE : View.VISIBLE
                    imgPlayVisibility = ((postVideoEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read no video and no photo ? View.GONE : View.VISIBLE
                    mediaContainerVisibility = ((postVideoEmpty && postPhotoEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read has photo ? post.photoFile : post.thumbnail
                    previewImage = ((!postPhotoEmpty) ? (postPhotoFile) : (postThumbnail));
                    // read ImageUrlUtils.getSizeRatio(preview, 1.0f)
                    previewSizeRatio = london.secondscreen.utils.ImageUrlUtils.getSizeRatio(previewImage, 1.0f);
            }
            // The message preview depends on both the text and tagClick, hence 0x4 in this mask
            // alongside the post bit.
            if ((dirtyFlags & 0x106L) != 0) {

                    if (post != null) {
                        // read post.text
                        postText = post.getText();
                    }

                    // read PostUtils.getTextPreview(post.text, tagClick)
                    postTextPreview = london.secondscreen.ui.posts.PostUtils.getTextPreview(postText, tagClick);
            }
            // Runs on a new post as well as on a loading change, since a new post brings a
            // different mIsLoading object.
            if ((dirtyFlags & 0x103L) != 0) {

                    if (post != null) {
                        // read post.isLoading
                        postMIsLoading = post.mIsLoading;
                    }
                    // Re-registering moves local field 0's observer to the current post's loading
                    // field, or removes it when there is none; without this, a later set on that
                    // field would not reach this row.
                    updateRegistration(0, postMIsLoading);

                    // A null field or a null value ends up as false through safeUnbox, so the row
                    // then counts as not loading.
                    if (postMIsLoading != null) {
                        // read post.isLoading.get()
                        postIsLoading = postMIsLoading.get();
                    }
                // read !android.databinding.ViewDataBinding.safeUnbox(post.isLoading.get())
                postNotLoading = !android.databinding.ViewDataBinding.safeUnbox(postIsLoading);
            }
            // Example: a viewCount of 9 hides the label and 10 shows it; the text is formatted
            // from R.string.views_count either way.
            if ((dirtyFlags & 0x112L) != 0) {

                    if (post != null) {
                        // read post.viewCount
                        postViewCount = post.getViewCount();
                    }

                // read videoViewCount.getResources().getString(R.string.views_count, post.viewCount)
                viewsCountText = videoViewCount.getResources().getString(R.string.views_count, java.lang.Long.valueOf(postViewCount));
                    // read viewsCount < 10 ? View.GONE : View.VISIBLE
                    videoCountVisibility = ((postViewCount < 10) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Either like icon is loaded through the like button's own resources.
            if ((dirtyFlags & 0x122L) != 0) {

                    if (post != null) {
                        // read post.isLiked
                        postIsLiked = post.isLiked();
                    }

                    // read post.isLiked ? R.drawable.ic_like_24dp_a : R.drawable.ic_like_24dp
                    likeDrawable = postIsLiked ? getDrawableFromResource(mboundView11, R.drawable.ic_like_24dp_a) : getDrawableFromResource(mboundView11, R.drawable.ic_like_24dp);
            }
            // A numberOfLikes of 0 still sets the text "0" but makes it INVISIBLE, which keeps its
            // space in the row; a count of 3 shows "3".
            if ((dirtyFlags & 0x142L) != 0) {

                    if (post != null) {
                        // read post.numberOfLikes
                        postNumberOfLikes = post.getNumberOfLikes();
                    }

                // read String.valueOf(post.numberOfLikes)
                likesText = java.lang.String.valueOf(postNumberOfLikes);
                    // read post.numberOfLikes > 0 ? View.VISIBLE : View.INVISIBLE
                    likesVisibility = ((postNumberOfLikes > 0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // Same rule as for likes: zero comments is INVISIBLE and any positive count is
            // VISIBLE.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (post != null) {
                        // read post.numberOfComments
                        postNumberOfComments = post.getNumberOfComments();
                    }

                // read String.valueOf(post.numberOfComments)
                commentsText = java.lang.String.valueOf(postNumberOfComments);
                    // read post.numberOfComments > 0 ? View.VISIBLE : View.INVISIBLE
                    commentsVisibility = ((postNumberOfComments > 0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        // Fonts, the bubble click animation and the click wrappers depend on no variable, so they
        // are set only on a full rebind.
        if ((dirtyFlags & 0x100L) != 0) {

            london.secondscreen.binding.FontBinding.setFont(this.comments, this.comments.getResources().getString(R.string.brandable_font_light));
            this.imgPlay.setOnClickListener(mCallback82);
            this.mboundView1.setOnClickListener(mCallback81);
            london.secondscreen.binding.AnimationBinding.setClickAnimation(this.mboundView11, this.mboundView11.getResources().getString(R.string.button_anim_bubble));
            this.mboundView11.setOnClickListener(mCallback83);
            london.secondscreen.binding.FontBinding.setFont(this.mboundView12, this.mboundView12.getResources().getString(R.string.brandable_font_light));
            this.mboundView12.setOnClickListener(mCallback84);
            london.secondscreen.binding.FontBinding.setFont(this.txtAgeNewsfeed, this.txtAgeNewsfeed.getResources().getString(R.string.brandable_font_light));
            london.secondscreen.binding.FontBinding.setFont(this.txtMessage, this.txtMessage.getResources().getString(R.string.brandable_font_light));
            london.secondscreen.binding.FontBinding.setFont(this.txtUserName, this.txtUserName.getResources().getString(R.string.brandable_font_light));
            london.secondscreen.binding.FontBinding.setFont(this.videoViewCount, this.videoViewCount.getResources().getString(R.string.brandable_font_light));
        }
        // Views are written only after every group is computed, and each block is guarded by the
        // same mask that produced its values.
        if ((dirtyFlags & 0x102L) != 0) {

            this.imgPlay.setVisibility(imgPlayVisibility);
            london.secondscreen.binding.ImageBinding.loadImage(this.imgPostPhoto, previewImage, (android.graphics.drawable.Drawable) null);
            london.secondscreen.binding.ImageBinding.loadUserImage(this.mboundView2, postUserPhoto);
            this.mboundView3.setVisibility(verifiedBadgeVisibility);
            this.mediaContainer.setVisibility(mediaContainerVisibility);
            this.mediaContainer.setSizeRatio(previewSizeRatio);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtAgeNewsfeed, postRelativeDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtUserName, postUserName);
        }
        if ((dirtyFlags & 0x106L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtMessage, postTextPreview);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            // The like button is disabled while a like request for the post runs.
            this.mboundView11.setEnabled(postNotLoading);
        }
        // Text and visibility of the view counter change together because both come from the one
        // count.
        if ((dirtyFlags & 0x112L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.videoViewCount, viewsCountText);
            this.videoViewCount.setVisibility(videoCountVisibility);
        }
        if ((dirtyFlags & 0x122L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView11, likeDrawable);
        }
        // A count dropping to 0 hides the counter without collapsing its space.
        if ((dirtyFlags & 0x142L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, likesText);
            this.mboundView12.setVisibility(likesVisibility);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.comments, commentsText);
            this.comments.setVisibility(commentsVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // post
        london.secondscreen.model.Post post = mPost;
        // click
        london.secondscreen.ui.posts.PostsAdapter.OnClickListener click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = (click) != (null);

        // Post and listener are read once when the click happens. With no click listener every
        // case does nothing, and cases 2 to 4 pass the post as it is, so the listener can receive
        // null when no post is bound.
        switch(sourceId) {
            case 1: {
                // The author is opened only for a bound post.
                if (clickJavaLangObjectNull && (post) != (null)) {

                    click.onUserClick(post.getUserName());
                }
                break;
            }
            case 2: {
                if (clickJavaLangObjectNull) {

                    // Source 2 is the play icon.
                    click.onVideoClick(post);
                }
                break;
            }
            case 3: {
                if (clickJavaLangObjectNull) {

                    // Source 3 is the like button, whose enabled state follows mIsLoading.
                    click.onLikeClick(post);
                }
                break;
            }
            case 4: {
                if (clickJavaLangObjectNull) {

                    // Source 4 is the likes counter.
                    click.onLikeCounterClick(post);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): post.mIsLoading
        flag 1 (0x2L): post
        flag 2 (0x4L): tagClick
        flag 3 (0x8L): click
        flag 4 (0x10L): post.viewCount
        flag 5 (0x20L): post.liked
        flag 6 (0x40L): post.numberOfLikes
        flag 7 (0x80L): post.numberOfComments
        flag 8 (0x100L): null
    flag mapping end*/
}
