/*
 * Binds a header view, a FrameLayout holding one TextView, whose text is the songs_header string
 * filled with an event's name and a start date formatted by a DateFormat. Each setter stores its
 * value, sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * the bits under the object lock and redraws only what they cover. The event is also registered
 * for change notifications, so a whole-object change on it marks the text dirty without any setter
 * call.
 */
package london.secondscreen.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import java.text.DateFormat;
import java.util.Date;

import london.secondscreen.R;
import london.secondscreen.binding.FontBinding;
import london.secondscreen.model.Event;

public class SongsItemHeaderBindingImpl extends SongsItemHeaderBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final android.widget.TextView mboundView1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SongsItemHeaderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped from the layout: index 0 is the root FrameLayout and index 1 the
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SongsItemHeaderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, and setEvent uses it to observe the event as field 0.
        super(bindingComponent, root, 1
        );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass sets both the text and the font.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by the single
                // full-refresh bit; this still covers the text because executeBindings checks the
                // text with mask 0xf.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // variable ids from the generated BR class
        boolean variableSet = true;
        // An id that matches none of the three leaves all state unchanged and returns false, so
        // the caller can tell the variable does not belong to this layout.
        if (43 == variableId) {
            setStartDate((Date) variable);
        }
        else if (3 == variableId) {
            setDateFormat((DateFormat) variable);
        }
        else if (20 == variableId) {
            setEvent((Event) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStartDate(@Nullable Date StartDate) {
        this.mStartDate = StartDate;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setDateFormat(@Nullable DateFormat DateFormat) {
        this.mDateFormat = DateFormat;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setEvent(@Nullable Event Event) {
        // Moves the observation in slot 0 to the new event, so later changes on the old event no
        // longer reach onFieldChange.
        updateRegistration(0, Event);
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEvent((Event) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEvent(Event Event, int fieldId) {
        // 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class the binding must be redone; a specific property
            // id returns false and causes no redraw.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter running during this pass sets fresh
            // bits for the next pass and they are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.Date startDate = mStartDate;
        java.text.DateFormat dateFormat = mDateFormat;
        london.secondscreen.model.Event event = mEvent;
        java.lang.String eventGetNameSongsHeaderJavaLangObjectJavaLangObject = null;
        java.lang.String dateFormatFormatStartDate = null;
        java.lang.String eventGetName = null;

        // Any of the four bits recomputes the whole text from the three current values. For
        // example, setDateFormat alone gives 0x4, and 0x4 & 0xf is nonzero, so the name and the
        // date are both read again.
        if ((dirtyFlags & 0xfL) != 0) {



                if (dateFormat != null) {
                    // read dateFormat.format(startDate)
                    dateFormatFormatStartDate = dateFormat.format(startDate);
                }
                if (event != null) {
                    // read event.getName()
                    eventGetName = event.getName();
                }


                // read songs_header(event.getName(), dateFormat.format(startDate))
                eventGetNameSongsHeaderJavaLangObjectJavaLangObject = mboundView1.getResources().getString(R.string.songs_header, eventGetName, dateFormatFormatStartDate);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, eventGetNameSongsHeaderJavaLangObjectJavaLangObject);
        }
        // Only a full refresh reapplies the bold font; after setEvent alone (0x1) this check fails
        // and the earlier font stays.
        if ((dirtyFlags & 0x8L) != 0) {

            FontBinding.setFont(this.mboundView1, this.mboundView1.getResources().getString(R.string.brandable_font_bold));
        }
    }
}
