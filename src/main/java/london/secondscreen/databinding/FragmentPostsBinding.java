/*
 * Abstract binding for the fragment_posts layout. It exposes the layout's list and a state card
 * with its message text, and holds a PostsFragmentViewModel that is set through the abstract
 * setViewModel. The static inflate and bind overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads, which resolve the layout through
 * R.layout.fragment_posts.
 */
package london.secondscreen.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import london.secondscreen.R;
import london.secondscreen.viewmodel.posts.PostsFragmentViewModel;

public abstract class FragmentPostsBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView stateMessage;
    @NonNull
    public final CardView stateView;
    @Bindable
    protected PostsFragmentViewModel mViewModel;

    @SuppressWarnings("unchecked")
    protected FragmentPostsBinding(Object _bindingComponent,
            View _root,
            int _localFieldCount,
            RecyclerView recyclerView,
            TextView stateMessage,
            CardView stateView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.stateMessage = stateMessage;
        this.stateView = stateView;
    }

    /**
     * Implemented by the concrete binding, which decides how the new model reaches the views; null
     * is accepted.
     */
    public abstract void setViewModel(@Nullable PostsFragmentViewModel viewModel);

    @Nullable
    public PostsFragmentViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot true, the inflated view is added to root.
     */
    @NonNull
    public static FragmentPostsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPostsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentPostsBinding) ViewDataBinding.<FragmentPostsBinding>inflateInternal(inflater, R.layout.fragment_posts, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and without attaching, using the default component.
     */
    @NonNull
    public static FragmentPostsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPostsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentPostsBinding) ViewDataBinding.<FragmentPostsBinding>inflateInternal(inflater, R.layout.fragment_posts, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from fragment_posts, using the default component.
     */
    public static FragmentPostsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPostsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentPostsBinding)bind(bindingComponent, view, R.layout.fragment_posts);
    }
}
