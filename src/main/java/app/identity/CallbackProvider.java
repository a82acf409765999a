/*
 * Supplies a ResultListener whose concrete type the caller picks through the generic return type.
 */
package app.identity;

public interface CallbackProvider {
  <S extends ResultListener> S provide();
}
