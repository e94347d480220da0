package c.e.b.b.a;

/** Stand-in for the mobile ads service's ad request and its builder. */
public class f_2 {
    public f_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
