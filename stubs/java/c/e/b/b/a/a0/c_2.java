package c.e.b.b.a.a0;

/** Stand-in for the mobile ads service's initialisation listener. */
public interface c_2 {
    void a(b_2 status);
}
