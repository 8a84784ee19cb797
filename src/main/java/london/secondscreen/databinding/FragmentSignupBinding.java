/*
 * Declares the typed views of the sign-up layout together with two bindable variables, the months
 * list and the view model, plus factories that inflate or bind R.layout.fragment_signup. The
 * variables live in protected fields that the getters only read. Their setters are abstract, so
 * storing a value and any rebind it triggers belong to the concrete subclass. Factories without a
 * component argument forward DataBindingUtil's default component to the deprecated overloads,
 * which cast ViewDataBinding's result to this type.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;

import java.util.List;

import london.secondscreen.R;
import london.secondscreen.viewmodel.signup.SignupFragmentViewModel;

/**
 * Holds the sign-up form of fragment_signup: the account, profile and consent fields and the
 * social sign-in buttons. The months list names the birth month; the view model is shared with
 * fragment_signup_social and fragment_edit_profile.
 */
public abstract class FragmentSignupBinding extends ViewDataBinding {

    /**
     * Each public view field is final and set once by the constructor, so it keeps pointing at the
     * view of the hierarchy this binding was created for.
     */
    @NonNull
    public final LoginButton btnLoginFacebook;
    @NonNull
    public final CheckBox chkTermsAndConditions;
    @NonNull
    public final LinearLayout contentFrame;
    @NonNull
    public final EditText edtCountry;
    @NonNull
    public final EditText edtDayBirthday;
    @NonNull
    public final EditText edtEmail;
    @NonNull
    public final EditText edtFirstName;
    @NonNull
    public final EditText edtGender;
    @NonNull
    public final EditText edtMonthBirthday;
    @NonNull
    public final EditText edtPassword;
    @NonNull
    public final EditText edtRepeatPassword;
    @NonNull
    public final EditText edtYearBirthday;
    @NonNull
    public final ImageView imgUserProfile;
    @NonNull
    public final TextView lblUserPhoto;
    @NonNull
    public final CheckBox receiveClientEmail;
    @NonNull
    public final CheckBox receiveSecondScreenEmail;
    @NonNull
    public final SignInButton signInButton;
    @Bindable
    protected List<CharSequence> mMonths;
    /**
     * Read by getViewModel; null until setViewModel stores one, as the constructor leaves it
     * unset.
     */
    @Bindable
    protected SignupFragmentViewModel mViewModel;
    /**
     * Seventeen views are passed by position; swapping two arguments of the same type, such as two
     * of the nine EditText fields, would still compile but wire the wrong view to a field.
     */
    protected FragmentSignupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LoginButton btnLoginFacebook
        , CheckBox chkTermsAndConditions
        , LinearLayout contentFrame
        , EditText edtCountry
        , EditText edtDayBirthday
        , EditText edtEmail
        , EditText edtFirstName
        , EditText edtGender
        , EditText edtMonthBirthday
        , EditText edtPassword
        , EditText edtRepeatPassword
        , EditText edtYearBirthday
        , ImageView imgUserProfile
        , TextView lblUserPhoto
        , CheckBox receiveClientEmail
        , CheckBox receiveSecondScreenEmail
        , SignInButton signInButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLoginFacebook = btnLoginFacebook;
        this.chkTermsAndConditions = chkTermsAndConditions;
        this.contentFrame = contentFrame;
        this.edtCountry = edtCountry;
        this.edtDayBirthday = edtDayBirthday;
        this.edtEmail = edtEmail;
        this.edtFirstName = edtFirstName;
        this.edtGender = edtGender;
        this.edtMonthBirthday = edtMonthBirthday;
        this.edtPassword = edtPassword;
        this.edtRepeatPassword = edtRepeatPassword;
        this.edtYearBirthday = edtYearBirthday;
        this.imgUserProfile = imgUserProfile;
        this.lblUserPhoto = lblUserPhoto;
        this.receiveClientEmail = receiveClientEmail;
        this.receiveSecondScreenEmail = receiveSecondScreenEmail;
        this.signInButton = signInButton;
    }
    /**
     * How a new list reaches the views is left to the concrete implementation; getMonths only
     * returns what was stored.
     */
    public abstract void setMonths(@Nullable List<CharSequence> months);
    @Nullable
    public List<CharSequence> getMonths() {
        return mMonths;
    }
    public abstract void setViewModel(@Nullable SignupFragmentViewModel viewModel);
    @Nullable
    public SignupFragmentViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on fragment_signup resolving to a subclass of this type.
        return (FragmentSignupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_signup, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentSignupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_signup, null, false, bindingComponent);
    }
    public static FragmentSignupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSignupBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated fragment_signup hierarchy for the cast to hold.
        return (FragmentSignupBinding)bind(bindingComponent, view, R.layout.fragment_signup);
    }
}
