package c.e.b.b.a.a0;

/** Stand-in for the mobile ads service's initialisation status. */
public interface b_2 {
}
