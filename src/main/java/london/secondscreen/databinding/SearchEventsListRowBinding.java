/*
 * Holds the bindable state of a search_events_list_row view, a Search item and a
 * SearchAdapter.OnClickListener, and offers static factories that either inflate that layout or
 * attach to a view already inflated from it. Subclasses implement the two setters, while the
 * getters return the protected fields as they are, null included. The shorter factory overloads
 * fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take
 * an explicit component.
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

public abstract class SearchEventsListRowBinding extends ViewDataBinding {
    /**
     * Protected so that the implementing subclass can assign the field directly in its setter and
     * read it during binding and clicks.
     */
    @Bindable
    protected Search mItem;
    @Bindable
    protected SearchAdapter.OnClickListener mClick;
    protected SearchEventsListRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setItem(@Nullable Search Item);
    @Nullable
    public Search getItem() {
        return mItem;
    }
    public abstract void setClick(@Nullable SearchAdapter.OnClickListener Click);
    @Nullable
    public SearchAdapter.OnClickListener getClick() {
        return mClick;
    }
    @NonNull
    public static SearchEventsListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SearchEventsListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.search_events_list_row into root, attaching it only
        // when attachToRoot is true, and returns the binding for that layout. The cast relies on
        // the layout producing this binding type.
        return (SearchEventsListRowBinding)ViewDataBinding.<SearchEventsListRowBinding>inflateInternal(inflater, R.layout.search_events_list_row, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SearchEventsListRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SearchEventsListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent with attachToRoot false, so the caller must add getRoot() to a view
        // hierarchy itself.
        return (SearchEventsListRowBinding)ViewDataBinding.<SearchEventsListRowBinding>inflateInternal(inflater, R.layout.search_events_list_row, null, false, bindingComponent);
    }
    public static SearchEventsListRowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SearchEventsListRowBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view passed in is expected to come from search_events_list_row, the layout id given
        // to bind here.
        return (SearchEventsListRowBinding)bind(bindingComponent, view, R.layout.search_events_list_row);
    }
}
