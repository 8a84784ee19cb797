/*
 * Gives typed access to the fragment_users layout: its recycler view and the users view model.
 * Every inflate and bind overload goes through the base class with R.layout.fragment_users, and
 * the shorter forms add DataBindingUtil's default component. Subclasses implement setViewModel so
 * that a new model can drive the views.
 */
package london.secondscreen.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import london.secondscreen.R;
import london.secondscreen.viewmodel.users.UsersFragmentViewModel;

public abstract class FragmentUsersBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    protected UsersFragmentViewModel mViewModel;

    protected FragmentUsersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
        // _localFieldCount goes unchanged to the base class. The recycler view is located before
        // construction, so the field can be final.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable UsersFragmentViewModel viewModel);

    @Nullable
    public UsersFragmentViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so most callers need only this overload or the one-argument
        // form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root supplies the parent for the inflated tree; with attachToRoot false the tree is
        // returned without being added to root.
        return (FragmentUsersBinding) inflateInternal(inflater, R.layout.fragment_users, root,
          attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentUsersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
        // No parent is given, so layout parameters from a parent are not available and the caller
        // attaches getRoot() later.
        return (FragmentUsersBinding) inflateInternal(inflater, R.layout.fragment_users, null,
          false, bindingComponent);
    }

    public static FragmentUsersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentUsersBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from fragment_users; the layout id selects the binding
        // type returned.
        return (FragmentUsersBinding) bind(bindingComponent, view, R.layout.fragment_users);
    }
}
