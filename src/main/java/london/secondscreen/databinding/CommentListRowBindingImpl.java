/*
 * Binds one comment row: it pushes a comment's photo, verified badge, user name, relative date,
 * text preview, like icon and like count into the row's views, and routes taps on three of its
 * views to a click listener. Setters and change callbacks only set bits in mDirtyFlags under a
 * lock and request a rebind. executeBindings later snapshots and clears those bits and refreshes
 * only the views whose masks match. The comment and its mIsLoading field are observed as local
 * fields 0 and 1, so their property changes reach onFieldChange. The click listener is never read
 * while binding; it is read at tap time in _internalCallbackOnClick.
 */
package london.secondscreen.databinding;

import android.databinding.adapters.ImageViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import london.secondscreen.R;
import london.secondscreen.binding.AnimationBinding;
import london.secondscreen.binding.FontBinding;
import london.secondscreen.binding.ImageBinding;

/**
 * Each of the three callback objects is built with this instance as listener and an id from 1 to
 * 3, and _internalCallbackOnClick switches on that id.
 */
public class CommentListRowBindingImpl extends CommentListRowBinding implements london.secondscreen.generated.callback.OnClickListener.Listener {

    /**
     * Both are null: the layout has no included layouts and no views looked up by id, so every
     * bound view is found through its binding tag.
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
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.ImageButton mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;

    /**
     * Collects the row's views into a 9-slot array, indexes 0 to 8, which the private constructor
     * unpacks by index.
     */
    public CommentListRowBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CommentListRowBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields: slot 0 holds the comment and slot 1 its
        // mIsLoading field. Array slots 2 to 6 become the public views declared by the parent.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing each tag removes the binding markers that mapBindings used to find the views.
        this.imgUserComment.setTag(null);
        this.imgVerified.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView7 = (android.widget.ImageButton) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.txtCommentDate.setTag(null);
        this.txtCommentDetail.setTag(null);
        this.txtUserName.setTag(null);
        // Tags the root with this binding so that later lookups of the root view return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback49 = new london.secondscreen.generated.callback.OnClickListener(this, 1);
        mCallback50 = new london.secondscreen.generated.callback.OnClickListener(this, 2);
        mCallback51 = new london.secondscreen.generated.callback.OnClickListener(this, 3);
        // Replaces the all-ones start value with just 0x40, so the first pass runs every block,
        // including the fonts, animation and listeners that are set only on full invalidation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 alone is enough because every mask in
                // executeBindings includes it, so a full invalidation refreshes every view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x8 from setClick, even though that bit
            // drives no view update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known id selects one typed setter. An unknown id leaves the binding unchanged and
        // returns false.
        if (40 == variableId) {
            setComment((london.secondscreen.model.Comment) variable);
        }
        else if (26 == variableId) {
            setTagClick((london.secondscreen.ui.posts.PostUtils.OnTagClickListener) variable);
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
    public void setComment(@Nullable london.secondscreen.model.Comment Comment) {
        // Moves observation of local field 0 to the new comment, so property changes on a comment
        // that was replaced no longer reach onChangeComment.
        updateRegistration(0, Comment);
        this.mComment = Comment;
        synchronized(this) {
            // 0x1 is part of every mask in executeBindings, so a new comment refreshes all
            // comment-driven views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setTagClick(@Nullable london.secondscreen.ui.posts.PostUtils.OnTagClickListener TagClick) {
        this.mTagClick = TagClick;
        synchronized(this) {
            // 0x4 matches only the 0x45 mask, so a new tag listener rebuilds just the text
            // preview.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable london.secondscreen.ui.posts.PostsAdapter.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x8 is in no executeBindings mask, so a new click listener changes no view. It is
            // simply read the next time a row view is tapped.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the comment and 1 for its
        // mIsLoading field. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeComment((london.secondscreen.model.Comment) object, fieldId);
            case 1 :
                return onChangeCommentMIsLoading((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeComment(london.secondscreen.model.Comment Comment, int fieldId) {
        // fieldId 0 means the whole object changed, and it dirties everything that reads the
        // comment. Ids 11 and 27 set the bits the flag mapping lists as comment.liked and
        // comment.numberOfLikes, so only the like icon or only the like count is redone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Returning false for other field ids means those changes do not trigger a rebind.
        return false;
    }
    private boolean onChangeCommentMIsLoading(android.databinding.ObservableField<java.lang.Boolean> CommentMIsLoading, int fieldId) {
        // A change to the loading field re-evaluates only the like button's enabled state, through
        // mask 0x43.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot and clear happen under the lock, so a change that arrives while views are
        // being updated sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the comment is null: a like count of 0
        // shown as "0", a date of 0, verified false so the badge is GONE, liked false so the plain
        // icon is used, and the like button enabled.
        java.lang.String commentNumberOfLikes = null;
        long commentDate = 0;
        java.lang.CharSequence commentDateString = null;
        int CommentVerifiedViewGONEViewVISIBLE = 0;
        android.text.SpannableStringBuilder commentUserNameCommentGetRootGetContext = null;
        android.databinding.ObservableField<java.lang.Boolean> commentMIsLoading = null;
        java.lang.Boolean commentMIsLoadingGet = null;
        android.graphics.drawable.Drawable commentLikedDrawable = null;
        java.lang.String commentUserPhoto = null;
        // mComment and mTagClick are read once, so a whole pass works from one consistent pair.
        london.secondscreen.model.Comment Comment = mComment;
        java.lang.CharSequence commentTextOnTagClickListenerCommentTagClick = null;
        java.lang.String commentText = null;
        long commentNumberOfLikesInt = 0;
        boolean androidDatabindingViewDataBindingSafeUnboxCommentVerified = false;
        boolean CommentLikedByUser = false;
        boolean androidDatabindingViewDataBindingSafeUnboxCommentMIsLoading = false;
        boolean androidDatabindingViewDataBindingSafeUnboxCommentMIsLoading1 = false;
        london.secondscreen.ui.posts.PostUtils.OnTagClickListener TagClick = mTagClick;
        // 0x77 covers every flag except the click listener's 0x8, so a pass triggered only by
        // setClick computes nothing.
        if ((dirtyFlags & 0x77L) != 0) {
            if ((dirtyFlags & 0x41L) != 0) {

                    if (Comment != null) {
                        // read Comment.userPhoto
                        commentUserPhoto = Comment.getUserPhoto();
                    }
            }
            // Worked example: when the like count changes, onChangeComment sets 0x20. A snapshot
            // of 0x20 passes both 0x77 and 0x61, so only this block and the mboundView8 text
            // update run.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (Comment != null) {
                        // read Comment.numberOfLikes
                        commentNumberOfLikesInt = Comment.getNumberOfLikes();
                    }


                    // read String.valueOf(Comment.numberOfLikes)
                    commentNumberOfLikes = java.lang.String.valueOf(commentNumberOfLikesInt);
            }
            if ((dirtyFlags & 0x41L) != 0) {

                    if (Comment != null) {
                        // read Comment.verified
                        androidDatabindingViewDataBindingSafeUnboxCommentVerified = Comment.isVerified();
                    }
                if((dirtyFlags & 0x41L) != 0) {
                    if(androidDatabindingViewDataBindingSafeUnboxCommentVerified) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x41L) != 0) {

                        // read Comment.verified ? View.VISIBLE : View.GONE
                        CommentVerifiedViewGONEViewVISIBLE = ((androidDatabindingViewDataBindingSafeUnboxCommentVerified) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // Runs on a new comment, a liked change (0x10) or a full invalidation. It picks
            // ic_like_24dp_a when the comment is liked and ic_like_24dp otherwise.
            if ((dirtyFlags & 0x51L) != 0) {

                    if (Comment != null) {
                        // read Comment.liked
                        CommentLikedByUser = Comment.isLiked();
                    }
                if((dirtyFlags & 0x51L) != 0) {
                    if(CommentLikedByUser) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // read Comment.liked ? @drawable/ic_like_24dp_a : @drawable/ic_like_24dp
                    commentLikedDrawable = getDrawableFromResource(mboundView7, (CommentLikedByUser) ? R.drawable.ic_like_24dp_a : R.drawable.ic_like_24dp);
            }
            // The preview depends on both the comment text and the tag listener, which is why the
            // mask is 0x45: comment, tagClick and full invalidation.
            if ((dirtyFlags & 0x45L) != 0) {

                    if (Comment != null) {
                        // read Comment.text
                        commentText = Comment.getText();
                    }


                    // read PostUtils.getTextPreview(Comment.text, TagClick)
                    commentTextOnTagClickListenerCommentTagClick = london.secondscreen.ui.posts.PostUtils.getTextPreview(commentText, TagClick);
            }
            if ((dirtyFlags & 0x41L) != 0) {

                    if (Comment != null) {
                        // read Comment.date
                        commentDate = Comment.getDate();
                    }


                    // read PostUtils.getRelativeDate(Comment.date)
                    commentDateString = london.secondscreen.ui.posts.PostUtils.getRelativeDate(commentDate);
            }
            // This still runs when the comment is null; the null is passed straight to
            // PostUtils.getUserName.
            if ((dirtyFlags & 0x41L) != 0) {

                    // read PostUtils.getUserName(Comment, getRoot().getContext())
                    commentUserNameCommentGetRootGetContext = london.secondscreen.ui.posts.PostUtils.getUserName(Comment, getRoot().getContext());
            }
            // Runs on a new comment or on a change to its loading field.
            if ((dirtyFlags & 0x43L) != 0) {

                    if (Comment != null) {
                        // read Comment.mIsLoading
                        commentMIsLoading = Comment.mIsLoading;
                    }
                    // Re-registers slot 1 on the current comment's loading field, or on null when
                    // there is none, so only that field's changes reach onChangeCommentMIsLoading.
                    updateRegistration(1, commentMIsLoading);

                    // safeUnbox turns a null Boolean into false, so a missing field or a missing
                    // value leaves the like button enabled.
                    if (commentMIsLoading != null) {
                        // read Comment.mIsLoading.get()
                        commentMIsLoadingGet = commentMIsLoading.get();
                    }


                    // read android.databinding.ViewDataBinding.safeUnbox(Comment.mIsLoading.get())
                    androidDatabindingViewDataBindingSafeUnboxCommentMIsLoading = android.databinding.ViewDataBinding.safeUnbox(commentMIsLoadingGet);
                    // read !android.databinding.ViewDataBinding.safeUnbox(Comment.mIsLoading.get())
                    androidDatabindingViewDataBindingSafeUnboxCommentMIsLoading1 = !androidDatabindingViewDataBindingSafeUnboxCommentMIsLoading;
            }
        }
        // In the apply phase, each block writes only the views whose inputs were dirtied, reusing
        // the values computed above.
        if ((dirtyFlags & 0x41L) != 0) {

            ImageBinding.loadUserImage(this.imgUserComment, commentUserPhoto);
            this.imgVerified.setVisibility(CommentVerifiedViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtCommentDate, commentDateString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtUserName, commentUserNameCommentGetRootGetContext);
        }
        // Listeners, the click animation and the light fonts depend on no variable, so they are
        // applied only on full invalidation.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView1.setOnClickListener(mCallback49);
            AnimationBinding.setClickAnimation(this.mboundView7, this.mboundView7.getResources().getString(R.string.button_anim_bubble));
            this.mboundView7.setOnClickListener(mCallback50);
            FontBinding.setFont(this.mboundView8, this.mboundView8.getResources().getString(R.string.brandable_font_light));
            this.mboundView8.setOnClickListener(mCallback51);
            FontBinding.setFont(this.txtCommentDate, this.txtCommentDate.getResources().getString(R.string.brandable_font_light));
            FontBinding.setFont(this.txtCommentDetail, this.txtCommentDetail.getResources().getString(R.string.brandable_font_light));
            FontBinding.setFont(this.txtUserName, this.txtUserName.getResources().getString(R.string.brandable_font_light));
        }
        if ((dirtyFlags & 0x43L) != 0) {

            // The like button is disabled while the comment's loading flag is true.
            this.mboundView7.setEnabled(androidDatabindingViewDataBindingSafeUnboxCommentMIsLoading1);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.mboundView7, commentLikedDrawable);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, commentNumberOfLikes);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtCommentDetail, commentTextOnTagClickListenerCommentTagClick);
        }
    }
    /**
     * Dispatches a tap by the source id of its callback. mComment and mClick are read at tap time,
     * not taken from the last binding pass.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Comment
        london.secondscreen.model.Comment Comment = mComment;
        // Click
        london.secondscreen.ui.posts.PostsAdapter.OnClickListener Click = mClick;


        switch(sourceId) {
            // A tap on mboundView1 needs both a listener and a comment, and passes the commenter's
            // user name to onUserClick.
            case 1: {
                // Comment != null
                boolean CommentJavaLangObjectNull = false;
                // Click != null
                boolean ClickJavaLangObjectNull = false;
                // Comment.userName
                java.lang.String CommentUserName = null;



                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {


                    CommentJavaLangObjectNull = (Comment) != (null);
                    if (CommentJavaLangObjectNull) {


                        CommentUserName = Comment.getUserName();

                        Click.onUserClick(CommentUserName);
                    }
                }
                break;
            }
            // A tap on the like button checks only the listener, so onLikeClick may receive a null
            // comment.
            case 2: {
                // Click != null
                boolean ClickJavaLangObjectNull = false;



                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {

                    Click.onLikeClick(Comment);
                }
                break;
            }
            // A tap on the like count follows the same rule as case 2 and passes the comment,
            // possibly null, to onLikeCounterClick.
            case 3: {
                // Click != null
                boolean ClickJavaLangObjectNull = false;



                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {

                    Click.onLikeCounterClick(Comment);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): comment
        flag 1 (0x2L): comment.mIsLoading
        flag 2 (0x4L): tagClick
        flag 3 (0x8L): click
        flag 4 (0x10L): comment.liked
        flag 5 (0x20L): comment.numberOfLikes
        flag 6 (0x40L): null
        flag 7 (0x80L): comment.liked ? @drawable/ic_like_24dp_a : @drawable/ic_like_24dp
        flag 8 (0x100L): comment.liked ? @drawable/ic_like_24dp_a : @drawable/ic_like_24dp
        flag 9 (0x200L): comment.verified ? View.VISIBLE : View.GONE
        flag 10 (0x400L): comment.verified ? View.VISIBLE : View.GONE
    flag mapping end*/
}
