package androidx.core.app;

import android.os.VibrationEffect;

/** A waveform that repeats from its first entry. */
public final class WaveformRepeatingFromStart {

    private WaveformRepeatingFromStart() {
    }

    public static VibrationEffect create(long[] pattern) {
        return VibrationEffect.createWaveform(pattern, 0);
    }
}
