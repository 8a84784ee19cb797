/*
 * Declares the typed view holder for the chat_list_from layout: it exposes the date and text views
 * and keeps the bound IMMessage for a concrete subclass to read when binding. setMessage is
 * abstract, so the subclass decides how a change is recorded and rebound; getMessage only returns
 * the field. Static factories either inflate the layout or attach to a view already inflated from
 * it, and each overload without a component passes DataBindingUtil's default component.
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
import android.widget.TextView;

import london.secondscreen.R;
import london.secondscreen.model.IMMessage;

public abstract class ChatListFromBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final TextView text;

  @Bindable
  protected IMMessage mMessage;

  /**
   * The date view comes before the text view in this parameter list; callers must keep that order.
   */
  protected ChatListFromBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView date, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.text = text;
  }

  public abstract void setMessage(@Nullable IMMessage message);

  @Nullable
  public IMMessage getMessage() {
    return mMessage;
  }

  @NonNull
  public static ChatListFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatListFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Every inflate overload ends here or at the no-parent variant, fixing the layout id to
    // chat_list_from.
    return ViewDataBinding.<ChatListFromBinding>inflateInternal(inflater, R.layout.chat_list_from, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ChatListFromBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatListFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching; the caller places the returned root itself.
    return ViewDataBinding.<ChatListFromBinding>inflateInternal(inflater, R.layout.chat_list_from, null, false, bindingComponent);
  }

  public static ChatListFromBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatListFromBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Looks up or creates the binding for a view already inflated from chat_list_from; the cast
    // relies on that layout id.
    return (ChatListFromBinding)bind(bindingComponent, view, R.layout.chat_list_from);
  }
}
