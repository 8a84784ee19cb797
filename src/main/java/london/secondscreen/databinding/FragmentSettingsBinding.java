/*
 * Exposes the five buttons and the version label of the settings layout as typed fields, and
 * builds bindings for R.layout.fragment_settings. The inflate and bind factories that take no
 * component argument pass DataBindingUtil's default component to their deprecated counterparts.
 * Those counterparts ask ViewDataBinding to inflate or bind the layout and cast the result to this
 * type. The protected constructor is how a concrete subclass hands over the views it located.
 */
package london.secondscreen.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import london.secondscreen.R;

/**
 * Holds the buttons and the version label of fragment_settings. It declares no bindable variable.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {

    @NonNull
    public final Button btnChangePassword;
    @NonNull
    public final Button btnEditProfile;
    @NonNull
    public final Button btnLogout;
    @NonNull
    public final Button btnPrivacyPolicy;
    @NonNull
    public final Button btnTermsAndConditions;
    @NonNull
    public final TextView version;
    /**
     * Views are assigned by parameter position, which need not follow their order in the layout,
     * so a subclass must pass each view in the slot of its own field.
     */
    protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnChangePassword
        , Button btnEditProfile
        , Button btnLogout
        , Button btnPrivacyPolicy
        , Button btnTermsAndConditions
        , TextView version
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnChangePassword = btnChangePassword;
        this.btnEditProfile = btnEditProfile;
        this.btnLogout = btnLogout;
        this.btnPrivacyPolicy = btnPrivacyPolicy;
        this.btnTermsAndConditions = btnTermsAndConditions;
        this.version = version;
    }
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot false leaves the inflated view detached, with root used only to create
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentSettingsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the layout parameters in the layout file are not resolved against
        // one and the inflated root stays detached.
        return (FragmentSettingsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings, null, false, bindingComponent);
    }
    public static FragmentSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only when view is the root of an inflated fragment_settings hierarchy.
        return (FragmentSettingsBinding)bind(bindingComponent, view, R.layout.fragment_settings);
    }
}
