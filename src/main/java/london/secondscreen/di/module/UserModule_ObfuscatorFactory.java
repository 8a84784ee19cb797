package london.secondscreen.di.module;

import android.app.Application;

import com.google.android.vending.licensing.Obfuscator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ObfuscatorFactory implements Factory<Obfuscator> {
  private final UserModule module;

  private final Provider<Application> contextProvider;

  public UserModule_ObfuscatorFactory(
      UserModule module, Provider<Application> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Obfuscator get() {
    return provideInstance(module, contextProvider);
  }

  public static Obfuscator provideInstance(
      UserModule module, Provider<Application> contextProvider) {
    // The Application is read from its provider on every call.
    return proxyObfuscator(module, contextProvider.get());
  }

  public static UserModule_ObfuscatorFactory create(
      UserModule module, Provider<Application> contextProvider) {
    return new UserModule_ObfuscatorFactory(module, contextProvider);
  }

  public static Obfuscator proxyObfuscator(UserModule instance, Application application) {
    return Preconditions.checkNotNull(
        instance.obfuscator(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
