/*
 * Supplies INotificationsApi by calling the NetworkApi module's provideNotificationsApi method
 * with a Retrofit taken from its provider. get() delegates to provideInstance, which resolves
 * Retrofit at call time and passes it to proxyProvideNotificationsApi. That method rejects a null
 * result. create is a static equivalent of the constructor.
 */
package london.secondscreen.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import london.secondscreen.api.INotificationsApi;

import retrofit2.Retrofit;

public final class NetworkApi_ProvideNotificationsApiFactory
    implements Factory<INotificationsApi> {
  private final NetworkApi module;

  /**
   * Resolved on each get(), so every call may see whatever Retrofit this provider hands out at
   * that moment.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkApi_ProvideNotificationsApiFactory(
      NetworkApi module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public INotificationsApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static INotificationsApi provideInstance(
      NetworkApi module, Provider<Retrofit> retrofitProvider) {
    return proxyProvideNotificationsApi(module, retrofitProvider.get());
  }

  public static NetworkApi_ProvideNotificationsApiFactory create(
      NetworkApi module, Provider<Retrofit> retrofitProvider) {
    return new NetworkApi_ProvideNotificationsApiFactory(module, retrofitProvider);
  }

  /**
   * Returns the module's result as is unless it is null, in which case checkNotNull throws
   * NullPointerException with the message below.
   */
  public static INotificationsApi proxyProvideNotificationsApi(
      NetworkApi instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideNotificationsApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
