/*
 * Keeps a ChangePasswordFragmentViewModel and the password form in step through a long of dirty
 * bits. onFieldChange sets a bit when one of six observable fields changes, setViewModel sets one
 * when the model is replaced, and invalidateAll sets one for a full rebind. executeBindings takes
 * the bits under the lock and updates only the views whose inputs changed. Each field has its own
 * registration slot, 0 to 5, so a change can be routed back to one bit. Typed text goes back into
 * the model through three InverseBindingListeners, and a click on the button reaches save()
 * through mCallback47.
 */
package london.secondscreen.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import london.secondscreen.R;
import london.secondscreen.binding.FontBinding;
import london.secondscreen.generated.callback.OnClickListener;
import london.secondscreen.viewmodel.signup.ChangePasswordFragmentViewModel;

/**
 * Binds a ChangePasswordFragmentViewModel to the password form. The three password fields are
 * two-way, the error text of their TextInputLayouts one-way, and the button calls save().
 */
public class FragmentChangePasswordBindingImpl extends FragmentChangePasswordBinding implements london.secondscreen.generated.callback.OnClickListener.Listener {

    /**
     * With no included layouts, mapBindings only looks at this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // content_frame and progressBar have no binding expressions, so they are found by id and
        // placed in slots 8 and 9, after the tagged views 0 to 7.
        sViewsWithIds.put(R.id.content_frame, 8);
        sViewsWithIds.put(R.id.progressBar, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView1, 3 and 5 show the error for the old, new and repeated password, and mboundView2,
     * 4 and 6 hold their text.
     */
    @NonNull
    private final android.support.design.widget.TextInputLayout mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.support.design.widget.TextInputLayout mboundView3;
    @NonNull
    private final android.widget.EditText mboundView4;
    @NonNull
    private final android.support.design.widget.TextInputLayout mboundView5;
    @NonNull
    private final android.widget.EditText mboundView6;
    @NonNull
    private final android.widget.Button mboundView7;
    // listeners
    private OnClickListener mCallback47;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        // Runs when the text of mboundView2 changes, after executeBindings has installed the
        // watcher on a full rebind. If there is no view model or no field, the typed text is
        // dropped. A set marks bit 0x1, and the next pass writes the text back through
        // TextViewBindingAdapter.setText, which skips text that has not changed.
        @Override
        public void onChange() {
            // write the typed text back into viewModel.mOldPassword
            java.lang.String text = TextViewBindingAdapter.getTextString(mboundView2);
            // mViewModel is read once into a local, so a setViewModel on another thread cannot
            // swap it between the null check and the set.
            ChangePasswordFragmentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<java.lang.String> field = viewModel.mOldPassword;
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    /**
     * Same write-back as above, for mboundView4 into mPassword, which marks bit 0x2.
     */
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the typed text back into viewModel.mPassword
            java.lang.String text = TextViewBindingAdapter.getTextString(mboundView4);
            ChangePasswordFragmentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<java.lang.String> field = viewModel.mPassword;
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    /**
     * Same write-back as above, for mboundView6 into mRepeatPassword, which marks bit 0x4.
     */
    private InverseBindingListener mboundView6androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the typed text back into viewModel.mRepeatPassword
            java.lang.String text = TextViewBindingAdapter.getTextString(mboundView6);
            ChangePasswordFragmentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<java.lang.String> field = viewModel.mRepeatPassword;
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };

