/*
 * Implements the loading-row binding: the root layout is shown only while the observed loading
 * value is true and is set to GONE otherwise. setLoading registers the observable in local slot 0.
 * As a result, both replacing the field and calling set on the observable mark bit 0x1 and lead to
 * another run of executeBindings. The light font is applied only on the full pass marked by bit
 * 0x2, which the constructor requests through invalidateAll.
 */
package london.secondscreen.databinding;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import london.secondscreen.R;
import london.secondscreen.binding.FontBinding;

public class LoadingMoreBindingImpl extends LoadingMoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public LoadingMoreBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: 0 is the root layout, 1 is the text view and 2 is the progress
        // bar. The progress bar is located through its id as recorded in sViewsWithIds rather than
        // by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LoadingMoreBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves the single slot that setLoading registers the
        // observable in.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            );
        this.loadMoreComments.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            if (29 == variableId) {
                setLoading((ObservableField<Boolean>) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setLoading(@Nullable ObservableField<Boolean> Loading) {
        // Registering first replaces whatever observable was held in slot 0, so only the current
        // one reports changes into this binding.
        updateRegistration(0, Loading);
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                return onChangeLoading((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is what an ObservableField reports when its value is set. That change marks bit
     * 0x1, and returning true lets the base class schedule a rebind. Other field ids are ignored.
     */
    private boolean onChangeLoading(ObservableField<Boolean> Loading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Snapshots and clears the dirty bits under the lock, so changes made during the pass are kept
     * for the next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loadingGet = null;
        java.lang.Boolean loadingGetJavaLangBooleanFalse = false;
        android.databinding.ObservableField<java.lang.Boolean> loading = mLoading;
        int loadingGetJavaLangBooleanFalseViewVISIBLEViewGONE = 0;

        // Visibility is derived on a loading change or the full pass. A null observable or a null
        // value unboxes to false, so the row is GONE, and only a stored true makes it VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {


                if (loading != null) {
                    // read loading.get()
                    loadingGet = loading.get();
                }
            // read Boolean.valueOf(loading.get())
            loadingGetJavaLangBooleanFalse = ViewDataBinding.safeUnbox(loadingGet);
            if((dirtyFlags & 0x3L) != 0) {
                if(loadingGetJavaLangBooleanFalse) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read Boolean.valueOf(loading.get()) ? View.VISIBLE : View.GONE
                loadingGetJavaLangBooleanFalseViewVISIBLEViewGONE = ((loadingGetJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The font name is read from a string resource and applied only on the full pass, not when
        // loading changes.
        if ((dirtyFlags & 0x2L) != 0) {
            FontBinding.setFont(this.loadMoreComments, this.loadMoreComments.getResources().getString(R.string.brandable_font_light));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setVisibility(loadingGetJavaLangBooleanFalseViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): null
        flag 2 (0x4L): loading.get() ? View.VISIBLE : View.GONE == View.GONE
        flag 3 (0x8L): loading.get() ? View.VISIBLE : View.GONE == View.VISIBLE
    flag mapping end*/
}
