/*
 * Shows the flag-post form, bound to a FlagPostFragmentViewModel built from the injected
 * preferences, Application and post API, the "postId" argument, the host as listener, and this
 * fragment as its view. The lifecycle order matters. onAttach captures the host listener, onCreate
 * then injects the fields and builds the view model from them, and onViewCreated finds the form
 * and spinner that showProgress later swaps. showAlert and showProgress serve the
 * FlagPostFragmentView interface the view model is given.
 */
package london.secondscreen.ui.posts;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import javax.inject.Inject;

import london.secondscreen.MyApplication;
import london.secondscreen.R;
import london.secondscreen.api.IPostApi;
import london.secondscreen.databinding.FragmentFlagPostBinding;
import london.secondscreen.preferences.UserPreferences;
import london.secondscreen.ui.BaseFragment;
import london.secondscreen.viewmodel.posts.FlagPostFragmentView;
import london.secondscreen.viewmodel.posts.FlagPostFragmentViewModel;

/**
 * Reports the post of the "postId" argument for the checked issues. The host is told once the
 * server took the report.
 */
public class FlagPostFragment extends BaseFragment<FlagPostFragmentViewModel> implements FlagPostFragmentView {

    /**
     * Implemented by the host activity: onAttach casts the context to it and passes it on to the
     * view model.
     */
    public interface OnListener {
        void onReported();
    }

    @Inject
    UserPreferences mUserPreferences;
    @Inject
    Application mApplication;
    @Inject
    IPostApi mPostApi;

    private OnListener mListener;
    private ProgressBar mProgressView;
    private View mContainer;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnListener, or attaching throws.
        try {
            mListener = (OnListener) context;
        } catch (ClassCastException e) {
            // Rethrown with the context's name, so the crash message names the activity that lacks
            // the interface.
            throw new ClassCastException(context.toString()
                    + " must implement FlagPostFragment.OnListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((MyApplication) getContext().getApplicationContext()).getAppComponent().inject(this);

        // Built only after injection, because the constructor takes the injected fields; mListener
        // is already set, as onAttach runs before onCreate. A missing "postId" key gives 0, while
        // a fragment with no arguments at all throws a NullPointerException here.
        mViewModel = new FlagPostFragmentViewModel(mApplication, mUserPreferences, mPostApi,
                getArguments().getLong("postId"), mListener, this);
        mViewModel.attach(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false: the framework adds the returned root to the container itself.
        FragmentFlagPostBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_flag_post, container, false);
        binding.setViewModel(mViewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both views must be found before any showProgress call, which uses them without a null
        // check.
        mContainer = view.findViewById(R.id.content_frame);
        mProgressView = (ProgressBar) view.findViewById(R.id.progressBar);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so coming back to this screen reports it again.
        reportScreen("flagPost");
    }

    @Override
    public void showAlert(String title, String message, DialogInterface.OnClickListener okListener) {
        // Only OK runs okListener; Cancel just dismisses the dialog.
        new AlertDialog.Builder(getContext())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, okListener)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    public void showProgress(final boolean show) {
        // Swaps the form and the spinner with a fade; the end state always matches show.
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        // Example with show true: the container goes GONE at once and fades to alpha 0, while the
        // spinner becomes VISIBLE and fades to 1.
        mContainer.setVisibility(show ? View.GONE : View.VISIBLE);
        mContainer.animate().setDuration(shortAnimTime).alpha(
                show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mContainer.setVisibility(show ? View.GONE : View.VISIBLE);
            }
        });

        // The spinner mirrors the container: visible exactly when the form is hidden.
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
