/*
 * Base of the model classes, holding a public, mutable name that is null until assigned.
 */
package app.model2;

public class ModelBase {
	public String name;
}
