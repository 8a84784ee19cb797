/*
 * Supplies the Application given to its constructor and a LocalBroadcastManager built from it,
 * both @Singleton, so every class injected from one component shares them.
 */
package london.secondscreen.di.module;

import android.app.Application;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class AppModule {
    Application mApplication;

    public AppModule(Application application) {
        mApplication = application;
    }

    @Provides
    @Singleton
    @NonNull
    Application providesApplication() {
        return mApplication;
    }

    @Provides
    @Singleton
    @NonNull
    LocalBroadcastManager localBroadcastManager() {
        // getInstance already keeps one manager per process; the scope only stores that instance
        // in the component.
        return LocalBroadcastManager.getInstance(mApplication);
    }
}
