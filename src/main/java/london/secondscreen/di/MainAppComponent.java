/*
 * Binds AppModule, NetworkApi and UserModule to AppComponent's inject methods, so Dagger
 * implements all of them from one graph.
 */
package london.secondscreen.di;

import dagger.Component;

import javax.inject.Singleton;

import london.secondscreen.di.module.AppModule;
import london.secondscreen.di.module.NetworkApi;
import london.secondscreen.di.module.UserModule;

@Singleton
@Component(modules = {AppModule.class, NetworkApi.class, UserModule.class})
public interface MainAppComponent extends AppComponent {
}
