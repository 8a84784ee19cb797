/*
 * Gives an ArtistProfileActivity its lineup API. create wraps one provider, and every
 * injectMembers call takes a value from it and writes it through the static setter, which can also
 * be called directly.
 */
package london.secondscreen.ui.lineup;

import dagger.MembersInjector;

import javax.inject.Provider;

import london.secondscreen.api.ILineupApi;

/**
 * Assigns ArtistProfileActivity.mLineupApi from the provider. The field is assigned directly, so it must be
 * visible within this package.
 */
public final class ArtistProfileActivity_MembersInjector implements MembersInjector<ArtistProfileActivity> {
  private final Provider<ILineupApi> mLineupApiProvider;

  public ArtistProfileActivity_MembersInjector(Provider<ILineupApi> mLineupApiProvider) {
    this.mLineupApiProvider = mLineupApiProvider;
  }

  public static MembersInjector<ArtistProfileActivity> create(Provider<ILineupApi> mLineupApiProvider) {
    return new ArtistProfileActivity_MembersInjector(mLineupApiProvider);
  }

  @Override
  public void injectMembers(ArtistProfileActivity instance) {
    // The provider is asked on each call and its value is not kept, so injecting twice may give a
    // different object.
    injectMLineupApi(instance, mLineupApiProvider.get());
  }

  public static void injectMLineupApi(ArtistProfileActivity instance, ILineupApi mLineupApi) {
    instance.mLineupApi = mLineupApi;
  }
}
