/*
 * Declares the event detail row binding. It holds the row's three buttons, an image and four text
 * labels as public fields. It also holds five bindable values in protected fields behind public
 * getters: a date formatter, an event, a click listener and start and end dates. Setting those
 * values is left to abstract setters, and static factories inflate or bind the event_detail_row
 * layout.
 */
package london.secondscreen.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import london.secondscreen.R;

public abstract class EventDetailRowBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnTickets;
    @NonNull
    public final android.widget.Button btnTrack;
    @NonNull
    public final android.widget.Button btnVotes;
    @NonNull
    public final android.widget.ImageView imgEvent;
    @NonNull
    public final android.widget.TextView lblArtist;
    @NonNull
    public final android.widget.TextView lblDate;
    @NonNull
    public final android.widget.TextView lblDesc;
    @NonNull
    public final android.widget.TextView lblLocation;
    @Bindable
    protected java.text.SimpleDateFormat mDateFormatter;
    @Bindable
    protected london.secondscreen.model.Event mEvent;
    @Bindable
    protected london.secondscreen.ui.events.EventDetailClickListener mClick;
    @Bindable
    protected java.util.Date mStartDate;
    @Bindable
    protected java.util.Date mEndDate;

    /**
     * The views are handed in already found by the subclass. localFieldCount tells the base class
     * how many observable slots to track.
     */
    protected EventDetailRowBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , android.widget.Button btnTickets
        , android.widget.Button btnTrack
        , android.widget.Button btnVotes
        , android.widget.ImageView imgEvent
        , android.widget.TextView lblArtist
        , android.widget.TextView lblDate
        , android.widget.TextView lblDesc
        , android.widget.TextView lblLocation
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.btnTickets = btnTickets;
        this.btnTrack = btnTrack;
        this.btnVotes = btnVotes;
        this.imgEvent = imgEvent;
        this.lblArtist = lblArtist;
        this.lblDate = lblDate;
        this.lblDesc = lblDesc;
        this.lblLocation = lblLocation;
    }
    /**
     * The setters are abstract, so updating views when a value changes is the subclass's job. The
     * matching getters here only read the fields.
     */
    public abstract void setDateFormatter(@Nullable java.text.SimpleDateFormat DateFormatter);
    @Nullable
    public java.text.SimpleDateFormat getDateFormatter() {
        return mDateFormatter;
    }
    public abstract void setEvent(@Nullable london.secondscreen.model.Event Event);
    @Nullable
    public london.secondscreen.model.Event getEvent() {
        return mEvent;
    }
    public abstract void setClick(@Nullable london.secondscreen.ui.events.EventDetailClickListener Click);
    @Nullable
    public london.secondscreen.ui.events.EventDetailClickListener getClick() {
        return mClick;
    }
    public abstract void setStartDate(@Nullable java.util.Date StartDate);
    @Nullable
    public java.util.Date getStartDate() {
        return mStartDate;
    }
    public abstract void setEndDate(@Nullable java.util.Date EndDate);
    @Nullable
    public java.util.Date getEndDate() {
        return mEndDate;
    }
    /**
     * attachToRoot decides whether the new row is added to root, and the default component is
     * supplied to the deprecated overload.
     */
    @NonNull
    public static EventDetailRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static EventDetailRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (EventDetailRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.event_detail_row, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, for callers that place the root view
     * themselves.
     */
    @NonNull
    public static EventDetailRowBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static EventDetailRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (EventDetailRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.event_detail_row, null, false, bindingComponent);
    }
    /**
     * Wraps a view that was already inflated, and the cast assumes that view came from
     * event_detail_row.
     */
    public static EventDetailRowBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EventDetailRowBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (EventDetailRowBinding)bind(bindingComponent, view, R.layout.event_detail_row);
    }
}
