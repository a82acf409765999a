package androidx.appcompat.widget;

import android.os.VibrationEffect;

/** A waveform that repeats from its second entry. */
public final class WaveformRepeatingFromSecond {

    private WaveformRepeatingFromSecond() {
    }

    public static VibrationEffect create(long[] pattern) {
        return VibrationEffect.createWaveform(pattern, 1);
    }
}
