package london.secondscreen.di.module;

import android.app.Application;

import com.google.android.vending.licensing.Obfuscator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import london.secondscreen.preferences.UserPreferences;

public final class UserModule_UserPreferencesFactory implements Factory<UserPreferences> {
  private final UserModule module;

  /**
   * Supplies the Application whose getSharedPreferences call opens the user preferences file.
   */
  private final Provider<Application> contextProvider;

  private final Provider<Obfuscator> obfuscatorProvider;

  public UserModule_UserPreferencesFactory(
      UserModule module,
      Provider<Application> contextProvider,
      Provider<Obfuscator> obfuscatorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.obfuscatorProvider = obfuscatorProvider;
  }

  @Override
  public UserPreferences get() {
    return provideInstance(module, contextProvider, obfuscatorProvider);
  }

  public static UserPreferences provideInstance(
      UserModule module,
      Provider<Application> contextProvider,
      Provider<Obfuscator> obfuscatorProvider) {
    return proxyUserPreferences(module, contextProvider.get(), obfuscatorProvider.get());
  }

  public static UserModule_UserPreferencesFactory create(
      UserModule module,
      Provider<Application> contextProvider,
      Provider<Obfuscator> obfuscatorProvider) {
    return new UserModule_UserPreferencesFactory(module, contextProvider, obfuscatorProvider);
  }

  /**
   * Stores no result, so a single shared UserPreferences exists only if the caller caches what
   * this returns; a null from userPreferences makes checkNotNull throw NullPointerException with
   * the message below.
   */
  public static UserPreferences proxyUserPreferences(
      UserModule instance, Application application, Obfuscator obfuscator) {
    return Preconditions.checkNotNull(
        instance.userPreferences(application, obfuscator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
