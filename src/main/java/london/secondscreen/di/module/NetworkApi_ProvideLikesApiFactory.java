/*
 * Supplies the likes service interface by passing a Retrofit instance to the NetworkApi module's
 * provideLikesApi method whenever one is requested. get() hands the stored module and provider to
 * provideInstance, which takes Retrofit from its provider at that moment and passes it to
 * proxyProvideLikesApi. That method rejects a null result. create is a static alternative to the
 * constructor.
 */
package london.secondscreen.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import london.secondscreen.api.ILikesApi;

import retrofit2.Retrofit;

public final class NetworkApi_ProvideLikesApiFactory implements Factory<ILikesApi> {
  private final NetworkApi module;

  /**
   * Asked for a Retrofit on every get() call rather than once at construction, so this factory can
   * be built before any Retrofit exists.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkApi_ProvideLikesApiFactory(
      NetworkApi module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ILikesApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static ILikesApi provideInstance(
      NetworkApi module, Provider<Retrofit> retrofitProvider) {
    return proxyProvideLikesApi(module, retrofitProvider.get());
  }

  public static NetworkApi_ProvideLikesApiFactory create(
      NetworkApi module, Provider<Retrofit> retrofitProvider) {
    return new NetworkApi_ProvideLikesApiFactory(module, retrofitProvider);
  }

  /**
   * Static, so a caller that already holds a module and a Retrofit can skip the providers; a null
   * from provideLikesApi makes checkNotNull throw NullPointerException with the message below.
   */
  public static ILikesApi proxyProvideLikesApi(NetworkApi instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideLikesApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
