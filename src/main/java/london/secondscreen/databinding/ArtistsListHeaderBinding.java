/*
 * Abstract binding for the artist-list header. It holds the five bindable variables, declares a
 * setter for each one that the generated subclass implements, and offers static inflate and bind
 * factories. The factories without a component argument pass DataBindingUtil's default component
 * to the deprecated overloads. Those overloads inflate or bind the artists_list_header layout
 * through ViewDataBinding and cast the result to this type.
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

import java.text.SimpleDateFormat;

import london.secondscreen.R;
import london.secondscreen.model.Lineup;
import london.secondscreen.model.Stage;
import london.secondscreen.ui.lineup.LineupClickListener;

/**
 * Header of a set's artist list: the set, its stage, its day and hours, and the favourite toggle.
 * The formats are set once per adapter; stage, lineup and click for each header.
 */
public abstract class ArtistsListHeaderBinding extends ViewDataBinding {

    /**
     * The fields are protected so the subclass's setters can write them and its binding pass can
     * read them; the getters only return them.
     */
    @Bindable
    protected SimpleDateFormat mDateFormat;
    @Bindable
    protected SimpleDateFormat mTimeFormat;
    @Bindable
    protected Stage mStage;
    @Bindable
    protected Lineup mLineup;
    @Bindable
    protected LineupClickListener mClick;
    protected ArtistsListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * The setters are abstract because each must also mark its own dirty bit and request a rebind,
     * which only the subclass does.
     */
    public abstract void setDateFormat(@Nullable SimpleDateFormat dateFormat);
    @Nullable
    public SimpleDateFormat getDateFormat() {
        return mDateFormat;
    }
    public abstract void setTimeFormat(@Nullable SimpleDateFormat timeFormat);
    @Nullable
    public SimpleDateFormat getTimeFormat() {
        return mTimeFormat;
    }
    public abstract void setStage(@Nullable Stage stage);
    @Nullable
    public Stage getStage() {
        return mStage;
    }
    public abstract void setLineup(@Nullable Lineup lineup);
    @Nullable
    public Lineup getLineup() {
        return mLineup;
    }
    public abstract void setClick(@Nullable LineupClickListener click);
    @Nullable
    public LineupClickListener getClick() {
        return mClick;
    }
    @NonNull
    public static ArtistsListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ArtistsListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ArtistsListHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.artists_list_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ArtistsListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ArtistsListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ArtistsListHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.artists_list_header, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static ArtistsListHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ArtistsListHeaderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ArtistsListHeaderBinding)bind(bindingComponent, view, R.layout.artists_list_header);
    }
}
