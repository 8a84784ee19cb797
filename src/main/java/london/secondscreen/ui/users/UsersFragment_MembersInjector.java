/*
 * Fills a UsersFragment's dependency fields. The constructor, or create, keeps one provider per
 * field. Each injectMembers call gets a value from every provider and passes it to the matching
 * static setter. Here the order is preferences, application, users service, post service, then
 * broadcast manager. The fragment needs all five set before it builds its view model.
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
 * Sets the 5 injected fields of a UsersFragment from their providers, in the order of the component.
 * The fields are assigned directly, so they must be visible within this package.
 */
public final class UsersFragment_MembersInjector implements MembersInjector<UsersFragment> {
  /**
   * One provider per field. get() is called once for each injectMembers call, so sharing or
   * freshness of the objects depends on the provider.
   */
  private final Provider<UserPreferences> mUserPreferencesProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<IUsersApi> mUsersServiceProvider;
  private final Provider<IPostApi> mPostServiceProvider;
  private final Provider<LocalBroadcastManager> mLocalBroadcastManagerProvider;

  /**
   * Providers are stored without null checks, so a null one only fails when injectMembers reaches
   * it.
   */
  public UsersFragment_MembersInjector(
      Provider<UserPreferences> mUserPreferencesProvider,
      Provider<Application> mApplicationProvider,
      Provider<IUsersApi> mUsersServiceProvider,
      Provider<IPostApi> mPostServiceProvider,
      Provider<LocalBroadcastManager> mLocalBroadcastManagerProvider) {
    this.mUserPreferencesProvider = mUserPreferencesProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mUsersServiceProvider = mUsersServiceProvider;
    this.mPostServiceProvider = mPostServiceProvider;
    this.mLocalBroadcastManagerProvider = mLocalBroadcastManagerProvider;
  }

  /**
   * Does the same as the constructor, but returns the MembersInjector interface type.
   */
  public static MembersInjector<UsersFragment> create(
      Provider<UserPreferences> mUserPreferencesProvider,
      Provider<Application> mApplicationProvider,
      Provider<IUsersApi> mUsersServiceProvider,
      Provider<IPostApi> mPostServiceProvider,
      Provider<LocalBroadcastManager> mLocalBroadcastManagerProvider) {
    return new UsersFragment_MembersInjector(
        mUserPreferencesProvider, mApplicationProvider, mUsersServiceProvider, mPostServiceProvider, mLocalBroadcastManagerProvider);
  }

  /**
   * Each get() runs just before its setter. If a provider throws, the earlier fields stay set and
   * the later ones remain null.
   */
  @Override
  public void injectMembers(UsersFragment instance) {
    injectMUserPreferences(instance, mUserPreferencesProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMUsersService(instance, mUsersServiceProvider.get());
    injectMPostService(instance, mPostServiceProvider.get());
    injectMLocalBroadcastManager(instance, mLocalBroadcastManagerProvider.get());
  }

  /**
   * Plain field write with no check, so passing null leaves the fragment without preferences.
   */
  public static void injectMUserPreferences(UsersFragment instance, UserPreferences mUserPreferences) {
    instance.mUserPreferences = mUserPreferences;
  }

  public static void injectMApplication(UsersFragment instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  /**
   * The users API lands in the field named mUsersService, which is the name the fragment uses.
   */
  public static void injectMUsersService(UsersFragment instance, IUsersApi mUsersService) {
    instance.mUsersService = mUsersService;
  }

  public static void injectMPostService(UsersFragment instance, IPostApi mPostService) {
    instance.mPostService = mPostService;
  }

  public static void injectMLocalBroadcastManager(UsersFragment instance, LocalBroadcastManager mLocalBroadcastManager) {
    instance.mLocalBroadcastManager = mLocalBroadcastManager;
  }
}
