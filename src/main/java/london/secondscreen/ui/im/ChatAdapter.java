/*
 * Binds IMChat items into chat_list_row through data binding. onCreateViewHolder inflates a
 * binding and wraps it in ChatViewHolder. onBindViewHolder then sets the chat at that position and
 * the one shared click listener as binding variables. Row count and item ids are read from the
 * live list on every call.
 */
package london.secondscreen.ui.im;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import london.secondscreen.R;
import london.secondscreen.databinding.ChatListRowBinding;
import london.secondscreen.model.IMChat;

/**
 * The list of chats (chat_list_row): the other member's name and photo and the unread count. The
 * list is held by reference, so its owner must notify this adapter after each change.
 */
public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ChatViewHolder> {
    /**
     * The list is not copied. Whoever owns it adds or removes items and then calls the matching
     * notify method.
     */
    private final List<IMChat> mItems;
    private final OnClickListener mClickListener;

    public interface OnClickListener {
        void onChatClick(IMChat chat);
    }

    public ChatAdapter(List<IMChat> items, OnClickListener clickListener) {
        mItems = items;
        mClickListener = clickListener;
    }

    public static class ChatViewHolder extends RecyclerView.ViewHolder {
        /**
         * The holder keeps the binding, so rebinding a recycled row only swaps variables without
         * looking its views up again.
         */
        final ChatListRowBinding binding;

        public ChatViewHolder(ChatListRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public ChatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ChatListRowBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.chat_list_row,
                parent,
                false);
        return new ChatViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ChatViewHolder holder, int position) {
        ChatListRowBinding binding = holder.binding;
        binding.setChat(mItems.get(position));
        // The same listener goes to every row, so the chat passed to onChatClick must come from
        // the binding, not from the listener.
        binding.setClick(mClickListener);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public long getItemId(int position) {
        // The chat's id is used as the row's stable id. It only takes effect once the owner calls
        // setHasStableIds(true), as ChatFragment does. Ids must be unique within the list.
        return mItems.get(position).getId();
    }
}
