/*
 * Dagger members injector for SettingsFragment. It keeps a provider for the users API and one for
 * user preferences. injectMembers takes one value from each provider and writes it into the
 * fragment's package-visible fields. SettingsFragment requests this injection from the app
 * component in its onCreate.
 */
package london.secondscreen.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import london.secondscreen.api.IUsersApi;
import london.secondscreen.preferences.UserPreferences;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<IUsersApi> mUsersServiceProvider;

  private final Provider<UserPreferences> mUserPreferencesProvider;

  public SettingsFragment_MembersInjector(Provider<IUsersApi> mUsersServiceProvider, Provider<UserPreferences> mUserPreferencesProvider) {  
    this.mUsersServiceProvider = mUsersServiceProvider;
    this.mUserPreferencesProvider = mUserPreferencesProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<SettingsFragment> create(Provider<IUsersApi> mUsersServiceProvider, Provider<UserPreferences> mUserPreferencesProvider) {  
      return new SettingsFragment_MembersInjector(mUsersServiceProvider, mUserPreferencesProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {  
    // Values are fetched on every injectMembers call, so whether a second injection gets the same
    // instances depends on each provider's binding.
    injectMUsersService(instance, mUsersServiceProvider.get());
    injectMUserPreferences(instance, mUserPreferencesProvider.get());
  }

  /**
   * The static setters let a single field be assigned without the providers.
   */
  public static void injectMUsersService(SettingsFragment instance, IUsersApi mUsersService) {
    instance.mUsersService = mUsersService;
  }

  public static void injectMUserPreferences(SettingsFragment instance, UserPreferences mUserPreferences) {
    instance.mUserPreferences = mUserPreferences;
  }
}
