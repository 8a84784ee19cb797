/*
 * Keeps an edit-profile screen and a signup view model in step in both directions. Setting the
 * view model or the month list, or a change in one of the three observables the view model exposes
 * (the user map and two Boolean email opt-in fields), sets bits in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits and rewrites only the views whose
 * inputs changed. In the other direction, text watchers and checkbox listeners installed on the
 * full rebind write user edits back into the map or fields, which marks them dirty again. Clicks
 * on the photo area and the save button reach the view model's selectImage and save through
 * _internalCallbackOnClick.
 */
package london.secondscreen.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import london.secondscreen.R;

/**
 * Implementing the callback listener interface lets each click listener built in the constructor
 * carry only an integer id. Every click then lands in _internalCallbackOnClick, which switches on
 * that id.
 */
public class FragmentEditProfileBindingImpl extends FragmentEditProfileBinding implements london.secondscreen.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has none to place.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // content_frame is found by its id and stored in slot 23 of the array mapBindings returns;
        // the constructor hands that slot to the base class as a LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_frame, 23);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout layoutRoot;
    /**
     * The four TextInputLayouts carry the error messages for email, first name, last name and user
     * name, which are driven by error keys in the user map.
     */
    @NonNull
    private final android.support.design.widget.TextInputLayout emailLayout;
    @NonNull
    private final android.widget.EditText edtCity;
    @NonNull
    private final android.widget.TextView lblFooter;
    @NonNull
    private final android.widget.Button btnSave;
    @NonNull
    private final android.support.design.widget.TextInputLayout firstNameLayout;
    @NonNull
    private final android.support.design.widget.TextInputLayout lastNameLayout;
    @NonNull
    private final android.widget.EditText edtLastName;
    @NonNull
    private final android.support.design.widget.TextInputLayout userNameLayout;
    @NonNull
    private final android.widget.EditText edtUserName;
    /**
     * Click target for picking a photo; it receives listener id 1 on the full rebind.
     */
    @NonNull
    private final android.widget.RelativeLayout layoutUserPhoto;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    /**
     * mCallback45 (id 1) and mCallback46 (id 2) are created once and reused; they are only
     * attached to views during the full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback46;

    public FragmentEditProfileBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the size of the view array, covering slots 0 through 23; every index read in the
        // private constructor must stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentEditProfileBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 tells the base class how many observable slots to track. It matches the
        // registration ids 0, 1 and 2 that executeBindings passes to updateRegistration and that
        // onFieldChange switches on. The remaining arguments are the views the base class exposes,
        // each cast from a fixed slot of the mapped array.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[17]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.CheckBox) bindings[19]
            , (android.widget.CheckBox) bindings[20]
            );
        // Each view's tag is reset to null once the view is held in a field, so the tags
        // mapBindings matched on are not left on the views.
        this.edtBio.setTag(null);
        this.edtCountry.setTag(null);
        this.edtDayBirthday.setTag(null);
        this.edtEmail.setTag(null);
        this.edtFirstName.setTag(null);
        this.edtGender.setTag(null);
        this.edtMonthBirthday.setTag(null);
        this.edtYearBirthday.setTag(null);
        this.imgUserProfile.setTag(null);
        this.lblUserPhoto.setTag(null);
        // layoutRoot is slot 0. Views kept only in this class are cast from their slots here; a
        // slot holding a different view type throws ClassCastException during construction.
        this.layoutRoot = (android.widget.RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.emailLayout = (android.support.design.widget.TextInputLayout) bindings[1];
        this.emailLayout.setTag(null);
        this.edtCity = (android.widget.EditText) bindings[13];
        this.edtCity.setTag(null);
        this.lblFooter = (android.widget.TextView) bindings[21];
        this.lblFooter.setTag(null);
        this.btnSave = (android.widget.Button) bindings[22];
        this.btnSave.setTag(null);
        this.firstNameLayout = (android.support.design.widget.TextInputLayout) bindings[3];
        this.firstNameLayout.setTag(null);
        this.lastNameLayout = (android.support.design.widget.TextInputLayout) bindings[5];
        this.lastNameLayout.setTag(null);
        this.edtLastName = (android.widget.EditText) bindings[6];
        this.edtLastName.setTag(null);
        this.userNameLayout = (android.support.design.widget.TextInputLayout) bindings[7];
        this.userNameLayout.setTag(null);
        this.edtUserName = (android.widget.EditText) bindings[8];
        this.edtUserName.setTag(null);
        this.layoutUserPhoto = (android.widget.RelativeLayout) bindings[9];
        this.layoutUserPhoto.setTag(null);
        this.receiveClientEmail.setTag(null);
        this.receiveSecondScreenEmail.setTag(null);
        // Associates the root view with this binding so the binding can later be found from the
        // view.
        setRootTag(root);
        // listeners
        mCallback45 = new london.secondscreen.generated.callback.OnClickListener(this, 1);
        // Id 1 goes to the photo area and id 2 to the save button; these ids must match the cases
        // in _internalCallbackOnClick.
        mCallback46 = new london.secondscreen.generated.callback.OnClickListener(this, 2);
        // Called last so the first pass, which attaches the click listeners, finds both of them
        // already built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (25 == variableId) {
            setMonths((java.util.List<java.lang.CharSequence>) variable);
        }
        else if (37 == variableId) {
            setViewModel((london.secondscreen.viewmodel.signup.SignupFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMonths(@Nullable java.util.List<java.lang.CharSequence> Months) {
        this.mMonths = Months;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable london.secondscreen.viewmodel.signup.SignupFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMUser((android.databinding.ObservableArrayMap<java.lang.String, java.lang.Object>) object, fieldId);
            case 1 :
                return onChangeViewModelMReceiveSecondScreenEmails((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelMReceiveClientEmails((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the map dirty with bit 0x1. Any other property id returns false and
     * leaves the flags untouched.
     */
    private boolean onChangeViewModelMUser(android.databinding.ObservableArrayMap<java.lang.String, java.lang.Object> ViewModelMUser, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule as for the user map, using bit 0x2 for the second-screen opt-in field.
     */
    private boolean onChangeViewModelMReceiveSecondScreenEmails(android.databinding.ObservableField<java.lang.Boolean> ViewModelMReceiveSecondScreenEmails, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule again, using bit 0x4 for the client opt-in field.
     */
    private boolean onChangeViewModelMReceiveClientEmails(android.databinding.ObservableField<java.lang.Boolean> ViewModelMReceiveClientEmails, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and zeroing them under the lock means a change that arrives while views
        // are being written sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The two variables are read once into locals, so a setter running during the pass cannot
        // mix old and new values within it.
        java.util.List<java.lang.CharSequence> months = mMonths;
        london.secondscreen.viewmodel.signup.SignupFragmentViewModel viewModel = mViewModel;
        // These locals stay null, false or 0 when the view model or map is null, so the views are
        // cleared rather than keeping old values. With mUser null, every text gets null, the image
        // is hidden and the photo label is shown.
        java.lang.Object viewModelMUserFirstName = null;
        java.lang.Object viewModelMUserBio = null;
        java.lang.Object viewModelMUserEmail = null;
        java.lang.Object viewModelMUserUserNameError = null;
        java.lang.Object viewModelMUserLastNameError = null;
        java.lang.Object viewModelMUserLastName = null;
        java.lang.Object viewModelMUserCity = null;
        java.lang.Object viewModelMUserGender = null;
        java.lang.Object viewModelMUserUserName = null;
        java.lang.Object viewModelMUserYearOfBirth = null;
        java.lang.Object viewModelMUserEmailError = null;
        java.lang.Object viewModelMUserFirstNameError = null;
        java.lang.Object viewModelMUserPhoto = null;
        java.lang.Object viewModelMUserDayOfBirth = null;
        java.lang.Object viewModelMUserMonthOfBirth = null;
        boolean viewModelMUserContainsKeyFirstNameError = false;
        boolean viewModelMUserContainsKeyEmailError = false;
        boolean viewModelMUserContainsKeyLastNameError = false;
        boolean viewModelMUserContainsKeyUserNameError = false;
        java.lang.String viewModelMUserCountryDisplayCountry = null;
        int viewModelMUserPhotoViewVISIBLEViewGONE = 0;
        int viewModelMUserPhotoViewGONEViewVISIBLE = 0;
        boolean viewModelMUserMonthOfBirthJavaLangObjectNull = false;
        java.lang.CharSequence monthOfBirthCharSequence = null;
        boolean viewModelMReceiveSecondScreenEmailsGet = false;
        boolean viewModelMReceiveClientEmailsGet = false;

        // 0x3f covers the six base bits. The derived bits from 0x40 upward are only ever set on
        // the local copy further down.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x39 covers the user map, months, view model and full rebind. After setMonths
            // alone the flags are 0x8, and 0x8 & 0x39 = 0x8, so this block runs. However, 0x8 &
            // 0x31 = 0 skips the field reads below, and only the month of birth is fetched again.
            if ((dirtyFlags & 0x39L) != 0) {
                android.databinding.ObservableArrayMap<java.lang.String, java.lang.Object> viewModelMUser = null;
                if (viewModel != null) {
                    // read viewModel.mUser
                    viewModelMUser = viewModel.mUser;
                }
                // Registers the current map in slot 0 so its changes reach onChangeViewModelMUser;
                // passing null leaves the slot with nothing to observe.
                updateRegistration(0, viewModelMUser);


                // Mask 0x31 leaves out months, so only a change to the map, the view model or a
                // full rebind re-reads these keys.
                if ((dirtyFlags & 0x31L) != 0) {
                    java.lang.Object viewModelMUserCountry = null;
                    if (viewModelMUser != null) {
                        viewModelMUserFirstName = viewModelMUser.get("firstName");
                        viewModelMUserBio = viewModelMUser.get("bio");
                        viewModelMUserEmail = viewModelMUser.get("email");
                        viewModelMUserUserNameError = viewModelMUser.get("userNameError");
                        viewModelMUserLastNameError = viewModelMUser.get("lastNameError");
                        viewModelMUserLastName = viewModelMUser.get("lastName");
                        viewModelMUserCity = viewModelMUser.get("city");
                        // Error display follows key presence, not the stored value. A key mapped
                        // to null therefore still turns the error on, with no message.
                        viewModelMUserContainsKeyFirstNameError = viewModelMUser.containsKey("firstNameError");
                        viewModelMUserContainsKeyEmailError = viewModelMUser.containsKey("emailError");
                        viewModelMUserGender = viewModelMUser.get("gender");
                        viewModelMUserUserName = viewModelMUser.get("userName");
                        viewModelMUserYearOfBirth = viewModelMUser.get("yearOfBirth");
                        viewModelMUserContainsKeyLastNameError = viewModelMUser.containsKey("lastNameError");
                        viewModelMUserEmailError = viewModelMUser.get("emailError");
                        viewModelMUserFirstNameError = viewModelMUser.get("firstNameError");
                        // The country entry must hold a Locale because it is cast below; any other
                        // type throws ClassCastException, while a missing entry gives a null
                        // country text.
                        viewModelMUserCountry = viewModelMUser.get("country");
                        viewModelMUserPhoto = viewModelMUser.get("userPhoto");
                        viewModelMUserDayOfBirth = viewModelMUser.get("dayOfBirth");
                        viewModelMUserContainsKeyUserNameError = viewModelMUser.containsKey("userNameError");
                    }
                    // read (Locale) viewModel.mUser.get("country")
                    java.util.Locale country = (java.util.Locale) viewModelMUserCountry;
                    // read viewModel.mUser.get("userPhoto") != null
                    boolean viewModelMUserPhotoJavaLangObjectNull = viewModelMUserPhoto != null;
                    // Records on the local flags whether a photo is stored: 0x80 when present,
                    // 0x40 when absent.
                    if((dirtyFlags & 0x31L) != 0) {
                        if(viewModelMUserPhotoJavaLangObjectNull) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                    // Opposite encoding for the same test: 0x800 when no photo is stored, 0x400
                    // when one is.
                    if((dirtyFlags & 0x31L) != 0) {
                        if(!viewModelMUserPhotoJavaLangObjectNull) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                    // read country != null ? country.getDisplayCountry() : null
                    viewModelMUserCountryDisplayCountry = ((country) != (null)) ? country.getDisplayCountry() : null;
                    // read viewModel.mUser.get("userPhoto") != null ? View.VISIBLE : View.GONE
                    viewModelMUserPhotoViewVISIBLEViewGONE = (viewModelMUserPhotoJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                    // read viewModel.mUser.get("userPhoto") != null ? View.GONE : View.VISIBLE
                    viewModelMUserPhotoViewGONEViewVISIBLE = (viewModelMUserPhotoJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                }


                // The month is read outside the 0x31 block so that a change to the month list
                // alone still has the stored month to index with.
                if (viewModelMUser != null) {
                    // read viewModel.mUser.get("monthOfBirth")
                    viewModelMUserMonthOfBirth = viewModelMUser.get("monthOfBirth");
                }
                // read (viewModel.mUser.get("monthOfBirth")) != null
                viewModelMUserMonthOfBirthJavaLangObjectNull = ((viewModelMUserMonthOfBirth) != (null));


                // 0x200 marks that a month is stored and is the only path to the list lookup
                // below; 0x100 marks that none is.
                if((dirtyFlags & 0x39L) != 0) {
                    if(viewModelMUserMonthOfBirthJavaLangObjectNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            // Mask 0x32 covers the second-screen field, the view model and full rebind. safeUnbox
            // turns a missing field or a null Boolean into false, so the box shows unchecked
            // instead of throwing.
            if ((dirtyFlags & 0x32L) != 0) {
                android.databinding.ObservableField<java.lang.Boolean> viewModelMReceiveSecondScreenEmails = null;
                java.lang.Boolean viewModelMReceiveSecondScreenEmailsValue = null;

                        if (viewModel != null) {
                            // read viewModel.mReceiveSecondScreenEmails
                            viewModelMReceiveSecondScreenEmails = viewModel.mReceiveSecondScreenEmails;
                        }
                        // Slot 1 follows the current second-screen field;
                        // onChangeViewModelMReceiveSecondScreenEmails sets 0x2 when it changes.
                        updateRegistration(1, viewModelMReceiveSecondScreenEmails);


                        if (viewModelMReceiveSecondScreenEmails != null) {
                            // read viewModel.mReceiveSecondScreenEmails.get()
                            viewModelMReceiveSecondScreenEmailsValue = viewModelMReceiveSecondScreenEmails.get();
                        }
                // read android.databinding.ViewDataBinding.safeUnbox(viewModel.mReceiveSecondScreenEmails.get())
                viewModelMReceiveSecondScreenEmailsGet = android.databinding.ViewDataBinding.safeUnbox(viewModelMReceiveSecondScreenEmailsValue);
            }
            // Same steps for the client opt-in, in slot 2 under mask 0x34; a missing field or null
            // value also becomes false.
            if ((dirtyFlags & 0x34L) != 0) {
                android.databinding.ObservableField<java.lang.Boolean> viewModelMReceiveClientEmails = null;
                java.lang.Boolean viewModelMReceiveClientEmailsValue = null;

                        if (viewModel != null) {
                            // read viewModel.mReceiveClientEmails
                            viewModelMReceiveClientEmails = viewModel.mReceiveClientEmails;
                        }
                        updateRegistration(2, viewModelMReceiveClientEmails);


                        if (viewModelMReceiveClientEmails != null) {
                            // read viewModel.mReceiveClientEmails.get()
                            viewModelMReceiveClientEmailsValue = viewModelMReceiveClientEmails.get();
                        }
                // read android.databinding.ViewDataBinding.safeUnbox(viewModel.mReceiveClientEmails.get())
                viewModelMReceiveClientEmailsGet = android.databinding.ViewDataBinding.safeUnbox(viewModelMReceiveClientEmailsValue);
            }
        }
        // The stored month is cast to Integer, so a non-Integer value throws ClassCastException.
        // It is used as a 0-based position: with months January to December and a stored 2, the
        // text is March.
        if ((dirtyFlags & 0x200L) != 0) {

                // read (Integer) viewModel.mUser.get("monthOfBirth")
                int monthOfBirthValue = android.databinding.ViewDataBinding.safeUnbox((java.lang.Integer) viewModelMUserMonthOfBirth);
                // Without a month list there is nothing to index, so the month text stays null and
                // the field is cleared.
                if (months != null) {
                    // read months[monthOfBirth]
                    monthOfBirthCharSequence = getFromList(months, monthOfBirthValue);
                }
        }
        // no month text unless the month of birth is set
        if ((dirtyFlags & 0x39L) == 0 || !viewModelMUserMonthOfBirthJavaLangObjectNull) {
            // When none of the 0x39 inputs changed, the value is not written at all, because
            // edtMonthBirthday is only updated under that same mask.
            monthOfBirthCharSequence = null;
        }

        // Every map-backed view is rewritten together under mask 0x31. Each cast to CharSequence
        // throws ClassCastException if the map holds another type under that key. The photo object
        // is passed to ImageBinding.loadImage unconverted, with no placeholder drawable.
        if (((dirtyFlags & 0x31L) != 0)) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.edtBio, (java.lang.CharSequence) viewModelMUserBio);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.edtCountry, viewModelMUserCountryDisplayCountry);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.edtDayBirthday, (java.lang.CharSequence) viewModelMUserDayOfBirth);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.edtEmail, (java.lang.CharSequence) viewModelMUserEmail);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.edtFirstName, (java.lang.CharSequence) viewModelMUserFirstName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.edtGender, (java.lang.CharSequence) viewModelMUserGender);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.edtYearBirthday, (java.lang.CharSequence) viewModelMUserYearOfBirth);
            // The image and the photo label are shown in turn: a stored photo makes the image
            // VISIBLE and the label GONE, and no photo reverses both.
            this.imgUserProfile.setVisibility(viewModelMUserPhotoViewVISIBLEViewGONE);
            london.secondscreen.binding.ImageBinding.loadImage(this.imgUserProfile, viewModelMUserPhoto, (android.graphics.drawable.Drawable) null);
            this.lblUserPhoto.setVisibility(viewModelMUserPhotoViewGONEViewVISIBLE);
            // With "emailError" mapped to some text, that text shows under the email field.
            // Removing the key makes containsKey false and turns error display off, even though
            // setError was just called.
            this.emailLayout.setError((java.lang.CharSequence) viewModelMUserEmailError);
            this.emailLayout.setErrorEnabled(viewModelMUserContainsKeyEmailError);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.edtCity, (java.lang.CharSequence) viewModelMUserCity);
            this.firstNameLayout.setError((java.lang.CharSequence) viewModelMUserFirstNameError);
            this.firstNameLayout.setErrorEnabled(viewModelMUserContainsKeyFirstNameError);
            this.lastNameLayout.setError((java.lang.CharSequence) viewModelMUserLastNameError);
            this.lastNameLayout.setErrorEnabled(viewModelMUserContainsKeyLastNameError);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.edtLastName, (java.lang.CharSequence) viewModelMUserLastName);
            this.userNameLayout.setError((java.lang.CharSequence) viewModelMUserUserNameError);
            this.userNameLayout.setErrorEnabled(viewModelMUserContainsKeyUserNameError);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.edtUserName, (java.lang.CharSequence) viewModelMUserUserName);
        }
        // Only invalidateAll sets 0x20, so fonts, text watchers, checkbox listeners, click
        // listeners and the opt-in text are applied on a full rebind, not on each data change.
        if ((dirtyFlags & 0x20L) != 0) {

            london.secondscreen.binding.FontBinding.setFont(this.edtBio, this.edtBio.getResources().getString(R.string.brandable_edit_text_font));
            // Only bio, email, first name, city, last name and user name get watchers that write
            // back to the map. Country, gender and the three birthday fields flow only from the
            // map to the view.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtBio, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, this.edtBioTextAttrChanged);
            london.secondscreen.binding.FontBinding.setFont(this.edtCountry, this.edtCountry.getResources().getString(R.string.brandable_edit_text_font));
            london.secondscreen.binding.FontBinding.setFont(this.edtDayBirthday, this.edtDayBirthday.getResources().getString(R.string.brandable_edit_text_font));
            london.secondscreen.binding.FontBinding.setFont(this.edtEmail, this.edtEmail.getResources().getString(R.string.brandable_edit_text_font));
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtEmail, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, this.edtEmailTextAttrChanged);
            london.secondscreen.binding.FontBinding.setFont(this.edtFirstName, this.edtFirstName.getResources().getString(R.string.brandable_edit_text_font));
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtFirstName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, this.edtFirstNameTextAttrChanged);
            london.secondscreen.binding.FontBinding.setFont(this.edtGender, this.edtGender.getResources().getString(R.string.brandable_edit_text_font));
            london.secondscreen.binding.FontBinding.setFont(this.edtMonthBirthday, this.edtMonthBirthday.getResources().getString(R.string.brandable_edit_text_font));
            london.secondscreen.binding.FontBinding.setFont(this.edtYearBirthday, this.edtYearBirthday.getResources().getString(R.string.brandable_edit_text_font));
            london.secondscreen.binding.FontBinding.setFont(this.lblUserPhoto, this.lblUserPhoto.getResources().getString(R.string.brandable_font_light));
            london.secondscreen.binding.FontBinding.setFont(this.edtCity, this.edtCity.getResources().getString(R.string.brandable_edit_text_font));
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtCity, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, this.edtCityTextAttrChanged);
            london.secondscreen.binding.FontBinding.setFont(this.lblFooter, this.lblFooter.getResources().getString(R.string.brandable_font_light));
            london.secondscreen.binding.FontBinding.setFont(this.btnSave, this.btnSave.getResources().getString(R.string.brandable_button_text_font));
            // Save button clicks go to listener id 2, which calls the view model's save.
            this.btnSave.setOnClickListener(mCallback46);
            london.secondscreen.binding.FontBinding.setFont(this.edtLastName, this.edtLastName.getResources().getString(R.string.brandable_edit_text_font));
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtLastName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, this.edtLastNameTextAttrChanged);
            london.secondscreen.binding.FontBinding.setFont(this.edtUserName, this.edtUserName.getResources().getString(R.string.brandable_edit_text_font));
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtUserName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, this.edtUserNameTextAttrChanged);
            // Photo area clicks go to listener id 1, which calls the view model's selectImage.
            this.layoutUserPhoto.setOnClickListener(mCallback45);
            // The opt-in label is agree_to_receive_email formatted with app_full_name as its
            // argument.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.receiveClientEmail, this.receiveClientEmail.getResources().getString(R.string.agree_to_receive_email, this.receiveClientEmail.getResources().getString(R.string.app_full_name)));
            london.secondscreen.binding.FontBinding.setFont(this.receiveClientEmail, this.receiveClientEmail.getResources().getString(R.string.brandable_font_light));
            // After this, a change to the box runs receiveClientEmailCheckedAttrChanged, which
            // copies the checked state into the view model field.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.receiveClientEmail, (android.widget.CompoundButton.OnCheckedChangeListener)null, this.receiveClientEmailCheckedAttrChanged);
            london.secondscreen.binding.FontBinding.setFont(this.receiveSecondScreenEmail, this.receiveSecondScreenEmail.getResources().getString(R.string.brandable_font_light));
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.receiveSecondScreenEmail, (android.widget.CompoundButton.OnCheckedChangeListener)null, this.receiveSecondScreenEmailCheckedAttrChanged);
        }
        // Written whenever any 0x39 input changed, including null when no month is stored or no
        // list is set, which empties the field.
        if (((dirtyFlags & 0x39L) != 0)) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.edtMonthBirthday, monthOfBirthCharSequence);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Reflects the client opt-in, false when the field or its value is missing.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.receiveClientEmail, viewModelMReceiveClientEmailsGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Reflects the second-screen opt-in, with the same false default.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.receiveSecondScreenEmail, viewModelMReceiveSecondScreenEmailsGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor. Without a view model the
        // click does nothing, and an id other than 1 or 2 is ignored.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                london.secondscreen.viewmodel.signup.SignupFragmentViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Photo area click (id 1); the view model decides how an image is chosen.
                    viewModel.selectImage();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                london.secondscreen.viewmodel.signup.SignupFragmentViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Save button click (id 2); whatever save does with the map contents happens
                    // in the view model.
                    viewModel.save();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener edtBioTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Reads the current text as a String and puts it under "bio". The put notifies the map's
        // listeners, so slot 0 sets 0x1 and a rebind writes the map back into the views. With no
        // view model or map, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.mUser.get("bio")
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(edtBio);
            // viewModel
            london.secondscreen.viewmodel.signup.SignupFragmentViewModel viewModel = mViewModel;
            // viewModel.mUser
            android.databinding.ObservableArrayMap<java.lang.String, java.lang.Object> viewModelMUser = null;

            if ((viewModel) != (null)) {

                viewModelMUser = viewModel.mUser;

                if ((viewModelMUser) != (null)) {

                    viewModelMUser.put("bio", callbackArg_0);
                }
            }
        }
    };
    private android.databinding.InverseBindingListener edtEmailTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Same write-back as for bio, storing the email text under "email"; the edit is dropped if
        // the view model or its map is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.mUser.get("email")
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(edtEmail);
            // viewModel
            london.secondscreen.viewmodel.signup.SignupFragmentViewModel viewModel = mViewModel;
            // viewModel.mUser
            android.databinding.ObservableArrayMap<java.lang.String, java.lang.Object> viewModelMUser = null;

            if ((viewModel) != (null)) {

                viewModelMUser = viewModel.mUser;

                if ((viewModelMUser) != (null)) {

                    viewModelMUser.put("email", callbackArg_0);
                }
            }
        }
    };
    private android.databinding.InverseBindingListener edtFirstNameTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Same write-back, storing the first-name text under "firstName"; a key set here is also
        // read by the 0x31 pass that follows.
        @Override
        public void onChange() {
            // Inverse of viewModel.mUser.get("firstName")
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(edtFirstName);
            // viewModel
            london.secondscreen.viewmodel.signup.SignupFragmentViewModel viewModel = mViewModel;
            // viewModel.mUser
            android.databinding.ObservableArrayMap<java.lang.String, java.lang.Object> viewModelMUser = null;

            if ((viewModel) != (null)) {

                viewModelMUser = viewModel.mUser;

                if ((viewModelMUser) != (null)) {

                    viewModelMUser.put("firstName", callbackArg_0);
                }
            }
        }
    };
    private android.databinding.InverseBindingListener edtCityTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Same write-back, storing the city text under "city".
        @Override
        public void onChange() {
            // Inverse of viewModel.mUser.get("city")
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(edtCity);
            // viewModel
            london.secondscreen.viewmodel.signup.SignupFragmentViewModel viewModel = mViewModel;
            // viewModel.mUser
            android.databinding.ObservableArrayMap<java.lang.String, java.lang.Object> viewModelMUser = null;

            if ((viewModel) != (null)) {

                viewModelMUser = viewModel.mUser;

                if ((viewModelMUser) != (null)) {

                    viewModelMUser.put("city", callbackArg_0);
                }
            }
        }
    };
    private android.databinding.InverseBindingListener edtLastNameTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Same write-back, storing the last-name text under "lastName".
        @Override
        public void onChange() {
            // Inverse of viewModel.mUser.get("lastName")
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(edtLastName);
            // viewModel
            london.secondscreen.viewmodel.signup.SignupFragmentViewModel viewModel = mViewModel;
            // viewModel.mUser
            android.databinding.ObservableArrayMap<java.lang.String, java.lang.Object> viewModelMUser = null;

            if ((viewModel) != (null)) {

                viewModelMUser = viewModel.mUser;

                if ((viewModelMUser) != (null)) {

                    viewModelMUser.put("lastName", callbackArg_0);
                }
            }
        }
    };
    private android.databinding.InverseBindingListener edtUserNameTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Same write-back, storing the user-name text under "userName".
        @Override
        public void onChange() {
            // Inverse of viewModel.mUser.get("userName")
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(edtUserName);
            // viewModel
            london.secondscreen.viewmodel.signup.SignupFragmentViewModel viewModel = mViewModel;
            // viewModel.mUser
            android.databinding.ObservableArrayMap<java.lang.String, java.lang.Object> viewModelMUser = null;

            if ((viewModel) != (null)) {

                viewModelMUser = viewModel.mUser;

                if ((viewModelMUser) != (null)) {

                    viewModelMUser.put("userName", callbackArg_0);
                }
            }
        }
    };
    private android.databinding.InverseBindingListener receiveClientEmailCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        // Copies the checked state into the client opt-in field. Setting the field notifies slot
        // 2, which sets 0x4, and the next pass calls setChecked with the value just stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.mReceiveClientEmails.get()
            boolean callbackArg_0 = receiveClientEmail.isChecked();
            // viewModel.mReceiveClientEmails
            android.databinding.ObservableField<java.lang.Boolean> viewModelMReceiveClientEmails = null;
            // viewModel
            london.secondscreen.viewmodel.signup.SignupFragmentViewModel viewModel = mViewModel;

            if ((viewModel) != (null)) {

                viewModelMReceiveClientEmails = viewModel.mReceiveClientEmails;

                if ((viewModelMReceiveClientEmails) != (null)) {

                    viewModelMReceiveClientEmails.set(callbackArg_0);
                }
            }
        }
    };
    private android.databinding.InverseBindingListener receiveSecondScreenEmailCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        // Copies the checked state into the second-screen opt-in field; setting it notifies slot
        // 1, which sets 0x2 and leads to a rebind of that box alone.
        @Override
        public void onChange() {
            // Inverse of viewModel.mReceiveSecondScreenEmails.get()
            boolean callbackArg_0 = receiveSecondScreenEmail.isChecked();
            // viewModel.mReceiveSecondScreenEmails
            android.databinding.ObservableField<java.lang.Boolean> viewModelMReceiveSecondScreenEmails = null;
            // viewModel
            london.secondscreen.viewmodel.signup.SignupFragmentViewModel viewModel = mViewModel;

            if ((viewModel) != (null)) {

                viewModelMReceiveSecondScreenEmails = viewModel.mReceiveSecondScreenEmails;

                if ((viewModelMReceiveSecondScreenEmails) != (null)) {

                    viewModelMReceiveSecondScreenEmails.set(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.mUser
        0x2L: viewModel.mReceiveSecondScreenEmails
        0x4L: viewModel.mReceiveClientEmails
        0x8L: months
        0x10L: viewModel
        0x20L: full rebind
        0x40L / 0x80L: viewModel.mUser.get("userPhoto") == null / != null
        0x100L / 0x200L: viewModel.mUser.get("monthOfBirth") == null / != null
        0x400L / 0x800L: viewModel.mUser.get("userPhoto") != null / == null
    */
}
