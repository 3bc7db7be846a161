// Stand-in for androidx.databinding (not served), written from this project's calls.
package androidx.databinding;

public interface DataBindingComponent {
}
