/*
 * Fills the four dependency fields of a MapFragment from Dagger providers. The constructor or the
 * static create factory keeps one provider per field. injectMembers then takes one value from each
 * provider and passes it to the matching static setter, which assigns the field directly, so those
 * fields cannot be private to MapFragment. Each static setter can also be called alone to set a
 * single field.
 */
package london.secondscreen.ui.sitemap;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import london.secondscreen.api.IDownloadApi;
import london.secondscreen.api.IMapsApi;
import london.secondscreen.preferences.UserPreferences;

public final class MapFragment_MembersInjector implements MembersInjector<MapFragment> {
  private final Provider<IMapsApi> mMapsApiProvider;
  private final Provider<UserPreferences> mUserPreferencesProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<IDownloadApi> mDownloadApiProvider;

  public MapFragment_MembersInjector(Provider<IMapsApi> mMapsApiProvider,
      Provider<UserPreferences> mUserPreferencesProvider,
      Provider<Application> mApplicationProvider, Provider<IDownloadApi> mDownloadApiProvider) {
    this.mMapsApiProvider = mMapsApiProvider;
    this.mUserPreferencesProvider = mUserPreferencesProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mDownloadApiProvider = mDownloadApiProvider;
  }

  public static MembersInjector<MapFragment> create(
      Provider<IMapsApi> mMapsApiProvider,
      Provider<UserPreferences> mUserPreferencesProvider,
      Provider<Application> mApplicationProvider,
      Provider<IDownloadApi> mDownloadApiProvider) {
    return new MapFragment_MembersInjector(
        mMapsApiProvider, mUserPreferencesProvider, mApplicationProvider, mDownloadApiProvider);
  }

  @Override
  public void injectMembers(MapFragment instance) {
    // Every injectMembers call asks each provider for a value again, so a provider without a scope
    // may hand each fragment its own object. Fields are set in a fixed order: maps API,
    // preferences, application, download API.
    injectMMapsApi(instance, mMapsApiProvider.get());
    injectMUserPreferences(instance, mUserPreferencesProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMDownloadApi(instance, mDownloadApiProvider.get());
  }

  public static void injectMMapsApi(MapFragment instance, IMapsApi mMapsApi) {
    instance.mMapsApi = mMapsApi;
  }

  public static void injectMUserPreferences(MapFragment instance, UserPreferences mUserPreferences) {
    instance.mUserPreferences = mUserPreferences;
  }

  public static void injectMApplication(MapFragment instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMDownloadApi(MapFragment instance, IDownloadApi mDownloadApi) {
    instance.mDownloadApi = mDownloadApi;
  }
}
