package presenter;

/**
 * The splash screen's presenter; the screen only waits and redirects, so it adds nothing to
 * BasePresenter.
 */
public final class SplashPresenter extends BasePresenter<Object> {
}
