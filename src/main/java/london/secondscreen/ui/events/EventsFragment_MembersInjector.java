/*
 * Supplies an EventsFragment with its preferences, application and events API. The constructor or
 * create keeps one provider for each. injectMembers draws one value from each provider and passes
 * it to the matching static setter, in the order preferences, application, API. The static setters
 * can also be called alone to assign a single field.
 */
package london.secondscreen.ui.events;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import london.secondscreen.api.IEventsApi;
import london.secondscreen.preferences.UserPreferences;

/**
 * Sets the three injected fields of a EventsFragment from their providers. The fields are assigned
 * directly, so they must be visible within this package.
 */
public final class EventsFragment_MembersInjector implements MembersInjector<EventsFragment> {
  private final Provider<UserPreferences> mUserPreferencesProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<IEventsApi> mEventsApiProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public EventsFragment_MembersInjector(Provider<UserPreferences> mUserPreferencesProvider,
      Provider<Application> mApplicationProvider,
      Provider<IEventsApi> mEventsApiProvider) {
    this.mUserPreferencesProvider = mUserPreferencesProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mEventsApiProvider = mEventsApiProvider;
  }

  public static MembersInjector<EventsFragment> create(
      Provider<UserPreferences> mUserPreferencesProvider,
      Provider<Application> mApplicationProvider,
      Provider<IEventsApi> mEventsApiProvider) {
    return new EventsFragment_MembersInjector(
        mUserPreferencesProvider, mApplicationProvider, mEventsApiProvider);
  }

  @Override
  public void injectMembers(EventsFragment instance) {
    // get() is called on every injection, so whether the fragment receives a shared object or a
    // new one depends on how each provider is bound.
    injectMUserPreferences(instance, mUserPreferencesProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMEventsApi(instance, mEventsApiProvider.get());
  }

  public static void injectMUserPreferences(EventsFragment instance, UserPreferences mUserPreferences) {
    instance.mUserPreferences = mUserPreferences;
  }

  public static void injectMApplication(EventsFragment instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMEventsApi(EventsFragment instance, IEventsApi mEventsApi) {
    instance.mEventsApi = mEventsApi;
  }
}
