/*
 * Base type for the maps screen binding: it holds the RecyclerView and the bindable
 * MapFragmentViewModel, and offers static inflate and bind entry points tied to
 * R.layout.fragment_maps. The setter is left to the concrete subclass.
 */
package london.secondscreen.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import london.secondscreen.R;
import london.secondscreen.viewmodel.sitemap.MapFragmentViewModel;

public abstract class FragmentMapsBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Read by getViewModel. Set only through the subclass's setViewModel.
     */
    @Bindable
    protected MapFragmentViewModel mViewModel;

    /**
     * _localFieldCount is passed straight to ViewDataBinding and tells it how many observable
     * slots the subclass uses.
     */
    protected FragmentMapsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    public abstract void setViewModel(@Nullable MapFragmentViewModel viewModel);

    @Nullable
    public MapFragmentViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * This overload and the one taking only an inflater use the default component and delegate to
     * the overloads that take one.
     */
    @NonNull
    public static FragmentMapsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMapsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_maps into root, attaching only when attachToRoot is true.
        return (FragmentMapsBinding)ViewDataBinding.<FragmentMapsBinding>inflateInternal(inflater, R.layout.fragment_maps, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMapsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMapsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentMapsBinding)ViewDataBinding.<FragmentMapsBinding>inflateInternal(inflater, R.layout.fragment_maps, null, false, component);
    }
    /**
     * Binds a view that has already been inflated from R.layout.fragment_maps, using the default
     * component.
     */
    public static FragmentMapsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMapsBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMapsBinding)bind(component, view, R.layout.fragment_maps);
    }
}
