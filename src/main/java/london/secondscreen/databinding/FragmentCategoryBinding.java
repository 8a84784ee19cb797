/*
 * Declares the typed binding for the category layout. It holds the RecyclerView and a
 * CategoryFragmentViewModel variable, and leaves setViewModel to a subclass. Every static inflate
 * and bind method passes R.layout.fragment_category to the data binding library, using
 * DataBindingUtil's default component unless one is given, and casts the result to this type.
 */
package london.secondscreen.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import london.secondscreen.R;
import london.secondscreen.viewmodel.categories.CategoryFragmentViewModel;

public abstract class FragmentCategoryBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Set by the subclass's setViewModel and read back by getViewModel.
     */
    @Bindable
    protected CategoryFragmentViewModel mViewModel;

    /**
     * _localFieldCount is how many observable slots the subclass registers.
     */
    protected FragmentCategoryBinding(Object _bindingComponent
        , View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    public abstract void setViewModel(@Nullable CategoryFragmentViewModel categoryFragmentViewModel);

    @Nullable
    public CategoryFragmentViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * attachToRoot decides whether the inflated view is added to root.
     */
    @NonNull
    public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentCategoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_category, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and no attachment.
     */
    @NonNull
    public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentCategoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_category, null, false, bindingComponent);
    }
    /**
     * The cast assumes the view comes from fragment_category.
     */
    public static FragmentCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCategoryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentCategoryBinding)bind(bindingComponent, view, R.layout.fragment_category);
    }
}
