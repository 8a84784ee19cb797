/*
 * Abstract binding for the maps_list_row layout, holding the row's square image container,
 * thumbnail and title views plus three bindable variables: an item, a click listener and a size
 * ratio. The static inflate and bind overloads that take no component pass DataBindingUtil's
 * default component to the overloads that take one. Those overloads then inflate or bind
 * R.layout.maps_list_row and cast the result. Variables change through the abstract setters, which
 * MapsListRowBindingImpl implements to mark the binding dirty and request a rebind.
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
import london.secondscreen.model.MapItem;
import london.secondscreen.ui.sitemap.MapsAdapter;
import london.secondscreen.widgets.SquareRelativeLayout;

public abstract class MapsListRowBinding extends ViewDataBinding {
  @Bindable
  protected MapItem mItem;
  @Bindable
  protected MapsAdapter.OnClickListener mClick;
  /**
   * Boxed so it can be null; MapsListRowBindingImpl unboxes a null ratio as 0 before handing it to
   * the image layout.
   */
  @Bindable
  protected Float mSizeRatio;
  @NonNull
  public final SquareRelativeLayout imageLayout;
  @NonNull
  public final ImageView thumbnail;
  @NonNull
  public final TextView title;

  /**
   * The subclass passes these views already cast, taken from positions 0, 1 and 2 of the bindings
   * array built from the inflated layout.
   */
  protected MapsListRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SquareRelativeLayout imageLayout, ImageView thumbnail, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageLayout = imageLayout;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  @Nullable
  public MapItem getItem() {
    return mItem;
  }

  @Nullable
  public MapsAdapter.OnClickListener getClick() {
    return mClick;
  }

  @Nullable
  public Float getSizeRatio() {
    return mSizeRatio;
  }

  @NonNull
  public static MapsListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MapsListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes the binding created for R.layout.maps_list_row is a MapsListRowBinding.
    // Root only supplies layout parameters and becomes the parent when attachToRoot is true.
    return (MapsListRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.maps_list_row, root, attachToRoot, component);
  }

  @NonNull
  public static MapsListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MapsListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root view to a container
    // itself.
    return (MapsListRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.maps_list_row, null, false, component);
  }

  public static MapsListRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapsListRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (MapsListRowBinding)bind(component, view, R.layout.maps_list_row);
  }

  public abstract void setItem(@Nullable MapItem item);

  public abstract void setClick(@Nullable MapsAdapter.OnClickListener click);

  public abstract void setSizeRatio(@Nullable Float sizeRatio);
}
