/*
 * Dagger's members injector for NotificationsSettingsFragment stores the providers given to the
 * constructor or to create without calling them. Each injectMembers call asks each provider for a
 * value and assigns it to the matching fragment field through a static helper. The
 * INotificationsApi provider feeds the field named mNotificationsService, which the fragment
 * passes to its view model.
 */
package london.secondscreen.ui.notifications;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import london.secondscreen.api.INotificationsApi;
import london.secondscreen.preferences.UserPreferences;

/**
 * Sets the 3 injected fields of a NotificationsSettingsFragment from their providers, in the order of the component.
 * The fields are assigned directly, so they must be visible within this package.
 */
public final class NotificationsSettingsFragment_MembersInjector implements MembersInjector<NotificationsSettingsFragment> {
  private final Provider<UserPreferences> mUserPreferencesProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<INotificationsApi> mNotificationsServiceProvider;

  /**
   * Does nothing beyond storing the providers; create is its static form.
   */
  public NotificationsSettingsFragment_MembersInjector(
      Provider<UserPreferences> mUserPreferencesProvider,
      Provider<Application> mApplicationProvider,
      Provider<INotificationsApi> mNotificationsServiceProvider) {
    this.mUserPreferencesProvider = mUserPreferencesProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mNotificationsServiceProvider = mNotificationsServiceProvider;
  }

  public static MembersInjector<NotificationsSettingsFragment> create(
      Provider<UserPreferences> mUserPreferencesProvider,
      Provider<Application> mApplicationProvider,
      Provider<INotificationsApi> mNotificationsServiceProvider) {
    return new NotificationsSettingsFragment_MembersInjector(
        mUserPreferencesProvider, mApplicationProvider, mNotificationsServiceProvider);
  }

  @Override
  public void injectMembers(NotificationsSettingsFragment instance) {
    // Runs in the order preferences, application, then the API, as in the field list. An exception
    // from one get leaves the later fields unset.
    injectMUserPreferences(instance, mUserPreferencesProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMNotificationsService(instance, mNotificationsServiceProvider.get());
  }

  public static void injectMUserPreferences(NotificationsSettingsFragment instance, UserPreferences mUserPreferences) {
    instance.mUserPreferences = mUserPreferences;
  }

  public static void injectMApplication(NotificationsSettingsFragment instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  /**
   * Static, so a caller that already holds an INotificationsApi can set the field without a
   * provider.
   */
  public static void injectMNotificationsService(NotificationsSettingsFragment instance, INotificationsApi mNotificationsService) {
    instance.mNotificationsService = mNotificationsService;
  }
}
