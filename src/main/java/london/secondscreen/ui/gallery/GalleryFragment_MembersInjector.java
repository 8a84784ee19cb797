/*
 * Fills the dependencies of a GalleryFragment. A component builds one injector through create,
 * passing a provider for each of the three dependencies. Each injectMembers call then asks every
 * provider for a value and hands it to the matching static setter. The static setters can also be
 * called on their own to set a single field.
 */
package london.secondscreen.ui.gallery;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import london.secondscreen.api.IGalleryApi;
import london.secondscreen.preferences.UserPreferences;

/**
 * Sets the three injected fields of a GalleryFragment from their providers. The fields are
 * assigned directly, so they must be visible within this package.
 */
public final class GalleryFragment_MembersInjector implements MembersInjector<GalleryFragment> {
  /**
   * One provider per injected field. Each provider is kept for the injector's lifetime and asked
   * again on every injectMembers call, so whether two fragments share an object depends on the
   * provider.
   */
  private final Provider<UserPreferences> mUserPreferencesProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<IGalleryApi> mGalleryApiProvider;

  public GalleryFragment_MembersInjector(Provider<UserPreferences> mUserPreferencesProvider,
      Provider<Application> mApplicationProvider, Provider<IGalleryApi> mGalleryApiProvider) {
    this.mUserPreferencesProvider = mUserPreferencesProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mGalleryApiProvider = mGalleryApiProvider;
  }

  public static MembersInjector<GalleryFragment> create(
      Provider<UserPreferences> mUserPreferencesProvider,
      Provider<Application> mApplicationProvider,
      Provider<IGalleryApi> mGalleryApiProvider) {
    return new GalleryFragment_MembersInjector(
        mUserPreferencesProvider, mApplicationProvider, mGalleryApiProvider);
  }

  @Override
  public void injectMembers(GalleryFragment instance) {
    // Fields are set in a fixed order: user preferences, application, gallery API. If a provider
    // throws, the fields after it stay unset.
    injectMUserPreferences(instance, mUserPreferencesProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMGalleryApi(instance, mGalleryApiProvider.get());
  }

  /**
   * A static setter needs no injector instance, only a fragment and a value.
   */
  public static void injectMUserPreferences(GalleryFragment instance, UserPreferences mUserPreferences) {
    instance.mUserPreferences = mUserPreferences;
  }

  public static void injectMApplication(GalleryFragment instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMGalleryApi(GalleryFragment instance, IGalleryApi mGalleryApi) {
    instance.mGalleryApi = mGalleryApi;
  }
}
