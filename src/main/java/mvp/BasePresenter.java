package mvp;

/**
 * Base of the screens' presenters: holds the view between attachView and detachView; getView is
 * null outside that span, so callbacks arriving late check it.
 */
public class BasePresenter<V> {
    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public V getView() {
        return view;
    }

    public boolean isViewAttached() {
        return view != null;
    }
}
