/*
 * Gives typed access to the fragment_votes layout: its recycler view and the votes view model.
 * Every inflate and bind overload ends in the base class with R.layout.fragment_votes, and the
 * shorter overloads add DataBindingUtil's default component. Subclasses must provide setViewModel
 * so that a model change reaches the views.
 */
package london.secondscreen.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import london.secondscreen.R;
import london.secondscreen.viewmodel.events.VotesFragmentViewModel;

public abstract class FragmentVotesBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    protected VotesFragmentViewModel mViewModel;

    protected FragmentVotesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
        // _localFieldCount is passed unchanged to the base class; the recycler view arrives
        // already located, so the field is final.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable VotesFragmentViewModel viewModel);

    @Nullable
    public VotesFragmentViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentVotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and delegates to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentVotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only serves as the intended parent and the tree is
        // returned unattached.
        return (FragmentVotesBinding) inflateInternal(inflater, R.layout.fragment_votes, root,
          attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentVotesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentVotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
        // Inflates with no parent at all; the caller must add getRoot() to a view tree.
        return (FragmentVotesBinding) inflateInternal(inflater, R.layout.fragment_votes, null, false,
          bindingComponent);
    }

    public static FragmentVotesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentVotesBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an already inflated fragment_votes view instead of inflating one, and the layout
        // id selects the binding type.
        return (FragmentVotesBinding) bind(bindingComponent, view, R.layout.fragment_votes);
    }
}
