/*
 * Dagger's members injector for LineupFragment keeps one provider per injected field and, in
 * injectMembers, asks each provider for a value and writes it into the fragment through the
 * matching static helper. The constructor and create only store the providers, so nothing is
 * fetched until injectMembers runs, and every call asks each provider again.
 */
package london.secondscreen.ui.lineup;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import london.secondscreen.api.ILineupApi;
import london.secondscreen.preferences.UserPreferences;

/**
 * Sets the three injected fields of a LineupFragment from their providers. The fields are assigned
 * directly, so they must be visible within this package.
 */
public final class LineupFragment_MembersInjector implements MembersInjector<LineupFragment> {
  private final Provider<UserPreferences> mUserPreferencesProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ILineupApi> mLineupApiProvider;

  public LineupFragment_MembersInjector(Provider<UserPreferences> mUserPreferencesProvider,
      Provider<Application> mApplicationProvider,
      Provider<ILineupApi> mLineupApiProvider) {
    this.mUserPreferencesProvider = mUserPreferencesProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mLineupApiProvider = mLineupApiProvider;
  }

  /**
   * Static form of the constructor; the providers are stored, not called.
   */
  public static MembersInjector<LineupFragment> create(
      Provider<UserPreferences> mUserPreferencesProvider,
      Provider<Application> mApplicationProvider,
      Provider<ILineupApi> mLineupApiProvider) {
    return new LineupFragment_MembersInjector(
        mUserPreferencesProvider, mApplicationProvider, mLineupApiProvider);
  }

  @Override
  public void injectMembers(LineupFragment instance) {
    // Providers are asked in field order: preferences, application, then the lineup API. If one
    // get throws, the fields after it stay unset.
    injectMUserPreferences(instance, mUserPreferencesProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMLineupApi(instance, mLineupApiProvider.get());
  }

  /**
   * Each static helper sets one field from a value already in hand, with no provider involved.
   */
  public static void injectMUserPreferences(LineupFragment instance, UserPreferences mUserPreferences) {
    instance.mUserPreferences = mUserPreferences;
  }

  public static void injectMApplication(LineupFragment instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMLineupApi(LineupFragment instance, ILineupApi mLineupApi) {
    instance.mLineupApi = mLineupApi;
  }
}
