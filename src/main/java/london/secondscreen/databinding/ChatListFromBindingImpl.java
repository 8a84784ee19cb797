/*
 * Binds one chat message row, setting its text and formatted date from the message and its fonts
 * once per full refresh. setMessage sets bit 0x1 and requests a rebind; invalidateAll sets 0x2,
 * the full-refresh bit. executeBindings copies and clears the bits, then updates the text views
 * for either bit and the fonts only for 0x2. The row has no click handling.
 */
package london.secondscreen.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import london.secondscreen.R;
import london.secondscreen.model.IMMessage;

public class ChatListFromBindingImpl extends ChatListFromBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ChatListFromBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings gathers 3 views: 0 the root LinearLayout, 1 the text view, 2 the date view,
    // which the private constructor passes as date first.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ChatListFromBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.date.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.text.setTag(null);
    setRootTag(root);
    // Runs before any message is set, so the first pass shows a null message and a date formatted
    // from 0.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 falls inside the 0x3 mask, so a full refresh rewrites the text and date as well as
        // the fonts.
        mDirtyFlags = 0x2L;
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
    // Only id 28 is accepted; any other id returns false.
    if (28 == variableId) {
      setMessage((IMMessage) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  public void setMessage(@Nullable IMMessage Message) {
    this.mMessage = Message;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock keeps a bit set during binding for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    IMMessage message = mMessage;
    long messageDate = 0;
    String messageMessage = null;
    CharSequence messageDateText = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // With message null, messageDate stays 0, so PostUtils.getDate(0) still runs and its
        // result fills the date view while the text is cleared.
        if (message != null) {
            // read message.message
            messageMessage = message.getMessage();
            // read message.date
            messageDate = message.getDate();
        }

        // read london.secondscreen.ui.posts.PostUtils.getDate(message.date)
        messageDateText = london.secondscreen.ui.posts.PostUtils.getDate(messageDate);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.date, messageDateText);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.text, messageMessage);
    }
    // Only a full refresh sets fonts; both views use brandable_font_light read from string
    // resources.
    if ((dirtyFlags & 0x2L) != 0) {

        london.secondscreen.binding.FontBinding.setFont(this.date, this.date.getResources().getString(R.string.brandable_font_light));
        london.secondscreen.binding.FontBinding.setFont(this.text, this.text.getResources().getString(R.string.brandable_font_light));
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
