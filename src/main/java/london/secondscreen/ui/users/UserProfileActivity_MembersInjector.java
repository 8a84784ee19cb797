/*
 * Fills a UserProfileActivity's dependency fields. The constructor, or create, keeps one provider
 * per field. Each injectMembers call then asks every provider for a value and passes it to the
 * matching static setter. The setters can also be called on their own to set a single field.
 * Inside injectMembers the order is fixed: users API, post API, broadcast manager, application,
 * then preferences.
 */
package london.secondscreen.ui.users;

import android.app.Application;
import android.support.v4.content.LocalBroadcastManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import london.secondscreen.api.IPostApi;
import london.secondscreen.api.IUsersApi;
import london.secondscreen.preferences.UserPreferences;

/**
 * Sets the 5 injected fields of a UserProfileActivity from their providers, in the order of the component.
 * The fields are assigned directly, so they must be visible within this package.
 */
public final class UserProfileActivity_MembersInjector implements MembersInjector<UserProfileActivity> {
  /**
   * One provider per field. get() is called once for each injectMembers call, so whether the
   * activity receives a shared or a fresh object is up to the provider, not this class.
   */
  private final Provider<IUsersApi> mUsersApiProvider;
  private final Provider<IPostApi> mPostApiProvider;
  private final Provider<LocalBroadcastManager> mLocalBroadcastManagerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<UserPreferences> mUserPreferencesProvider;

  /**
   * The providers are stored as given and none is checked for null, so a null provider only fails
   * later, when injectMembers calls get() on it.
   */
  public UserProfileActivity_MembersInjector(
      Provider<IUsersApi> mUsersApiProvider,
      Provider<IPostApi> mPostApiProvider,
      Provider<LocalBroadcastManager> mLocalBroadcastManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<UserPreferences> mUserPreferencesProvider) {
    this.mUsersApiProvider = mUsersApiProvider;
    this.mPostApiProvider = mPostApiProvider;
    this.mLocalBroadcastManagerProvider = mLocalBroadcastManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mUserPreferencesProvider = mUserPreferencesProvider;
  }

  /**
   * Does the same as the constructor, but returns the MembersInjector interface type.
   */
  public static MembersInjector<UserProfileActivity> create(
      Provider<IUsersApi> mUsersApiProvider,
      Provider<IPostApi> mPostApiProvider,
      Provider<LocalBroadcastManager> mLocalBroadcastManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<UserPreferences> mUserPreferencesProvider) {
    return new UserProfileActivity_MembersInjector(
        mUsersApiProvider, mPostApiProvider, mLocalBroadcastManagerProvider, mApplicationProvider, mUserPreferencesProvider);
  }

  /**
   * Each get() runs just before its setter. If a provider throws, the fields already set keep
   * their new values and the later ones stay unset.
   */
  @Override
  public void injectMembers(UserProfileActivity instance) {
    injectMUsersApi(instance, mUsersApiProvider.get());
    injectMPostApi(instance, mPostApiProvider.get());
    injectMLocalBroadcastManager(instance, mLocalBroadcastManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMUserPreferences(instance, mUserPreferencesProvider.get());
  }

  /**
   * Plain field write with no check, so a null argument leaves the activity holding null.
   */
  public static void injectMUsersApi(UserProfileActivity instance, IUsersApi mUsersApi) {
    instance.mUsersApi = mUsersApi;
  }

  public static void injectMPostApi(UserProfileActivity instance, IPostApi mPostApi) {
    instance.mPostApi = mPostApi;
  }

  public static void injectMLocalBroadcastManager(UserProfileActivity instance, LocalBroadcastManager mLocalBroadcastManager) {
    instance.mLocalBroadcastManager = mLocalBroadcastManager;
  }

  /**
   * The application is set like the other fields; nothing here links it to the activity's own
   * context.
   */
  public static void injectMApplication(UserProfileActivity instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMUserPreferences(UserProfileActivity instance, UserPreferences mUserPreferences) {
    instance.mUserPreferences = mUserPreferences;
  }
}
