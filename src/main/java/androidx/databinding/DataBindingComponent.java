package androidx.databinding;

/**
 * The binding component the data-binding compiler writes for the app: one getter per class whose
 * instance methods are binding adapters. The app's layouts bind no expressions, so it has none.
 */
public interface DataBindingComponent {
}
