/*
 * Fills a contacts row from an AppMenuContact. setItem stores the item, sets dirty bit 0x1 and
 * requests a rebind, and executeBindings then copies the item's title and subTitle into the two
 * text views. Bit 0x2, set by invalidateAll, also applies the light brand font to both views.
 * Nothing on the item is observed, so edits to an item that is already set show up only after
 * another setItem or invalidateAll.
 */
package london.secondscreen.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import london.secondscreen.R;
import london.secondscreen.binding.FontBinding;

public class ContactsListRowBindingImpl extends ContactsListRowBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The arrow has no binding expression, so it is located by its id into slot 3 instead of
        // by its tag.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.arrow, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ContactsListRowBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ContactsListRowBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is registered, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subTitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Runs the fonts and, because the 0x3 mask includes this bit, the text copy as
                // well.
                mDirtyFlags = 0x2L;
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
        // Only variable id 24 is accepted; any other id returns false and changes nothing.
        if (24 == variableId) {
            setItem((london.secondscreen.model.AppMenuContact) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable london.secondscreen.model.AppMenuContact Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ItemTitle = null;
        java.lang.String ItemSubTitle = null;
        london.secondscreen.model.AppMenuContact Item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both strings null, so the title and subtitle are cleared
                // rather than left with stale text.
                if (Item != null) {
                    // read Item.title
                    ItemTitle = Item.title;
                    // read Item.subTitle
                    ItemSubTitle = Item.subTitle;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.subTitle, ItemSubTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, ItemTitle);
        }
        // The fonts depend on no variable, so they are applied only on full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {

            FontBinding.setFont(this.subTitle, this.subTitle.getResources().getString(R.string.brandable_font_light));
            FontBinding.setFont(this.title, this.title.getResources().getString(R.string.brandable_font_light));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
