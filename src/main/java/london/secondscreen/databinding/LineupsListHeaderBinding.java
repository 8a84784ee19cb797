/*
 * Base binding for the lineups header layout. It holds one bindable text string and offers static
 * inflate and bind factories, all resolving to R.layout.lineups_list_header. The shorter overloads
 * pass DataBindingUtil's default component to the deprecated overloads, which take an explicit
 * component. Pushing the text into the view is left to the subclass through the abstract setText.
 */
package london.secondscreen.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import london.secondscreen.R;

public abstract class LineupsListHeaderBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    // bindings
    @Bindable
    protected String mText;

    // methods
    public abstract void setText(@Nullable String Text);

    @Nullable
    public String getText() {
        // Returns the last stored text, which may be null before setText runs.
        return mText;
    }

    // constructor
    protected LineupsListHeaderBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
    @NonNull
    public static LineupsListHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot keep their LayoutInflater meaning: root supplies layout
        // parameters, and attachToRoot decides whether the inflated view is added to it.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LineupsListHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LineupsListHeaderBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.lineups_list_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LineupsListHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LineupsListHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and unattached, so the caller must add the returned binding's
        // root view itself.
        return (LineupsListHeaderBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.lineups_list_header, null, false, bindingComponent);
    }
    public static LineupsListHeaderBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LineupsListHeaderBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Binds a view that was already inflated from lineups_list_header instead of inflating a
        // new one.
        return (LineupsListHeaderBinding)bind(bindingComponent, view, R.layout.lineups_list_header);
    }

}
