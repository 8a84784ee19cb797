/*
 * Exposes the thirteen views of the fragment_edit_profile form as final fields and keeps two
 * bindable properties, the months list and a SignupFragmentViewModel, which a concrete subclass
 * writes through the abstract setters. Callers get an instance from an inflate overload, which
 * inflates R.layout.fragment_edit_profile, or from bind, which wraps a view already inflated from
 * it. Both use DataBindingUtil's default component unless one is passed. The getters only return
 * what the setters last stored.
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

import java.util.List;

import london.secondscreen.R;
import london.secondscreen.viewmodel.signup.SignupFragmentViewModel;

/**
 * Holds the profile form of fragment_edit_profile. It reuses the sign-up view model; the months
 * list names the birth month.
 */
public abstract class FragmentEditProfileBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentFrame;
    @NonNull
    public final EditText edtBio;
    @NonNull
    public final EditText edtCountry;
    /**
     * The birth date is entered as three separate EditTexts (day, month and year), not as one
     * field.
     */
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
    public final EditText edtYearBirthday;
    @NonNull
    public final ImageView imgUserProfile;
    @NonNull
    public final TextView lblUserPhoto;
    /**
     * Two independent check boxes, one for each email opt-in.
     */
    @NonNull
    public final CheckBox receiveClientEmail;
    @NonNull
    public final CheckBox receiveSecondScreenEmail;
    /**
     * getMonths returns whatever reference is held here, and null before any set.
     */
    @Bindable
    protected List<CharSequence> mMonths;
    @Bindable
    protected SignupFragmentViewModel mViewModel;
    /**
     * Arguments come in alphabetical order of field name and are assigned by position. Nine are
     * EditTexts, so swapping two of them still compiles but wires the wrong view to the wrong
     * field.
     */
    protected FragmentEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout contentFrame
        , EditText edtBio
        , EditText edtCountry
        , EditText edtDayBirthday
        , EditText edtEmail
        , EditText edtFirstName
        , EditText edtGender
        , EditText edtMonthBirthday
        , EditText edtYearBirthday
        , ImageView imgUserProfile
        , TextView lblUserPhoto
        , CheckBox receiveClientEmail
        , CheckBox receiveSecondScreenEmail
    ) {
        // The super call must come first; _localFieldCount tells ViewDataBinding how many
        // observable fields the subclass will register.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFrame = contentFrame;
        this.edtBio = edtBio;
        this.edtCountry = edtCountry;
        this.edtDayBirthday = edtDayBirthday;
        this.edtEmail = edtEmail;
        this.edtFirstName = edtFirstName;
        this.edtGender = edtGender;
        this.edtMonthBirthday = edtMonthBirthday;
        this.edtYearBirthday = edtYearBirthday;
        this.imgUserProfile = imgUserProfile;
        this.lblUserPhoto = lblUserPhoto;
        this.receiveClientEmail = receiveClientEmail;
        this.receiveSecondScreenEmail = receiveSecondScreenEmail;
    }
    /**
     * Both setters are abstract; the only storage here is the protected fields, which the
     * implementing class must assign.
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
    public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentEditProfileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_edit_profile, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the inflated root gets no parent layout
        // params and is returned unattached.
        return (FragmentEditProfileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_edit_profile, null, false, bindingComponent);
    }
    public static FragmentEditProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentEditProfileBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view came from fragment_edit_profile.
        return (FragmentEditProfileBinding)bind(bindingComponent, view, R.layout.fragment_edit_profile);
    }
}
