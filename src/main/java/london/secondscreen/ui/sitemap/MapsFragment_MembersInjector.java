package london.secondscreen.ui.sitemap;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import london.secondscreen.api.IMapsApi;
import london.secondscreen.preferences.UserPreferences;

/**
 * Sets the three injected fields of a MapsFragment from their providers. The fields are assigned
 * directly, so they must be visible within this package.
 */
public final class MapsFragment_MembersInjector implements MembersInjector<MapsFragment> {
  private final Provider<UserPreferences> mUserPreferencesProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<IMapsApi> mMapsApiProvider;

  public MapsFragment_MembersInjector(Provider<UserPreferences> mUserPreferencesProvider,
      Provider<Application> mApplicationProvider, Provider<IMapsApi> mMapsApiProvider) {
    this.mUserPreferencesProvider = mUserPreferencesProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mMapsApiProvider = mMapsApiProvider;
  }

  public static MembersInjector<MapsFragment> create(
      Provider<UserPreferences> mUserPreferencesProvider,
      Provider<Application> mApplicationProvider,
      Provider<IMapsApi> mMapsApiProvider) {
    return new MapsFragment_MembersInjector(
        mUserPreferencesProvider, mApplicationProvider, mMapsApiProvider);
  }

  @Override
  public void injectMembers(MapsFragment instance) {
    injectMUserPreferences(instance, mUserPreferencesProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMMapsApi(instance, mMapsApiProvider.get());
  }

  public static void injectMUserPreferences(MapsFragment instance, UserPreferences mUserPreferences) {
    instance.mUserPreferences = mUserPreferences;
  }

  public static void injectMApplication(MapsFragment instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMMapsApi(MapsFragment instance, IMapsApi mMapsApi) {
    instance.mMapsApi = mMapsApi;
  }
}
