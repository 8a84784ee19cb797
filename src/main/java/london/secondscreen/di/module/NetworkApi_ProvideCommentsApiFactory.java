/*
 * Supplies ICommentsApi in three steps: get() calls the static provideInstance, which resolves the
 * Retrofit and calls proxyProvideCommentsApi, which invokes the module and checks the result for
 * null.
 */
package london.secondscreen.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import london.secondscreen.api.ICommentsApi;

import retrofit2.Retrofit;

public final class NetworkApi_ProvideCommentsApiFactory implements Factory<ICommentsApi> {
  private final NetworkApi module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkApi_ProvideCommentsApiFactory(
      NetworkApi module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ICommentsApi get() {
    // Delegates to the static form, so the same steps can also run without an instance of this
    // factory.
    return provideInstance(module, retrofitProvider);
  }

  public static ICommentsApi provideInstance(
      NetworkApi module, Provider<Retrofit> retrofitProvider) {
    return proxyProvideCommentsApi(module, retrofitProvider.get());
  }

  public static NetworkApi_ProvideCommentsApiFactory create(
      NetworkApi module, Provider<Retrofit> retrofitProvider) {
    return new NetworkApi_ProvideCommentsApiFactory(module, retrofitProvider);
  }

  /**
   * Takes a Retrofit that is already resolved, so it can invoke the module method without going
   * through any provider.
   */
  public static ICommentsApi proxyProvideCommentsApi(NetworkApi instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideCommentsApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
