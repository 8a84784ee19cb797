package london.secondscreen.viewmodel;

import android.app.Application;
import android.content.Intent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import london.secondscreen.api.ServerException;
import london.secondscreen.preferences.UserPreferences;
import london.secondscreen.ui.StartActivity;

/**
 * Error step of the API streams (onErrorResumeNext). A 401 or 403 that reaches it means the
 * interceptor could not log in again: the session is over, so the token and password are cleared
 * and the start screen opens as a new task, and the stream just completes. Any other error passes
 * on unchanged.
 */
public class UnauthorizedHandler<T> implements Function<Throwable, ObservableSource<? extends T>> {

    private final Application mApplication;
    private final UserPreferences mUserPreferences;

    public UnauthorizedHandler(Application application, UserPreferences userPreferences) {
        mApplication = application;
        mUserPreferences = userPreferences;
    }

    @Override
    public ObservableSource<? extends T> apply(Throwable throwable) {
        if (throwable instanceof ServerException) {
            int status = ((ServerException) throwable).status;
            if (status == 401 || status == 403) {
                mUserPreferences.clearPassword();
                mUserPreferences.clearAuthToken();

                Intent intent = new Intent(mApplication, StartActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mApplication.startActivity(intent);
                return Observable.empty();
            }
        }
        return Observable.error(throwable);
    }
}
