/*
 * Turns the NetworkApi module's provideLineupApi method into an injectable source of ILineupApi.
 * Each get() call runs through provideInstance, which asks retrofitProvider for a Retrofit and
 * passes it with the stored module to proxyProvideLineupApi. That method returns the module's
 * result only after checking that it is not null.
 */
package london.secondscreen.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import london.secondscreen.api.ILineupApi;

import retrofit2.Retrofit;

public final class NetworkApi_ProvideLineupApiFactory implements Factory<ILineupApi> {
  private final NetworkApi module;

  /**
   * Resolved lazily: Retrofit is fetched only when get() runs, not when this factory is created.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkApi_ProvideLineupApiFactory(
      NetworkApi module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ILineupApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static ILineupApi provideInstance(
      NetworkApi module, Provider<Retrofit> retrofitProvider) {
    return proxyProvideLineupApi(module, retrofitProvider.get());
  }

  public static NetworkApi_ProvideLineupApiFactory create(
      NetworkApi module, Provider<Retrofit> retrofitProvider) {
    return new NetworkApi_ProvideLineupApiFactory(module, retrofitProvider);
  }

  /**
   * Returns the module's ILineupApi unchanged; if the module returns null, this throws
   * NullPointerException instead of handing null to a consumer.
   */
  public static ILineupApi proxyProvideLineupApi(NetworkApi instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideLineupApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
