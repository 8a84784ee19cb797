/*
 * Declares the typed binding for the lineup list row. It exposes the row's image, name and time
 * views as public fields and holds three bindable variables: a Lineup, a LineupClickListener and a
 * SimpleDateFormat. The setters are abstract, so a subclass decides how a change reaches the
 * views, while the getters only return the stored fields. Every static factory ends in
 * ViewDataBinding.inflateInternal or bind with the lineups_list_item layout. The result is cast to
 * this type, so that layout must map to this class.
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
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;

import london.secondscreen.R;
import london.secondscreen.model.Lineup;
import london.secondscreen.ui.lineup.LineupClickListener;

public abstract class LineupsListItemBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView time;

    /**
     * Bindable variables are written only by the subclass setters. The views are refreshed from
     * them in a later binding pass, not when they are read here.
     */
    @Bindable
    protected Lineup mItem;
    @Bindable
    protected LineupClickListener mClick;
    @Bindable
    protected SimpleDateFormat mDateFormat;

    protected LineupsListItemBinding(Object bindingComponent, View root, int localFieldCount,
        ImageView image, TextView name, TextView time) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.name = name;
        this.time = time;
    }

    public abstract void setItem(@Nullable Lineup lineup);

    @Nullable
    public Lineup getItem() {
        return mItem;
    }

    public abstract void setClick(@Nullable LineupClickListener click);

    @Nullable
    public LineupClickListener getClick() {
        return mClick;
    }

    public abstract void setDateFormat(@Nullable SimpleDateFormat dateFormat);

    @Nullable
    public SimpleDateFormat getDateFormat() {
        return mDateFormat;
    }

    /**
     * Inflates {@code R.layout.lineups_list_item} into {@code root} and binds it
     * using the default binding component.
     */
    @NonNull
    public static LineupsListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates {@code R.layout.lineups_list_item} into {@code root} and binds it
     * using the provided bindingComponent.
     */
    @Deprecated
    @NonNull
    public static LineupsListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LineupsListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lineups_list_item, root,
                attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a hierarchy itself.
     */
    @NonNull
    public static LineupsListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LineupsListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (LineupsListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lineups_list_item, null,
                false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from lineups_list_item instead of inflating a new one, using
     * the default binding component.
     */
    public static LineupsListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LineupsListItemBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (LineupsListItemBinding)bind(bindingComponent, view, R.layout.lineups_list_item);
    }
}
