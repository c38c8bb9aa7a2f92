/*
 * Builds an InsecureTls from the flag held in its fluent, which is this builder unless an outer
 * fluent is given. Constructors that take an instance copy the flag into that fluent before any
 * setter runs.
 */
package io.dalvalia.proxy.config.tls;

import io.dalvalia.proxy.config.model.VisitableBuilder;

public class InsecureTlsBuilder extends InsecureTlsFluent<InsecureTlsBuilder> implements VisitableBuilder<InsecureTls, InsecureTlsBuilder> {
    public InsecureTlsBuilder() {
        this.fluent = this;
    }

    public InsecureTlsBuilder(InsecureTlsFluent<?> fluent) {
        this.fluent = fluent;
    }

    public InsecureTlsBuilder(InsecureTls instance) {
        this.fluent = this;
        this.copyInstance(instance);
    }

    public InsecureTlsBuilder(InsecureTlsFluent<?> fluent, InsecureTls instance) {
        this.fluent = fluent;
        fluent.copyInstance(instance);
    }

    InsecureTlsFluent<?> fluent;

    public InsecureTls build() {
        return new InsecureTls(fluent.isInsecure());
    }
}
