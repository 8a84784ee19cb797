/*
 * Binds a login screen layout to a LoginFragmentViewModel: two-way text for the login and password
 * fields, error text on their input layouts, fonts, and click and editor-action callbacks. A
 * change to one of the view model's four observable fields, or to the view model itself, sets a
 * bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits and
 * updates only the views whose bits are set. Text the user types flows back into the view model
 * through the two inverse listeners. Clicks and the password editor action reach the view model
 * through numbered callback objects, and only when a view model is set.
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
import london.secondscreen.generated.callback.OnEditorActionListener;
import london.secondscreen.viewmodel.signup.LoginFragmentViewModel;

/**
 * Implements both callback listener interfaces so the callback objects built in the constructor
 * can call back into this binding with their source id.
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding implements london.secondscreen.generated.callback.OnClickListener.Listener, london.secondscreen.generated.callback.OnEditorActionListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no binding expression that still need a slot in the bindings array: content frame
     * at index 8, sign-in button at 9, login button at 10.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.content_frame, 8);
        sViewsWithIds.put(R.id.sign_in_button, 9);
        sViewsWithIds.put(R.id.btn_login_facebook, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.support.design.widget.TextInputLayout mboundView2;
    @NonNull
    private final android.support.design.widget.TextInputLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    private OnClickListener mCallback45;
    private OnClickListener mCallback46;
    /**
     * Source ids are 1 for the password editor action, 2 for the click on mboundView6 and 3 for
     * the click on btnLogin; _internalCallbackOnClick and _internalCallbackOnEditorAction switch
     * on these same numbers.
     */
    private OnEditorActionListener mCallback44;
    // Inverse Binding Event Handlers
    private InverseBindingListener edtLoginandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the typed text back into viewModel.mLogin
            java.lang.String text = TextViewBindingAdapter.getTextString(edtLogin);
            // localize variables for thread safety
            LoginFragmentViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ObservableField<java.lang.String> viewModelMLogin = viewModel.mLogin;
                boolean viewModelMLoginJavaLangObjectNull = (viewModelMLogin) != (null);
                if (viewModelMLoginJavaLangObjectNull) {
                    viewModelMLogin.set(text);
                }
            }
        }
    };
    /**
     * Same as the login listener but for edtPassword and viewModel.mPassword; setting that field
     * raises flag 0x2.
     */
    private InverseBindingListener edtPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the typed text back into viewModel.mPassword
            java.lang.String text = TextViewBindingAdapter.getTextString(edtPassword);
            // localize variables for thread safety
            LoginFragmentViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ObservableField<java.lang.String> viewModelMPassword = viewModel.mPassword;
                boolean viewModelMPasswordJavaLangObjectNull = (viewModelMPassword) != (null);
                if (viewModelMPasswordJavaLangObjectNull) {
                    viewModelMPassword.set(text);
                }
            }
        }
    };

    /**
     * mapBindings fills an 11-slot array, indices 0 to 10, with the layout's views before the
     * private constructor picks them out by index.
     */
    public FragmentLoginBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots that updateRegistration uses (0 to 3). The six
        // views are passed to the base class in the order its constructor expects, so changing an
        // index here changes which public field gets which view.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[7]
            , (com.facebook.login.widget.LoginButton) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (com.google.android.gms.common.SignInButton) bindings[9]
            );
        // The tags that were used to find these views are cleared now that the views are held in
        // fields.
        this.btnLogin.setTag(null);
        this.edtLogin.setTag(null);
        this.edtPassword.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.support.design.widget.TextInputLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.support.design.widget.TextInputLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Tags the root with this binding.
        setRootTag(root);
        // listeners
        mCallback45 = new OnClickListener(this, 2);
        mCallback46 = new OnClickListener(this, 3);
        mCallback44 = new OnEditorActionListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 0x20 is set, yet it is part of every mask tested in executeBindings. For
        // example, 0x20 & 0x31 = 0x20, which is not 0. So a full invalidation both reattaches
        // fonts and listeners and rereads all four fields.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit has not yet been used up by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 37 is accepted. Any other id leaves all state untouched and returns
        // false, telling the caller this layout has no such variable.
        if (37 == variableId) {
            setViewModel((london.secondscreen.viewmodel.signup.LoginFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is in all four field masks (0x31, 0x32, 0x34, 0x38) but is not 0x20. A new view
     * model, or null, therefore rereads and re-registers every field without reattaching fonts and
     * listeners.
     */
    public void setViewModel(@Nullable london.secondscreen.viewmodel.signup.LoginFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 mLogin, 1 mPassword, 2
        // mPasswordError, 3 mLoginError. An unknown slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMLogin((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMPassword((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMPasswordError((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelMLoginError((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMLogin(ObservableField<java.lang.String> ViewModelMLogin, int fieldId) {
        // Only fieldId 0 counts as a change. Any other id returns false and leaves the flags
        // alone.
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
    /**
     * Slot 2 (password error) sets bit 0x4 and slot 3 (login error) sets bit 0x8, matching the
     * masks 0x34 and 0x38 in executeBindings.
     */
    private boolean onChangeViewModelMPasswordError(ObservableField<java.lang.String> ViewModelMPasswordError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMLoginError(ObservableField<java.lang.String> ViewModelMLoginError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and is handled by a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMPasswordErrorGet = null;
        java.lang.String viewModelMPasswordGet = null;
        java.lang.String viewModelMLoginErrorGet = null;
        boolean viewModelMPasswordErrorIsNotEmpty = false;
        boolean viewModelMLoginErrorIsNotEmpty = false;
        ObservableField<java.lang.String> viewModelMPasswordError = null;
        java.lang.String viewModelMLoginGet = null;
        ObservableField<java.lang.String> viewModelMLoginError = null;
        LoginFragmentViewModel viewModel = mViewModel;
        ObservableField<java.lang.String> viewModelMPassword = null;
        ObservableField<java.lang.String> viewModelMLogin = null;

        // 0x3f covers all six flag bits, so any pending change enters the read block.
        if ((dirtyFlags & 0x3fL) != 0) {


                // 0x31 is the mLogin bit, the view model bit and the full-invalidation bit; any
                // one of them forces a reread of mLogin.
                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mLogin
                            viewModelMLogin = viewModel.mLogin;
                        }
                        // This is called even when the field is null, so slot 0 moves to the
                        // current field and a field from a replaced view model stops raising bit
                        // 0x1.
                        updateRegistration(0, viewModelMLogin);

                        if (viewModelMLogin != null) {
                            // read viewModel.mLogin.get()
                            viewModelMLoginGet = viewModelMLogin.get();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {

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
                // The error-enabled flag is true whenever get() returns non-null. An empty string
                // therefore still enables the error, despite the variable's name.
                if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mPasswordError
                            viewModelMPasswordError = viewModel.mPasswordError;
                        }
                        updateRegistration(2, viewModelMPasswordError);

                        if (viewModelMPasswordError != null) {
                            // read viewModel.mPasswordError.get()
                            viewModelMPasswordErrorGet = viewModelMPasswordError.get();
                        }


                        // read (viewModel.mPasswordError.get()) != (null)
                        viewModelMPasswordErrorIsNotEmpty = (viewModelMPasswordErrorGet) != (null);
                }
                if ((dirtyFlags & 0x38L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mLoginError
                            viewModelMLoginError = viewModel.mLoginError;
                        }
                        updateRegistration(3, viewModelMLoginError);

                        if (viewModelMLoginError != null) {
                            // read viewModel.mLoginError.get()
                            viewModelMLoginErrorGet = viewModelMLoginError.get();
                        }


                        // read (viewModel.mLoginError.get()) != (null)
                        viewModelMLoginErrorIsNotEmpty = (viewModelMLoginErrorGet) != (null);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // This block runs only on full invalidation. It loads fonts by name from string
            // resources, attaches the click and editor-action callbacks, and attaches text
            // watchers that carry only the inverse listener.
            FontBinding.setFont(this.btnLogin, btnLogin.getResources().getString(R.string.brandable_button_text_font));
            this.btnLogin.setOnClickListener(mCallback46);
            FontBinding.setFont(this.edtLogin, edtLogin.getResources().getString(R.string.brandable_edit_text_font));
            TextViewBindingAdapter.setTextWatcher(this.edtLogin, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, edtLoginandroidTextAttrChanged);
            FontBinding.setFont(this.edtPassword, edtPassword.getResources().getString(R.string.brandable_edit_text_font));
            this.edtPassword.setOnEditorActionListener(mCallback44);
            TextViewBindingAdapter.setTextWatcher(this.edtPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, edtPasswordandroidTextAttrChanged);
            FontBinding.setFont(this.mboundView1, mboundView1.getResources().getString(R.string.brandable_font_light));
            FontBinding.setFont(this.mboundView6, mboundView6.getResources().getString(R.string.brandable_font_light));
            this.mboundView6.setOnClickListener(mCallback45);
        }
        // When the view model or mLogin is null, viewModelMLoginGet stays null and that null is
        // written to the field.
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.edtLogin, viewModelMLoginGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.edtPassword, viewModelMPasswordGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // mLoginError drives the error on mboundView2. With a null error, setErrorEnabled gets
            // false, so the error is turned off.
            this.mboundView2.setError(viewModelMLoginErrorGet);
            this.mboundView2.setErrorEnabled(viewModelMLoginErrorIsNotEmpty);
        }
        // Same pattern for mPasswordError on mboundView4. The password error is applied after the
        // login error, although the two are independent.
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView4.setError(viewModelMPasswordErrorGet);
            this.mboundView4.setErrorEnabled(viewModelMPasswordErrorIsNotEmpty);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) { int rn = sourceId;
        // Source id 2 (mboundView6 click) calls forgotPassword and 3 (btnLogin click) calls login.
        // Any other id, or a missing view model, does nothing, and the clicked view argument is
        // not used.
        switch(rn) {
        case 2: {
            // localize variables for thread safety
            // viewModel

            LoginFragmentViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.forgotPassword();
            }
            break;
        }
        case 3: {
            // localize variables for thread safety
            // viewModel
            LoginFragmentViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.login();
            }
            break;
        }
    }
    }
    /**
     * The source id, view, action id and key event are ignored. The result is the view model's
     * onDoneAction, or false when no view model is set, which leaves the event unconsumed.
     */
    public final boolean _internalCallbackOnEditorAction(int sourceId , android.widget.TextView callbackArg_0, int callbackArg_1, android.view.KeyEvent callbackArg_2) {
            // localize variables for thread safety
            // viewModel
            LoginFragmentViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                return viewModel.onDoneAction();
            }
            return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mLogin
        flag 1 (0x2L): viewModel.mPassword
        flag 2 (0x4L): viewModel.mPasswordError
        flag 3 (0x8L): viewModel.mLoginError
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
