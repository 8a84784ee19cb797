/*
 * Final sign-up step, where the user sets newsletter choices and accepts the terms. onAttach takes
 * the host activity as the sign-up listener before onCreate runs. onCreate hands that listener,
 * the injected services, and the token, user and password from the fragment arguments to the
 * ViewModel, which the layout binds to. onViewCreated tints the three checkboxes and turns a fixed
 * phrase in the terms label into a link that opens the terms page in a web activity.
 */
package london.secondscreen.ui.signup;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import javax.inject.Inject;

import london.secondscreen.MyApplication;
import london.secondscreen.R;
import london.secondscreen.api.IUsersApi;
import london.secondscreen.databinding.FragmentConfirmNewsletterBinding;
import london.secondscreen.model.User;
import london.secondscreen.preferences.UserPreferences;
import london.secondscreen.ui.WebActivity;
import london.secondscreen.utils.LinkTouchMovementMethod;
import london.secondscreen.utils.TouchableSpan;
import london.secondscreen.utils.Utils;
import london.secondscreen.viewmodel.signup.ConfirmNewsletterFragmentViewModel;
import london.secondscreen.viewmodel.signup.SignupBaseListener;
import london.secondscreen.viewmodel.signup.SignupBaseView;

public class ConfirmNewsletterFragment extends SignUpBaseFragment<ConfirmNewsletterFragmentViewModel> implements SignupBaseView {
    @Inject
    Application mApplication;
    @Inject
    IUsersApi mUsersApi;
    @Inject
    UserPreferences mUserPreferences;

    private CheckBox mReceiveClientEmails;
    private CheckBox mReceiveSecondScreenEmails;
    private CheckBox mCheckTermsAndConditions;

    private SignupBaseListener mListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MyApplication application = (MyApplication) getContext().getApplicationContext();
        application.getAppComponent().inject(this);

        // Create ViewModel
        mViewModel = new ConfirmNewsletterFragmentViewModel(mApplication, this, mUsersApi, mUserPreferences, mListener);
        mViewModel.attach(this);

        // Arguments are required. SignUpActivity always sets a bundle, but puts a password in it
        // only when its own intent carried one, so getString may return null for it.
        Bundle b = getArguments();

        mViewModel.setToken(b.getString("token"));
        mViewModel.setUser((User)b.getParcelable("user"));
        mViewModel.setPassword(b.getString("password"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentConfirmNewsletterBinding fragBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_confirm_newsletter, container, false);
        View view = fragBinding.getRoot();

        // Bind object to layout
        fragBinding.setViewModel(mViewModel);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mReceiveClientEmails = (CheckBox) view.findViewById(R.id.receive_client_email);
        mReceiveSecondScreenEmails = (CheckBox) view.findViewById(R.id.receive_second_screen_email);
        mCheckTermsAndConditions = (CheckBox) view.findViewById(R.id.chk_terms_and_conditions);

        // A single colour from resources is applied to the compound drawables of every checkbox
        // that was found.
        int color = ContextCompat.getColor(getContext(), R.color.checkbox_text_color);

        // Each checkbox is null-checked separately, so a layout lacking one of them still gets the
        // others tinted.
        if (mReceiveClientEmails != null) {
            Utils.adjustColor(mReceiveClientEmails.getCompoundDrawablesRelative(), color);
        }
        if (mReceiveSecondScreenEmails != null) {
            Utils.adjustColor(mReceiveSecondScreenEmails.getCompoundDrawablesRelative(), color);
        }
        if (mCheckTermsAndConditions != null) {
            Utils.adjustColor(mCheckTermsAndConditions.getCompoundDrawablesRelative(), color);

            // Make the "Second Screen" part of the text a clickable link to the terms
            String text = getString(R.string.accept_terms_conditions);
            // If the localized string does not contain the phrase, the label keeps its plain text
            // and gets no link.
            int index = text.indexOf("Second Screen");
            if (index != -1) {
                SpannableString str = new SpannableString(text);
                // The span covers exactly the 13-character phrase; if it starts at index 4, the
                // link runs from 4 to 17. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either
                // edge outside the link.
                str.setSpan(new TouchableSpan(
                                0xFF0000EE,
                                0xFFEE0000,
                                0x99000000) {
                                @Override
                                public void onClick(View widget) {
                                    // The page title and URL both come from string resources and
                                    // are passed as the "title" and "url" extras.
                                    Intent intent = new Intent(getContext(), WebActivity.class);
                                    intent.putExtra("title", getString(R.string.title_terms_and_conditions));
                                    intent.putExtra("url", getString(R.string.terms_and_conditions_url));
                                    startActivity(intent);
                                }
                            }, index, index+"Second Screen".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                mCheckTermsAndConditions.setText(str);
                // A TextView routes touches to spans only through a movement method, so without
                // this the link would not respond.
                mCheckTermsAndConditions.setMovementMethod(new LinkTouchMovementMethod());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        reportScreen("confirmNewsletter");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The cast fails fast at attach time when the host does not implement
            // SignupBaseListener, and is rethrown with the host's description.
            mListener = (SignupBaseListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnFragmentListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the detached activity is no longer referenced through this field.
        mListener = null;
    }
}
