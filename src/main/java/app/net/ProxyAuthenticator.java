/*
 * Installs a JVM-wide java.net.Authenticator that answers password requests by looking up the
 * requesting host and port in a ProxyCredentials store. setDefault must run before
 * addAuthentication, which writes into the store of the installed instance.
 */
package app.net;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

public final class ProxyAuthenticator extends Authenticator {
    /**
     * Volatile because addAuthentication reads it without taking the class lock that the setter
     * holds.
     */
    private static volatile ProxyAuthenticator instance;
    private final ProxyCredentials proxyCredentials;

    public ProxyAuthenticator(ProxyCredentials proxyCredentials) {
        this.proxyCredentials = proxyCredentials;
    }

    public static void addAuthentication(String host, int port, String username, String password) {
        // Fails fast with a hint instead of a bare NullPointerException when setDefault has not
        // been called.
        if (instance == null) {
            throw new NullPointerException("ProxyAuthenticator instance is null. Use ProxyAuthenticator.setDefault() to init");
        }
        instance.proxyCredentials.addAuthentication(host, port, username, password);
    }

    public static synchronized ProxyAuthenticator getDefault() {
        return instance;
    }

    /**
     * Keeps the instance for addAuthentication and registers it with the JVM, so connections that
     * need credentials call getPasswordAuthentication.
     */
    public static synchronized void setDefault(ProxyAuthenticator instance) {
        ProxyAuthenticator.instance = instance;
        Authenticator.setDefault(ProxyAuthenticator.instance);
    }

    @Override
    public PasswordAuthentication getPasswordAuthentication() {
        // A null result here means no credentials are supplied for that host and port.
        return this.proxyCredentials.getAuthentication(getRequestingHost(), getRequestingPort());
    }
}
