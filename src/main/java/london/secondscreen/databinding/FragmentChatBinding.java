/*
 * Exposes the fragment_chat layout as a binding object. The static inflate and bind methods
 * produce an instance for R.layout.fragment_chat, using DataBindingUtil's default component unless
 * one is passed, and callers then reach the list through recyclerView. The view model is only
 * stored here. FragmentChatBindingImpl implements setViewModel, and its executeBindings reads the
 * model's mIsLoading to drive the swipe spinner.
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
import london.secondscreen.viewmodel.im.ChatFragmentViewModel;

/**
 * Holds the recycler view for fragment_chat, the list of conversations. The view model setter is
 * left to the subclass, which schedules the rebind.
 */
public abstract class FragmentChatBinding extends ViewDataBinding {

    /**
     * Final and set once by the constructor; FragmentChatBindingImpl passes the view it mapped by
     * id into slot 1.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    protected ChatFragmentViewModel mViewModel;
    /**
     * _localFieldCount is the number of observable fields the subclass watches;
     * FragmentChatBindingImpl passes 1, for mIsLoading.
     */
    protected FragmentChatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    public abstract void setViewModel(@Nullable ChatFragmentViewModel viewModel);
    @Nullable
    public ChatFragmentViewModel getViewModel() {
        // Null until setViewModel has run, and null again after it is given null.
        return mViewModel;
    }
    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentChatBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_chat, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and attachToRoot false, the returned root is not added to any view group.
        return (FragmentChatBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_chat, null, false, bindingComponent);
    }
    public static FragmentChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentChatBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentChatBinding)bind(bindingComponent, view, R.layout.fragment_chat);
    }
}
