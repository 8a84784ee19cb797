/*
 * Picks a view type for each position from the hit's type string, inflates the matching
 * data-binding row for that type, and on bind tells the bindings apart by class to set the item
 * and the click listener. getItemViewType and onCreateViewHolder must agree on the three
 * constants, and onBindViewHolder relies on the binding class created for each type; at every step
 * the users row is the fallback. Clicks are not handled here: each row binding receives the
 * listener.
 */
package london.secondscreen.ui.search;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import london.secondscreen.R;
import london.secondscreen.databinding.SearchArtistsListRowBinding;
import london.secondscreen.databinding.SearchEventsListRowBinding;
import london.secondscreen.databinding.SearchUsersListRowBinding;
import london.secondscreen.model.Search;

/**
 * Search hits in three layouts: users, events and artists, chosen by the hit's type. The list is
 * held by reference, so its owner must notify this adapter after each change.
 */
public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.SearchViewHolder> {

    /**
     * The values are only compared with each other; they matter only as distinct keys for the
     * RecyclerView's pool of reusable holders.
     */
    private final static int VIEW_TYPE_USER = 0;
    private final static int VIEW_TYPE_EVENT = 1;
    private final static int VIEW_TYPE_ARTIST = 2;

    private final List<Search> mItems;
    private final OnClickListener mClickListener;

    public interface OnClickListener {
        void onItemClick(Search item);
    }

    public SearchAdapter(List<Search> items, OnClickListener clickListener) {
        mItems = items;
        mClickListener = clickListener;
    }

    @NonNull
    @Override
    public SearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Unknown view types fall through to default and get the users row, the same fallback
        // getItemViewType uses.
        LayoutInflater l = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case VIEW_TYPE_EVENT:
                return new SearchViewHolder(DataBindingUtil.inflate(l, R.layout.search_events_list_row, parent, false));
            case VIEW_TYPE_ARTIST:
                return new SearchViewHolder(DataBindingUtil.inflate(l, R.layout.search_artists_list_row, parent, false));
            case VIEW_TYPE_USER:
            default:
                return new SearchViewHolder(DataBindingUtil.inflate(l, R.layout.search_users_list_row, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull SearchViewHolder holder, int position) {
        Search item = mItems.get(position);
        // The cast in the else branch holds because onCreateViewHolder inflates only these three
        // row layouts, and a holder is reused only for a position of its own view type.
        if (holder.binding instanceof SearchEventsListRowBinding) {
            ((SearchEventsListRowBinding) holder.binding).setItem(item);
            ((SearchEventsListRowBinding) holder.binding).setClick(mClickListener);
        } else if (holder.binding instanceof SearchArtistsListRowBinding) {
            ((SearchArtistsListRowBinding) holder.binding).setItem(item);
            ((SearchArtistsListRowBinding) holder.binding).setClick(mClickListener);
        } else {
            ((SearchUsersListRowBinding) holder.binding).setItem(item);
            ((SearchUsersListRowBinding) holder.binding).setClick(mClickListener);
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Any type other than EVENT and ARTIST shows as a user.
     */
    @Override
    public int getItemViewType(int position) {
        // The match ignores case, so "event" and "Event" both show as events; a null type passed
        // to equalsIgnoreCase returns false, so it shows as a user.
        String type = mItems.get(position).getType();
        if ("EVENT".equalsIgnoreCase(type)) {
            return VIEW_TYPE_EVENT;
        } else if ("ARTIST".equalsIgnoreCase(type)) {
            return VIEW_TYPE_ARTIST;
        }
        return VIEW_TYPE_USER;
    }

    /**
     * Keeps the binding as the generic base type, so one holder class serves all three layouts;
     * binding is package-visible for onBindViewHolder.
     */
    public static class SearchViewHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        public SearchViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
