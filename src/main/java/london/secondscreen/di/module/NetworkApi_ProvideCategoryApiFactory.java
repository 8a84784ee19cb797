/*
 * Produces ICategoryApi from NetworkApi.provideCategoryApi, using the Retrofit taken from
 * retrofitProvider. Nothing is stored between calls, so every get() returns a newly created proxy.
 */
package london.secondscreen.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import london.secondscreen.api.ICategoryApi;

import retrofit2.Retrofit;

public final class NetworkApi_ProvideCategoryApiFactory implements Factory<ICategoryApi> {
  private final NetworkApi module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkApi_ProvideCategoryApiFactory(
      NetworkApi module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ICategoryApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static ICategoryApi provideInstance(
      NetworkApi module, Provider<Retrofit> retrofitProvider) {
    return proxyProvideCategoryApi(module, retrofitProvider.get());
  }

  /**
   * Equivalent to the constructor. Neither does anything beyond keeping the module and provider,
   * so no Retrofit is requested until get() runs.
   */
  public static NetworkApi_ProvideCategoryApiFactory create(
      NetworkApi module, Provider<Retrofit> retrofitProvider) {
    return new NetworkApi_ProvideCategoryApiFactory(module, retrofitProvider);
  }

  public static ICategoryApi proxyProvideCategoryApi(NetworkApi instance, Retrofit retrofit) {
    // A null from the module method becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideCategoryApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
