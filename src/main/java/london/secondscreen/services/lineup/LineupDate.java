package london.secondscreen.services.lineup;

import java.util.Date;
import java.util.List;

import london.secondscreen.model.Stage;

/**
 * One festival day with its stages, as LineupIntentService stores it under STORAGE_NAME. The
 * stages carry no lineups; those are stored per stage and day.
 */
public class LineupDate {
    public Date date;

    public List<Stage> stages;
}
