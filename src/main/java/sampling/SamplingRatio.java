package sampling;

/** The sampling of one report type: one report kept out of every {@code total}. */
public final class SamplingRatio {
    public int total;
    public int kept;
}
