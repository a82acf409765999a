// Stands in for androidx.databinding.DataBindingComponent, which the data binding compiler writes per app (in no artifact).
package androidx.databinding;

/**
 * The binding adapters component handed to DataBinderMapper lookups; this app declares no binding
 * adapters, so it has no members.
 */
public interface DataBindingComponent {
}
