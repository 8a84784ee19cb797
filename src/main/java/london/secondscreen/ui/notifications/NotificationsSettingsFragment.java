/*
 * Shows the notification settings screen, backed by NotificationsSettingsFragmentViewModel.
 * onCreate injects the dependencies and builds the view model with this fragment attached as its
 * NotificationsSettingsFragmentView. onCreateView binds the layout to the view model, and
 * onViewCreated finds the spinner and the scroll view and then asks the view model to load. The
 * view model calls back through showProgress, which needs the two views found in onViewCreated.
 */
package london.secondscreen.ui.notifications;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Application;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import london.secondscreen.MyApplication;
import london.secondscreen.R;
import london.secondscreen.api.INotificationsApi;
import london.secondscreen.databinding.FragmentNotificationsSettingsBinding;
import london.secondscreen.preferences.UserPreferences;
import london.secondscreen.ui.BaseFragment;
import london.secondscreen.viewmodel.notifications.NotificationsSettingsFragmentView;
import london.secondscreen.viewmodel.notifications.NotificationsSettingsFragmentViewModel;

/**
 * One switch per notification type the signed-in user can get; each tap saves at once.
 */
public class NotificationsSettingsFragment extends BaseFragment<NotificationsSettingsFragmentViewModel>
        implements NotificationsSettingsFragmentView {
    @Inject
    UserPreferences mUserPreferences;
    @Inject
    Application mApplication;
    @Inject
    INotificationsApi mNotificationsService;

    /**
     * Both are null until onViewCreated sets them, and showProgress depends on them.
     */
    private View mProgressView;
    private View mContentView;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((MyApplication) getContext().getApplicationContext()).getAppComponent().inject(this);

        // Built after the inject call above, since the three fields are null before it.
        mViewModel = new NotificationsSettingsFragmentViewModel(mApplication, mUserPreferences, mNotificationsService);
        mViewModel.attach(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        FragmentNotificationsSettingsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notifications_settings, container, false);
        binding.setViewModel(mViewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mProgressView = view.findViewById(R.id.progressBar);
        mContentView = view.findViewById(R.id.scrollView);

        // Called last, so both views are already set if the view model calls showProgress.
        mViewModel.load();
    }

    @Override
    public void onResume() {
        super.onResume();

        reportScreen("notificationsSettings");
    }

    /**
     * Fades between the switches and the spinner. Visibility is set at once and again when each
     * fade ends, so the last call decides.
     */
    @Override
    public void showProgress(final boolean show) {
        // The platform's short animation time, read from a resource, in milliseconds.
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        // With show true, the content is made GONE at once, so its fade to alpha 0 is never seen;
        // only the spinner's fade-in to 1 shows. With show false, the reverse happens.
        mContentView.setVisibility(show ? View.GONE : View.VISIBLE);
        mContentView.animate().setDuration(shortAnimTime).alpha(show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mContentView.setVisibility(show ? View.GONE : View.VISIBLE);
            }
        });

        mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
        mProgressView.animate().setDuration(shortAnimTime).alpha(show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }
}
