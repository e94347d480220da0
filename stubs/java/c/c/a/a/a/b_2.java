package c.c.a.a.a;

/** Stand-in for the billing library's cache of owned products. */
public class b_2 {
    public boolean a(String productId) {
        return c_2.owned.contains(productId);
    }
}
