/*
 * Feeds a RecyclerView one row per Lineup from a list the caller owns. Each row is inflated from
 * lineups_list_item through data binding and gets its Lineup, a shared HH:mm formatter and the
 * click listener. The list is kept by reference, so the owner's changes show only after it
 * notifies this adapter.
 */
package london.secondscreen.ui.lineup;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import london.secondscreen.R;
import london.secondscreen.databinding.LineupsListItemBinding;
import london.secondscreen.model.Lineup;

/**
 * One stage's sets for one day. Times are shown in GMT, like the other lineup lists.
 */
public class LineupsAdapter extends RecyclerView.Adapter<LineupsAdapter.LineupViewHolder> {
    private final List<Lineup> mItems;

    /**
     * Every row gets this one formatter, which gives 24-hour hours and minutes, e.g. 21:05.
     */
    private final SimpleDateFormat mTimeFormat = new SimpleDateFormat("HH:mm", Locale.UK);

    private final Context mContext;
    private final LineupClickListener mListener;

    public LineupsAdapter(Context context, List<Lineup> items, LineupClickListener listener) {
        mContext = context;
        mItems = items;
        mListener = listener;

        // Because the zone is fixed here, an instant of 20:30 GMT shows as 20:30 even on a device
        // set to GMT+1.
        mTimeFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
    }

    @Override
    public LineupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the context passed in, not the parent's. attachToRoot is false because
        // RecyclerView adds the row itself.
        LineupsListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.lineups_list_item, parent, false);
        return new LineupViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(LineupViewHolder holder, int position) {
        holder.binding.setItem(mItems.get(position));
        holder.binding.setDateFormat(mTimeFormat);
        holder.binding.setClick(mListener);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public long getItemId(int position) {
        // RecyclerView uses these ids only once stable ids are turned on; the ids must then be
        // unique within the list.
        return mItems.get(position).getId();
    }

    public static class LineupViewHolder extends RecyclerView.ViewHolder {
        final LineupsListItemBinding binding;

        public LineupViewHolder(LineupsListItemBinding b) {
            super(b.getRoot());
            binding = b;
        }
    }
}
