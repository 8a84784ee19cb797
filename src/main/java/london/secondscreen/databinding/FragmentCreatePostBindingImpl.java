/*
 * Binds the create-post screen to a CreatePostFragmentViewModel and an optional click listener,
 * keeping the views in step with the model's observable fields. Setters and field-change callbacks
 * only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the lock, re-reads just the fields whose bits are set and writes the results into the
 * views. Text flows both ways: txtPostText shows mText, and a text watcher copies user edits back
 * into mText. The remove button forwards clicks through mCallback12 to whatever listener is
 * current at click time.
 */
package london.secondscreen.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import london.secondscreen.R;

/**
 * Implements the generated click-callback listener so that mCallback12 can route remove-button
 * clicks back into _internalCallbackOnClick on this binding.
 */
public class FragmentCreatePostBindingImpl extends FragmentCreatePostBinding implements london.secondscreen.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by binding expression: bottom_navigation goes into slot 6
        // of the array mapBindings returns, which the private constructor hands to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_navigation, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener txtPostTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when txtPostText's text changes and copies the current text into viewModel.mText.
        // It does nothing while either the view model or its mText field is null, so edits made
        // before a model is set are not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.mText.get()
            //         is viewModel.mText.set((java.lang.String) value)
            // txtPostText's text
            java.lang.String textView3Text = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            london.secondscreen.viewmodel.posts.CreatePostFragmentViewModel viewModel = mViewModel;
            // viewModel.mText
            android.databinding.ObservableField<java.lang.String> viewModelText1 = null;
            // viewModel.mText != null
            boolean viewModelTextJavaLangObjectNull1 = false;

            // The adapter returns the text as a String, which matches the type of mText.
            textView3Text = android.databinding.adapters.TextViewBindingAdapter.getTextString(txtPostText);

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelText1 = viewModel.mText;

                viewModelTextJavaLangObjectNull1 = (viewModelText1) != (null);
                if (viewModelTextJavaLangObjectNull1) {




                    ((viewModel.mText)).set((java.lang.String) textView3Text);
                }
            }
        }
    };

    // General Binding properties
    private long mDirtyFlags = -1;

    public FragmentCreatePostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 7 slots, indexes 0 to 6, matching the highest index (6) cast in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentCreatePostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots this binding registers: 0 for mVideoFlag, 1 for
        // mText and 2 for mImageUrl, as used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.support.design.widget.BottomNavigationView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            , (london.secondscreen.widgets.UsersAutoCompleteTextView) bindings[1]
            );
        // Clears the tag that marked each bound view now that mapBindings has located it.
        this.imgPlay.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.removeButton.setTag(null);
        this.txtPostText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new london.secondscreen.generated.callback.OnClickListener(this, 1);

        // Schedules the first full bind, so the views show the model state and receive their
        // listeners without waiting for a setter call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 alone selects every branch of
                // executeBindings: it lies inside masks 0x31, 0x32 and 0x34 and is the only bit
                // the one-time setup block tests.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including setter bits that no branch of
            // executeBindings reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than 21 or 37, so the caller can tell the variable does
        // not belong to this layout.
        boolean variableSet = true;
        if (21 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (37 == variableId) {
            setViewModel((london.secondscreen.viewmodel.posts.CreatePostFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x8 is outside mask 0x37 and every later mask, so the rebind updates no view;
            // the new listener still takes effect because _internalCallbackOnClick reads
            // mClickListener at click time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable london.secondscreen.viewmodel.posts.CreatePostFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 lies inside 0x31, 0x32 and 0x34, so a new model causes all three of its
            // fields to be re-read and re-registered.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Returning true marks the change
        // as relevant so a rebind follows; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMVideoFlag((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelMText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMImageUrl((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMVideoFlag(android.databinding.ObservableField<java.lang.Boolean> ViewModelMVideoFlag, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableField.set reports; any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMText(android.databinding.ObservableField<java.lang.String> ViewModelMText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMImageUrl(android.databinding.ObservableField<java.lang.String> ViewModelMImageUrl, int fieldId) {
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
            // Swapping the flags to zero under the lock means a change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelMVideoFlagBoolean = false;
        int viewModelMVideoFlagImgPlayAndroidViewViewVISIBLEImgPlayAndroidViewViewGONE = 0;
        java.lang.Boolean viewModelMVideoFlagGet = null;
        ObservableField<java.lang.Boolean> viewModelMVideoFlag = null;
        london.secondscreen.viewmodel.posts.CreatePostFragmentViewModel viewModel = mViewModel;
        java.lang.String viewModelMImageUrlGet = null;
        ObservableField<java.lang.String> viewModelMImageUrl = null;
        boolean boolean1 = false;
        int viewModelImageUrlImageAddButtonMboundView2AndroidViewViewGONEMboundView2AndroidViewViewVISIBLE = 0;
        java.lang.String viewModelMTextGet = null;
        ObservableField<java.lang.String> viewModelMText = null;
        android.view.View.OnClickListener clickListener = mClickListener;

        // 0x37 is the union of 0x31, 0x32 and 0x34, which covers every model-related bit but
        // leaves out the click-listener bit 0x8.
        if ((dirtyFlags & 0x37L) != 0) {
            // 0x31 is mVideoFlag (0x1), viewModel (0x10) and full invalidation (0x20). For
            // example, after setViewModel the flags hold 0x10, and 0x10 & 0x31 = 0x10, so the
            // video flag is re-read.
            if ((dirtyFlags & 0x31L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.mVideoFlag
                        viewModelMVideoFlag = viewModel.mVideoFlag;
                    }
                    // Registers even when the field is null, which moves the slot-0 listener off
                    // any field from a previous model.
                    updateRegistration(0, viewModelMVideoFlag);


                    if (viewModelMVideoFlag != null) {
                        // read viewModel.mVideoFlag.get()
                        viewModelMVideoFlagGet = viewModelMVideoFlag.get();
                    }
                    // safeUnbox turns a null Boolean into false, so with no model or an unset flag
                    // imgPlay ends up GONE.
                    viewModelMVideoFlagBoolean = ViewDataBinding.safeUnbox(viewModelMVideoFlagGet);
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelMVideoFlagBoolean) {
                            dirtyFlags |= 0x200L;
                    } else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.mVideoFlag.get() ? View.VISIBLE : View.GONE
                    viewModelMVideoFlagImgPlayAndroidViewViewVISIBLEImgPlayAndroidViewViewGONE = (viewModelMVideoFlagBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            // 0x32 is mText (0x2), viewModel (0x10) and full invalidation (0x20).
            if ((dirtyFlags & 0x32L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.mText
                        viewModelMText = viewModel.mText;
                    }
                    updateRegistration(1, viewModelMText);


                    if (viewModelMText != null) {
                        // read viewModel.mText.get()
                        viewModelMTextGet = viewModelMText.get();
                    }
            }
            // 0x34 is mImageUrl (0x4), viewModel and full invalidation. A null or empty URL makes
            // TextUtils.isEmpty true and hides mboundView2; any non-empty URL shows it.
            if ((dirtyFlags & 0x34L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.mImageUrl
                        viewModelMImageUrl = viewModel.mImageUrl;
                    }
                    updateRegistration(2, viewModelMImageUrl);


                    if (viewModelMImageUrl != null) {
                        // read viewModel.mImageUrl.get()
                        viewModelMImageUrlGet = viewModelMImageUrl.get();
                    }


                    // read TextUtils.isEmpty(viewModel.mImageUrl.get())
                    boolean1 = TextUtils.isEmpty(viewModelMImageUrlGet);
                if((dirtyFlags & 0x34L) != 0) {
                    if(boolean1) {
                            dirtyFlags |= 0x80L;
                    } else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read TextUtils.isEmpty(viewModel.mImageUrl.get()) ? View.GONE : View.VISIBLE
                    viewModelImageUrlImageAddButtonMboundView2AndroidViewViewGONEMboundView2AndroidViewViewVISIBLE = (boolean1) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            // The same mask guards the write, because when the bits are clear the local still
            // holds 0, which equals View.VISIBLE, and writing it would show imgPlay regardless of
            // the flag.
            this.imgPlay.setVisibility(viewModelMVideoFlagImgPlayAndroidViewViewVISIBLEImgPlayAndroidViewViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView2.setVisibility(viewModelImageUrlImageAddButtonMboundView2AndroidViewViewGONEMboundView2AndroidViewViewVISIBLE);
            // Called with whatever URL was read, including null when there is no model, and with
            // no placeholder drawable.
            london.secondscreen.binding.ImageBinding.loadImage(this.mboundView3, viewModelMImageUrlGet, (Drawable) null);
        }
        // Runs only on full invalidation. None of these steps depends on the model: the click
        // callback reads mClickListener at click time, and the watcher reads mViewModel at change
        // time.
        if ((dirtyFlags & 0x20L) != 0) {

            this.removeButton.setOnClickListener(mCallback12);
            london.secondscreen.binding.FontBinding.setFont(this.txtPostText, this.txtPostText.getResources().getString(R.string.brandable_edit_text_font));
            // Only the after-change inverse listener is supplied, so every edit is routed into
            // txtPostTextandroidTextAttrChanged.
            TextViewBindingAdapter.setTextWatcher(this.txtPostText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, txtPostTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The text is pushed to the view only when mText, the model or the whole binding
            // changed; a null value is passed on when there is no model.
            TextViewBindingAdapter.setText(this.txtPostText, viewModelMTextGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        android.view.View.OnClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        // sourceId is not consulted because 1 is the only callback id created. A null listener
        // makes remove-button clicks do nothing.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {


            clickListener.onClick(callbackArg_0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.mVideoFlag
        flag 1 (0x2L): viewModel.mText
        flag 2 (0x4L): viewModel.mImageUrl
        flag 3 (0x8L): clickListener
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): TextUtils.isEmpty(viewModel.mImageUrl.get()) ? View.GONE : View.VISIBLE
        flag 7 (0x80L): TextUtils.isEmpty(viewModel.mImageUrl.get()) ? View.GONE : View.VISIBLE
        flag 8 (0x100L): viewModel.mVideoFlag.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.mVideoFlag.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
