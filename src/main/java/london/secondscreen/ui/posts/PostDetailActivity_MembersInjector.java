/*
 * Sets PostDetailActivity.mPostApi from its provider on each injectMembers call. The activity
 * injects before super.onCreate, and loadPost reads mPostApi, so the field is set before the first
 * load.
 */
package london.secondscreen.ui.posts;

import dagger.MembersInjector;

import javax.inject.Provider;

import london.secondscreen.api.IPostApi;

/**
 * Assigns PostDetailActivity.mPostApi from the provider. The field is assigned directly, so it must be visible
 * within this package.
 */
public final class PostDetailActivity_MembersInjector implements MembersInjector<PostDetailActivity> {
  private final Provider<IPostApi> mPostApiProvider;

  public PostDetailActivity_MembersInjector(Provider<IPostApi> mPostApiProvider) {
    this.mPostApiProvider = mPostApiProvider;
  }

  public static MembersInjector<PostDetailActivity> create(Provider<IPostApi> mPostApiProvider) {
    return new PostDetailActivity_MembersInjector(mPostApiProvider);
  }

  @Override
  public void injectMembers(PostDetailActivity instance) {
    injectMPostApi(instance, mPostApiProvider.get());
  }

  public static void injectMPostApi(PostDetailActivity instance, IPostApi mPostApi) {
    instance.mPostApi = mPostApi;
  }
}
