/*
 * Binds an AppMenu to a single Button: the item's title becomes the button text, and a click calls
 * the handler with the current item. setItem marks bit 0x1 and setClick marks 0x2, each requesting
 * a rebind, while invalidateAll sets 0x4 for the one-time listener and font setup. executeBindings
 * takes and clears the flags under the object lock and then updates only what the set bits cover.
 */
package london.secondscreen.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import london.secondscreen.R;
import london.secondscreen.binding.FontBinding;
import london.secondscreen.model.AppMenu;
import london.secondscreen.ui.MenuHandler;

public class MenuButtonBindingImpl extends MenuButtonBinding implements london.secondscreen.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.Button mboundView0;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback62;

  public MenuButtonBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The layout has one bound view, the root Button, at index 0 of the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private MenuButtonBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.Button) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback62 = new london.secondscreen.generated.callback.OnClickListener(this, 1);
    // The field's all-ones starting value is replaced here by 0x4, so the first pass sees exactly
    // the full-invalidation bit.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 also lies inside the item mask 0x5, so a full invalidation rewrites the button text
        // as well.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the item and handler ids are accepted; any other id returns false and leaves state
    // unchanged.
    if (24 == variableId) {
      setItem((AppMenu) variable);
    }
    else if (30 == variableId) {
      setClick((MenuHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable AppMenu Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }
  @Override
  public void setClick(@Nullable MenuHandler Click) {
    this.mClick = Click;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemTitle = null;
    london.secondscreen.model.AppMenu item = mItem;
    london.secondscreen.ui.MenuHandler click = mClick;

    // Example: after a cleared pass, setItem alone gives 0x1, and 0x1 & 0x5 is nonzero, so only
    // the text is set. setClick alone gives 0x2, which changes no view because the handler is read
    // at click time.
    long dirtyFlagsAndItem = dirtyFlags & 0x5L;
    // A null item leaves itemTitle null, and that null is still written to the button.
    if (dirtyFlagsAndItem != 0) {
        // read item != null
        boolean itemItemNull = false;
        itemItemNull = (item) != (null);
        if (itemItemNull) {
                // read item.title
                itemTitle = item.title;
        }
    }

    if (dirtyFlagsAndItem != 0) {
        TextViewBindingAdapter.setText(this.mboundView0, itemTitle);
    }
    if ((dirtyFlags & 0x4L) != 0) {
        this.mboundView0.setOnClickListener(mCallback62);
        FontBinding.setFont(this.mboundView0, this.mboundView0.getResources().getString(R.string.brandable_font_light));
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

    // localize variables for thread safety
    london.secondscreen.ui.MenuHandler clickM = mClick;
    london.secondscreen.model.AppMenu itemM = mItem;

    if (clickM != null) {
        // A click does nothing while no handler is set; a null item is passed through unchanged.
        clickM.handleMenuItemSelected(itemM);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): click
      flag 2 (0x4L): null
    flag mapping end*/
}
