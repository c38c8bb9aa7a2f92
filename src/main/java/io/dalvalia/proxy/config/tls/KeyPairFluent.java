/*
 * Collects the private key and certificate file paths while a KeyPair is edited, and loads both
 * from a record through copyInstance. Equality, hash and printing use just these two paths.
 */
package io.dalvalia.proxy.config.tls;

import io.dalvalia.proxy.config.model.BaseFluent;

import java.util.Objects;

/**
 * Mutable editor for KeyPair: the paths of the private key file and of the certificate file.
 */
public class KeyPairFluent<A extends KeyPairFluent<A>> extends BaseFluent<A> {

    private String certificateFile;
    private String privateKeyFile;

    public KeyPairFluent() {

    }

    /**
     * A null record is ignored; otherwise both paths are replaced, even by null.
     */
    protected void copyInstance(KeyPair instance) {
        if (instance != null) {
            this.withPrivateKeyFile(instance.privateKeyFile());
            this.withCertificateFile(instance.certificateFile());

        }

    }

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

        KeyPairFluent that = (KeyPairFluent) o;

        // Paths compare with Objects.equals, so two null paths count as equal.
        if (!Objects.equals(privateKeyFile, that.privateKeyFile)) {
            return false;
        }
        if (!Objects.equals(certificateFile, that.certificateFile)) {
            return false;
        }
        return true;
    }

    public String getCertificateFile() {
        return this.certificateFile;
    }

    public String getPrivateKeyFile() {
        return this.privateKeyFile;
    }

    /**
     * Uses the same two fields as equals(), so equal fluents hash alike.
     */
    public int hashCode() {
        return Objects.hash(privateKeyFile, certificateFile);
    }

    /**
     * Null fields are omitted. certificateFile is printed without a trailing comma.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        if (privateKeyFile != null) {
            sb.append("privateKeyFile:");
            // Example: with only privateKeyFile "k.pem" set this prints {privateKeyFile:k.pem,};
            // with both set it prints {privateKeyFile:k.pem,certificateFile:c.pem}.
            sb.append(privateKeyFile + ",");
        }
        if (certificateFile != null) {
            sb.append("certificateFile:");
            sb.append(certificateFile);
        }
        sb.append("}");
        return sb.toString();
    }

    /**
     * Returns this cast to A so calls chain on the concrete subclass, such as KeyPairBuilder.
     */
    public A withCertificateFile(String certificateFile) {
        this.certificateFile = certificateFile;
        return (A) this;
    }

    public A withPrivateKeyFile(String privateKeyFile) {
        this.privateKeyFile = privateKeyFile;
        return (A) this;
    }
}
