/*
 * E-mail sign-up form. onCreate injects the users API, the preferences and the application, then
 * builds the view model from them and from the host activity's listener, which onAttach has
 * already cast. onCreateView binds the layout to that view model. The gender, birthday and country
 * pickers write straight into the view model's mUser map, and a photo picked through the base
 * class goes to setPhoto. Subclasses reuse all of this with their own layout.
 */
package london.secondscreen.ui.signup;

import android.app.Application;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import london.secondscreen.MyApplication;
import london.secondscreen.R;
import london.secondscreen.api.IUsersApi;
import london.secondscreen.databinding.FragmentSignupBinding;
import london.secondscreen.preferences.UserPreferences;
import london.secondscreen.utils.Countries;
import london.secondscreen.utils.Utils;
import london.secondscreen.viewmodel.signup.SignupBaseView;
import london.secondscreen.viewmodel.signup.SignupFragmentListener;
import london.secondscreen.viewmodel.signup.SignupFragmentViewModel;

/**
 * Sign-up with e-mail. The gender, birthday and country fields open pickers; the photo is picked
 * through SignUpBaseFragment. SignUpSocialFragment and EditProfileFragment show the same form in
 * their own layouts.
 */
public class SignUpFragment extends SignUpBaseFragment<SignupFragmentViewModel> implements SignupBaseView {

    /**
     * Package-visible so the members injector can assign them; they are filled by the inject call
     * in onCreate.
     */
    @Inject
    IUsersApi mUsersApi;
    @Inject
    UserPreferences mUserPreferences;
    @Inject
    Application mApplication;

    /**
     * The countries of the picker by ISO code, loaded when first needed.
     */
    protected Map<String, Locale> mCountries;

    private SignupFragmentListener mListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before the view model line, which reads these fields. mListener is already set
        // because onAttach runs before onCreate; clearing it in onDetach does not touch the
        // reference the view model received.
        MyApplication application = (MyApplication) getContext().getApplicationContext();
        application.getAppComponent().inject(this);

        // Create ViewModel
        mViewModel = new SignupFragmentViewModel(mApplication, this, mUsersApi, mUserPreferences, mListener);
        mViewModel.attach(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentSignupBinding fragBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_signup, container, false);
        View view = fragBinding.getRoot();

        // The layout takes its month names from Utils.months(); a subclass with its own binding
        // has to set them too, as SignUpSocialFragment does.
        fragBinding.setMonths(Arrays.asList(Utils.months()));

        // Bind object to layout
        fragBinding.setViewModel(mViewModel);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        View.OnClickListener birthdayPicker = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickBirthday();
            }
        };
        // All three birthday fields share one listener, so tapping any of them opens the same date
        // dialog.
        view.findViewById(R.id.edt_day_birthday).setOnClickListener(birthdayPicker);
        view.findViewById(R.id.edt_month_birthday).setOnClickListener(birthdayPicker);
        view.findViewById(R.id.edt_year_birthday).setOnClickListener(birthdayPicker);
        view.findViewById(R.id.edt_gender).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickGender();
            }
        });
        view.findViewById(R.id.edt_country).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickCountry();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // The subclasses report their own screens.
        if (getClass() == SignUpFragment.class) {
            reportScreen("signUp");
        }
    }

    @Override
    public void onAttach(Context context) {
        // The host activity must implement SignupFragmentListener, or attaching fails with a
        // ClassCastException.
        super.onAttach(context);
        // Fails at attach time, so a host that does not implement the listener is found before any
        // callback is needed.
        try {
            mListener = (SignupFragmentListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement SignupFragmentListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the detached fragment holds no reference to its old activity.
        mListener = null;
    }

    @Override
    protected void onImageSelected(String path) {
        // Gets the path of the local file that SignUpBaseFragment saved after the photo was
        // picked.
        mViewModel.setPhoto(path);
    }

    private void pickGender() {
        // The gender is stored as the localised label itself, so the stored text follows the
        // device language.
        final String[] genders = {getString(R.string.gender_male), getString(R.string.gender_female), getString(R.string.gender_other)};
        new AlertDialog.Builder(getContext())
                .setItems(genders, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mViewModel.mUser.put("gender", genders[which]);
                    }
                })
                .show();
    }

    /**
     * Starts at the birthday already given, or at 1 January 2000.
     */
    private void pickBirthday() {
        // The stored values seed the dialog. Day and year are parsed from text, while the month is
        // cast straight to Integer, so it must be stored as one, as onDateSet does. For example,
        // "15", 3 and "1990" open the dialog on 15 April 1990, because DatePickerDialog counts
        // months from 0.
        Object day = mViewModel.mUser.get("dayOfBirth");
        Object month = mViewModel.mUser.get("monthOfBirth");
        Object year = mViewModel.mUser.get("yearOfBirth");
        new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Day and year are kept as text, the month as its index in the months list.
                mViewModel.mUser.put("dayOfBirth", String.valueOf(dayOfMonth));
                mViewModel.mUser.put("monthOfBirth", month);
                mViewModel.mUser.put("yearOfBirth", String.valueOf(year));
            }
        }, year == null ? 2000 : Integer.parseInt(year.toString()),
                month == null ? 0 : (Integer) month,
                day == null ? 1 : Integer.parseInt(day.toString()))
                .show();
    }

    private void pickCountry() {
        // Loaded on the first tap and then reused for every later tap during this fragment's life.
        if (mCountries == null) {
            mCountries = Countries.loadCountryLocales();
        }
        // Copied once into a list so that index which points at the same locale as names[which];
        // the order is the map's iteration order.
        final List<Locale> locales = new ArrayList<>(mCountries.values());
        String[] names = new String[locales.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = locales.get(i).getDisplayCountry();
        }
        new AlertDialog.Builder(getContext())
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Stores the Locale object itself, not its code or its display name.
                        mViewModel.mUser.put("country", locales.get(which));
                    }
                })
                .show();
    }
}
