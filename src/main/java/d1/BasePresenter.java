package d1;

/**
 * The screens' presenter base under this package's name: the same as {@link mvp.BasePresenter}.
 */
public class BasePresenter<V> extends mvp.BasePresenter<V> {
}
