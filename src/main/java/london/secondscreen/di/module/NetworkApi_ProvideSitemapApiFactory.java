/*
 * Turns NetworkApi.provideSitemapApi into an injectable provider of ISitemapApi. On each get()
 * call, provideInstance takes a Retrofit from retrofitProvider and passes it with the stored
 * module to proxyProvideSitemapApi. That method returns the module's result only after confirming
 * it is not null.
 */
package london.secondscreen.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import london.secondscreen.api.ISitemapApi;

import retrofit2.Retrofit;

public final class NetworkApi_ProvideSitemapApiFactory implements Factory<ISitemapApi> {
  private final NetworkApi module;

  /**
   * Queried once per get(); whether calls share one Retrofit depends on how this provider was
   * scoped where the factory is created.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkApi_ProvideSitemapApiFactory(
      NetworkApi module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ISitemapApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static ISitemapApi provideInstance(
      NetworkApi module, Provider<Retrofit> retrofitProvider) {
    return proxyProvideSitemapApi(module, retrofitProvider.get());
  }

  public static NetworkApi_ProvideSitemapApiFactory create(
      NetworkApi module, Provider<Retrofit> retrofitProvider) {
    return new NetworkApi_ProvideSitemapApiFactory(module, retrofitProvider);
  }

  /**
   * Returns the module's ISitemapApi unchanged; a null return makes checkNotNull throw
   * NullPointerException instead of passing null on.
   */
  public static ISitemapApi proxyProvideSitemapApi(NetworkApi instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideSitemapApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
