/*
 * Declares the songs_item_row layout as a binding. It exposes three views by name, the like-vote
 * view and the name and percent TextViews, and holds two bindable variables, a Song and a
 * VotesAdapter.OnClickListener. The views arrive through the constructor and are final, while the
 * variables are written only by the subclass setters and read back by the getters. The static
 * inflate and bind overloads produce an instance for that layout, and the shorter forms supply
 * DataBindingUtil's default component.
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
import london.secondscreen.model.Song;
import london.secondscreen.ui.events.VotesAdapter;

public abstract class SongsItemRowBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.view.View imgLikeVote;
    @NonNull
    public final android.widget.TextView name;
    @NonNull
    public final android.widget.TextView percent;
    // variables
    @Nullable
    @Bindable
    protected london.secondscreen.model.Song mSong;
    @Nullable
    @Bindable
    protected london.secondscreen.ui.events.VotesAdapter.OnClickListener mClick;

    /**
     * The subclass passes in the views it picked from the mapped layout array; this class only
     * keeps them.
     */
    protected SongsItemRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View imgLikeVote, android.widget.TextView name, android.widget.TextView percent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgLikeVote = imgLikeVote;
        this.name = name;
        this.percent = percent;
    }
    public abstract void setSong(@Nullable Song Song);
    @Nullable
    public Song getSong() {
        return mSong;
    }
    public abstract void setClick(@Nullable VotesAdapter.OnClickListener Click);
    @Nullable
    public VotesAdapter.OnClickListener getClick() {
        return mClick;
    }

    @NonNull
    public static SongsItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SongsItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (SongsItemRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.songs_item_row, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SongsItemRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SongsItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent and without attaching, so no parent layout params are applied
        // and the caller must attach the root.
        return (SongsItemRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.songs_item_row, null, false, bindingComponent);
    }
    public static SongsItemRowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SongsItemRowBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The inherited static bind matches the view against the row layout id, and the result is
        // cast to this type.
        return (SongsItemRowBinding)bind(bindingComponent, view, R.layout.songs_item_row);
    }
}
