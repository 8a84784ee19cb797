/*
 * An abstract binding for the chat_list_to layout that exposes its date and text TextViews and the
 * bound message. Its static methods inflate the layout or attach to an existing view. Each
 * overload without a component passes DataBindingUtil's default component to the overload that
 * takes one, and the subclass decides how setMessage updates the views.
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
import android.widget.TextView;

import london.secondscreen.R;
import london.secondscreen.model.IMMessage;

public abstract class ChatListToBinding extends ViewDataBinding {
    @NonNull
    public final TextView date;
    @NonNull
    public final TextView text;
    /**
     * Holds whatever the subclass's setMessage stored; getMessage returns it unchanged, null
     * included.
     */
    @Bindable
    protected IMMessage mMessage;

    /**
     * The subclass passes in the views it pulled from the mapped view tree, so these fields are
     * set once and never reassigned.
     */
    protected ChatListToBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView date, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.date = date;
        this.text = text;
    }

    public abstract void setMessage(@Nullable IMMessage Message);

    @Nullable
    public IMMessage getMessage() {
        return mMessage;
    }

    @NonNull
    public static ChatListToBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChatListToBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the view is not added
        // to it; the cast holds because the layout id is fixed to chat_list_to.
        return (ChatListToBinding) ViewDataBinding.inflateInternal(inflater, R.layout.chat_list_to, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ChatListToBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChatListToBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the inflated row is detached and gets no layout parameters from a
        // container.
        return (ChatListToBinding) ViewDataBinding.<ChatListToBinding>inflateInternal(inflater, R.layout.chat_list_to, null, false, bindingComponent);
    }

    public static ChatListToBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChatListToBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast depends on the view having been inflated from chat_list_to.
        return (ChatListToBinding) bind(bindingComponent, view, R.layout.chat_list_to);
    }

}
