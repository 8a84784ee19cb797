/*
 * Declares the typed view holder for the artists_list_item layout. It exposes the image and name
 * views and keeps the bound Artist and click listener in protected fields, so a concrete subclass
 * can read them when it binds or handles a click. The setters are abstract, so the subclass
 * decides how a change is recorded and scheduled; the getters only return the stored fields.
 * Static factories either inflate the layout or attach to a view already inflated from it, and
 * each overload without a component passes DataBindingUtil's default component.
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
import london.secondscreen.model.Artist;
import london.secondscreen.ui.lineup.ArtistClickListener;

public abstract class ArtistsListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @Bindable
  protected ArtistClickListener mClick;

  @Bindable
  protected Artist mItem;

  /**
   * The two views are stored as given, so they must be the ones mapped from this layout;
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected ArtistsListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.name = name;
  }

  public abstract void setClick(@Nullable ArtistClickListener click);

  @Nullable
  public ArtistClickListener getClick() {
    return mClick;
  }

  public abstract void setItem(@Nullable Artist item);

  @Nullable
  public Artist getItem() {
    return mItem;
  }

  @NonNull
  public static ArtistsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ArtistsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Every inflate overload ends here or at the no-parent variant below, so the layout id is
    // fixed to artists_list_item for this type.
    return ViewDataBinding.<ArtistsListItemBinding>inflateInternal(inflater, R.layout.artists_list_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ArtistsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ArtistsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller adds the returned root to a
    // container itself.
    return ViewDataBinding.<ArtistsListItemBinding>inflateInternal(inflater, R.layout.artists_list_item, null, false, bindingComponent);
  }

  public static ArtistsListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ArtistsListItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast relies on the view having been inflated from artists_list_item; bind looks up or
    // creates the binding for that existing view.
    return (ArtistsListItemBinding)bind(bindingComponent, view, R.layout.artists_list_item);
  }
}