    public FragmentChangePasswordBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: indexes 0 to 7 come from tagged views in the layout, 8 and 9 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentChangePasswordBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 observable registration slots: the three passwords and their three errors.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[9]
            );
        // mapBindings found these views by their binding tags. The tags are cleared once each view
        // is held in a field.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.design.widget.TextInputLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.support.design.widget.TextInputLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.support.design.widget.TextInputLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback47 = new OnClickListener(this, 1);
        // This runs after mCallback47 is created, because the first full pass sets mCallback47 as
        // the button's click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough: 0x80 is part of every mask in executeBindings (0xff, and 0xc1
                // through 0xe0). So this single bit reads all six fields and also applies the
                // fonts, text watchers and click listener.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock that every writer uses.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 37 is the viewModel variable id, the same id passed to notifyPropertyChanged. Any other
        // id returns false and is ignored.
        if (37 == variableId) {
            setViewModel((london.secondscreen.viewmodel.signup.ChangePasswordFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable london.secondscreen.viewmodel.signup.ChangePasswordFragmentViewModel ViewModel) {
        // The field is assigned before bit 0x40 is set, so a pass started by that bit sees the new
        // model. 0x40 is in all six read masks, so a new model re-reads and re-registers every
        // field. It does not reapply the fonts or listeners, which need 0x80.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Tells observers of this binding that its viewModel property changed.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Slot n maps to bit 1<<n, so slot 4
        // (mPasswordError) becomes 0x10. Any unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMOldPassword((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMPassword((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMRepeatPassword((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelMOldPasswordError((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelMPasswordError((ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelMRepeatPasswordError((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMOldPassword(ObservableField<java.lang.String> ViewModelMOldPassword, int fieldId) {
        // ObservableField.set notifies with fieldId 0. Any other id returns false, and then no
        // rebind is requested for this change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMPassword(ObservableField<java.lang.String> ViewModelMPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMRepeatPassword(ObservableField<java.lang.String> ViewModelMRepeatPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMOldPasswordError(ObservableField<java.lang.String> ViewModelMOldPasswordError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMPasswordError(ObservableField<java.lang.String> ViewModelMPasswordError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMRepeatPasswordError(ObservableField<java.lang.String> ViewModelMRepeatPasswordError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. Changes that arrive while views are
            // updating set new bits and queue another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChangePasswordFragmentViewModel viewModel = mViewModel;
        ObservableField<java.lang.String> viewModelMOldPassword = null;
        java.lang.String viewModelMOldPasswordGet = null;
        ObservableField<java.lang.String> viewModelMPassword = null;
        java.lang.String viewModelMPasswordGet = null;
        ObservableField<java.lang.String> viewModelMRepeatPassword = null;
        java.lang.String viewModelMRepeatPasswordGet = null;
        ObservableField<java.lang.String> viewModelMOldPasswordError = null;
        java.lang.String viewModelMOldPasswordErrorGet = null;
        ObservableField<java.lang.String> viewModelMPasswordError = null;
        java.lang.String viewModelMPasswordErrorGet = null;
        ObservableField<java.lang.String> viewModelMRepeatPasswordError = null;
        java.lang.String viewModelMRepeatPasswordErrorGet = null;

        // 0xff covers all eight bits. Each inner mask is one field bit plus 0x40 and 0x80. For
        // example, setting only mPassword gives 0x2: only the 0xc2 block reads a value, and only
        // mboundView4's text is set.
        if ((dirtyFlags & 0xffL) != 0) {

                if ((dirtyFlags & 0xc1L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mOldPassword
                            viewModelMOldPassword = viewModel.mOldPassword;
                        }
                        // updateRegistration runs even when the field is null. So when the model
                        // is replaced or cleared, slot 0 moves to the new field or is released,
                        // and the old field no longer marks this binding dirty.
                        updateRegistration(0, viewModelMOldPassword);

                        // With no view model or no field, the text stays null and setText empties
                        // the box.
                        if (viewModelMOldPassword != null) {
                            // read viewModel.mOldPassword.get()
                            viewModelMOldPasswordGet = viewModelMOldPassword.get();
                        }
                }
                if ((dirtyFlags & 0xc2L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mPassword
                            viewModelMPassword = viewModel.mPassword;
                        }
                        updateRegistration(1, viewModelMPassword);

                        if (viewModelMPassword != null) {
                            // read viewModel.mPassword.get()
                            viewModelMPasswordGet = viewModelMPassword.get();
                        }
                }
                if ((dirtyFlags & 0xc4L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mRepeatPassword
                            viewModelMRepeatPassword = viewModel.mRepeatPassword;
                        }
                        updateRegistration(2, viewModelMRepeatPassword);

                        if (viewModelMRepeatPassword != null) {
                            // read viewModel.mRepeatPassword.get()
                            viewModelMRepeatPasswordGet = viewModelMRepeatPassword.get();
                        }
                }
                if ((dirtyFlags & 0xc8L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mOldPasswordError
                            viewModelMOldPasswordError = viewModel.mOldPasswordError;
                        }
                        // Errors are read the same way as the passwords. A missing model leaves
                        // the error null, and later the error is hidden.
                        updateRegistration(3, viewModelMOldPasswordError);

                        if (viewModelMOldPasswordError != null) {
                            // read viewModel.mOldPasswordError.get()
                            viewModelMOldPasswordErrorGet = viewModelMOldPasswordError.get();
                        }
                }
                if ((dirtyFlags & 0xd0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mPasswordError
                            viewModelMPasswordError = viewModel.mPasswordError;
                        }
                        updateRegistration(4, viewModelMPasswordError);

                        if (viewModelMPasswordError != null) {
                            // read viewModel.mPasswordError.get()
                            viewModelMPasswordErrorGet = viewModelMPasswordError.get();
                        }
                }
                if ((dirtyFlags & 0xe0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mRepeatPasswordError
                            viewModelMRepeatPasswordError = viewModel.mRepeatPasswordError;
                        }
                        updateRegistration(5, viewModelMRepeatPasswordError);

                        if (viewModelMRepeatPasswordError != null) {
                            // read viewModel.mRepeatPasswordError.get()
                            viewModelMRepeatPasswordErrorGet = viewModelMRepeatPasswordError.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {

            // This block runs only on a full rebind. The fonts come from string resources, and
            // each EditText gets a text watcher that calls its InverseBindingListener, which makes
            // the three fields two-way.
            FontBinding.setFont(this.mboundView2, mboundView2.getResources().getString(R.string.brandable_edit_text_font));
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            FontBinding.setFont(this.mboundView4, mboundView4.getResources().getString(R.string.brandable_edit_text_font));
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            FontBinding.setFont(this.mboundView6, mboundView6.getResources().getString(R.string.brandable_edit_text_font));
            TextViewBindingAdapter.setTextWatcher(this.mboundView6, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            FontBinding.setFont(this.mboundView7, mboundView7.getResources().getString(R.string.brandable_button_text_font));
            // The click listener is set only here. mCallback47 forwards clicks to
            // _internalCallbackOnClick with source id 1.
            this.mboundView7.setOnClickListener(mCallback47);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Old password text goes to mboundView2 when bit 0x1, the model bit or the full-rebind
            // bit is set.
            TextViewBindingAdapter.setText(this.mboundView2, viewModelMOldPasswordGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, viewModelMPasswordGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView6, viewModelMRepeatPasswordGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The error area is turned on whenever the string is non-null, even if it is empty.
            // For example, null hides the error, while "" turns it on with no text.
            this.mboundView1.setError(viewModelMOldPasswordErrorGet);
            this.mboundView1.setErrorEnabled((viewModelMOldPasswordErrorGet) != (null));
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Same rule as above, for the new password's layout under bit 0x10.
            this.mboundView3.setError(viewModelMPasswordErrorGet);
            this.mboundView3.setErrorEnabled((viewModelMPasswordErrorGet) != (null));
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // Same rule as above, for the repeated password's layout under bit 0x20.
            this.mboundView5.setError(viewModelMRepeatPasswordErrorGet);
            this.mboundView5.setErrorEnabled((viewModelMRepeatPasswordErrorGet) != (null));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ChangePasswordFragmentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // The view model is read once into a local, and the null check guards the call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // save() runs only while a view model is set. A click before setViewModel, or after
            // the model is set to null, does nothing.
            viewModel.save();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mOldPassword
        flag 1 (0x2L): viewModel.mPassword
        flag 2 (0x4L): viewModel.mRepeatPassword
        flag 3 (0x8L): viewModel.mOldPasswordError
        flag 4 (0x10L): viewModel.mPasswordError
        flag 5 (0x20L): viewModel.mRepeatPasswordError
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
