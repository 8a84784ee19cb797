package london.secondscreen.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import london.secondscreen.api.NetworkMonitor;
import london.secondscreen.preferences.UserPreferences;

import okhttp3.OkHttpClient;

public final class NetworkApi_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkApi module;

  private final Provider<Application> contextProvider;

  /**
   * Yields the NetworkMonitor passed to provideOkHttpClient; it is fetched anew on every get()
   * call.
   */
  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public NetworkApi_ProvideOkHttpClientFactory(
      NetworkApi module,
      Provider<Application> contextProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(
        module, contextProvider, networkMonitorProvider, userPreferencesProvider);
  }

  public static OkHttpClient provideInstance(
      NetworkApi module,
      Provider<Application> contextProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    // Java evaluates these arguments left to right, so the Application is resolved first, then the
    // NetworkMonitor, then UserPreferences; any of them failing stops the client from being built.
    return proxyProvideOkHttpClient(
        module, contextProvider.get(), networkMonitorProvider.get(), userPreferencesProvider.get());
  }

  public static NetworkApi_ProvideOkHttpClientFactory create(
      NetworkApi module,
      Provider<Application> contextProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new NetworkApi_ProvideOkHttpClientFactory(
        module, contextProvider, networkMonitorProvider, userPreferencesProvider);
  }

  /**
   * A null from provideOkHttpClient makes checkNotNull throw NullPointerException, so Retrofit is
   * never given a null client through this path.
   */
  public static OkHttpClient proxyProvideOkHttpClient(
      NetworkApi instance,
      Application context,
      NetworkMonitor networkMonitor,
      UserPreferences userPreferences) {
    return Preconditions.checkNotNull(
        instance.provideOkHttpClient(context, networkMonitor, userPreferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
