/*
 * Fills the three injected fields of a CategoryFragment. injectMembers takes one value from each
 * provider in a fixed order and hands it to the matching static setter, which assigns the
 * package-visible field directly. Each call to injectMembers asks the providers again, so whether
 * the fragment gets a new or a shared object depends on each provider.
 */
package london.secondscreen.ui.categories;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import london.secondscreen.api.ICategoryApi;
import london.secondscreen.preferences.UserPreferences;

/**
 * Sets the three injected fields of a CategoryFragment from their providers. The fields are
 * assigned directly, so they must be visible within this package.
 */
public final class CategoryFragment_MembersInjector implements MembersInjector<CategoryFragment> {
  /**
   * One provider per injected field, each kept for the injector's lifetime.
   */
  private final Provider<UserPreferences> mUserPreferencesProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ICategoryApi> mCategoryApiProvider;

  public CategoryFragment_MembersInjector(Provider<UserPreferences> mUserPreferencesProvider,
      Provider<Application> mApplicationProvider, Provider<ICategoryApi> mCategoryApiProvider) {
    this.mUserPreferencesProvider = mUserPreferencesProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mCategoryApiProvider = mCategoryApiProvider;
  }

  public static MembersInjector<CategoryFragment> create(
      Provider<UserPreferences> mUserPreferencesProvider,
      Provider<Application> mApplicationProvider,
      Provider<ICategoryApi> mCategoryApiProvider) {
    return new CategoryFragment_MembersInjector(
        mUserPreferencesProvider, mApplicationProvider, mCategoryApiProvider);
  }

  @Override
  public void injectMembers(CategoryFragment instance) {
    // The order is user preferences, then application, then the categories API. The setters are
    // independent of each other, so the order only decides when each provider is asked.
    injectMUserPreferences(instance, mUserPreferencesProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMCategoryApi(instance, mCategoryApiProvider.get());
  }

  public static void injectMUserPreferences(CategoryFragment instance, UserPreferences mUserPreferences) {
    instance.mUserPreferences = mUserPreferences;
  }

  public static void injectMApplication(CategoryFragment instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMCategoryApi(CategoryFragment instance, ICategoryApi mCategoryApi) {
    instance.mCategoryApi = mCategoryApi;
  }
}
