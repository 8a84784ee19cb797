/*
 * Base binding for a lineup list row. It exposes image, name, stage and time views and four
 * bindable variables: the Lineup item, its Stage, a click listener and the date format used for
 * the time range. The getters return whatever was last stored, possibly null, while storing and
 * rebinding are left to the subclass's setters. The static inflate and bind factories all resolve
 * to R.layout.lineups_list_item_2, and the non-deprecated ones supply DataBindingUtil's default
 * component.
 */
package london.secondscreen.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;

import london.secondscreen.R;
import london.secondscreen.model.Lineup;
import london.secondscreen.model.Stage;
import london.secondscreen.ui.lineup.LineupClickListener;

public abstract class LineupsListItem2Binding extends ViewDataBinding {
    @SuppressWarnings("unused")
    // views
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView stage;
    @NonNull
    public final TextView time;
    // variables
    @Bindable
    protected Lineup mItem;
    @Bindable
    protected Stage mStage;
    @Bindable
    protected LineupClickListener mClick;
    /**
     * Formats the item's start and finish times. When it is null, the row's time text gets no
     * formatted values.
     */
    @Bindable
    protected SimpleDateFormat mDateFormat;

    // methods
    public abstract void setItem(@Nullable Lineup Item);

    public abstract void setStage(@Nullable Stage Stage);

    public abstract void setClick(@Nullable LineupClickListener Click);

    public abstract void setDateFormat(@Nullable SimpleDateFormat DateFormat);

    @Nullable
    public Lineup getItem() {
        // Returns the last item stored by setItem, or null if none has been set.
        return mItem;
    }

    @Nullable
    public Stage getStage() {
        return mStage;
    }

    @Nullable
    public LineupClickListener getClick() {
        return mClick;
    }

    @Nullable
    public SimpleDateFormat getDateFormat() {
        return mDateFormat;
    }

    // constructor
    protected LineupsListItem2Binding(Object bindingComponent, View root, int localFieldCount
        , ImageView image
        , TextView name
        , TextView stage
        , TextView time
        ) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.name = name;
        this.stage = stage;
        this.time = time;
    }
    @NonNull
    public static LineupsListItem2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the default component to the four-argument overload; root and attachToRoot keep
        // their LayoutInflater meaning.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LineupsListItem2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LineupsListItem2Binding)android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.lineups_list_item_2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LineupsListItem2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LineupsListItem2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and unattached; the caller must place the returned root view
        // itself.
        return (LineupsListItem2Binding)android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.lineups_list_item_2, null, false, bindingComponent);
    }
    public static LineupsListItem2Binding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LineupsListItem2Binding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from lineups_list_item_2 instead of inflating a new one.
        return (LineupsListItem2Binding)bind(bindingComponent, view, R.layout.lineups_list_item_2);
    }

}
