/*
 * Supplies ISearchApi by calling the NetworkApi module's provideSearchApi method with a Retrofit
 * taken from its provider. get() passes through provideInstance, which resolves Retrofit at call
 * time, and then through proxyProvideSearchApi, which rejects a null result. create is a static
 * equivalent of the constructor.
 */
package london.secondscreen.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import london.secondscreen.api.ISearchApi;

import retrofit2.Retrofit;

public final class NetworkApi_ProvideSearchApiFactory implements Factory<ISearchApi> {
  private final NetworkApi module;

  /**
   * Held as a provider so that Retrofit is resolved only when get() runs.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkApi_ProvideSearchApiFactory(
      NetworkApi module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ISearchApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static ISearchApi provideInstance(
      NetworkApi module, Provider<Retrofit> retrofitProvider) {
    return proxyProvideSearchApi(module, retrofitProvider.get());
  }

  public static NetworkApi_ProvideSearchApiFactory create(
      NetworkApi module, Provider<Retrofit> retrofitProvider) {
    return new NetworkApi_ProvideSearchApiFactory(module, retrofitProvider);
  }

  /**
   * Callers that already hold a Retrofit can use this directly; a null from provideSearchApi
   * raises NullPointerException with the message below.
   */
  public static ISearchApi proxyProvideSearchApi(NetworkApi instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideSearchApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
