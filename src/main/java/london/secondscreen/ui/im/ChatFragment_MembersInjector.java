/*
 * Fills a ChatFragment's three dependencies. create wraps one provider per field. Each
 * injectMembers call takes a value from each provider and passes it to the matching static setter,
 * and those setters can also set one field at a time without an injector.
 */
package london.secondscreen.ui.im;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import london.secondscreen.api.IIMApi;
import london.secondscreen.preferences.UserPreferences;

/**
 * Sets the 3 injected fields of a ChatFragment from their providers, in the order of the component.
 * The fields are assigned directly, so they must be visible within this package.
 */
public final class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {
  /**
   * Providers are kept for the injector's lifetime and asked again on every call, so whether
   * fragments share an object depends on the provider.
   */
  private final Provider<UserPreferences> mUserPreferencesProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<IIMApi> mImApiProvider;

  public ChatFragment_MembersInjector(
      Provider<UserPreferences> mUserPreferencesProvider,
      Provider<Application> mApplicationProvider,
      Provider<IIMApi> mImApiProvider) {
    this.mUserPreferencesProvider = mUserPreferencesProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImApiProvider = mImApiProvider;
  }

  public static MembersInjector<ChatFragment> create(
      Provider<UserPreferences> mUserPreferencesProvider,
      Provider<Application> mApplicationProvider,
      Provider<IIMApi> mImApiProvider) {
    return new ChatFragment_MembersInjector(
        mUserPreferencesProvider, mApplicationProvider, mImApiProvider);
  }

  @Override
  public void injectMembers(ChatFragment instance) {
    // If a provider throws here, the fields after it stay unset.
    injectMUserPreferences(instance, mUserPreferencesProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImApi(instance, mImApiProvider.get());
  }

  /**
   * Each setter only writes its field, and does nothing else to the fragment.
   */
  public static void injectMUserPreferences(ChatFragment instance, UserPreferences mUserPreferences) {
    instance.mUserPreferences = mUserPreferences;
  }

  public static void injectMApplication(ChatFragment instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImApi(ChatFragment instance, IIMApi mImApi) {
    instance.mImApi = mImApi;
  }
}
