package c.e.b.b.a;

/** Stand-in for the mobile ads service's ad error. */
public class a_2 {
}
