/*
 * Fills MessageFragment's four injected fields from Providers of user preferences, the
 * application, the IIMApi and the OkHttpClient. injectMembers takes one value from each provider
 * in that order and passes it to a matching static method that assigns the field directly. That
 * direct assignment only compiles because those fields are non-private and this class shares their
 * package. MessageFragment.onCreate relies on all four being set before it builds its view model.
 */
package london.secondscreen.ui.im;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import london.secondscreen.api.IIMApi;
import london.secondscreen.preferences.UserPreferences;

import okhttp3.OkHttpClient;

public final class MessageFragment_MembersInjector implements MembersInjector<MessageFragment> {
  private final Provider<UserPreferences> mUserPreferencesProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<IIMApi> mImApiProvider;
  private final Provider<OkHttpClient> mHttpClientProvider;

  public MessageFragment_MembersInjector(
      Provider<UserPreferences> mUserPreferencesProvider,
      Provider<Application> mApplicationProvider,
      Provider<IIMApi> mImApiProvider,
      Provider<OkHttpClient> mHttpClientProvider) {
    this.mUserPreferencesProvider = mUserPreferencesProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImApiProvider = mImApiProvider;
    this.mHttpClientProvider = mHttpClientProvider;
  }

  public static MembersInjector<MessageFragment> create(
      Provider<UserPreferences> mUserPreferencesProvider,
      Provider<Application> mApplicationProvider,
      Provider<IIMApi> mImApiProvider,
      Provider<OkHttpClient> mHttpClientProvider) {
    return new MessageFragment_MembersInjector(
        mUserPreferencesProvider, mApplicationProvider, mImApiProvider, mHttpClientProvider); 
  }

  /**
   * Each call asks every provider again, so whether the fragment gets a shared or a fresh instance
   * depends on how each provider is bound.
   */
  @Override
  public void injectMembers(MessageFragment instance) {
    injectMUserPreferences(instance, mUserPreferencesProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImApi(instance, mImApiProvider.get());
    injectMHttpClient(instance, mHttpClientProvider.get());
  }

  public static void injectMUserPreferences(
      MessageFragment instance, UserPreferences mUserPreferences) {
    instance.mUserPreferences = mUserPreferences;
  }

  public static void injectMApplication(
      MessageFragment instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImApi(MessageFragment instance, IIMApi mImApi) {
    instance.mImApi = mImApi;
  }

  public static void injectMHttpClient(
      MessageFragment instance, OkHttpClient mHttpClient) {
    instance.mHttpClient = mHttpClient;
  }
}
