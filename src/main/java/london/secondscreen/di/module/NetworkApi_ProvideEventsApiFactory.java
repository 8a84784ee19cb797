/*
 * Creates IEventsApi for Dagger by handing the Retrofit from retrofitProvider to
 * NetworkApi.provideEventsApi and rejecting a null result. No instance is kept between calls.
 */
package london.secondscreen.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import london.secondscreen.api.IEventsApi;

import retrofit2.Retrofit;

public final class NetworkApi_ProvideEventsApiFactory implements Factory<IEventsApi> {
  private final NetworkApi module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkApi_ProvideEventsApiFactory(
      NetworkApi module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IEventsApi get() {
    // Each call yields a new IEventsApi proxy, because neither this factory nor the provider
    // method stores one.
    return provideInstance(module, retrofitProvider);
  }

  public static IEventsApi provideInstance(
      NetworkApi module, Provider<Retrofit> retrofitProvider) {
    return proxyProvideEventsApi(module, retrofitProvider.get());
  }

  public static NetworkApi_ProvideEventsApiFactory create(
      NetworkApi module, Provider<Retrofit> retrofitProvider) {
    return new NetworkApi_ProvideEventsApiFactory(module, retrofitProvider);
  }

  public static IEventsApi proxyProvideEventsApi(NetworkApi instance, Retrofit retrofit) {
    // Dereferences instance directly, so a null module throws before the null check on the result
    // is reached.
    return Preconditions.checkNotNull(
        instance.provideEventsApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
