/*
 * Declares the typed view holder for the chat_list_row layout: it exposes the count, member photo
 * and username views and keeps the bound IMChat and click listener for a concrete subclass to
 * read. The setters are abstract, so the subclass decides how a change is recorded and rebound;
 * the getters only return the stored fields. Static factories either inflate the layout or attach
 * to a view already inflated from it, and each overload without a component passes
 * DataBindingUtil's default component.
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
import london.secondscreen.model.IMChat;
import london.secondscreen.ui.im.ChatAdapter;

public abstract class ChatListRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView imgMemberPhoto;

  @NonNull
  public final TextView txtMemberUsername;

  @Bindable
  protected IMChat mChat;

  @Bindable
  protected ChatAdapter.OnClickListener mClick;

  /**
   * Views are stored in the order given, count, photo, username, so callers must pass them mapped
   * from this layout in that order.
   */
  protected ChatListRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView count, ImageView imgMemberPhoto, TextView txtMemberUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.count = count;
    this.imgMemberPhoto = imgMemberPhoto;
    this.txtMemberUsername = txtMemberUsername;
  }

  public abstract void setChat(@Nullable IMChat chat);

  @Nullable
  public IMChat getChat() {
    return mChat;
  }

  public abstract void setClick(@Nullable ChatAdapter.OnClickListener click);

  @Nullable
  public ChatAdapter.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static ChatListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Every inflate overload ends here or at the no-parent variant, fixing the layout id to
    // chat_list_row for this type.
    return ViewDataBinding.<ChatListRowBinding>inflateInternal(inflater, R.layout.chat_list_row, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ChatListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching; the caller places the returned root itself.
    return ViewDataBinding.<ChatListRowBinding>inflateInternal(inflater, R.layout.chat_list_row, null, false, bindingComponent);
  }

  public static ChatListRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatListRowBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Looks up or creates the binding for a view already inflated from chat_list_row; the cast
    // relies on that layout id.
    return (ChatListRowBinding)bind(bindingComponent, view, R.layout.chat_list_row);
  }
}
