/*
 * Binds one artist row by recording which inputs changed in a bit mask and applying only the view
 * updates that depend on them when executeBindings runs. setItem and setClick each store their
 * value, set a bit, notify observers and request a rebind. invalidateAll sets a single
 * full-refresh bit that both the item branch and the one-time setup branch (click listener and
 * fonts) test. A row click goes through the callback object built in the constructor and comes
 * back to _internalCallbackOnClick, which reads the item and the listener at click time.
 */
package london.secondscreen.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import london.secondscreen.R;
import london.secondscreen.model.Artist;
import london.secondscreen.ui.lineup.ArtistClickListener;

public class ArtistsListItemBindingImpl extends ArtistsListItemBinding implements london.secondscreen.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView3;
  @Nullable
  private final View.OnClickListener mCallback31;

  public ArtistsListItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings gathers 4 views into an array whose indexes the private constructor casts
    // against: 0 the root LinearLayout, 1 the image, 2 the name, 3 the bio TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ArtistsListItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // Each mapped view's tag is cleared, then setRootTag links root to this binding so a later
    // bind on the same view finds it.
    this.image.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.name.setTag(null);
    setRootTag(root);
    // listeners
    mCallback31 = new london.secondscreen.generated.callback.OnClickListener(this, 1);
    // Runs before any variable is set, so the first pass binds a null item: name and bio get null
    // text and the bio view is GONE.
    invalidateAll();
  }

  /**
   * Replaces all pending bits with 0x4, which is inside both the 0x5 and the 0x4 masks of
   * executeBindings, so every view is refreshed on the next pass.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means a change still waits for executeBindings; the read is locked like
        // every write to mDirtyFlags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 24 and 30 select item and click; any other id returns false, so the caller learns that
    // this layout has no such variable.
    if (24 == variableId) {
      setItem((Artist) variable);
    }
    else if (30 == variableId) {
      setClick((ArtistClickListener) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  public void setItem(@Nullable Artist Item) {
    this.mItem = Item;
    synchronized(this) {
      // The field is written before the bit, so the pass triggered by this bit reads the new
      // artist.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }
  public void setClick(@Nullable ArtistClickListener Click) {
    this.mClick = Click;
    synchronized(this) {
      // No executeBindings mask contains 0x2, so a listener change alone updates no view; the
      // listener is read only when a click arrives.
      mDirtyFlags |= 0x2L;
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
      // Copying and clearing under the lock means a setter called during binding sets a fresh bit
      // for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Artist item = mItem;
    ArtistClickListener click = mClick;
    String itemName = null;
    String itemPhotoFile = null;
    boolean itemBioIsEmpty = false;
    String itemBio = null;
    int itemBioIsEmptyVfalseVGONE = 0;

    // Mask 0x5 is an item change (0x1) or the full refresh (0x4); e.g. setItem alone gives 0x1 and
    // enters this block.
    if ((dirtyFlags & 0x5L) != 0) {



        // With item null all three strings stay null, and isEmpty(null) is true, so the bio view
        // becomes GONE.
        if (item != null) {
            // read item.name
            itemName = item.getName();
            // read item.photoFile
            itemPhotoFile = item.getPhotoFile();
            // read item.bio
            itemBio = item.getBio();
        }


        // read TextUtils.isEmpty(item.bio)
        itemBioIsEmpty = android.text.TextUtils.isEmpty(itemBio);
        if((dirtyFlags & 0x5L) != 0) {
            if(itemBioIsEmpty) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        // read TextUtils.isEmpty(item.bio)?View.GONE:View.VISIBLE
        itemBioIsEmptyVfalseVGONE = ((itemBioIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    if ((dirtyFlags & 0x5L) != 0) {

        london.secondscreen.binding.ImageBinding.loadImage(this.image, itemPhotoFile, getDrawableFromResource(image, R.drawable.placeholder));
        // Visibility and text of the bio view are set together; e.g. bio "" gives GONE and empty
        // text, bio "x" gives VISIBLE and "x".
        this.mboundView3.setVisibility(itemBioIsEmptyVfalseVGONE);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemBio);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.name, itemName);
    }
    // Only the full-refresh bit reaches this block: the listener and fonts depend on no variable,
    // so item changes leave them alone.
    if ((dirtyFlags & 0x4L) != 0) {

        this.mboundView0.setOnClickListener(mCallback31);
        // Font names are read from string resources, so the bio uses brandable_font_light and the
        // name brandable_font_bold.
        london.secondscreen.binding.FontBinding.setFont(this.mboundView3, this.mboundView3.getResources().getString(R.string.brandable_font_light));
        london.secondscreen.binding.FontBinding.setFont(this.name, this.name.getResources().getString(R.string.brandable_font_bold));
    }
  }
  /**
   * sourceId and the clicked view are not used; the artist and listener are read at click time, so
   * a listener set after binding still gets clicks and a null listener makes the click do nothing.
   */
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    Artist item = mItem;
    ArtistClickListener click = mClick;
    // click != null
    boolean clickJavaLangObjectNull = false;



    clickJavaLangObjectNull = (click) != (null);
    if (clickJavaLangObjectNull) {


        click.onArtistClick(item);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
