/*
 * Shows MapItem rows in a RecyclerView through data-bound rows. The list is held by reference, not
 * copied, so an owner that changes it must call a notify method afterwards. Each row gets the size
 * ratio once, when its binding is created, and gets its item and the shared click listener each
 * time it is bound.
 */
package london.secondscreen.ui.sitemap;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import london.secondscreen.R;
import london.secondscreen.databinding.MapsListRowBinding;
import london.secondscreen.model.MapItem;

public class MapsAdapter extends RecyclerView.Adapter<MapsAdapter.MapsViewHolder> {
    private final List<MapItem> mItems;
    private final OnClickListener mClickListener;

    public interface OnClickListener {
        void onMapClick(View v, MapItem item);
    }

    private final float mSizeRatio;

    /**
     * sizeRatio is fixed for the adapter's life, because it is only pushed into newly created
     * bindings and never into rebound ones.
     */
    public MapsAdapter(List<MapItem> items, OnClickListener clickListener, float sizeRatio) {
        mItems = items;
        mClickListener = clickListener;
        mSizeRatio = sizeRatio;
    }

    public static class MapsViewHolder extends RecyclerView.ViewHolder {
        final MapsListRowBinding binding;

        public MapsViewHolder(MapsListRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public MapsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MapsListRowBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.maps_list_row,
                parent,
                false);
        binding.setSizeRatio(mSizeRatio);
        return new MapsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MapsViewHolder holder, int position) {
        MapsListRowBinding binding = holder.binding;
        binding.setItem(mItems.get(position));
        binding.setClick(mClickListener);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Returning the item's own id lets an owner that turns on stable ids keep each row's identity
     * across list changes. This only works if every item's id is unique within the list.
     */
    @Override
    public long getItemId(int position) {
        return mItems.get(position).getId();
    }
}
