package london.secondscreen.services.gcm;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.JobIntentService;
import android.util.Log;

import com.google.android.gms.iid.InstanceID;

import java.io.IOException;

import javax.inject.Inject;

import london.secondscreen.BuildConfig;
import london.secondscreen.MyApplication;
import london.secondscreen.R;
import london.secondscreen.api.IUsersApi;
import london.secondscreen.api.response.CreateResponse;
import london.secondscreen.utils.DeviceId;

import retrofit2.Response;

/**
 * Gets the push token and, when it is not the one saved before, saves it with the server for this
 * device, then hands the server's answer to MyApplication.onPushTokenResponse. A failure leaves
 * the token unsaved, so the next check tries again.
 */
public class RegistrationJobService extends JobIntentService {
    private static final String TAG = "RegistrationJobService";
    static final int JOB_ID = 1002;

    @Inject
    IUsersApi mUsersApi;

    @Override
    public void onCreate() {
        super.onCreate();
        ((MyApplication) getApplication()).getAppComponent().inject(this);
    }

    public static void enqueueWork(Context context) {
        enqueueWork(context, RegistrationJobService.class, JOB_ID, new Intent(context, RegistrationJobService.class));
    }

    @Override
    protected void onHandleWork(Intent intent) {
        try {
            // "GCM" is the scope of push messages.
            String token = InstanceID.getInstance(this).getToken(getString(R.string.gcm_defaultSenderId), "GCM");
            if (token.equals(RegistrationUtils.getSentToken(this))) {
                return;
            }

            Response<CreateResponse> response = mUsersApi.savePushToken(token, DeviceId.getDeviceId(this), "android", BuildConfig.DEBUG).execute();
            if (!response.isSuccessful()) {
                throw new IOException("The push token was not saved (" + response.code() + ")");
            }
            RegistrationUtils.setSentToken(this, token);
            ((MyApplication) getApplication()).onPushTokenResponse(response.body());
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "Push registration failed", e);
        }
    }
}
