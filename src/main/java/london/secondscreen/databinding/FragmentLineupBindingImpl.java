/*
 * Connects the lineup layout, a SwipeRefreshLayout root around a ViewPager and a tab strip, to a
 * LineupFragment held as viewModel. The fragment's mIsLoading field drives the refresh spinner,
 * and a pull calls reloadAll on it. Bits in mDirtyFlags mark what changed: setViewModel,
 * mIsLoading updates and invalidateAll set them and request a rebind. executeBindings then takes
 * and clears the bits under the lock before updating the spinner, and it sets the refresh listener
 * only when the full-invalidation bit is present.
 */
package london.secondscreen.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import london.secondscreen.R;

public class FragmentLineupBindingImpl extends FragmentLineupBinding implements london.secondscreen.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pager, 1);
        // With the root at index 0, the three slots are root, pager and tab strip, matching the
        // size 3 passed to mapBindings.
        sViewsWithIds.put(R.id.pager_title_strip, 2);
    }
    @Nullable
    private final android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener refreshCallback;

    // create instance
    public FragmentLineupBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentLineupBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root SwipeRefreshLayout at bindings[0] goes to the base class, so the base's
        // swipeRefresh field is the view used below.
        super(bindingComponent, root, 1
            , (android.support.v4.view.ViewPager) bindings[1]
            , (android.support.v4.view.PagerTabStrip) bindings[2]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[0]
            );
        this.swipeRefresh.setTag(null);
        this.setRootTag(root);
        // listeners
        refreshCallback = new london.secondscreen.generated.callback.OnRefreshListener(this, 1);
        // Field initializers have already run, so this replaces the all-ones start with 0x4 alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 by itself is enough both to re-read mIsLoading under the 0x7 mask and to
                // attach the listener.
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
                // Passing an object that is not a LineupFragment throws ClassCastException.
                setViewModel((london.secondscreen.ui.lineup.LineupFragment) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable london.secondscreen.ui.lineup.LineupFragment viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Flag 1 re-reads the new fragment's mIsLoading but leaves the listener as it is. The
            // listener reads mViewModel only when it fires, so it still reaches the new fragment.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMIsLoading((android.databinding.ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMIsLoading(android.databinding.ObservableField<Boolean> ViewModelMIsLoading, int fieldId) {
        // Setting an ObservableField notifies with fieldId 0.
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
            // Taking a snapshot and zeroing under the lock lets changes made concurrently queue a
            // new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelMIsLoadingGet = false;
        android.databinding.ObservableField<Boolean> viewModelMIsLoading = null;
        london.secondscreen.ui.lineup.LineupFragment viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mIsLoading
                        viewModelMIsLoading = viewModel.mIsLoading;
                    }
                    // Re-points slot 0 at the current field, or releases it for null, so a
                    // replaced fragment's field stops dirtying this binding.
                    updateRegistration(0, viewModelMIsLoading);


                    if ((dirtyFlags & 0x7L) != 0) {
                        // read viewModel.mIsLoading.get()
                        viewModelMIsLoadingGet = android.databinding.ViewDataBinding.safeUnbox(viewModelMIsLoading != null ? viewModelMIsLoading.get() : null);
                    }
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.swipeRefresh.setOnRefreshListener(this.refreshCallback);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs whenever any of the three bits is set. For example, after mIsLoading turns true
            // only 0x1 is set, and the spinner shows.
            this.swipeRefresh.setRefreshing(viewModelMIsLoadingGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // viewModel
        london.secondscreen.ui.lineup.LineupFragment viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // viewModel != null
        if (viewModelJavaLangObjectNull) {



            // When the fragment is null, the pull does nothing here.
            viewModel.reloadAll();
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
