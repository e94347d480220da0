package c.e.b.b.a.b0;

import c.e.b.b.a.l;

/** Stand-in for the mobile ads service's interstitial load callback: a(ad) loaded, a(l) failed. */
public abstract class b_2 {
    public abstract void a(a_2 ad);

    public abstract void a(l error);
}
