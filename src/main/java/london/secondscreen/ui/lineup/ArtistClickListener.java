package london.secondscreen.ui.lineup;

import london.secondscreen.model.Artist;

/**
 * Tap on an artist row.
 */
public interface ArtistClickListener {
    void onArtistClick(Artist artist);
}
