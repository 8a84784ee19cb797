/*
 * Binds a MapItem to a map row. Each setter stores its variable, sets a bit in mDirtyFlags and
 * requests a rebind; executeBindings later takes and clears those bits under the object lock and
 * updates only the views they cover. Bit 0x1 tracks sizeRatio, 0x2 the item and 0x4 the listener,
 * while 0x8, set by invalidateAll, drives the one-time listener and font setup. Clicks on the
 * image layout reach _internalCallbackOnClick, which reads the listener and item as they are at
 * click time.
 */
package london.secondscreen.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import london.secondscreen.R;
import london.secondscreen.binding.FontBinding;
import london.secondscreen.binding.ImageBinding;
import london.secondscreen.model.MapItem;
import london.secondscreen.ui.sitemap.MapsAdapter;

public class MapsListRowBindingImpl extends MapsListRowBinding implements london.secondscreen.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback34;

  public MapsListRowBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects the layout's 3 bound views into an array, and the private constructor
    // casts indices 0 to 2 to the image layout, thumbnail and title.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private MapsListRowBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (london.secondscreen.widgets.SquareRelativeLayout) bindings[0]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.imageLayout.setTag(null);
    this.thumbnail.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // listeners
    mCallback34 = new london.secondscreen.generated.callback.OnClickListener(this, 1);
    // The field's all-ones starting value is replaced here by 0x8, so the first pass sees only the
    // full-invalidation bit.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigned rather than ORed. 0x8 falls inside both the sizeRatio mask 0x9 and the item
        // mask 0xa, so this bit alone makes every view update.
        mDirtyFlags = 0x8L;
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
    // An id matching none of the three variables changes nothing and returns false, telling the
    // caller the variable does not belong to this layout.
    if (16 == variableId) {
      setSizeRatio((Float) variable);
    }
    else if (24 == variableId) {
      setItem((MapItem) variable);
    }
    else if (30 == variableId) {
      setClick((MapsAdapter.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSizeRatio(@Nullable Float SizeRatio) {
    this.mSizeRatio = SizeRatio;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }
  @Override
  public void setItem(@Nullable MapItem Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }
  @Override
  public void setClick(@Nullable MapsAdapter.OnClickListener Click) {
    this.mClick = Click;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing in one locked step means a setter that runs during binding sets bits
    // for the next pass instead of having them wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Float sizeRatio = mSizeRatio;
    london.secondscreen.model.MapItem item = mItem;
    london.secondscreen.ui.sitemap.MapsAdapter.OnClickListener click = mClick;
    float sizeRatioItemFloat = 0f;
    java.lang.String itemTitle = null;
    java.lang.String itemUrl = null;

    // Example: after a cleared pass, setSizeRatio alone leaves 0x1. Since 0x1 & 0x9 is nonzero and
    // 0x1 & 0xa is 0, only the image layout's ratio is set.
    long dirtyFlagsAndSizeRatio = dirtyFlags & 0x9L;

    long dirtyFlagsAndItem = dirtyFlags & 0xaL;
    if (dirtyFlagsAndSizeRatio != 0) {
        // read sizeRatio, unboxing null as 0
        sizeRatioItemFloat = ViewDataBinding.safeUnbox(sizeRatio);
    }
    // A null item leaves title and url null, and those nulls are still passed to the thumbnail and
    // title below.
    if (dirtyFlagsAndItem != 0) {
        // read item != null
        if (item != null) {
            // read item.title
            itemTitle = item.getTitle();
            // read item.url
            itemUrl = item.getUrl();
        }
    }
    // True only after invalidateAll, since these bindings depend on no variable. The click bit 0x4
    // is never tested because the listener is read only when a click happens.
    if ((dirtyFlags & 0x8L) != 0) {
        this.imageLayout.setOnClickListener(mCallback34);
        FontBinding.setFont(this.title, this.title.getResources().getString(R.string.brandable_font_light));
    }
    if (dirtyFlagsAndSizeRatio != 0) {
        this.imageLayout.setSizeRatio(sizeRatioItemFloat);
    }
    if (dirtyFlagsAndItem != 0) {
        ImageBinding.loadImage(this.thumbnail, itemUrl, (Drawable) null);
        TextViewBindingAdapter.setText(this.title, itemTitle);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

    // localize variables for thread safety
    london.secondscreen.ui.sitemap.MapsAdapter.OnClickListener clickM = mClick;
    london.secondscreen.model.MapItem itemM = mItem;

    // With no listener set the click does nothing; the item is passed on even when null.
    if (clickM != null) {
        clickM.onMapClick(callbackArg_0, itemM);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable fields are tracked and this never requests a
    // rebind.
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): sizeRatio
      flag 1 (0x2L): item
      flag 2 (0x4L): click
      flag 3 (0x8L): null
    flag mapping end*/
}
