/*
 * Fills a CreatePostFragment's users API and Application fields from Dagger providers. Each
 * injectMembers call asks each provider once, the users API first, and the static inject methods
 * can set one field from a value already at hand, without a provider.
 */
package london.secondscreen.ui.posts;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import london.secondscreen.api.IUsersApi;

/**
 * Sets the two injected fields of a CreatePostFragment from their providers. The fields are assigned
 * directly, so they must be visible within this package.
 */
public final class CreatePostFragment_MembersInjector implements MembersInjector<CreatePostFragment> {
  private final Provider<IUsersApi> mUsersApiProvider;
  private final Provider<Application> mApplicationProvider;

  public CreatePostFragment_MembersInjector(Provider<IUsersApi> mUsersApiProvider, Provider<Application> mApplicationProvider) {
    this.mUsersApiProvider = mUsersApiProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CreatePostFragment> create(Provider<IUsersApi> mUsersApiProvider, Provider<Application> mApplicationProvider) {
    return new CreatePostFragment_MembersInjector(mUsersApiProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CreatePostFragment instance) {
    // get() runs again on every injection, so whether two fragments share one IUsersApi depends on
    // how that provider is bound.
    injectMUsersApi(instance, mUsersApiProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMUsersApi(CreatePostFragment instance, IUsersApi mUsersApi) {
    instance.mUsersApi = mUsersApi;
  }

  public static void injectMApplication(CreatePostFragment instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
