/*
 * Concrete subclass of a_2 typed to Object, adding no members.
 */
package observer;

import d1.a_2;

public final class DefaultResultCallback extends a_2<Object> {
}
