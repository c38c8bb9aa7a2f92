/*
 * Immutable admin HTTP setting: listen host, port and the enabled endpoints.
 */
package io.dalvalia.proxy.config.admin;

public record AdminHttpConfiguration(String host, int port, EndpointsConfiguration endpoints) {
}
