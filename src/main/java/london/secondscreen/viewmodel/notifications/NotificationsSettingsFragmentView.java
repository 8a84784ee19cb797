package london.secondscreen.viewmodel.notifications;

import london.secondscreen.viewmodel.IView;

/**
 * View contract of the notification settings: only the progress while the settings load.
 */
public interface NotificationsSettingsFragmentView extends IView {
    void showProgress(boolean show);
}
