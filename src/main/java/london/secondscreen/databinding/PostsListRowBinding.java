/*
 * Declares the binding for the posts_list_row layout. It holds the row's eight views, passed in by
 * a subclass constructor, and the three bindable values a row uses: the post, a PostsAdapter click
 * listener and a PostUtils tag-click listener. The setters are abstract, so a subclass decides how
 * each value is stored and applied, and the getters return the protected fields. All the static
 * inflate and bind methods resolve to ViewDataBinding with R.layout.posts_list_row, and the
 * overloads without a component use DataBindingUtil's default component.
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
import london.secondscreen.model.Post;
import london.secondscreen.ui.posts.PostUtils;
import london.secondscreen.ui.posts.PostsAdapter;
import london.secondscreen.widgets.SquareRelativeLayout;

public abstract class PostsListRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView comments;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgPostPhoto;

  @NonNull
  public final SquareRelativeLayout mediaContainer;

  @NonNull
  public final TextView txtAgeNewsfeed;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final TextView videoViewCount;

  /**
   * These fields are assigned only by subclasses through the abstract setters, and each getter
   * returns null until its value has been set.
   */
  @Bindable
  protected PostUtils.OnTagClickListener mTagClick;

  @Bindable
  protected Post mPost;

  @Bindable
  protected PostsAdapter.OnClickListener mClick;

  /**
   * _localFieldCount tells ViewDataBinding how many observed-object slots the subclass uses. The
   * views are stored as given, with no null checks.
   */
  protected PostsListRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView comments, ImageView imgPlay, ImageView imgPostPhoto,
      SquareRelativeLayout mediaContainer, TextView txtAgeNewsfeed, TextView txtMessage,
      TextView txtUserName, TextView videoViewCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comments = comments;
    this.imgPlay = imgPlay;
    this.imgPostPhoto = imgPostPhoto;
    this.mediaContainer = mediaContainer;
    this.txtAgeNewsfeed = txtAgeNewsfeed;
    this.txtMessage = txtMessage;
    this.txtUserName = txtUserName;
    this.videoViewCount = videoViewCount;
  }

  public abstract void setTagClick(@Nullable PostUtils.OnTagClickListener tagClick);

  public abstract void setPost(@Nullable Post post);

  @Nullable
  public Post getPost() {
    return this.mPost;
  }

  public abstract void setClick(@Nullable PostsAdapter.OnClickListener click);

  @Nullable
  public PostUtils.OnTagClickListener getTagClick() {
    return this.mTagClick;
  }

  @Nullable
  public PostsAdapter.OnClickListener getClick() {
    return this.mClick;
  }

  @NonNull
  public static PostsListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PostsListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast succeeds only if inflating posts_list_row yields a PostsListRowBinding. root and
    // attachToRoot behave as they do for LayoutInflater.inflate.
    return (PostsListRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.posts_list_row, root, attachToRoot, component);
  }

  @NonNull
  public static PostsListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PostsListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return (PostsListRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.posts_list_row, null, false, component);
  }

  public static PostsListRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PostsListRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated, which must come from posts_list_row for the cast to
    // succeed.
    return (PostsListRowBinding)bind(component, view, R.layout.posts_list_row);
  }
}
