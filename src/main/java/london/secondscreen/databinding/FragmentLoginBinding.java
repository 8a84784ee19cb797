/*
 * Declares the binding type for the fragment_login layout. It exposes the login and password
 * fields, the plain login button, the Facebook LoginButton, the Google SignInButton and their
 * LinearLayout container, and holds a LoginFragmentViewModel as the bindable viewModel. Concrete
 * subclasses implement setViewModel. The static inflate and bind methods build or attach bindings
 * for that layout, falling back to DataBindingUtil's default component when none is given.
 */
package london.secondscreen.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentLoginBinding extends android.databinding.ViewDataBinding  {

    @NonNull
    public final android.widget.Button btnLogin;
    @NonNull
    public final com.facebook.login.widget.LoginButton btnLoginFacebook;
    @NonNull
    public final android.widget.LinearLayout contentFrame;
    @NonNull
    public final android.widget.EditText edtLogin;
    @NonNull
    public final android.widget.EditText edtPassword;
    @NonNull
    public final com.google.android.gms.common.SignInButton signInButton;
    @Bindable
    protected london.secondscreen.viewmodel.signup.LoginFragmentViewModel mViewModel;

    protected FragmentLoginBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.Button btnLogin
        , com.facebook.login.widget.LoginButton btnLoginFacebook
        , android.widget.LinearLayout contentFrame
        , android.widget.EditText edtLogin
        , android.widget.EditText edtPassword
        , com.google.android.gms.common.SignInButton signInButton
        ) {
        // The views are assigned once per binding right after the base constructor, and the final
        // fields keep them fixed.
        super(bindingComponent, root, localFieldCount);
        this.btnLogin = btnLogin;
        this.btnLoginFacebook = btnLoginFacebook;
        this.contentFrame = contentFrame;
        this.edtLogin = edtLogin;
        this.edtPassword = edtPassword;
        this.signInButton = signInButton;
    }

    public abstract void setViewModel(@Nullable london.secondscreen.viewmodel.signup.LoginFragmentViewModel viewModel);

    @Nullable
    public london.secondscreen.viewmodel.signup.LoginFragmentViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Behaves like the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on inflateInternal building the binding that belongs to fragment_login.
        return (FragmentLoginBinding)ViewDataBinding.inflateInternal(inflater, london.secondscreen.R.layout.fragment_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is passed, so a container's layout params are not applied and the caller
        // attaches the view.
        return (FragmentLoginBinding)ViewDataBinding.inflateInternal(inflater, london.secondscreen.R.layout.fragment_login, null, false, bindingComponent);
    }
    public static FragmentLoginBinding bind(@NonNull View view) {
        // Works on an already inflated fragment_login view instead of inflating one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up the binding for the fragment_login layout id against the given view.
        return (FragmentLoginBinding)bind(bindingComponent, view, london.secondscreen.R.layout.fragment_login);
    }

}
