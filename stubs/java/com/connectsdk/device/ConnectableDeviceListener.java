/* Stand-in for the device discovery and TV connection library (ConnectableDeviceListener), written for this project: callbacks from a connected TV. */
package com.connectsdk.device;

/**
 * Lacks the library's onDeviceDisconnected, onPairingRequired and onConnectionFailed callbacks.
 */
public interface ConnectableDeviceListener {

    void onDeviceReady(ConnectableDevice device);

    void onCapabilityUpdated(ConnectableDevice device, java.util.List<String> added, java.util.List<String> removed);
}
