/*
 * Declares the typed view holder for the category_list_row layout: it exposes the square image
 * container, the thumbnail and the title, and keeps three bound values for a concrete subclass,
 * the category, a click listener and a size ratio. The setters are abstract, so the subclass
 * decides how a change is recorded and rebound; the getters only return the stored fields. Static
 * factories either inflate the layout or attach to a view already inflated from it, and each
 * overload without a component passes DataBindingUtil's default component.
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
import london.secondscreen.model.Category;
import london.secondscreen.ui.categories.CategoryAdapter;
import london.secondscreen.widgets.SquareRelativeLayout;

public abstract class CategoryListRowBinding extends ViewDataBinding {
  @NonNull
  public final SquareRelativeLayout imageLayout;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title;

  @Bindable
  protected Category mCategory;

  @Bindable
  protected CategoryAdapter.OnClickListener mClick;

  /**
   * Boxed, so it can be null; the concrete binding unboxes it with safeUnbox, which gives 0 for
   * null.
   */
  @Bindable
  protected Float mSizeRatio;

  /**
   * Views are stored in the order given, so the caller must pass the image container, thumbnail
   * and title mapped from this layout.
   */
  protected CategoryListRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SquareRelativeLayout imageLayout, ImageView thumbnail, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageLayout = imageLayout;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  public abstract void setCategory(@Nullable Category category);

  @Nullable
  public Category getCategory() {
    return mCategory;
  }

  public abstract void setClick(@Nullable CategoryAdapter.OnClickListener click);

  @Nullable
  public CategoryAdapter.OnClickListener getClick() {
    return mClick;
  }

  public abstract void setSizeRatio(@Nullable Float sizeRatio);

  @Nullable
  public Float getSizeRatio() {
    return mSizeRatio;
  }

  @NonNull
  public static CategoryListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CategoryListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Every inflate overload ends here or at the no-parent variant, fixing the layout id to
    // category_list_row for this type.
    return ViewDataBinding.<CategoryListRowBinding>inflateInternal(inflater, R.layout.category_list_row, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CategoryListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CategoryListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching; the caller places the returned root itself.
    return ViewDataBinding.<CategoryListRowBinding>inflateInternal(inflater, R.layout.category_list_row, null, false, bindingComponent);
  }

  public static CategoryListRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CategoryListRowBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Looks up or creates the binding for a view already inflated from category_list_row; the cast
    // relies on that layout id.
    return (CategoryListRowBinding)bind(bindingComponent, view, R.layout.category_list_row);
  }
}
