/*
 * Pairs a token string with a User object, read from a response body.
 */
package london.secondscreen.api.response;

import london.secondscreen.model.User;

public class LoginResponse {

    public String token;
    public User user;
}
