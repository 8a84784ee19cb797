package london.secondscreen.model;

import java.util.ArrayList;
import java.util.List;

public class Poll {

    private long id;
    private String name;
    /**
     * The songs to vote for; each has this poll's id as parent id.
     */
    private List<Song> votes = new ArrayList<>();

    public Poll() {

    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Song> getVotes() {
        return votes;
    }
}
