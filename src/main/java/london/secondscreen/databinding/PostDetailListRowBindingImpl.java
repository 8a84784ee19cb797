/*
 * Binds one row of a post detail list: it maps the row's fourteen views, turns a Post and a
 * PostsAdapter.OnClickListener into view state, and forwards taps on five views to that listener.
 * Setters and change callbacks only OR bits into mDirtyFlags under the object's lock and request a
 * rebind. executeBindings later takes and clears those bits, recomputes only the sections whose
 * masks match, and writes the results to the views. Bit 0x80 means a full refresh and is set by
 * invalidateAll from the constructor, so the first pass runs every section. The click callbacks
 * read mPost and mClick at tap time, so replacing either needs no listener rewiring.
 */
package london.secondscreen.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import london.secondscreen.R;

public class PostDetailListRowBindingImpl extends PostDetailListRowBinding implements london.secondscreen.generated.callback.OnClickListener.Listener {

    /**
     * Both lookup tables are null, so mapBindings finds the views without any included layouts or
     * views looked up by id alone.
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
    private final android.widget.LinearLayout contentLayout;
    @NonNull
    private final android.widget.FrameLayout userFrame;
    @NonNull
    private final android.widget.ImageButton likeButton;
    @NonNull
    private final android.widget.TextView likeCounter;
    @NonNull
    private final android.widget.ImageView userImage;
    @NonNull
    private final android.widget.ImageView verifiedBadge;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mUserClickCallback;
    @Nullable
    private final android.view.View.OnClickListener mLikeCounterCallback;
    @Nullable
    private final android.view.View.OnClickListener mLikeCallback;
    @Nullable
    private final android.view.View.OnClickListener mVideoCallback;
    @Nullable
    private final android.view.View.OnClickListener mGalleryCallback;

    public PostDetailListRowBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots are filled; the private constructor below assigns each array index to a
        // view, with index 0 being the row root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PostDetailListRowBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 holds the post's loading flag and
        // slot 1 holds the post itself, matching the cases in onFieldChange. The other views go to
        // the superclass by array index.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (london.secondscreen.widgets.SquareRelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            );
        this.comments.setTag(null);
        this.imgGallery.setTag(null);
        this.imgPlay.setTag(null);
        this.imgPostPhoto.setTag(null);
        // bindings[0] is the root LinearLayout. Like every mapped view its tag is reset after
        // lookup, and setRootTag then links the root back to this binding.
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.userFrame = (android.widget.FrameLayout) bindings[1];
        this.userFrame.setTag(null);
        this.likeButton = (android.widget.ImageButton) bindings[11];
        this.likeButton.setTag(null);
        this.likeCounter = (android.widget.TextView) bindings[12];
        this.likeCounter.setTag(null);
        this.userImage = (android.widget.ImageView) bindings[2];
        this.userImage.setTag(null);
        this.verifiedBadge = (android.widget.ImageView) bindings[3];
        this.verifiedBadge.setTag(null);
        this.mediaContainer.setTag(null);
        this.txtAgeNewsfeed.setTag(null);
        this.txtUserName.setTag(null);
        this.videoViewCount.setTag(null);
        setRootTag(root);
        // listeners
        mUserClickCallback = new london.secondscreen.generated.callback.OnClickListener(this, 1);
        // Each listener carries a source id that _internalCallbackOnClick switches on: 1 for the
        // user frame, 2 for the play icon, 3 for the gallery icon, 4 for the like button and 5 for
        // the like counter, as wired in executeBindings.
        mLikeCounterCallback = new london.secondscreen.generated.callback.OnClickListener(this, 5);
        mLikeCallback = new london.secondscreen.generated.callback.OnClickListener(this, 4);
        mVideoCallback = new london.secondscreen.generated.callback.OnClickListener(this, 2);
        mGalleryCallback = new london.secondscreen.generated.callback.OnClickListener(this, 3);
        // Marks everything dirty so the first executeBindings pass fills every view and attaches
        // the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x80 alone is enough because each main section mask in
                // executeBindings includes it, and the photo and thumbnail bits are derived from
                // it.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a lone 0x4 from setClick, even though that
            // bit updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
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
    public void setPost(@Nullable london.secondscreen.model.Post Post) {
        // Registers the new post as local field 1 and replaces the observer on any previous post,
        // so later property changes reach onFieldChange. Bit 0x2 then forces every section that
        // depends on the post to read it again.
        updateRegistration(1, Post);
        this.mPost = Post;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies under id 14, the same id that setVariable accepts for the post.
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable london.secondscreen.ui.posts.PostsAdapter.OnClickListener Click) {
        // The listener is not observed, and bit 0x4 lies outside every section mask, so setting it
        // changes no view. The click callbacks pick up the new value from mClick when a tap
        // happens.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The casts hold because slot 0 is registered only with post.mIsLoading in
                // executeBindings and slot 1 only with a Post in setPost.
                return onChangePostMIsLoading((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangePost((london.secondscreen.model.Post) object, fieldId);
        }
        return false;
    }
    private boolean onChangePostMIsLoading(android.databinding.ObservableField<java.lang.Boolean> PostMIsLoading, int fieldId) {
        // Only field id 0 counts; any other id from the ObservableField is ignored. Bit 0x1 reruns
        // just the loading section and the like button's enabled state.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePost(london.secondscreen.model.Post Post, int fieldId) {
        // Each post property id maps to one dirty bit and so to one section: 19 is the view count
        // (0x8), 11 the liked state (0x10), 27 the like count (0x20) and 10 the comment count
        // (0x40). Id 0 stands for a change to the whole object and sets 0x2, the same bit as
        // setPost.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 19: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 11: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 27: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 10: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives while the views
        // are being written sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The post is read once into a local, so every section below works on the same object even
        // if setPost runs meanwhile.
        london.secondscreen.model.Post post = mPost;
        london.secondscreen.ui.posts.PostsAdapter.OnClickListener click = mClick;
        // Locals start at defaults: null, 0, false, and visibility 0, which is View.VISIBLE. A
        // view is written only when the bits for the section that computes its value are set.
        java.lang.Long postGalleryId = null;
        long postDate = 0;
        java.lang.String postUserPhoto = null;
        boolean postIsVerified = false;
        java.lang.String postVideoFile = null;
        java.lang.String postPhotoFile = null;
        java.lang.String postThumbnail = null;
        android.text.SpannableStringBuilder postUserName = null;
        java.lang.CharSequence postRelativeDate = null;
        boolean postGalleryIdNull = false;
        boolean postVideoEmpty = false;
        boolean postPhotoEmpty = false;
        boolean postHasPhoto = false;
        boolean postNoMedia = false;
        int imgGalleryVisibility = 0;
        int imgPlayVisibility = 0;
        int verifiedBadgeVisibility = 0;
        int mediaContainerVisibility = 0;
        android.databinding.ObservableField<java.lang.Boolean> postMIsLoading = null;
        java.lang.Boolean postIsLoading = null;
        boolean postNotLoading = false;
        long postViewCount = 0;
        java.lang.String viewsCountText = null;
        int videoCountVisibility = 0;
        long postNumberOfComments = 0;
        java.lang.String commentsText = null;
        int commentsVisibility = 0;
        boolean postIsLiked = false;
        android.graphics.drawable.Drawable likeDrawable = null;
        long postNumberOfLikes = 0;
        java.lang.String likesText = null;
        int likesVisibility = 0;
        float postPhotoSizeRatio = 0f;
        float postThumbnailSizeRatio = 0f;
        java.lang.String previewImage = null;
        float previewSizeRatio = 0f;

        // 0xfb covers every bit except 0x4, so a change to the click listener alone skips all
        // reads from the model.
        if ((dirtyFlags & 0xfbL) != 0) {


            // Runs when the post was replaced (0x2) or on a full refresh (0x80). With a null post
            // the fields keep their defaults: the null galleryId hides the gallery icon, the empty
            // video and photo hide the play icon and the media container, and the verified badge
            // is GONE.
            if ((dirtyFlags & 0x82L) != 0) {
                    if (post != null) {
                        // read post.galleryId
                        postGalleryId = post.getGalleryId();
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
                    }


                    // Branch outcomes are recorded as extra high bits in the local dirtyFlags, and
                    // later sections test some of these bits to decide which optional values to
                    // compute.
                    if((dirtyFlags & 0x82L) != 0) {
                        if(postIsVerified) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }


                        // read PostUtils.getUserName(post, this.getRoot().getContext())
                        postUserName = london.secondscreen.ui.posts.PostUtils.getUserName(post, getRoot().getContext());
                    // read post.galleryId == null
                    postGalleryIdNull = (postGalleryId) == (null) ? true : false;
                        // read PostUtils.getRelativeDate(post.date)
                        postRelativeDate = london.secondscreen.ui.posts.PostUtils.getRelativeDate(postDate);
                    // read post.isVerified ? View.VISIBLE : View.GONE
                    verifiedBadgeVisibility = ((postIsVerified) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read android.text.TextUtils.isEmpty(post.videoFile)
                    postVideoEmpty = android.text.TextUtils.isEmpty(postVideoFile);
                    // read android.text.TextUtils.isEmpty(post.photoFile)
                    postPhotoEmpty = android.text.TextUtils.isEmpty(postPhotoFile);


                    if((dirtyFlags & 0x82L) != 0) {
                        if(postGalleryIdNull) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }


                    if((dirtyFlags & 0x82L) != 0) {
                        if(postVideoEmpty) {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x4000000L;
                        }
                    }


                        // read post.galleryId == null ? android.view.View.GONE : android.view.View.VISIBLE
                        imgGalleryVisibility = ((postGalleryIdNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read android.text.TextUtils.isEmpty(post.videoFile) ? android.view.View.GONE : android.view.View.VISIBLE
                        imgPlayVisibility = ((postVideoEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read !android.text.TextUtils.isEmpty(post.photoFile)
                    postHasPhoto = !postPhotoEmpty;


                    // With a photo, 0x200 enables the photo size ratio below. Without one, 0x100
                    // and 0x10000 enable reading the thumbnail and its size ratio instead. For
                    // example, a null photoFile makes postHasPhoto false, so only the thumbnail
                    // path runs.
                    if((dirtyFlags & 0x82L) != 0) {
                        if(postHasPhoto) {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x10000L;
                        }
                    }

            }
            // 0x83 adds bit 0x1, which is set when the loading flag changes without the post being
            // replaced.
            if ((dirtyFlags & 0x83L) != 0) {


                    if (post != null) {
                        // read post.isLoading
                        postMIsLoading = post.mIsLoading;
                    }
                    // Registered again on each pass so the observer follows the current post's
                    // field. With a null post or field, the old registration in slot 0 is dropped.
                    updateRegistration(0, postMIsLoading);


                    if (postMIsLoading != null) {
                        // read post.isLoading.get()
                        postIsLoading = postMIsLoading.get();
                    }
                // read !android.databinding.ViewDataBinding.safeUnbox(post.isLoading.get())
                postNotLoading = !android.databinding.ViewDataBinding.safeUnbox(postIsLoading);
            }
            // Runs on bit 0x8, a change to the view count, as well as on post replacement or a
            // full refresh.
            if ((dirtyFlags & 0x8aL) != 0) {


                    if (post != null) {
                        // read post.viewCount
                        postViewCount = post.getViewCount();
                    }


                    if((dirtyFlags & 0x8aL) != 0) {
                        // For example, viewCount 9 sets 0x800 and hides the counter with GONE,
                        // while viewCount 10 sets 0x400 and shows the views_count string formatted
                        // with 10.
                        if(postViewCount < 10) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                // read videoViewCount.getResources().getString(R.string.views_count, post.viewCount)
                viewsCountText = videoViewCount.getResources().getString(R.string.views_count, java.lang.Long.valueOf(postViewCount));
                    // read viewsCount < 10 ? View.GONE : View.VISIBLE
                    videoCountVisibility = ((postViewCount < 10) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Runs on bit 0x40, a change to the comment count, as well as on post replacement or a
            // full refresh.
            if ((dirtyFlags & 0xc2L) != 0) {


                    if (post != null) {
                        // read post.numberOfComments
                        postNumberOfComments = post.getNumberOfComments();
                    }


                    if((dirtyFlags & 0xc2L) != 0) {
                        // For example, 0 comments gives the text "0" shown as INVISIBLE, so the
                        // label keeps its space in the layout, unlike the view counter, which uses
                        // GONE.
                        if(postNumberOfComments > 0) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }


                // read String.valueOf(post.numberOfComments)
                commentsText = java.lang.String.valueOf(postNumberOfComments);
                    // read post.numberOfComments > 0 ? View.VISIBLE : View.INVISIBLE
                    commentsVisibility = ((postNumberOfComments > 0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // Runs on bit 0x10, a change to the liked state, as well as on post replacement or a
            // full refresh. The drawable is resolved through likeButton.
            if ((dirtyFlags & 0x92L) != 0) {


                    if (post != null) {
                        // read post.isLiked
                        postIsLiked = post.isLiked();
                    }


                    if((dirtyFlags & 0x92L) != 0) {
                        if(postIsLiked) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }



                        // read post.isLiked ? R.drawable.ic_like_24dp_a : R.drawable.ic_like_24dp
                        likeDrawable = postIsLiked ? getDrawableFromResource(likeButton, R.drawable.ic_like_24dp_a) : getDrawableFromResource(likeButton, R.drawable.ic_like_24dp);
            }
            // Runs on bit 0x20, a change to the like count, as well as on post replacement or a
            // full refresh. A count of 0 gives the text "0" with INVISIBLE, as for comments.
            if ((dirtyFlags & 0xa2L) != 0) {


                    if (post != null) {
                        // read post.numberOfLikes
                        postNumberOfLikes = post.getNumberOfLikes();
                    }


                    if((dirtyFlags & 0xa2L) != 0) {
                        if(postNumberOfLikes > 0) {
                                dirtyFlags |= 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000L;
                        }
                    }


                // read post.numberOfLikes > 0 ? View.VISIBLE : View.INVISIBLE
                likesVisibility = ((postNumberOfLikes > 0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read String.valueOf(post.numberOfLikes)
                likesText = java.lang.String.valueOf(postNumberOfLikes);
            }
        }
        // 0x200 is set only when the post has a photo in this pass, so the photo ratio is computed
        // only for posts that have one. 1.0f is passed as the second argument.
        if ((dirtyFlags & 0x200L) != 0) {

                // read ImageUrlUtils.getSizeRatio(post.photoFile, 1.0f)
                postPhotoSizeRatio = london.secondscreen.utils.ImageUrlUtils.getSizeRatio(postPhotoFile, 1.0f);
        }
        // The 0x10100 bits come only from the no-photo branch, so the thumbnail is read only when
        // it will be previewed.
        if ((dirtyFlags & 0x10100L) != 0) {


                    if (post != null) {
                        // read post.thumbnail
                        postThumbnail = post.getThumbnail();
                    }
                if ((dirtyFlags & 0x100L) != 0) {
                    // read ImageUrlUtils.getSizeRatio(post.thumbnail, 1.0f)
                    postThumbnailSizeRatio = london.secondscreen.utils.ImageUrlUtils.getSizeRatio(postThumbnail, 1.0f);
                }
        }
        // Media counts as absent only when both the video and the photo are empty. A gallery id
        // alone does not keep the container visible.
        if ((dirtyFlags & 0x82L) != 0) {

                    // read TextUtils.isEmpty(post.videoFile) && TextUtils.isEmpty(post.photoFile)
                    postNoMedia = postVideoEmpty && postPhotoEmpty;
                    if((dirtyFlags & 0x82L) != 0) {
                        if(postNoMedia) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                    }


                // read no video and no photo ? View.GONE : View.VISIBLE
                mediaContainerVisibility = ((postNoMedia) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Uses the ratios computed above, so this section must stay after the photo and thumbnail
        // blocks. A non-empty photoFile gives the photo with its ratio; otherwise the thumbnail
        // and its ratio are used.
        if ((dirtyFlags & 0x82L) != 0) {

                    // read has photo ? post.photoFile : post.thumbnail
                    previewImage = ((postHasPhoto) ? (postPhotoFile) : (postThumbnail));
                    // read has photo ? photo size ratio : thumbnail size ratio
                    previewSizeRatio = ((postHasPhoto) ? (postPhotoSizeRatio) : (postThumbnailSizeRatio));
        }
        // View writes start here. Each block repeats the mask of the section that computed its
        // values, so only affected views are touched.
        if ((dirtyFlags & 0xc2L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.comments, commentsText);
            this.comments.setVisibility(commentsVisibility);
        }
        // Runs only on a full refresh. Fonts, the like button's click animation and all five click
        // listeners are set once, since the listeners read the current post and listener at tap
        // time rather than capturing them.
        if ((dirtyFlags & 0x80L) != 0) {

            london.secondscreen.binding.FontBinding.setFont(this.comments, this.comments.getResources().getString(R.string.brandable_font_light));
            this.imgGallery.setOnClickListener(mGalleryCallback);
            this.imgPlay.setOnClickListener(mVideoCallback);
            this.userFrame.setOnClickListener(mUserClickCallback);
            london.secondscreen.binding.AnimationBinding.setClickAnimation(this.likeButton, this.likeButton.getResources().getString(R.string.button_anim_bubble));
            this.likeButton.setOnClickListener(mLikeCallback);
            london.secondscreen.binding.FontBinding.setFont(this.likeCounter, this.likeCounter.getResources().getString(R.string.brandable_font_light));
            this.likeCounter.setOnClickListener(mLikeCounterCallback);
            london.secondscreen.binding.FontBinding.setFont(this.txtAgeNewsfeed, this.txtAgeNewsfeed.getResources().getString(R.string.brandable_font_light));
            london.secondscreen.binding.FontBinding.setFont(this.txtUserName, this.txtUserName.getResources().getString(R.string.brandable_font_light));
            london.secondscreen.binding.FontBinding.setFont(this.videoViewCount, this.videoViewCount.getResources().getString(R.string.brandable_font_light));
        }
        if ((dirtyFlags & 0x82L) != 0) {

            this.imgGallery.setVisibility(imgGalleryVisibility);
            this.imgPlay.setVisibility(imgPlayVisibility);
            // Loads the preview chosen above, which is either the photo or the thumbnail, with
            // null as the drawable argument.
            london.secondscreen.binding.ImageBinding.loadImage(this.imgPostPhoto, previewImage, (android.graphics.drawable.Drawable) null);
            london.secondscreen.binding.ImageBinding.loadUserImage(this.userImage, postUserPhoto);
            this.verifiedBadge.setVisibility(verifiedBadgeVisibility);
            this.mediaContainer.setVisibility(mediaContainerVisibility);
            // The container's size ratio comes from the same source as the preview image.
            this.mediaContainer.setSizeRatio(previewSizeRatio);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtAgeNewsfeed, postRelativeDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtUserName, postUserName);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            // The like button is disabled while the post's loading flag is true. It is
            // re-evaluated on bit 0x1 alone, without rebinding the rest of the post.
            this.likeButton.setEnabled(postNotLoading);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.likeButton, likeDrawable);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.likeCounter, likesText);
            this.likeCounter.setVisibility(likesVisibility);
        }
        if ((dirtyFlags & 0x8aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.videoViewCount, viewsCountText);
            this.videoViewCount.setVisibility(videoCountVisibility);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // post != null
        boolean postJavaLangObjectNull = false;
        // post
        london.secondscreen.model.Post post = mPost;
        // click
        london.secondscreen.ui.posts.PostsAdapter.OnClickListener click = mClick;


        // Routes a tap by the source id given when each listener was built. Every case does
        // nothing when no listener is set, and the post comes from the field at tap time, so it
        // reflects the latest setPost.
        switch(sourceId) {
            case 1: {
                // click != null
                boolean clickJavaLangObjectNull = false;

                // Only the user tap also requires a post, because it calls post.getUserName()
                // rather than passing the post along.
                postJavaLangObjectNull = (post) != (null);
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    if (postJavaLangObjectNull) {




                        click.onUserClick(post.getUserName());
                    }
                }
                break;
            }
            case 5: {
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Unlike the user tap, this case and the remaining ones pass mPost as it is,
                    // which is null when no post has been set.
                    click.onLikeCounterClick(post);
                }
                break;
            }
            case 4: {
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onLikeClick(post);
                }
                break;
            }
            case 2: {
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onVideoClick(post);
                }
                break;
            }
            case 3: {
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onPostGalleryClick(post);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
