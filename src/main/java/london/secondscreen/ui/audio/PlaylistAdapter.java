/*
 * Binds each MediaItem of the shared list to a playlist_row binding together with the click
 * listener. The equaliser is shown only on the row whose media id equals mPlayingMediaId, and
 * setPlayingMediaId redraws every row when that id changes.
 */
package london.secondscreen.ui.audio;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import london.secondscreen.R;
import london.secondscreen.databinding.PlaylistRowBinding;

/**
 * The playlist's songs (playlist_row); the equaliser icon marks the one playing. Keeps the caller's
 * list by reference; the caller changes it and then notifies this adapter.
 */
public class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.PlaylistViewHolder> {
    /**
     * The same list object the fragment fills; getItemCount and onBindViewHolder read its current
     * size and contents.
     */
    private final List<MediaBrowserCompat.MediaItem> mItems;
    private final OnClickListener mClickListener;
    private String mPlayingMediaId;

    public interface OnClickListener {
        void onAudioClick(MediaBrowserCompat.MediaItem item);
    }

    public PlaylistAdapter(List<MediaBrowserCompat.MediaItem> items, OnClickListener clickListener) {
        mItems = items;
        mClickListener = clickListener;
    }

    public static class PlaylistViewHolder extends RecyclerView.ViewHolder {
        final PlaylistRowBinding binding;

        public PlaylistViewHolder(PlaylistRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * The media id of the song playing, or null when none plays.
     */
    public void setPlayingMediaId(String mediaId) {
        // Null-safe compare. For example, null to null or "a" to "a" does nothing, while "a" to
        // "b" or "a" to null redraws all rows so the old mark is cleared and any new one is set.
        if (mediaId == null ? mPlayingMediaId != null : !mediaId.equals(mPlayingMediaId)) {
            mPlayingMediaId = mediaId;
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public PlaylistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        PlaylistRowBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.playlist_row,
                parent,
                false);
        return new PlaylistViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull PlaylistViewHolder holder, int position) {
        MediaBrowserCompat.MediaItem item = mItems.get(position);
        PlaylistRowBinding binding = holder.binding;
        binding.setItem(item);
        binding.setClick(mClickListener);
        // A row whose media id is null is never marked, even when nothing is playing.
        binding.playEq.setVisibility(item.getMediaId() != null && item.getMediaId().equals(mPlayingMediaId)
                ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
