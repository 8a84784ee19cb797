package london.secondscreen.ui.users;

import london.secondscreen.model.User;

/**
 * Taps on the profile header (activity_user_profile). The user is the one shown, or null while it
 * is still loading.
 */
public interface UserProfileClickListener {
    void onChatClick(User user);

    void onEditCoverPhotoClick(User user);

    void onFollowClick(User user);

    void onFollowersClick(User user);

    void onFollowingClick(User user);

    void onPhotoClick(User user);
}
