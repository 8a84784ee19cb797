/*
 * Gives Dagger the IAdvertisingApi binding. get() forwards to provideInstance, which pulls a
 * Retrofit from its provider and hands it to proxyProvideAdvertisingApi. There
 * NetworkApi.provideAdvertisingApi builds the proxy, and a null result throws instead of being
 * injected.
 */
package london.secondscreen.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import london.secondscreen.api.IAdvertisingApi;

import retrofit2.Retrofit;

public final class NetworkApi_ProvideAdvertisingApiFactory implements Factory<IAdvertisingApi> {
  private final NetworkApi module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkApi_ProvideAdvertisingApiFactory(
      NetworkApi module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IAdvertisingApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static IAdvertisingApi provideInstance(
      NetworkApi module, Provider<Retrofit> retrofitProvider) {
    // The Retrofit is fetched on every call. Because its binding is @Singleton, that is always the
    // same shared instance, while the API proxy returned is new each time.
    return proxyProvideAdvertisingApi(module, retrofitProvider.get());
  }

  public static NetworkApi_ProvideAdvertisingApiFactory create(
      NetworkApi module, Provider<Retrofit> retrofitProvider) {
    return new NetworkApi_ProvideAdvertisingApiFactory(module, retrofitProvider);
  }

  public static IAdvertisingApi proxyProvideAdvertisingApi(NetworkApi instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideAdvertisingApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
