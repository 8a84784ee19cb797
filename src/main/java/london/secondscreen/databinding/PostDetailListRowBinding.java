/*
 * Declares the binding contract for the post_detail_list_row layout: eight views, including a
 * SquareRelativeLayout container, an ImageButton, two images and four text views. It also holds a
 * Post and a PostsAdapter click listener as bindable variables whose setters a subclass must
 * implement. The static inflate and bind factories pass through to ViewDataBinding with
 * R.layout.post_detail_list_row, and the non-deprecated ones fill in DataBindingUtil's default
 * component. Callers reach the views through the public final fields and feed data only through
 * setPost and setClick.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import london.secondscreen.R;
import london.secondscreen.model.Post;
import london.secondscreen.ui.posts.PostsAdapter;
import london.secondscreen.widgets.SquareRelativeLayout;

public abstract class PostDetailListRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView comments;

  @NonNull
  public final ImageButton imgGallery;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgPostPhoto;

  /**
   * The field type is the app's own SquareRelativeLayout, so the matching view in the layout has
   * to be that class.
   */
  @NonNull
  public final SquareRelativeLayout mediaContainer;

  @NonNull
  public final TextView txtAgeNewsfeed;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final TextView videoViewCount;

  /**
   * Holds the last post passed to setPost; getPost returns it directly, and it may be null.
   */
  @Bindable
  protected Post mPost;

  @Bindable
  protected PostsAdapter.OnClickListener mClick;

  /**
   * Each view argument is stored as given; the non-null annotations leave it to the subclass to
   * pass all eight.
   */
  protected PostDetailListRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView comments, ImageButton imgGallery, ImageView imgPlay, ImageView imgPostPhoto,
      SquareRelativeLayout mediaContainer, TextView txtAgeNewsfeed, TextView txtUserName,
      TextView videoViewCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comments = comments;
    this.imgGallery = imgGallery;
    this.imgPlay = imgPlay;
    this.imgPostPhoto = imgPostPhoto;
    this.mediaContainer = mediaContainer;
    this.txtAgeNewsfeed = txtAgeNewsfeed;
    this.txtUserName = txtUserName;
    this.videoViewCount = videoViewCount;
  }

  /**
   * Abstract so the implementing class can pair storing mPost with requesting a rebind.
   */
  public abstract void setPost(@Nullable Post post);

  @Nullable
  public Post getPost() {
    return mPost;
  }

  public abstract void setClick(@Nullable PostsAdapter.OnClickListener click);

  @Nullable
  public PostsAdapter.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static PostDetailListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static PostDetailListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (PostDetailListRowBinding)ViewDataBinding.<PostDetailListRowBinding>inflateInternal(inflater, R.layout.post_detail_list_row, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static PostDetailListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static PostDetailListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (PostDetailListRowBinding)ViewDataBinding.<PostDetailListRowBinding>inflateInternal(inflater, R.layout.post_detail_list_row, null, false, bindingComponent);
  }
  /**
   * Binds an already inflated view; the cast assumes the view came from post_detail_list_row.
   */
  public static PostDetailListRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static PostDetailListRowBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (PostDetailListRowBinding)bind(bindingComponent, view, R.layout.post_detail_list_row);
  }
}
