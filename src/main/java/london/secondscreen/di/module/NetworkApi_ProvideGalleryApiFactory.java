/*
 * Provides IGalleryApi: get() resolves the shared Retrofit through retrofitProvider and asks
 * NetworkApi.provideGalleryApi for a proxy, throwing if that method returns null.
 */
package london.secondscreen.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import london.secondscreen.api.IGalleryApi;

import retrofit2.Retrofit;

/**
 * Holds no per-call state, so one instance can serve any number of get() calls.
 */
public final class NetworkApi_ProvideGalleryApiFactory implements Factory<IGalleryApi> {
  private final NetworkApi module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkApi_ProvideGalleryApiFactory(
      NetworkApi module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IGalleryApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static IGalleryApi provideInstance(
      NetworkApi module, Provider<Retrofit> retrofitProvider) {
    // The Retrofit is looked up on each call rather than stored, so this factory does not decide
    // how long Retrofit lives; the provider does.
    return proxyProvideGalleryApi(module, retrofitProvider.get());
  }

  public static NetworkApi_ProvideGalleryApiFactory create(
      NetworkApi module, Provider<Retrofit> retrofitProvider) {
    return new NetworkApi_ProvideGalleryApiFactory(module, retrofitProvider);
  }

  public static IGalleryApi proxyProvideGalleryApi(NetworkApi instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideGalleryApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
