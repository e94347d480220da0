package androidx.lifecycle;

/** Stand-in for the lifecycle library's lifecycle owner marker interface. */
public interface LifecycleOwner {
}
