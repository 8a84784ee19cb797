/*
 * Declares the contacts row binding. It keeps the row's arrow, subtitle and title views as public
 * fields and the bound AppMenuContact in mItem. Static factories inflate or bind the
 * contacts_list_row layout, and the concrete subclass supplies setItem and the view updates.
 */
package london.secondscreen.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import london.secondscreen.R;

public abstract class ContactsListRowBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView arrow;
    @NonNull
    public final android.widget.TextView subTitle;
    @NonNull
    public final android.widget.TextView title;
    @Bindable
    protected london.secondscreen.model.AppMenuContact mItem;

    /**
     * localFieldCount is the number of observable slots the subclass tracks. The view arguments
     * come from the subclass's mapped view array.
     */
    protected ContactsListRowBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , android.widget.ImageView arrow
        , android.widget.TextView subTitle
        , android.widget.TextView title
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.arrow = arrow;
        this.subTitle = subTitle;
        this.title = title;
    }
    public abstract void setItem(@Nullable london.secondscreen.model.AppMenuContact Item);
    @Nullable
    public london.secondscreen.model.AppMenuContact getItem() {
        return mItem;
    }
    /**
     * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
     * deprecated overloads. attachToRoot decides whether the new row is added to root.
     */
    @NonNull
    public static ContactsListRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContactsListRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ContactsListRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.contacts_list_row, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, so the caller places the root view itself.
     */
    @NonNull
    public static ContactsListRowBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContactsListRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ContactsListRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.contacts_list_row, null, false, bindingComponent);
    }
    /**
     * Wraps an already inflated view, and the cast assumes that view came from contacts_list_row.
     */
    public static ContactsListRowBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ContactsListRowBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ContactsListRowBinding)bind(bindingComponent, view, R.layout.contacts_list_row);
    }
}
