/*
 * Binds a mixed list for a RecyclerView in which Date entries become date header rows and every
 * other entry is treated as a LineupFavor row showing a lineup with its stage. getItemViewType
 * derives the row type from each entry's class, and onCreateViewHolder and onBindViewHolder both
 * switch on that type. Binding an item row fills its data binding, colours the time text by how
 * much the lineup overlaps its neighbouring rows, and loads the stage photo into the stage text as
 * a start-side drawable. The two formatters are shared by all rows and set to GMT once in the
 * constructor.
 */
package london.secondscreen.ui.lineup;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import london.secondscreen.R;
import london.secondscreen.databinding.LineupsListHeaderBinding;
import london.secondscreen.databinding.LineupsListItem2Binding;
import london.secondscreen.model.Lineup;
import london.secondscreen.ui.GlideApp;

public class LineupsFavorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected static final int TYPE_ITEM = 0;

    protected static final int TYPE_HEADER = 1;

    private List<Object> mItems;

    /**
     * Formats item start and finish times as hours and minutes; it is handed to each item binding
     * rather than used here.
     */
    private final SimpleDateFormat mTimeFormat = new SimpleDateFormat("HH:mm", Locale.UK);

    /**
     * Formats header dates as short day name, day, short month and two-digit year, using UK names.
     */
    private final SimpleDateFormat mDateFormat = new SimpleDateFormat("EEE dd MMM yy", Locale.UK);

    private final Context mContext;
    private LineupClickListener mListener;

    public LineupsFavorAdapter(Context context, List<Object> items, LineupClickListener listener) {
        mContext = context;
        mItems = items;
        mListener = listener;

        // Both formatters render in GMT, so the text shown does not shift with the device's
        // default time zone.
        TimeZone gmt = TimeZone.getTimeZone("GMT");
        mTimeFormat.setTimeZone(gmt);
        mDateFormat.setTimeZone(gmt);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ITEM: {
                LineupsListItem2Binding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.lineups_list_item_2, parent, false);
                return new ArtistViewHolder(binding);
            }
            case TYPE_HEADER: {
                LineupsListHeaderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.lineups_list_header, parent, false);
                return new HeaderViewHolder(binding);
            }
            default:
                // getItemViewType yields only the two constants above, so this branch is reached
                // only for another view type value.
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_ITEM:
                ArtistViewHolder artistHolder = (ArtistViewHolder) holder;
                LineupFavor item = (LineupFavor) mItems.get(position);
                LineupsListItem2Binding binding = artistHolder.binding;

                binding.setItem(item.mLineup);
                binding.setStage(item.mStage);
                binding.setDateFormat(mTimeFormat);
                binding.setClick(mListener);

                // Overlap is measured only against the rows directly above and below, and only
                // when those rows are items; a header between two items stops the comparison.
                long overlapTimeMax = 0;
                if (position > 0) {
                    int prevPos = position - 1;
                    if (getItemViewType(prevPos) == TYPE_ITEM) {
                        Lineup prev = ((LineupFavor) mItems.get(prevPos)).mLineup;
                        long overlapTime = getOverlapTime(prev, item.mLineup);
                        if (overlapTime > 0) {
                            overlapTimeMax = overlapTime;
                        }
                    }
                }

                // The next row counts as well, and the larger of the two overlaps is kept.
                if ((position + 1) < getItemCount() && getItemViewType(position + 1) == TYPE_ITEM) {
                    Lineup next = ((LineupFavor) mItems.get(position + 1)).mLineup;
                    long overlapTime = getOverlapTime(next, item.mLineup);
                    if (overlapTime > overlapTimeMax) {
                        overlapTimeMax = overlapTime;
                    }
                }

                // 1800000 ms = 30 minutes
                if (overlapTimeMax == 0) {
                    // With no overlap the time text is half-transparent black. For example,
                    // 19:00–20:00 beside 19:30–21:00 overlaps 1800000 ms, which is not below the
                    // limit, so the text turns red; a 20-minute overlap would give amber.
                    artistHolder.timeView.setTextColor(Color.parseColor("#80000000"));
                } else if (overlapTimeMax < 1800000L) {
                    artistHolder.timeView.setTextColor(Color.parseColor("#ffc000"));
                } else {
                    artistHolder.timeView.setTextColor(Color.parseColor("#f10b00"));
                }

                // Each bind starts a bitmap load of the stage photo into a target wrapping the
                // row's stage TextView.
                GlideApp.with(mContext).asBitmap().load(item.mStage.getPhotoFile()).into(new CustomViewTarget<TextView, Bitmap>(artistHolder.stageView) {
                    @Override
                    protected void onResourceCleared(@Nullable Drawable placeholder) {

                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // On failure the drawables are removed, so a recycled row does not keep
                        // the photo from the row it showed before.
                        getView().setCompoundDrawablesRelative(null, null, null, null);
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Scales the bitmap so its shorter side becomes 45dp and keeps its aspect
                        // ratio. For example, a 200×100 bitmap at a density of 2 gives sizePx 90
                        // and scale 0.9, so the bounds are 180×90.
                        float sizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45,
                                mContext.getResources().getDisplayMetrics());

                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        float scale = sizePx / Math.min(width, height);
                        BitmapDrawable drawable = new BitmapDrawable(mContext.getResources(), resource);
                        drawable.setBounds(0, 0, (int) (width * scale), (int) (height * scale));
                        // Relative placement puts the photo at the start side, which is left or
                        // right depending on layout direction.
                        getView().setCompoundDrawablesRelative(drawable, null, null, null);
                    }
                });
                break;
            case TYPE_HEADER:
                // Header entries are the Date objects themselves and are formatted with
                // mDateFormat.
                Date date = (Date) mItems.get(position);
                HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
                headerHolder.binding.setText(mDateFormat.format(date));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any entry that is not a Date counts as an item, and onBindViewHolder then casts it to
        // LineupFavor.
        Object item = mItems.get(position);
        if (item instanceof Date) {
            return TYPE_HEADER;
        }
        return TYPE_ITEM;
    }

    /**
     * Returns the length of the intersection of the two lineups' time ranges, or 0 if they are
     * disjoint. Ranges that only touch (a ends when b starts) also yield 0. Example: 10:00–11:00
     * and 10:45–12:00 give start 10:45 and finish 11:00, so the result is 15 minutes.
     */
    private long getOverlapTime(Lineup a, Lineup b) {
        if (a.getStartTime() > b.getFinishTime() || a.getFinishTime() < b.getStartTime()) {
            return 0;
        }
        long start = a.getStartTime() > b.getStartTime() ? a.getStartTime() : b.getStartTime();
        // The later of the two start times and the earlier of the two finish times bound the
        // shared span.
        long finish = a.getFinishTime() > b.getFinishTime() ? b.getFinishTime() : a.getFinishTime();
        return finish - start;
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        final LineupsListHeaderBinding binding;

        public HeaderViewHolder(LineupsListHeaderBinding b) {
            super(b.getRoot());
            binding = b;
        }
    }

    public static class ArtistViewHolder extends RecyclerView.ViewHolder {
        final LineupsListItem2Binding binding;

        /**
         * Views are cached from the binding so the bind step can recolour the time text and set
         * the drawable without looking them up.
         */
        TextView timeView;
        TextView stageView;

        public ArtistViewHolder(LineupsListItem2Binding b) {
            super(b.getRoot());
            binding = b;

            timeView = b.time;
            stageView = b.stage;
        }
    }
}
