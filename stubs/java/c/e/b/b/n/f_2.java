package c.e.b.b.n;

/** Stand-in for the tasks library's success listener. */
public interface f_2<T> {
    void a(T result);
}
