/*
 * Binds each User of the shared list to a data-bound row. onCreateViewHolder inflates the row
 * layout into a binding held by the view holder. onBindViewHolder sets the user, the signed-in id
 * and the click listener on that binding, and the layout routes taps to the three callbacks. Item
 * ids come from user ids, so the adapter can run with stable ids.
 */
package london.secondscreen.ui.users;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import london.secondscreen.R;
import london.secondscreen.databinding.UsersListRowBinding;
import london.secondscreen.model.User;

/**
 * Rows of users (users_list_row) with a follow button, hidden on the signed-in user's own row. The
 * list is held by reference, so its owner must notify this adapter after each change.
 */
public class UsersAdapter extends RecyclerView.Adapter<UsersAdapter.UsersViewHolder> {
    private final List<User> mItems;
    /**
     * Null when UsersFragment finds no stored user; it is passed to every row unchanged.
     */
    private final Long mMyUserId;
    private final OnClickListener mClickListener;

    public interface OnClickListener {
        void onFollowClick(User user);

        void onPhotoClick(User user);

        void onUserClick(User user);
    }

    public UsersAdapter(List<User> items, Long myUserId, OnClickListener clickListener) {
        mItems = items;
        mMyUserId = myUserId;
        mClickListener = clickListener;
    }

    public static class UsersViewHolder extends RecyclerView.ViewHolder {
        final UsersListRowBinding binding;

        public UsersViewHolder(UsersListRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public UsersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        UsersListRowBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.users_list_row,
                parent,
                false);
        return new UsersViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull UsersViewHolder holder, int position) {
        UsersListRowBinding binding = holder.binding;
        // Views are recycled for other users as the list scrolls, so all three variables are set
        // on every bind, not only when the holder is created.
        binding.setUser(mItems.get(position));
        binding.setMyUserId(mMyUserId);
        binding.setClick(mClickListener);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public long getItemId(int position) {
        // Only used when stable ids are on, which UsersFragment turns on. The list should hold
        // each user once, since two rows with the same id confuse RecyclerView's row matching.
        return mItems.get(position).getId();
    }
}
