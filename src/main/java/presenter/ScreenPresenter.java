package presenter;

/**
 * The screen test's presenter (ScreenActivity); the screen does its work itself, so it adds
 * nothing to BasePresenter.
 */
public final class ScreenPresenter extends BasePresenter<Object> {
}
