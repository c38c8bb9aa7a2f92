/*
 * Client authentication modes a ServerOptions can hold: required, requested or none.
 */
package io.dalvalia.proxy.config.tls;

public enum TlsClientAuth {
    REQUIRED,
    REQUESTED,
    NONE
}
