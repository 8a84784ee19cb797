/*
 * Lets Dagger obtain the LocalBroadcastManager from an AppModule: get() passes through
 * provideInstance to proxyLocalBroadcastManager, which calls the module method and rejects a null
 * result.
 */
package london.secondscreen.di.module;

import android.support.v4.content.LocalBroadcastManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_LocalBroadcastManagerFactory implements Factory<LocalBroadcastManager> {
    private final AppModule module;

    public AppModule_LocalBroadcastManagerFactory(AppModule module) {
        this.module = module;
    }

    /**
     * Nothing is cached here; every call reaches the module method again.
     */
    public LocalBroadcastManager get() {
        return provideInstance(module);
    }

    public static LocalBroadcastManager provideInstance(AppModule module) {
        return proxyLocalBroadcastManager(module);
    }

    public static AppModule_LocalBroadcastManagerFactory create(AppModule module) {
        return new AppModule_LocalBroadcastManagerFactory(module);
    }

    public static LocalBroadcastManager proxyLocalBroadcastManager(AppModule instance) {
        // A null return throws NullPointerException with this message, because the @Provides
        // method is not marked @Nullable.
        return Preconditions.checkNotNull(
                instance.localBroadcastManager(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
