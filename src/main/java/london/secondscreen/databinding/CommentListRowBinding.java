/*
 * An abstract binding for the comment_list_row layout that exposes five views: the commenter
 * image, the verified badge, the date, the detail text and the username. It also holds three
 * bindable inputs, a comment, a tag-click listener and a click listener, which the subclass
 * setters store and the getters return. Static inflate and bind overloads produce or attach the
 * binding, and each form without a component uses DataBindingUtil's default component.
 */
package london.secondscreen.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import london.secondscreen.R;
import london.secondscreen.model.Comment;
import london.secondscreen.ui.posts.PostUtils;
import london.secondscreen.ui.posts.PostsAdapter;

public abstract class CommentListRowBinding extends ViewDataBinding {
    @Bindable
    protected PostsAdapter.OnClickListener mClick;
    @Bindable
    protected Comment mComment;
    @Bindable
    protected PostUtils.OnTagClickListener mTagClick;
    @NonNull
    public final ImageView imgUserComment;
    @NonNull
    public final ImageView imgVerified;
    @NonNull
    public final TextView txtCommentDate;
    @NonNull
    public final TextView txtCommentDetail;
    @NonNull
    public final TextView txtUserName;

    /**
     * The subclass supplies the five views and the number of local field slots; each view is
     * assigned once and stays final.
     */
    protected CommentListRowBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgUserComment, ImageView imgVerified, TextView txtCommentDate, TextView txtCommentDetail, TextView txtUserName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgUserComment = imgUserComment;
        this.imgVerified = imgVerified;
        this.txtCommentDate = txtCommentDate;
        this.txtCommentDetail = txtCommentDetail;
        this.txtUserName = txtUserName;
    }

    /**
     * The getters read the protected fields directly, so each setter implementation has to store
     * its argument there for the getters to reflect it.
     */
    public abstract void setComment(@Nullable Comment Comment);

    public abstract void setTagClick(@Nullable PostUtils.OnTagClickListener TagClick);

    public abstract void setClick(@Nullable PostsAdapter.OnClickListener Click);

    @Nullable
    public Comment getComment() {
        return mComment;
    }

    @Nullable
    public PostUtils.OnTagClickListener getTagClick() {
        return mTagClick;
    }

    @Nullable
    public PostsAdapter.OnClickListener getClick() {
        return mClick;
    }

    @NonNull
    public static CommentListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommentListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When root is given and attachToRoot is false, root only provides layout parameters; the
        // cast relies on the layout id being comment_list_row.
        return (CommentListRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.comment_list_row, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CommentListRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommentListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the returned row is detached.
        return (CommentListRowBinding) ViewDataBinding.<CommentListRowBinding>inflateInternal(inflater, R.layout.comment_list_row, null, false, bindingComponent);
    }

    public static CommentListRowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommentListRowBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Succeeds only for a view inflated from comment_list_row, since the result is cast to
        // this type.
        return (CommentListRowBinding) bind(bindingComponent, view, R.layout.comment_list_row);
    }

}
