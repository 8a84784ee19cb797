/*
 * Abstract binding for the fragment_playlist layout. It holds the layout's three views that have
 * ids (a list, plus an error card with its message text) and offers static ways to inflate the
 * layout or bind to a view that already exists. The public overloads without a binding component
 * pass DataBindingUtil's default component to the deprecated overloads, which call into
 * ViewDataBinding with the layout id.
 */
package london.secondscreen.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import london.secondscreen.R;

public abstract class FragmentPlaylistBinding extends ViewDataBinding {
    @NonNull
    public final TextView errorMessage;
    @NonNull
    public final CardView playbackError;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Subclasses pass in the views they located; _localFieldCount is the number of observable
     * slots the subclass will register.
     */
    @SuppressWarnings("unchecked")
    protected FragmentPlaylistBinding(Object _bindingComponent,
            View _root,
            int _localFieldCount,
            TextView errorMessage,
            CardView playbackError,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorMessage = errorMessage;
        this.playbackError = playbackError;
        this.recyclerView = recyclerView;
    }

    /**
     * attachToRoot works as in LayoutInflater: when it is true, the inflated view is added to
     * root.
     */
    @NonNull
    public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentPlaylistBinding) ViewDataBinding.<FragmentPlaylistBinding>inflateInternal(inflater, R.layout.fragment_playlist, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and without attaching, so no parent layout parameters are applied.
     */
    @NonNull
    public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentPlaylistBinding) ViewDataBinding.<FragmentPlaylistBinding>inflateInternal(inflater, R.layout.fragment_playlist, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from fragment_playlist, using the default component.
     */
    public static FragmentPlaylistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPlaylistBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentPlaylistBinding)bind(bindingComponent, view, R.layout.fragment_playlist);
    }
}
