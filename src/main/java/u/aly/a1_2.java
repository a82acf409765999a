/*
 * Stores a byte tag, passed to the x0_2 constructor, together with a Class bound to r0_2 subtypes.
 */
package u.aly;

public final class a1_2 extends x0_2 {

	public final Class<? extends r0_2> a;

	public a1_2(byte tag, Class<? extends r0_2> messageClass) {
		super(tag);
		this.a = messageClass;
	}
}
