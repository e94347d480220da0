/* Stand-in for the device discovery and TV connection library (ServiceCommandError), written for this project: only used as a parameter type. */
package com.connectsdk.service.command;

public class ServiceCommandError {
}
