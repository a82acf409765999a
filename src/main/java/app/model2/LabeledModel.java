/*
 * ModelBase subtype that adds a public, mutable label next to name.
 */
package app.model2;

public final class LabeledModel extends ModelBase {
	public String label;
}
