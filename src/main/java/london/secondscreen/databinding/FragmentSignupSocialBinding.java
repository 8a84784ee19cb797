/*
 * Declares the typed binding for the social sign-up layout. It gives public handles to the
 * layout's checkboxes, text fields, container and instruction text, and holds two bindable inputs:
 * a view model and a list of month labels. The static inflate and bind methods create an instance
 * for this layout, or attach one to it, through the data binding library and return it cast to
 * this type. The getters read the inputs directly, while the setters are abstract so the subclass
 * can flag each change and schedule a rebind.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import london.secondscreen.R;
import london.secondscreen.viewmodel.signup.SignupFragmentViewModel;

/**
 * Abstract: the subclass supplies the binding logic and the two setters, while callers hold this
 * type.
 */
public abstract class FragmentSignupSocialBinding extends ViewDataBinding {

    /**
     * View handles are final and set once by the constructor, so they stay the same for the
     * binding's whole life.
     */
    @NonNull
    public final CheckBox chkTermsAndConditions;
    @NonNull
    public final LinearLayout contentFrame;
    @NonNull
    public final EditText edtCountry;
    @NonNull
    public final EditText edtDayBirthday;
    @NonNull
    public final EditText edtGender;
    @NonNull
    public final EditText edtMonthBirthday;
    @NonNull
    public final EditText edtYearBirthday;
    @NonNull
    public final CheckBox receiveClientEmail;
    @NonNull
    public final CheckBox receiveSecondScreenEmail;
    @NonNull
    public final TextView txtInstructions;
    /**
     * Current view model; it is changed only through setViewModel, so every change is flagged for
     * the next rebind.
     */
    @Bindable
    protected SignupFragmentViewModel mViewModel;
    /**
     * Month labels, indexed by the user's month of birth to fill the month field.
     */
    @Bindable
    protected List<CharSequence> mMonths;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks; each view argument
     * is stored as given.
     */
    protected FragmentSignupSocialBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          CheckBox chkTermsAndConditions, LinearLayout contentFrame,
                                          EditText edtCountry, EditText edtDayBirthday, EditText edtGender,
                                          EditText edtMonthBirthday, EditText edtYearBirthday,
                                          CheckBox receiveClientEmail, CheckBox receiveSecondScreenEmail,
                                          TextView txtInstructions) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chkTermsAndConditions = chkTermsAndConditions;
        this.contentFrame = contentFrame;
        this.edtCountry = edtCountry;
        this.edtDayBirthday = edtDayBirthday;
        this.edtGender = edtGender;
        this.edtMonthBirthday = edtMonthBirthday;
        this.edtYearBirthday = edtYearBirthday;
        this.receiveClientEmail = receiveClientEmail;
        this.receiveSecondScreenEmail = receiveSecondScreenEmail;
        this.txtInstructions = txtInstructions;
    }

    @Nullable
    public SignupFragmentViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable SignupFragmentViewModel viewModel);

    @Nullable
    public List<CharSequence> getMonths() {
        return mMonths;
    }

    public abstract void setMonths(@Nullable List<CharSequence> months);

    /**
     * Uses the app's default binding component; attachToRoot decides whether the inflated view is
     * added to root.
     */
    @NonNull
    public static FragmentSignupSocialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSignupSocialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                      @Nullable Object component) {
        return (FragmentSignupSocialBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_signup_social, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSignupSocialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSignupSocialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so no parent layout params are applied to
        // the new view.
        return (FragmentSignupSocialBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_signup_social, null, false, component);
    }

    /**
     * Wraps a view that is already inflated from this layout instead of inflating a new one.
     */
    public static FragmentSignupSocialBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSignupSocialBinding bind(@NonNull View view, @Nullable Object component) {
        // Passing the layout id lets the library choose the binding class that belongs to this
        // layout.
        return (FragmentSignupSocialBinding) bind(component, view, R.layout.fragment_signup_social);
    }
}
