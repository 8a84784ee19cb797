/*
 * Abstract binding for the users list row layout. It exposes four views with ids (follow button,
 * photo, full name, username) as final fields and holds three bindable variables: the current
 * account's user id, a click listener and the shown user. Subclasses implement the setters and
 * keep the protected fields in step. The static inflate and bind methods are the entry points.
 * Each overload without a component passes the default component from DataBindingUtil to its
 * component-taking counterpart, which casts the result to this type.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import london.secondscreen.R;
import london.secondscreen.model.User;
import london.secondscreen.ui.users.UsersAdapter;

public abstract class UsersListRowBinding extends ViewDataBinding {
    @NonNull
    public final Button btnMemberFollowed;
    @NonNull
    public final ImageView imgMemberPhoto;
    @NonNull
    public final TextView txtMemberFullname;
    @NonNull
    public final TextView txtMemberUsername;
    /**
     * The implementation unboxes a null id to 0 before comparing it with the shown user's id.
     */
    @Bindable
    protected Long mMyUserId;
    @Bindable
    protected UsersAdapter.OnClickListener mClick;
    @Bindable
    protected User mUser;

    /**
     * _localFieldCount is how many observable objects a subclass may register; the implementation
     * passes 2.
     */
    protected UsersListRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnMemberFollowed, ImageView imgMemberPhoto, TextView txtMemberFullname,
        TextView txtMemberUsername) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMemberFollowed = btnMemberFollowed;
        this.imgMemberPhoto = imgMemberPhoto;
        this.txtMemberFullname = txtMemberFullname;
        this.txtMemberUsername = txtMemberUsername;
    }

    /**
     * Implementations store the value, mark it dirty and schedule a rebind; no observer is
     * registered for it, so changes arrive only through this setter.
     */
    public abstract void setMyUserId(@Nullable Long MyUserId);

    @Nullable
    public Long getMyUserId() {
        return mMyUserId;
    }

    /**
     * The listener is read when a click happens, so replacing it takes effect on the next click.
     */
    public abstract void setClick(@Nullable UsersAdapter.OnClickListener Click);

    @Nullable
    public UsersAdapter.OnClickListener getClick() {
        return mClick;
    }

    public abstract void setUser(@Nullable User User);

    @Nullable
    public User getUser() {
        return mUser;
    }

    /**
     * attachToRoot follows the LayoutInflater rule: when true, the inflated row is added to root.
     */
    @NonNull
    public static UsersListRowBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UsersListRowBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // R.layout.users_list_row fixes which layout is inflated; the binding found for it is cast
        // to this type.
        return (UsersListRowBinding) ViewDataBinding
          .inflateInternal(inflater, R.layout.users_list_row, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the row is not attached anywhere.
     */
    @NonNull
    public static UsersListRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UsersListRowBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (UsersListRowBinding) ViewDataBinding
          .inflateInternal(inflater, R.layout.users_list_row, null, false, component);
    }

    /**
     * Wraps a view already inflated from users_list_row instead of inflating a new one.
     */
    public static UsersListRowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UsersListRowBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (UsersListRowBinding)bind(component, view, R.layout.users_list_row);
    }
}
