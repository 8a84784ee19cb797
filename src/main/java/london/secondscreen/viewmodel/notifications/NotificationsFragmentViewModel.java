package london.secondscreen.viewmodel.notifications;

import android.app.Application;

import io.reactivex.Observable;

import java.util.List;

import london.secondscreen.api.INotificationsApi;
import london.secondscreen.api.response.PageResponse;
import london.secondscreen.model.Notification;
import london.secondscreen.model.User;
import london.secondscreen.preferences.UserPreferences;
import london.secondscreen.viewmodel.ItemsFragmentView;
import london.secondscreen.viewmodel.ItemsFragmentViewModel;

/**
 * Pages the signed-in user's notifications. Loading the first page means they have been seen, so
 * it moves the drawer's new-notification baseline to the server's total.
 */
public class NotificationsFragmentViewModel extends ItemsFragmentViewModel<Notification, ItemsFragmentView> {

    private final INotificationsApi mNotificationsApi;

    public NotificationsFragmentViewModel(Application application, UserPreferences userPreferences, INotificationsApi notificationsApi) {
        super(application, userPreferences, null);

        mNotificationsApi = notificationsApi;
    }

    /**
     * Notifications are not kept on the device.
     */
    @Override
    public String getStoreName() {
        return null;
    }

    @Override
    public Class<Notification> getModelClass() {
        return Notification.class;
    }

    @Override
    public Observable<PageResponse<Notification>> fetchData(Integer page, Integer size) {
        return mNotificationsApi.notifications(page, size);
    }

    @Override
    public void onLoadItems(int page, List<Notification> data, long totalElements) {
        User user = mUserPreferences.getUserPreferences();
        if (page == 0 && user != null) {
            // MainActivity counts new notifications from this total, so the badge goes back to 0.
            mUserPreferences.setTotalNotificationCount(user.getId(), totalElements);
            mUserPreferences.setNewNotificationCount(user.getId(), 0);
        }
    }
}
