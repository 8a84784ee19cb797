/*
 * Copies one value from each of four providers into the matching fields of a CacheIntentService.
 * injectMembers asks every provider for a value once per call, in field order, and passes each
 * value to a static setter. The setters can also be called alone to set one field without touching
 * the other providers. Nothing is cached here, so whether two injections share an instance depends
 * only on the providers.
 */
package london.secondscreen.services.cache;

import dagger.MembersInjector;

import javax.inject.Provider;

import london.secondscreen.api.ICategoryApi;
import london.secondscreen.api.IDownloadApi;
import london.secondscreen.api.ISitemapApi;
import london.secondscreen.preferences.UserPreferences;

/**
 * Sets the four injected fields of a CacheIntentService from their providers. The fields are
 * assigned directly, so they must be visible within this package.
 */
public final class CacheIntentService_MembersInjector implements MembersInjector<CacheIntentService> {
  /**
   * Kept for the injector's whole life; get() is not called until injectMembers runs.
   */
  private final Provider<ISitemapApi> mSitemapApiProvider;
  private final Provider<ICategoryApi> mCategoryApiProvider;
  private final Provider<UserPreferences> mUserPreferencesProvider;
  private final Provider<IDownloadApi> mDownloadApiProvider;

  public CacheIntentService_MembersInjector(Provider<ISitemapApi> mSitemapApiProvider,
      Provider<ICategoryApi> mCategoryApiProvider,
      Provider<UserPreferences> mUserPreferencesProvider,
      Provider<IDownloadApi> mDownloadApiProvider) {
    this.mSitemapApiProvider = mSitemapApiProvider;
    this.mCategoryApiProvider = mCategoryApiProvider;
    this.mUserPreferencesProvider = mUserPreferencesProvider;
    this.mDownloadApiProvider = mDownloadApiProvider;
  }

  public static MembersInjector<CacheIntentService> create(
      Provider<ISitemapApi> mSitemapApiProvider,
      Provider<ICategoryApi> mCategoryApiProvider,
      Provider<UserPreferences> mUserPreferencesProvider,
      Provider<IDownloadApi> mDownloadApiProvider) {
    return new CacheIntentService_MembersInjector(
        mSitemapApiProvider, mCategoryApiProvider, mUserPreferencesProvider, mDownloadApiProvider);
  }

  @Override
  public void injectMembers(CacheIntentService instance) {
    // The providers are asked in this order. If one throws, the fields set before it keep their
    // new values and the fields after it stay as they were.
    injectMSitemapApi(instance, mSitemapApiProvider.get());
    injectMCategoryApi(instance, mCategoryApiProvider.get());
    injectMUserPreferences(instance, mUserPreferencesProvider.get());
    injectMDownloadApi(instance, mDownloadApiProvider.get());
  }

  /**
   * Overwrites whatever the field held before; a null argument is stored as given.
   */
  public static void injectMSitemapApi(CacheIntentService instance, ISitemapApi mSitemapApi) {
    instance.mSitemapApi = mSitemapApi;
  }

  public static void injectMCategoryApi(CacheIntentService instance, ICategoryApi mCategoryApi) {
    instance.mCategoryApi = mCategoryApi;
  }

  public static void injectMUserPreferences(CacheIntentService instance, UserPreferences mUserPreferences) {
    instance.mUserPreferences = mUserPreferences;
  }

  public static void injectMDownloadApi(CacheIntentService instance, IDownloadApi mDownloadApi) {
    instance.mDownloadApi = mDownloadApi;
  }
}
