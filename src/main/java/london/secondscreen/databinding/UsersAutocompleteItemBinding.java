/*
 * Declares the binding for the users_autocomplete_item layout with one bindable User variable;
 * getUser returns what the subclass's setUser last stored in mUser. The inflate overloads inflate
 * the layout either under a given parent, attaching or not as asked, or with no parent and no
 * attaching. The bind overloads wrap a view already inflated from that layout, and the shorter
 * forms use DataBindingUtil's default component.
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
import london.secondscreen.model.User;

public abstract class UsersAutocompleteItemBinding extends ViewDataBinding {

    // variables
    @Nullable
    @Bindable
    protected london.secondscreen.model.User mUser;

    /**
     * _localFieldCount is passed straight to ViewDataBinding; the subclass decides how many fields
     * it observes.
     */
    protected UsersAutocompleteItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setUser(@Nullable User User);
    @Nullable
    public User getUser() {
        return mUser;
    }

    @NonNull
    public static UsersAutocompleteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static UsersAutocompleteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (UsersAutocompleteItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.users_autocomplete_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static UsersAutocompleteItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static UsersAutocompleteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and attachToRoot false, the root comes back unattached and without parent
        // layout params, and the caller must add it.
        return (UsersAutocompleteItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.users_autocomplete_item, null, false, bindingComponent);
    }
    public static UsersAutocompleteItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static UsersAutocompleteItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The inherited static bind matches the view against this layout id, and the result is
        // cast to this type.
        return (UsersAutocompleteItemBinding)bind(bindingComponent, view, R.layout.users_autocomplete_item);
    }
}
