/*
 * Fills the three injected fields of a LoginFragment. create or the constructor keeps one provider
 * per field; injectMembers then asks each provider for a value and hands it to the matching static
 * setter. The static setters can also be called alone with a ready value, without any provider.
 */
package london.secondscreen.ui.signup;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import london.secondscreen.api.IUsersApi;
import london.secondscreen.preferences.UserPreferences;

/**
 * Sets the three injected fields of a LoginFragment from their providers. The fields are assigned
 * directly, so they must be visible within this package.
 */
public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  /**
   * Held for the injector's lifetime and asked again on every injectMembers call, so whether two
   * fragments share a value is up to each provider.
   */
  private final Provider<IUsersApi> mUsersApiProvider;
  private final Provider<UserPreferences> mUserPreferencesProvider;
  private final Provider<Application> mApplicationProvider;

  public LoginFragment_MembersInjector(Provider<IUsersApi> mUsersApiProvider,
      Provider<UserPreferences> mUserPreferencesProvider,
      Provider<Application> mApplicationProvider) {
    this.mUsersApiProvider = mUsersApiProvider;
    this.mUserPreferencesProvider = mUserPreferencesProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LoginFragment> create(Provider<IUsersApi> mUsersApiProvider,
      Provider<UserPreferences> mUserPreferencesProvider,
      Provider<Application> mApplicationProvider) {
    return new LoginFragment_MembersInjector(mUsersApiProvider, mUserPreferencesProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // Runs in this order; if a provider throws, the fields before it are already set and those
    // after it stay untouched.
    injectMUsersApi(instance, mUsersApiProvider.get());
    injectMUserPreferences(instance, mUserPreferencesProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Plain assignment with no check, so a null value from the provider lands in the field as it is.
   */
  public static void injectMUsersApi(LoginFragment instance, IUsersApi mUsersApi) {
    instance.mUsersApi = mUsersApi;
  }

  public static void injectMUserPreferences(LoginFragment instance, UserPreferences mUserPreferences) {
    instance.mUserPreferences = mUserPreferences;
  }

  public static void injectMApplication(LoginFragment instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
