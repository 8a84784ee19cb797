package london.secondscreen.viewmodel;

/**
 * Implemented by hosts whose content turned out to be empty; they show the coming-soon screen.
 */
public interface IComingSoon {
    void showComingSoon();
}
