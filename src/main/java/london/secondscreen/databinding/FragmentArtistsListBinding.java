/*
 * Declares the typed binding for the artists list layout. It holds the RecyclerView from that
 * layout and the ArtistsFragmentViewModel variable, and leaves setViewModel to a subclass. Every
 * static inflate and bind method passes R.layout.fragment_artists_list to the data binding
 * library, either with a given binding component or with DataBindingUtil's default one, and casts
 * the result to this type.
 */
package london.secondscreen.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import london.secondscreen.R;
import london.secondscreen.viewmodel.artists.ArtistsFragmentViewModel;

public abstract class FragmentArtistsListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Written by the subclass's setViewModel and read back by getViewModel.
     */
    @Bindable
    protected ArtistsFragmentViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots that the subclass will register.
     */
    protected FragmentArtistsListBinding(Object _bindingComponent
        , View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    public abstract void setViewModel(@Nullable ArtistsFragmentViewModel artistsFragmentViewModel);

    @Nullable
    public ArtistsFragmentViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default component; attachToRoot decides whether the inflated view is added to root.
     */
    @NonNull
    public static FragmentArtistsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentArtistsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentArtistsListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_artists_list, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the view is not attached anywhere.
     */
    @NonNull
    public static FragmentArtistsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentArtistsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentArtistsListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_artists_list, null, false, bindingComponent);
    }
    /**
     * The cast assumes the view was inflated from fragment_artists_list.
     */
    public static FragmentArtistsListBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentArtistsListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentArtistsListBinding)bind(bindingComponent, view, london.secondscreen.R.layout.fragment_artists_list);
    }
}
