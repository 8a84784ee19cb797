/*
 * Binds one artist search row, a clickable LinearLayout holding an ImageView and two TextViews, to
 * the photo, title and subtitle of a Search item. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and updates
 * only the views that the set bits cover. A click anywhere on the row goes through mCallback65 to
 * _internalCallbackOnClick, which hands the current item to the current click listener. The
 * constructor must cast the mapped views into their fields before calling invalidateAll, because
 * the first pass touches every view.
 */
package london.secondscreen.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import london.secondscreen.R;
import london.secondscreen.binding.FontBinding;
import london.secondscreen.binding.ImageBinding;
import london.secondscreen.ui.search.SearchAdapter;

public class SearchArtistsListRowBindingImpl extends SearchArtistsListRowBinding implements london.secondscreen.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables are null because every bound view is reached through its index in the
        // bindings array, with no included layout or id-only lookup.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public SearchArtistsListRowBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is how many views mapBindings collects. Indexes 0 to 3 of the returned array are
        // cast to the four view fields, so this count and those casts must change together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SearchArtistsListRowBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view has its tag cleared once it has been mapped; the same step follows every
        // cast below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback65 = new london.secondscreen.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones value that the field initializer stored before this body ran. The
        // first executeBindings then installs the click listener and fonts and fills the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, since bit 0x4 alone passes both the 0x4 and the 0x5
                // tests in executeBindings, so the item and click bits add nothing to a full
                // refresh.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x2 from setClick, even though that bit
            // leads to no view update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 24 routes to setItem and id 30 to setClick, the same ids those setters pass to
        // notifyPropertyChanged. Any other id returns false so the caller learns this layout has
        // no such variable. A value of the wrong type for 24 or 30 makes the cast throw
        // ClassCastException.
        if (24 == variableId) {
            setItem((london.secondscreen.model.Search) variable);
        }
        else if (30 == variableId) {
            setClick((SearchAdapter.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable london.secondscreen.model.Search Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 makes the next pass reread the title, photo and subtitle, since 0x1 & 0x5 is
            // nonzero.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable SearchAdapter.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x2, so a new listener changes no view. It
            // takes effect because _internalCallbackOnClick reads mClick at the moment of the
            // click.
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
            // Reading and zeroing the flags under one lock means a setter call that lands during
            // this pass sets fresh bits and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        java.lang.String itemPhoto = null;
        java.lang.String itemSubTitle = null;
        london.secondscreen.model.Search item = mItem;
        SearchAdapter.OnClickListener click = mClick;

        // Mask 0x5 matches a new item (0x1) or a full refresh (0x4). When item is null the three
        // strings stay null, so loadUserImage gets a null photo and both text views get null text.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.photo
                    itemPhoto = item.getPhoto();
                    // read item.subTitle
                    itemSubTitle = item.getSubTitle();
                }
        }
        // Only a full refresh installs the row click listener and the light font on both text
        // views. Setting a new item never repeats this work.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback65);
            FontBinding.setFont(this.mboundView2, this.mboundView2.getResources().getString(R.string.brandable_font_light));
            FontBinding.setFont(this.mboundView3, this.mboundView3.getResources().getString(R.string.brandable_font_light));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            ImageBinding.loadUserImage(this.mboundView1, itemPhoto);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemSubTitle);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback65;
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        SearchAdapter.OnClickListener click = mClick;
        // item
        london.secondscreen.model.Search item = mItem;



        // The listener gets whatever mItem holds at click time, which may be null. When no
        // listener has been set, the click is ignored.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {


            click.onItemClick(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}
