/*
 * Hosts the change-password form. onCreate injects the users API and user preferences, builds the
 * ViewModel with them and this fragment as its view, and onCreateView binds that ViewModel to the
 * inflated layout. The ViewModel's progress updates arrive through showProgress, which swaps the
 * form container for a progress bar. Both of those views are looked up in onViewCreated, so they
 * must exist before any such call.
 */
package london.secondscreen.ui.signup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import javax.inject.Inject;

import london.secondscreen.MyApplication;
import london.secondscreen.R;
import london.secondscreen.api.IUsersApi;
import london.secondscreen.databinding.FragmentChangePasswordBinding;
import london.secondscreen.preferences.UserPreferences;
import london.secondscreen.ui.BaseFragment;
import london.secondscreen.viewmodel.signup.ChangePasswordFragmentView;
import london.secondscreen.viewmodel.signup.ChangePasswordFragmentViewModel;

public class ChangePasswordFragment extends BaseFragment<ChangePasswordFragmentViewModel> implements ChangePasswordFragmentView {

    @Inject
    IUsersApi mUsersApi;
    @Inject
    UserPreferences mUserPreferences;

    private ProgressBar mProgressView;
    private View mContainer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MyApplication application = (MyApplication) getContext().getApplicationContext();
        // Injection must run before the ViewModel is built, because its constructor receives the
        // injected fields and they would otherwise still be null.
        application.getAppComponent().inject(this);

        // Create ViewModel
        mViewModel = new ChangePasswordFragmentViewModel(mUserPreferences, this, mUsersApi);
        mViewModel.attach(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        FragmentChangePasswordBinding fragBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_change_password, container, false);
        View view = fragBinding.getRoot();

        // Bind object to layout
        fragBinding.setViewModel(mViewModel);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Progress
        mContainer = view.findViewById(R.id.content_frame);
        // Both views are kept for showProgress, which assumes they were found here; a layout
        // without these ids would make it throw a NullPointerException.
        mProgressView = (ProgressBar) view.findViewById(R.id.progressBar);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Sent on every resume, so returning to this screen is reported again.
        reportScreen("changePassword");
    }

    @Override
    public void showProgress(final boolean show) {
        // The platform's short animation duration, shared by both fades below.
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        // Visibility is applied at once and again when each fade ends. With show true the form is
        // hidden immediately, so only the progress bar's fade-in is visible; with show false the
        // reverse holds.
        mContainer.setVisibility(show ? View.GONE : View.VISIBLE);
        mContainer.animate().setDuration(shortAnimTime).alpha(
                show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mContainer.setVisibility(show ? View.GONE : View.VISIBLE);
            }
        });

        mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
        mProgressView.animate().setDuration(shortAnimTime).alpha(
                show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

}
