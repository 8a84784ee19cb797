/*
 * Feeds a RecyclerView from a mixed list in which each Artist becomes an artist row and any other
 * item is treated as the header, which must be a Pair of Stage and Lineup. Each row type inflates
 * its own data-binding layout. Header bindings get the shared date and time formatters and the
 * lineup listener, while artist bindings get the artist and the artist listener. Item ids come
 * from the artist ids, which keeps them stable for the RecyclerView.
 */
package london.secondscreen.ui.lineup;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import london.secondscreen.R;
import london.secondscreen.databinding.ArtistsListHeaderBinding;
import london.secondscreen.databinding.ArtistsListItemBinding;
import london.secondscreen.model.Artist;
import london.secondscreen.model.Lineup;
import london.secondscreen.model.Stage;

public class ArtistsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Returned by getItemViewType for any item that is not an Artist.
     */
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ARTIST = 1;

    private Lineup mLineup;
    /**
     * Position in this list decides the row type; ArtistsFragment puts the header Pair first and
     * the artists after it.
     */
    private List<Object> mItems;

    private final Context mContext;
    /**
     * One instance is shared by every header binding; the UK locale fixes the day and month names
     * whatever the device locale.
     */
    private final SimpleDateFormat mTimeFormat = new SimpleDateFormat("HH:mm", Locale.UK);
    private final SimpleDateFormat mDateFormat = new SimpleDateFormat("EEEE dd MMMM yyyy", Locale.UK);
    private ArtistClickListener mArtistListener;
    private LineupClickListener mLineupListener;

    public ArtistsAdapter(Context context, Lineup lineup, List<Object> items, ArtistClickListener artistListener,
                          LineupClickListener lineupListener)
    {
        mContext = context;
        mLineup = lineup;
        mItems = items;
        mArtistListener = artistListener;
        mLineupListener = lineupListener;

        // Format dates and times in GMT
        mDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        mTimeFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        switch (viewType)
        {
            case VIEW_TYPE_HEADER:
            {
                ArtistsListHeaderBinding binding = DataBindingUtil.inflate(
                        LayoutInflater.from(mContext), R.layout.artists_list_header, parent, false);
                binding.setDateFormat(mDateFormat);
                binding.setTimeFormat(mTimeFormat);
                return new HeaderViewHolder(binding);
            }

            case VIEW_TYPE_ARTIST:
            {
                ArtistsListItemBinding binding = DataBindingUtil.inflate(
                        LayoutInflater.from(mContext), R.layout.artists_list_item, parent, false);
                return new ArtistViewHolder(binding);
            }

            default:
                // Not reached in practice, since getItemViewType returns only the two types above.
                return null;
        }
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        switch (getItemViewType(position))
        {
            case VIEW_TYPE_HEADER:
                // An unchecked cast: any non-Artist item must be a Pair of Stage and Lineup, or a
                // ClassCastException is thrown here.
                Pair<Stage, Lineup> pair = (Pair<Stage, Lineup>) mItems.get(position);
                HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
                ArtistsListHeaderBinding binding = headerHolder.binding;
                binding.setStage(pair.first);
                binding.setLineup(pair.second);
                binding.setClick(mLineupListener);
                break;

            case VIEW_TYPE_ARTIST:
                ArtistViewHolder artistHolder = (ArtistViewHolder) holder;
                ArtistsListItemBinding artistsListItemBinding = artistHolder.binding;
                artistsListItemBinding.setItem((Artist) mItems.get(position));
                artistsListItemBinding.setClick(mArtistListener);
                break;
        }
    }

    @Override public int getItemCount()
    {
        return mItems.size();
    }

    /**
     * Artists use their own id and the header uses -100. With stable ids turned on, artist ids
     * must be unique and differ from -100, and two header items would share an id.
     */
    @Override
    public long getItemId(int position)
    {
        Object item = mItems.get(position);
        if (item instanceof Artist)
        {
            return ((Artist)item).getId();
        }
        else
        {
            return -100;
        }
    }

    @Override
    public int getItemViewType(int position)
    {
        // The instanceof check alone decides the row type.
        if (mItems.get(position) instanceof Artist)
        {
            return VIEW_TYPE_ARTIST;
        }

        return VIEW_TYPE_HEADER;
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder
    {
        /**
         * Kept so onBindViewHolder can set new data on a recycled row without looking its views up
         * again.
         */
        final ArtistsListHeaderBinding binding;

        public HeaderViewHolder(ArtistsListHeaderBinding binding)
        {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class ArtistViewHolder extends RecyclerView.ViewHolder
    {
        final ArtistsListItemBinding binding;

        public ArtistViewHolder(ArtistsListItemBinding binding)
        {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
