/*
 * Immutable management setting: bind address, port and the enabled endpoints.
 */
package io.dalvalia.proxy.config.admin;

public record ManagementConfiguration(String bindAddress, int port, EndpointsConfiguration endpoints) {
}
