package london.secondscreen.viewmodel.users;

import london.secondscreen.model.User;
import london.secondscreen.viewmodel.IView;

/**
 * View contract of the profile screen: the loaded user, a new cover image and the progress while
 * the profile or the cover photo is on its way.
 */
public interface UserProfileActivityView extends IView {
    void showProgress(boolean show);

    void setUser(User user);

    void setCoverImage(String coverImage);
}
