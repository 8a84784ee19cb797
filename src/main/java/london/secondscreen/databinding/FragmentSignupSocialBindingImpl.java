/*
 * Implements the social sign-up binding by keeping a bit mask of pending changes and applying them
 * on each rebind. Setters and observable callbacks only set bits and request a rebind.
 * executeBindings then takes and clears the mask under the object's lock, reads the view model's
 * user map, its three boolean fields and the month list, and updates only the views whose inputs
 * changed. Four inverse listeners copy the checkbox states back into the view model, two more do
 * the same for the user name and city text, and the sign-up button's click calls the view model's
 * socialRegister. The first pass, forced by invalidateAll in the constructor, also applies fonts,
 * listeners and static text.
 */
package london.secondscreen.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableArrayMap;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;

import london.secondscreen.R;
import london.secondscreen.binding.FontBinding;
import london.secondscreen.binding.ImageBinding;
import london.secondscreen.generated.callback.OnClickListener;
import london.secondscreen.viewmodel.signup.SignupFragmentViewModel;

/**
 * Implements the generated click-listener interface so the button's callback comes back to this
 * binding.
 */
public class FragmentSignupSocialBindingImpl extends FragmentSignupSocialBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array; only the content frame is found by id, and the
     * other slots are filled from views the layout marks for binding.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 16 is the last of the 17 slots passed to mapBindings.
        sViewsWithIds.put(R.id.content_frame, 16);
    }

    /**
     * These views are bound here but not exposed by the parent class; the number in each name is
     * its slot in the bindings array.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final Button mboundView15;
    @NonNull
    private final TextView mboundView2;
    /**
     * Click listener for the sign-up button; it is created once in the constructor and attached on
     * the first full rebind.
     */
    @Nullable
    private final View.OnClickListener mCallback32;
    @NonNull
    private final TextInputLayout mboundView4;
    @NonNull
    private final EditText mboundView5;
    @NonNull
    private final EditText mboundView7;
    /**
     * Two-way path for the terms checkbox: reads isChecked and stores it in mTermsAndConditions,
     * and does nothing when the view model or that field is null. Once the field is registered,
     * the write reaches onFieldChange as bit 0x1, so the next rebind sets the same value back on
     * the checkbox.
     */
    private InverseBindingListener chkTermsAndConditionsandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mTermsAndConditions.get()
            boolean viewModelMTermsAndConditionsGet = FragmentSignupSocialBindingImpl.this.chkTermsAndConditions.isChecked();
            SignupFragmentViewModel viewModel = mViewModel;

            if (viewModel != null) {
                ObservableField<Boolean> viewModelMTermsAndConditions = viewModel.mTermsAndConditions;
                if (viewModelMTermsAndConditions != null) {
                    viewModelMTermsAndConditions.set(viewModelMTermsAndConditionsGet);
                }
            }
        }
    };
    /**
     * Two-way path for the user name field: the typed text is stored under the userName key of the
     * view model's user map, which then flags bit 0x2 and refreshes every view that reads from the
     * map.
     */
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mUser.get("userName")
            String mboundView5androidGetTextString = TextViewBindingAdapter.getTextString(mboundView5);
            SignupFragmentViewModel viewModel = mViewModel;

            if (viewModel != null) {
                setTo(viewModel.mUser, "userName", mboundView5androidGetTextString);
            }
        }
    };
    /**
     * Same path as the user name listener, but for the city field and the city key.
     */
    private InverseBindingListener mboundView7androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mUser.get("city")
            String mboundView7androidGetTextString = TextViewBindingAdapter.getTextString(mboundView7);
            SignupFragmentViewModel viewModel = mViewModel;

            if (viewModel != null) {
                setTo(viewModel.mUser, "city", mboundView7androidGetTextString);
            }
        }
    };
    /**
     * Copies the client email checkbox into mReceiveClientEmails; a null view model or a null
     * field skips the write.
     */
    private InverseBindingListener receiveClientEmailandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mReceiveClientEmails.get()
            boolean viewModelMReceiveClientEmailsGet = FragmentSignupSocialBindingImpl.this.receiveClientEmail.isChecked();
            SignupFragmentViewModel viewModel = mViewModel;

            if (viewModel != null) {
                ObservableField<Boolean> viewModelMReceiveClientEmails = viewModel.mReceiveClientEmails;
                if (viewModelMReceiveClientEmails != null) {
                    viewModelMReceiveClientEmails.set(viewModelMReceiveClientEmailsGet);
                }
            }
        }
    };
    /**
     * Copies the second email checkbox into mReceiveSecondScreenEmails under the same null rules.
     */
    private InverseBindingListener receiveSecondScreenEmailandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mReceiveSecondScreenEmails.get()
            boolean viewModelMReceiveSecondScreenEmailsGet = FragmentSignupSocialBindingImpl.this.receiveSecondScreenEmail.isChecked();
            SignupFragmentViewModel viewModel = mViewModel;

            if (viewModel != null) {
                ObservableField<Boolean> viewModelMReceiveSecondScreenEmails = viewModel.mReceiveSecondScreenEmails;
                if (viewModelMReceiveSecondScreenEmails != null) {
                    viewModelMReceiveSecondScreenEmails.set(viewModelMReceiveSecondScreenEmailsGet);
                }
            }
        }
    };
    /**
     * Pending-change bits: 0x1 terms field, 0x2 user map, 0x4 client email field, 0x8 second email
     * field, 0x10 months, 0x20 view model, 0x40 full rebind. All bits start set until
     * invalidateAll in the constructor replaces them with 0x40, and every access is guarded by
     * synchronized (this).
     */
    private long mDirtyFlags = -1L;

    public FragmentSignupSocialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the 17 bound views into an array indexed by slot, using sViewsWithIds for the
        // content frame.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private FragmentSignupSocialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 4 as the count of observable slots, matching the four cases in onFieldChange;
        // each cast expects the layout to put that view type in that slot, and a mismatch throws
        // ClassCastException during construction.
        super(bindingComponent, root, 4
                , (CheckBox) bindings[12]
                , (LinearLayout) bindings[16]
                , (EditText) bindings[6]
                , (EditText) bindings[9]
                , (EditText) bindings[8]
                , (EditText) bindings[10]
                , (EditText) bindings[11]
                , (CheckBox) bindings[13]
                , (CheckBox) bindings[14]
                , (TextView) bindings[3]
        );
        // Clearing the tags removes the markers that mapBindings used to locate these views.
        this.chkTermsAndConditions.setTag(null);
        this.edtCountry.setTag(null);
        this.edtDayBirthday.setTag(null);
        this.edtGender.setTag(null);
        this.edtMonthBirthday.setTag(null);
        this.edtYearBirthday.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView15 = (Button) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextInputLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (EditText) bindings[7];
        this.mboundView7.setTag(null);
        this.receiveClientEmail.setTag(null);
        this.receiveSecondScreenEmail.setTag(null);
        this.txtInstructions.setTag(null);
        // Stores this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        // listeners
        mCallback32 = new OnClickListener(this, 1);
        // Flags a full rebind so the first executeBindings does the one-time setup and fills every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask rather than OR-ing into it: 0x40 is inside every per-view mask in
            // executeBindings, so it alone makes each of those blocks run.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (25 == variableId) {
            setMonths((List<CharSequence>) variable);
        } else if (37 == variableId) {
            setViewModel((SignupFragmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMonths(@Nullable List<CharSequence> months) {
        this.mMonths = months;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable SignupFragmentViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMTermsAndConditions((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelMUser((ObservableArrayMap<String, Object>) object, fieldId);
            case 2:
                return onChangeViewModelMReceiveClientEmails((ObservableField<Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelMReceiveSecondScreenEmails((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelMTermsAndConditions(ObservableField<Boolean> ViewModelMTermsAndConditions, int fieldId) {
        // Only field id 0 is acted on; it sets this observable's bit, and any other id returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMUser(ObservableArrayMap<String, Object> ViewModelMUser, int fieldId) {
        // Any change to the user map is reported under field id 0, which marks every map-driven
        // view as dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMReceiveClientEmails(ObservableField<Boolean> ViewModelMReceiveClientEmails, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMReceiveSecondScreenEmails(ObservableField<Boolean> ViewModelMReceiveSecondScreenEmails, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots the mask and clears it under the lock, so changes that arrive during this pass
        // set fresh bits for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The inputs are read once, so every view in this pass sees the same objects.
        List<CharSequence> months = mMonths;
        SignupFragmentViewModel viewModel = mViewModel;
        boolean viewModelMTermsAndConditionsGet = false;
        boolean viewModelMReceiveClientEmailsGet = false;
        boolean viewModelMReceiveSecondScreenEmailsGet = false;
        java.lang.Object viewModelMUserGetPhoto = null;
        java.lang.Object viewModelMUserGetGender = null;
        java.lang.Object viewModelMUserGetUserName = null;
        java.lang.Object viewModelMUserGetYearOfBirth = null;
        java.lang.Object viewModelMUserGetUserNameError = null;
        java.lang.Object viewModelMUserGetCity = null;
        java.lang.Object viewModelMUserGetDayOfBirth = null;
        java.lang.Object viewModelMUserGetMonthOfBirth = null;
        boolean viewModelMUserJavaLangObjectNullviewModelMUserContainsUserNameError = false;
        // firstName + " " + lastName
        java.lang.String firstNameJavaLangObjectNullFirstNameJavaLangObjectNullnullviewModelMUserGetLastName = null;
        // display name of the country locale
        java.lang.String viewModelMUserGetCountryCountry = null;
        boolean viewModelMUserGetMonthOfBirthJavaLangObjectNull = false;
        int monthsIndexviewModelUserGetPos = 0;
        java.lang.CharSequence monthsPos = null;

        // 0x7f covers the seven input bits; when none is set, no model values are read.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x61 is the terms field, the view model or a full rebind.
            if ((dirtyFlags & 0x61L) != 0) {
                ObservableField<Boolean> viewModelMTermsAndConditions = null;
                if (viewModel != null) {
                    viewModelMTermsAndConditions = viewModel.mTermsAndConditions;
                }

                // Registers the current field in slot 0, replacing any field registered there
                // before, so its changes reach onFieldChange case 0.
                updateRegistration(0, viewModelMTermsAndConditions);

                // safeUnbox turns a null field or a null value into false.
                viewModelMTermsAndConditionsGet = ViewDataBinding.safeUnbox(viewModelMTermsAndConditions != null ? viewModelMTermsAndConditions.get() : null);
            }
            // 0x72 adds the months bit to the user mask because the month text depends on both.
            if ((dirtyFlags & 0x72L) != 0) {
                ObservableArrayMap<String, Object> viewModelMUser = null;
                if (viewModel != null) {
                    viewModelMUser = viewModel.mUser;
                }

                updateRegistration(1, viewModelMUser);

                // 0x62 leaves out the months bit, so the other user values are reread only when
                // the map or the view model changes.
                if ((dirtyFlags & 0x62L) != 0) {
                    java.lang.Object viewModelMUserGetFirstName = null;
                    java.lang.Object viewModelMUserGetCountry = null;
                    java.lang.Object viewModelMUserGetLastName = null;
                    if (viewModelMUser != null) {
                        viewModelMUserGetFirstName = viewModelMUser.get("firstName");
                        viewModelMUserGetPhoto = viewModelMUser.get("photo");
                        viewModelMUserGetGender = viewModelMUser.get("gender");
                        viewModelMUserGetUserName = viewModelMUser.get("userName");
                        viewModelMUserGetYearOfBirth = viewModelMUser.get("yearOfBirth");
                        viewModelMUserGetUserNameError = viewModelMUser.get("userNameError");
                        viewModelMUserGetCountry = viewModelMUser.get("country");
                        viewModelMUserGetLastName = viewModelMUser.get("lastName");
                        viewModelMUserGetCity = viewModelMUser.get("city");
                        viewModelMUserGetDayOfBirth = viewModelMUser.get("dayOfBirth");
                        // The error state follows the key's presence, so a userNameError entry
                        // mapped to null still enables the error.
                        viewModelMUserJavaLangObjectNullviewModelMUserContainsUserNameError = viewModelMUser.containsKey("userNameError");
                    }

                    // The country value must be a Locale or null, or this cast throws; for
                    // example, Locale.FRANCE shows as France under an English default locale.
                    Locale viewModelMUserGetCountryLocale = (Locale) viewModelMUserGetCountry;
                    firstNameJavaLangObjectNullFirstNameJavaLangObjectNullnullviewModelMUserGetLastName = viewModelMUserGetFirstName + " " + viewModelMUserGetLastName;
                    viewModelMUserGetCountryCountry = viewModelMUserGetCountryLocale != null ? viewModelMUserGetCountryLocale.getDisplayCountry() : null;
                }

                // monthOfBirth is read outside the 0x62 block so that a change to the months list
                // alone can still look up the label.
                if (viewModelMUser != null) {
                    viewModelMUserGetMonthOfBirth = viewModelMUser.get("monthOfBirth");
                }

                // 0x100 marks a set month and gates the lookup below; it exists only in this local
                // copy and is never stored in mDirtyFlags.
                viewModelMUserGetMonthOfBirthJavaLangObjectNull = (viewModelMUserGetMonthOfBirth) != (null);
                if (viewModelMUserGetMonthOfBirthJavaLangObjectNull) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableField<Boolean> viewModelMReceiveClientEmails = null;
                if (viewModel != null) {
                    viewModelMReceiveClientEmails = viewModel.mReceiveClientEmails;
                }

                updateRegistration(2, viewModelMReceiveClientEmails);

                viewModelMReceiveClientEmailsGet = ViewDataBinding.safeUnbox(viewModelMReceiveClientEmails != null ? viewModelMReceiveClientEmails.get() : null);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableField<Boolean> viewModelMReceiveSecondScreenEmails = null;
                if (viewModel != null) {
                    viewModelMReceiveSecondScreenEmails = viewModel.mReceiveSecondScreenEmails;
                }

                updateRegistration(3, viewModelMReceiveSecondScreenEmails);

                viewModelMReceiveSecondScreenEmailsGet = ViewDataBinding.safeUnbox(viewModelMReceiveSecondScreenEmails != null ? viewModelMReceiveSecondScreenEmails.get() : null);
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // monthOfBirth must be an Integer and is used as a list index, so 2 with a list
            // starting at January picks March.
            monthsIndexviewModelUserGetPos = ViewDataBinding.safeUnbox((Integer) viewModelMUserGetMonthOfBirth);
            if (months != null) {
                monthsPos = getFromList(months, monthsIndexviewModelUserGetPos);
            }
        }
        // month name only when a month of birth is set
        if ((dirtyFlags & 0x72L) == 0 || !viewModelMUserGetMonthOfBirthJavaLangObjectNull) {
            monthsPos = null;
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Pushes the model value to the terms checkbox when the field, the view model or a
            // full rebind is flagged.
            CompoundButtonBindingAdapter.setChecked(this.chkTermsAndConditions, viewModelMTermsAndConditionsGet);
        }
        // One-time setup on a full rebind: fonts from string resources, the inverse listeners that
        // make the checkboxes and the two text fields two-way, the button click, and the email
        // consent text, which embeds the app's full name.
        if ((dirtyFlags & 0x40L) != 0) {
            FontBinding.setFont(this.chkTermsAndConditions, this.chkTermsAndConditions.getResources().getString(R.string.brandable_font_light));
            CompoundButtonBindingAdapter.setListeners(this.chkTermsAndConditions, (CompoundButton.OnCheckedChangeListener) null, chkTermsAndConditionsandroidCheckedAttrChanged);
            FontBinding.setFont(this.edtCountry, this.edtCountry.getResources().getString(R.string.brandable_edit_text_font));
            FontBinding.setFont(this.edtDayBirthday, this.edtDayBirthday.getResources().getString(R.string.brandable_edit_text_font));
            FontBinding.setFont(this.edtGender, this.edtGender.getResources().getString(R.string.brandable_edit_text_font));
            FontBinding.setFont(this.edtMonthBirthday, this.edtMonthBirthday.getResources().getString(R.string.brandable_edit_text_font));
            FontBinding.setFont(this.edtYearBirthday, this.edtYearBirthday.getResources().getString(R.string.brandable_edit_text_font));
            FontBinding.setFont(this.mboundView15, this.mboundView15.getResources().getString(R.string.brandable_button_text_font));
            this.mboundView15.setOnClickListener(mCallback32);
            FontBinding.setFont(this.mboundView2, this.mboundView2.getResources().getString(R.string.brandable_font_light));
            FontBinding.setFont(this.mboundView5, this.mboundView5.getResources().getString(R.string.brandable_edit_text_font));
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView5androidTextAttrChanged);
            FontBinding.setFont(this.mboundView7, this.mboundView7.getResources().getString(R.string.brandable_edit_text_font));
            TextViewBindingAdapter.setTextWatcher(this.mboundView7, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView7androidTextAttrChanged);
            TextViewBindingAdapter.setText(this.receiveClientEmail, this.receiveClientEmail.getResources().getString(R.string.agree_to_receive_email, this.receiveClientEmail.getResources().getString(R.string.app_full_name)));
            FontBinding.setFont(this.receiveClientEmail, this.receiveClientEmail.getResources().getString(R.string.brandable_font_light));
            CompoundButtonBindingAdapter.setListeners(this.receiveClientEmail, (CompoundButton.OnCheckedChangeListener) null, receiveClientEmailandroidCheckedAttrChanged);
            FontBinding.setFont(this.receiveSecondScreenEmail, this.receiveSecondScreenEmail.getResources().getString(R.string.brandable_font_light));
            CompoundButtonBindingAdapter.setListeners(this.receiveSecondScreenEmail, (CompoundButton.OnCheckedChangeListener) null, receiveSecondScreenEmailandroidCheckedAttrChanged);
            FontBinding.setFont(this.txtInstructions, this.txtInstructions.getResources().getString(R.string.brandable_font_light));
        }
        // A user-map change refreshes every field read from the map, as well as the photo, the
        // combined name and the user name error state.
        if ((dirtyFlags & 0x62L) != 0) {
            // The country field shows the locale's display name rather than the stored Locale.
            TextViewBindingAdapter.setText(this.edtCountry, viewModelMUserGetCountryCountry);
            TextViewBindingAdapter.setText(this.edtDayBirthday, (java.lang.CharSequence) viewModelMUserGetDayOfBirth);
            TextViewBindingAdapter.setText(this.edtGender, (java.lang.CharSequence) viewModelMUserGetGender);
            TextViewBindingAdapter.setText(this.edtYearBirthday, (java.lang.CharSequence) viewModelMUserGetYearOfBirth);
            // The photo value must be a String or null for this cast.
            ImageBinding.loadUserImage(this.mboundView1, (java.lang.String) viewModelMUserGetPhoto);
            TextViewBindingAdapter.setText(this.mboundView2, firstNameJavaLangObjectNullFirstNameJavaLangObjectNullnullviewModelMUserGetLastName);
            this.mboundView4.setError((java.lang.CharSequence) viewModelMUserGetUserNameError);
            this.mboundView4.setErrorEnabled(viewModelMUserJavaLangObjectNullviewModelMUserContainsUserNameError);
            TextViewBindingAdapter.setText(this.mboundView5, (java.lang.CharSequence) viewModelMUserGetUserName);
            TextViewBindingAdapter.setText(this.mboundView7, (java.lang.CharSequence) viewModelMUserGetCity);
        }
        // The month field updates when either the map or the months list changed.
        if ((dirtyFlags & 0x72L) != 0) {
            TextViewBindingAdapter.setText(this.edtMonthBirthday, monthsPos);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // The two email checkboxes each follow their own bit, so changing one field leaves the
            // other checkbox untouched.
            CompoundButtonBindingAdapter.setChecked(this.receiveClientEmail, viewModelMReceiveClientEmailsGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.receiveSecondScreenEmail, viewModelMReceiveSecondScreenEmailsGet);
        }
    }

    // callback impl #1
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source id is ignored, so any click routed here calls socialRegister, and a null view
        // model makes the click do nothing.
        SignupFragmentViewModel viewModel = mViewModel;

        if (viewModel != null) {
            viewModel.socialRegister();
        }
    }
}
