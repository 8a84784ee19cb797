/*
 * Binds one chat row: a chat model and a click listener feed a row whose root LinearLayout, photo
 * ImageView, username TextView and count TextView are taken from the inflated view tree. Setters
 * and change events from the observed chat set bits in a shared dirty-flag word under the object's
 * lock. executeBindings takes and clears that word, then updates only the views whose inputs
 * changed. The message count sets the count text, its visibility and the username font; the photo
 * and title refresh only when the whole chat changes.
 */
package london.secondscreen.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import london.secondscreen.R;
import london.secondscreen.generated.callback.OnClickListener;

public class ChatListRowBindingImpl extends ChatListRowBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;

    public ChatListRowBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped; the private constructor reads index 0 as the root layout, 1 as
        // the photo, 2 as the username and 3 as the count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ChatListRowBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, slot 0, which setChat fills with the chat so that
        // onFieldChange can react to it.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Each captured view has its tag cleared once it is held in a field.
        this.count.setTag(null);
        this.imgMemberPhoto.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtMemberUsername.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new OnClickListener(this, 1);
        // Schedules the first full bind, so the views show the null-state values until the setters
        // are called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x8 is in every mask
                // executeBindings tests: 0xd and 0x9 both contain it, and it alone gates the
                // listener.
                mDirtyFlags = 0x8L;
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
        // Any other id returns false, telling the caller this binding did not take the variable.
        if (34 == variableId) {
            setChat((london.secondscreen.model.IMChat) variable);
        }
        else if (30 == variableId) {
            setClick((london.secondscreen.ui.im.ChatAdapter.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChat(@Nullable london.secondscreen.model.IMChat Chat) {
        // Registers the chat in slot 0 so that property changes on it arrive in onFieldChange;
        // passing a different chat moves that registration to the new object.
        updateRegistration(0, Chat);
        this.mChat = Chat;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public void setClick(@Nullable london.secondscreen.ui.im.ChatAdapter.OnClickListener Click) {
        // The listener is not observed; it is read only when a click arrives, so no view depends
        // on it.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeChat((london.secondscreen.model.IMChat) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChat(london.secondscreen.model.IMChat Chat, int fieldId) {
        // Field 0 marks the whole chat changed (0x1), which refreshes both the count views and the
        // photo and title. Field 38 sets only 0x4, which falls inside mask 0xd but not 0x9, so
        // just the count, its visibility and the font update.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock lets changes that arrive during this pass
        // set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String chatMessages = null;
        london.secondscreen.model.IMChat Chat = mChat;
        boolean chatMessagesInt0 = false;
        london.secondscreen.ui.im.ChatAdapter.OnClickListener Click = mClick;
        int chatMessagesInt0ViewVISIBLEViewGONE = 0;
        java.lang.String chatMessagesInt0Txt0xContrapasso = null;
        long chatMessagesInt0Val3L = 0;
        java.lang.String chatGetChatPhoto = null;

        // Mask 0xd covers a new chat, a changed message count or a full bind.
        if ((dirtyFlags & 0xdL) != 0) {



            // With a null chat the count stays 0, so the text becomes "0", the count is GONE and
            // the username gets the light font. With 3 messages the text is "3", the count is
            // VISIBLE and the font is bold.
            if (Chat != null) {
                // read chat.messages
                chatMessagesInt0Val3L = Chat.getMessages();
            }


            // read (chat.messages).toString()
            chatMessages = java.lang.String.valueOf(chatMessagesInt0Val3L);
            // read chat.messages > 0
            chatMessagesInt0 = (chatMessagesInt0Val3L) > (0L);
            if((dirtyFlags & 0xdL) != 0) {
                if(chatMessagesInt0) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            // read chat.messages > 0 ? View.VISIBLE : View.GONE
            chatMessagesInt0ViewVISIBLEViewGONE = ((chatMessagesInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read chat.messages > 0 ? @string/brandable_font_bold : @string/brandable_font_light
            chatMessagesInt0Txt0xContrapasso = ((chatMessagesInt0) ? (this.txtMemberUsername.getResources().getString(R.string.brandable_font_bold)) : (this.txtMemberUsername.getResources().getString(R.string.brandable_font_light)));
        }
        // Mask 0x9 covers only a new chat or a full bind, so a change in the message count alone
        // does not reload the photo or the title.
        if ((dirtyFlags & 0x9L) != 0) {



                if (Chat != null) {
                    // read chat.chatPhoto
                    chatGetChatPhoto = Chat.getChatPhoto();
                }
        }

        if ((dirtyFlags & 0xdL) != 0) {

            this.count.setVisibility(chatMessagesInt0ViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.count, chatMessages);
            london.secondscreen.binding.FontBinding.setFont(this.txtMemberUsername, chatMessagesInt0Txt0xContrapasso);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            london.secondscreen.binding.ImageBinding.loadUserImage(this.imgMemberPhoto, chatGetChatPhoto);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtMemberUsername, london.secondscreen.ui.im.ChatUtils.getChatTitle(Chat, getRoot().getContext()));
        }
        // The listener never changes, so it is attached only on a full bind.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback38);
        }
    }
    /**
     * Only one callback exists, so sourceId is not checked. The chat and the listener are read
     * when the click happens, so the latest values are used; when no listener is set, the click
     * does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety

        london.secondscreen.model.IMChat Chat = mChat;
        // click != null
        boolean clickJavaLangObjectNull = false;
        london.secondscreen.ui.im.ChatAdapter.OnClickListener clickBoolean = null;



        clickBoolean = mClick;

        clickJavaLangObjectNull = (clickBoolean) != (null);
        if (clickJavaLangObjectNull) {

            clickBoolean.onChatClick(Chat);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chat
        flag 1 (0x2L): click
        flag 2 (0x4L): chat.messages
        flag 3 (0x8L): null
        flags 4-7 (0x10L-0x80L): branch taken by chat.messages > 0
    flag mapping end*/
}
