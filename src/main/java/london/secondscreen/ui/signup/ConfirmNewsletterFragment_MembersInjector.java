/*
 * The create factory or the constructor stores three providers, and each injectMembers call takes
 * one value from each in the order users API, user preferences, application, writing it through
 * the static setter for that field. If a provider throws, the fields after it stay unset. The
 * setters overwrite without checks and can be used on their own to set a single field directly.
 */
package london.secondscreen.ui.signup;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import london.secondscreen.api.IUsersApi;
import london.secondscreen.preferences.UserPreferences;

/**
 * Sets the three injected fields of a ConfirmNewsletterFragment from their providers. The fields are assigned
 * directly, so they must be visible within this package.
 */
public final class ConfirmNewsletterFragment_MembersInjector implements MembersInjector<ConfirmNewsletterFragment> {
  private final Provider<IUsersApi> mUsersApiProvider;
  private final Provider<UserPreferences> mUserPreferencesProvider;
  private final Provider<Application> mApplicationProvider;

  /**
   * Arguments are stored in the same order as the fields; a null provider is kept as is and only
   * fails when injectMembers calls get on it.
   */
  public ConfirmNewsletterFragment_MembersInjector(Provider<IUsersApi> mUsersApiProvider,
      Provider<UserPreferences> mUserPreferencesProvider,
      Provider<Application> mApplicationProvider) {
    this.mUsersApiProvider = mUsersApiProvider;
    this.mUserPreferencesProvider = mUserPreferencesProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ConfirmNewsletterFragment> create(Provider<IUsersApi> mUsersApiProvider,
      Provider<UserPreferences> mUserPreferencesProvider,
      Provider<Application> mApplicationProvider) {
    return new ConfirmNewsletterFragment_MembersInjector(mUsersApiProvider, mUserPreferencesProvider, mApplicationProvider);
  }

  /**
   * Runs the three setters in field order, so after a normal return all three fields hold what
   * their providers gave for this call.
   */
  @Override
  public void injectMembers(ConfirmNewsletterFragment instance) {
    injectMUsersApi(instance, mUsersApiProvider.get());
    injectMUserPreferences(instance, mUserPreferencesProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Each setter assigns its field as given, null included, replacing any earlier value.
   */
  public static void injectMUsersApi(ConfirmNewsletterFragment instance, IUsersApi mUsersApi) {
    instance.mUsersApi = mUsersApi;
  }

  public static void injectMUserPreferences(ConfirmNewsletterFragment instance, UserPreferences mUserPreferences) {
    instance.mUserPreferences = mUserPreferences;
  }

  public static void injectMApplication(ConfirmNewsletterFragment instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
