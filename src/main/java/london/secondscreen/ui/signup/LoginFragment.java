/*
 * Hosts the login form. onAttach captures the host activity as the login listener. onCreate
 * injects the application, users API and preferences and passes them, with that listener, to the
 * ViewModel. onCreateView then binds the ViewModel to the layout.
 */
package london.secondscreen.ui.signup;

import android.app.Application;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import london.secondscreen.MyApplication;
import london.secondscreen.R;
import london.secondscreen.api.IUsersApi;
import london.secondscreen.databinding.FragmentLoginBinding;
import london.secondscreen.preferences.UserPreferences;
import london.secondscreen.viewmodel.signup.LoginFragmentListener;
import london.secondscreen.viewmodel.signup.LoginFragmentView;
import london.secondscreen.viewmodel.signup.LoginFragmentViewModel;

public class LoginFragment extends SignUpBaseFragment<LoginFragmentViewModel> implements LoginFragmentView {

    @Inject
    Application mApplication;
    @Inject
    IUsersApi mUsersApi;
    @Inject
    UserPreferences mUserPreferences;

    private LoginFragmentListener mListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MyApplication application = (MyApplication) getContext().getApplicationContext();
        // Must come before the ViewModel constructor, which takes the injected fields.
        application.getAppComponent().inject(this);

        // Create ViewModel
        mViewModel = new LoginFragmentViewModel(mApplication, this, mUsersApi, mUserPreferences, mListener);
        // The listener passed to the constructor above was set in onAttach, which runs before
        // onCreate.
        mViewModel.attach(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentLoginBinding fragBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false);
        View view = fragBinding.getRoot();

        // Bind object to layout
        fragBinding.setViewModel(mViewModel);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The screen name is sent on every resume.
        reportScreen("login");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement LoginFragmentListener fails here with a
            // ClassCastException naming the host.
            mListener = (LoginFragmentListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnFragmentListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped on detach so this fragment holds no reference to the old activity.
        mListener = null;
    }
}
