/*
 * Binds each Notification of a list the caller owns to a notification_list_row through data
 * binding. Each row gets its notification and the single shared click listener. The count and ids
 * read the list live, and getItemId returns the notification's id, which lets the host turn on
 * stable ids, as NotificationsFragment does.
 */
package london.secondscreen.ui.notifications;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import london.secondscreen.R;
import london.secondscreen.databinding.NotificationListRowBinding;
import london.secondscreen.model.Notification;

/**
 * The signed-in user's notifications (notification_list_row). The list is held by reference, so
 * its owner must notify this adapter after each change.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {
    private final List<Notification> mItems;
    private final OnClickListener mClickListener;

    /**
     * Implemented by the host; setClick hands it to each row's binding, and it receives the row's
     * notification.
     */
    public interface OnClickListener {
        void onNotificationClick(Notification notification);
    }

    public NotificationAdapter(List<Notification> items, OnClickListener clickListener) {
        mItems = items;
        mClickListener = clickListener;
    }

    public static class NotificationViewHolder extends RecyclerView.ViewHolder {
        final NotificationListRowBinding binding;

        public NotificationViewHolder(NotificationListRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the parent's context, so the row takes the RecyclerView's theme. attachToRoot is
        // false because RecyclerView adds the view itself.
        NotificationListRowBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.notification_list_row,
                parent,
                false);
        return new NotificationViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationViewHolder holder, int position) {
        NotificationListRowBinding binding = holder.binding;
        // Both variables are set on every bind because holders are reused: a recycled row keeps
        // the previous notification until this runs.
        binding.setNotification(mItems.get(position));
        binding.setClick(mClickListener);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public long getItemId(int position) {
        // Once stable ids are on, each id must be unique in the list and stay with the same
        // notification, because RecyclerView matches rows by it across notifyDataSetChanged.
        return mItems.get(position).getId();
    }
}
