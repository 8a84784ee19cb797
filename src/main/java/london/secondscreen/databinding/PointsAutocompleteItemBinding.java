/*
 * Declares the binding contract for the points_autocomplete_item layout, holding a distance string
 * and a MapPoint as bindable variables whose setters a subclass must implement. No views are
 * exposed as fields, so callers drive the row only through the two variables. The static inflate
 * and bind factories pass through to ViewDataBinding with R.layout.points_autocomplete_item, and
 * the non-deprecated overloads use DataBindingUtil's default component.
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

import london.secondscreen.R;
import london.secondscreen.model.MapPoint;

public abstract class PointsAutocompleteItemBinding extends ViewDataBinding {
  /**
   * Distance is held as a ready-made string; this class does no formatting or unit conversion.
   */
  @Bindable
  protected String mDistance;

  @Bindable
  protected MapPoint mItem;

  protected PointsAutocompleteItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDistance(@Nullable String distance);

  @Nullable
  public String getDistance() {
    return mDistance;
  }

  public abstract void setItem(@Nullable MapPoint item);

  /**
   * Getters return the stored fields directly, so they show a value as soon as the subclass setter
   * assigns it, before any rebind runs.
   */
  @Nullable
  public MapPoint getItem() {
    return mItem;
  }

  @NonNull
  public static PointsAutocompleteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static PointsAutocompleteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (PointsAutocompleteItemBinding)ViewDataBinding.<PointsAutocompleteItemBinding>inflateInternal(inflater, R.layout.points_autocomplete_item, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static PointsAutocompleteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static PointsAutocompleteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (PointsAutocompleteItemBinding)ViewDataBinding.<PointsAutocompleteItemBinding>inflateInternal(inflater, R.layout.points_autocomplete_item, null, false, bindingComponent);
  }
  /**
   * Binds an existing view; the cast assumes it was inflated from points_autocomplete_item.
   */
  public static PointsAutocompleteItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static PointsAutocompleteItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (PointsAutocompleteItemBinding)bind(bindingComponent, view, R.layout.points_autocomplete_item);
  }
}
