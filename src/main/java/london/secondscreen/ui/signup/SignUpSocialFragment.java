package london.secondscreen.ui.signup;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;

import london.secondscreen.R;
import london.secondscreen.databinding.FragmentSignupSocialBinding;
import london.secondscreen.utils.Utils;

/**
 * Finishes the sign-up of a Facebook or Google user who has no account yet. Its arguments are the
 * social profile that the login gave (see SignupBaseViewModel.loginSocial): the form starts with
 * its e-mail, names and photo, and the user adds a user name and the rest.
 */
public class SignUpSocialFragment extends SignUpFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mViewModel.setSocialProfile(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentSignupSocialBinding fragBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_signup_social, container, false);
        View view = fragBinding.getRoot();

        fragBinding.setMonths(Arrays.asList(Utils.months()));

        // Bind object to layout
        fragBinding.setViewModel(mViewModel);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        reportScreen("signUpSocial");
    }
}
