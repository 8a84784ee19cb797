/*
 * Exposes seven views of the fragment_flag_post layout as final fields and stores a
 * FlagPostFragmentViewModel, which a concrete subclass assigns through the abstract setViewModel.
 * Instances come from the inflate overloads, which inflate R.layout.fragment_flag_post, or from
 * bind on a view already inflated from it. Each uses DataBindingUtil's default component unless
 * one is passed.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import london.secondscreen.R;
import london.secondscreen.viewmodel.posts.FlagPostFragmentViewModel;

/**
 * Holds the three report reasons of fragment_flag_post, each a label and a check box, and the
 * content frame that fades while the report is sent.
 */
public abstract class FragmentFlagPostBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox chkAbusive;
    @NonNull
    public final CheckBox chkCompromised;
    @NonNull
    public final CheckBox chkSpam;
    @NonNull
    public final LinearLayout contentFrame;
    @NonNull
    public final TextView txtAbusive;
    @NonNull
    public final TextView txtCompromised;
    @NonNull
    public final TextView txtSpam;
    @Bindable
    protected FlagPostFragmentViewModel mViewModel;
    /**
     * Parameters are in alphabetical order of field name and assigned by position. The three
     * CheckBoxes share a type, so swapping chkAbusive and chkSpam would compile and silently bind
     * each reason to the other box.
     */
    protected FragmentFlagPostBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox chkAbusive
        , CheckBox chkCompromised
        , CheckBox chkSpam
        , LinearLayout contentFrame
        , TextView txtAbusive
        , TextView txtCompromised
        , TextView txtSpam
    ) {
        // _localFieldCount, the count of observable fields the subclass watches, goes to
        // ViewDataBinding before any field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.chkAbusive = chkAbusive;
        this.chkCompromised = chkCompromised;
        this.chkSpam = chkSpam;
        this.contentFrame = contentFrame;
        this.txtAbusive = txtAbusive;
        this.txtCompromised = txtCompromised;
        this.txtSpam = txtSpam;
    }
    public abstract void setViewModel(@Nullable FlagPostFragmentViewModel viewModel);
    @Nullable
    public FlagPostFragmentViewModel getViewModel() {
        // Null until setViewModel stores a model.
        return mViewModel;
    }
    @NonNull
    public static FragmentFlagPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil.getDefaultComponent and hands off to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentFlagPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentFlagPostBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_flag_post, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentFlagPostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentFlagPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes null as parent and false for attachToRoot, so the caller must add the returned
        // root itself.
        return (FragmentFlagPostBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_flag_post, null, false, bindingComponent);
    }
    public static FragmentFlagPostBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFlagPostBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Delegates to ViewDataBinding's static bind with this layout id; the cast requires the
        // view to belong to fragment_flag_post.
        return (FragmentFlagPostBinding)bind(bindingComponent, view, R.layout.fragment_flag_post);
    }
}
