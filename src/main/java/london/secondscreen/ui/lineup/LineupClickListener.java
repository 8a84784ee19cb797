package london.secondscreen.ui.lineup;

import london.secondscreen.model.Lineup;

/**
 * Taps on a lineup row: the row itself opens the set's artists, the heart toggles the favourite.
 */
public interface LineupClickListener {
    void onLineupClick(Lineup item);

    void onFavorClick(Lineup item);
}
