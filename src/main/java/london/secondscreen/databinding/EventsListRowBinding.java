/*
 * Declares the binding type for the events-list row layout. It exposes seven views as final fields
 * and seven bindable variables: day and hour formatters, event, click listener, start and end
 * dates, and current time. Each setter is abstract, and each getter returns its field. Static
 * inflate and bind methods tie the type to R.layout.events_list_row and return the instance cast
 * to this type.
 */
package london.secondscreen.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import london.secondscreen.R;
import london.secondscreen.model.Event;
import london.secondscreen.ui.events.EventsAdapter;

public abstract class EventsListRowBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgArtistPhoto;
    @NonNull
    public final TextView txtArtistName;
    @NonNull
    public final TextView txtEventAssistants;
    @NonNull
    public final TextView txtEventCity;
    @NonNull
    public final TextView txtEventDate;
    @NonNull
    public final TextView txtEventHour;
    @NonNull
    public final TextView txtLiveEvent;
    @Bindable
    protected SimpleDateFormat mDayFormatter;
    @Bindable
    protected SimpleDateFormat mHourFormatter;
    @Bindable
    protected Event mEvent;
    @Bindable
    protected EventsAdapter.OnClickListener mClick;
    @Bindable
    protected Date mStartDate;
    @Bindable
    protected Date mEndDate;
    @Bindable
    protected Long mCurrentTime;

    /**
     * _localFieldCount is forwarded to the base class as the number of observable slots the
     * subclass tracks.
     */
    protected EventsListRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgArtistPhoto
        , TextView txtArtistName
        , TextView txtEventAssistants
        , TextView txtEventCity
        , TextView txtEventDate
        , TextView txtEventHour
        , TextView txtLiveEvent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgArtistPhoto = imgArtistPhoto;
        this.txtArtistName = txtArtistName;
        this.txtEventAssistants = txtEventAssistants;
        this.txtEventCity = txtEventCity;
        this.txtEventDate = txtEventDate;
        this.txtEventHour = txtEventHour;
        this.txtLiveEvent = txtLiveEvent;
    }
    /**
     * The subclass must store the value in mDayFormatter; the getter below only reads that field
     * back.
     */
    public abstract void setDayFormatter(@Nullable SimpleDateFormat DayFormatter);
    @Nullable
    public SimpleDateFormat getDayFormatter() {
        return mDayFormatter;
    }
    public abstract void setHourFormatter(@Nullable SimpleDateFormat HourFormatter);
    @Nullable
    public SimpleDateFormat getHourFormatter() {
        return mHourFormatter;
    }
    public abstract void setEvent(@Nullable Event Event);
    @Nullable
    public Event getEvent() {
        return mEvent;
    }
    public abstract void setClick(@Nullable EventsAdapter.OnClickListener Click);
    @Nullable
    public EventsAdapter.OnClickListener getClick() {
        return mClick;
    }
    public abstract void setStartDate(@Nullable Date StartDate);
    @Nullable
    public Date getStartDate() {
        return mStartDate;
    }
    public abstract void setEndDate(@Nullable Date EndDate);
    @Nullable
    public Date getEndDate() {
        return mEndDate;
    }
    public abstract void setCurrentTime(@Nullable Long CurrentTime);
    @Nullable
    public Long getCurrentTime() {
        return mCurrentTime;
    }
    @NonNull
    public static EventsListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component set in DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EventsListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated row is added to root. The binding that comes back is
        // cast to this abstract type.
        return (EventsListRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.events_list_row, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EventsListRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, for a caller that adds the view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EventsListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (EventsListRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.events_list_row, null, false, bindingComponent);
    }
    /**
     * Binds to a view that is already inflated from events_list_row instead of inflating a new
     * one.
     */
    public static EventsListRowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EventsListRowBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Passes this layout id to ViewDataBinding.bind so the view is mapped as an
        // events_list_row layout.
        return (EventsListRowBinding)bind(bindingComponent, view, R.layout.events_list_row);
    }
}
