/*
 * Declares the binding type for the fragment_detail_post layout: it exposes the comment input and
 * the recycler view, holds the current PostDetailFragmentViewModel, and offers static inflate and
 * bind factories. Every factory ends in ViewDataBinding.inflateInternal or bind with that layout.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent(). setViewModel is
 * abstract, so a subclass decides how a new model leads to rebinding.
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
import london.secondscreen.viewmodel.posts.PostDetailFragmentViewModel;
import london.secondscreen.widgets.UsersAutoCompleteTextView;

public abstract class FragmentDetailPostBinding extends ViewDataBinding {
    @NonNull
    public final UsersAutoCompleteTextView edtCreateComment;
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    protected PostDetailFragmentViewModel mViewModel;
    protected FragmentDetailPostBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UsersAutoCompleteTextView edtCreateComment
        , RecyclerView recyclerView
    ) {
        // _localFieldCount tells the base class how many observable slots the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.edtCreateComment = edtCreateComment;
        this.recyclerView = recyclerView;
    }
    public abstract void setViewModel(@Nullable PostDetailFragmentViewModel viewModel);

    @Nullable
    public PostDetailFragmentViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentDetailPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so the view is inflated into root and attached
        // only if attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDetailPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentDetailPostBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_detail_post, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentDetailPostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDetailPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent and without attaching, leaving the caller to add the returned
        // root view.
        return (FragmentDetailPostBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_detail_post, null, false, bindingComponent);
    }
    /**
     * Binds to a view already inflated from fragment_detail_post, using the default component.
     */
    public static FragmentDetailPostBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDetailPostBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The result is cast to this type, so the view passed in must come from
        // fragment_detail_post.
        return (FragmentDetailPostBinding)bind(bindingComponent, view, R.layout.fragment_detail_post);
    }
}
