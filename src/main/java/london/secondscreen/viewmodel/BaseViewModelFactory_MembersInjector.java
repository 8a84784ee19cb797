/*
 * Fills the three injected fields of a BaseViewModelFactory from Dagger providers. The
 * constructor, or create, stores one provider per field. injectMembers asks each provider for a
 * value and assigns it through the matching static inject method, in the order users API,
 * application, user preferences. The static methods are public, so a single field can also be set
 * without building this object.
 */
package london.secondscreen.viewmodel;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import london.secondscreen.api.IUsersApi;
import london.secondscreen.preferences.UserPreferences;

public final class BaseViewModelFactory_MembersInjector implements MembersInjector<BaseViewModelFactory> {
  private final Provider<IUsersApi> mUsersApiProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<UserPreferences> mUserPreferencesProvider;

  public BaseViewModelFactory_MembersInjector(
      Provider<IUsersApi> mUsersApiProvider,
      Provider<Application> mApplicationProvider,
      Provider<UserPreferences> mUserPreferencesProvider) {
    this.mUsersApiProvider = mUsersApiProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mUserPreferencesProvider = mUserPreferencesProvider;
  }

  public static MembersInjector<BaseViewModelFactory> create(
      Provider<IUsersApi> mUsersApiProvider,
      Provider<Application> mApplicationProvider,
      Provider<UserPreferences> mUserPreferencesProvider) {
    return new BaseViewModelFactory_MembersInjector(
        mUsersApiProvider, mApplicationProvider, mUserPreferencesProvider);
  }

  @Override
  public void injectMembers(BaseViewModelFactory instance) {
    // Each provider is queried on every call, so whether instances are shared depends on how the
    // provider is scoped.
    injectMUsersApi(instance, mUsersApiProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMUserPreferences(instance, mUserPreferencesProvider.get());
  }

  public static void injectMUsersApi(BaseViewModelFactory instance, IUsersApi mUsersApi) {
    instance.mUsersApi = mUsersApi;
  }

  public static void injectMApplication(BaseViewModelFactory instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMUserPreferences(BaseViewModelFactory instance, UserPreferences mUserPreferences) {
    instance.mUserPreferences = mUserPreferences;
  }
}
