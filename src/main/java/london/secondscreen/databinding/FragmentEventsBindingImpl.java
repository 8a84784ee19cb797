/*
 * Links the events screen's SwipeRefreshLayout to an EventsFragmentViewModel, showing mIsLoading
 * as the refresh spinner and sending a pull to viewModel.fetch(true). setViewModel and mIsLoading
 * changes record bits in mDirtyFlags and request a rebind. executeBindings later consumes those
 * bits under the lock and touches only the affected views. A single callback made in the
 * constructor serves every refresh and resolves the view model when it fires.
 */
package london.secondscreen.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import london.secondscreen.R;

/**
 * Binds the events list to an EventsFragmentViewModel. Flag bits: 0x1 mIsLoading
 * changed, 0x2 view model replaced, 0x4 full rebind.
 */
public class FragmentEventsBindingImpl extends FragmentEventsBinding implements london.secondscreen.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The list is given slot 1, the root holds slot 0, matching the bindings array size of 2
        // passed to mapBindings.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }
    // views
    @NonNull
    private final android.support.v4.widget.SwipeRefreshLayout mboundView0;
    // listeners
    @Nullable
    private final android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener mCallback21;

    public FragmentEventsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentEventsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class how many observable fields this binding registers; mIsLoading
        // is the only one, at local id 0.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.support.v4.widget.SwipeRefreshLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new london.secondscreen.generated.callback.OnRefreshListener(this, 1);
        // Sets the full-rebind bit over the all-ones field initializer, so the first pass wires
        // the listener and reads the loading state.
        invalidateAll();
    }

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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 37 is the only variable accepted and goes to setViewModel; other ids return false.
        if (37 == variableId) {
            setViewModel((london.secondscreen.viewmodel.events.EventsFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable london.secondscreen.viewmodel.events.EventsFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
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
                return onChangeViewModelMIsLoading((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMIsLoading(android.databinding.ObservableField<java.lang.Boolean> ViewModelMIsLoading, int fieldId) {
        // Field id 0 is the id an ObservableField reports on set. It marks bit 0x1, and returning
        // true lets the base class queue a rebind; other ids are ignored.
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
        // Taking and clearing the flags together under the lock keeps any change made mid-pass for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            london.secondscreen.viewmodel.events.EventsFragmentViewModel viewModel = mViewModel;
            boolean viewModelMIsLoadingGet = false;
            android.databinding.ObservableField<java.lang.Boolean> viewModelMIsLoading = null;

        // Any of bits 0x1, 0x2 or 0x4 re-reads the field. A missing view model or a null value
        // both end as false through safeUnbox, hiding the spinner.
        if ((dirtyFlags & 0x7L) != 0) {

                    // read viewModel.mIsLoading
                    viewModelMIsLoading = (viewModel != null) ? viewModel.mIsLoading : null;
                    updateRegistration(0, viewModelMIsLoading);
                    // read viewModel.mIsLoading.get()
                    viewModelMIsLoadingGet = android.databinding.ViewDataBinding.safeUnbox((viewModelMIsLoading != null) ? viewModelMIsLoading.get() : null);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only a full rebind sets the listener; a model swap (0x2) need not, because the
            // callback reads mViewModel each time.
            this.mboundView0.setOnRefreshListener(mCallback21);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView0.setRefreshing(viewModelMIsLoadingGet);
        }
    }
    @Override
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // localize variables for thread safety
        // viewModel
        london.secondscreen.viewmodel.events.EventsFragmentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The local copy keeps the null check and the fetch call on the same object even if
        // setViewModel runs on another thread.
        if (viewModelJavaLangObjectNull) {


            viewModel.fetch(true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
