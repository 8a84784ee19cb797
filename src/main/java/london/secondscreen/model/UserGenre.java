package london.secondscreen.model;

/**
 * Values of {@link User#getGender()}, as the server sends them.
 */
public final class UserGenre {

    public static final String GENRE_MALE = "MALE";
    public static final String GENRE_FEMALE = "FEMALE";
    public static final String GENRE_OTHER = "OTHER";

    private UserGenre() {

    }
}
