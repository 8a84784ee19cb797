/*
 * Binds one category tile by recording which inputs changed in a bit mask and applying only the
 * dependent view updates when executeBindings runs. Bits are 0x1 for the size ratio, 0x2 for the
 * category, 0x4 for the click listener and 0x8 for a full refresh set by invalidateAll. The ratio
 * and the category drive separate blocks, so changing one does not redo the other's work. Clicks
 * on the image container go through the callback built in the constructor to
 * _internalCallbackOnClick, which reads the category and listener at click time.
 */
package london.secondscreen.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import london.secondscreen.R;
import london.secondscreen.model.Category;
import london.secondscreen.ui.categories.CategoryAdapter;

public class CategoryListRowBindingImpl extends CategoryListRowBinding implements london.secondscreen.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @Nullable
  private final View.OnClickListener mCallback55;

  public CategoryListRowBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings gathers 3 views: index 0 is the SquareRelativeLayout exposed as imageLayout, 1
    // the thumbnail, 2 the title.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private CategoryListRowBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
    mCallback55 = new london.secondscreen.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 falls inside both the 0x9 and the 0xa masks, so a full refresh applies the ratio,
        // image, title and the one-time setup.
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
    // Ids 16, 41 and 30 select ratio, category and click; other ids return false. Id 30 also
    // selects the click listener of the artist row.
    if (16 == variableId) {
      setSizeRatio((Float) variable);
    }
    else if (41 == variableId) {
      setCategory((Category) variable);
    }
    else if (30 == variableId) {
      setClick((CategoryAdapter.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  public void setSizeRatio(@Nullable Float SizeRatio) {
    this.mSizeRatio = SizeRatio;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }
  public void setCategory(@Nullable Category Category) {
    this.mCategory = Category;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(41);
    super.requestRebind();
  }
  public void setClick(@Nullable CategoryAdapter.OnClickListener Click) {
    this.mClick = Click;
    synchronized(this) {
      // No executeBindings mask contains 0x4 (masks 0x9, 0xa, 0x8), so a listener change alone
      // updates no view; the listener is read when the click arrives.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock keeps a bit set during binding for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Float sizeRatio = mSizeRatio;
    Category category = mCategory;
    CategoryAdapter.OnClickListener click = mClick;
    String categoryIcon = null;
    float sizeRatioUnboxed = 0f;
    String categoryName = null;
    int categoryNameIsEmptyVfalseVGONE = 0;
    boolean categoryNameIsEmpty = false;

    // Mask 0x9 is a ratio change (0x1) or full refresh (0x8); setSizeRatio(null) unboxes to 0f,
    // which is then passed to the layout.
    if ((dirtyFlags & 0x9L) != 0) {



        // read sizeRatio
        sizeRatioUnboxed = ViewDataBinding.safeUnbox(sizeRatio);
    }
    // Mask 0xa is a category change (0x2) or full refresh (0x8).
    if ((dirtyFlags & 0xaL) != 0) {



        // With category null, icon and name stay null, isEmpty(null) is true, and the title
        // becomes GONE.
        if (category != null) {
            // read category.name
            categoryName = category.getName();
            // read category.icon
            categoryIcon = category.getIcon();
        }


        // read TextUtils.isEmpty(category.name)
        categoryNameIsEmpty = android.text.TextUtils.isEmpty(categoryName);
        if((dirtyFlags & 0xaL) != 0) {
            if(categoryNameIsEmpty) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        // read TextUtils.isEmpty(category.name)?View.GONE:View.VISIBLE
        categoryNameIsEmptyVfalseVGONE = ((categoryNameIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // Kept apart from the category block: setSizeRatio alone sets only 0x1, so the image is not
    // reloaded.
    if ((dirtyFlags & 0x9L) != 0) {

        this.imageLayout.setSizeRatio(sizeRatioUnboxed);
    }
    if ((dirtyFlags & 0xaL) != 0) {

        london.secondscreen.binding.ImageBinding.loadImage(this.thumbnail, categoryIcon, getDrawableFromResource(thumbnail, R.drawable.placeholder));
        android.databinding.adapters.TextViewBindingAdapter.setText(this.title, categoryName);
        // An empty name hides the title; e.g. name "" gives GONE, name "Food" gives VISIBLE with
        // that text.
        this.title.setVisibility(categoryNameIsEmptyVfalseVGONE);
    }
    if ((dirtyFlags & 0x8L) != 0) {

        // The listener goes on the image container, the root view at index 0, and is set only on a
        // full refresh because it depends on no variable.
        this.imageLayout.setOnClickListener(mCallback55);
        london.secondscreen.binding.FontBinding.setFont(this.title, this.title.getResources().getString(R.string.brandable_font_light));
    }
  }
  /**
   * Passes the clicked view with the category read at click time; a null listener makes the click
   * do nothing.
   */
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    Category category = mCategory;
    // click != null
    boolean clickJavaLangObjectNull = false;
    CategoryAdapter.OnClickListener click = mClick;



    clickJavaLangObjectNull = (click) != (null);
    if (clickJavaLangObjectNull) {


        click.onCategoryClick(callbackArg_0, category);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
