package androidx.databinding;

/**
 * The component interface that the data-binding compiler writes for the app; the binding Impls'
 * constructors name it. No binding adapter here needs an instance.
 */
public interface DataBindingComponent {
}
