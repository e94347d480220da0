/* Stand-in for the device discovery and TV connection library (a TV service type), written for this project: only used as a class literal when registering services. */
package com.connectsdk.service;

public class WebOSTVService extends DeviceService {
}
