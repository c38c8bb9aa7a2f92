/*
 * Builds an InlinePassword from the password held in its fluent, which is this builder unless
 * another fluent is passed in. Constructors that take an instance copy its password into that
 * fluent first.
 */
package io.dalvalia.proxy.config.secret;

import io.dalvalia.proxy.config.model.VisitableBuilder;

public class InlinePasswordBuilder extends InlinePasswordFluent<InlinePasswordBuilder> implements VisitableBuilder<InlinePassword, InlinePasswordBuilder> {
    public InlinePasswordBuilder() {
        this.fluent = this;
    }

    public InlinePasswordBuilder(InlinePasswordFluent<?> fluent) {
        this.fluent = fluent;
    }

    public InlinePasswordBuilder(InlinePassword instance) {
        this.fluent = this;
        this.copyInstance(instance);
    }

    public InlinePasswordBuilder(InlinePasswordFluent<?> fluent, InlinePassword instance) {
        this.fluent = fluent;
        fluent.copyInstance(instance);
    }

    /**
     * build() reads the password from here, not from this builder's own fields.
     */
    InlinePasswordFluent<?> fluent;

    public InlinePassword build() {
        return new InlinePassword(fluent.getPassword());
    }
}
