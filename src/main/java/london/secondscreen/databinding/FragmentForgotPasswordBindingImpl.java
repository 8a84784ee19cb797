/*
 * Binds the forgot-password screen to a ForgotPasswordFragmentViewModel. The EditText mirrors the
 * view model's mLogin text in both directions, the TextInputLayout shows mLoginError, the
 * keyboard's editor action calls onDoneAction, and the button calls send. Setters and field-change
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings takes and clears those
 * bits under the object lock and refreshes only the affected views, with fonts and listeners
 * attached only on a pass carrying bit 0x8 from invalidateAll.
 */
package london.secondscreen.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import london.secondscreen.R;

public class FragmentForgotPasswordBindingImpl extends FragmentForgotPasswordBinding implements london.secondscreen.generated.callback.OnEditorActionListener.Listener, london.secondscreen.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 4 is where the constructor reads the LinearLayout it hands to the base class;
        // mapBindings fills five slots, indices 0 to 4.
        sViewsWithIds.put(R.id.content_frame, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView1 holds the login error, mboundView2 the login text, and mboundView3 is the button
     * that calls send.
     */
    @NonNull
    private final android.support.design.widget.TextInputLayout mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    // listeners
    @Nullable
    private final android.widget.TextView.OnEditorActionListener mCallback58;
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when the EditText's text changes and copies it into viewModel.mLogin; it is dropped
        // when the view model or the field is null. Setting the field notifies this binding once
        // registered, so a rebind writes the same text back.
        @Override
        public void onChange() {
            // Inverse of viewModel.mLogin.get()
            //         is viewModel.mLogin.set((java.lang.String) value)
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // viewModel.mLogin != null
            boolean viewModelMLoginJavaLangObjectNull = false;
            // viewModel.mLogin
            android.databinding.ObservableField<java.lang.String> viewModelMLogin = null;
            // viewModel
            london.secondscreen.viewmodel.signup.ForgotPasswordFragmentViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMLogin = viewModel.mLogin;

                viewModelMLoginJavaLangObjectNull = (viewModelMLogin) != (null);
                if (viewModelMLoginJavaLangObjectNull) {




                    viewModelMLogin.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentForgotPasswordBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root into 5 slots; with sIncludes null, no
        // included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentForgotPasswordBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: 0 for mLogin and 1 for mLoginError, matching updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.design.widget.TextInputLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        // Tags are cleared once the views are mapped, and setRootTag records this binding on root.
        setRootTag(root);
        // listeners
        mCallback58 = new london.secondscreen.generated.callback.OnEditorActionListener(this, 1);
        // Source ids 1 and 2 identify the editor-action and click listeners; the callbacks below
        // do not read the id, since each kind has only one source.
        mCallback59 = new london.secondscreen.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of masks 0xd and 0xe as well as the setup mask, so the first pass
                // reads both fields and attaches listeners and fonts.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x8 or the starting all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 37 is the only variable id accepted; any other id returns false and changes nothing.
        if (37 == variableId) {
            setViewModel((london.secondscreen.viewmodel.signup.ForgotPasswordFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable london.secondscreen.viewmodel.signup.ForgotPasswordFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in masks 0xd and 0xe, so both fields are re-read and re-registered; 0x4 &
            // 0x8 is 0, so setup is not repeated.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is mLogin and slot 1 is mLoginError, as registered in executeBindings; any other
        // slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMLogin((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMLoginError((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMLogin(android.databinding.ObservableField<java.lang.String> ViewModelMLogin, int fieldId) {
        // Only fieldId 0 sets bit 0x1; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMLoginError(android.databinding.ObservableField<java.lang.String> ViewModelMLoginError, int fieldId) {
        // Bit 0x2 for mLoginError, under the same fieldId 0 rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes arriving during the pass are kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.mLogin
        android.databinding.ObservableField<java.lang.String> viewModelMLogin = null;
        // viewModel
        london.secondscreen.viewmodel.signup.ForgotPasswordFragmentViewModel viewModel = mViewModel;
        // viewModel.mLoginError.get()
        java.lang.String viewModelMLoginErrorGet = null;
        // viewModel.mLoginError
        android.databinding.ObservableField<java.lang.String> viewModelMLoginError = null;
        // viewModel.mLoginError != null
        boolean viewModelMLoginErrorJavaLangObjectNull = false;
        // viewModel.mLogin.get()
        java.lang.String viewModelMLoginGet1 = null;

        // Example: mLoginError.set("x") sets 0x2, so 0x2 & 0xe is nonzero and the error is shown
        // with errorEnabled true, while 0x2 & 0xd is 0 and the text is left alone; setting it to
        // null later clears the error and disables it.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.mLogin
                    viewModelMLogin = viewModel.mLogin;
                }
                // Re-registering keeps onFieldChange watching the mLogin field of whichever view
                // model is current.
                updateRegistration(0, viewModelMLogin);

                // read viewModel.mLogin.get()
                viewModelMLoginGet1 = (viewModelMLogin != null) ? viewModelMLogin.get() : null;
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.mLoginError
                    viewModelMLoginError = viewModel.mLoginError;
                }
                updateRegistration(1, viewModelMLoginError);

                // read viewModel.mLoginError.get()
                viewModelMLoginErrorGet = (viewModelMLoginError != null) ? viewModelMLoginError.get() : null;


                // read (viewModel.mLoginError.get()) != (null)
                viewModelMLoginErrorJavaLangObjectNull = (viewModelMLoginErrorGet) != (null);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView1.setError(viewModelMLoginErrorGet);
            // Error display is switched on exactly when the error string is non-null, so a null
            // error also hides the error area.
            this.mboundView1.setErrorEnabled(viewModelMLoginErrorJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // This writes the text back into the EditText, including after the inverse listener
            // has stored the user's own edit.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelMLoginGet1);
        }
        // Bit 0x8 comes only from invalidateAll or the starting all-ones value, so this setup runs
        // on the first pass and after later invalidateAll calls. The text watcher's only non-null
        // part is the inverse listener that feeds mLogin.
        if ((dirtyFlags & 0x8L) != 0) {

            london.secondscreen.binding.FontBinding.setFont(this.mboundView2, this.mboundView2.getResources().getString(R.string.brandable_edit_text_font));
            this.mboundView2.setOnEditorActionListener(mCallback58);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            this.mboundView3.setOnClickListener(mCallback59);
            london.secondscreen.binding.FontBinding.setFont(this.mboundView3, this.mboundView3.getResources().getString(R.string.brandable_button_text_font));
        }
    }
    // callback impls
    @Override
    public final boolean _internalCallbackOnEditorAction(int sourceId , android.widget.TextView callbackArg_0, int callbackArg_1, android.view.KeyEvent callbackArg_2) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onDoneAction()
        boolean viewModelOnDoneAction = false;
        // viewModel
        london.secondscreen.viewmodel.signup.ForgotPasswordFragmentViewModel viewModel = mViewModel;



        // The return value becomes the editor action's result; with no view model it stays false,
        // so the action is not reported as handled.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelOnDoneAction = viewModel.onDoneAction();
        }
        return viewModelOnDoneAction;
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        london.secondscreen.viewmodel.signup.ForgotPasswordFragmentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no view model the click does nothing; otherwise it calls send on the current model.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.send();
        }
    }

	// dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
