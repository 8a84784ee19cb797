package london.secondscreen.ui.gallery;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import london.secondscreen.R;
import london.secondscreen.databinding.GalleryListRowBinding;
import london.secondscreen.model.Gallery;

/**
 * Grid of galleries (gallery_list_row): the cover, the name with its photo count, and a play
 * button for a gallery with a video. Keeps the caller's list by reference; the caller changes it
 * and then notifies this adapter.
 */
public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.GalleryViewHolder> {
    private final List<Gallery> mItems;
    private final OnClickListener mClickListener;

    public interface OnClickListener {
        void onItemClick(View v, Gallery gallery);
        void onVideoClick(Gallery gallery);
    }

    public GalleryAdapter(List<Gallery> items, OnClickListener clickListener) {
        mItems = items;
        mClickListener = clickListener;
    }

    public static class GalleryViewHolder extends RecyclerView.ViewHolder {
        final GalleryListRowBinding binding;

        public GalleryViewHolder(GalleryListRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public GalleryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        GalleryListRowBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.gallery_list_row,
                parent,
                false);
        return new GalleryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull GalleryViewHolder holder, int position) {
        GalleryListRowBinding binding = holder.binding;
        binding.setItem(mItems.get(position));
        binding.setClick(mClickListener);
        // The tapped cell is the shared element of the transition to the photos, so each needs its
        // own name.
        ViewCompat.setTransitionName(binding.mediaContainer, "gallery_" + mItems.get(position).getId());
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public long getItemId(int position) {
        return mItems.get(position).getId();
    }
}
