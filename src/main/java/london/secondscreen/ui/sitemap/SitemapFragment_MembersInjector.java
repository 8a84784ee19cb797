/*
 * Fills the four dependency fields of a SitemapFragment (the sitemap API, download API, user
 * preferences and application) from Dagger providers. The constructor or the static create factory
 * keeps one provider per field. injectMembers asks each provider for one value and passes it to
 * the matching static setter, which assigns the field directly, so those fields cannot be private.
 * SitemapFragment reads these fields right after its inject call in onCreate, so all four must be
 * set by the time that call returns.
 */
package london.secondscreen.ui.sitemap;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import london.secondscreen.api.IDownloadApi;
import london.secondscreen.api.ISitemapApi;
import london.secondscreen.preferences.UserPreferences;

public final class SitemapFragment_MembersInjector implements MembersInjector<SitemapFragment> {
  private final Provider<ISitemapApi> mSitemapApiProvider;
  private final Provider<IDownloadApi> mDownloadApiProvider;
  private final Provider<UserPreferences> mUserPreferencesProvider;
  private final Provider<Application> mApplicationProvider;

  public SitemapFragment_MembersInjector(
      Provider<ISitemapApi> mSitemapApiProvider,
      Provider<IDownloadApi> mDownloadApiProvider,
      Provider<UserPreferences> mUserPreferencesProvider,
      Provider<Application> mApplicationProvider) {
    this.mSitemapApiProvider = mSitemapApiProvider;
    this.mDownloadApiProvider = mDownloadApiProvider;
    this.mUserPreferencesProvider = mUserPreferencesProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SitemapFragment> create(
      Provider<ISitemapApi> mSitemapApiProvider,
      Provider<IDownloadApi> mDownloadApiProvider,
      Provider<UserPreferences> mUserPreferencesProvider,
      Provider<Application> mApplicationProvider) {
    return new SitemapFragment_MembersInjector(
        mSitemapApiProvider,
        mDownloadApiProvider,
        mUserPreferencesProvider,
        mApplicationProvider);
  }

  @Override
  public void injectMembers(SitemapFragment instance) {
    // Providers are asked again on every injectMembers call, always in this order. A provider
    // without a scope may hand each fragment its own instance.
    injectMSitemapApi(instance, mSitemapApiProvider.get());
    injectMDownloadApi(instance, mDownloadApiProvider.get());
    injectMUserPreferences(instance, mUserPreferencesProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMSitemapApi(SitemapFragment instance, ISitemapApi mSitemapApi) {
    instance.mSitemapApi = mSitemapApi;
  }

  public static void injectMDownloadApi(SitemapFragment instance, IDownloadApi mDownloadApi) {
    instance.mDownloadApi = mDownloadApi;
  }

  public static void injectMUserPreferences(
      SitemapFragment instance, UserPreferences mUserPreferences) {
    instance.mUserPreferences = mUserPreferences;
  }

  public static void injectMApplication(SitemapFragment instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
