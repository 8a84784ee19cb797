/*
 * Binds the activity_start layout: it finds the root LinearLayout and six child views, then on a
 * rebind passes the string resource brandable_font_light to FontBinding.setFont for each of the
 * six. There are no variables or observed fields, so bit 0 of the dirty flags is set only by
 * invalidateAll, which the constructor calls. requestRebind leads to executeBindings, which takes
 * and clears the bit under the lock.
 */
package london.secondscreen.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityStartBindingImpl extends ActivityStartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityStartBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-slot array from the tagged views under root; with no includes
        // and no extra id map, slot 0 holds the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityStartBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the layout's tag order, not the parameter order: slot 1 is labelLogIn and
        // slot 2 is btnLogIn.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags mapBindings used to find each view.
        this.btnLogIn.setTag(null);
        this.btnPreview.setTag(null);
        this.btnSignUp.setTag(null);
        this.labelLogIn.setTag(null);
        this.labelPoweredBy.setTag(null);
        this.labelSignUp.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on root so DataBindingUtil.getBinding can find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only bit 0 is set afterwards; hasPendingBindings
                // reports true until executeBindings clears it.
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists whose change could call for a
        // rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing together under the lock means an invalidateAll that arrives during
        // the font pass sets the bit again for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            london.secondscreen.binding.FontBinding.setFont(this.btnLogIn, btnLogIn.getResources().getString(london.secondscreen.R.string.brandable_font_light));
            london.secondscreen.binding.FontBinding.setFont(this.btnPreview, btnPreview.getResources().getString(london.secondscreen.R.string.brandable_font_light));
            london.secondscreen.binding.FontBinding.setFont(this.btnSignUp, btnSignUp.getResources().getString(london.secondscreen.R.string.brandable_font_light));
            london.secondscreen.binding.FontBinding.setFont(this.labelLogIn, labelLogIn.getResources().getString(london.secondscreen.R.string.brandable_font_light));
            london.secondscreen.binding.FontBinding.setFont(this.labelPoweredBy, labelPoweredBy.getResources().getString(london.secondscreen.R.string.brandable_font_light));
            london.secondscreen.binding.FontBinding.setFont(this.labelSignUp, labelSignUp.getResources().getString(london.secondscreen.R.string.brandable_font_light));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
