/*
 * Provides IPollsApi by passing a Retrofit, fetched from its provider when requested, to
 * NetworkApi.providePollsApi on the stored module. Control runs from get() to provideInstance and
 * then to proxyProvidePollsApi. That last step returns the result only if it is not null.
 */
package london.secondscreen.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import london.secondscreen.api.IPollsApi;

import retrofit2.Retrofit;

public final class NetworkApi_ProvidePollsApiFactory implements Factory<IPollsApi> {
  private final NetworkApi module;

  /**
   * A provider rather than a Retrofit, so Retrofit is not created until get() first runs.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkApi_ProvidePollsApiFactory(
      NetworkApi module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IPollsApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static IPollsApi provideInstance(
      NetworkApi module, Provider<Retrofit> retrofitProvider) {
    return proxyProvidePollsApi(module, retrofitProvider.get());
  }

  public static NetworkApi_ProvidePollsApiFactory create(
      NetworkApi module, Provider<Retrofit> retrofitProvider) {
    return new NetworkApi_ProvidePollsApiFactory(module, retrofitProvider);
  }

  /**
   * Static entry point for callers with a ready Retrofit; a null return from providePollsApi
   * causes NullPointerException with the message below.
   */
  public static IPollsApi proxyProvidePollsApi(NetworkApi instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.providePollsApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
