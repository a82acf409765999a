package base;

/**
 * The screens' view base under this package's name: the same as {@link mvp.BaseView}.
 */
public interface BaseView<P> extends mvp.BaseView<P> {
}
