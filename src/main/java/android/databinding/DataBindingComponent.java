// Stands in for the class the data-binding compiler generates for this app (there is no such compiler in this build).
package android.databinding;

/**
 * The component that gives bindings their binding adapters. This app declares no instance
 * binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
