/*
 * Fills a FlagPostFragment's preferences, Application and post API fields from Dagger providers,
 * in that order, with one get() per field on each injectMembers call. FlagPostFragment.onCreate
 * reads all three right after its component inject call to build the view model, so each must be
 * set by then.
 */
package london.secondscreen.ui.posts;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import london.secondscreen.api.IPostApi;
import london.secondscreen.preferences.UserPreferences;

/**
 * Sets the three injected fields of a FlagPostFragment from their providers. The fields are assigned
 * directly, so they must be visible within this package.
 */
public final class FlagPostFragment_MembersInjector implements MembersInjector<FlagPostFragment> {
  /**
   * The providers are only stored here; nothing is resolved until injectMembers runs.
   */
  private final Provider<UserPreferences> mUserPreferencesProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<IPostApi> mPostApiProvider;

  public FlagPostFragment_MembersInjector(Provider<UserPreferences> mUserPreferencesProvider, Provider<Application> mApplicationProvider, Provider<IPostApi> mPostApiProvider) {
    this.mUserPreferencesProvider = mUserPreferencesProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mPostApiProvider = mPostApiProvider;
  }

  public static MembersInjector<FlagPostFragment> create(Provider<UserPreferences> mUserPreferencesProvider, Provider<Application> mApplicationProvider, Provider<IPostApi> mPostApiProvider) {
    return new FlagPostFragment_MembersInjector(mUserPreferencesProvider, mApplicationProvider, mPostApiProvider);
  }

  @Override
  public void injectMembers(FlagPostFragment instance) {
    injectMUserPreferences(instance, mUserPreferencesProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMPostApi(instance, mPostApiProvider.get());
  }

  /**
   * The static setters let a component assign one field from a value it already holds, without
   * going through this injector's providers.
   */
  public static void injectMUserPreferences(FlagPostFragment instance, UserPreferences mUserPreferences) {
    instance.mUserPreferences = mUserPreferences;
  }

  public static void injectMApplication(FlagPostFragment instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMPostApi(FlagPostFragment instance, IPostApi mPostApi) {
    instance.mPostApi = mPostApi;
  }
}
