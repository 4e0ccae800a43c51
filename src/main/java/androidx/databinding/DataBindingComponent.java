package androidx.databinding;

/**
 * The component interface a data-binding build generates; this app's bindings use no instance
 * adapters, so it declares none.
 */
public interface DataBindingComponent {
}
