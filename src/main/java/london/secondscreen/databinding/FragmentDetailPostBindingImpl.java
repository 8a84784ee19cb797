/*
 * Binds the post-detail screen to a PostDetailFragmentViewModel. The comment box mirrors
 * mCommentText in both directions, the swipe-refresh spinner follows mIsLoading, and the send
 * button is enabled only while mIsSendingComment is false. Change notifications and setViewModel
 * OR bits into mDirtyFlags; executeBindings takes and clears them under the lock and refreshes
 * only the affected views. Pull-to-refresh calls viewModel.fetchAll() and the button calls
 * viewModel.createComment(); each reads mViewModel at event time and is skipped when it is null.
 */
package london.secondscreen.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import london.secondscreen.R;

/**
 * Implements both callback-listener interfaces so mCallback27 (id 1) and mCallback28 (id 2) can
 * route back here; the handlers ignore the id because each interface has one source.
 */
public class FragmentDetailPostBindingImpl extends FragmentDetailPostBinding implements london.secondscreen.generated.callback.OnRefreshListener.Listener, london.secondscreen.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // recycler_view is located by id and placed in slot 4 of the bindings array.
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.support.v4.widget.SwipeRefreshLayout mboundView1;
    @NonNull
    private final android.widget.Button mboundView3;
    // listeners
    @Nullable
    private final SwipeRefreshLayout.OnRefreshListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener edtCreateCommentandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Copies the comment box's text into viewModel.mCommentText on each change, doing nothing
        // while the model or that field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.mCommentText.get()
            //         is viewModel.mCommentText.set((java.lang.String) value)
            // viewModel
            london.secondscreen.viewmodel.posts.PostDetailFragmentViewModel viewModel = mViewModel;
            // viewModel.mCommentText
            android.databinding.ObservableField<java.lang.String> viewModelCommentText1 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mCommentText != null
            boolean viewModelCommentTextJavaLangObjectNull1 = false;
            // edtCreateComment's text
            java.lang.String edtCreateCommentText = null;

            edtCreateCommentText = android.databinding.adapters.TextViewBindingAdapter.getTextString(edtCreateComment);

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCommentText1 = viewModel.mCommentText;

                viewModelCommentTextJavaLangObjectNull1 = (viewModelCommentText1) != (null);
                if (viewModelCommentTextJavaLangObjectNull1) {




                    ((viewModel.mCommentText)).set((java.lang.String) edtCreateCommentText);
                }
            }
        }
    };

    // General Binding properties
    private long mDirtyFlags = -1;

    public FragmentDetailPostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 5 slots, indexes 0 to 4, matching the highest index cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentDetailPostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 for mIsSendingComment, 1 for mIsLoading and 2 for
        // mCommentText.
        super(bindingComponent, root, 3
            , (london.secondscreen.widgets.UsersAutoCompleteTextView) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            );
        this.edtCreateComment.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.v4.widget.SwipeRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new london.secondscreen.generated.callback.OnRefreshListener(this, 1);
        mCallback28 = new london.secondscreen.generated.callback.OnClickListener(this, 2);

        // Schedules the first full bind so listeners, fonts and initial state are applied before
        // the screen is used.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 lies inside 0x19, 0x1a and 0x1c as well as the setup mask, so it
                // selects every branch.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 37 is recognised here; any other id reports false.
        if (37 == variableId) {
            setViewModel((london.secondscreen.viewmodel.posts.PostDetailFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable london.secondscreen.viewmodel.posts.PostDetailFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies inside 0x19, 0x1a and 0x1c, so swapping models re-reads and
            // re-registers all three fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the registration slot to the field that changed; a true result schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMIsSendingComment((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelMIsLoading((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelMCommentText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMIsSendingComment(android.databinding.ObservableField<java.lang.Boolean> ViewModelMIsSendingComment, int fieldId) {
        // Only the whole-object change (fieldId 0) that ObservableField.set reports marks the
        // field dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMIsLoading(android.databinding.ObservableField<java.lang.Boolean> ViewModelMIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMCommentText(android.databinding.ObservableField<java.lang.String> ViewModelMCommentText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets changes made during this pass
            // trigger a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelMIsSendingCommentBoolean = false;
        boolean viewModelMIsSendingCommentBoolean1 = false;
        java.lang.Boolean viewModelMIsSendingCommentGet = null;
        ObservableField<java.lang.Boolean> viewModelMIsSendingComment = null;
        boolean viewModelMIsLoadingBoolean = false;
        java.lang.Boolean viewModelMIsLoadingGet = null;
        ObservableField<java.lang.Boolean> viewModelMIsLoading = null;
        java.lang.String viewModelMCommentTextGet = null;
        ObservableField<java.lang.String> viewModelMCommentText = null;

        london.secondscreen.viewmodel.posts.PostDetailFragmentViewModel viewModel = mViewModel;

        // 0x1f covers all five bits, so any dirty bit enters the read phase.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 is mIsSendingComment (0x1), viewModel (0x8) and full invalidation (0x10).
            if ((dirtyFlags & 0x19L) != 0) {


                if (viewModel != null) {
                    // read viewModel.mIsSendingComment
                    viewModelMIsSendingComment = viewModel.mIsSendingComment;
                }
                // Registering with a null field drops any listener left on a previous model's
                // field.
                updateRegistration(0, viewModelMIsSendingComment);


                if (viewModelMIsSendingComment != null) {
                    // read viewModel.mIsSendingComment.get()
                    viewModelMIsSendingCommentGet = viewModelMIsSendingComment.get();
                }
                // A null value unboxes to false, so with no model the button stays enabled.
                viewModelMIsSendingCommentBoolean = ViewDataBinding.safeUnbox(viewModelMIsSendingCommentGet);


                // Inverts the flag. For example, while sending is true this yields false, and
                // setEnabled(false) keeps clicks from reaching createComment.
                if (!viewModelMIsSendingCommentBoolean) {
                    // read !viewModel.mIsSendingComment.get()
                    viewModelMIsSendingCommentBoolean1 = true;
                }

                else {
                    viewModelMIsSendingCommentBoolean1 = false;
                }
            }
            // 0x1a is mIsLoading (0x2), viewModel and full invalidation.
            if ((dirtyFlags & 0x1aL) != 0) {


                if (viewModel != null) {
                    // read viewModel.mIsLoading
                    viewModelMIsLoading = viewModel.mIsLoading;
                }
                updateRegistration(1, viewModelMIsLoading);


                if (viewModelMIsLoading != null) {
                    // read viewModel.mIsLoading.get()
                    viewModelMIsLoadingGet = viewModelMIsLoading.get();
                }
                // A null value unboxes to false, which stops the refresh spinner.
                viewModelMIsLoadingBoolean = ViewDataBinding.safeUnbox(viewModelMIsLoadingGet);
            }
            // 0x1c is mCommentText (0x4), viewModel and full invalidation.
            if ((dirtyFlags & 0x1cL) != 0) {


                if (viewModel != null) {
                    // read viewModel.mCommentText
                    viewModelMCommentText = viewModel.mCommentText;
                }
                updateRegistration(2, viewModelMCommentText);


                if (viewModelMCommentText != null) {
                    // read viewModel.mCommentText.get()
                    viewModelMCommentTextGet = viewModelMCommentText.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {

            // On the first pass the text is set before the watcher in the next block is attached,
            // so the initial model text is not echoed back through the inverse listener.
            TextViewBindingAdapter.setText(this.edtCreateComment, viewModelMCommentTextGet);
        }
        // One-time setup on full invalidation. The listeners read mViewModel when they fire, so
        // they need no rebinding when the model changes.
        if ((dirtyFlags & 0x10L) != 0) {

            london.secondscreen.binding.FontBinding.setFont(this.edtCreateComment, this.edtCreateComment.getResources().getString(R.string.brandable_edit_text_font));
            TextViewBindingAdapter.setTextWatcher(this.edtCreateComment, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, edtCreateCommentandroidTextAttrChanged);
            this.mboundView1.setOnRefreshListener(mCallback27);
            this.mboundView3.setOnClickListener(mCallback28);
            london.secondscreen.binding.FontBinding.setFont(this.mboundView3, this.mboundView3.getResources().getString(R.string.brandable_button_text_font));
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Guarded by the same mask as the read, because otherwise the default false would stop
            // the spinner whenever unrelated bits fire.
            this.mboundView1.setRefreshing(viewModelMIsLoadingBoolean);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Guarded for the same reason: the default false held by the local would disable the
            // button on unrelated rebinds.
            this.mboundView3.setEnabled(viewModelMIsSendingCommentBoolean1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // viewModel
        london.secondscreen.viewmodel.posts.PostDetailFragmentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no model the pull is ignored; nothing here resets the spinner the gesture started.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.fetchAll();
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        london.secondscreen.viewmodel.posts.PostDetailFragmentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.createComment();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.mIsSendingComment
        flag 1 (0x2L): viewModel.mIsLoading
        flag 2 (0x4L): viewModel.mCommentText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
