/* Stand-in for the device discovery and TV connection library (DiscoveryManagerListener), written for this project: callbacks for devices found, updated or removed. */
package d.a.c;

public interface e_2 {

    /** A known device was updated. */
    void a(d.a.c.d_2 m, d.a.b.b_2 dev);

    /** A device was removed. */
    void b(d.a.c.d_2 m, d.a.b.b_2 dev);

    /** A new device was found. */
    void c(d.a.c.d_2 m, d.a.b.b_2 dev);

    /** Discovery failed. */
    void a(d.a.c.d_2 m, d.a.e.d.b_2 error);
}
