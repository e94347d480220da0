package c.e.b.b.a;

/**
 * Stand-in for the mobile ads service's full-screen content callback: a() clicked, b() dismissed,
 * a(error) failed to show, c() impression, d() shown.
 */
public abstract class k {
    public void a() {
    }

    public void b() {
    }

    public void a(a_2 error) {
    }

    public void c() {
    }

    public void d() {
    }
}
