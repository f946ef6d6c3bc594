/*
 * Builds a small tree of ASN.1 object identifiers with Bouncy Castle, each one derived from the
 * one before it.
 */
package app.crypto;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public final class OidRegistry {
    public static final ASN1ObjectIdentifier cryptlib;
    public static final ASN1ObjectIdentifier ecc;
    public static final ASN1ObjectIdentifier curvey25519;

    static {
        cryptlib = new ASN1ObjectIdentifier("1.3.6.1.4.1.3029");
        // branch appends one arc, so ecc becomes 1.3.6.1.4.1.3029.1.5 and curvey25519 becomes
        // 1.3.6.1.4.1.3029.1.5.1; the order of these lines matters.
        ecc = cryptlib.branch("1").branch("5");
        curvey25519 = ecc.branch("1");

    }
}
