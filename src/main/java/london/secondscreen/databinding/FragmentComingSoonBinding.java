/*
 * Abstract binding type for the fragment_coming_soon layout; its static methods either inflate
 * that layout or attach to a view that already exists. Each overload without a component argument
 * passes DataBindingUtil's default component to its twin that takes one. Those twins give
 * ViewDataBinding the layout id, and ViewDataBinding creates the concrete binding and returns it
 * as this type.
 */
package london.secondscreen.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import london.secondscreen.R;

public abstract class FragmentComingSoonBinding extends android.databinding.ViewDataBinding  {

    /**
     * localFieldCount is passed straight to ViewDataBinding, which uses it to size its table of
     * observed fields.
     */
    protected FragmentComingSoonBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static FragmentComingSoonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentComingSoonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id tells ViewDataBinding which binding class to create, and attachToRoot
        // decides whether the inflated view is added to root.
        return (FragmentComingSoonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_coming_soon, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentComingSoonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentComingSoonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false inflates a detached view, so no container's layout
        // params are applied to it.
        return (FragmentComingSoonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_coming_soon, null, false, bindingComponent);
    }
    public static FragmentComingSoonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentComingSoonBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view that is already inflated instead of creating one, and the layout id again
        // selects the binding class.
        return (FragmentComingSoonBinding) bind(bindingComponent, view, R.layout.fragment_coming_soon);
    }
}
