package b.p;

/** Stand-in for the lifecycle library's generated adapter interface. */
public interface d_2 {
    void a(k source, g_2.a_2 event, boolean onAny, p logger);
}
