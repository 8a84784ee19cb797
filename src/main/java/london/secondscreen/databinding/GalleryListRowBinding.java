/*
 * Gives typed access to the gallery_list_row layout: a play icon, a square media container, a
 * thumbnail and a title, plus two bound variables, a Gallery item and a GalleryAdapter click
 * listener. Each inflate and bind overload passes R.layout.gallery_list_row to the base class, so
 * that layout id alone decides which concrete binding comes back. The shorter overloads add
 * DataBindingUtil's default component. Subclasses implement setItem and setClick, which decide how
 * the item and listener reach the row's views.
 */
package london.secondscreen.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import london.secondscreen.R;
import london.secondscreen.model.Gallery;
import london.secondscreen.ui.gallery.GalleryAdapter;
import london.secondscreen.widgets.SquareRelativeLayout;

public abstract class GalleryListRowBinding extends android.databinding.ViewDataBinding {

    /**
     * Both variables are protected so that subclasses can write them; callers read them through
     * getClick and getItem.
     */
    @Bindable
    protected GalleryAdapter.OnClickListener mClick;
    @Bindable
    protected Gallery mItem;
    @NonNull
    public final ImageView imgPlay;
    @NonNull
    public final SquareRelativeLayout mediaContainer;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final TextView title;

    protected GalleryListRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgPlay, SquareRelativeLayout mediaContainer, ImageView thumbnail, TextView title) {
        // _localFieldCount is passed unchanged to the base class; the four views are located
        // before construction and stored once as final fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgPlay = imgPlay;
        this.mediaContainer = mediaContainer;
        this.thumbnail = thumbnail;
        this.title = title;
    }

    /**
     * The row's click handling comes from the listener given here, which can be null.
     */
    public abstract void setClick(@Nullable GalleryAdapter.OnClickListener click);

    public abstract void setItem(@Nullable Gallery item);

    @Nullable
    public Gallery getItem() {
        return mItem;
    }

    @Nullable
    public GalleryAdapter.OnClickListener getClick() {
        return mClick;
    }

    @NonNull
    public static GalleryListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GalleryListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false the row is not added to root, which suits list adapters that
        // attach rows themselves.
        return (GalleryListRowBinding) inflateInternal(inflater, R.layout.gallery_list_row, root,
          attachToRoot, bindingComponent);
    }

    @NonNull
    public static GalleryListRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GalleryListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
        // No parent is given, so the caller must place getRoot() in a view tree.
        return (GalleryListRowBinding) inflateInternal(inflater, R.layout.gallery_list_row, null,
          false, bindingComponent);
    }

    public static GalleryListRowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GalleryListRowBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from gallery_list_row; the layout id selects the binding
        // type.
        return (GalleryListRowBinding) bind(bindingComponent, view, R.layout.gallery_list_row);
    }
}
