/*
 * Declares the Retrofit calls for accounts and the social graph: name and email checks, password
 * reset and change, the sign-up and login routes, profile and cover photo saving, following,
 * blocking, reporting, search, leaderboards, push-token registration and property maps. Most calls
 * return an RxJava Observable that runs on subscription. searchUsersWithCall and savePushToken
 * instead return a Retrofit Call, which the caller executes or enqueues. Sign-up, profile saving
 * and the cover photo take a ready-built OkHttp RequestBody, so the caller sets its encoding,
 * while the other writes post form fields.
 */
package london.secondscreen.api;

import io.reactivex.Observable;

import java.util.Map;

import london.secondscreen.api.response.CreateResponse;
import london.secondscreen.api.response.LoginResponse;
import london.secondscreen.api.response.MessageResponse;
import london.secondscreen.api.response.PageResponse;
import london.secondscreen.model.User;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IUsersApi {

    /**
     * Response shape of scan: a user, a flat string map under properties, and a two-level string
     * map under meta.
     */
    class ScanUser {
        public User user;
        public Map<String, String> properties;
        public Map<String, Map<String, String>> meta;
    }

    /**
     * Each path starts with a slash, so Retrofit resolves it against the host root of the base URL
     * rather than appending it to a base path.
     */
    String urlCheckUsername     = "/api/users/checkUsername";
    String urlCheckEmail        = "/api/users/checkEmail";
    String urlForgotPassword    = "/api/users/forgotPassword";
    String urlLogout            = "/api/users/logout";
    String urlProfileByUsername = "/api/users/profileByUsername";
    String urlSingUpGoogle      = "/api/users/singUpGoogle";
    String urlSingUpFacebook    = "/api/users/singUpFacebook";
    String urlLoginFacebook     = "/api/users/loginFacebook";
    String urlLoginGoogle       = "/api/users/loginGoogle";
    String urlChangePassword    = "/api/users/changePassword";
    String urlUploadCoverPhoto  = "/api/users/uploadCoverPhoto";
    String urlSaveProfile       = "/api/users/saveProfile";
    String urlLogin             = "/api/users/login";
    String urlSingUpRegister    = "/api/users/singUpRegister";
    String urlSaveNewsletter    = "/api/users/saveNewsletter";
    String urlReport            = "/api/users/report";

    String urlFollowers       = "/api/users/followers";
    String urlFollowing       = "/api/users/following";
    String urlSearch          = "/api/users/search";
    String urlBlock           = "/api/users/block";
    String urlUnblock         = "/api/users/unblock";
    String urlFollowUser      = "/api/users/followUser";
    String urlUnFollowUser    = "/api/users/unFollowUser";
    String urlLoadProperties  = "/api/users/properties";
    String urlSavePushToken   = "/api/users/save_push_token";
    String urlLoadMyProperties = "/api/users/properties/me";
    String urlLeaderboard     = "/api/users/leaderboard";

    @GET(urlCheckUsername)
    Observable<MessageResponse> checkUsername(@Query("username") String username);

    @GET(urlCheckEmail)
    Observable<MessageResponse> checkEmail(@Query("email") String email);

    @FormUrlEncoded
    @POST(urlForgotPassword)
    Observable<MessageResponse> forgotPassword(@Field("email") String email);

    /**
     * Posts with no fields or body, so the only identity it carries is in headers, such as the
     * X-AUTH-TOKEN that AuthInterceptor adds when a token is stored.
     */
    @POST(urlLogout)
    Observable<MessageResponse> logout();

    /**
     * loadProperties is a primitive, so the properties field is always sent as true or false; the
     * same holds for getFollowers, getFollowing and searchUsers.
     */
    @FormUrlEncoded
    @POST(urlProfileByUsername)
    Observable<User> profile(@Field("username") String username, @Field("properties") boolean loadProperties);

    /**
     * The body is passed through unchanged, so the caller sets its content type and field names;
     * signUpFacebook, uploadCoverPhoto, saveProfile and singUp work the same way.
     */
    @POST(urlSingUpGoogle)
    Observable<LoginResponse> signUpGoogle(@Body okhttp3.RequestBody body);

    @POST(urlSingUpFacebook)
    Observable<LoginResponse> signUpFacebook(@Body okhttp3.RequestBody body);

    @FormUrlEncoded
    @POST(urlLoginFacebook)
    Observable<LoginResponse> loginFacebook(@Field("username") String username,
                                            @Field("deviceId") String deviceId,
                                            @Field("fb_token") String fb_token);

    @FormUrlEncoded
    @POST(urlLoginGoogle)
    Observable<LoginResponse> loginGoogle(@Field("username") String username,
                                          @Field("deviceId") String deviceId,
                                          @Field("google_token") String google_token);

    @FormUrlEncoded
    @POST(urlChangePassword)
    Observable<MessageResponse> changePassword(@Field("old_password") String oldPassword,
                                               @Field("new_password") String newPassword
    );

    @POST(urlUploadCoverPhoto)
    Observable<User> uploadCoverPhoto(@Body okhttp3.RequestBody body);

    @POST(urlSaveProfile)
    Observable<User> saveProfile(@Body okhttp3.RequestBody body);

    @FormUrlEncoded
    @POST(urlLogin)
    Observable<LoginResponse> login(@Field("username") String username,
                                             @Field("password") String password,
                                             @Field("deviceId") String deviceId
    );

    @POST(urlSingUpRegister)
    Observable<LoginResponse> singUp(@Body okhttp3.RequestBody body);

    /**
     * Unlike the other calls, this one takes the token as an explicit header argument, so it can
     * send a token the caller holds before it is stored in UserPreferences.
     */
    @FormUrlEncoded
    @POST(urlSaveNewsletter)
    Observable<MessageResponse> saveNewsletter(@Header("X-AUTH-TOKEN") String token,
                                               @Field("receiveClientEmails") boolean receiveClientEmails,
                                               @Field("receiveSecondScreenEmails") boolean receiveSecondScreenEmails);

    @FormUrlEncoded
    @POST(urlReport)
    Observable<MessageResponse> reportUser(@Field("user_id") Long userId,
                                           @Field("reason") String reason);

    /**
     * page and size are boxed, so passing null leaves them out of the form.
     */
    @FormUrlEncoded
    @POST(urlFollowers)
    Observable<PageResponse<User>> getFollowers(@Field("user_id") Long userId,
                                       @Field("properties") boolean loadProperties,
                                       @Field("page") Integer page,
                                       @Field("size") Integer size);

    @FormUrlEncoded
    @POST(urlFollowing)
    Observable<PageResponse<User>> getFollowing(@Field("user_id") Long userId,
                                                @Field("properties") boolean loadProperties,
                                                @Field("page") Integer page,
                                                @Field("size") Integer size);

    @FormUrlEncoded
    @POST(urlSearch)
    Observable<PageResponse<User>> searchUsers(@Field("page") Integer page,
                                       @Field("size") Integer size,
                                       @Field("properties") boolean loadProperties,
                                       @Field("search") String search
    );


    /**
     * Same endpoint as searchUsers, but it sends no properties field and returns a Call that can
     * be run synchronously with execute().
     */
    @FormUrlEncoded
    @POST(urlSearch)
    Call<PageResponse<User>> searchUsersWithCall(@Field("page") Integer page,
                                               @Field("size") Integer size,
                                               @Field("search") String search
    );

    @FormUrlEncoded
    @POST(urlBlock)
    Observable<MessageResponse> blockUser(@Field("user_id") Long userId);

    @FormUrlEncoded
    @POST(urlUnblock)
    Observable<MessageResponse> unblockUser(@Field("user_id") Long userId);

    @FormUrlEncoded
    @POST(urlFollowUser)
    Observable<MessageResponse> followUser(@Field("user_id") Long userId);

    @FormUrlEncoded
    @POST(urlUnFollowUser)
    Observable<MessageResponse> unFollowUser(@Field("user_id") Long userId);

    /**
     * The response body is decoded straight into a string-to-string map, with no wrapper object.
     */
    @FormUrlEncoded
    @POST(urlLoadProperties)
    Observable<Map<String, String>> loadProperties(@Field("username") String username);

    /**
     * The request is sent only when the returned Call is executed or enqueued; a null sandbox
     * leaves that field out.
     */
    @FormUrlEncoded
    @POST(urlSavePushToken)
    Call<CreateResponse> savePushToken(@Field("token") String token,
                                       @Field("deviceId") String deviceId,
                                       @Field("os") String os,
                                       @Field("sandbox") Boolean sandbox);

    /**
     * Sends no fields at all, so the request carries the user's identity only through its headers.
     */
    @POST(urlLoadMyProperties)
    Observable<Map<String, String>> loadMyProperties();

    @FormUrlEncoded
    @POST(urlLeaderboard)
    Observable<PageResponse<User>> leaderboardUsers(
            @Field("page") Integer page,
            @Field("size") Integer size);

    /*
     * NH
     */

    @FormUrlEncoded
    @POST("/api/nh/user")
    Observable<ScanUser> scan(
            @Field("username") String username
    );
}
