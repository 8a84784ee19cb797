/*
 * Declares the binding type for the forgot-password layout. It exposes the content frame view and
 * a bindable ForgotPasswordFragmentViewModel, which subclasses set through setViewModel. Static
 * inflate and bind methods create or attach a binding for R.layout.fragment_forgot_password, and
 * the overloads without a component fill in DataBindingUtil's default component.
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
import android.widget.LinearLayout;

import london.secondscreen.R;
import london.secondscreen.viewmodel.signup.ForgotPasswordFragmentViewModel;

public abstract class FragmentForgotPasswordBinding extends ViewDataBinding {
    /**
     * Handed in by the subclass constructor from its mapped views; it is never null.
     */
    @NonNull
    public final LinearLayout contentFrame;

    /**
     * Read by getViewModel; null until setViewModel is called.
     */
    @Bindable
    protected ForgotPasswordFragmentViewModel mViewModel;

    protected FragmentForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout contentFrame
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFrame = contentFrame;
    }
    public abstract void setViewModel(@Nullable ForgotPasswordFragmentViewModel viewModel);

    @Nullable
    public ForgotPasswordFragmentViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentForgotPasswordBinding)ViewDataBinding.<FragmentForgotPasswordBinding>inflateInternal(inflater, R.layout.fragment_forgot_password, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentForgotPasswordBinding)ViewDataBinding.<FragmentForgotPasswordBinding>inflateInternal(inflater, R.layout.fragment_forgot_password, null, false, component);
    }
    /**
     * Attaches a binding to an already inflated view of this layout rather than inflating a new
     * one.
     */
    public static FragmentForgotPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentForgotPasswordBinding)bind(component, view, R.layout.fragment_forgot_password);
    }
}
