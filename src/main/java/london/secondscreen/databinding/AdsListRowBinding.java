/*
 * Base binding type for the ads_list_row layout: it holds final references to the row's views and
 * the bindable item and click listener fields. Static inflate and bind helpers load or attach the
 * layout through ViewDataBinding and cast the result to this type, and a concrete subclass
 * supplies the setters.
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
import android.widget.VideoView;

import london.secondscreen.R;
import london.secondscreen.model.AdItem;
import london.secondscreen.ui.posts.PostsAdapter;
import london.secondscreen.widgets.SquareRelativeLayout;

/**
 * Subclasses must implement setItem and setClick; the getters only return the stored fields.
 */
public abstract class AdsListRowBinding extends ViewDataBinding {
  // views
  @NonNull
  public final ImageView imgPlay;
  @NonNull
  public final ImageView imgPostPhoto;
  @NonNull
  public final ImageView imgUserPhoto;
  @NonNull
  public final ImageView imgVerified;
  @NonNull
  public final SquareRelativeLayout mediaContainer;
  @NonNull
  public final TextView txtMessage;
  @NonNull
  public final TextView txtUserName;
  @NonNull
  public final VideoView videoView;
  // variables
  @Bindable
  protected AdItem mItem;
  @Bindable
  protected PostsAdapter.OnClickListener mClick;

  /**
   * The local field count tells the base class how many observable slots the subclass uses; views
   * are stored as given.
   */
  protected AdsListRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgPlay, ImageView imgPostPhoto, ImageView imgUserPhoto, ImageView imgVerified,
      SquareRelativeLayout mediaContainer, TextView txtMessage, TextView txtUserName,
      VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPlay = imgPlay;
    this.imgPostPhoto = imgPostPhoto;
    this.imgUserPhoto = imgUserPhoto;
    this.imgVerified = imgVerified;
    this.mediaContainer = mediaContainer;
    this.txtMessage = txtMessage;
    this.txtUserName = txtUserName;
    this.videoView = videoView;
  }

  /**
   * Implementations store the item and schedule a rebind of the row.
   */
  public abstract void setItem(@Nullable AdItem Item);

  @Nullable
  public AdItem getItem() {
    return mItem;
  }

  public abstract void setClick(@Nullable PostsAdapter.OnClickListener Click);

  @Nullable
  public PostsAdapter.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static AdsListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, the non-deprecated way to inflate with a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdsListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the row is not added to
    // it.
    return (AdsListRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ads_list_row, root, attachToRoot, component);
  }

  @NonNull
  public static AdsListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, for callers that add the row themselves.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdsListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (AdsListRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ads_list_row, null, false, component);
  }

  /**
   * Binds an already inflated ads_list_row view; the cast fails if the view comes from another
   * layout.
   */
  public static AdsListRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdsListRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdsListRowBinding)bind(component, view, R.layout.ads_list_row);
  }
}
