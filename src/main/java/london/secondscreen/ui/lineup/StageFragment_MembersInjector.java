package london.secondscreen.ui.lineup;

import dagger.MembersInjector;

import javax.inject.Provider;

import london.secondscreen.api.ILikesApi;

/**
 * Assigns StageFragment.mLikesApi from the provider. The field is assigned directly, so it must be
 * visible within this package.
 */
public final class StageFragment_MembersInjector implements MembersInjector<StageFragment> {
  private final Provider<ILikesApi> mLikesApiProvider;

  public StageFragment_MembersInjector(Provider<ILikesApi> mLikesApiProvider) {
    this.mLikesApiProvider = mLikesApiProvider;
  }

  public static MembersInjector<StageFragment> create(Provider<ILikesApi> mLikesApiProvider) {
    return new StageFragment_MembersInjector(mLikesApiProvider);
  }

  @Override
  public void injectMembers(StageFragment instance) {
    injectMLikesApi(instance, mLikesApiProvider.get());
  }

  public static void injectMLikesApi(StageFragment instance, ILikesApi mLikesApi) {
    instance.mLikesApi = mLikesApi;
  }
}
