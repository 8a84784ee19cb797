/*
 * Drives a user profile screen: loads a profile by id and uploads a new cover photo. It builds on
 * UsersBaseViewModel, reusing its application, preferences, users API and the per-user follow and
 * block actions. Both requests run on the io scheduler, deliver on the main thread and pass errors
 * through UnauthorizedHandler.
 */
package london.secondscreen.viewmodel.users;

import android.app.Application;
import android.support.v4.content.LocalBroadcastManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import london.secondscreen.R;
import london.secondscreen.api.IPostApi;
import london.secondscreen.api.IUsersApi;
import london.secondscreen.model.User;
import london.secondscreen.preferences.UserPreferences;
import london.secondscreen.viewmodel.UnauthorizedHandler;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserProfileActivityViewModel extends UsersBaseViewModel<UserProfileActivityView> {

    public UserProfileActivityViewModel(Application application, UserPreferences userPreferences, IUsersApi usersApi, IPostApi postApi, LocalBroadcastManager localBroadcastManager) {
        super(application, userPreferences, usersApi, postApi, localBroadcastManager);
    }

    public void loadUser(String id) {
        // The boolean resource hash_user_extension is passed with the id. doOnTerminate hides
        // progress after either success or error.
        addSubscription(mUsersApi.profile(id, mApplication.getResources().getBoolean(R.bool.hash_user_extension))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new UnauthorizedHandler<>(mApplication, mUserPreferences))
                .doOnSubscribe(disposable -> mView.showProgress(true))
                .doOnTerminate(() -> mView.showProgress(false))
                .subscribe((user) -> {
                            mView.setUser(user);
                        },
                        (e) -> {
                            mView.error(e);
                        }));
    }

    public void uploadCoverPhoto(User user, String path) {
        // The processing flag is shared with the base-class actions, so an upload and a follow or
        // block on the same user cannot overlap.
        if (user.processing.get()) {
            return;
        }
        user.processing.set(true);

        final File f = new File(path);
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The body reads the file when the request is written, so the file is deleted only in the
        // callbacks, after the upload ends.
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), f);
        // The form part name and the file name are both "photo".
        multipart.addFormDataPart("photo", "photo", body);

        mView.showProgress(true);
        // The photo file is removed once the upload has finished, whether it succeeded or not
        addSubscription(mUsersApi.uploadCoverPhoto(multipart.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new UnauthorizedHandler<>(mApplication, mUserPreferences))
                .subscribe(new Consumer<User>() {
                               @Override
                               public void accept(User updatedUser) throws Exception {
                                   // The cover image shown comes from the user the server returns,
                                   // not from the local file.
                                   user.processing.set(false);
                                   mView.showProgress(false);
                                   mView.setCoverImage(updatedUser.getCoverImage());
                                   f.delete();
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                // Clearing the flag on failure lets the user retry the upload.
                                user.processing.set(false);
                                mView.showProgress(false);
                                mView.error(e);
                                f.delete();
                            }
                        }));
    }
}
