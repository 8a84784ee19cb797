/*
 * Wraps NetworkApi.provideDomainsApi so Dagger can obtain IDomainsApi on demand. It resolves the
 * Retrofit through retrofitProvider and refuses a null result from the module.
 */
package london.secondscreen.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import london.secondscreen.api.IDomainsApi;

import retrofit2.Retrofit;

public final class NetworkApi_ProvideDomainsApiFactory implements Factory<IDomainsApi> {
  private final NetworkApi module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Only stores the two references. Neither is checked, so a null module or provider shows up
   * later as a failure inside get().
   */
  public NetworkApi_ProvideDomainsApiFactory(
      NetworkApi module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IDomainsApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static IDomainsApi provideInstance(
      NetworkApi module, Provider<Retrofit> retrofitProvider) {
    return proxyProvideDomainsApi(module, retrofitProvider.get());
  }

  public static NetworkApi_ProvideDomainsApiFactory create(
      NetworkApi module, Provider<Retrofit> retrofitProvider) {
    return new NetworkApi_ProvideDomainsApiFactory(module, retrofitProvider);
  }

  public static IDomainsApi proxyProvideDomainsApi(NetworkApi instance, Retrofit retrofit) {
    // The module builds the proxy with retrofit.create; this check only guards the result against
    // null.
    return Preconditions.checkNotNull(
        instance.provideDomainsApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
