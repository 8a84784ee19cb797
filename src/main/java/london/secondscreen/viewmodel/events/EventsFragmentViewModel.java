/*
 * Plugs events into the paged list view model: pages come from the events API, and the first page
 * is cached under the store name "events", so fetch can show stored events before the network
 * answers.
 */
package london.secondscreen.viewmodel.events;

import android.app.Application;

import io.reactivex.Observable;

import london.secondscreen.api.IEventsApi;
import london.secondscreen.api.response.PageResponse;
import london.secondscreen.model.Event;
import london.secondscreen.preferences.UserPreferences;
import london.secondscreen.viewmodel.IComingSoon;
import london.secondscreen.viewmodel.ItemsFragmentViewModel;

public class EventsFragmentViewModel extends ItemsFragmentViewModel<Event, EventsFragmentView> {
    private final IEventsApi mEventsApi;

    public EventsFragmentViewModel(Application application, UserPreferences preferences, IEventsApi eventsApi, IComingSoon comingSoon) {
        super(application, preferences, comingSoon);

        mEventsApi = eventsApi;
    }

    @Override
    public String getStoreName() {
        return "events";
    }

    @Override
    public Class<Event> getModelClass() {
        return Event.class;
    }

    @Override
    public Observable<PageResponse<Event>> fetchData(Integer page, Integer size) {
        // The first argument is passed as null; page and size come from the base class, which asks
        // for 15.
        return mEventsApi.events(null, page, size);
    }
}
