package androidx.appcompat.widget;

import android.os.VibrationEffect;

/** A waveform that repeats from its second entry. */
public final class v_2 {

    private v_2() {
    }

    public static VibrationEffect h(long[] pattern) {
        return VibrationEffect.createWaveform(pattern, 1);
    }
}
