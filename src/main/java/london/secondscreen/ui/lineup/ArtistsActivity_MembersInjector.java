/*
 * Gives an ArtistsActivity its lineup API. create wraps one provider, and each injectMembers call
 * takes a value from it and writes it through the static setter, which also works on its own.
 */
package london.secondscreen.ui.lineup;

import dagger.MembersInjector;

import javax.inject.Provider;

import london.secondscreen.api.ILineupApi;

/**
 * Assigns ArtistsActivity.mLineupApi from the provider. The field is assigned directly, so it must be
 * visible within this package.
 */
public final class ArtistsActivity_MembersInjector implements MembersInjector<ArtistsActivity> {
  private final Provider<ILineupApi> mLineupApiProvider;

  public ArtistsActivity_MembersInjector(Provider<ILineupApi> mLineupApiProvider) {
    this.mLineupApiProvider = mLineupApiProvider;
  }

  public static MembersInjector<ArtistsActivity> create(Provider<ILineupApi> mLineupApiProvider) {
    return new ArtistsActivity_MembersInjector(mLineupApiProvider);
  }

  @Override
  public void injectMembers(ArtistsActivity instance) {
    // The provider is asked again on every call; its value is not kept by the injector.
    injectMLineupApi(instance, mLineupApiProvider.get());
  }

  public static void injectMLineupApi(ArtistsActivity instance, ILineupApi mLineupApi) {
    instance.mLineupApi = mLineupApi;
  }
}
