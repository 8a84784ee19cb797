/*
 * Resolves IDownloadApi for injection: the Retrofit comes from retrofitProvider,
 * NetworkApi.provideDownloadApi turns it into a proxy, and a null from that method stops with an
 * exception.
 */
package london.secondscreen.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import london.secondscreen.api.IDownloadApi;

import retrofit2.Retrofit;

public final class NetworkApi_ProvideDownloadApiFactory implements Factory<IDownloadApi> {
  private final NetworkApi module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkApi_ProvideDownloadApiFactory(
      NetworkApi module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IDownloadApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static IDownloadApi provideInstance(
      NetworkApi module, Provider<Retrofit> retrofitProvider) {
    // retrofitProvider.get() runs before the module is called, so any failure while building
    // Retrofit surfaces here first.
    return proxyProvideDownloadApi(module, retrofitProvider.get());
  }

  public static NetworkApi_ProvideDownloadApiFactory create(
      NetworkApi module, Provider<Retrofit> retrofitProvider) {
    return new NetworkApi_ProvideDownloadApiFactory(module, retrofitProvider);
  }

  public static IDownloadApi proxyProvideDownloadApi(NetworkApi instance, Retrofit retrofit) {
    // Same null guard as the other bindings; the message names the rule the module method broke.
    return Preconditions.checkNotNull(
        instance.provideDownloadApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
