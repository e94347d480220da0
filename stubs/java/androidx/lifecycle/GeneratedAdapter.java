package androidx.lifecycle;

/** Stand-in for the lifecycle library's generated adapter interface. */
public interface GeneratedAdapter {
    void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger);
}
