/*
 * Read-only holder for one search hit: the type string tells which kind of hit it is, and the
 * remaining fields are filled in for display; it has getters but no setters.
 */
package london.secondscreen.model;

/**
 * One search hit: a user, an event or an artist.
 */
public class Search {

    private long id;
    /**
     * USER, EVENT or ARTIST.
     */
    private String type;
    private String title;
    private String subTitle;
    private String photo;
    private String userName;
    private String textProperties;

    public Search() {

    }

    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getPhoto() {
        return photo;
    }

    public String getUserName() {
        return userName;
    }

    public String getTextProperties() {
        return textProperties;
    }
}
