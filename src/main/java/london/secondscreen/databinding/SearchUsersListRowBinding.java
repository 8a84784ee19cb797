/*
 * Holds the bindable state of a search_users_list_row view, a Search item plus a
 * SearchAdapter.OnClickListener, and provides static factories to inflate that layout or bind an
 * existing view from it. The setters are abstract and left to a subclass, and the getters hand
 * back the protected fields without checks, so they return null until a setter has stored a value.
 * Every short overload delegates to a deprecated one, supplying
 * DataBindingUtil.getDefaultComponent() as the component.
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
import london.secondscreen.model.Search;
import london.secondscreen.ui.search.SearchAdapter;

public abstract class SearchUsersListRowBinding extends ViewDataBinding {
    /**
     * The subclass writes this field in setItem and reads it when binding and when a click
     * arrives.
     */
    @Bindable
    protected Search mItem;
    @Bindable
    protected SearchAdapter.OnClickListener mClick;
    protected SearchUsersListRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setItem(@Nullable Search Item);
    @Nullable
    public Search getItem() {
        return mItem;
    }
    public abstract void setClick(@Nullable SearchAdapter.OnClickListener Click);
    @Nullable
    public SearchAdapter.OnClickListener getClick() {
        return mClick;
    }
    @NonNull
    public static SearchUsersListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SearchUsersListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates search_users_list_row under root and attaches it only if attachToRoot is true.
        // The cast assumes this layout yields this binding type.
        return (SearchUsersListRowBinding)ViewDataBinding.<SearchUsersListRowBinding>inflateInternal(inflater, R.layout.search_users_list_row, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SearchUsersListRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SearchUsersListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller places getRoot() in the
        // hierarchy.
        return (SearchUsersListRowBinding)ViewDataBinding.<SearchUsersListRowBinding>inflateInternal(inflater, R.layout.search_users_list_row, null, false, bindingComponent);
    }
    public static SearchUsersListRowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SearchUsersListRowBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up the binding for a view already inflated from search_users_list_row, the layout
        // id passed here.
        return (SearchUsersListRowBinding)bind(bindingComponent, view, R.layout.search_users_list_row);
    }
}
