/*
 * Holds one mutable count limit, which starts at three.
 */
package config;

public final class CountConfig {

    public int limit = 3;

}
