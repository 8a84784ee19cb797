package london.secondscreen.ui.lineup;

import london.secondscreen.model.Lineup;
import london.secondscreen.model.Stage;

/**
 * A favourite set with the stage it plays on, stored by FavoritesModel as JSON.
 */
public class LineupFavor {
    public Stage mStage;

    public Lineup mLineup;
}
