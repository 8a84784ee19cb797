/*
 * Declares the bindable Poll variable of the songs_item_poll_header layout and the static ways to
 * obtain a binding for it. The inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal, either into a given parent or with no parent and no attaching.
 * The bind overloads wrap a view that already exists. Each shorter form fills in DataBindingUtil's
 * default component, and getPoll returns whatever the subclass's setPoll last stored in mPoll.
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

import london.secondscreen.R;
import london.secondscreen.model.Poll;

public abstract class SongsItemPollHeaderBinding extends ViewDataBinding {

    // variables
    @Nullable
    @Bindable
    protected Poll mPoll;

    protected SongsItemPollHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setPoll(@Nullable Poll Poll);
    @Nullable
    public Poll getPoll() {
        return mPoll;
    }

    @NonNull
    public static SongsItemPollHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SongsItemPollHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (SongsItemPollHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.songs_item_poll_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SongsItemPollHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SongsItemPollHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the returned root view is unattached and the
        // caller must add it to a parent itself.
        return (SongsItemPollHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.songs_item_poll_header, null, false, bindingComponent);
    }
    public static SongsItemPollHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SongsItemPollHeaderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Calls the inherited static bind with the layout id so the view is matched against this
        // layout, then casts the result to this type.
        return (SongsItemPollHeaderBinding)bind(bindingComponent, view, R.layout.songs_item_poll_header);
    }
}
