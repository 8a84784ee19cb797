/*
 * The create factory and the constructor store one provider for the users API and one for user
 * preferences. Each injectMembers call then asks both for a value and passes it to the matching
 * static setter, users API first. The setters can also be called alone, to set one field to a
 * given value.
 */
package london.secondscreen.ui.signup;

import dagger.MembersInjector;

import javax.inject.Provider;

import london.secondscreen.api.IUsersApi;
import london.secondscreen.preferences.UserPreferences;

/**
 * Sets the two injected fields of a ChangePasswordFragment from their providers. The fields are assigned
 * directly, so they must be visible within this package.
 */
public final class ChangePasswordFragment_MembersInjector implements MembersInjector<ChangePasswordFragment> {
  private final Provider<IUsersApi> mUsersApiProvider;
  private final Provider<UserPreferences> mUserPreferencesProvider;

  public ChangePasswordFragment_MembersInjector(Provider<IUsersApi> mUsersApiProvider,
      Provider<UserPreferences> mUserPreferencesProvider) {
    this.mUsersApiProvider = mUsersApiProvider;
    this.mUserPreferencesProvider = mUserPreferencesProvider;
  }

  public static MembersInjector<ChangePasswordFragment> create(Provider<IUsersApi> mUsersApiProvider,
      Provider<UserPreferences> mUserPreferencesProvider) {
    return new ChangePasswordFragment_MembersInjector(mUsersApiProvider, mUserPreferencesProvider);
  }

  /**
   * Both providers are asked again on every call; whether fragments share these values depends on
   * how the providers are scoped.
   */
  @Override
  public void injectMembers(ChangePasswordFragment instance) {
    injectMUsersApi(instance, mUsersApiProvider.get());
    injectMUserPreferences(instance, mUserPreferencesProvider.get());
  }

  public static void injectMUsersApi(ChangePasswordFragment instance, IUsersApi mUsersApi) {
    instance.mUsersApi = mUsersApi;
  }

  public static void injectMUserPreferences(ChangePasswordFragment instance, UserPreferences mUserPreferences) {
    instance.mUserPreferences = mUserPreferences;
  }
}
