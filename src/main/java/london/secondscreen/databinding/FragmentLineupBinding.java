/*
 * Declares the binding type for the fragment_lineup layout. It exposes the pager, its tab strip
 * and the SwipeRefreshLayout as public fields, holds a LineupFragment as the bindable viewModel,
 * and leaves setViewModel to a concrete subclass. Static inflate and bind methods create or attach
 * a binding for that layout, using the default DataBindingComponent when none is passed.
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

public abstract class FragmentLineupBinding extends android.databinding.ViewDataBinding  {

    @NonNull
    public final android.support.v4.view.ViewPager pager;
    @NonNull
    public final android.support.v4.view.PagerTabStrip pagerTitleStrip;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefresh;
    @Bindable
    protected london.secondscreen.ui.lineup.LineupFragment mViewModel;

    protected FragmentLineupBinding(Object bindingComponent, View root, int localFieldCount
        , android.support.v4.view.ViewPager pager
        , android.support.v4.view.PagerTabStrip pagerTitleStrip
        , android.support.v4.widget.SwipeRefreshLayout swipeRefresh
        ) {
        // localFieldCount sizes the base class's table of observed fields, and the subclass passes
        // 1.
        super(bindingComponent, root, localFieldCount);
        this.pager = pager;
        this.pagerTitleStrip = pagerTitleStrip;
        this.swipeRefresh = swipeRefresh;
    }

    public abstract void setViewModel(@Nullable london.secondscreen.ui.lineup.LineupFragment viewModel);

    @Nullable
    public london.secondscreen.ui.lineup.LineupFragment getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentLineupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLineupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates fragment_lineup, so the cast holds only while that layout's
        // binding is of this type.
        return (FragmentLineupBinding)ViewDataBinding.inflateInternal(inflater, london.secondscreen.R.layout.fragment_lineup, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentLineupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLineupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return (FragmentLineupBinding)ViewDataBinding.inflateInternal(inflater, london.secondscreen.R.layout.fragment_lineup, null, false, bindingComponent);
    }
    public static FragmentLineupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentLineupBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Attaches to a view already inflated from fragment_lineup rather than inflating a new
        // one.
        return (FragmentLineupBinding)bind(bindingComponent, view, london.secondscreen.R.layout.fragment_lineup);
    }

}
