/* Stand-in for the device discovery and TV connection library (DiscoveryManagerListener), written for this project: callbacks for devices found, updated or removed. */
package com.connectsdk.discovery;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.command.ServiceCommandError;

public interface DiscoveryManagerListener {

    void onDeviceUpdated(DiscoveryManager m, ConnectableDevice dev);

    void onDeviceRemoved(DiscoveryManager m, ConnectableDevice dev);

    void onDeviceAdded(DiscoveryManager m, ConnectableDevice dev);

    void onDiscoveryFailed(DiscoveryManager m, ServiceCommandError error);
}
