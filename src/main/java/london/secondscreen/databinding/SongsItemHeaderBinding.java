/*
 * Holds the bindable state of a songs_item_header view, an Event, a start Date and a DateFormat,
 * with static factories to inflate that layout or bind an existing view from it. The three setters
 * are abstract, so a subclass decides how each value reaches the views, while the getters return
 * the stored fields as they are. Each short factory overload fills in
 * DataBindingUtil.getDefaultComponent() and calls the deprecated overload that takes the
 * component.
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

import java.text.DateFormat;
import java.util.Date;

import london.secondscreen.R;
import london.secondscreen.model.Event;

public abstract class SongsItemHeaderBinding extends ViewDataBinding {
    /**
     * The three fields are set independently, so any of them can still be null when the others
     * have been set, and each getter reports null until its own setter has run.
     */
    @Bindable
    protected Event mEvent;
    @Bindable
    protected Date mStartDate;
    @Bindable
    protected DateFormat mDateFormat;
    protected SongsItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setEvent(@Nullable Event Event);
    @Nullable
    public Event getEvent() {
        return mEvent;
    }
    /**
     * The start Date and the DateFormat arrive through separate setters, so a subclass has to cope
     * with one being set before the other.
     */
    public abstract void setStartDate(@Nullable Date StartDate);
    @Nullable
    public Date getStartDate() {
        return mStartDate;
    }
    public abstract void setDateFormat(@Nullable DateFormat DateFormat);
    @Nullable
    public DateFormat getDateFormat() {
        return mDateFormat;
    }
    @NonNull
    public static SongsItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SongsItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates songs_item_header into root, attaching it only when attachToRoot is true, and
        // casts the result to this binding type.
        return (SongsItemHeaderBinding)ViewDataBinding.<SongsItemHeaderBinding>inflateInternal(inflater, R.layout.songs_item_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SongsItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SongsItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attachment here, so the caller must add getRoot() to a view hierarchy
        // itself.
        return (SongsItemHeaderBinding)ViewDataBinding.<SongsItemHeaderBinding>inflateInternal(inflater, R.layout.songs_item_header, null, false, bindingComponent);
    }
    public static SongsItemHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SongsItemHeaderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The given view is expected to have been inflated from songs_item_header, the layout id
        // passed to bind.
        return (SongsItemHeaderBinding)bind(bindingComponent, view, R.layout.songs_item_header);
    }
}
