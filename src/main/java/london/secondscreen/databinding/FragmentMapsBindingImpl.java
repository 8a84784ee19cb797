/*
 * Binds the maps layout's SwipeRefreshLayout to a MapFragmentViewModel. The view model's
 * mIsLoading field drives the refreshing indicator, and a swipe calls loadMaps through a callback
 * object. Changes to mIsLoading or to the view model set bits in mDirtyFlags. executeBindings
 * takes and clears them, re-registers the field, and reapplies the refreshing state; the refresh
 * listener is attached only on full invalidation.
 */
package london.secondscreen.databinding;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import london.secondscreen.R;
import london.secondscreen.generated.callback.OnRefreshListener;
import london.secondscreen.viewmodel.sitemap.MapFragmentViewModel;

public class FragmentMapsBindingImpl extends FragmentMapsBinding implements london.secondscreen.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The RecyclerView has no binding expression but gets slot 1 so it can be passed to the
        // base constructor.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }
    // views
    @NonNull
    private final SwipeRefreshLayout mboundView0;
    // listeners
    private OnRefreshListener mCallback52;

    public FragmentMapsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentMapsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is used: slot 0 for mIsLoading.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (SwipeRefreshLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback52 = new OnRefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, which lies inside both the 0x4 and 0x7 masks in
                // executeBindings, so one full pass attaches the listener and reads mIsLoading.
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
        // Only variable id 37 is accepted; any other id returns false and changes nothing.
        if (37 == variableId) {
            setViewModel((london.secondscreen.viewmodel.sitemap.MapFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable london.secondscreen.viewmodel.sitemap.MapFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 lies in mask 0x7, so a new or null view model rereads mIsLoading without
            // reattaching the refresh listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration. Any other slot, or a fieldId other than 0, returns
        // false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMIsLoading((ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMIsLoading(ObservableField<java.lang.Boolean> ViewModelMIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared under the lock, so changes that arrive mid-pass set bits for
            // the next pass.
            mDirtyFlags = 0;
        }
        boolean booleanSafeUnboxViewModelMIsLoading = false;
        ObservableField<java.lang.Boolean> viewModelMIsLoading = null;
        MapFragmentViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelMIsLoadingGet = null;

        // 0x7 covers all three bits, so any pending change rereads mIsLoading.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.mIsLoading
                    viewModelMIsLoading = viewModel.mIsLoading;
                }
                // Registering even when the field is null moves slot 0 to the current field and
                // stops updates from a field on a replaced view model.
                updateRegistration(0, viewModelMIsLoading);


                if (viewModelMIsLoading != null) {
                    // read viewModel.mIsLoading.get()
                    viewModelMIsLoadingGet = viewModelMIsLoading.get();
                }


                // read ViewDataBinding.safeUnbox(viewModel.mIsLoading.get())
                booleanSafeUnboxViewModelMIsLoading = ViewDataBinding.safeUnbox(viewModelMIsLoadingGet);
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is set only under bit 0x4, so setViewModel does not set it again.
            this.mboundView0.setOnRefreshListener(mCallback52);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView0.setRefreshing(booleanSafeUnboxViewModelMIsLoading);
        }
    }
    // callback impls
    public final void _internalCallbackOnRefresh(int sourceId) {
            // localize variables for thread safety
            // viewModel
            MapFragmentViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // A swipe with no view model set calls nothing.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.loadMaps();
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mIsLoading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
