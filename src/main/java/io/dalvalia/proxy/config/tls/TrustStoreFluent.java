/*
 * Gathers a trust store's settings (file location, store type, password provider and trust
 * options) through chained with... calls that return the concrete subtype A. The password provider
 * and the trust options are each kept as a builder picked by builder() and registered under their
 * own key in the inherited _visitables. File and type are plain strings. Nested classes let a
 * caller fill in an InlinePassword, FilePassword or ServerOptions inline; on and() each stores the
 * built value on the enclosing fluent and returns to it. buildStorePasswordProvider and
 * buildTrustOptions call the stored builders each time TrustStoreBuilder.build runs.
 */
package io.dalvalia.proxy.config.tls;

import io.dalvalia.proxy.config.model.BaseFluent;
import io.dalvalia.proxy.config.model.Nested;
import io.dalvalia.proxy.config.model.VisitableBuilder;
import io.dalvalia.proxy.config.secret.FilePassword;
import io.dalvalia.proxy.config.secret.FilePasswordBuilder;
import io.dalvalia.proxy.config.secret.FilePasswordFluent;
import io.dalvalia.proxy.config.secret.InlinePassword;
import io.dalvalia.proxy.config.secret.InlinePasswordBuilder;
import io.dalvalia.proxy.config.secret.InlinePasswordFluent;
import io.dalvalia.proxy.config.secret.PasswordProvider;

import java.util.Objects;

public class TrustStoreFluent<A extends TrustStoreFluent<A>> extends BaseFluent<A> {

    private String storeFile;
    /**
     * Null means no password provider is set; otherwise it holds whichever builder matches the
     * provider kind last supplied.
     */
    private VisitableBuilder<? extends PasswordProvider, ?> storePasswordProvider;
    private String storeType;
    /**
     * Kept as a builder like the password provider, so buildTrustOptions reflects the builder's
     * current state at build time.
     */
    private VisitableBuilder<? extends TrustOptions, ?> trustOptions;

    public TrustStoreFluent() {

    }

    public TrustStoreFluent(TrustStore instance) {
        this.copyInstance(instance);

    }

    /**
     * Returns null when no provider is set; otherwise it calls build on the stored builder.
     */
    public PasswordProvider buildStorePasswordProvider() {
        return this.storePasswordProvider != null ? this.storePasswordProvider.build() : null;
    }

    public TrustOptions buildTrustOptions() {
        return this.trustOptions != null ? this.trustOptions.build() : null;
    }

    /**
     * Chooses a builder by the runtime class's simple name. Only classes named exactly
     * InlinePassword, FilePassword or ServerOptions get their dedicated builders, and every other
     * type goes to builderOf. The item must be non-null, since getClass is called on it; the two
     * with... methods that use it test for null first. The casts are unchecked.
     */
    protected static <T> VisitableBuilder<T, ?> builder(Object item) {
        switch (item.getClass().getSimpleName()) {
            case "InlinePassword":
                return (VisitableBuilder<T, ?>) new InlinePasswordBuilder((InlinePassword) item);
            case "FilePassword":
                return (VisitableBuilder<T, ?>) new FilePasswordBuilder((FilePassword) item);
            case "ServerOptions":
                return (VisitableBuilder<T, ?>) new ServerOptionsBuilder((ServerOptions) item);
            default:
                return builderOf(item);
        }
    }

    /**
     * A null instance changes nothing. The password provider and trust options are wrapped in new
     * builders by their with... methods, while file and type are copied as plain strings.
     */
    protected void copyInstance(TrustStore instance) {
        if (instance != null) {
            this.withStoreFile(instance.storeFile());
            this.withStorePasswordProvider(instance.storePasswordProvider());
            this.withStoreType(instance.storeType());
            this.withTrustOptions(instance.trustOptions());

        }

    }

    /**
     * Needs the same runtime class, so a TrustStoreBuilder never equals a plain TrustStoreFluent.
     * The two builder-held fields are compared by the builders' equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        TrustStoreFluent that = (TrustStoreFluent) o;

        if (!Objects.equals(storeFile, that.storeFile)) {
            return false;
        }
        if (!Objects.equals(storePasswordProvider, that.storePasswordProvider)) {
            return false;
        }
        if (!Objects.equals(storeType, that.storeType)) {
            return false;
        }
        if (!Objects.equals(trustOptions, that.trustOptions)) {
            return false;
        }
        return true;
    }

    public String getStoreFile() {
        return this.storeFile;
    }

    public String getStoreType() {
        return this.storeType;
    }

    public boolean hasStoreFile() {
        return this.storeFile != null;
    }

    public boolean hasStorePasswordProvider() {
        return this.storePasswordProvider != null;
    }

    public boolean hasStoreType() {
        return this.storeType != null;
    }

    public boolean hasTrustOptions() {
        return this.trustOptions != null;
    }

    public int hashCode() {
        return Objects.hash(storeFile, storePasswordProvider, storeType, trustOptions);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        if (storeFile != null) {
            sb.append("storeFile:");
            sb.append(storeFile + ",");
        }
        if (storePasswordProvider != null) {
            sb.append("storePasswordProvider:");
            sb.append(storePasswordProvider + ",");
        }
        if (storeType != null) {
            sb.append("storeType:");
            sb.append(storeType + ",");
        }
        if (trustOptions != null) {
            sb.append("trustOptions:");
            sb.append(trustOptions);
        }
        sb.append("}");
        return sb.toString();
    }

    /**
     * Starts an inline FilePassword with no preset fields; the provider on this fluent is replaced
     * only when the nested object's and() runs.
     */
    public TrustStoreFluent<A>.FilePasswordStoreProviderNested<A> withNewFilePasswordStoreProvider() {
        return new FilePasswordStoreProviderNested<>(null);
    }

