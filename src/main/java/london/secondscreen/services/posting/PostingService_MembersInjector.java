/*
 * Holds one IPostApi provider. Each injectMembers call asks it for a value and stores that value
 * in the service's field through the static setter, which can also be called alone.
 */
package london.secondscreen.services.posting;

import dagger.MembersInjector;

import javax.inject.Provider;

import london.secondscreen.api.IPostApi;

/**
 * Assigns PostingService.mPostService from the provider. The field is assigned directly, so it must be visible
 * within this package.
 */
public final class PostingService_MembersInjector implements MembersInjector<PostingService> {
  private final Provider<IPostApi> mPostServiceProvider;

  public PostingService_MembersInjector(Provider<IPostApi> mPostServiceProvider) {
    this.mPostServiceProvider = mPostServiceProvider;
  }

  public static MembersInjector<PostingService> create(Provider<IPostApi> mPostServiceProvider) {
    return new PostingService_MembersInjector(mPostServiceProvider);
  }

  @Override
  public void injectMembers(PostingService instance) {
    // get() runs on every call, so a second injection may store a different instance if the
    // provider makes new ones.
    injectMPostService(instance, mPostServiceProvider.get());
  }

  public static void injectMPostService(PostingService instance, IPostApi mPostService) {
    instance.mPostService = mPostService;
  }
}
