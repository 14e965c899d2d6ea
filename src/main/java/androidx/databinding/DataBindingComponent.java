package androidx.databinding;

/**
 * The app's data-binding component, which the data-binding compiler writes for each app. No
 * layout of this app declares a binding adapter, so it has no members.
 */
public interface DataBindingComponent {
}
