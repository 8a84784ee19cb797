/*
 * Builds the Retrofit from which the API factories in this package create their service
 * interfaces, by passing an OkHttpClient to NetworkApi.provideRetrofit. get() delegates to
 * provideInstance, which resolves the OkHttpClient at call time and passes it to
 * proxyProvideRetrofit. That method refuses a null result. The chain therefore runs from the
 * Application, through NetworkMonitor, UserPreferences and OkHttpClient, to Retrofit and then each
 * API.
 */
package london.secondscreen.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkApi_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkApi module;

  /**
   * Fetched on every get(), so each Retrofit built here uses whatever client this provider returns
   * at that moment.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkApi_ProvideRetrofitFactory(
      NetworkApi module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, okHttpClientProvider);
  }

  public static Retrofit provideInstance(
      NetworkApi module, Provider<OkHttpClient> okHttpClientProvider) {
    return proxyProvideRetrofit(module, okHttpClientProvider.get());
  }

  public static NetworkApi_ProvideRetrofitFactory create(
      NetworkApi module, Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkApi_ProvideRetrofitFactory(module, okHttpClientProvider);
  }

  /**
   * A null from provideRetrofit makes checkNotNull throw NullPointerException, so no API factory
   * receives a null Retrofit through this path.
   */
  public static Retrofit proxyProvideRetrofit(NetworkApi instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(
        instance.provideRetrofit(okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
