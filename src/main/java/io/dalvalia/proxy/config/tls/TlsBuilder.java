/*
 * Turns the TLS settings gathered by a TlsFluent into a Tls. Key and trust are produced by their
 * stored builders, while cipher-suite and protocol rules are passed on as stored.
 */
package io.dalvalia.proxy.config.tls;

import io.dalvalia.proxy.config.model.VisitableBuilder;

public class TlsBuilder extends TlsFluent<TlsBuilder>
        implements VisitableBuilder<Tls, TlsBuilder> {

    /**
     * Fluent whose state build reads. It is this builder unless another fluent was passed in, and
     * then setters called on this builder do not affect build.
     */
    TlsFluent<?> fluent;

    public TlsBuilder() {
        this.fluent = this;

    }

    public TlsBuilder(TlsFluent<?> fluent) {
        this.fluent = fluent;

    }

    public TlsBuilder(Tls instance) {
        fluent = this;
        this.copyInstance(instance);

    }

    public TlsBuilder(TlsFluent<?> fluent, Tls instance) {
        this.fluent = fluent;
        fluent.copyInstance(instance);

    }

    public Tls build() {
        return new Tls(fluent.buildKey(), fluent.buildTrust(), fluent.getCipherSuites(), fluent.getProtocols());
    }

}
