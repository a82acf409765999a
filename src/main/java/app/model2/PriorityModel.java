/*
 * ModelBase subtype that adds a public int priority, which is zero until assigned.
 */
package app.model2;

public final class PriorityModel extends ModelBase {
	public int priority;
}
