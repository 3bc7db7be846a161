// Stand-in for androidx.databinding (not served), written from this project's calls: marker only.
package androidx.databinding;

public @interface Bindable {
}
