/*
 * Provides IMapsApi by passing a Retrofit, fetched from its provider on each request, to
 * NetworkApi.provideMapsApi on the module held here. Control runs from get() to provideInstance
 * and then to proxyProvideMapsApi. That last step rejects a null result.
 */
package london.secondscreen.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import london.secondscreen.api.IMapsApi;

import retrofit2.Retrofit;

public final class NetworkApi_ProvideMapsApiFactory implements Factory<IMapsApi> {
  private final NetworkApi module;

  /**
   * Queried once per get() call; whether callers share one Retrofit depends on how this provider
   * was scoped where the factory is created.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkApi_ProvideMapsApiFactory(
      NetworkApi module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IMapsApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static IMapsApi provideInstance(
      NetworkApi module, Provider<Retrofit> retrofitProvider) {
    return proxyProvideMapsApi(module, retrofitProvider.get());
  }

  public static NetworkApi_ProvideMapsApiFactory create(
      NetworkApi module, Provider<Retrofit> retrofitProvider) {
    return new NetworkApi_ProvideMapsApiFactory(module, retrofitProvider);
  }

  /**
   * The only place the module method is called; checkNotNull turns a null return into a
   * NullPointerException that carries the message below.
   */
  public static IMapsApi proxyProvideMapsApi(NetworkApi instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideMapsApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
