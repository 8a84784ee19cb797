/*
 * Binds one event-detail row: it pushes an event's name, venue, description, photo, song count,
 * ticket link, follow state and loading flag, plus a start/end date pair and a date formatter,
 * into the row's buttons, labels, image and spacer views, and routes the three button clicks to a
 * click listener. Each setter and each observable change on the event sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings then takes a snapshot of those bits and redoes only the
 * view updates whose mask overlaps them. The event and its mIsLoading field occupy observable
 * slots 0 and 1, which feed onFieldChange. Clicks go through callback objects tagged 1 to 3 into
 * _internalCallbackOnClick.
 */
package london.secondscreen.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import london.secondscreen.R;

public class EventDetailRowBindingImpl extends EventDetailRowBinding implements london.secondscreen.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings has no included layouts and no extra id-only views to resolve
     * for this layout.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView10;
    @NonNull
    private final android.view.View mboundView8;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    public EventDetailRowBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, and the constructor below reads indices 0 through
        // 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private EventDetailRowBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observable slots: slot 0 holds the event and slot 1 holds its
        // mIsLoading field.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.btnTickets.setTag(null);
        this.btnTrack.setTag(null);
        this.btnVotes.setTag(null);
        this.imgEvent.setTag(null);
        this.lblArtist.setTag(null);
        this.lblDate.setTag(null);
        this.lblDesc.setTag(null);
        this.lblLocation.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        // Links the root view to this binding so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback15 = new london.secondscreen.generated.callback.OnClickListener(this, 2);
        mCallback16 = new london.secondscreen.generated.callback.OnClickListener(this, 3);
        mCallback14 = new london.secondscreen.generated.callback.OnClickListener(this, 1);
        // Runs last, after every view and callback field is set, so the first binding pass can use
        // all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is in every mask that executeBindings tests, so a full invalidation
                // recomputes each view. It is also the only bit that triggers the one-time
                // listener and font setup.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value of mDirtyFlags, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setEvent((london.secondscreen.model.Event) variable);
        }
        else if (4 == variableId) {
            setEndDate((java.util.Date) variable);
        }
        else if (39 == variableId) {
            setDateFormatter((java.text.SimpleDateFormat) variable);
        }
        else if (43 == variableId) {
            setStartDate((java.util.Date) variable);
        }
        else if (30 == variableId) {
            setClick((london.secondscreen.ui.events.EventDetailClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEvent(@Nullable london.secondscreen.model.Event Event) {
        // Swaps the slot-0 listener from the old event to the new one, so property changes on this
        // event reach onFieldChange case 0.
        updateRegistration(0, Event);
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        // requestRebind schedules a pass instead of binding at once, so several setters called in
        // a row are handled by one executeBindings.
        super.requestRebind();
    }
    public void setEndDate(@Nullable java.util.Date EndDate) {
        this.mEndDate = EndDate;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setDateFormatter(@Nullable java.text.SimpleDateFormat DateFormatter) {
        this.mDateFormatter = DateFormatter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    public void setStartDate(@Nullable java.util.Date StartDate) {
        this.mStartDate = StartDate;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public void setClick(@Nullable london.secondscreen.ui.events.EventDetailClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x20 is in none of the masks in executeBindings, because the click listener is
            // read only when a click happens.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration: 0 for the event, 1 for its
        // mIsLoading field.
        switch (localFieldId) {
            case 0: {
                return onChangeEvent((london.secondscreen.model.Event) object, fieldId);
            }
            case 1: {
                return onChangeEventMIsLoading((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeEvent(london.secondscreen.model.Event Event, int fieldId) {
        // fieldId 0 means the whole event changed, so it gets the same bit as setEvent. Property
        // 35 sets 0x40, which through mask 0xc1 only re-reads isFollowing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEventMIsLoading(android.databinding.ObservableField<java.lang.Boolean> EventMIsLoading, int fieldId) {
        // Only a change of the whole field value counts; any other id returns false and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a setter that runs during this
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int eventGoneVisibleGone = 0;
        android.databinding.ObservableField<java.lang.Boolean> eventMIsLoading = null;
        java.lang.Boolean eventMIsLoadingGet = null;
        java.lang.String eventPhotoImage = null;
        boolean eventMIsLoadingGetBoolean = false;
        java.lang.CharSequence eventRsvpButtonRootContextEvent = null;
        int ticketsVisible = 0;
        boolean btnTrackSelected = false;
        london.secondscreen.model.Event event = mEvent;
        java.lang.String eventTicketLink = null;
        java.lang.String eventVenue = null;
        java.lang.String eventDescription = null;
        java.util.ArrayList<london.secondscreen.model.Song> eventSongs = null;
        int lblDescVisible = 0;
        java.lang.String eventName = null;
        java.lang.String lblDateAndroidStringDateRangeStartDateMDateFormatterFormatStartDateEndDateMDateFormatterFormatEndDate = null;
        java.util.Date startDate = mStartDate;
        java.util.Date endDate = mEndDate;
        boolean areDates = false;
        java.text.SimpleDateFormat dateFormatter = mDateFormatter;
        java.lang.String lblDateAndroidStringDateRangeStartDateMDateFormatterFormatStartDate = null;

        // 0xc3 covers full invalidation, property 35, mIsLoading and the event itself: every
        // update that reads the event.
        if ((dirtyFlags & 0xc3L) != 0) {

            if ((dirtyFlags & 0x81L) != 0) {

                // rsvpButton is called even when event is null, and its result becomes btnTrack's
                // text.
                android.content.Context eventRsvpButtonRootContext = getRoot().getContext();
                eventRsvpButtonRootContextEvent = london.secondscreen.ui.events.EventUtils.rsvpButton(eventRsvpButtonRootContext, event);

                if (event != null) {
                    // read event.photoImage
                    eventPhotoImage = event.getPhotoImage();
                    // read event.ticketLink
                    eventTicketLink = event.getTicketLink();
                    // read event.venue
                    eventVenue = event.getVenue();
                    // read event.description
                    eventDescription = event.getDescription();
                    // read event.songs
                    eventSongs = event.getSongs();
                    // read event.name
                    eventName = event.getName();
                }

                // read TextUtils.isEmpty(event.ticketLink)
                boolean eventTicketLinkIsEmpty = android.text.TextUtils.isEmpty(eventTicketLink);
                // read TextUtils.isEmpty(event.description)
                boolean eventDescriptionIsEmpty = android.text.TextUtils.isEmpty(eventDescription);
                // The branch bits from 0x400 to 0x8000 are set only on the local snapshot and
                // record which way each test went.
                if(eventTicketLinkIsEmpty) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
                if(eventDescriptionIsEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }

                // read (event?.songs?.size() ?: 0)
                int eventSongsSize = (eventSongs != null) ? eventSongs.size() : 0;
                // read !TextUtils.isEmpty(event.ticketLink) ? View.VISIBLE : View.GONE
                ticketsVisible = (eventTicketLinkIsEmpty) ? android.view.View.GONE : android.view.View.VISIBLE;
                // read !TextUtils.isEmpty(event.description) ? View.VISIBLE : View.GONE
                lblDescVisible = (eventDescriptionIsEmpty) ? android.view.View.GONE : android.view.View.VISIBLE;
                boolean eventHasSongs = (eventSongsSize) > (0);
                if(eventHasSongs) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
                // read (songs.size() > 0) ? View.VISIBLE : View.GONE
                eventGoneVisibleGone = (eventHasSongs) ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            // 0xc1 adds property 35 to the event and full bits, so a change in follow state
            // re-reads only isFollowing.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (event != null) {
                    // read event.isFollowing()
                    btnTrackSelected = event.isFollowing();
                }
            }

            if ((dirtyFlags & 0x83L) != 0) {

                if (event != null) {
                    // read event.mIsLoading
                    eventMIsLoading = event.mIsLoading;
                }
                // Runs on every event change because a new event carries its own mIsLoading
                // object. A null event passes null, which removes the slot-1 listener.
                updateRegistration(1, eventMIsLoading);

                if (eventMIsLoading != null) {
                    // read event.mIsLoading.get()
                    eventMIsLoadingGet = eventMIsLoading.get();
                }

                // read !event.mIsLoading.get()
                eventMIsLoadingGetBoolean = !android.databinding.ViewDataBinding.safeUnbox(eventMIsLoadingGet);
            }
        }

        // 0x9c is full invalidation plus endDate, dateFormatter and startDate, the inputs of the
        // date label.
        if ((dirtyFlags & 0x9cL) != 0) {

                // read PostUtils.isSameDay(startDate, endDate)
                areDates = london.secondscreen.ui.posts.PostUtils.isSameDay(startDate, endDate);
                // 0x200 marks a same-day pair and 0x100 marks a pair on different days; one of
                // them is always set here, so the block below runs.
                if (areDates) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
        }
        // The start date is formatted in both cases. A null formatter leaves the text null.
        if ((dirtyFlags & 0x300L) != 0) {
                if (dateFormatter != null) {
                    // read dateFormatter.format(startDate)
                    lblDateAndroidStringDateRangeStartDateMDateFormatterFormatStartDate = dateFormatter.format(startDate);
                }
                // Example: a start and end on different days give the date_range string filled
                // with both formatted dates. The end date is formatted only on this path.
                if((dirtyFlags & 0x100L) != 0) {
                    java.lang.String dateFormatterFormatEndDate = null;
                    if (dateFormatter != null) {
                        // read dateFormatter.format(endDate)
                        dateFormatterFormatEndDate = dateFormatter.format(endDate);
                    }
                    // read android.string.date_range
                    lblDateAndroidStringDateRangeStartDateMDateFormatterFormatStartDateEndDateMDateFormatterFormatEndDate = lblDate.getResources().getString(R.string.date_range, lblDateAndroidStringDateRangeStartDateMDateFormatterFormatStartDate, dateFormatterFormatEndDate);
                }
        }

        if ((dirtyFlags & 0x9cL) != 0) {

                // For a same-day pair the label shows only the formatted start date.
                if (areDates) {
                    lblDateAndroidStringDateRangeStartDateMDateFormatterFormatStartDateEndDateMDateFormatterFormatEndDate = lblDateAndroidStringDateRangeStartDateMDateFormatterFormatStartDate;
                }
        }
        // Listeners and fonts do not depend on any variable, so they are set only on a full
        // invalidation.
        if ((dirtyFlags & 0x80L) != 0) {

            this.btnTickets.setOnClickListener(mCallback15);
            london.secondscreen.binding.FontBinding.setFont(this.btnTickets, this.btnTickets.getResources().getString(R.string.brandable_font_light));
            this.btnTrack.setOnClickListener(mCallback14);
            london.secondscreen.binding.FontBinding.setFont(this.btnTrack, this.btnTrack.getResources().getString(R.string.brandable_font_light));
            this.btnVotes.setOnClickListener(mCallback16);
            london.secondscreen.binding.FontBinding.setFont(this.btnVotes, this.btnVotes.getResources().getString(R.string.brandable_font_light));
            london.secondscreen.binding.FontBinding.setFont(this.lblArtist, this.lblArtist.getResources().getString(R.string.brandable_font_bold));
            london.secondscreen.binding.FontBinding.setFont(this.lblDate, this.lblDate.getResources().getString(R.string.brandable_font_light));
            london.secondscreen.binding.FontBinding.setFont(this.lblDesc, this.lblDesc.getResources().getString(R.string.brandable_font_light));
            london.secondscreen.binding.FontBinding.setFont(this.lblLocation, this.lblLocation.getResources().getString(R.string.brandable_font_light));
        }
        if ((dirtyFlags & 0x81L) != 0) {

            this.btnTickets.setVisibility(ticketsVisible);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnTrack, eventRsvpButtonRootContextEvent);
            this.btnVotes.setVisibility(eventGoneVisibleGone);
            // The placeholder drawable passed to loadImage is null.
            london.secondscreen.binding.ImageBinding.loadImage(this.imgEvent, eventPhotoImage, (android.graphics.drawable.Drawable) null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.lblArtist, eventName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.lblDesc, eventDescription);
            this.lblDesc.setVisibility(lblDescVisible);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.lblLocation, eventVenue);
            this.mboundView10.setVisibility(eventGoneVisibleGone);
            this.mboundView8.setVisibility(ticketsVisible);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.btnTrack.setSelected(btnTrackSelected);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            // The result of the negation above is applied here, so the button is enabled only
            // while the event is not loading.
            this.btnTrack.setEnabled(eventMIsLoadingGetBoolean);
        }
        if ((dirtyFlags & 0x9cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.lblDate, lblDateAndroidStringDateRangeStartDateMDateFormatterFormatStartDateEndDateMDateFormatterFormatEndDate);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        london.secondscreen.ui.events.EventDetailClickListener click = mClick;
        // event
        london.secondscreen.model.Event event = mEvent;



        // mClick and mEvent were copied into locals first, so a setter running at the same moment
        // cannot change them between the null check and the call. A null listener makes the click
        // do nothing.
        switch(sourceId) {
            case 2: {



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onTicketsClick(event);
                }
                break;
            }
            case 3: {



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onVoteClick(event);
                }
                break;
            }
            case 1: {



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onTrackClick(event);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
