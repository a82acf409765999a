/*
 * ModelBase subtype that adds nothing beyond the inherited name.
 */
package app.model2;

public final class OrderModel extends ModelBase {
}
