package appearance;

import com.dortavex.userrecycle.mainmvp.home.appearancedetect.AppearanceDetectActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Answer of the exit dialog of the appearance check: the right button (exit) closes the check,
 * the left one (cancel) keeps it running.
 */
public final class ExitDetectConfirmListener implements Function1<Boolean, Unit> {
    public final AppearanceDetectActivity activity;

    public ExitDetectConfirmListener(AppearanceDetectActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Boolean confirmed) {
        if (Boolean.TRUE.equals(confirmed)) {
            activity.sendCloseEvent(true);
        }
        return Unit.INSTANCE;
    }
}
