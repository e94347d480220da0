/* Stand-in for the device discovery and TV connection library (ConnectableDeviceListener), written for this project: callbacks from a connected TV. */
package d.a.b;

public interface c_2 {

    /** The device is connected and ready. */
    void a(d.a.b.b_2 device);

    /** The device's capabilities changed. */
    void a(d.a.b.b_2 device, java.util.List<String> added, java.util.List<String> removed);
}
