/*
 * Builds an SSLServerSocketFactory from a new 2048-bit RSA key and a certificate self-signed under
 * CN=cn, valid from one day before now for 365 days.
 */
package standin

import org.bouncycastle.x509.X509V3CertificateGenerator
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.util.Date
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLServerSocketFactory
import javax.security.auth.x500.X500Principal

/** Stand-in hosts' TLS: a fresh self-signed certificate, as a TV serves its remote API with. */
object SelfSignedTls {
    @Suppress("DEPRECATION")
    fun serverSocketFactory(cn: String): SSLServerSocketFactory {
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        val name = X500Principal("CN=$cn")
        val cert = X509V3CertificateGenerator().apply {
            setSerialNumber(BigInteger.valueOf(System.currentTimeMillis()))
            setIssuerDN(name)
            setSubjectDN(name)
            setNotBefore(Date(System.currentTimeMillis() - 86_400_000L))
            setNotAfter(Date(System.currentTimeMillis() + 365 * 86_400_000L))
            setPublicKey(keys.public)
            setSignatureAlgorithm("SHA256WithRSA")
        }.generate(keys.private)
        val store = KeyStore.getInstance(KeyStore.getDefaultType()).apply {
            load(null, null)
            setKeyEntry("tv", keys.private, CharArray(0), arrayOf(cert))
        }
        val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(store, CharArray(0)) }
        return SSLContext.getInstance("TLS").apply { init(kmf.keyManagers, null, null) }.serverSocketFactory
    }
}
