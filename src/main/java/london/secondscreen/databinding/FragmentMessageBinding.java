/*
 * Base type for the message screen binding. It exposes the comment input (a
 * UsersAutoCompleteTextView) and the RecyclerView, and holds a bindable MessageFragmentViewModel.
 * Static inflate and bind methods tie it to R.layout.fragment_message, and the concrete subclass
 * supplies setViewModel.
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
import london.secondscreen.viewmodel.im.MessageFragmentViewModel;
import london.secondscreen.widgets.UsersAutoCompleteTextView;

public abstract class FragmentMessageBinding extends ViewDataBinding {
    /**
     * Public final fields, so callers reach the views directly from the binding.
     */
    @NonNull
    public final UsersAutoCompleteTextView edtCreateComment;
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    protected MessageFragmentViewModel mViewModel;

    /**
     * The two views arrive already found by the subclass and are stored here. _localFieldCount
     * goes to ViewDataBinding as the number of observable slots.
     */
    protected FragmentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UsersAutoCompleteTextView edtCreateComment
        , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtCreateComment = edtCreateComment;
        this.recyclerView = recyclerView;
    }
    /**
     * Declared abstract because only the subclass knows which flags and fields a new view model
     * must refresh.
     */
    public abstract void setViewModel(@Nullable MessageFragmentViewModel viewModel);

    @Nullable
    public MessageFragmentViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The overloads without a component use the default one and delegate to the overloads that
     * take one.
     */
    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_message into root, attaching only when attachToRoot is true.
        return (FragmentMessageBinding)ViewDataBinding.<FragmentMessageBinding>inflateInternal(inflater, R.layout.fragment_message, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentMessageBinding)ViewDataBinding.<FragmentMessageBinding>inflateInternal(inflater, R.layout.fragment_message, null, false, component);
    }
    /**
     * Binds a view that has already been inflated from R.layout.fragment_message, using the
     * default component.
     */
    public static FragmentMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMessageBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMessageBinding)bind(component, view, R.layout.fragment_message);
    }
}
