package androidx.databinding;

/**
 * Stands in for the interface the data-binding compiler generates for an app. This app declares no
 * binding adapters that need instances, so it has no methods.
 */
public interface DataBindingComponent {
}
