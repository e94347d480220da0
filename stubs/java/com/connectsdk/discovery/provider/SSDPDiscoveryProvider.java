/* Stand-in for the device discovery and TV connection library (SSDP discovery provider), written for this project: only used as a class literal when registering services. */
package com.connectsdk.discovery.provider;

/**
 * Empty and does no discovery itself, unlike the library's provider.
 */
public class SSDPDiscoveryProvider {
}
