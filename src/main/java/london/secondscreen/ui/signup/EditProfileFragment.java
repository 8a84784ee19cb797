/*
 * Reuses the sign-up form to edit an existing profile. On first creation it copies the stored user
 * from preferences into the inherited ViewModel's user map and newsletter flags, converting each
 * value into the form its field expects. onCreateView binds the ViewModel together with the list
 * of month names. onViewCreated loads extra properties only when a boolean resource enables it.
 */
package london.secondscreen.ui.signup;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;

import london.secondscreen.R;
import london.secondscreen.databinding.FragmentEditProfileBinding;
import london.secondscreen.model.User;
import london.secondscreen.model.UserGenre;
import london.secondscreen.utils.Countries;
import london.secondscreen.utils.Utils;
import london.secondscreen.viewmodel.signup.SignupFragmentViewModel;

public class EditProfileFragment extends SignUpFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The inherited mViewModel and mUserPreferences are used only after super.onCreate
        // returns.
        super.onCreate(savedInstanceState);

        // The country lookup is loaded only when it is not already present.
        if (mCountries == null) {
            mCountries = Countries.loadCountryLocales();
        }

        // Runs only on first creation; when state is restored, the form is not refilled from
        // preferences.
        if (savedInstanceState == null) {
            User user = mUserPreferences.getUserPreferences();
            SignupFragmentViewModel viewModel = mViewModel;

            viewModel.mUser.put("email", user.getEmail());
            viewModel.mUser.put("userName", user.getUserName());
            viewModel.mUser.put("firstName", user.getFirstName());
            viewModel.mUser.put("lastName", user.getLastName());
            viewModel.mUser.put("userPhoto", user.getPhotoImage());
            viewModel.mUser.put("bio", user.getBio());
            viewModel.mUser.put("city", user.getCity());
            // A missing flag counts as not subscribed.
            viewModel.mReceiveClientEmails.set(user.getReceiveClientEmails() == null ? false : user.getReceiveClientEmails());
            viewModel.mReceiveSecondScreenEmails.set(user.getReceiveSecondScreenEmails() == null ? false : user.getReceiveSecondScreenEmails());

            if (user.getGender() != null) {
                // Any non-null gender other than male or female is shown as the localized "other"
                // label.
                viewModel.mUser.put("gender", user.getGender().equals(UserGenre.GENRE_MALE) ? getString(R.string.gender_male) :
                        (user.getGender().equals(UserGenre.GENRE_FEMALE) ? getString(R.string.gender_female) : getString(R.string.gender_other)));
            }
            if (user.getDayOfBirth() != null) {
                viewModel.mUser.put("dayOfBirth", String.valueOf(user.getDayOfBirth()));
            }
            if (user.getMonthOfBirth() != null) {
                // Stored as a zero-based number, unlike day and year, which are strings. For
                // example, March (month 3) becomes 2, a position in the months list bound in
                // onCreateView.
                viewModel.mUser.put("monthOfBirth", user.getMonthOfBirth()-1);
            }
            if (user.getYearOfBirth() != null) {
                viewModel.mUser.put("yearOfBirth", String.valueOf(user.getYearOfBirth()));
            }
            if (user.getCountry() != null) {
                // The stored country code is replaced by the entry mCountries maps it to.
                viewModel.mUser.put("country", mCountries.get(user.getCountry()));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        FragmentEditProfileBinding fragBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_profile, container, false);
        View view = fragBinding.getRoot();

        fragBinding.setMonths(Arrays.asList(Utils.months()));

        // Bind object to layout
        fragBinding.setViewModel(mViewModel);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Extra profile properties are fetched only where the boolean resource hash_user_extension
        // is true.
        if (getResources().getBoolean(R.bool.hash_user_extension)) {
            mViewModel.loadProperties();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        reportScreen("editProfile");
    }
}
