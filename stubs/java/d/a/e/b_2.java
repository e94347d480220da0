/* Stand-in for the device discovery and TV connection library (a TV service type), written for this project: only used as a class literal when registering services. */
package d.a.e;

public class b_2 extends d.a.e.a_2 {
}
