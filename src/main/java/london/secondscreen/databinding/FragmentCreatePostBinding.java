/*
 * Abstract binding for the fragment_create_post layout. It exposes the bottom navigation bar, the
 * play image, the remove button and the users autocomplete text box, and it holds two bindable
 * variables, a CreatePostFragmentViewModel and a View.OnClickListener. Subclasses pass the views
 * through the constructor and implement both setters, while the getters here only return the
 * stored fields. Static inflate and bind methods forward the default component and the
 * fragment_create_post layout id to ViewDataBinding, which returns the concrete binding.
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

public abstract class FragmentCreatePostBinding extends android.databinding.ViewDataBinding  {

    // views
    @NonNull
    public final android.support.design.widget.BottomNavigationView bottomNavigation;
    @NonNull
    public final android.widget.ImageView imgPlay;
    @NonNull
    public final android.widget.ImageButton removeButton;
    @NonNull
    public final london.secondscreen.widgets.UsersAutoCompleteTextView txtPostText;
    // variables
    @Bindable
    protected london.secondscreen.viewmodel.posts.CreatePostFragmentViewModel mViewModel;
    /**
     * Second variable, set apart from the view model through setClickListener; either one may be
     * null.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * The four view references arrive already typed and are stored unchanged, and localFieldCount
     * goes straight to ViewDataBinding.
     */
    protected FragmentCreatePostBinding(Object bindingComponent, View root, int localFieldCount
        , android.support.design.widget.BottomNavigationView bottomNavigation, android.widget.ImageView imgPlay, android.widget.ImageButton removeButton, london.secondscreen.widgets.UsersAutoCompleteTextView txtPostText) {
        super(bindingComponent, root, localFieldCount);
        this.bottomNavigation = bottomNavigation;
        this.imgPlay = imgPlay;
        this.removeButton = removeButton;
        this.txtPostText = txtPostText;
    }
    /**
     * Abstract, so the concrete class decides how storing a new model schedules a rebind.
     */
    public abstract void setViewModel(@Nullable london.secondscreen.viewmodel.posts.CreatePostFragmentViewModel viewModel);
    @Nullable
    public london.secondscreen.viewmodel.posts.CreatePostFragmentViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Also abstract; getClickListener returns null until a subclass stores a listener in
     * mClickListener.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static FragmentCreatePostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentCreatePostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // ViewDataBinding builds the binding class tied to fragment_create_post, and attachToRoot
        // controls whether the new view joins root.
        return (FragmentCreatePostBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_create_post, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCreatePostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentCreatePostBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return (FragmentCreatePostBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_create_post, null, false, bindingComponent);
    }
    public static FragmentCreatePostBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCreatePostBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from this layout rather than inflating a new one.
        return (FragmentCreatePostBinding) bind(bindingComponent, view, R.layout.fragment_create_post);
    }
}
