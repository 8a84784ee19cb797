/*
 * Declares the typed binding for the loading_more layout. It exposes the text and progress bar
 * views and holds one bindable ObservableField<Boolean> as a loading flag. The setter is abstract,
 * so the subclass can register for changes inside the observable, while the getter returns the
 * stored reference. The static factories inflate or bind loading_more and cast the result to this
 * type.
 */
package london.secondscreen.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import london.secondscreen.R;

public abstract class LoadingMoreBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final TextView loadMoreComments;
    @NonNull
    public final ProgressBar progressBar;

    /**
     * This is held as an observable rather than a plain Boolean, so changes to its value, not only
     * replacing the reference, can update the views.
     */
    @Bindable
    protected ObservableField<Boolean> mLoading;

    protected LoadingMoreBinding(Object bindingComponent, View root, int localFieldCount,
        TextView loadMoreComments, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.loadMoreComments = loadMoreComments;
        this.progressBar = progressBar;
    }

    public abstract void setLoading(@Nullable ObservableField<Boolean> loading);

    @Nullable
    public ObservableField<Boolean> getLoading() {
        return mLoading;
    }

    /**
     * Inflates {@code R.layout.loading_more} into {@code root} and binds it
     * using the default binding component.
     */
    @NonNull
    public static LoadingMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates {@code R.layout.loading_more} into {@code root} and binds it
     * using the provided bindingComponent.
     */
    @Deprecated
    @NonNull
    public static LoadingMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LoadingMoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.loading_more, root,
                attachToRoot, bindingComponent);
    }
    /**
     * Inflates detached from any parent, so the caller adds the returned root to a hierarchy.
     */
    @NonNull
    public static LoadingMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LoadingMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (LoadingMoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.loading_more, null, false,
                bindingComponent);
    }
    /**
     * Binds an already inflated loading_more view with the default binding component.
     */
    public static LoadingMoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LoadingMoreBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (LoadingMoreBinding)bind(bindingComponent, view, R.layout.loading_more);
    }
}
