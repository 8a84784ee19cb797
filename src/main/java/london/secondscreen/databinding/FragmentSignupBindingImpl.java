/*
 * Connects the signup screen's views to a SignupFragmentViewModel and a months list, in both
 * directions. Setters and observable-change callbacks set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits, then pushes only the affected values
 * into the views: user-map text, checkbox states, month name, error text, OK icons and photo
 * visibility. Edits in seven text fields and the three checkboxes flow back through the
 * InverseBindingListener fields into mUser or the Boolean ObservableFields. Clicks on two views
 * are routed through numbered OnClickListener callbacks to register and selectImage, and the
 * constructor ends with invalidateAll so the first pass attaches fonts and listeners.
 */
package london.secondscreen.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableArrayMap;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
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

import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;

import java.util.List;
import java.util.Locale;

import london.secondscreen.R;
import london.secondscreen.binding.FontBinding;
import london.secondscreen.binding.ImageBinding;
import london.secondscreen.generated.callback.OnClickListener;
import london.secondscreen.viewmodel.signup.SignupFragmentViewModel;

/**
 * Implements OnClickListener.Listener so the two OnClickListener instances built in the
 * constructor can forward their clicks, tagged with their id, to _internalCallbackOnClick.
 */
public class FragmentSignupBindingImpl extends FragmentSignupBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings is given null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression are mapped to slots 28 to 30 of the
        // bindings array, after slots 0 to 27 used by the other views. The constructor reads those
        // three slots as the content frame, the Google sign-in button and the Facebook login
        // button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_frame, 28);
        sViewsWithIds.put(R.id.sign_in_button, 29);
        sViewsWithIds.put(R.id.btn_login_facebook, 30);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Each mboundViewN holds the view found at slot N of the bindings array and is only reachable
     * inside this class.
     */
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final RelativeLayout mboundView10;
    @NonNull
    private final TextInputLayout mboundView13;
    @NonNull
    private final EditText mboundView14;
    @NonNull
    private final TextInputLayout mboundView15;
    @NonNull
    private final EditText mboundView16;
    @NonNull
    private final EditText mboundView18;
    @NonNull
    private final TextInputLayout mboundView2;
    @NonNull
    private final TextView mboundView26;
    @NonNull
    private final Button mboundView27;
    @NonNull
    private final TextInputLayout mboundView4;
    @NonNull
    private final TextInputLayout mboundView6;
    @NonNull
    private final TextInputLayout mboundView8;
    // variables
    @Nullable
    private final View.OnClickListener mCallback30;
    /**
     * The number passed to each OnClickListener picks the case in _internalCallbackOnClick:
     * mCallback29 uses 1 and mCallback30 uses 2.
     */
    @Nullable
    private final View.OnClickListener mCallback29;
    // values
    private long mDirtyFlags = -1L;
    // listeners
    private InverseBindingListener chkTermsAndConditionsandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when the terms checkbox is toggled and copies isChecked into
        // viewModel.mTermsAndConditions. With no view model or a null field, the change is
        // dropped. Setting the field fires its observable, which marks bit 0x1, and the next pass
        // sets the box to the value it already has.
        @Override
        public void onChange() {
            // Inverse of viewModel.mTermsAndConditions.get()
            boolean chkTermsAndConditionsIsChecked = chkTermsAndConditions.isChecked();
            // viewModel
            SignupFragmentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<Boolean> viewModelMTermsAndConditions = viewModel.mTermsAndConditions;
                if (viewModelMTermsAndConditions != null) {
                    viewModelMTermsAndConditions.set(chkTermsAndConditionsIsChecked);
                }
            }
        }
    };
    /**
     * Two-way path for the email field. The text watcher installed in executeBindings calls this
     * after each edit, and setTo writes the current text under key "email" in mUser. That map
     * write notifies slot 1 (bit 0x2), so the next pass re-reads every mUser entry, including
     * emailOK and emailError. This is how error and OK entries written into the map reach the
     * screen.
     */
    private InverseBindingListener edtEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mUser.get("email")
            String edtEmailAndroidTextGet = TextViewBindingAdapter.getTextString(edtEmail);
            // viewModel
            SignupFragmentViewModel viewModel = mViewModel;
            // Without a view model, the typed text stays only in the view.
            if (viewModel != null) {
                setTo(viewModel.mUser, "email", edtEmailAndroidTextGet);
            }
        }
    };
    /**
     * Same path as the email field, storing the first-name field's text under "firstName".
     */
    private InverseBindingListener edtFirstNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mUser.get("firstName")
            String edtFirstNameAndroidTextGet = TextViewBindingAdapter.getTextString(edtFirstName);
            // viewModel
            SignupFragmentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                setTo(viewModel.mUser, "firstName", edtFirstNameAndroidTextGet);
            }
        }
    };
    /**
     * Same path, storing under "password"; the repeat-password listener below uses
     * "repeatPassword".
     */
    private InverseBindingListener edtPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mUser.get("password")
            String edtPasswordAndroidTextGet = TextViewBindingAdapter.getTextString(edtPassword);
            // viewModel
            SignupFragmentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                setTo(viewModel.mUser, "password", edtPasswordAndroidTextGet);
            }
        }
    };
    private InverseBindingListener edtRepeatPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mUser.get("repeatPassword")
            String edtRepeatPasswordAndroidTextGet = TextViewBindingAdapter.getTextString(edtRepeatPassword);
            // viewModel
            SignupFragmentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                setTo(viewModel.mUser, "repeatPassword", edtRepeatPasswordAndroidTextGet);
            }
        }
    };
    /**
     * Edits in mboundView14 are stored under "lastName"; its error display is mboundView13.
     */
    private InverseBindingListener mboundView14androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mUser.get("lastName")
            String mboundView14AndroidTextGet = TextViewBindingAdapter.getTextString(mboundView14);
            // viewModel
            SignupFragmentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                setTo(viewModel.mUser, "lastName", mboundView14AndroidTextGet);
            }
        }
    };
    /**
     * Edits in mboundView16 are stored under "userName"; the same field shows the userNameOK check
     * icon at its end.
     */
    private InverseBindingListener mboundView16androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mUser.get("userName")
            String mboundView16AndroidTextGet = TextViewBindingAdapter.getTextString(mboundView16);
            // viewModel
            SignupFragmentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                setTo(viewModel.mUser, "userName", mboundView16AndroidTextGet);
            }
        }
    };
    /**
     * Edits in mboundView18 are stored under "city".
     */
    private InverseBindingListener mboundView18androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mUser.get("city")
            String mboundView18AndroidTextGet = TextViewBindingAdapter.getTextString(mboundView18);
            // viewModel
            SignupFragmentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                setTo(viewModel.mUser, "city", mboundView18AndroidTextGet);
            }
        }
    };
    /**
     * Copies the receiveClientEmail checkbox into mReceiveClientEmails. That observable is watched
     * in slot 3 and marks bit 0x8.
     */
    private InverseBindingListener receiveClientEmailandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mReceiveClientEmails.get()
            boolean receiveClientEmailIsChecked = receiveClientEmail.isChecked();
            // viewModel
            SignupFragmentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<Boolean> viewModelMReceiveClientEmails = viewModel.mReceiveClientEmails;
                if (viewModelMReceiveClientEmails != null) {
                    viewModelMReceiveClientEmails.set(receiveClientEmailIsChecked);
                }
            }
        }
    };
    /**
     * Copies the receiveSecondScreenEmail checkbox into mReceiveSecondScreenEmails. That
     * observable is watched in slot 2 and marks bit 0x4.
     */
    private InverseBindingListener receiveSecondScreenEmailandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mReceiveSecondScreenEmails.get()
            boolean receiveSecondScreenEmailIsChecked = receiveSecondScreenEmail.isChecked();
            // viewModel
            SignupFragmentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<Boolean> viewModelMReceiveSecondScreenEmails = viewModel.mReceiveSecondScreenEmails;
                if (viewModelMReceiveSecondScreenEmails != null) {
                    viewModelMReceiveSecondScreenEmails.set(receiveSecondScreenEmailIsChecked);
                }
            }
        }
    };

    /**
     * mapBindings walks the root view tree into a 31-slot array (indices 0 to 30), using
     * sViewsWithIds for the three id-only views, then hands that array to the private constructor.
     */
    public FragmentSignupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentSignupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots (0 to 3) this binding can watch through
        // updateRegistration. The cast views are passed in the order the parent constructor
        // expects and become the fields used below as this.chkTermsAndConditions, this.edtEmail
        // and so on.
        super(bindingComponent, root, 4
            , (LoginButton) bindings[30]
            , (CheckBox) bindings[23]
            , (LinearLayout) bindings[28]
            , (EditText) bindings[17]
            , (EditText) bindings[20]
            , (EditText) bindings[3]
            , (EditText) bindings[9]
            , (EditText) bindings[19]
            , (EditText) bindings[21]
            , (EditText) bindings[5]
            , (EditText) bindings[7]
            , (EditText) bindings[22]
            , (ImageView) bindings[11]
            , (TextView) bindings[12]
            , (CheckBox) bindings[24]
            , (CheckBox) bindings[25]
            , (SignInButton) bindings[29]
            );
        // Tags are cleared once each view has been picked out of the bindings array.
        this.chkTermsAndConditions.setTag(null);
        this.edtCountry.setTag(null);
        this.edtDayBirthday.setTag(null);
        this.edtEmail.setTag(null);
        this.edtFirstName.setTag(null);
        this.edtGender.setTag(null);
        this.edtMonthBirthday.setTag(null);
        this.edtPassword.setTag(null);
        this.edtRepeatPassword.setTag(null);
        this.edtYearBirthday.setTag(null);
        this.imgUserProfile.setTag(null);
        this.lblUserPhoto.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (TextInputLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (EditText) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextInputLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (EditText) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (EditText) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (TextInputLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView26 = (TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (Button) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView4 = (TextInputLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextInputLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (TextInputLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.receiveClientEmail.setTag(null);
        this.receiveSecondScreenEmail.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback30 = new OnClickListener(this, 2);
        mCallback29 = new OnClickListener(this, 1);
        // Schedules the first full pass. Fonts, text watchers, checkbox listeners and click
        // listeners are set only when bit 0x40 is present, so without this call none of them would
        // be attached.
        invalidateAll();
    }

    /**
     * Assigns 0x40 rather than ORing it, so pending bits are replaced. Every mask in
     * executeBindings contains 0x40, so the next pass still recomputes every value and also reruns
     * the one-time setup block.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True whenever any dirty bit is waiting for executeBindings; the read uses the same lock as
     * the setters.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Called with an id from the layout's variables: 25 sets months, 37 sets viewModel, and any
     * other id returns false so the caller knows this layout has no such variable. The casts throw
     * ClassCastException if the value has the wrong type.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 25: months, 37: viewModel
        if (25 == variableId) {
            setMonths((List<CharSequence>) variable);
        }
        else if (37 == variableId) {
            setViewModel((SignupFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting months marks bit 0x10, which is only part of the 0x72 mask, so the next pass
     * recomputes just the month-of-birth text. notifyPropertyChanged(25) tells listeners on this
     * binding that months changed.
     */
    @Override
    public void setMonths(@Nullable List<CharSequence> Months) {
        this.mMonths = Months;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is in every view-model mask (0x61, 0x62, 0x64, 0x68, 0x72). A new or null view
     * model therefore makes the next pass re-read all its fields and re-register all four
     * observables, which drops the listeners on the old model's fields.
     */
    @Override
    public void setViewModel(@Nullable SignupFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * Receives change callbacks from the observables registered in executeBindings. localFieldId
     * is the slot given to updateRegistration: 0 terms, 1 user map, 2 second-screen emails, 3
     * client emails. Returning true asks the base class to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMTermsAndConditions((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelMUser((ObservableArrayMap<String, Object>) object, fieldId);
            case 2 :
                return onChangeViewModelMReceiveSecondScreenEmails((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelMReceiveClientEmails((ObservableField<Boolean>) object, fieldId);
        }
        // An unknown slot causes no rebind.
        return false;
    }
    // fieldId 0 means the whole object changed
    private boolean onChangeViewModelMTermsAndConditions(ObservableField<Boolean> ViewModelMTermsAndConditions, int fieldId) {
        // Only whole-object changes (fieldId 0) set bit 0x1; any other id returns false and is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A user-map change sets 0x2, which selects both the 0x62 section (map entries) and the 0x72
     * section (month text).
     */
    private boolean onChangeViewModelMUser(ObservableArrayMap<String, Object> ViewModelMUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, selecting the 0x64 section for the second-screen checkbox.
     */
    private boolean onChangeViewModelMReceiveSecondScreenEmails(ObservableField<Boolean> ViewModelMReceiveSecondScreenEmails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, selecting the 0x68 section for the client-email checkbox.
     */
    private boolean onChangeViewModelMReceiveClientEmails(ObservableField<Boolean> ViewModelMReceiveClientEmails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * A snapshot of the dirty bits decides which sections recompute values and which push them
     * into views. Bits 0x1 to 0x40 are the inputs set by the setters, change handlers and
     * invalidateAll. Higher bits are set only on the local copy, to record which branch of a null
     * check was taken; of those, only 0x400 (monthOfBirth present) is tested later.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change arriving while views are
        // being updated sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read once into locals, so a whole pass uses one view model even if
        // setViewModel runs meanwhile; that call sets 0x20 for the next pass.
        List<CharSequence> months = mMonths;
        SignupFragmentViewModel viewModel = mViewModel;
        // Each computed value starts as null or false. A section whose mask misses leaves its
        // value at that default, but the matching view update below checks the same mask, so
        // defaults reach views only when the view model or map is absent.
        ObservableField<Boolean> viewModelMTermsAndConditions = null;
        ObservableArrayMap<String, Object> viewModelUser = null;
        ObservableField<Boolean> viewModelMReceiveSecondScreenEmails = null;
        ObservableField<Boolean> viewModelMReceiveClientEmails = null;
        boolean viewModelMTermsAndConditionsGet = false;
        boolean viewModelMReceiveSecondScreenEmailsGet = false;
        boolean viewModelMReceiveClientEmailsGet = false;
        Object viewModelUserUserNameOK = null;
        Object viewModelUserFirstName = null;
        Object viewModelUserPasswordError = null;
        Object viewModelUserPassword = null;
        Object viewModelUserEmail = null;
        Object viewModelUserUserNameError = null;
        Object viewModelUserLastNameError = null;
        Object viewModelUserLastName = null;
        Object viewModelUserCity = null;
        Object viewModelUserRepeatPassword = null;
        Object viewModelUserGender = null;
        Object viewModelUserUserName = null;
        Object viewModelUserYearOfBirth = null;
        Object viewModelUserEmailError = null;
        Object viewModelUserFirstNameError = null;
        Object viewModelUserCountry = null;
        Object viewModelUserEmailOK = null;
        Object viewModelUserUserPhoto = null;
        Object viewModelUserDayOfBirth = null;
        Object viewModelUserRepeatPasswordError = null;
        Object monthOfBirth = null;
        boolean viewModelUserHasRepeatPasswordError = false;
        boolean viewModelUserHasFirstNameError = false;
        boolean viewModelUserHasEmailError = false;
        boolean viewModelUserHasPasswordError = false;
        boolean viewModelUserHasLastNameError = false;
        boolean viewModelUserHasUserNameError = false;
        boolean monthOfBirthNotNull = false;
        Locale viewModelUserCountryLocale = null;
        String viewModelUserCountryDisplayCountry = null;
        Drawable viewModelUserEmailOKDrawable = null;
        Drawable viewModelUserUserNameOKDrawable = null;
        int imgUserProfileVisibility = 0;
        int lblUserPhotoVisibility = 0;
        CharSequence monthsMonthOfBirth = null;

        // 0x7f is the union of all input bits; with none set, nothing is recomputed.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is the terms bit 0x1 plus the view-model bit 0x20 plus the full-refresh bit
            // 0x40.
            if  ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mTermsAndConditions
                        viewModelMTermsAndConditions = viewModel.mTermsAndConditions;
                    }
                    // Points slot 0 at the current field, replacing any earlier registration. With
                    // no view model the slot is left watching nothing.
                    updateRegistration(0, viewModelMTermsAndConditions);


                    // read viewModel.mTermsAndConditions.get()
                    viewModelMTermsAndConditionsGet = ViewDataBinding.safeUnbox(viewModelMTermsAndConditions != null ? viewModelMTermsAndConditions.get() : null);
            }
            // 0x72 adds the months bit 0x10 to the user-map triggers, because the month text
            // depends on both the map and the months list.
            if  ((dirtyFlags & 0x72L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mUser
                        viewModelUser = viewModel.mUser;
                    }
                    // Slot 1 watches the user map, so any change to mUser, including writes from
                    // the text watchers, reaches onChangeViewModelMUser.
                    updateRegistration(1, viewModelUser);


                    // 0x62 leaves out 0x10: a change to months alone skips re-reading the map
                    // entries below and only refreshes the month text.
                    if ((dirtyFlags & 0x62L) != 0) {
                        if (viewModelUser != null) {
                            viewModelUserUserNameOK = viewModelUser.get("userNameOK");
                            viewModelUserFirstName = viewModelUser.get("firstName");
                            viewModelUserPasswordError = viewModelUser.get("passwordError");
                            viewModelUserPassword = viewModelUser.get("password");
                            viewModelUserEmail = viewModelUser.get("email");
                            viewModelUserUserNameError = viewModelUser.get("userNameError");
                            // Error flags use containsKey, not a null check. A key present with a
                            // null value still enables the error area with empty text, and only
                            // removing the key turns it off.
                            viewModelUserHasRepeatPasswordError = viewModelUser.containsKey("repeatPasswordError");
                            viewModelUserLastNameError = viewModelUser.get("lastNameError");
                            viewModelUserLastName = viewModelUser.get("lastName");
                            viewModelUserCity = viewModelUser.get("city");
                            viewModelUserRepeatPassword = viewModelUser.get("repeatPassword");
                            viewModelUserHasFirstNameError = viewModelUser.containsKey("firstNameError");
                            viewModelUserHasEmailError = viewModelUser.containsKey("emailError");
                            viewModelUserHasPasswordError = viewModelUser.containsKey("passwordError");
                            viewModelUserGender = viewModelUser.get("gender");
                            viewModelUserUserName = viewModelUser.get("userName");
                            viewModelUserYearOfBirth = viewModelUser.get("yearOfBirth");
                            viewModelUserHasLastNameError = viewModelUser.containsKey("lastNameError");
                            viewModelUserEmailError = viewModelUser.get("emailError");
                            viewModelUserFirstNameError = viewModelUser.get("firstNameError");
                            viewModelUserCountry = viewModelUser.get("country");
                            viewModelUserEmailOK = viewModelUser.get("emailOK");
                            viewModelUserUserPhoto = viewModelUser.get("userPhoto");
                            viewModelUserDayOfBirth = viewModelUser.get("dayOfBirth");
                            viewModelUserRepeatPasswordError = viewModelUser.get("repeatPasswordError");
                            viewModelUserHasUserNameError = viewModelUser.containsKey("userNameError");
                        }
                        boolean viewModelUserUserNameOKNotNull = viewModelUserUserNameOK != null;
                        boolean viewModelUserEmailOKNotNull = viewModelUserEmailOK != null;
                        boolean viewModelUserUserPhotoNotNull = viewModelUserUserPhoto != null;
                        boolean viewModelUserUserPhotoNull = viewModelUserUserPhoto == null;
                        // These bits are ORed into the local copy only and never return to
                        // mDirtyFlags.
                        dirtyFlags |= viewModelUserUserNameOKNotNull ? 0x1000L : 0x800L;
                        dirtyFlags |= viewModelUserEmailOKNotNull ? 0x10000L : 0x8000L;
                        dirtyFlags |= viewModelUserUserPhotoNotNull ? 0x100L : 0x80L;
                        dirtyFlags |= viewModelUserUserPhotoNull ? 0x4000L : 0x2000L;

                        if (viewModelUserCountry != null) {
                            // The country value must be a Locale; any other type throws
                            // ClassCastException here.
                            viewModelUserCountryLocale = (Locale) viewModelUserCountry;
                        }
                        // read viewModel.mUser.get("userNameOK") != null ? @drawable/ic_circle_check_active : null
                        viewModelUserUserNameOKDrawable = viewModelUserUserNameOKNotNull ? getDrawableFromResource(mboundView16, R.drawable.ic_circle_check_active) : null;
                        // read viewModel.mUser.get("emailOK") != null ? @drawable/ic_circle_check_active : null
                        viewModelUserEmailOKDrawable = viewModelUserEmailOKNotNull ? getDrawableFromResource(edtEmail, R.drawable.ic_circle_check_active) : null;
                        // Exactly one of the photo image and the photo label is visible. With a
                        // userPhoto value, imgUserProfile shows and lblUserPhoto is GONE; without
                        // one, the reverse.
                        imgUserProfileVisibility = viewModelUserUserPhotoNotNull ? View.VISIBLE : View.GONE;
                        lblUserPhotoVisibility = viewModelUserUserPhotoNull ? View.VISIBLE : View.GONE;
                        if (viewModelUserCountryLocale != null) {
                            // getDisplayCountry names the country in the default locale, so a
                            // Locale for country "FR" gives "France" on an English-language
                            // device. A missing country leaves the field text null.
                            viewModelUserCountryDisplayCountry = viewModelUserCountryLocale.getDisplayCountry();
                        }
                    }



                // read viewModel.mUser.get("monthOfBirth")
                if(viewModelUser != null) {
                        // monthOfBirth is read under 0x72 rather than 0x62 because it must be
                        // re-read when only the months list changes.
                        monthOfBirth = viewModelUser.get("monthOfBirth");
                }


                monthOfBirthNotNull = monthOfBirth != null;
                // 0x400 marks a present month and 0x200 an absent one; only 0x400 is tested, to
                // decide whether to index into months.
                dirtyFlags |= monthOfBirthNotNull ? 0x400L : 0x200L;
            }
            // 0x64 is the second-screen bit 0x4 plus 0x20 and 0x40.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mReceiveSecondScreenEmails
                        viewModelMReceiveSecondScreenEmails = viewModel.mReceiveSecondScreenEmails;
                    }
                    // Slot 2 now watches the current model's mReceiveSecondScreenEmails.
                    updateRegistration(2, viewModelMReceiveSecondScreenEmails);


                    // read viewModel.mReceiveSecondScreenEmails.get()
                    viewModelMReceiveSecondScreenEmailsGet = ViewDataBinding.safeUnbox(viewModelMReceiveSecondScreenEmails != null ? viewModelMReceiveSecondScreenEmails.get() : null);
            }
            // 0x68 is the client-email bit 0x8 plus 0x20 and 0x40.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mReceiveClientEmails
                        viewModelMReceiveClientEmails = viewModel.mReceiveClientEmails;
                    }
                    // Slot 3 now watches the current model's mReceiveClientEmails.
                    updateRegistration(3, viewModelMReceiveClientEmails);


                    // read viewModel.mReceiveClientEmails.get()
                    viewModelMReceiveClientEmailsGet = ViewDataBinding.safeUnbox(viewModelMReceiveClientEmails != null ? viewModelMReceiveClientEmails.get() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x400L) != 0) {

                // read months.get(safeUnbox(monthOfBirth)), null when out of range
                Integer monthOfBirthIndex = (Integer) monthOfBirth;
                // The Integer cast throws ClassCastException if the map holds another type, and a
                // null months list leaves the text null. Example: monthOfBirth 2 with months [Jan,
                // Feb, Mar, ...] gives "Mar", since the index is zero-based; index 12 in a
                // 12-entry list gives null.
                if (months != null) {
                    monthsMonthOfBirth = getFromList(months, ViewDataBinding.safeUnbox(monthOfBirthIndex));
                }
        }
        // Forces the month text to null whenever monthOfBirth is absent, or when neither the map
        // nor months triggered this pass.
        if ((dirtyFlags & 0x72L) == 0 || !monthOfBirthNotNull) {
                monthsMonthOfBirth = null;
        }
        // batch finished
        if ((dirtyFlags & 0x61L) != 0) {
            // safeUnbox turned a null field or null value into false, so the box shows unchecked
            // in that case.
            CompoundButtonBindingAdapter.setChecked(this.chkTermsAndConditions, viewModelMTermsAndConditionsGet);
        }
        // One-time setup, run only on passes that include 0x40 (the constructor's and any later
        // invalidateAll). It sets fonts from string resources, the two-way listeners, the click
        // listeners and the client-email label. Doing this here rather than on every data change
        // keeps the watchers from being attached again each time the map changes.
        if ((dirtyFlags & 0x40L) != 0) {
            FontBinding.setFont(this.chkTermsAndConditions, this.chkTermsAndConditions.getResources().getString(R.string.brandable_font_light));
            // The null first argument means no other check listener is attached; only the inverse
            // listener runs on each toggle, pushing the state into the view model.
            CompoundButtonBindingAdapter.setListeners(this.chkTermsAndConditions, (CompoundButton.OnCheckedChangeListener)null, chkTermsAndConditionsandroidCheckedAttrChanged);
            FontBinding.setFont(this.edtCountry, this.edtCountry.getResources().getString(R.string.brandable_edit_text_font));
            FontBinding.setFont(this.edtDayBirthday, this.edtDayBirthday.getResources().getString(R.string.brandable_edit_text_font));
            FontBinding.setFont(this.edtEmail, this.edtEmail.getResources().getString(R.string.brandable_edit_text_font));
            // Only the final InverseBindingListener argument is set, so each text change on
            // edtEmail calls edtEmailandroidTextAttrChanged and nothing else.
            TextViewBindingAdapter.setTextWatcher(this.edtEmail, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, edtEmailandroidTextAttrChanged);
            FontBinding.setFont(this.edtFirstName, this.edtFirstName.getResources().getString(R.string.brandable_edit_text_font));
            TextViewBindingAdapter.setTextWatcher(this.edtFirstName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, edtFirstNameandroidTextAttrChanged);
            FontBinding.setFont(this.edtGender, this.edtGender.getResources().getString(R.string.brandable_edit_text_font));
            FontBinding.setFont(this.edtMonthBirthday, this.edtMonthBirthday.getResources().getString(R.string.brandable_edit_text_font));
            FontBinding.setFont(this.edtPassword, this.edtPassword.getResources().getString(R.string.brandable_edit_text_font));
            TextViewBindingAdapter.setTextWatcher(this.edtPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, edtPasswordandroidTextAttrChanged);
            FontBinding.setFont(this.edtRepeatPassword, this.edtRepeatPassword.getResources().getString(R.string.brandable_edit_text_font));
            TextViewBindingAdapter.setTextWatcher(this.edtRepeatPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, edtRepeatPasswordandroidTextAttrChanged);
            FontBinding.setFont(this.edtYearBirthday, this.edtYearBirthday.getResources().getString(R.string.brandable_edit_text_font));
            FontBinding.setFont(this.lblUserPhoto, this.lblUserPhoto.getResources().getString(R.string.brandable_font_light));
            FontBinding.setFont(this.mboundView1, this.mboundView1.getResources().getString(R.string.brandable_font_light));
            // A tap on mboundView10 goes through mCallback29 (id 1) and ends in selectImage.
            this.mboundView10.setOnClickListener(mCallback29);
            FontBinding.setFont(this.mboundView14, this.mboundView14.getResources().getString(R.string.brandable_edit_text_font));
            TextViewBindingAdapter.setTextWatcher(this.mboundView14, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView14androidTextAttrChanged);
            FontBinding.setFont(this.mboundView16, this.mboundView16.getResources().getString(R.string.brandable_edit_text_font));
            TextViewBindingAdapter.setTextWatcher(this.mboundView16, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView16androidTextAttrChanged);
            FontBinding.setFont(this.mboundView18, this.mboundView18.getResources().getString(R.string.brandable_edit_text_font));
            TextViewBindingAdapter.setTextWatcher(this.mboundView18, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView18androidTextAttrChanged);
            FontBinding.setFont(this.mboundView26, this.mboundView26.getResources().getString(R.string.brandable_font_light));
            FontBinding.setFont(this.mboundView27, this.mboundView27.getResources().getString(R.string.brandable_button_text_font));
            // A tap on mboundView27 goes through mCallback30 (id 2) and ends in register.
            this.mboundView27.setOnClickListener(mCallback30);
            // The label is a format string with the app's full name inserted as its argument. It
            // depends on no variable, so it is set only in this block.
            TextViewBindingAdapter.setText(this.receiveClientEmail, this.receiveClientEmail.getResources().getString(R.string.agree_to_receive_email, this.receiveClientEmail.getResources().getString(R.string.app_full_name)));
            FontBinding.setFont(this.receiveClientEmail, this.receiveClientEmail.getResources().getString(R.string.brandable_font_light));
            CompoundButtonBindingAdapter.setListeners(this.receiveClientEmail, (CompoundButton.OnCheckedChangeListener)null, receiveClientEmailandroidCheckedAttrChanged);
            FontBinding.setFont(this.receiveSecondScreenEmail, this.receiveSecondScreenEmail.getResources().getString(R.string.brandable_font_light));
            CompoundButtonBindingAdapter.setListeners(this.receiveSecondScreenEmail, (CompoundButton.OnCheckedChangeListener)null, receiveSecondScreenEmailandroidCheckedAttrChanged);
        }
        // Map-driven updates: field texts, end-of-field check icons, photo visibility and loading,
        // and the error text and error state of the six TextInputLayouts.
        if ((dirtyFlags & 0x62L) != 0) {
            // Country, day, gender, year and month fields have no inverse listener. They show map
            // values, but this binding does not write their edits back to mUser.
            TextViewBindingAdapter.setText(this.edtCountry, viewModelUserCountryDisplayCountry);
            // Each map value is cast to CharSequence, so a non-text value here, such as an Integer
            // day, throws ClassCastException; only monthOfBirth is treated as an Integer.
            TextViewBindingAdapter.setText(this.edtDayBirthday, (CharSequence) viewModelUserDayOfBirth);
            TextViewBindingAdapter.setText(this.edtEmail, (CharSequence) viewModelUserEmail);
            // A null drawable removes the check icon when emailOK is absent.
            TextViewBindingAdapter.setDrawableEnd(this.edtEmail, viewModelUserEmailOKDrawable);
            TextViewBindingAdapter.setText(this.edtFirstName, (CharSequence) viewModelUserFirstName);
            TextViewBindingAdapter.setText(this.edtGender, (CharSequence) viewModelUserGender);
            TextViewBindingAdapter.setText(this.edtPassword, (CharSequence) viewModelUserPassword);
            TextViewBindingAdapter.setText(this.edtRepeatPassword, (CharSequence) viewModelUserRepeatPassword);
            TextViewBindingAdapter.setText(this.edtYearBirthday, (CharSequence) viewModelUserYearOfBirth);
            this.imgUserProfile.setVisibility(imgUserProfileVisibility);
            // loadImage receives the raw userPhoto value and a null placeholder, and runs whether
            // or not a photo is present.
            ImageBinding.loadImage(this.imgUserProfile, viewModelUserUserPhoto, (Drawable) null);
            this.lblUserPhoto.setVisibility(lblUserPhotoVisibility);
            // Error text and error state come from the same key. For example, putting
            // "lastNameError" to "Required" shows that text under mboundView13, while removing the
            // key sets null text and disables the error.
            this.mboundView13.setError((CharSequence) viewModelUserLastNameError);
            this.mboundView13.setErrorEnabled(viewModelUserHasLastNameError);
            TextViewBindingAdapter.setText(this.mboundView14, (CharSequence) viewModelUserLastName);
            this.mboundView15.setError((CharSequence) viewModelUserUserNameError);
            this.mboundView15.setErrorEnabled(viewModelUserHasUserNameError);
            TextViewBindingAdapter.setText(this.mboundView16, (CharSequence) viewModelUserUserName);
            TextViewBindingAdapter.setDrawableEnd(this.mboundView16, viewModelUserUserNameOKDrawable);
            TextViewBindingAdapter.setText(this.mboundView18, (CharSequence) viewModelUserCity);
            this.mboundView2.setError((CharSequence) viewModelUserEmailError);
            this.mboundView2.setErrorEnabled(viewModelUserHasEmailError);
            this.mboundView4.setError((CharSequence) viewModelUserPasswordError);
            this.mboundView4.setErrorEnabled(viewModelUserHasPasswordError);
            this.mboundView6.setError((CharSequence) viewModelUserRepeatPasswordError);
            this.mboundView6.setErrorEnabled(viewModelUserHasRepeatPasswordError);
            this.mboundView8.setError((CharSequence) viewModelUserFirstNameError);
            this.mboundView8.setErrorEnabled(viewModelUserHasFirstNameError);
        }
        // Checked against 0x72 so the month field refreshes on a map change or a months change
        // alike.
        if ((dirtyFlags & 0x72L) != 0) {
            TextViewBindingAdapter.setText(this.edtMonthBirthday, monthsMonthOfBirth);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // A toggle written back by the checkbox's own inverse listener comes round here with
            // the same value it already shows.
            CompoundButtonBindingAdapter.setChecked(this.receiveClientEmail, viewModelMReceiveClientEmailsGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.receiveSecondScreenEmail, viewModelMReceiveSecondScreenEmailsGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the number given to OnClickListener in the constructor: 2 for mboundView27,
        // 1 for mboundView10. With no view model, a click does nothing.
        switch(sourceId) {
            case 2: {
                // mViewModel::register()
                SignupFragmentViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.register();
                }
                break;
            }
            case 1: {
                // mViewModel::selectImage()
                SignupFragmentViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.selectImage();
                }
                break;
            }
        }
    }
}
