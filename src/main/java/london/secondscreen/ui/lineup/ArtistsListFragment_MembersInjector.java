/*
 * Fills an ArtistsListFragment's three dependencies. create wraps one provider for each field.
 * Each injectMembers call takes one value from every provider and passes it to the matching static
 * setter. Those setters need no injector instance, so they can also set a single field on their
 * own.
 */
package london.secondscreen.ui.lineup;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import london.secondscreen.api.ILineupApi;
import london.secondscreen.preferences.UserPreferences;

/**
 * Sets the three injected fields of a ArtistsListFragment from their providers. The fields are assigned
 * directly, so they must be visible within this package.
 */
public final class ArtistsListFragment_MembersInjector implements MembersInjector<ArtistsListFragment> {
  /**
   * The providers are held for the injector's lifetime and asked again on every injectMembers
   * call. Whether two fragments share one object depends on the providers, not on this class.
   */
  private final Provider<UserPreferences> mUserPreferencesProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ILineupApi> mLineupApiProvider;

  public ArtistsListFragment_MembersInjector(Provider<UserPreferences> mUserPreferencesProvider,
      Provider<Application> mApplicationProvider,
      Provider<ILineupApi> mLineupApiProvider) {
    this.mUserPreferencesProvider = mUserPreferencesProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mLineupApiProvider = mLineupApiProvider;
  }

  public static MembersInjector<ArtistsListFragment> create(
      Provider<UserPreferences> mUserPreferencesProvider,
      Provider<Application> mApplicationProvider,
      Provider<ILineupApi> mLineupApiProvider) {
    return new ArtistsListFragment_MembersInjector(
        mUserPreferencesProvider, mApplicationProvider, mLineupApiProvider);
  }

  @Override
  public void injectMembers(ArtistsListFragment instance) {
    // Fields are set in a fixed order: preferences, application, lineup API. If a provider throws,
    // the fields after it stay unset.
    injectMUserPreferences(instance, mUserPreferencesProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMLineupApi(instance, mLineupApiProvider.get());
  }

  /**
   * Each setter only assigns its field; nothing else on the fragment is touched or checked.
   */
  public static void injectMUserPreferences(ArtistsListFragment instance, UserPreferences mUserPreferences) {
    instance.mUserPreferences = mUserPreferences;
  }

  public static void injectMApplication(ArtistsListFragment instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMLineupApi(ArtistsListFragment instance, ILineupApi mLineupApi) {
    instance.mLineupApi = mLineupApi;
  }
}
