/*
 * Exposes the three buttons and three text views of the activity_start layout as final fields. It
 * also offers static factories that either inflate that layout or attach to a view already
 * inflated from it. Every factory ends in ViewDataBinding.inflateInternal or bind with the layout
 * id fixed to R.layout.activity_start.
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

public abstract class ActivityStartBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogIn;

  @NonNull
  public final Button btnPreview;

  @NonNull
  public final Button btnSignUp;

  @NonNull
  public final TextView labelLogIn;

  @NonNull
  public final TextView labelPoweredBy;

  @NonNull
  public final TextView labelSignUp;

  /**
   * Only stores the views it is given; the subclass locates them in the inflated tree, and
   * localFieldCount is passed straight through to ViewDataBinding.
   */
  protected ActivityStartBinding(Object bindingComponent, View root,
      int localFieldCount, Button btnLogIn, Button btnPreview, Button btnSignUp, TextView labelLogIn,
      TextView labelPoweredBy, TextView labelSignUp) {
    super(bindingComponent, root, localFieldCount);
    this.btnLogIn = btnLogIn;
    this.btnPreview = btnPreview;
    this.btnSignUp = btnSignUp;
    this.labelLogIn = labelLogIn;
    this.labelPoweredBy = labelPoweredBy;
    this.labelSignUp = labelSignUp;
  }

  /**
   * With attachToRoot false, root only lends its layout parameters and the new view is not added
   * to it; the default binding component is used.
   */
  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityStartBinding>inflateInternal(inflater, R.layout.activity_start, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place getRoot() in a hierarchy
   * itself.
   */
  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityStartBinding>inflateInternal(inflater, R.layout.activity_start, null, false, bindingComponent);
  }

  /**
   * Use on a view that was inflated from activity_start, such as an activity's content view.
   */
  public static ActivityStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStartBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityStartBinding)bind(bindingComponent, view, R.layout.activity_start);
  }
}
