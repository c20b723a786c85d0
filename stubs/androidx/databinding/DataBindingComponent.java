// Stand-in for the androidx data-binding runtime (not served by the registry): the component type
// the binding constructors take. The app has no custom binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
