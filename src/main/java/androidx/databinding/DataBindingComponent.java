package androidx.databinding;

/**
 * The data-binding component interface that the data-binding compiler generates for each app
 * (empty here: the app declares no instance binding adapters).
 */
public interface DataBindingComponent {
}
