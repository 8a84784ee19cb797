/*
 * Binds a message to the chat_list_to row, writing its text and formatted date into two TextViews
 * and setting both to the light font. The message is not observed: no local field slots are
 * reserved and onFieldChange always returns false, so a change inside a message shows only after
 * setMessage is called again. Bit 0x1 marks a new message and 0x2 a full bind. executeBindings
 * takes and clears these bits under the lock, then applies only the parts they select.
 */
package london.secondscreen.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import london.secondscreen.R;

public class ChatListToBindingImpl extends ChatListToBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ChatListToBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: index 0 is the root layout, 1 the text view and 2 the date view,
        // as the private constructor's casts show.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ChatListToBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.date.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside mask 0x3 and also has its own font branch, so this one bit
                // forces a complete pass.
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
        // Only id 28 is accepted; any other id leaves the binding unchanged and returns false.
        if (28 == variableId) {
            setMessage((london.secondscreen.model.IMMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMessage(@Nullable london.secondscreen.model.IMMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No object is registered for observation, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        london.secondscreen.model.IMMessage Message = mMessage;
        java.lang.String messageMessage = null;
        java.lang.CharSequence messageDateMessageDate = null;
        long messageDate = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null message leaves the text null and passes a date of 0 to PostUtils.getDate.
                if (Message != null) {
                    // read Message.message
                    messageMessage = Message.getMessage();
                    // read Message.date
                    messageDate = Message.getDate();
                }


                // format Message.date
                messageDateMessageDate = london.secondscreen.ui.posts.PostUtils.getDate(messageDate);
        }

        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.date, messageDateMessageDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.text, messageMessage);
        }
        // The fonts are fixed strings, so they are applied only on a full bind; setMessage alone
        // sets 0x1, and 0x1 & 0x2 is 0, which skips this branch.
        if ((dirtyFlags & 0x2L) != 0) {

            london.secondscreen.binding.FontBinding.setFont(this.date, date.getResources().getString(R.string.brandable_font_light));
            london.secondscreen.binding.FontBinding.setFont(this.text, text.getResources().getString(R.string.brandable_font_light));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Message
        flag 1 (0x2L): null
    flag mapping end*/
}
