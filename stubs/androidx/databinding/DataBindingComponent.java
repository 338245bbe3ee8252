/* Stand-in for the data-binding runtime (see ViewDataBinding.java). */
package androidx.databinding;

public interface DataBindingComponent {
}
