/*
 * Binds one row of an events list to an Event, a current time, two dates and two date formatters,
 * and sends a tap on the row to a click listener along with that event. Each setter stores its
 * value, sets one bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those bits and updates only the views whose inputs changed. Derived choices, such as whether the
 * event has started, is live, or falls on one day, are kept as extra bits in a local copy of the
 * flags so that later steps can test them. The Event is observed through local field slot 0, so
 * its own change notices also mark the row dirty.
 */
package london.secondscreen.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import london.secondscreen.R;

/**
 * Implements the click callback interface, so the single row listener created with id 1 lands in
 * _internalCallbackOnClick.
 */
public class EventsListRowBindingImpl extends EventsListRowBinding implements london.secondscreen.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Bits of pending change: 0x1 event, 0x2 current time, 0x4 day formatter, 0x8 hour formatter,
     * 0x10 end date, 0x20 start date, 0x40 click, 0x80 full invalidation. It starts at -1 so that
     * everything counts as dirty until the constructor's invalidateAll sets it to 0x80. It is
     * guarded by synchronized(this).
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public EventsListRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight views are mapped: the root LinearLayout at index 0 and seven children at 1 to 7,
        // matching the casts in the private constructor. No view is looked up by id, so
        // sViewsWithIds stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private EventsListRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, used by the event registration in setEvent. The
        // order of the casts fixes which array index fills each child field.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // Each bound view's tag is reset to null once the view has been captured into a field.
        this.imgArtistPhoto.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtArtistName.setTag(null);
        this.txtEventAssistants.setTag(null);
        this.txtEventCity.setTag(null);
        this.txtEventDate.setTag(null);
        this.txtEventHour.setTag(null);
        this.txtLiveEvent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new london.secondscreen.generated.callback.OnClickListener(this, 1);
        // Sets 0x80 so that the first executeBindings writes every view, the click listener and
        // the fonts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because 0x80 is part of each input mask (0x83, 0x81,
                // 0xbc, 0xb4, 0xa8), so this one bit makes every block run.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending; there are no included layouts to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a value by its numeric id to the matching typed setter. The cast is unchecked, so
     * a value of the wrong type throws ClassCastException. An unknown id returns false and changes
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (32 == variableId) {
            setCurrentTime((java.lang.Long) variable);
        }
        else if (20 == variableId) {
            setEvent((london.secondscreen.model.Event) variable);
        }
        else if (23 == variableId) {
            setDayFormatter((java.text.SimpleDateFormat) variable);
        }
        else if (31 == variableId) {
            setHourFormatter((java.text.SimpleDateFormat) variable);
        }
        else if (4 == variableId) {
            setEndDate((java.util.Date) variable);
        }
        else if (43 == variableId) {
            setStartDate((java.util.Date) variable);
        }
        else if (30 == variableId) {
            setClick((london.secondscreen.ui.events.EventsAdapter.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Like every setter here, it stores the value, sets its own bit under the lock, announces the
     * change by id, then schedules a rebind. Bit 0x2 feeds only the started and live checks.
     */
    @Override
    public void setCurrentTime(@Nullable java.lang.Long CurrentTime) {
        this.mCurrentTime = CurrentTime;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    /**
     * Unlike the other setters, it first moves the observable registration in slot 0 to the new
     * event, so change notices from the previous event stop marking this row dirty.
     */
    @Override
    public void setEvent(@Nullable london.secondscreen.model.Event Event) {
        updateRegistration(0, Event);
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is only in mask 0xb4, so a new day formatter redoes only the date text.
     */
    @Override
    public void setDayFormatter(@Nullable java.text.SimpleDateFormat DayFormatter) {
        this.mDayFormatter = DayFormatter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is only in mask 0xa8, so only the hour text is redone.
     */
    @Override
    public void setHourFormatter(@Nullable java.text.SimpleDateFormat HourFormatter) {
        this.mHourFormatter = HourFormatter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    /**
     * Bit 0x10 affects the same-day test and the date text, but not the live check, which reads
     * the event's own end date instead.
     */
    @Override
    public void setEndDate(@Nullable java.util.Date EndDate) {
        this.mEndDate = EndDate;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is in both 0xb4 and 0xa8, so it redoes both the date and the hour text.
     */
    @Override
    public void setStartDate(@Nullable java.util.Date StartDate) {
        this.mStartDate = StartDate;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    /**
     * Bit 0x40 appears in no mask of executeBindings; the listener is read only when the row is
     * tapped, so it takes effect without a rebind.
     */
    @Override
    public void setClick(@Nullable london.secondscreen.ui.events.EventsAdapter.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * Slot 0, the event, is the only observed slot; any other slot id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEvent((london.secondscreen.model.Event) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the event dirty (0x1) and reports a change. Notices for other field ids
     * return false and cause no rebind.
     */
    private boolean onChangeEvent(london.secondscreen.model.Event Event, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setter that runs during binding sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Inputs are read once into locals, so the whole pass works from one consistent set of
        // values.
        java.lang.Long currentTime = mCurrentTime;
        london.secondscreen.model.Event event = mEvent;
        java.text.SimpleDateFormat dayFormatter = mDayFormatter;
        java.text.SimpleDateFormat hourFormatter = mHourFormatter;
        java.util.Date endDate = mEndDate;
        java.util.Date startDate = mStartDate;
        java.lang.String eventDate = null;
        android.graphics.drawable.Drawable txtLiveEventAndroidDrawableIcLiveTxtLiveEventAndroidDrawableIcNotLive = null;
        java.lang.String txtArtistNameEventName = null;
        java.lang.String imgArtistPhotoEventPhotoImage = null;
        boolean isLive = false;
        java.lang.String txtEventAssistantVal = null;
        java.lang.String txtEventDateAndroidStringDateRange = null;
        boolean startDateEndDate = false;
        java.lang.String hourFormatterFormatStartDate = null;
        java.lang.String dayFormatterEndDate = null;
        java.lang.String txtEventCityEventVenue = null;
        java.lang.String dayFormatterFormatStartDate = null;
        long currentTimeValue = 0;
        boolean isStarted = false;

        // Runs when the event or the current time changed, and decides whether the event has
        // started. Example: time 150 with start 100 gives isStarted true. A null time, event or
        // start date unboxes to 0 through safeUnbox.
        if ((dirtyFlags & 0x83L) != 0) {


                // read currentTime
                currentTimeValue = android.databinding.ViewDataBinding.safeUnbox(currentTime);
                // read currentTime >= event.startDate
                isStarted = currentTimeValue >= android.databinding.ViewDataBinding.safeUnbox(((event) != (null)) ? (event.getStartDate()) : (null));
            // The result is kept as a bit, 0x2000 for started and 0x1000 for not started, so the
            // live check further down can test it outside this block.
            if((dirtyFlags & 0x83L) != 0) {
                if(isStarted) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // Photo, name, venue and attendee text depend only on the event. A null event leaves
            // the first three null, while EventUtils.rsvp still receives the null event.
            if ((dirtyFlags & 0x81L) != 0) {
                if (event != null) {
                    // read event.photoImage
                    imgArtistPhotoEventPhotoImage = event.getPhotoImage();
                    // read event.venue
                    txtEventCityEventVenue = event.getVenue();
                    // read event.name
                    txtArtistNameEventName = event.getName();
                }


                // read EventUtils.rsvp(event)
                txtEventAssistantVal = london.secondscreen.ui.events.EventUtils.rsvp(event);
            }
        }
        // Mask 0xbc is the union of the date-text mask 0xb4 and the hour mask 0xa8.
        if ((dirtyFlags & 0xbcL) != 0) {
            if ((dirtyFlags & 0xb4L) != 0) {


                // read PostUtils.isSameDay(startDate, endDate)
                startDateEndDate = london.secondscreen.ui.posts.PostUtils.isSameDay(startDate, endDate);
                // A same-day result sets 0x200 and a multi-day range sets 0x100; the formatting
                // block below is driven by these bits.
                if(startDateEndDate) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // A null hour formatter leaves the hour text null.
            if ((dirtyFlags & 0xa8L) != 0) {


                // read ((hourFormatter) != (null)) ? (hourFormatter.format(startDate)) : (null)
                hourFormatterFormatStartDate = ((hourFormatter) != (null)) ? (hourFormatter.format(startDate)) : (null);
            }
        }
        // Runs only when the same-day test has just run. The start day is always formatted, while
        // the end day and the date_range string are built only for 0x100, a multi-day event.
        if ((dirtyFlags & 0x300L) != 0) {

            if ((dirtyFlags & 0x100L) != 0) {
                // read ((dayFormatter) != (null)) ? (dayFormatter.format(endDate)) : (null)
                dayFormatterEndDate = ((dayFormatter) != (null)) ? (dayFormatter.format(endDate)) : (null);
            }
                // read ((dayFormatter) != (null)) ? (dayFormatter.format(startDate)) : (null)
                dayFormatterFormatStartDate = ((dayFormatter) != (null)) ? (dayFormatter.format(startDate)) : (null);
            // R.string.date_range receives the formatted start day and end day as its two format
            // arguments.
            if ((dirtyFlags & 0x100L) != 0) {
                // read @string/date_range
                txtEventDateAndroidStringDateRange = txtEventDate.getResources().getString(R.string.date_range, dayFormatterFormatStartDate, dayFormatterEndDate);
            }
        }
        // the event is live from its start date up to its end date
        isLive = ((dirtyFlags & 0x2000L) != 0) && currentTimeValue <= android.databinding.ViewDataBinding.safeUnbox(((event) != (null)) ? (event.getEndDate()) : (null));
        // A same-day event shows just its start day; otherwise the row shows the range string.
        if ((dirtyFlags & 0xb4L) != 0) {


                // read PostUtils.isSameDay(startDate, endDate) ? start day : date range
                eventDate = startDateEndDate ? dayFormatterFormatStartDate : txtEventDateAndroidStringDateRange;
        }
        // Live requires both started and not past the event's end date. Example: start 100 and end
        // 200 with time 150 give ic_live; time 250 is started but past the end, so it gives
        // ic_not_live.
        if ((dirtyFlags & 0x83L) != 0) {
                isLive = isStarted && isLive;
                if(isLive) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
                // read (isLive) ? (@drawable/ic_live) : (@drawable/ic_not_live)
                txtLiveEventAndroidDrawableIcLiveTxtLiveEventAndroidDrawableIcNotLive = isLive ? getDrawableFromResource(txtLiveEvent, R.drawable.ic_live) : getDrawableFromResource(txtLiveEvent, R.drawable.ic_not_live);
        }
        // Views are written only after all values are computed, and each write is guarded by the
        // same mask as its value.
        if ((dirtyFlags & 0xb4L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtEventDate, eventDate);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtEventHour, hourFormatterFormatStartDate);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.txtLiveEvent, txtLiveEventAndroidDrawableIcLiveTxtLiveEventAndroidDrawableIcNotLive);
        }
        // The photo goes through ImageBinding.loadImage, with the placeholder drawable passed
        // beside the image value.
        if ((dirtyFlags & 0x81L) != 0) {

            london.secondscreen.binding.ImageBinding.loadImage(this.imgArtistPhoto, imgArtistPhotoEventPhotoImage, getDrawableFromResource(imgArtistPhoto, R.drawable.placeholder));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtArtistName, txtArtistNameEventName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtEventAssistants, txtEventAssistantVal);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtEventCity, txtEventCityEventVenue);
        }
        // Runs only on a full invalidation: it attaches the row click listener and applies the
        // fonts, which depend on no variable.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
            london.secondscreen.binding.FontBinding.setFont(this.txtArtistName, txtArtistName.getResources().getString(R.string.brandable_font_bold));
            london.secondscreen.binding.FontBinding.setFont(this.txtEventAssistants, txtEventAssistants.getResources().getString(R.string.brandable_font_light));
            london.secondscreen.binding.FontBinding.setFont(this.txtEventCity, txtEventCity.getResources().getString(R.string.brandable_font_light));
            london.secondscreen.binding.FontBinding.setFont(this.txtEventDate, txtEventDate.getResources().getString(R.string.brandable_font_light));
            london.secondscreen.binding.FontBinding.setFont(this.txtEventHour, txtEventHour.getResources().getString(R.string.brandable_font_light));
            london.secondscreen.binding.FontBinding.setFont(this.txtLiveEvent, txtLiveEvent.getResources().getString(R.string.brandable_font_light));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // click
        london.secondscreen.ui.events.EventsAdapter.OnClickListener click = mClick;
        // event
        london.secondscreen.model.Event event = mEvent;
        // click != null
        boolean clickJavaLangObjectNull = false;



        // The listener and event are read at tap time. With no listener the tap is ignored; a null
        // event is still passed on.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




            click.onEventClick(event);
        }
    }
}
