package androidx.databinding;

/**
 * The binding component that data binding generates for an app. The app's layouts use no
 * instance binding adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
