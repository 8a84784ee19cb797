/*
 * Binds each event of a shared list to an events_list_row binding, and the layout does the
 * formatting and the live-badge logic. The list is held by reference, so whoever changes it must
 * notify the adapter. Item ids come from the events, so the owner can turn on stable ids.
 */
package london.secondscreen.ui.events;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import london.secondscreen.R;
import london.secondscreen.databinding.EventsListRowBinding;
import london.secondscreen.model.Event;

/**
 * Event rows: name, venue, day (or day range) and hour, followers, and a live badge while the
 * event runs.
 */
public class EventsAdapter extends RecyclerView.Adapter<EventsAdapter.EventViewHolder> {
    private final List<Event> mItems;
    private final OnClickListener mListener;
    /**
     * SimpleDateFormat is not thread-safe, so these single instances are shared by all rows only
     * because binding happens on the main thread.
     */
    private final SimpleDateFormat mDayFormat = new SimpleDateFormat("EEE dd MMM", Locale.UK);
    private final SimpleDateFormat mHourFormat = new SimpleDateFormat("HH:mm", Locale.UK);

    public interface OnClickListener {
        void onEventClick(Event event);
    }

    public EventsAdapter(List<Event> items, OnClickListener listener) {
        mItems = items;
        mListener = listener;
    }

    @Override
    public EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        EventsListRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.events_list_row, parent, false);
        return new EventViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(EventViewHolder holder, int position) {
        Event event = mItems.get(position);
        EventsListRowBinding binding = holder.binding;
        binding.setEvent(event);
        binding.setClick(mListener);
        binding.setDayFormatter(mDayFormat);
        binding.setHourFormatter(mHourFormat);
        // Start and end are nullable epoch milliseconds. A missing one is passed as null rather
        // than as a Date at time zero, which leaves the layout to handle its absence.
        binding.setStartDate(event.getStartDate() != null ? new Date(event.getStartDate()) : null);
        binding.setEndDate(event.getEndDate() != null ? new Date(event.getEndDate()) : null);
        // The live badge compares the start and end with the time of binding.
        binding.setCurrentTime(System.currentTimeMillis());
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public long getItemId(int position) {
        // The event id serves as the stable id. With stable ids on, two events with the same id
        // would be mistaken for one row.
        return mItems.get(position).getId();
    }

    public static class EventViewHolder extends RecyclerView.ViewHolder {
        final EventsListRowBinding binding;

        public EventViewHolder(EventsListRowBinding b) {
            super(b.getRoot());
            binding = b;
        }
    }
}
