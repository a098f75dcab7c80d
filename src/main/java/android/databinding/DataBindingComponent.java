package android.databinding;

/**
 * Component handed to every binding. All binding adapters of the app (BindingText, BindingImage)
 * are static, so it declares nothing.
 */
public interface DataBindingComponent {
}
