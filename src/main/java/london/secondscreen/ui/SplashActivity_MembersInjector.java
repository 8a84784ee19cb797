package london.secondscreen.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import london.secondscreen.api.IDomainsApi;
import london.secondscreen.preferences.UserPreferences;

/**
 * Sets the two injected fields of a SplashActivity from their providers. The fields are assigned
 * directly, so they must be visible within this package.
 */
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<IDomainsApi> mDomainsApiProvider;
  private final Provider<UserPreferences> mUserPreferencesProvider;

  public SplashActivity_MembersInjector(Provider<IDomainsApi> mDomainsApiProvider,
      Provider<UserPreferences> mUserPreferencesProvider) {
    this.mDomainsApiProvider = mDomainsApiProvider;
    this.mUserPreferencesProvider = mUserPreferencesProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<IDomainsApi> mDomainsApiProvider,
      Provider<UserPreferences> mUserPreferencesProvider) {
    return new SplashActivity_MembersInjector(mDomainsApiProvider, mUserPreferencesProvider);
  }

  /**
   * Each provider's get() is called once per call, in field order.
   */
  @Override
  public void injectMembers(SplashActivity instance) {
    injectMDomainsApi(instance, mDomainsApiProvider.get());
    injectMUserPreferences(instance, mUserPreferencesProvider.get());
  }

  /**
   * These static setters let a single field be assigned without touching the other providers.
   */
  public static void injectMDomainsApi(SplashActivity instance, IDomainsApi mDomainsApi) {
    instance.mDomainsApi = mDomainsApi;
  }

  public static void injectMUserPreferences(SplashActivity instance, UserPreferences mUserPreferences) {
    instance.mUserPreferences = mUserPreferences;
  }
}
