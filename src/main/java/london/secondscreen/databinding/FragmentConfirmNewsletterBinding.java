/*
 * Abstract binding for the fragment_confirm_newsletter layout. It exposes the three checkboxes,
 * the content frame and the text view as public final fields and holds the bindable
 * ConfirmNewsletterFragmentViewModel. Subclasses supply the view references through the
 * constructor and implement setViewModel. The static inflate and bind methods forward the default
 * component and the layout id to ViewDataBinding, which returns the concrete binding cast to this
 * type.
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

import london.secondscreen.R;

public abstract class FragmentConfirmNewsletterBinding extends android.databinding.ViewDataBinding  {

    // views
    @NonNull
    public final android.widget.CheckBox chkTermsAndConditions;
    @NonNull
    public final android.widget.LinearLayout contentFrame;
    @NonNull
    public final android.widget.CheckBox receiveClientEmail;
    @NonNull
    public final android.widget.CheckBox receiveSecondScreenEmail;
    @NonNull
    public final android.widget.TextView text;
    // variables
    @Bindable
    protected london.secondscreen.viewmodel.signup.ConfirmNewsletterFragmentViewModel mViewModel;

    /**
     * localFieldCount tells ViewDataBinding how many observable fields the subclass will register
     * through updateRegistration; the view arguments are stored unchanged and are the views that
     * bindings and listeners act on.
     */
    protected FragmentConfirmNewsletterBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.CheckBox chkTermsAndConditions, android.widget.LinearLayout contentFrame, android.widget.CheckBox receiveClientEmail, android.widget.CheckBox receiveSecondScreenEmail, android.widget.TextView text) {
        super(bindingComponent, root, localFieldCount);
        this.chkTermsAndConditions = chkTermsAndConditions;
        this.contentFrame = contentFrame;
        this.receiveClientEmail = receiveClientEmail;
        this.receiveSecondScreenEmail = receiveSecondScreenEmail;
        this.text = text;
    }
    /**
     * Abstract, so the concrete class can record the change and schedule a rebind; getViewModel
     * only returns the stored field and has no side effects.
     */
    public abstract void setViewModel(@Nullable london.secondscreen.viewmodel.signup.ConfirmNewsletterFragmentViewModel viewModel);
    @Nullable
    public london.secondscreen.viewmodel.signup.ConfirmNewsletterFragmentViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentConfirmNewsletterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentConfirmNewsletterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // ViewDataBinding picks the concrete binding class from the fragment_confirm_newsletter
        // id, and the result is returned as this type.
        return (FragmentConfirmNewsletterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_confirm_newsletter, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentConfirmNewsletterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentConfirmNewsletterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and attachToRoot false, the inflated view stays detached until the caller
        // adds it somewhere.
        return (FragmentConfirmNewsletterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_confirm_newsletter, null, false, bindingComponent);
    }
    public static FragmentConfirmNewsletterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentConfirmNewsletterBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view that is already inflated rather than inflating a new one, again keyed by
        // the layout id.
        return (FragmentConfirmNewsletterBinding) bind(bindingComponent, view, R.layout.fragment_confirm_newsletter);
    }
}
