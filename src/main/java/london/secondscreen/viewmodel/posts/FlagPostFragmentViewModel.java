/*
 * Collects the reasons a user picked for reporting a post and sends them to the server after
 * confirmation. The three checkbox fields are joined into one text in a fixed order, one per line:
 * spam first, then compromised, then abusive. If nothing is selected, only a hint is shown.
 * Otherwise a confirmation dialog appears, and its click listener sends the report for mPostId.
 * Success shows the server's message and notifies the listener; failure passes the error to the
 * view.
 */
package london.secondscreen.viewmodel.posts;

import android.app.Application;
import android.content.DialogInterface;
import android.databinding.ObservableField;
import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import london.secondscreen.R;
import london.secondscreen.api.IPostApi;
import london.secondscreen.api.response.MessageResponse;
import london.secondscreen.preferences.UserPreferences;
import london.secondscreen.ui.posts.FlagPostFragment;
import london.secondscreen.viewmodel.BaseViewModel;
import london.secondscreen.viewmodel.IResources;
import london.secondscreen.viewmodel.UnauthorizedHandler;

public class FlagPostFragmentViewModel extends BaseViewModel<FlagPostFragmentView> {

    /**
     * Bound checkbox states; they start false so get() never unboxes null.
     */
    public ObservableField<Boolean> mAbusive = new ObservableField<>(false);
    public ObservableField<Boolean> mCompromised = new ObservableField<>(false);
    public ObservableField<Boolean> mSpam = new ObservableField<>(false);

    private final Application mApplication;
    private final UserPreferences mUserPreferences;
    private final IPostApi mPostApi;
    /**
     * Post being reported, fixed for the life of this model.
     */
    private final long mPostId;
    private final FlagPostFragment.OnListener mListener;
    private final IResources mResources;

    public FlagPostFragmentViewModel(Application application, UserPreferences userPreferences, IPostApi postApi, long postId, FlagPostFragment.OnListener listener, IResources resources) {
        mApplication = application;
        mUserPreferences = userPreferences;
        mPostApi = postApi;
        mPostId = postId;
        mListener = listener;
        mResources = resources;
    }

    public void sendReport() {
        StringBuilder issuesBuilder = new StringBuilder();

        if (mSpam.get()) {
            // The length check puts a newline only between selected reasons, never before the
            // first; with spam and abusive checked the text has two lines.
            if (issuesBuilder.length() > 0) {
                issuesBuilder.append("\n");
            }

            issuesBuilder.append(mResources.getString(R.string.post_spam));
        }

        if (mCompromised.get()) {
            if (issuesBuilder.length() > 0) {
                issuesBuilder.append("\n");
            }

            issuesBuilder.append(mResources.getString(R.string.usermay));
        }

        if (mAbusive.get()) {
            if (issuesBuilder.length() > 0) {
                issuesBuilder.append("\n");
            }

            issuesBuilder.append(mResources.getString(R.string.violationhive));
        }

        // Final so the dialog's click listener can capture it.
        final String issues = issuesBuilder.toString();

        // Nothing was checked, so no request is made.
        if (TextUtils.isEmpty(issues)) {
            mView.showMessage(mResources.getString(R.string.select_report_issues));
            return;
        }

        // The dialog has an empty title; the request starts only from its click handler.
        mView.showAlert("", mResources.getString(R.string.report_post), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mView.showProgress(true);
                addSubscription(mPostApi.report(mPostId, issues)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorResumeNext(new UnauthorizedHandler(mApplication, mUserPreferences))
                        .subscribe(new Consumer<MessageResponse>() {
                            @Override
                            public void accept(MessageResponse response) throws Exception {
                                mView.showProgress(false);
                                mView.showMessage(response.message);
                                // Called only after a successful response, once the message is
                                // shown.
                                mListener.onReported();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                mView.showProgress(false);
                                mView.error(e);
                            }
                        }));
            }
        });
    }
}
