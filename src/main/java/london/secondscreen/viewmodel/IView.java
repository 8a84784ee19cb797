package london.secondscreen.viewmodel;

/**
 * What every view model may tell its screen: an error to show, or a plain message.
 */
public interface IView {
    void error(Throwable throwable);
    void showMessage(String message);
}
