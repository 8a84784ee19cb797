/*
 * Declares the abstract binding for the fragment_change_password layout: it exposes the content
 * frame and the progress bar, keeps the bound view model, and offers static factories that either
 * inflate the layout or bind a view that already exists. A concrete subclass supplies setViewModel
 * and the binding work. The overloads without a component pass DataBindingUtil's default component
 * on to the overloads that take one.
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
import android.widget.ProgressBar;

import london.secondscreen.R;
import london.secondscreen.viewmodel.signup.ChangePasswordFragmentViewModel;

/**
 * Holds the password form of fragment_change_password: the content frame that fades out and the
 * progress bar that shows while the new password is saved.
 */
public abstract class FragmentChangePasswordBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentFrame;
    @NonNull
    public final ProgressBar progressBar;
    @Bindable
    protected ChangePasswordFragmentViewModel mViewModel;
    /**
     * The local field count goes to ViewDataBinding and sets how many observables the subclass can
     * register. The two views come from the subclass's mapped bindings array.
     */
    protected FragmentChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout contentFrame
        , ProgressBar progressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFrame = contentFrame;
        this.progressBar = progressBar;
    }
    public abstract void setViewModel(@Nullable ChangePasswordFragmentViewModel viewModel);
    @Nullable
    public ChangePasswordFragmentViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.fragment_change_password and returns its binding,
        // which is cast to this type.
        return (FragmentChangePasswordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_change_password, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same as the overload above, but with no parent and no attaching.
        return (FragmentChangePasswordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_change_password, null, false, bindingComponent);
    }
    public static FragmentChangePasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentChangePasswordBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that is already inflated from fragment_change_password instead of inflating
        // a new one.
        return (FragmentChangePasswordBinding)bind(bindingComponent, view, R.layout.fragment_change_password);
    }
}
