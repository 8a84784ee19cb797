/*
 * Dagger members injector for MainActivity. It keeps one provider each for user preferences, the
 * licensing-library object and the notifications API. injectMembers takes a value from each
 * provider and assigns it to the matching MainActivity field. The static inject methods set one
 * field at a time and write the fields directly, so those fields cannot be private.
 */
package london.secondscreen.ui;

import com.google.android.vending.licensing.Obfuscator;

import dagger.MembersInjector;

import javax.inject.Provider;

import london.secondscreen.api.INotificationsApi;
import london.secondscreen.preferences.UserPreferences;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<UserPreferences> mUserPreferencesProvider;

  private final Provider<Obfuscator> mObfuscatorProvider;

  private final Provider<INotificationsApi> mNotificationsApiProvider;

  public MainActivity_MembersInjector(Provider<UserPreferences> mUserPreferencesProvider, Provider<Obfuscator> mObfuscatorProvider, Provider<INotificationsApi> mNotificationsApiProvider) {  
    this.mUserPreferencesProvider = mUserPreferencesProvider;
    this.mObfuscatorProvider = mObfuscatorProvider;
    this.mNotificationsApiProvider = mNotificationsApiProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<MainActivity> create(Provider<UserPreferences> mUserPreferencesProvider, Provider<Obfuscator> mObfuscatorProvider, Provider<INotificationsApi> mNotificationsApiProvider) {  
      return new MainActivity_MembersInjector(mUserPreferencesProvider, mObfuscatorProvider, mNotificationsApiProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {  
    // Each get() may return a new or a shared instance depending on how the provider is bound; the
    // fields are set in the order listed.
    injectMUserPreferences(instance, mUserPreferencesProvider.get());
    injectMObfuscator(instance, mObfuscatorProvider.get());
    injectMNotificationsApi(instance, mNotificationsApiProvider.get());
  }

  public static void injectMUserPreferences(MainActivity instance, UserPreferences mUserPreferences) {
    instance.mUserPreferences = mUserPreferences;
  }

  public static void injectMObfuscator(MainActivity instance, Obfuscator mObfuscator) {
    instance.mObfuscator = mObfuscator;
  }

  public static void injectMNotificationsApi(MainActivity instance, INotificationsApi mNotificationsApi) {
    instance.mNotificationsApi = mNotificationsApi;
  }
}
