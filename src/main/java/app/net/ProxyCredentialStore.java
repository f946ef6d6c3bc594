/*
 * Keeps proxy credentials in a ConcurrentHashMap keyed by the string "host:port"; for example host
 * h and port 8080 give key "h:8080". Adding again for the same key replaces the earlier entry.
 */
package app.net;

import java.net.PasswordAuthentication;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ProxyCredentialStore implements ProxyCredentials {
    private final Map<String, PasswordAuthentication> credentials;

    public ProxyCredentialStore() {
        this.credentials = new ConcurrentHashMap();
    }

    public void addAuthentication(String host, int port, String username, String password) {
        // A null host still gives a key, "null:8080", but a null password throws when toCharArray
        // is called.
        this.credentials.put(host + ":" + port, new PasswordAuthentication(username, password.toCharArray()));
    }

    public PasswordAuthentication getAuthentication(String host, int port) {
        // Exact string match, so the host must be spelled as it was stored; returns null when
        // absent.
        return this.credentials.get(host + ":" + port);
    }
}
