/*
 * Provides IUsersApi by passing a Retrofit, fetched from its provider on each request, to
 * NetworkApi.provideUsersApi on the module held here. Control runs from get() to provideInstance
 * and then to proxyProvideUsersApi. That last step rejects a null result.
 */
package london.secondscreen.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import london.secondscreen.api.IUsersApi;

import retrofit2.Retrofit;

public final class NetworkApi_ProvideUsersApiFactory implements Factory<IUsersApi> {
  private final NetworkApi module;

  /**
   * A provider rather than a Retrofit, so this factory can be created before Retrofit is built.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkApi_ProvideUsersApiFactory(
      NetworkApi module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IUsersApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static IUsersApi provideInstance(
      NetworkApi module, Provider<Retrofit> retrofitProvider) {
    return proxyProvideUsersApi(module, retrofitProvider.get());
  }

  public static NetworkApi_ProvideUsersApiFactory create(
      NetworkApi module, Provider<Retrofit> retrofitProvider) {
    return new NetworkApi_ProvideUsersApiFactory(module, retrofitProvider);
  }

  /**
   * Static, so a caller with a ready Retrofit can skip the providers; a null from provideUsersApi
   * causes NullPointerException with the message below.
   */
  public static IUsersApi proxyProvideUsersApi(NetworkApi instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideUsersApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
