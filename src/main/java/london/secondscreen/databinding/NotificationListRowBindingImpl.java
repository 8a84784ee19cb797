/*
 * Fills a notification row from a Notification: the user's photo, full name and message, a
 * relative time built from the date, and an image view hidden when the image string is empty.
 * setNotification marks bit 0x1 and setClick bit 0x2, each requesting a rebind, while
 * invalidateAll sets 0x4 for the one-time listener and font setup. executeBindings takes and
 * clears the flags under the object lock and updates only the views the set bits cover. A click
 * anywhere on the root row calls the listener with the current notification.
 */
package london.secondscreen.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import london.secondscreen.R;
import london.secondscreen.binding.FontBinding;
import london.secondscreen.binding.ImageBinding;
import london.secondscreen.model.Notification;
import london.secondscreen.ui.notifications.NotificationAdapter;
import london.secondscreen.ui.posts.PostUtils;

public class NotificationListRowBindingImpl extends NotificationListRowBinding implements london.secondscreen.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * The image view at index 5 has no public field; its visibility follows whether the
   * notification's image string is empty.
   */
  @NonNull
  private final android.widget.ImageView mboundView5;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback85;

  public NotificationListRowBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings gathers 6 bound views, with the root LinearLayout at index 0 and the others at
    // indices 1 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private NotificationListRowBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        );
    this.imgMemberPhoto.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView5 = (android.widget.ImageView) bindings[5];
    this.mboundView5.setTag(null);
    this.txtMemberActivityNotification.setTag(null);
    this.txtMemberUsername.setTag(null);
    this.txtTime.setTag(null);
    setRootTag(root);
    // listeners
    mCallback85 = new london.secondscreen.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 lies inside the notification mask 0x5, so a full invalidation rebinds every view as
        // well as the listener and fonts.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the notification and click ids are accepted; any other id returns false and changes
    // nothing.
    if (13 == variableId) {
      setNotification((Notification) variable);
    }
    else if (30 == variableId) {
      setClick((NotificationAdapter.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setNotification(@Nullable Notification Notification) {
    this.mNotification = Notification;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }
  @Override
  public void setClick(@Nullable NotificationAdapter.OnClickListener Click) {
    this.mClick = Click;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing in one locked step means a setter running during this pass sets bits
    // for the next pass instead of having them wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String notificationImage = null;
    boolean notificationImageIsEmpty = false;
    int notificationImageVisibility = 0;
    long notificationDate = 0;
    java.lang.String notificationUserPhoto = null;
    java.lang.String notificationMessage = null;
    london.secondscreen.model.Notification notification = mNotification;
    java.lang.CharSequence samoViewSkeletonDateRelativeDateNotificationDate = null;
    london.secondscreen.ui.notifications.NotificationAdapter.OnClickListener click = mClick;
    java.lang.String notificationFullName = null;

    // Example: after a cleared pass, setClick alone leaves 0x2, and 0x2 & 0x5 is 0, so no view
    // changes because the listener is read only when the row is clicked.
    long dirtyFlagsAndNotification = dirtyFlags & 0x5L;
    // With a null notification every string stays null and the date stays 0, yet the empty check
    // and the relative-date call below still run on those defaults.
    if (dirtyFlagsAndNotification != 0) {
        // read notification != null
        boolean notificationNotificationNull = false;
        notificationNotificationNull = (notification) != (null);
        if (notificationNotificationNull) {
                // read notification.image
                notificationImage = notification.getImage();
                // read notification.getDate()
                notificationDate = notification.getDate();
                // read notification.userPhoto
                notificationUserPhoto = notification.getUserPhoto();
                // read notification.message
                notificationMessage = notification.getMessage();
                // read notification.fullName
                notificationFullName = notification.getFullName();
        }

        // read TextUtils.isEmpty(notification.image)
        notificationImageIsEmpty = android.text.TextUtils.isEmpty(notificationImage);
        // read PostUtils.getRelativeDate(notification.getDate())
        samoViewSkeletonDateRelativeDateNotificationDate = PostUtils.getRelativeDate(notificationDate);

        if((dirtyFlagsAndNotification) != 0) {
            if(notificationImageIsEmpty) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }

        // read TextUtils.isEmpty(notification.image) ? View.GONE : View.VISIBLE
        notificationImageVisibility = notificationImageIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
    }
    // Example: a null or empty image string gives View.GONE and hides the image view, while a
    // non-empty one gives View.VISIBLE. In both cases the visibility is set before the string is
    // passed to loadImage.
    if (dirtyFlagsAndNotification != 0) {
        ImageBinding.loadUserImage(this.imgMemberPhoto, notificationUserPhoto);
        this.mboundView5.setVisibility(notificationImageVisibility);
        ImageBinding.loadImage(this.mboundView5, notificationImage, (Drawable) null);
        TextViewBindingAdapter.setText(this.txtMemberActivityNotification, notificationMessage);
        TextViewBindingAdapter.setText(this.txtMemberUsername, notificationFullName);
        TextViewBindingAdapter.setText(this.txtTime, samoViewSkeletonDateRelativeDateNotificationDate);
    }
    // True only after invalidateAll. The whole row gets the click listener, and each text view
    // gets the font named by its brandable_font string resource, bold for the username and light
    // for the other two.
    if ((dirtyFlags & 0x4L) != 0) {
        this.mboundView0.setOnClickListener(mCallback85);
        FontBinding.setFont(this.txtMemberActivityNotification, this.txtMemberActivityNotification.getResources().getString(R.string.brandable_font_light));
        FontBinding.setFont(this.txtMemberUsername, this.txtMemberUsername.getResources().getString(R.string.brandable_font_bold));
        FontBinding.setFont(this.txtTime, this.txtTime.getResources().getString(R.string.brandable_font_light));
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

    // localize variables for thread safety
    london.secondscreen.ui.notifications.NotificationAdapter.OnClickListener clickM = mClick;
    london.secondscreen.model.Notification notificationM = mNotification;

    // Without a listener the click is ignored; the notification passed on may be null if none was
    // set.
    if (clickM != null) {
        clickM.onNotificationClick(notificationM);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 nothing is observed, so this never asks for a rebind.
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): notification
      flag 1 (0x2L): click
      flag 2 (0x4L): null
      flag 3 (0x8L): TextUtils.isEmpty(notification.image) ? View.GONE : View.VISIBLE
      flag 4 (0x10L): TextUtils.isEmpty(notification.image) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
