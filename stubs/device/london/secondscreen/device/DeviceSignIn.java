/*
 * Stand-in for the Facebook and Google sign-in services (compiled for tests and runs, not into the
 * app); nothing reaches Facebook or Google. `sign-in facebook|google <email> <first> <last>`
 * signs that person in on the sign-in screen the app opened from its button.
 * - Facebook: the library's FacebookActivity runs and opens its log-in page; the device answers
 *   that page as Facebook's would, with the redirect that carries the access token, so the
 *   library's own code makes the result. Its Graph requests are answered in-process (Graph):
 *   "me" with the fields asked of the person the token belongs to, anything else with an error.
 * - Google: the library's sign-in screen needs Google Play services, so the device takes its
 *   place and answers as that screen does, with the signed-in account.
 */
package london.secondscreen.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;

import com.facebook.FacebookActivity;
import com.facebook.FacebookRequestError;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestBatch;
import com.facebook.GraphResponse;
import com.facebook.internal.WebDialog;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.Status;

import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

public final class DeviceSignIn {
    private static final long TOKEN_SECONDS = 60L * 24 * 60 * 60;
    /** The people signed in with Facebook, by access token: their Graph "me" fields. */
    private static final Map<String, JSONObject> sFacebookPeople = new ConcurrentHashMap<>();
    private static int sPeople;

    private DeviceSignIn() {
    }

    /** A screen of the app that the device shows in its place. */
    static boolean standsIn(ComponentName component) {
        return component.getClassName().equals(SignInHubActivity.class.getName());
    }

    static void signIn(Device device, String service, String email, String first, String last)
            throws JSONException, NoSuchAlgorithmException {
        String id = String.valueOf(100000 + ++sPeople);
        if (service.equals("facebook")) {
            facebook(device.current(), id, email, first, last);
        } else if (service.equals("google")) {
            google(id, email, first, last);
        } else {
            throw new IllegalArgumentException("sign-in facebook|google <email> <first> <last>");
        }
    }

    private static void facebook(Activity activity, String id, String email, String first, String last)
            throws JSONException, NoSuchAlgorithmException {
        WebView page = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof WebDialog && dialog.isShowing() && activity instanceof FacebookActivity) {
                for (View view : Device.views(dialog.getWindow().getDecorView())) {
                    page = view instanceof WebView ? (WebView) view : page;
                }
            }
        }
        if (page == null || shadowOf(page).getLastLoadedUrl() == null) {
            throw new IllegalStateException("No Facebook log-in page is open");
        }
        Uri asked = Uri.parse(shadowOf(page).getLastLoadedUrl());
        String token = "facebook-" + UUID.randomUUID();
        sFacebookPeople.put(token, new JSONObject().put("id", id).put("email", email).put("first_name", first)
                .put("last_name", last).put("name", first + " " + last));
        // Facebook signs the request with the app's secret; the library only reads the user id.
        byte[] payload = new JSONObject().put("user_id", id).put("issued_at", System.currentTimeMillis() / 1000)
                .toString().getBytes(StandardCharsets.UTF_8);
        byte[] signature = MessageDigest.getInstance("SHA-256").digest(payload);
        String granted = asked.getQueryParameter("scope");
        Uri.Builder answer = new Uri.Builder()
                .appendQueryParameter("access_token", token)
                .appendQueryParameter("expires_in", String.valueOf(TOKEN_SECONDS))
                .appendQueryParameter("signed_request", base64(signature) + "." + base64(payload))
                .appendQueryParameter("granted_scopes", granted == null ? "" : granted)
                .appendQueryParameter("denied_scopes", "");
        // What the page was given to hand back.
        for (String echoed : new String[] {"state", "e2e"}) {
            if (asked.getQueryParameter(echoed) != null) {
                answer.appendQueryParameter(echoed, asked.getQueryParameter(echoed));
            }
        }
        Uri redirect = Uri.parse(asked.getQueryParameter("redirect_uri")).buildUpon()
                .encodedFragment(answer.build().getEncodedQuery()).build();
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, redirect.toString());
    }

    private static void google(String id, String email, String first, String last) throws JSONException {
        DeviceResults.Start start = DeviceResults.waiting(intent -> intent.getComponent() != null
                && standsIn(intent.getComponent()));
        if (start == null) {
            throw new IllegalStateException("No Google sign-in is open");
        }
        // The form the library keeps an account in (GoogleSignInAccount's JSON).
        JSONObject json = new JSONObject()
                .put("id", id)
                .put("tokenId", "google-" + UUID.randomUUID())
                .put("email", email)
                .put("displayName", first + " " + last)
                .put("givenName", first)
                .put("familyName", last)
                .put("expirationTime", String.valueOf(System.currentTimeMillis() / 1000 + 3600))
                .put("obfuscatedIdentifier", id)
                .put("grantedScopes", new JSONArray().put("openid").put("email").put("profile"));
        DeviceResults.answer(start, Activity.RESULT_OK, new Intent()
                .putExtra("googleSignInAccount", GoogleSignInAccount.zaa(json.toString()))
                .putExtra("googleSignInStatus", Status.RESULT_SUCCESS));
    }

    private static String base64(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    /** Facebook's Graph API, in-process: what a batch of requests gets back, then its callbacks. */
    @Implements(value = GraphRequest.class, isInAndroidSdk = false)
    public static class Graph {
        @Implementation
        protected static List<GraphResponse> executeBatchAndWait(GraphRequestBatch batch) {
            List<GraphResponse> responses = new ArrayList<>();
            for (GraphRequest request : batch) {
                responses.add(answer(request));
            }
            ReflectionHelpers.callStaticMethod(GraphRequest.class, "runCallbacks",
                    ClassParameter.from(GraphRequestBatch.class, batch), ClassParameter.from(List.class, responses));
            return responses;
        }

        private static GraphResponse answer(GraphRequest request) {
            JSONObject person = request.getAccessToken() == null ? null
                    : sFacebookPeople.get(request.getAccessToken().getToken());
            if (!"me".equals(request.getGraphPath()) || person == null) {
                FacebookRequestError error = person == null
                        ? new FacebookRequestError(190, "OAuthException", "Invalid OAuth access token.")
                        : new FacebookRequestError(100, "GraphMethodException", "Unsupported request.");
                return ReflectionHelpers.callConstructor(GraphResponse.class,
                        ClassParameter.from(GraphRequest.class, request),
                        ClassParameter.from(HttpURLConnection.class, null),
                        ClassParameter.from(FacebookRequestError.class, error));
            }
            JSONObject me = new JSONObject();
            String fields = request.getParameters().getString("fields", "id,name");
            for (String field : fields.split(",")) {
                try {
                    me.putOpt(field.trim(), person.opt(field.trim()));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
            return ReflectionHelpers.callConstructor(GraphResponse.class,
                    ClassParameter.from(GraphRequest.class, request),
                    ClassParameter.from(HttpURLConnection.class, null),
                    ClassParameter.from(String.class, me.toString()),
                    ClassParameter.from(JSONObject.class, me));
        }
    }
}
