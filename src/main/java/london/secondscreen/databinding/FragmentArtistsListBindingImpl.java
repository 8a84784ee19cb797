/*
 * Binds a SwipeRefreshLayout root to an ArtistsFragmentViewModel. Its refreshing spinner follows
 * the view model's mIsLoading ObservableField, and a pull to refresh calls viewModel.fetch(true).
 * The dirty bits are 0x1 for a change inside mIsLoading, 0x2 for a new view model and 0x4 for a
 * full invalidation. executeBindings reads the field, registers it in observable slot 0 so that
 * its later changes set 0x1 through onFieldChange, and then updates the spinner.
 */
package london.secondscreen.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import london.secondscreen.R;

public class FragmentArtistsListBindingImpl extends FragmentArtistsListBinding implements london.secondscreen.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recycler_view, 1);
    }
    // views
    @NonNull
    private final android.support.v4.widget.SwipeRefreshLayout mboundView0;
    // listeners
    @Nullable
    private final android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener mCallback1;

    /**
     * Starts at -1 so that everything counts as dirty until invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1;

    public FragmentArtistsListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: the root at index 0 and the RecyclerView at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentArtistsListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for mIsLoading.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.support.v4.widget.SwipeRefreshLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new london.secondscreen.generated.callback.OnRefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is in both masks of executeBindings, so this one bit makes a full pass.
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
        // Only id 37 is known here; any other id returns false.
        if (37 == variableId) {
            setViewModel((london.secondscreen.viewmodel.artists.ArtistsFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 makes executeBindings read the new model's mIsLoading and move the registration to
     * it.
     */
    @Override
    public void setViewModel(@Nullable london.secondscreen.viewmodel.artists.ArtistsFragmentViewModel ViewModel) {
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
    /**
     * Only fieldId 0 counts as a change of the field's value; other ids return false.
     */
    private boolean onChangeViewModelMIsLoading(android.databinding.ObservableField<java.lang.Boolean> ViewModelMIsLoading, int fieldId) {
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
            // Takes and clears the flags under the lock, so changes made during this pass schedule
            // another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        london.secondscreen.viewmodel.artists.ArtistsFragmentViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelMIsLoading = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelMIsLoading1 = null;
        boolean viewModelMIsLoading0 = false;

        // A null view model or field gives a null value, which safeUnbox turns into false, so the
        // spinner stops.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.mIsLoading
                    viewModelMIsLoading1 = viewModel.mIsLoading;
                }
            // Registering even a null field drops the listener on the previous model's field, so
            // an old model can no longer mark this binding dirty.
            updateRegistration(0, viewModelMIsLoading1);


                if (viewModelMIsLoading1 != null) {
                    // read viewModel.mIsLoading.get()
                    viewModelMIsLoading = viewModelMIsLoading1.get();
                }


                // read safeUnbox(viewModel.mIsLoading.get())
                viewModelMIsLoading0 = android.databinding.ViewDataBinding.safeUnbox(viewModelMIsLoading);
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // The refresh listener is attached only on a full invalidation.
            this.mboundView0.setOnRefreshListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: setting mIsLoading to true marks 0x1, and the next pass calls
            // setRefreshing(true).
            this.mboundView0.setRefreshing(viewModelMIsLoading0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // viewModel
        london.secondscreen.viewmodel.artists.ArtistsFragmentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read when the refresh gesture fires; with none set, the gesture does
        // nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.fetch(true);
        }
    }
}
