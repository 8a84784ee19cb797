/*
 * Feeds a RecyclerView from a list of IMMessage, drawing each message with one of two data-bound
 * row layouts. getItemViewType compares the message's user name with the current user's: a match
 * picks the chat_list_to layout, anything else picks chat_list_from. onCreateViewHolder inflates
 * by that type and onBindViewHolder resolves the same type again, so each holder's single non-null
 * binding is the one it sets. The list is held by reference, so whoever changes it must call the
 * matching notify method.
 */
package london.secondscreen.ui.im;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import london.secondscreen.R;
import london.secondscreen.databinding.ChatListFromBinding;
import london.secondscreen.databinding.ChatListToBinding;
import london.secondscreen.model.IMMessage;
import london.secondscreen.model.User;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageViewHolder> {

    /**
     * These values are returned by getItemViewType and switched on in both create and bind; any
     * other value falls through to the from layout.
     */
    private final static int VIEW_TYPE_FROM = 0;
    private final static int VIEW_TYPE_TO = 1;

    private final User mMyUser;
    private final List<IMMessage> mItems;

    public MessageAdapter(List<IMMessage> imMessages, User myUser) {
        mItems = imMessages;
        mMyUser = myUser;
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater l = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case VIEW_TYPE_TO:
                ChatListToBinding toBinding =
                        DataBindingUtil.inflate(l, R.layout.chat_list_to, parent, false);
                return new MessageViewHolder(toBinding);
            case VIEW_TYPE_FROM:
            default:
                ChatListFromBinding fromBinding =
                        DataBindingUtil.inflate(l, R.layout.chat_list_from, parent, false);
                return new MessageViewHolder(fromBinding);
        }
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case VIEW_TYPE_TO:
                holder.toBinding.setMessage(mItems.get(position));
                break;
            case VIEW_TYPE_FROM:
            default:
                holder.fromBinding.setMessage(mItems.get(position));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mItems.get(position).getUserName().equals(mMyUser.getUserName()) ? VIEW_TYPE_TO
                : VIEW_TYPE_FROM;
    }

    @Override
    public long getItemId(int position) {
        // Message ids serve as item ids, which the host turns into stable ids; two messages
        // sharing an id would confuse RecyclerView's change tracking.
        return mItems.get(position).getId();
    }

    /**
     * Holds exactly one binding: the constructor used sets it and leaves the other null, so
     * reading the wrong field fails with a NullPointerException.
     */
    public static class MessageViewHolder
            extends RecyclerView.ViewHolder {
        final ChatListFromBinding fromBinding;
        final ChatListToBinding toBinding;

        public MessageViewHolder(ChatListFromBinding binding) {
            super(binding.getRoot());
            fromBinding = binding;
            toBinding = null;
        }

        public MessageViewHolder(ChatListToBinding binding) {
            super(binding.getRoot());
            toBinding = binding;
            fromBinding = null;
        }
    }

}
