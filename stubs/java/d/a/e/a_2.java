/* Stand-in for the device discovery and TV connection library (DeviceService), written for this project: a plain base type for TV services plus the pairing type enum. */
package d.a.e;

public class a_2 {

    /** Pairing type a device asks for. */
    public enum b_2 { NONE, FIRST_SCREEN, PIN_CODE, MIXED }
}