    /**
     * Wraps passwordFile in a FilePassword at once and stores it through
     * withStorePasswordProvider; the string is not checked here.
     */
    public A withNewFilePasswordStoreProvider(String passwordFile) {
        return this.withStorePasswordProvider(new FilePassword(passwordFile));
    }

    public TrustStoreFluent<A>.FilePasswordStoreProviderNested<A> withNewFilePasswordStoreProviderLike(FilePassword item) {
        return new FilePasswordStoreProviderNested<>(item);
    }

    public TrustStoreFluent<A>.InlinePasswordStoreProviderNested<A> withNewInlinePasswordStoreProvider() {
        return new InlinePasswordStoreProviderNested<>(null);
    }

    /**
     * Inline counterpart of the previous shortcut: the password string goes straight into an
     * InlinePassword, which replaces any file-based provider.
     */
    public A withNewInlinePasswordStoreProvider(String password) {
        return this.withStorePasswordProvider(new InlinePassword(password));
    }

    public TrustStoreFluent<A>.InlinePasswordStoreProviderNested<A> withNewInlinePasswordStoreProviderLike(InlinePassword item) {
        return new InlinePasswordStoreProviderNested<>(item);
    }

    /**
     * Trust options here can only be ServerOptions among the dedicated builders, so this is the
     * nested route for setting them.
     */
    public TrustStoreFluent<A>.ServerOptionsTrustNested<A> withNewServerOptionsTrust() {
        return new ServerOptionsTrustNested<>(null);
    }

    public TrustStoreFluent<A>.ServerOptionsTrustNested<A> withNewServerOptionsTrustLike(ServerOptions item) {
        return new ServerOptionsTrustNested<A>(item);
    }

    public A withStoreFile(String storeFile) {
        this.storeFile = storeFile;
        return (A) this;
    }

    /**
     * Null removes the "storePasswordProvider" entry from _visitables as well as the field.
     * Otherwise that entry is cleared before the new builder is added, so after this call it holds
     * only the current provider's builder.
     */
    public A withStorePasswordProvider(PasswordProvider storePasswordProvider) {
        if (storePasswordProvider == null) {
            this.storePasswordProvider = null;
            this._visitables.remove("storePasswordProvider");

        } else {
            VisitableBuilder<? extends PasswordProvider, ?> builder = builder(storePasswordProvider);
            this._visitables.get("storePasswordProvider").clear();
            this._visitables.get("storePasswordProvider").add(builder);
            this.storePasswordProvider = builder;
        }
        return (A) this;
    }

    public A withStoreType(String storeType) {
        this.storeType = storeType;
        return (A) this;
    }

    /**
     * Same replace-or-clear handling as withStorePasswordProvider, applied to the "trustOptions"
     * entry.
     */
    public A withTrustOptions(TrustOptions trustOptions) {
        if (trustOptions == null) {
            this.trustOptions = null;
            this._visitables.remove("trustOptions");

        } else {
            VisitableBuilder<? extends TrustOptions, ?> builder = builder(trustOptions);
            this._visitables.get("trustOptions").clear();
            this._visitables.get("trustOptions").add(builder);
            this.trustOptions = builder;
        }
        return (A) this;
    }

    /**
     * The nested object is the fluent its FilePasswordBuilder reads, so values set on it are what
     * and() builds.
     */
    public class FilePasswordStoreProviderNested<N> extends FilePasswordFluent<TrustStoreFluent<A>.FilePasswordStoreProviderNested<N>>
            implements Nested<N> {

        FilePasswordBuilder builder;

        FilePasswordStoreProviderNested(FilePassword item) {
            this.builder = new FilePasswordBuilder(this, item);
        }

        @Override
        public N and() {
            // Installs the built FilePassword as the enclosing fluent's provider and returns that
            // fluent cast to N, which is A when reached through the withNew... methods.
            return (N) TrustStoreFluent.this.withStorePasswordProvider(builder.build());

        }

        public N endFilePasswordStoreProvider() {
            return and();
        }

    }
    /**
     * Same pattern as FilePasswordStoreProviderNested, building an InlinePassword for
     * withStorePasswordProvider.
     */
    public class InlinePasswordStoreProviderNested<N> extends InlinePasswordFluent<TrustStoreFluent<A>.InlinePasswordStoreProviderNested<N>>
            implements Nested<N> {

        InlinePasswordBuilder builder;

        InlinePasswordStoreProviderNested(InlinePassword item) {
            this.builder = new InlinePasswordBuilder(this, item);
        }

        @Override
        public N and() {
            return (N) TrustStoreFluent.this.withStorePasswordProvider(builder.build());

        }

        public N endInlinePasswordStoreProvider() {
            return and();
        }

    }
    /**
     * Same pattern, building ServerOptions from this nested fluent's state and passing them to
     * withTrustOptions on the enclosing fluent.
     */
    public class ServerOptionsTrustNested<N> extends ServerOptionsFluent<TrustStoreFluent<A>.ServerOptionsTrustNested<N>>
            implements Nested<N> {

        ServerOptionsBuilder builder;

        ServerOptionsTrustNested(ServerOptions item) {
            this.builder = new ServerOptionsBuilder(this, item);
        }

        @Override
        public N and() {
            return (N) TrustStoreFluent.this.withTrustOptions(builder.build());

        }

        public N endServerOptionsTrust() {
            return and();
        }

    }
}
