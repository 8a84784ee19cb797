/*
 * Drives the feed's SwipeRefreshLayout from the view model: its spinner follows mIsLoading and its
 * pull gesture calls viewModel.fetch(true). setViewModel and changes to mIsLoading only set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only what they cover. The root LinearLayout is held but never updated.
 */
package london.secondscreen.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import london.secondscreen.R;
import london.secondscreen.generated.callback.OnRefreshListener;
import london.secondscreen.viewmodel.posts.PostsFragmentViewModel;

/**
 * Binds the feed's refresh gesture and spinner to a PostsFragmentViewModel. The state card and the
 * list are only exposed; the fragment fills them.
 */
public class FragmentPostsBindingImpl extends FragmentPostsBinding implements OnRefreshListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 2 to 4 of the bindings array. Slot 0 is the root LinearLayout and slot 1 the
        // SwipeRefreshLayout, so five slots are mapped.
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.state_message, 3);
        sViewsWithIds.put(R.id.state_view, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.support.v4.widget.SwipeRefreshLayout mboundView1;
    // listeners
    @Nullable
    private final SwipeRefreshLayout.OnRefreshListener mCallback33;

    public FragmentPostsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentPostsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts the observable fields watched, mIsLoading alone. The list, message and card
        // are passed in that order, from slots 2, 3 and 4.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.support.v7.widget.CardView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.v4.widget.SwipeRefreshLayout) bindings[1];
        // Clears the tag mapBindings used to locate the view; setRootTag then records this binding
        // on the root.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback33 = new london.secondscreen.generated.callback.OnRefreshListener(this, 1);
        // Replaces the all-ones initial flags with the full-rebind bit, so the first pass sets the
        // listener and the spinner.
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
        if (37 == variableId) {
            setViewModel((london.secondscreen.viewmodel.posts.PostsFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable london.secondscreen.viewmodel.posts.PostsFragmentViewModel ViewModel) {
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
        // An ObservableField reports a set value as field id 0, which marks bit 0x1. Returning
        // true lets the base class schedule a rebind; any other id returns false.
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
        // The snapshot and reset happen in one locked step, so a change made while views update
        // sets new bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        london.secondscreen.viewmodel.posts.PostsFragmentViewModel viewModel = mViewModel;
        // Held as a Boolean object because get() may return null. Example: a view model whose
        // mIsLoading holds null leaves this null, and safeUnbox turns it into false, hiding the
        // spinner.
        java.lang.Boolean viewModelMIsLoadingGet = false;
        android.databinding.ObservableField<java.lang.Boolean> viewModelMIsLoading = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.mIsLoading
                    viewModelMIsLoading = viewModel.mIsLoading;
                }
                // Points local field 0 at the current ObservableField, so its later changes reach
                // onFieldChange case 0.
                updateRegistration(0, viewModelMIsLoading);


                if (viewModelMIsLoading != null) {
                    // read viewModel.mIsLoading.get()
                    viewModelMIsLoadingGet = viewModelMIsLoading.get();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Set only on a full rebind. Replacing the view model sets 0x2 alone, which is enough
            // because the callback reads mViewModel each time.
            this.mboundView1.setOnRefreshListener(mCallback33);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView1.setRefreshing(safeUnbox(viewModelMIsLoadingGet));
        }
    }

    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        PostsFragmentViewModel viewModel = mViewModel;
        // Tests the local copy, so the check and the call use the same object; with no view model
        // a pull does nothing.
        if (viewModel != null) {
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
