/*
 * Callback given to the sampling listener. It keeps only its owning plugin and ignores the
 * parameters.
 */
package app.ha;

import keys.Marker;
import plugin.StartParams;

public final class SamplingCallback implements Marker<String> {

    public final OlympicPlugin owner;

    public SamplingCallback(OlympicPlugin owner, StartParams params) {
        this.owner = owner;
    }
}
