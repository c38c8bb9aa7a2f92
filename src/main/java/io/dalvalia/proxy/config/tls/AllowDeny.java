/*
 * Pairs a list of allowed values with a set of denied ones.
 */
package io.dalvalia.proxy.config.tls;

import java.util.List;
import java.util.Set;

public record AllowDeny<T>(List<T> allowed, Set<T> denied) {
}
