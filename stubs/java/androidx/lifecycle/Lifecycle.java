package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

import java.lang.reflect.Constructor;

/**
 * Stand-in for the lifecycle library's lifecycle: it holds its observers (strongly) and hands
 * each event to an observer through the observer's generated adapter, found by class name.
 */
public class Lifecycle {
    public enum Event { ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY }

    public final LifecycleOwner owner;
    public final List<GeneratedAdapter> adapters = new ArrayList<>();

    public Lifecycle(LifecycleOwner owner) {
        this.owner = owner;
    }

    /**
     * Unlike LifecycleRegistry, this neither brings a new observer up to the current state nor
     * skips a duplicate, and it throws without a generated adapter where the library falls back to
     * reflection.
     */
    public void addObserver(LifecycleObserver observer) {
        try {
            Class<?> adapter = Class.forName(observer.getClass().getName() + "_LifecycleAdapter");
            Constructor<?> constructor = adapter.getConstructor(observer.getClass());
            adapters.add((GeneratedAdapter) constructor.newInstance(observer));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No generated adapter for " + observer.getClass(), e);
        }
    }

    /** Hands an event to every observer. */
    public void dispatch(Event event) {
        for (GeneratedAdapter adapter : new ArrayList<>(adapters)) {
            adapter.callMethods(owner, event, false, null);
            adapter.callMethods(owner, event, true, null);
        }
    }
}
