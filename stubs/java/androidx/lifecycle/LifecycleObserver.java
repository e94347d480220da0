package androidx.lifecycle;

/** Stand-in for the lifecycle library's observer marker interface. */
public interface LifecycleObserver {
}
