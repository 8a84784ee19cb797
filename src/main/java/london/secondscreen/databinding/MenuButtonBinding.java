/*
 * Abstract binding for the menu_button layout with two bindable variables, an AppMenu item and a
 * MenuHandler click target, and no public view fields. The static inflate and bind overloads
 * without a component pass DataBindingUtil's default component to the versions that take one.
 * Those versions inflate or bind R.layout.menu_button and cast the result. MenuButtonBindingImpl
 * implements the abstract setters.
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
import london.secondscreen.model.AppMenu;
import london.secondscreen.ui.MenuHandler;

public abstract class MenuButtonBinding extends ViewDataBinding {
  @Bindable
  protected AppMenu mItem;
  @Bindable
  protected MenuHandler mClick;

  /**
   * No views are passed up here; the subclass keeps the root button in a private field.
   */
  protected MenuButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public AppMenu getItem() {
    return mItem;
  }

  @Nullable
  public MenuHandler getClick() {
    return mClick;
  }

  @NonNull
  public static MenuButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MenuButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MenuButtonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.menu_button, root, attachToRoot, component);
  }

  @NonNull
  public static MenuButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MenuButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attaching, leaving the caller to place the root view.
    return (MenuButtonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.menu_button, null, false, component);
  }

  public static MenuButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from menu_button.
    return (MenuButtonBinding)bind(component, view, R.layout.menu_button);
  }

  public abstract void setItem(@Nullable AppMenu item);

  public abstract void setClick(@Nullable MenuHandler click);
}
