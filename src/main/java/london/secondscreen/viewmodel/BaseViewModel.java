package london.secondscreen.viewmodel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the view models: holds the attached view (null once detached) and the running
 * subscriptions.
 */
public abstract class BaseViewModel<V extends IView> {
    protected V mView;

    private final CompositeDisposable mSubscriptions = new CompositeDisposable();

    public void attach(V view) {
        mView = view;
    }

    public void detach() {
        mView = null;
    }

    public void addSubscription(Disposable disposable) {
        mSubscriptions.add(disposable);
    }

    /**
     * Disposes the subscription and lets go of it.
     */
    public void removeSubscription(Disposable disposable) {
        mSubscriptions.remove(disposable);
    }

    /**
     * Disposes the running subscriptions; clear, not dispose, so later additions still run.
     */
    public void clearSubscriptions() {
        mSubscriptions.clear();
    }
}
