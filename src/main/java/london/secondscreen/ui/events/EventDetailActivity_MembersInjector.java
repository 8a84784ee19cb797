/*
 * Fills in the events API field of an EventDetailActivity. The constructor or create keeps a
 * provider, and each injectMembers call asks it for a value and hands that to injectMEventsApi,
 * which can also be called alone with a value already at hand.
 */
package london.secondscreen.ui.events;

import dagger.MembersInjector;

import javax.inject.Provider;

import london.secondscreen.api.IEventsApi;

/**
 * Assigns EventDetailActivity.mEventsApi from the provider. The field is assigned directly, so it must be
 * visible within this package.
 */
public final class EventDetailActivity_MembersInjector implements MembersInjector<EventDetailActivity> {
  private final Provider<IEventsApi> mEventsApiProvider;

  public EventDetailActivity_MembersInjector(Provider<IEventsApi> mEventsApiProvider) {
    this.mEventsApiProvider = mEventsApiProvider;
  }

  public static MembersInjector<EventDetailActivity> create(Provider<IEventsApi> mEventsApiProvider) {
    return new EventDetailActivity_MembersInjector(mEventsApiProvider);
  }

  @Override
  public void injectMembers(EventDetailActivity instance) {
    injectMEventsApi(instance, mEventsApiProvider.get());
  }

  public static void injectMEventsApi(EventDetailActivity instance, IEventsApi mEventsApi) {
    instance.mEventsApi = mEventsApi;
  }
}
