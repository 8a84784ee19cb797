/*
 * Binds a gallery layout whose root is a SwipeRefreshLayout to a GalleryFragmentViewModel. It
 * keeps the spinner in step with the model's mIsLoading field and turns a pull-to-refresh into
 * viewModel.fetch(true). A long of dirty bits records what changed: setViewModel, changes to the
 * watched mIsLoading field and invalidateAll each set a bit and request a rebind. executeBindings
 * later takes and clears the bits under the lock and pushes only the affected values to the views.
 * The refresh listener is attached only on a pass that carries the full-invalidation bit.
 */
package london.secondscreen.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import london.secondscreen.R;

public class FragmentGalleryBindingImpl extends FragmentGalleryBinding implements london.secondscreen.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 1 of the bindings array receives the recycler view, and index 0 is left for the
        // root SwipeRefreshLayout.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }
    // views
    @NonNull
    private final android.support.v4.widget.SwipeRefreshLayout swipeRefresh;
    @Nullable
    private final android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener refreshCallback;

    // create instance
    public FragmentGalleryBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 2 matches the two slots: the root at 0 and the recycler view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentGalleryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 reserves one observed-field slot, used for mIsLoading at local field id 0.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.RecyclerView) bindings[1]
            );
        this.swipeRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[0];
        // Clears the layout tag that was used to find this view while mapping bindings.
        this.swipeRefresh.setTag(null);
        this.setRootTag(root);
        // listeners
        refreshCallback = new london.secondscreen.generated.callback.OnRefreshListener(this, 1);
        // Field initializers have run by this point, so the all-ones start value of mDirtyFlags is
        // replaced by 0x4 here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only flag 2 set. That alone passes the 0x7 mask
                // in executeBindings, so everything is re-read, and it is the only flag that
                // attaches the refresh listener.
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
            // id of the viewModel variable
            if (37 == variableId) {
                // A value of any other type throws ClassCastException, while null is accepted and
                // ends the loading display.
                setViewModel((london.secondscreen.viewmodel.gallery.GalleryFragmentViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable london.secondscreen.viewmodel.gallery.GalleryFragmentViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field id 0 is the slot registered by updateRegistration(0, ...) in
                // executeBindings.
                return onChangeViewModelMIsLoading((android.databinding.ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMIsLoading(android.databinding.ObservableField<Boolean> ViewModelMIsLoading, int fieldId) {
        // ObservableField reports fieldId 0 when its value is set. Other ids leave the flags alone
        // and return false.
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
            // Copying and zeroing under the lock means a change that arrives during binding sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelMIsLoadingGet = false;
        android.databinding.ObservableField<Boolean> viewModelMIsLoading = null;
        london.secondscreen.viewmodel.gallery.GalleryFragmentViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mIsLoading
                        viewModelMIsLoading = viewModel.mIsLoading;
                    }
                    // Moves the observation to the current mIsLoading field, or drops it when the
                    // model is null, so a replaced model's field no longer marks this binding
                    // dirty.
                    updateRegistration(0, viewModelMIsLoading);


                    if ((dirtyFlags & 0x7L) != 0) {
                        // read viewModel.mIsLoading.get()
                        viewModelMIsLoadingGet = android.databinding.ViewDataBinding.safeUnbox(viewModelMIsLoading != null ? viewModelMIsLoading.get() : null);
                    }
            }
        }
        // Example: a later mIsLoading change sets only 0x1, and 0x1 & 0x4 is 0, so the listener is
        // not attached again while setRefreshing still runs.
        if ((dirtyFlags & 0x4L) != 0) {

            this.swipeRefresh.setOnRefreshListener(this.refreshCallback);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.swipeRefresh.setRefreshing(viewModelMIsLoadingGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // viewModel
        london.secondscreen.viewmodel.gallery.GalleryFragmentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // viewModel != null
        if (viewModelJavaLangObjectNull) {



            // When no view model is set, a pull does nothing here.
            viewModel.fetch(true);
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
