/*
 * Provides IIMApi by taking Retrofit from retrofitProvider and calling NetworkApi.provideImApi,
 * failing with a NullPointerException if that returns null.
 */
package london.secondscreen.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import london.secondscreen.api.IIMApi;

import retrofit2.Retrofit;

public final class NetworkApi_ProvideImApiFactory implements Factory<IIMApi> {
  private final NetworkApi module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkApi_ProvideImApiFactory(
      NetworkApi module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IIMApi get() {
    return provideInstance(module, retrofitProvider);
  }

  /**
   * Static and stateless, so code holding a module and a provider can get an IIMApi without
   * creating this factory.
   */
  public static IIMApi provideInstance(NetworkApi module, Provider<Retrofit> retrofitProvider) {
    return proxyProvideImApi(module, retrofitProvider.get());
  }

  public static NetworkApi_ProvideImApiFactory create(
      NetworkApi module, Provider<Retrofit> retrofitProvider) {
    return new NetworkApi_ProvideImApiFactory(module, retrofitProvider);
  }

  public static IIMApi proxyProvideImApi(NetworkApi instance, Retrofit retrofit) {
    // The checked result is what every IIMApi injection point receives; without this check, a null
    // would reach them silently.
    return Preconditions.checkNotNull(
        instance.provideImApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
