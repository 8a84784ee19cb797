/*
 * Keeps the message screen's views in step with a MessageFragmentViewModel. The comment box text
 * flows both ways, the swipe-refresh layout shows loading and is disabled on the last page, and
 * the send button and progress bar swap visibility while a message is sending. Any change sets a
 * bit in mDirtyFlags and asks for a rebind: a new view model, an observable field firing, or a
 * full invalidation. executeBindings later takes and clears those bits and refreshes only the
 * views they touch. Pull-to-refresh and the button click come back through the two
 * _internalCallback methods, which forward to the current view model when it is not null.
 */
package london.secondscreen.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import london.secondscreen.R;

public class FragmentMessageBindingImpl extends FragmentMessageBinding implements london.secondscreen.generated.callback.OnClickListener.Listener, london.secondscreen.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The recycler view has no binding expression, so it is found by id and stored at slot 5
        // of the bindings array; slots 0 to 4 are the views carrying binding tags.
        sViewsWithIds.put(R.id.recycler_view, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.support.v4.widget.SwipeRefreshLayout mboundView1;
    @NonNull
    private final android.widget.Button mboundView3;
    @NonNull
    private final android.widget.ProgressBar mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback72;
    @Nullable
    private final android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener mCallback71;
    /**
     * Pushes edited text from edtCreateComment back into viewModel.mMessageText, the reverse half
     * of the two-way text binding, and is attached only in the 0x40 branch of executeBindings. If
     * the view model or its field is null, the typed text is dropped.
     */
    private android.databinding.InverseBindingListener edtCreateCommentandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mMessageText.get()
            //         is viewModel.mMessageText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(edtCreateComment);
            // localize variables for thread safety
            // viewModel
            london.secondscreen.viewmodel.im.MessageFragmentViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mMessageText != null
            boolean viewModelMMessageTextJavaLangObjectNull = false;
            // viewModel.mMessageText
            android.databinding.ObservableField<java.lang.String> viewModelMMessageText = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelMMessageText = viewModel.mMessageText;

                viewModelMMessageTextJavaLangObjectNull = (viewModelMMessageText) != (null);
                if (viewModelMMessageTextJavaLangObjectNull) {




                    viewModelMMessageText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentMessageBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views, slots 0 to 5, are mapped before the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMessageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, 0 to 4, used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 5
            , (london.secondscreen.widgets.UsersAutoCompleteTextView) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            );
        // Clearing the tags removes the binding markers left on the views once they have been
        // mapped.
        this.edtCreateComment.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.v4.widget.SwipeRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback72 = new london.secondscreen.generated.callback.OnClickListener(this, 2);
        mCallback71 = new london.secondscreen.generated.callback.OnRefreshListener(this, 1);
        // The field initialiser has already set mDirtyFlags to all ones; this call replaces that
        // with 0x40 alone and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-rebind bit and is part of every mask tested in executeBindings,
                // so every view is refreshed and the listeners, fonts and text watcher are
                // attached.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a field change not yet bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 37 is the only variable id this binding accepts; any other id leaves the binding
        // unchanged and returns false so the caller knows it was not used.
        if (37 == variableId) {
            setViewModel((london.secondscreen.viewmodel.im.MessageFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable london.secondscreen.viewmodel.im.MessageFragmentViewModel ViewModel) {
        // 0x20 is in every value mask (0x61, 0x62, 0x6c, 0x70), so swapping the view model
        // re-reads and re-registers all five observable fields. With a null view model every value
        // falls back to null or false.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // localFieldId is the slot given to updateRegistration: 0 last page, 1 message text, 2
        // loading, 3 loading more, 4 sending message. Each handler sets its own bit, 0x1 through
        // 0x10, and returns true so a rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMLastPage((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelMMessageText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMIsLoading((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelMIsLoadingMore((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelMIsSendingMessage((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMLastPage(android.databinding.ObservableField<java.lang.Boolean> ViewModelMLastPage, int fieldId) {
        // Only fieldId 0 marks the field dirty; any other property id returns false and triggers
        // no rebind. The same rule holds in the four handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMMessageText(android.databinding.ObservableField<java.lang.String> ViewModelMMessageText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMIsLoading(android.databinding.ObservableField<java.lang.Boolean> ViewModelMIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMIsLoadingMore(android.databinding.ObservableField<java.lang.Boolean> ViewModelMIsLoadingMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMIsSendingMessage(android.databinding.ObservableField<java.lang.Boolean> ViewModelMIsSendingMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives while views
            // are being updated sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            london.secondscreen.viewmodel.im.MessageFragmentViewModel viewModel = mViewModel;
            android.databinding.ObservableField<java.lang.Boolean> viewModelMLastPage = null;
            boolean viewModelMLastPageGetNot = false;
            android.databinding.ObservableField<java.lang.String> viewModelMMessageText = null;
            java.lang.String viewModelMMessageTextGet = null;
            android.databinding.ObservableField<java.lang.Boolean> viewModelMIsLoading = null;
            boolean viewModelMIsLoadingGet = false;
            android.databinding.ObservableField<java.lang.Boolean> viewModelMIsLoadingMore = null;
            boolean viewModelMIsLoadingMoreGet = false;
            android.databinding.ObservableField<java.lang.Boolean> viewModelMIsSendingMessage = null;
            boolean viewModelMIsSendingMessageGet = false;
            int sendButtonVisibility = 0;
            int progressBarVisibility = 0;
            boolean refreshing = false;

        // 0x7f covers the seven bits 0x1 to 0x40. Each mask below combines one field bit with the
        // view-model bit 0x20 and the full bit 0x40, for example 0x61 = 0x40 | 0x20 | 0x1 for the
        // last-page field.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {

                    // read viewModel.mLastPage
                    viewModelMLastPage = (viewModel != null) ? viewModel.mLastPage : null;
                    updateRegistration(0, viewModelMLastPage);
                    // read !viewModel.mLastPage.get()
                    viewModelMLastPageGetNot = !android.databinding.ViewDataBinding.safeUnbox((viewModelMLastPage != null) ? viewModelMLastPage.get() : null);
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    // read viewModel.mMessageText
                    viewModelMMessageText = (viewModel != null) ? viewModel.mMessageText : null;
                    updateRegistration(1, viewModelMMessageText);

                if (viewModelMMessageText != null) {
                        // read viewModel.mMessageText.get()
                        viewModelMMessageTextGet = viewModelMMessageText.get();
                }
            }
            // 0x6c also includes 0x8, so a change in mIsLoadingMore re-reads mIsLoading first,
            // because refreshing is an OR of the two.
            if ((dirtyFlags & 0x6cL) != 0) {

                    // read viewModel.mIsLoading
                    viewModelMIsLoading = (viewModel != null) ? viewModel.mIsLoading : null;
                    updateRegistration(2, viewModelMIsLoading);
                    // read viewModel.mIsLoading.get()
                    viewModelMIsLoadingGet = android.databinding.ViewDataBinding.safeUnbox((viewModelMIsLoading != null) ? viewModelMIsLoading.get() : null);
                if((dirtyFlags & 0x6cL) != 0) {
                    // Bit 0x200 records that mIsLoading is false and mIsLoadingMore must still be
                    // read; when mIsLoading is true the second field is not needed.
                    if(viewModelMIsLoadingGet) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }
            }
            // Example: with mIsSendingMessage true, the button gets 4 (INVISIBLE) and the progress
            // bar 0 (VISIBLE). With false or null they get 0 and 8 (GONE), so the button keeps its
            // space in the layout either way.
            if ((dirtyFlags & 0x70L) != 0) {

                    // read viewModel.mIsSendingMessage
                    viewModelMIsSendingMessage = (viewModel != null) ? viewModel.mIsSendingMessage : null;
                    updateRegistration(4, viewModelMIsSendingMessage);
                    // read viewModel.mIsSendingMessage.get()
                    viewModelMIsSendingMessageGet = android.databinding.ViewDataBinding.safeUnbox((viewModelMIsSendingMessage != null) ? viewModelMIsSendingMessage.get() : null);
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewModelMIsSendingMessageGet) {
                        dirtyFlags |= 0x100L | 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x80L | 0x800L;
                    }
                }

                // read viewModel.mIsSendingMessage.get() ? View.INVISIBLE : View.VISIBLE
                sendButtonVisibility = (viewModelMIsSendingMessageGet) ? 4 : 0;
                // read viewModel.mIsSendingMessage.get() ? View.VISIBLE : View.GONE
                progressBarVisibility = (viewModelMIsSendingMessageGet) ? 0 : 8;
            }
        }

        // Runs only when the 0x6c branch found mIsLoading false. Slot 3 is registered here, so
        // while mIsLoading stays true, mIsLoadingMore is neither read nor re-registered.
        if ((dirtyFlags & 0x200L) != 0) {

                // read viewModel.mIsLoadingMore
                viewModelMIsLoadingMore = (viewModel != null) ? viewModel.mIsLoadingMore : null;
                updateRegistration(3, viewModelMIsLoadingMore);
                // read viewModel.mIsLoadingMore.get()
                viewModelMIsLoadingMoreGet = android.databinding.ViewDataBinding.safeUnbox((viewModelMIsLoadingMore != null) ? viewModelMIsLoadingMore.get() : null);
        }

        // Example: loading false and loading more true gives refreshing true; loading true gives
        // true without consulting loading more.
        if ((dirtyFlags & 0x6cL) != 0) {

                // read viewModel.mIsLoading.get() || viewModel.mIsLoadingMore.get()
                refreshing = (viewModelMIsLoadingGet) ? (true) : (viewModelMIsLoadingMoreGet);
        }

        if ((dirtyFlags & 0x62L) != 0) {

            // Runs on a message-text change, a view-model change or a full pass, writing
            // viewModel.mMessageText into the comment box.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.edtCreateComment, viewModelMMessageTextGet);
        }
        // 0x40 is set by invalidateAll, so the fonts, the two-way text watcher and both listeners
        // are attached on the first pass and after each full invalidation, not on ordinary field
        // changes.
        if ((dirtyFlags & 0x40L) != 0) {

            london.secondscreen.binding.FontBinding.setFont(this.edtCreateComment, this.edtCreateComment.getResources().getString(london.secondscreen.R.string.brandable_edit_text_font));
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtCreateComment, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtCreateCommentandroidTextAttrChanged);
            this.mboundView1.setOnRefreshListener(mCallback71);
            this.mboundView3.setOnClickListener(mCallback72);
            london.secondscreen.binding.FontBinding.setFont(this.mboundView3, this.mboundView3.getResources().getString(london.secondscreen.R.string.brandable_button_text_font));
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Pull-to-refresh is disabled while mLastPage is true, so fetchMore cannot be
            // triggered from a pull once the last page is reached.
            this.mboundView1.setEnabled(viewModelMLastPageGetNot);
        }
        if ((dirtyFlags & 0x6cL) != 0) {

            this.mboundView1.setRefreshing(refreshing);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.mboundView3.setVisibility(sendButtonVisibility);
            this.mboundView4.setVisibility(progressBarVisibility);
        }
    }
    @Override
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // localize variables for thread safety
        // viewModel
        london.secondscreen.viewmodel.im.MessageFragmentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked because mCallback71 is the only refresh listener; a pull calls
        // fetchMore only when a view model is set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.fetchMore();
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        london.secondscreen.viewmodel.im.MessageFragmentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The button is the only click source here, so sourceId and the clicked view are ignored;
        // with no view model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.sendMessage();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
