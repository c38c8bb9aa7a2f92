/*
 * Turns FilePasswordFluent state into FilePassword records, reading either from itself or from a
 * fluent it is handed.
 */
package io.dalvalia.proxy.config.secret;

import io.dalvalia.proxy.config.model.VisitableBuilder;

public class FilePasswordBuilder extends FilePasswordFluent<FilePasswordBuilder> implements VisitableBuilder<FilePassword, FilePasswordBuilder> {
    public FilePasswordBuilder() {
        this.fluent = this;
    }

    /**
     * Uses the given fluent as the source for build() and copies nothing into it.
     */
    public FilePasswordBuilder(FilePasswordFluent<?> fluent) {
        this.fluent = fluent;
    }

    public FilePasswordBuilder(FilePassword instance) {
        this.fluent = this;
        this.copyInstance(instance);
    }

    public FilePasswordBuilder(FilePasswordFluent<?> fluent, FilePassword instance) {
        this.fluent = fluent;
        fluent.copyInstance(instance);
    }

    FilePasswordFluent<?> fluent;

    /**
     * Each call makes a new record from the fluent's current file.
     */
    public FilePassword build() {
        return new FilePassword(fluent.getPasswordFile());
    }
}
