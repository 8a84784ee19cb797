/*
 * Backs an autocomplete field with map points whose titles contain the typed text. The filter
 * searches the full point list and sorts the matches, by distance from the location last given to
 * setLocation or, when there is none, by title. It then publishes the matches as the rows shown.
 * Each row shows its point and, when a location is known, the distance in metres or in kilometres
 * and metres.
 */
package london.secondscreen.ui.sitemap;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import london.secondscreen.R;
import london.secondscreen.databinding.PointsAutocompleteItemBinding;
import london.secondscreen.model.MapPoint;

public class PointsAutoCompleteAdapter extends BaseAdapter implements Filterable {
    private final Context mContext;
    private final List<MapPoint> mAllItems;
    /**
     * Stays null until the first filter pass that finds matches. getCount treats null as zero
     * rows, so getItem is not reached before then.
     */
    private List<MapPoint> mResults;
    /**
     * Read on the filter's worker thread while sorting and on the UI thread in getView. When it is
     * null, no distance is shown and matches are ordered by title.
     */
    private Location mLocation;

    public PointsAutoCompleteAdapter(Context context, List<MapPoint> items) {
        mContext = context;
        mAllItems = items;
    }

    public void setLocation(Location location) {
        mLocation = location;
    }


    @Override
    public int getCount() {
        return mResults != null ? mResults.size() : 0;
    }

    @Override
    public MapPoint getItem(int position) {
        return mResults.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v;
        PointsAutocompleteItemBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                    R.layout.points_autocomplete_item, parent, false);
            v = binding.getRoot();
            v.setTag(binding);
        } else {
            v = convertView;
            binding = (PointsAutocompleteItemBinding) v.getTag();
        }
        final MapPoint item = getItem(position);
        binding.setItem(item);
        if (mLocation != null) {
            float[] results = new float[3];
            Location.distanceBetween(mLocation.getLatitude(), mLocation.getLongitude(),
                    item.getLatitude(), item.getLongitude(), results);
            // distanceBetween writes the distance in metres to results[0]. The cast drops the
            // fraction, so 999.8 m shows as "999 m".
            final int distance = (int) results[0];
            if(distance < 1000){
                binding.setDistance(String.format(Locale.ENGLISH,"%d m", distance));
            }else {
                // For example, 2350 m gives km 2 and m 350, which shows as "2 km 350 m".
                final int km = distance / 1000;
                final int m = distance % 1000;
                binding.setDistance(String.format(Locale.ENGLISH,"%d km %d m", km, m));
            }
        }
        return v;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public String convertResultToString(Object resultValue) {
                return ((MapPoint) resultValue).getTitle();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // A null constraint leaves count at zero, which publishResults handles the same
                // way as no matches.
                if (constraint != null) {
                    List<MapPoint> points = findPoints(constraint.toString());

                    results.values = points;
                    results.count = points.size();
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // When there are no matches the view is invalidated, but mResults keeps its
                // previous list, so getCount still reports the old size.
                if (results != null && results.count > 0) {
                    mResults = (List<MapPoint>) results.values;
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }

    private List<MapPoint> findPoints(String query) {
        final List<MapPoint> results = new ArrayList<>();
        // Quoting makes the query literal, so characters such as "." or "(" match only themselves.
        // find accepts a match anywhere in the title, ignoring case, so "gate" matches "Main
        // Gate".
        final Pattern p = Pattern.compile(Pattern.quote(query), Pattern.CASE_INSENSITIVE);
        for (MapPoint point : mAllItems) {
            if (p.matcher(point.getTitle()).find()) {
                results.add(point);
            }
        }

        if (mLocation != null) {
            Collections.sort(results, new Comparator<MapPoint>() {
                @Override
                public int compare(MapPoint o1, MapPoint o2) {
                    // Both distances are recomputed on every comparison, reusing one array.
                    // Float.compare puts nearer points first.
                    float[] results = new float[3];
                    Location.distanceBetween(mLocation.getLatitude(), mLocation.getLongitude(),
                            o1.getLatitude(), o1.getLongitude(), results);
                    final float distance1 = results[0];
                    Location.distanceBetween(mLocation.getLatitude(), mLocation.getLongitude(),
                            o2.getLatitude(), o2.getLongitude(), results);
                    final float distance2 = results[0];
                    return Float.compare(distance1, distance2);
                }
            });
        } else {
            Collections.sort(results, new Comparator<MapPoint>() {
                @Override
                public int compare(MapPoint o1, MapPoint o2) {
                    // String.compareTo orders by character code, so titles starting with uppercase
                    // letters sort before lowercase ones.
                    return o1.getTitle().compareTo(o2.getTitle());
                }
            });
        }
        return results;
    }
}
