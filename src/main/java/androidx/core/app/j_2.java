package androidx.core.app;

import android.os.VibrationEffect;

/** A waveform that repeats from its first entry. */
public final class j_2 {

    private j_2() {
    }

    public static VibrationEffect g(long[] pattern) {
        return VibrationEffect.createWaveform(pattern, 0);
    }
}
