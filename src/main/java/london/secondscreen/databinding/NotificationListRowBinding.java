/*
 * Abstract binding for the notification_list_row layout, exposing a member photo and three text
 * views for the message, username and time. It also declares two bindable variables, a
 * Notification and a click listener. The static inflate and bind overloads without a component
 * fall back to DataBindingUtil's default component, then inflate or bind
 * R.layout.notification_list_row and cast the result to this type. NotificationListRowBindingImpl
 * supplies the abstract setters.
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
import android.widget.ImageView;
import android.widget.TextView;

import london.secondscreen.R;
import london.secondscreen.model.Notification;
import london.secondscreen.ui.notifications.NotificationAdapter;

public abstract class NotificationListRowBinding extends ViewDataBinding {
  @Bindable
  protected Notification mNotification;
  @Bindable
  protected NotificationAdapter.OnClickListener mClick;
  @NonNull
  public final ImageView imgMemberPhoto;
  @NonNull
  public final TextView txtMemberActivityNotification;
  @NonNull
  public final TextView txtMemberUsername;
  @NonNull
  public final TextView txtTime;

  /**
   * The subclass fills these from its bindings array with the photo from index 1, the message from
   * 3, the username from 2 and the time from 4. The parameter order does not follow the indices.
   */
  protected NotificationListRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgMemberPhoto, TextView txtMemberActivityNotification, TextView txtMemberUsername,
      TextView txtTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgMemberPhoto = imgMemberPhoto;
    this.txtMemberActivityNotification = txtMemberActivityNotification;
    this.txtMemberUsername = txtMemberUsername;
    this.txtTime = txtTime;
  }

  @Nullable
  public Notification getNotification() {
    return mNotification;
  }

  @Nullable
  public NotificationAdapter.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static NotificationListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotificationListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root, when given, supplies layout parameters and becomes the parent only if attachToRoot is
    // true.
    return (NotificationListRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.notification_list_row, root, attachToRoot, component);
  }

  @NonNull
  public static NotificationListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotificationListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (NotificationListRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.notification_list_row, null, false, component);
  }

  public static NotificationListRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationListRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from notification_list_row.
    return (NotificationListRowBinding)bind(component, view, R.layout.notification_list_row);
  }

  public abstract void setNotification(@Nullable Notification notification);

  public abstract void setClick(@Nullable NotificationAdapter.OnClickListener click);
}
