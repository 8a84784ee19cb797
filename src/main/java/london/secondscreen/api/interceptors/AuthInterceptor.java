/*
 * Adds the stored auth token to each outgoing request as an X-AUTH-TOKEN header. When the server
 * answers 401 or 403, it logs in again and repeats the request once. Re-login uses the stored
 * password if there is one, and otherwise the current Facebook access token; the new token is
 * saved to UserPreferences before the retry, so later requests use it. Any unsuccessful response
 * other than 101 is then turned into an exception: a ServerException built from the JSON error
 * body, or an IOException with a fixed message.
 */
package london.secondscreen.api.interceptors;

import com.facebook.AccessToken;
import com.google.gson.GsonBuilder;

import java.io.IOException;

import london.secondscreen.api.ServerException;
import london.secondscreen.api.response.ErrorResponse;
import london.secondscreen.api.response.LoginResponse;
import london.secondscreen.model.User;
import london.secondscreen.preferences.UserPreferences;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthInterceptor implements Interceptor {

    /**
     * Prefix for the login URLs built here; the appended paths begin with a slash.
     */
    private final String mUrl;
    private final UserPreferences mUserPreferences;

    public AuthInterceptor(UserPreferences userPreferences, String url) {
        mUserPreferences = userPreferences;
        mUrl = url;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        final String authToken = mUserPreferences.getAuthToken();
        Response response;
        // With no stored token, the request goes out unchanged and no re-login is tried, but its
        // failures still reach the error conversion below.
        if (authToken == null) {
            response = chain.proceed(request);
        } else {
            Request newRequest = request.newBuilder()
                    .addHeader("X-AUTH-TOKEN", authToken)
                    .build();
            response = chain.proceed(newRequest);
            if (response.code() == 401 || response.code() == 403) {
                final String password = mUserPreferences.getPassword();
                // A stored password takes precedence: when one is present, the Facebook token is
                // never tried, even if the password login fails.
                if(password != null) {
                    User userPreferences = mUserPreferences.getUserPreferences();
                    if(userPreferences != null) {
                        final String token = login(chain, request.headers(), userPreferences.getUserName(), password);
                        if(token != null) {
                            mUserPreferences.setAuthToken(token);
                            // The retry is built from the original request rather than newRequest,
                            // because addHeader appends and would otherwise send the stale token
                            // alongside the new one.
                            newRequest = request.newBuilder()
                                    .addHeader("X-AUTH-TOKEN", token)
                                    .build();
                            // The failed response is closed before it is replaced; if login
                            // returns null, that 401 or 403 is kept and becomes an error below.
                            response.close();
                            response = chain.proceed(newRequest);
                        }
                    }
                } else {
                    /*
                     * Login facebook
                     */
                    final AccessToken currentAccessToken = AccessToken.getCurrentAccessToken();
                    if(currentAccessToken != null) {
                        User userPreferences = mUserPreferences.getUserPreferences();
                        if(userPreferences != null) {
                            final String token = loginFacebook(chain, request.headers(), userPreferences.getUserName(), currentAccessToken.getToken());
                            if(token != null) {
                                mUserPreferences.setAuthToken(token);
                                newRequest = request.newBuilder()
                                        .addHeader("X-AUTH-TOKEN", token)
                                        .build();
                                response.close();
                                response = chain.proceed(newRequest);
                            }
                        }
                    }
                }

            }
        }
        // 101 Switching Protocols falls outside the 2xx range that isSuccessful checks, so it is
        // let through explicitly.
        if(!response.isSuccessful() && response.code() != 101) {
            ErrorResponse errorResponse;
            try {
                // Reading the body consumes it; a read or parse failure becomes the generic
                // IOException, and a null result from Gson gets the same treatment below.
                errorResponse = new GsonBuilder().create().fromJson(response.body().string(), ErrorResponse.class);
            } catch (Exception e) {
                throw new IOException("Oops. Something went wrong. Please try again later.");
            }
            if(errorResponse != null) {
                throw new ServerException(errorResponse.status, errorResponse.error, errorResponse.message);
            } else {
                throw new IOException("Oops. Something went wrong. Please try again later.");
            }
        }
        return response;
    }

    /**
     * The login request goes through chain.proceed, which passes it only to the interceptors after
     * this one, so a failing login cannot start another re-login here. It copies the original
     * request's headers, which lack the token added above.
     */
    private String login(Chain chain, Headers headers, String username, String password) throws IOException {
        final okhttp3.FormBody.Builder builder = new okhttp3.FormBody.Builder()
                .add("username", username)
                .add("password", password);

        final Request loginRequest = new Request.Builder()
                .url(mUrl + "/api/users/login")
                .headers(headers)
                .post(builder.build())
                .build();
        final Response response = chain.proceed(loginRequest);
        if(response.isSuccessful()) {
            final String body = response.body().string();
            LoginResponse loginResponse = new GsonBuilder().create().fromJson(body, LoginResponse.class);
            // A successful login still yields null when either email preference of the returned
            // user is unset, so the original 401 or 403 stands and is reported as an error.
            if(loginResponse.user.getReceiveClientEmails() == null || loginResponse.user.getReceiveSecondScreenEmails() == null) {
                return null;
            } else {
                return loginResponse.token;
            }
        } else {
            response.close();
            return null;
        }
    }

    /**
     * Same flow as login, but it posts the Facebook token as fb_token to the Facebook login path
     * and applies the same email-preference check.
     */
    private String loginFacebook(Chain chain, Headers headers, String username, String facebookToken) throws IOException {
        final okhttp3.FormBody.Builder builder = new okhttp3.FormBody.Builder()
                .add("username", username)
                .add("fb_token", facebookToken);

        final Request loginRequest = new Request.Builder()
                .url(mUrl + "/api/users/loginFacebook")
                .headers(headers)
                .post(builder.build())
                .build();
        final Response response = chain.proceed(loginRequest);
        if(response.isSuccessful()) {
            final String body = response.body().string();
            LoginResponse loginResponse = new GsonBuilder().create().fromJson(body, LoginResponse.class);
            if(loginResponse.user.getReceiveClientEmails() == null || loginResponse.user.getReceiveSecondScreenEmails() == null) {
                return null;
            } else {
                return loginResponse.token;
            }
        } else {
            response.close();
            return null;
        }
    }
}
