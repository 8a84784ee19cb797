package london.secondscreen.model;

public class Category {

    private long id;
    private String type;
    private String name;
    /**
     * Image URL.
     */
    private String icon;
    /**
     * What the category opens, in the form of a menu item's content.
     */
    private String content;

    public Category() {

    }

    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getContent() {
        return content;
    }
}
