package london.secondscreen.ui.audio.service;

import dagger.MembersInjector;

import javax.inject.Provider;

import london.secondscreen.api.IMusicsApi;

/**
 * Sets the injected field of a MusicService from its provider. The field is assigned directly, so
 * it must be visible within this package.
 */
public final class MusicService_MembersInjector implements MembersInjector<MusicService> {
  private final Provider<IMusicsApi> mMusicsApiProvider;

  public MusicService_MembersInjector(Provider<IMusicsApi> mMusicsApiProvider) {
    this.mMusicsApiProvider = mMusicsApiProvider;
  }

  public static MembersInjector<MusicService> create(Provider<IMusicsApi> mMusicsApiProvider) {
    return new MusicService_MembersInjector(mMusicsApiProvider);
  }

  @Override
  public void injectMembers(MusicService instance) {
    injectMMusicsApi(instance, mMusicsApiProvider.get());
  }

  public static void injectMMusicsApi(MusicService instance, IMusicsApi mMusicsApi) {
    instance.mMusicsApi = mMusicsApi;
  }
}
