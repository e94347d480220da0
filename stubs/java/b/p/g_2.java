package b.p;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the lifecycle library's lifecycle: it holds its observers (strongly) and hands
 * each event to an observer through the observer's generated adapter, found by class name.
 */
public class g_2 {
    public enum a_2 { ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY }

    public final k owner;
    public final List<d_2> adapters = new ArrayList<>();

    public g_2(k owner) {
        this.owner = owner;
    }

    /** Adds an observer. */
    public void a(j observer) {
        try {
            Class<?> adapter = Class.forName(observer.getClass().getName() + "_LifecycleAdapter");
            Constructor<?> constructor = adapter.getConstructor(observer.getClass());
            adapters.add((d_2) constructor.newInstance(observer));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No generated adapter for " + observer.getClass(), e);
        }
    }

    /** Hands an event to every observer. */
    public void dispatch(a_2 event) {
        for (d_2 adapter : new ArrayList<>(adapters)) {
            adapter.a(owner, event, false, null);
            adapter.a(owner, event, true, null);
        }
    }
}
