/*
 * Builds ServerOptions records from ServerOptionsFluent state, its own or that of a fluent given
 * to the constructor.
 */
package io.dalvalia.proxy.config.tls;

import io.dalvalia.proxy.config.model.VisitableBuilder;

public class ServerOptionsBuilder extends ServerOptionsFluent<ServerOptionsBuilder> implements VisitableBuilder<ServerOptions, ServerOptionsBuilder> {
    public ServerOptionsBuilder() {
        this.fluent = this;
    }

    public ServerOptionsBuilder(ServerOptionsFluent<?> fluent) {
        this.fluent = fluent;
    }

    public ServerOptionsBuilder(ServerOptions instance) {
        this.fluent = this;
        this.copyInstance(instance);
    }

    /**
     * Copies the instance into the given fluent, which build() then reads.
     */
    public ServerOptionsBuilder(ServerOptionsFluent<?> fluent, ServerOptions instance) {
        this.fluent = fluent;
        fluent.copyInstance(instance);
    }

    ServerOptionsFluent<?> fluent;

    /**
     * A new record per call, holding the fluent's current client authentication mode.
     */
    public ServerOptions build() {
        return new ServerOptions(fluent.getClientAuth());
    }
}
