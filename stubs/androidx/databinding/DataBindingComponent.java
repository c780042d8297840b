// Stand-in for the data-binding runtime's DataBindingComponent: the generated bindings and mappers
// take one as a parameter. This app declares no binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
