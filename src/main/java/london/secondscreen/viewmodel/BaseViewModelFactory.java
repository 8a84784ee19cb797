/*
 * Holds the users API, the application and user preferences, filled in by field injection and
 * shared by the view-model factories that extend this class.
 */
package london.secondscreen.viewmodel;

import android.app.Application;
import android.arch.lifecycle.ViewModelProvider;

import javax.inject.Inject;

import london.secondscreen.api.IUsersApi;
import london.secondscreen.preferences.UserPreferences;

public abstract class BaseViewModelFactory implements ViewModelProvider.Factory {
    @Inject
    public IUsersApi mUsersApi;
    @Inject
    public Application mApplication;
    @Inject
    public UserPreferences mUserPreferences;
}
