/* Stand-in for the device discovery and TV connection library (DeviceService), written for this project: a plain base type for TV services plus the pairing type enum. */
package com.connectsdk.service;

public class DeviceService {

    /** Pairing type a device asks for. */
    public enum PairingType { NONE, FIRST_SCREEN, PIN_CODE, MIXED }
}
