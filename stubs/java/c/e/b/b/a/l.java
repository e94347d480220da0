package c.e.b.b.a;

/** Stand-in for the mobile ads service's load error. */
public class l extends a_2 {
}
