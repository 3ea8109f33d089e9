/*
 * Wraps another SSLSocketFactory and enables only TLSv1.2 on every SSL socket it creates. Each
 * createSocket overload delegates socket creation and then passes the result through enableTls.
 * Cipher suite queries go straight to the wrapped factory, so only the protocol list differs from
 * the delegate's behavior.
 */
package jp.co.valvilio.travel.andro.api.base;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class TLSSSLSocketFactory extends SSLSocketFactory {
    /**
     * The single allowed protocol. setEnabledProtocols throws IllegalArgumentException if a socket
     * does not support it.
     */
    private static final String[] PROTOCOLS = {"TLSv1.2"};
    final SSLSocketFactory delegate;

    public TLSSSLSocketFactory(SSLSocketFactory delegate) {
        this.delegate = delegate;
    }

    /**
     * Sockets that are not SSLSocket instances are returned unchanged.
     */
    private Socket enableTls(Socket socket) {
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(PROTOCOLS);
        }
        return socket;
    }

    /**
     * Layers TLS over an already connected socket s. When autoClose is true, closing the returned
     * socket also closes s.
     */
    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        return enableTls(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public String[] getDefaultCipherSuites() {

        return delegate.getDefaultCipherSuites();

    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();

    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return enableTls(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enableTls(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTls(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress host, int port, InetAddress localHost, int localPort) throws IOException {
        return enableTls(delegate.createSocket(host, port, localHost, localPort));
    }
}
