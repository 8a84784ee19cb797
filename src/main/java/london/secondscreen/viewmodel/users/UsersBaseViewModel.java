/*
 * Base view model for actions one user takes on another: follow, unfollow, block, unblock and
 * report. Each action follows the same pattern. It returns early if user.processing is set, then
 * sets it. It calls the users API on the io scheduler, handles the result on the main thread and
 * passes errors through UnauthorizedHandler. On success it clears the flag, updates the local User
 * and shows the server's message. Every action except report also sends a local
 * "refresh_news_feeds" broadcast so other screens can reload. On error it clears the flag and
 * reports to the view, leaving the User unchanged.
 */
package london.secondscreen.viewmodel.users;

import android.app.Application;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import london.secondscreen.api.IPostApi;
import london.secondscreen.api.IUsersApi;
import london.secondscreen.api.response.MessageResponse;
import london.secondscreen.model.User;
import london.secondscreen.preferences.UserPreferences;
import london.secondscreen.viewmodel.BaseViewModel;
import london.secondscreen.viewmodel.IView;
import london.secondscreen.viewmodel.UnauthorizedHandler;

/**
 * T is the view type passed to BaseViewModel, so subclasses such as the profile screen supply
 * their own view interface.
 */
public class UsersBaseViewModel<T extends IView> extends BaseViewModel<T> {

    /**
     * Protected so that subclasses can issue their own requests with the same dependencies.
     */
    protected final Application mApplication;
    protected final UserPreferences mUserPreferences;
    protected final IUsersApi mUsersApi;
    protected final IPostApi mPostApi;
    /**
     * Used only to send in-process broadcasts after successful user actions.
     */
    protected final LocalBroadcastManager mLocalBroadcastManager;

    public UsersBaseViewModel(Application application, UserPreferences userPreferences, IUsersApi usersApi, IPostApi postApi, LocalBroadcastManager localBroadcastManager) {
        mApplication = application;
        mUserPreferences = userPreferences;
        mUsersApi = usersApi;
        mPostApi = postApi;
        mLocalBroadcastManager = localBroadcastManager;
    }

    public void unblockUser(final User user) {

        // The flag lives on the User object, so it blocks every action in this class, and the
        // cover upload, for that same user until the current request ends.
        if (user.processing.get()) {
            return;
        }

        user.processing.set(true);
        addSubscription(mUsersApi.unblockUser(user.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new UnauthorizedHandler<>(mApplication, mUserPreferences))
                .subscribe(new Consumer<MessageResponse>() {
                               @Override
                               public void accept(MessageResponse messageResponse) throws Exception {
                                   user.processing.set(false);
                                   // Local state changes only after the server succeeds; the view
                                   // is not updated optimistically.
                                   user.setBlocked(false);
                                   mView.showMessage(messageResponse.message);
                                   // The action string must match the filter of whichever
                                   // receivers refresh the feeds.
                                   mLocalBroadcastManager.sendBroadcast(new Intent("refresh_news_feeds"));
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                // On failure the blocked state keeps its old value.
                                user.processing.set(false);
                                mView.error(e);
                            }
                        }));
    }

    public void unFollowUser(final User user) {

        if (user.processing.get()) {
            return;
        }

        user.processing.set(true);

        addSubscription(mUsersApi.unFollowUser(user.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new UnauthorizedHandler<>(mApplication, mUserPreferences))
                .subscribe(new Consumer<MessageResponse>() {
                               @Override
                               public void accept(MessageResponse messageResponse) throws Exception {
                                   user.processing.set(false);
                                   // Mirrors followUser but sets following to false.
                                   user.setFollowing(false);
                                   mView.showMessage(messageResponse.message);
                                   mLocalBroadcastManager.sendBroadcast(new Intent("refresh_news_feeds"));
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                user.processing.set(false);
                                mView.error(e);
                            }
                        }));
    }

    public void followUser(final User user) {

        if (user.processing.get()) {
            return;
        }

        user.processing.set(true);

        addSubscription(mUsersApi.followUser(user.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new UnauthorizedHandler<>(mApplication, mUserPreferences))
                .subscribe(new Consumer<MessageResponse>() {
                               @Override
                               public void accept(MessageResponse messageResponse) throws Exception {
                                   user.processing.set(false);
                                   // Marks the user as followed only once the server has confirmed
                                   // it.
                                   user.setFollowing(true);
                                   mView.showMessage(messageResponse.message);
                                   mLocalBroadcastManager.sendBroadcast(new Intent("refresh_news_feeds"));
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                user.processing.set(false);
                                mView.error(e);
                            }
                        }));

    }

    /**
     * The reason is passed to the API as given. A report changes no local state and sends no
     * broadcast, only the message.
     */
    public void reportUser(final User user, String reason) {

        if (user.processing.get()) {
            return;
        }

        user.processing.set(true);

        addSubscription(mUsersApi.reportUser(user.getId(), reason)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new UnauthorizedHandler<>(mApplication, mUserPreferences))
                .subscribe(new Consumer<MessageResponse>() {
                               @Override
                               public void accept(MessageResponse messageResponse) throws Exception {
                                   user.processing.set(false);
                                   mView.showMessage(messageResponse.message);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                user.processing.set(false);
                                mView.error(e);
                            }
                        }));
    }

    public void blockUser(final User user) {

        if (user.processing.get()) {
            return;
        }

        user.processing.set(true);

        addSubscription(mUsersApi.blockUser(user.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new UnauthorizedHandler<>(mApplication, mUserPreferences))
                .subscribe(new Consumer<MessageResponse>() {
                               @Override
                               public void accept(MessageResponse messageResponse) throws Exception {
                                   user.processing.set(false);
                                   // Blocking clears the following flag locally as well, so a
                                   // blocked user is never shown as followed.
                                   user.setFollowing(false);
                                   user.setBlocked(true);
                                   mView.showMessage(messageResponse.message);
                                   mLocalBroadcastManager.sendBroadcast(new Intent("refresh_news_feeds"));
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                // Clearing the flag on error allows the same action to be retried.
                                user.processing.set(false);
                                mView.error(e);
                            }
                        }));
    }
}
