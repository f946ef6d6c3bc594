/*
 * Contract for saving and fetching proxy credentials by host and port, which ProxyAuthenticator
 * depends on.
 */
package app.net;

import java.net.PasswordAuthentication;

public interface ProxyCredentials {
    void addAuthentication(String host, int port, String username, String password);
    PasswordAuthentication getAuthentication(String host, int port);
}
