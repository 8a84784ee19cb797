/*
 * Declares the typed binding for the fragment_notifications_settings layout. It exposes the
 * layout's scroll view, row layouts, labels and checkboxes as final fields and holds a
 * NotificationsSettingsFragmentViewModel. Its static inflate and bind methods build a binding from
 * R.layout.fragment_notifications_settings, using the default binding component unless one is
 * given. Subclasses implement setViewModel to push the model into these views, while this class
 * only keeps the references.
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
import android.widget.ScrollView;
import android.widget.TextView;

import london.secondscreen.R;
import london.secondscreen.viewmodel.notifications.NotificationsSettingsFragmentViewModel;

public abstract class FragmentNotificationsSettingsBinding extends ViewDataBinding {

    @NonNull
    public final TextView chat;
    /**
     * The six CheckBox fields are public and final, so fragment code can read or wire them
     * directly without looking views up by id.
     */
    @NonNull
    public final CheckBox chkWhenChat;
    @NonNull
    public final CheckBox chkWhenCommentMyPost;
    @NonNull
    public final CheckBox chkWhenFollowMe;
    @NonNull
    public final CheckBox chkWhenMentionInPost;
    @NonNull
    public final CheckBox chkWhenShareMyPost;
    @NonNull
    public final CheckBox chlWhenLikeInPost;
    @NonNull
    public final TextView one;
    @NonNull
    public final LinearLayout relativeLayout;
    @NonNull
    public final LinearLayout relativeLayoutChat;
    @NonNull
    public final LinearLayout relativeLayoutseven;
    @NonNull
    public final LinearLayout relativeLayoutsix;
    @NonNull
    public final LinearLayout relativeLayouttree;
    @NonNull
    public final LinearLayout relativeLayouttwo;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView seven;
    @NonNull
    public final TextView six;
    @NonNull
    public final TextView tree;
    @NonNull
    public final TextView two;
    @Bindable
    protected NotificationsSettingsFragmentViewModel mViewModel;
    /**
     * Takes each view already found in the inflated layout, in the same order as the fields, and
     * stores it unchanged. _localFieldCount is passed up as the number of observable slots the
     * subclass registers.
     */
    protected FragmentNotificationsSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView chat
        , CheckBox chkWhenChat
        , CheckBox chkWhenCommentMyPost
        , CheckBox chkWhenFollowMe
        , CheckBox chkWhenMentionInPost
        , CheckBox chkWhenShareMyPost
        , CheckBox chlWhenLikeInPost
        , TextView one
        , LinearLayout relativeLayout
        , LinearLayout relativeLayoutChat
        , LinearLayout relativeLayoutseven
        , LinearLayout relativeLayoutsix
        , LinearLayout relativeLayouttree
        , LinearLayout relativeLayouttwo
        , ScrollView scrollView
        , TextView seven
        , TextView six
        , TextView tree
        , TextView two
    ) {
        // The base binding must be built first, so the view fields are assigned only after super
        // returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.chat = chat;
        this.chkWhenChat = chkWhenChat;
        this.chkWhenCommentMyPost = chkWhenCommentMyPost;
        this.chkWhenFollowMe = chkWhenFollowMe;
        this.chkWhenMentionInPost = chkWhenMentionInPost;
        this.chkWhenShareMyPost = chkWhenShareMyPost;
        this.chlWhenLikeInPost = chlWhenLikeInPost;
        this.one = one;
        this.relativeLayout = relativeLayout;
        this.relativeLayoutChat = relativeLayoutChat;
        this.relativeLayoutseven = relativeLayoutseven;
        this.relativeLayoutsix = relativeLayoutsix;
        this.relativeLayouttree = relativeLayouttree;
        this.relativeLayouttwo = relativeLayouttwo;
        this.scrollView = scrollView;
        this.seven = seven;
        this.six = six;
        this.tree = tree;
        this.two = two;
    }
    public abstract void setViewModel(@Nullable NotificationsSettingsFragmentViewModel viewModel);
    @Nullable
    public NotificationsSettingsFragmentViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentNotificationsSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentNotificationsSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot follows LayoutInflater: true adds the new root view to root, while false
        // uses root only for layout parameters.
        return (FragmentNotificationsSettingsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notifications_settings, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentNotificationsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentNotificationsSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is passed, so the inflated root is not attached and gets no layout parameters
        // from a parent.
        return (FragmentNotificationsSettingsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notifications_settings, null, false, bindingComponent);
    }
    public static FragmentNotificationsSettingsBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentNotificationsSettingsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up the binding for this layout id on the given view and casts the result to this
        // type.
        return (FragmentNotificationsSettingsBinding)bind(bindingComponent, view, R.layout.fragment_notifications_settings);
    }
}
