package kotlinx.coroutines;

/**
 * The per-screen binding holder XActivity keeps from its first resume until it is destroyed; it
 * holds no state of its own.
 */
public final class ScreenBindingHolder {
}
