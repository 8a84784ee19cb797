/*
 * Exposes NetworkApi.providePostApi as a source of IPostApi. Each get() call goes through
 * provideInstance, which asks retrofitProvider for a Retrofit and passes it with the module to
 * proxyProvidePostApi. That method checks the module's result for null before returning it.
 */
package london.secondscreen.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import london.secondscreen.api.IPostApi;

import retrofit2.Retrofit;

public final class NetworkApi_ProvidePostApiFactory implements Factory<IPostApi> {
  private final NetworkApi module;

  /**
   * Called on every get(); sharing of one Retrofit across calls depends on how this provider was
   * scoped.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkApi_ProvidePostApiFactory(
      NetworkApi module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IPostApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static IPostApi provideInstance(
      NetworkApi module, Provider<Retrofit> retrofitProvider) {
    return proxyProvidePostApi(module, retrofitProvider.get());
  }

  public static NetworkApi_ProvidePostApiFactory create(
      NetworkApi module, Provider<Retrofit> retrofitProvider) {
    return new NetworkApi_ProvidePostApiFactory(module, retrofitProvider);
  }

  /**
   * Returns the module's IPostApi unchanged, or throws NullPointerException if the module returned
   * null.
   */
  public static IPostApi proxyProvidePostApi(NetworkApi instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.providePostApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
