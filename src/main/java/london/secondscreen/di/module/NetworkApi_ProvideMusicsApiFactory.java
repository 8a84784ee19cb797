/*
 * Exposes NetworkApi.provideMusicsApi as a provider of IMusicsApi. get() passes the stored module
 * and Retrofit provider to provideInstance, which resolves a Retrofit at call time. It then passes
 * that Retrofit to proxyProvideMusicsApi, which returns the module's result only if it is not
 * null.
 */
package london.secondscreen.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import london.secondscreen.api.IMusicsApi;

import retrofit2.Retrofit;

public final class NetworkApi_ProvideMusicsApiFactory implements Factory<IMusicsApi> {
  private final NetworkApi module;

  /**
   * Holds a provider rather than a Retrofit, so no Retrofit is built until the first get().
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkApi_ProvideMusicsApiFactory(
      NetworkApi module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IMusicsApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static IMusicsApi provideInstance(
      NetworkApi module, Provider<Retrofit> retrofitProvider) {
    return proxyProvideMusicsApi(module, retrofitProvider.get());
  }

  public static NetworkApi_ProvideMusicsApiFactory create(
      NetworkApi module, Provider<Retrofit> retrofitProvider) {
    return new NetworkApi_ProvideMusicsApiFactory(module, retrofitProvider);
  }

  /**
   * Callers with a ready Retrofit can use this directly; a null from provideMusicsApi raises
   * NullPointerException with the message below.
   */
  public static IMusicsApi proxyProvideMusicsApi(NetworkApi instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideMusicsApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
