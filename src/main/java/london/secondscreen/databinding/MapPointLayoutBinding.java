/*
 * Declares the typed binding for map_point_layout. It exposes the content, directions, handle and
 * image views and holds a MapPoint and a PointClickListener as bindable variables. The setters are
 * abstract and implemented by a subclass that turns them into view updates, while the getters
 * return the stored fields. The static factories inflate or bind map_point_layout and cast the
 * result to this type.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import london.secondscreen.R;
import london.secondscreen.model.MapPoint;
import london.secondscreen.ui.sitemap.PointClickListener;

public abstract class MapPointLayoutBinding extends android.databinding.ViewDataBinding {
    /**
     * All four view fields are final and set once in the constructor. In the subclass, content and
     * handle are found through view ids, while directions and image come from tagged binding
     * slots.
     */
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final ImageButton directions;
    @NonNull
    public final LinearLayout handle;
    @NonNull
    public final ImageView image;

    @Bindable
    protected MapPoint mItem;
    /**
     * The listener is only stored here. Taps reach it through the subclass's click wrappers, which
     * read this field when a tap happens.
     */
    @Bindable
    protected PointClickListener mClick;

    protected MapPointLayoutBinding(Object bindingComponent, View root, int localFieldCount,
        LinearLayout content, ImageButton directions, LinearLayout handle, ImageView image) {
        super(bindingComponent, root, localFieldCount);
        this.content = content;
        this.directions = directions;
        this.handle = handle;
        this.image = image;
    }

    public abstract void setItem(@Nullable MapPoint item);

    @Nullable
    public MapPoint getItem() {
        return mItem;
    }

    public abstract void setClick(@Nullable PointClickListener click);

    @Nullable
    public PointClickListener getClick() {
        return mClick;
    }

    /**
     * Inflates {@code R.layout.map_point_layout} into {@code root} and binds it
     * using the default binding component.
     */
    @NonNull
    public static MapPointLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates {@code R.layout.map_point_layout} into {@code root} and binds it
     * using the provided bindingComponent.
     */
    @Deprecated
    @NonNull
    public static MapPointLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (MapPointLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.map_point_layout, root,
                attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent and without attaching, leaving placement of the root to the
     * caller.
     */
    @NonNull
    public static MapPointLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MapPointLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (MapPointLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.map_point_layout, null,
                false, bindingComponent);
    }
    /**
     * Binds an existing map_point_layout view with the default binding component.
     */
    public static MapPointLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MapPointLayoutBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (MapPointLayoutBinding)bind(bindingComponent, view, R.layout.map_point_layout);
    }
}
