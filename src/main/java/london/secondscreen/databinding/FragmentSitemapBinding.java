/*
 * Gives typed access to the fragment_sitemap layout: its scalable image view and the sitemap view
 * model. Every static inflate and bind overload ends in the base class's inflateInternal or bind,
 * always with R.layout.fragment_sitemap, so the layout id decides which concrete binding is built.
 * The shorter overloads fill in DataBindingUtil's default component. Subclasses must supply
 * setViewModel, because only they know how a new model reaches the views.
 */
package london.secondscreen.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import london.secondscreen.R;
import london.secondscreen.viewmodel.sitemap.SitemapFragmentViewModel;

public abstract class FragmentSitemapBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final SubsamplingScaleImageView image;
    @Bindable
    protected SitemapFragmentViewModel mViewModel;

    /**
     * The image view arrives already located, so it is final and assigned exactly once;
     * _localFieldCount is passed unchanged to the base class constructor.
     */
    protected FragmentSitemapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SubsamplingScaleImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }

    public abstract void setViewModel(@Nullable SitemapFragmentViewModel viewModel);

    @Nullable
    public SitemapFragmentViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentSitemapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component, so callers that
        // never set a custom component use this form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSitemapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentSitemapBinding) inflateInternal(inflater, R.layout.fragment_sitemap, root,
          attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSitemapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSitemapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false leaves the inflated tree unattached, so the caller
        // must add getRoot() to a view hierarchy itself.
        return (FragmentSitemapBinding) inflateInternal(inflater, R.layout.fragment_sitemap, null,
          false, bindingComponent);
    }

    public static FragmentSitemapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSitemapBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view that was already inflated from fragment_sitemap instead of inflating a new
        // one; the layout id tells the base class which binding type to return.
        return (FragmentSitemapBinding) bind(bindingComponent, view, R.layout.fragment_sitemap);
    }
}
