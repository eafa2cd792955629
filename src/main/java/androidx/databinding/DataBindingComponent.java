package androidx.databinding;

/**
 * The component that DataBindingUtil passes to every binding. The data binding compiler normally
 * generates this interface with one getter per instance binding adapter; the app's layouts use no
 * instance adapters, so it has no members.
 */
public interface DataBindingComponent {
}
