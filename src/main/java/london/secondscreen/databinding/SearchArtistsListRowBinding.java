/*
 * Binds one row of the artist search list to R.layout.search_artists_list_row and holds the Search
 * item and click listener that the layout's expressions read. Every inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or bind with this layout id fixed; the shorter overloads pass
 * DataBindingUtil's default component. The getters read mItem and mClick, while the setters are
 * left abstract for a subclass to implement.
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
import london.secondscreen.model.Search;
import london.secondscreen.ui.search.SearchAdapter;

/**
 * Row binding for R.layout.search_artists_list_row. It holds a Search item and a click listener.
 */
public abstract class SearchArtistsListRowBinding extends ViewDataBinding {

    @Bindable
    protected Search mItem;
    @Bindable
    protected SearchAdapter.OnClickListener mClick;
    /**
     * _localFieldCount is passed straight to ViewDataBinding, which uses it to size its tracking
     * of observed local fields.
     */
    protected SearchArtistsListRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setItem(@Nullable Search item);
    @Nullable
    public Search getItem() {
        return mItem;
    }
    public abstract void setClick(@Nullable SearchAdapter.OnClickListener click);
    @Nullable
    public SearchAdapter.OnClickListener getClick() {
        return mClick;
    }
    @NonNull
    public static SearchArtistsListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SearchArtistsListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false and a non-null root, the root only supplies layout params and
        // the row is returned unattached.
        return (SearchArtistsListRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.search_artists_list_row, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SearchArtistsListRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SearchArtistsListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The null parent means the row is inflated without any parent's layout params.
        return (SearchArtistsListRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.search_artists_list_row, null, false, bindingComponent);
    }
    public static SearchArtistsListRowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SearchArtistsListRowBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view that has already been inflated, rather than inflating a new one.
        return (SearchArtistsListRowBinding)bind(bindingComponent, view, R.layout.search_artists_list_row);
    }
}
