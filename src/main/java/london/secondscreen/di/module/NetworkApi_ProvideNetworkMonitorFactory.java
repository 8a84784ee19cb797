/*
 * Builds a NetworkMonitor from the Application by calling the NetworkApi module's
 * provideNetworkMonitor method. Each get() call takes the Application from its provider and passes
 * it on through provideInstance to proxyProvideNetworkMonitor. That method refuses a null result.
 * The NetworkMonitor it yields is one of the inputs taken by the OkHttpClient factory in this
 * package.
 */
package london.secondscreen.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import london.secondscreen.api.NetworkMonitor;

public final class NetworkApi_ProvideNetworkMonitorFactory implements Factory<NetworkMonitor> {
  private final NetworkApi module;

  /**
   * Typed as Application although named for a context; the Application it returns is passed to
   * provideNetworkMonitor as its context argument.
   */
  private final Provider<Application> contextProvider;

  public NetworkApi_ProvideNetworkMonitorFactory(
      NetworkApi module, Provider<Application> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkMonitor get() {
    return provideInstance(module, contextProvider);
  }

  public static NetworkMonitor provideInstance(
      NetworkApi module, Provider<Application> contextProvider) {
    return proxyProvideNetworkMonitor(module, contextProvider.get());
  }

  public static NetworkApi_ProvideNetworkMonitorFactory create(
      NetworkApi module, Provider<Application> contextProvider) {
    return new NetworkApi_ProvideNetworkMonitorFactory(module, contextProvider);
  }

  /**
   * A null from provideNetworkMonitor makes checkNotNull throw NullPointerException, so an
   * OkHttpClient is never built with a null monitor through this path.
   */
  public static NetworkMonitor proxyProvideNetworkMonitor(
      NetworkApi instance, Application context) {
    return Preconditions.checkNotNull(
        instance.provideNetworkMonitor(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
