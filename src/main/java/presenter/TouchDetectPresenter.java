package presenter;

/**
 * The touch test screens' presenter (TouchDetectActivity, FullPathTouchDetectActivity); the
 * screens do their checks and uploads themselves, so it adds nothing to BasePresenter.
 */
public final class TouchDetectPresenter extends BasePresenter<Object> {
}
