package c.e.e.q;

/** Stand-in for Firebase's component runtime: it makes a component of the asked class. */
public class k {
    public <T> T a(Class<T> type) {
        try {
            return type.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
