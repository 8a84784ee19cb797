/*
 * Shows a mixed list of Poll and Song objects, optionally preceded by one header row for an event,
 * and picks a layout for each row from the type of its item. Adapter positions are item indices
 * shifted by getHeaderCount, so every lookup subtracts it. The list and the like totals are held
 * by reference, so the owner must fill them and then notify the adapter. A song's percentage is
 * read from the totals, keyed by the song's parent id, each time its row binds.
 */
package london.secondscreen.ui.events;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import london.secondscreen.R;
import london.secondscreen.databinding.SongsItemHeaderBinding;
import london.secondscreen.databinding.SongsItemPollHeaderBinding;
import london.secondscreen.databinding.SongsItemRowBinding;
import london.secondscreen.model.Event;
import london.secondscreen.model.Poll;
import london.secondscreen.model.Song;

/**
 * The vote list of VotesFragmentViewModel: polls each followed by their songs, or one event's
 * songs under a header for the event. Each song shows its share of the likes of its poll or event.
 */
public class VotesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Songs are the default view type; polls and the event header each get their own layout.
     */
    private static final int TYPE_SONG = 0;
    private static final int TYPE_POLL = 1;
    private static final int TYPE_EVENT = 2;

    private final List<Object> mItems;
    /**
     * Likes summed per poll or event id and shared with the owner. A missing key reads as no
     * votes.
     */
    private final LongSparseArray<Long> mTotalLikes;
    private final OnClickListener mListener;
    private final Event mEvent;
    private final SimpleDateFormat mDateFormat = new SimpleDateFormat("EEEE dd MMMM yyyy", Locale.UK);

    public interface OnClickListener {
        void onLikeClick(Song song);
    }

    public VotesAdapter(List<Object> items, LongSparseArray<Long> totalLikes, OnClickListener listener) {
        this(items, totalLikes, listener, null);
    }

    /**
     * With an event, its header is the first row and the items follow it.
     */
    public VotesAdapter(List<Object> items, LongSparseArray<Long> totalLikes, OnClickListener listener, Event event) {
        mItems = items;
        mTotalLikes = totalLikes;
        mListener = listener;
        mEvent = event;
    }

    /**
     * Rows before the first item: 1 with an event header, else 0.
     */
    public int getHeaderCount() {
        return mEvent != null ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_EVENT:
                return new BindingHolder(DataBindingUtil.inflate(inflater, R.layout.songs_item_header, parent, false));
            case TYPE_POLL:
                return new BindingHolder(DataBindingUtil.inflate(inflater, R.layout.songs_item_poll_header, parent, false));
            default:
                return new BindingHolder(DataBindingUtil.inflate(inflater, R.layout.songs_item_row, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingHolder bindingHolder = (BindingHolder) holder;
        switch (getItemViewType(position)) {
            case TYPE_EVENT: {
                SongsItemHeaderBinding binding = (SongsItemHeaderBinding) bindingHolder.binding;
                binding.setEvent(mEvent);
                // A missing start date is shown as the moment of binding rather than leaving the
                // header's date empty.
                binding.setStartDate(mEvent.getStartDate() != null ? new Date(mEvent.getStartDate()) : new Date());
                binding.setDateFormat(mDateFormat);
                break;
            }
            case TYPE_POLL: {
                SongsItemPollHeaderBinding binding = (SongsItemPollHeaderBinding) bindingHolder.binding;
                // Items are offset by the header row: with an event, adapter position 1 is item 0.
                binding.setPoll((Poll) mItems.get(position - getHeaderCount()));
                break;
            }
            default: {
                SongsItemRowBinding binding = (SongsItemRowBinding) bindingHolder.binding;
                Song song = (Song) mItems.get(position - getHeaderCount());
                binding.setSong(song);
                binding.setClick(mListener);
                // The percentage is set directly on the view, not through a binding variable.
                binding.percent.setText(percent(song));
                break;
            }
        }
    }

    /**
     * The song's likes as a whole percentage of all likes of its poll or event, e.g. 1 of 3 gives
     * "33%"; "0%" while nobody voted.
     */
    private String percent(Song song) {
        Long total = mTotalLikes.get(song.getParentId());
        // Integer division truncates: 2 of 3 likes gives 200 / 3 = 66, not 67, so the percentages
        // of one poll can add up to less than 100.
        long percent = total == null || total == 0 ? 0 : song.getNumberOfLikes() * 100 / total;
        return String.format(Locale.UK, "%d%%", percent);
    }

    @Override
    public int getItemCount() {
        // Adds one row for the event header. An empty item list with an event still shows the
        // header.
        return mItems.size() + getHeaderCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderCount()) {
            return TYPE_EVENT;
        }
        // Any item that is not a Poll is treated as a Song, and onBindViewHolder casts it to Song.
        return mItems.get(position - getHeaderCount()) instanceof Poll ? TYPE_POLL : TYPE_SONG;
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {
        /**
         * Typed as the base binding so that one holder serves all three layouts; onBindViewHolder
         * casts it back according to the view type.
         */
        final android.databinding.ViewDataBinding binding;

        public BindingHolder(android.databinding.ViewDataBinding b) {
            super(b.getRoot());
            binding = b;
        }
    }
}
