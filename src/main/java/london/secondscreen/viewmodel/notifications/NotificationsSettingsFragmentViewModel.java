/*
 * Keeps the user's notification settings in sync with the server and exposes them to data binding.
 * load() fetches the list of enabled types and rebuilds mTypes from it. toggle(type) asks the
 * server to flip one type and rebuilds mTypes from the list it returns. mProcessing marks types
 * whose change is in flight, and mIsLoading stops loads from overlapping. Server results are
 * observed on the main thread before they touch the bindable fields or the view.
 */
package london.secondscreen.viewmodel.notifications;

import android.app.Application;
import android.databinding.ObservableArrayMap;
import android.databinding.ObservableField;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import london.secondscreen.api.INotificationsApi;
import london.secondscreen.model.NotificationType;
import london.secondscreen.preferences.UserPreferences;
import london.secondscreen.viewmodel.BaseViewModel;
import london.secondscreen.viewmodel.UnauthorizedHandler;

public class NotificationsSettingsFragmentViewModel extends BaseViewModel<NotificationsSettingsFragmentView> {

    /**
     * Enabled types keyed by enum name; toggle() reads a key's presence as that type being on.
     */
    public ObservableArrayMap<String, NotificationType> mTypes = new ObservableArrayMap<>();

    /**
     * Per-type flag, true while that type's save request runs; an absent key counts as not
     * processing.
     */
    public ObservableArrayMap<String, Boolean> mProcessing = new ObservableArrayMap<>();

    public ObservableField<Boolean> mIsLoading = new ObservableField<>(false);

    private final Application mApplication;
    private final UserPreferences mUserPreferences;
    private final INotificationsApi mNotificationsApi;

    /**
     * Last list the server returned, kept so a failed toggle can restore mTypes from it.
     */
    private List<NotificationType> mNotificationTypes;

    public NotificationsSettingsFragmentViewModel(Application application, UserPreferences userPreferences, INotificationsApi notificationsApi) {
        mApplication = application;
        mUserPreferences = userPreferences;
        mNotificationsApi = notificationsApi;
    }

    public void load() {
        if (mIsLoading.get()) return;

        // Also cancels any in-flight toggle requests, so their stale results cannot overwrite the
        // fresh list; their processing flags are dropped next.
        clearSubscriptions();
        mProcessing.clear();

        mIsLoading.set(true);
        mView.showProgress(true);

        addSubscription(mNotificationsApi.loadConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new UnauthorizedHandler(mApplication, mUserPreferences)).subscribe(new Consumer<List<NotificationType>>() {
                    @Override
                    public void accept(List<NotificationType> notificationTypes) throws Exception {
                        mNotificationTypes = notificationTypes;
                        set(notificationTypes);

                        mIsLoading.set(false);
                        mView.showProgress(false);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mIsLoading.set(false);
                        mView.showProgress(false);
                        mView.error(e);
                    }
                }));
    }

    public void toggle(final String type) {
        // Ignores repeated taps on a type whose previous request has not finished.
        if (mProcessing.get(type) != null && mProcessing.get(type)) return;

        mProcessing.put(type, true);

        // Requests the opposite of the current state: a type missing from mTypes is sent as true,
        // one present as false. valueOf throws IllegalArgumentException if type is not a
        // NotificationType name.
        addSubscription(mNotificationsApi.saveConfig(NotificationType.valueOf(type), !mTypes.containsKey(type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<NotificationType>>() {
                    @Override
                    public void accept(List<NotificationType> notificationTypes) throws Exception {
                        mNotificationTypes = notificationTypes;
                        set(mNotificationTypes);
                        mProcessing.put(type, false);

                        mView.showMessage("Changed successfully");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        set(mNotificationTypes);
                        mProcessing.put(type, false);
                        mView.error(e);
                    }
                }));
    }

    /**
     * Replaces the whole map rather than merging, so types absent from the list read as disabled.
     */
    private void set(List<NotificationType> notificationTypes) {
        mTypes.clear();

        for (NotificationType notificationType : notificationTypes) {
            mTypes.put(notificationType.name(), notificationType);
        }
    }
}
