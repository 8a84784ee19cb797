/*
 * Two-way binding between the confirm-newsletter layout and ConfirmNewsletterFragmentViewModel.
 * Three observable Boolean fields of the model drive the checked state of three checkboxes, and an
 * InverseBindingListener on each checkbox writes the user's change back to the same field. All
 * pending work is kept in the mDirtyFlags bit set. setViewModel, invalidateAll and the
 * field-change callbacks set bits under the object's lock and request a rebind; executeBindings
 * then swaps the bits out, re-reads only what they mark and pushes the values to the views. The
 * button passes clicks to the model's save method.
 */
package london.secondscreen.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import london.secondscreen.R;

/**
 * Implementing the Listener interface lets the OnClickListener built in the constructor send
 * clicks back to _internalCallbackOnClick with source id 1.
 */
public class FragmentConfirmNewsletterBindingImpl extends FragmentConfirmNewsletterBinding implements london.secondscreen.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Registers content_frame under index 6 so mapBindings can find it by id; the constructor
     * reads it from bindings[6], and unlike the other views its tag is never cleared.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(london.secondscreen.R.id.content_frame, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Button at index 5, reached only through this private field when its font and click listener
     * are set.
     */
    @NonNull
    private final android.widget.Button mboundView5;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback37;
    // Inverse Binding Event Handlers

    private android.databinding.InverseBindingListener chkTermsAndConditionsandroidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when the terms checkbox changes state. The new value is stored only if both the
        // view model and its mTermsAndConditions field are non-null; otherwise the change is
        // dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.mTermsAndConditions.get()
            //         is viewModel.mTermsAndConditions.set((boolean) callbackArg_0)
            boolean callbackArg_0 = chkTermsAndConditions.isChecked();
            boolean localChange = callbackArg_0;
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            london.secondscreen.viewmodel.signup.ConfirmNewsletterFragmentViewModel viewModel = mViewModel;
            // viewModel.mTermsAndConditions != null
            boolean viewModelMTermsAndConditionsJavaLangObjectNull = false;
            // viewModel.mTermsAndConditions
            android.databinding.ObservableField<java.lang.Boolean> viewModelMTermsAndConditions = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMTermsAndConditions = viewModel.mTermsAndConditions;

                viewModelMTermsAndConditionsJavaLangObjectNull = (viewModelMTermsAndConditions) != (null);
                if (viewModelMTermsAndConditionsJavaLangObjectNull) {




                    // When the value differs, ObservableField notifies its callbacks, and this
                    // binding is one of them through registration 0. That sets bit 0x1 so the next
                    // pass re-reads the field.
                    viewModelMTermsAndConditions.set(((boolean) (localChange)));
                }
            }
        }
    };
    /**
     * Same write-back path as the terms listener, but for the client-email checkbox and
     * mReceiveClientEmails, which is watched under registration 1 and bit 0x2.
     */
    private android.databinding.InverseBindingListener receiveClientEmailandroidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mReceiveClientEmails.get()
            //         is viewModel.mReceiveClientEmails.set((boolean) callbackArg_0)
            boolean callbackArg_0 = receiveClientEmail.isChecked();
            boolean localChange = callbackArg_0;
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mReceiveClientEmails != null
            boolean viewModelMReceiveClientEmailsJavaLangObjectNull = false;
            // viewModel
            london.secondscreen.viewmodel.signup.ConfirmNewsletterFragmentViewModel viewModel = mViewModel;
            // viewModel.mReceiveClientEmails
            android.databinding.ObservableField<java.lang.Boolean> viewModelMReceiveClientEmails = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMReceiveClientEmails = viewModel.mReceiveClientEmails;

                viewModelMReceiveClientEmailsJavaLangObjectNull = (viewModelMReceiveClientEmails) != (null);
                if (viewModelMReceiveClientEmailsJavaLangObjectNull) {




                    viewModelMReceiveClientEmails.set(((boolean) (localChange)));
                }
            }
        }
    };
    /**
     * Same write-back path for the second-screen-email checkbox and mReceiveSecondScreenEmails,
     * which is watched under registration 2 and bit 0x4.
     */
    private android.databinding.InverseBindingListener receiveSecondScreenEmailandroidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mReceiveSecondScreenEmails.get()
            //         is viewModel.mReceiveSecondScreenEmails.set((boolean) callbackArg_0)
            boolean callbackArg_0 = receiveSecondScreenEmail.isChecked();
            boolean localChange = callbackArg_0;
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mReceiveSecondScreenEmails != null
            boolean viewModelMReceiveSecondScreenEmailsJavaLangObjectNull = false;
            // viewModel.mReceiveSecondScreenEmails
            android.databinding.ObservableField<java.lang.Boolean> viewModelMReceiveSecondScreenEmails = null;
            // viewModel
            london.secondscreen.viewmodel.signup.ConfirmNewsletterFragmentViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMReceiveSecondScreenEmails = viewModel.mReceiveSecondScreenEmails;

                viewModelMReceiveSecondScreenEmailsJavaLangObjectNull = (viewModelMReceiveSecondScreenEmails) != (null);
                if (viewModelMReceiveSecondScreenEmailsJavaLangObjectNull) {




                    viewModelMReceiveSecondScreenEmails.set(((boolean) (localChange)));
                }
            }
        }
    };

    /**
     * Bit meanings are listed in the flag mapping at the end of the class; with every bit set,
     * hasPendingBindings stays true until the constructor's invalidateAll replaces the flags with
     * 0x10.
     */
    private long mDirtyFlags = -1L;

    public FragmentConfirmNewsletterBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills seven slots, 0 to 6, which the private constructor casts to the root
        // layout, text view, three checkboxes, button and content frame.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentConfirmNewsletterBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed fields, matching local field ids 0, 1 and 2 in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.CheckBox) bindings[2], (android.widget.LinearLayout) bindings[6], (android.widget.CheckBox) bindings[3], (android.widget.CheckBox) bindings[4], (android.widget.TextView) bindings[1]
            );
        this.chkTermsAndConditions.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.receiveClientEmail.setTag(null);
        this.receiveSecondScreenEmail.setTag(null);
        this.text.setTag(null);
        // With each view now held in a field, its tag is cleared; setRootTag records this binding
        // on the root view.
        setRootTag(root);
        // listeners
        mCallback37 = new london.secondscreen.generated.callback.OnClickListener(this, 1);
        // mCallback37 is created first so it exists when the rebind requested by invalidateAll
        // installs it on the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4, the one-time setup bit, and the masks 0x19, 0x1a and 0x1c all
                // include it, so the first executeBindings sets fonts, texts, listeners and all
                // three checked states.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed; executeBindings zeroes the field under the
            // same lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 37 is the id of the viewModel variable
        if (37 == variableId) {
            // A value that is not a ConfirmNewsletterFragmentViewModel makes this cast throw
            // ClassCastException, while null passes and clears the model.
            setViewModel((london.secondscreen.viewmodel.signup.ConfirmNewsletterFragmentViewModel) variable);
        }
        else {
            // Any other id is not handled here and is reported back as false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable london.secondscreen.viewmodel.signup.ConfirmNewsletterFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in all three checkbox masks, so a new model re-reads and re-registers all
            // three fields without redoing the 0x10 setup.
            mDirtyFlags |= 0x8L;
        }
        // Tells callbacks registered on this binding that the viewModel property changed.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, and returning
        // true lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMTermsAndConditions((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelMReceiveClientEmails((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelMReceiveSecondScreenEmails((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMTermsAndConditions(android.databinding.ObservableField<java.lang.Boolean> ViewModelMTermsAndConditions, int fieldId) {
        // fieldId 0 means the whole object changed, which is what ObservableField.set reports; any
        // other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    // With only bit 0x1 set, the 0x19 mask re-reads mTermsAndConditions alone and
                    // updates only its checkbox.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMReceiveClientEmails(android.databinding.ObservableField<java.lang.Boolean> ViewModelMReceiveClientEmails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMReceiveSecondScreenEmails(android.databinding.ObservableField<java.lang.Boolean> ViewModelMReceiveSecondScreenEmails, int fieldId) {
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
            // The bits are copied and cleared under the lock, so a change that arrives while the
            // views update sets fresh bits and gets a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A default value is never applied to a view, because each setChecked below uses the same
        // mask as the block that reads its value.
        boolean viewModelMTermsAndConditionsGet = false;
        boolean viewModelMReceiveClientEmailsGet = false;
        london.secondscreen.viewmodel.signup.ConfirmNewsletterFragmentViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.Boolean> viewModelMTermsAndConditions = null;
        boolean viewModelMReceiveSecondScreenEmailsGet = false;
        android.databinding.ObservableField<java.lang.Boolean> viewModelMReceiveClientEmails = null;
        java.lang.Boolean viewModelMTermsAndConditionsJavaLangObjectNull = null;
        java.lang.String textViewAndroidStringAgree_to_receive_emailViewReceiveClientEmailResourcesGetStringR_string_app_full_name = null;
        java.lang.Boolean viewModelMReceiveSecondScreenEmailsJavaLangObjectNull = null;
        java.lang.String textViewAndroidStringConfirm_privacyTextResourcesGetStringRStringPrivacy_policy_urlTextViewAndroidStringPrivacy_policy_urlTextResourcesGetStringRStringPrivacy_policy_url = null;
        java.lang.Boolean viewModelMReceiveClientEmailsJavaLangObjectNull = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelMReceiveSecondScreenEmails = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // A terms change alone gives dirtyFlags 0x1: 0x1 & 0x19 is non-zero, so the terms
            // block runs, while 0x1a and 0x1c give zero and skip the other two fields.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel.mTermsAndConditions
                    viewModelMTermsAndConditions = viewModel != null ? viewModel.mTermsAndConditions : null;
                    // updateRegistration moves slot 0 to whatever field the current model holds
                    // and drops the old one; a null model or field unregisters the slot, reads as
                    // null, and safeUnbox turns that into false, which unchecks the box.
                    updateRegistration(0, viewModelMTermsAndConditions);
                    // read viewModel.mTermsAndConditions.get()
                    viewModelMTermsAndConditionsJavaLangObjectNull = viewModelMTermsAndConditions != null ? viewModelMTermsAndConditions.get() : null;
                    // read viewModel.mTermsAndConditions.get()
                    viewModelMTermsAndConditionsGet = android.databinding.ViewDataBinding.safeUnbox(viewModelMTermsAndConditionsJavaLangObjectNull);
            }
            // Mask 0x1a is 0x10, 0x8 and 0x2: the setup pass, a new model, or a client-email
            // change.
            if ((dirtyFlags & 0x1aL) != 0) {
                    // read viewModel.mReceiveClientEmails
                    viewModelMReceiveClientEmails = viewModel != null ? viewModel.mReceiveClientEmails : null;
                    updateRegistration(1, viewModelMReceiveClientEmails);
                    // read viewModel.mReceiveClientEmails.get()
                    viewModelMReceiveClientEmailsJavaLangObjectNull = viewModelMReceiveClientEmails != null ? viewModelMReceiveClientEmails.get() : null;
                    // read viewModel.mReceiveClientEmails.get()
                    viewModelMReceiveClientEmailsGet = android.databinding.ViewDataBinding.safeUnbox(viewModelMReceiveClientEmailsJavaLangObjectNull);
            }
            // Mask 0x1c is 0x10, 0x8 and 0x4, for the second-screen-email field in slot 2.
            if ((dirtyFlags & 0x1cL) != 0) {
                    // read viewModel.mReceiveSecondScreenEmails
                    viewModelMReceiveSecondScreenEmails = viewModel != null ? viewModel.mReceiveSecondScreenEmails : null;
                    updateRegistration(2, viewModelMReceiveSecondScreenEmails);
                    // read viewModel.mReceiveSecondScreenEmails.get()
                    viewModelMReceiveSecondScreenEmailsJavaLangObjectNull = viewModelMReceiveSecondScreenEmails != null ? viewModelMReceiveSecondScreenEmails.get() : null;
                    // read viewModel.mReceiveSecondScreenEmails.get()
                    viewModelMReceiveSecondScreenEmailsGet = android.databinding.ViewDataBinding.safeUnbox(viewModelMReceiveSecondScreenEmailsJavaLangObjectNull);
            }
        }
        // On the first pass the checked state is set before the setup block attaches the inverse
        // listener, so the starting value is not written back to the model.
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.chkTermsAndConditions, viewModelMTermsAndConditionsGet);
        }
        // Only invalidateAll sets flag 4, so fonts, strings, checkbox listeners and the click
        // callback are applied once per invalidation, not on each model or field change.
        if ((dirtyFlags & 0x10L) != 0) {

            london.secondscreen.binding.FontBinding.setFont(this.chkTermsAndConditions, this.chkTermsAndConditions.getResources().getString(london.secondscreen.R.string.brandable_font_light));
            // The null argument means no plain OnCheckedChangeListener is set; the inverse
            // listener is what carries user taps to the model.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.chkTermsAndConditions, (android.widget.CompoundButton.OnCheckedChangeListener)null, chkTermsAndConditionsandroidCheckedAttrChanged);
            london.secondscreen.binding.FontBinding.setFont(this.mboundView5, this.mboundView5.getResources().getString(london.secondscreen.R.string.brandable_button_text_font));
            this.mboundView5.setOnClickListener(mCallback37);
            // read @string/agree_to_receive_email
            textViewAndroidStringAgree_to_receive_emailViewReceiveClientEmailResourcesGetStringR_string_app_full_name = this.receiveClientEmail.getResources().getString(R.string.agree_to_receive_email, this.receiveClientEmail.getResources().getString(london.secondscreen.R.string.app_full_name));
            // The label is agree_to_receive_email with app_full_name filled into its format
            // argument, both read from the checkbox's own resources.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.receiveClientEmail, textViewAndroidStringAgree_to_receive_emailViewReceiveClientEmailResourcesGetStringR_string_app_full_name);
            london.secondscreen.binding.FontBinding.setFont(this.receiveClientEmail, this.receiveClientEmail.getResources().getString(london.secondscreen.R.string.brandable_font_light));
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.receiveClientEmail, (android.widget.CompoundButton.OnCheckedChangeListener)null, receiveClientEmailandroidCheckedAttrChanged);
            london.secondscreen.binding.FontBinding.setFont(this.receiveSecondScreenEmail, this.receiveSecondScreenEmail.getResources().getString(london.secondscreen.R.string.brandable_font_light));
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.receiveSecondScreenEmail, (android.widget.CompoundButton.OnCheckedChangeListener)null, receiveSecondScreenEmailandroidCheckedAttrChanged);
            // read @string/confirm_privacy
            textViewAndroidStringConfirm_privacyTextResourcesGetStringRStringPrivacy_policy_urlTextViewAndroidStringPrivacy_policy_urlTextResourcesGetStringRStringPrivacy_policy_url = this.text.getResources().getString(R.string.confirm_privacy, this.text.getResources().getString(london.secondscreen.R.string.privacy_policy_url), this.text.getResources().getString(london.secondscreen.R.string.privacy_policy_url));
            // confirm_privacy is formatted with privacy_policy_url passed as both its first and
            // its second argument.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.text, textViewAndroidStringConfirm_privacyTextResourcesGetStringRStringPrivacy_policy_urlTextViewAndroidStringPrivacy_policy_urlTextResourcesGetStringRStringPrivacy_policy_url);
            london.secondscreen.binding.FontBinding.setFont(this.text, this.text.getResources().getString(london.secondscreen.R.string.brandable_font_light));
        }
        // Bit 0x2 alone, without 0x10 or 0x8, updates only this checkbox's checked state.
        if ((dirtyFlags & 0x1aL) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.receiveClientEmail, viewModelMReceiveClientEmailsGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.receiveSecondScreenEmail, viewModelMReceiveSecondScreenEmailsGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        london.secondscreen.viewmodel.signup.ConfirmNewsletterFragmentViewModel viewModel = mViewModel;



        // The click does nothing while no model is set; sourceId is not checked because the
        // constructor creates only the one callback, with id 1.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.save();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.mTermsAndConditions
        flag 1 (0x2L): viewModel.mReceiveClientEmails
        flag 2 (0x4L): viewModel.mReceiveSecondScreenEmails
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
