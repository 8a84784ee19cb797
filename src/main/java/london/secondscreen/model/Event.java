/*
 * Event with a venue, ticket link, start and end times, and songs. Only following is observable:
 * setFollowing notifies BR.following so bound views update. The transient mIsLoading flag tracks a
 * request in progress without being serialized.
 */
package london.secondscreen.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.ObservableField;

import java.util.ArrayList;

import london.secondscreen.BR;

public class Event extends BaseObservable {

    private long id;
    private String name;
    private String venue;
    private String photoImage;
    private String description;
    private String ticketLink;
    /**
     * Epoch milliseconds.
     */
    private Long startDate;
    /**
     * A boxed Long like startDate, so it can be null when no time is given. Unboxing it without a
     * null check would throw.
     */
    private Long endDate;
    private boolean following;
    private long numberOfFollowers;
    private ArrayList<Song> songs;

    /**
     * True while a request about this event runs; never sent or stored.
     */
    public transient ObservableField<Boolean> mIsLoading = new ObservableField<>(false);

    public Event() {

    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getVenue() {
        return venue;
    }

    public String getPhotoImage() {
        return photoImage;
    }

    public String getDescription() {
        return description;
    }

    public String getTicketLink() {
        return ticketLink;
    }

    public Long getStartDate() {
        return startDate;
    }

    public Long getEndDate() {
        return endDate;
    }

    @Bindable
    public boolean isFollowing() {
        return following;
    }

    /**
     * Only the flag changes here; numberOfFollowers is not adjusted.
     */
    public void setFollowing(boolean following) {
        this.following = following;
        notifyPropertyChanged(BR.following);
    }

    public long getNumberOfFollowers() {
        return numberOfFollowers;
    }

    public ArrayList<Song> getSongs() {
        return songs;
    }
}
