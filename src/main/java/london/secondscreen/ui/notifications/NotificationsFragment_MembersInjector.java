/*
 * Dagger's members injector for NotificationsFragment stores one provider per injected field when
 * built by the constructor or by create. injectMembers then pulls a value from each provider and
 * writes it into the fragment through the static helpers. Nothing is resolved at construction, and
 * every injectMembers call asks each provider again, so whether the fragment gets a shared or a
 * new instance depends on each binding.
 */
package london.secondscreen.ui.notifications;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import london.secondscreen.api.INotificationsApi;
import london.secondscreen.preferences.UserPreferences;

/**
 * Sets the 3 injected fields of a NotificationsFragment from their providers, in the order of the component.
 * The fields are assigned directly, so they must be visible within this package.
 */
public final class NotificationsFragment_MembersInjector implements MembersInjector<NotificationsFragment> {
  /**
   * These are stored but not resolved; get runs only inside injectMembers.
   */
  private final Provider<INotificationsApi> mNotificationsApiProvider;
  private final Provider<UserPreferences> mUserPreferencesProvider;
  private final Provider<Application> mApplicationProvider;

  public NotificationsFragment_MembersInjector(
      Provider<INotificationsApi> mNotificationsApiProvider,
      Provider<UserPreferences> mUserPreferencesProvider,
      Provider<Application> mApplicationProvider) {
    this.mNotificationsApiProvider = mNotificationsApiProvider;
    this.mUserPreferencesProvider = mUserPreferencesProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<NotificationsFragment> create(
      Provider<INotificationsApi> mNotificationsApiProvider,
      Provider<UserPreferences> mUserPreferencesProvider,
      Provider<Application> mApplicationProvider) {
    return new NotificationsFragment_MembersInjector(
        mNotificationsApiProvider, mUserPreferencesProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(NotificationsFragment instance) {
    // Follows the field declaration order. If a provider throws, the fields after it stay null.
    injectMNotificationsApi(instance, mNotificationsApiProvider.get());
    injectMUserPreferences(instance, mUserPreferencesProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Each static helper sets one field from a value already in hand, without a provider.
   */
  public static void injectMNotificationsApi(NotificationsFragment instance, INotificationsApi mNotificationsApi) {
    instance.mNotificationsApi = mNotificationsApi;
  }

  public static void injectMUserPreferences(NotificationsFragment instance, UserPreferences mUserPreferences) {
    instance.mUserPreferences = mUserPreferences;
  }

  public static void injectMApplication(NotificationsFragment instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
