// Stand-in servers entry: starts, on this machine (127.0.0.1), everything the app and the pro.userx
// recorder talk to over the network, in place of the real services:
//   https :443  oauth2.videoapp.example, videoapp.example, mobile.videoapp.example,
//               desktop.app.example (BackendServer) and console.sdk.example (ConsoleServer)
//   http  :80   videoapp.example (BackendServer: start page, media, video pages)
//   ws    :8888 signal.host.example (SignalServer)
//   http  :8080 peer.device.example (PeerDevice, the user's desktop)
// The names resolve to 127.0.0.1 through stubs/hosts (-Djdk.net.hosts.file=stubs/hosts). The https
// certificate is made at the first start in the JVM; start() writes a trust store holding it (and
// the JDK's own CAs), points javax.net.ssl.trustStore at it and makes it the JVM's default TLS
// context, so OkHttp and HttpURLConnection both trust it.
package stubservers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

public final class StubServers {

    public static final String[] HTTPS_HOSTS = {
            BackendServer.AUTH_HOST, BackendServer.MEDIA_HOST, BackendServer.SETTINGS_HOST,
            BackendServer.DESKTOP_HOST, ConsoleServer.HOST, "console.analytics.example"};
    public static final String TRUST_STORE_PASSWORD = "changeit";

    // Kept in the system properties (JDK types only), so that copies of this class in other class
    // loaders (Robolectric sandboxes) share one certificate and stop each other's servers.
    private static final String KEY_CERT = "stubservers.certificate";
    private static final String KEY_KEYS = "stubservers.keyPair";
    private static final String KEY_STOP = "stubservers.stop";

    private static MockWebServer https;
    private static MockWebServer http;
    private static MockWebServer signal;
    private static BackendServer backend;
    private static ConsoleServer console;
    private static SignalServer signalServer;
    private static PeerDevice peer;
    private static File trustStore;
    private static final Runnable STOPPER = StubServers::stop;
    private static final Logger SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());

    private StubServers() {
    }

    /** Starts all servers (a no-op when they already run). */
    public static synchronized void start() {
        if (backend != null) {
            return;
        }
        Object other = System.getProperties().get(KEY_STOP);
        if (other instanceof Runnable && other != STOPPER) {
            ((Runnable) other).run();
        }
        SERVER_LOG.setLevel(Level.WARNING);
        System.setProperty("java.awt.headless", "true");
        try {
            HeldCertificate certificate = certificate();
            trustStore = writeTrustStore(certificate.certificate());
            backend = new BackendServer();
            console = new ConsoleServer();
            signalServer = new SignalServer();
            peer = new PeerDevice("Desktop-PC", "peer-desktop-1");
            InetAddress loopback = InetAddress.getByName("videoapp.example"); // as stubs/hosts says

            HandshakeCertificates serverCerts = new HandshakeCertificates.Builder()
                    .heldCertificate(certificate).build();
            https = new MockWebServer();
            https.useHttps(serverCerts.sslSocketFactory(), false);
            https.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    return ConsoleServer.HOST.equals(Http.host(request))
                            ? console.dispatch(request) : backend.dispatch(request, true);
                }
            });
            https.start(loopback, 443);

            http = new MockWebServer();
            http.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    return backend.dispatch(request, false);
                }
            });
            http.start(loopback, 80);

            signal = new MockWebServer();
            signal.setDispatcher(signalServer);
            signal.start(loopback, SignalServer.PORT);

            peer.start();
            System.getProperties().put(KEY_STOP, STOPPER);
        } catch (IOException | GeneralSecurityException e) {
            stop();
            throw new IllegalStateException("stub servers did not start", e);
        }
    }

    /** Stops all servers; start() may be called again afterwards (with fresh state). */
    public static synchronized void stop() {
        for (AutoCloseableIo c : new AutoCloseableIo[]{
                () -> { if (peer != null) peer.stopServing(); },
                () -> { if (signal != null) signal.shutdown(); },
                () -> { if (http != null) http.shutdown(); },
                () -> { if (https != null) https.shutdown(); }}) {
            try {
                c.close();
            } catch (IOException | RuntimeException ignored) {
                // best effort
            }
        }
        peer = null;
        signal = null;
        http = null;
        https = null;
        backend = null;
        console = null;
        signalServer = null;
        System.getProperties().remove(KEY_STOP, STOPPER);
    }

    private interface AutoCloseableIo {
        void close() throws IOException;
    }

    public static synchronized boolean isRunning() {
        return backend != null;
    }

    public static BackendServer backend() {
        return running(backend);
    }

    public static ConsoleServer console() {
        return running(console);
    }

    public static SignalServer signal() {
        return running(signalServer);
    }

    public static PeerDevice peer() {
        return running(peer);
    }

    /** The PKCS12 trust store (password TRUST_STORE_PASSWORD) holding the servers' certificate. */
    public static File trustStore() {
        return trustStore;
    }

    private static <T> T running(T server) {
        if (server == null) {
            throw new IllegalStateException("StubServers.start() first");
        }
        return server;
    }

    private static HeldCertificate certificate() {
        Object cert = System.getProperties().get(KEY_CERT);
        Object keys = System.getProperties().get(KEY_KEYS);
        if (cert instanceof X509Certificate && keys instanceof KeyPair) {
            return new HeldCertificate((KeyPair) keys, (X509Certificate) cert);
        }
        HeldCertificate.Builder builder = new HeldCertificate.Builder()
                .commonName("stub-servers").duration(3650, java.util.concurrent.TimeUnit.DAYS).rsa2048();
        for (String host : HTTPS_HOSTS) {
            builder.addSubjectAlternativeName(host);
        }
        HeldCertificate certificate = builder.addSubjectAlternativeName("localhost").build();
        System.getProperties().put(KEY_CERT, certificate.certificate());
        System.getProperties().put(KEY_KEYS, certificate.keyPair());
        return certificate;
    }

    /**
     * Writes target/stub-servers/truststore.p12 (the JDK's CAs plus the servers' certificate) and
     * makes it the JVM's trust store and default TLS context.
     */
    private static File writeTrustStore(X509Certificate certificate) throws IOException, GeneralSecurityException {
        char[] password = TRUST_STORE_PASSWORD.toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, password);
        File cacerts = new File(System.getProperty("java.home"), "lib/security/cacerts");
        if (cacerts.isFile()) {
            KeyStore jdk = KeyStore.getInstance(KeyStore.getDefaultType());
            try (InputStream in = new FileInputStream(cacerts)) {
                jdk.load(in, null);
            }
            for (String alias : Collections.list(jdk.aliases())) {
                Certificate c = jdk.getCertificate(alias);
                if (c != null) {
                    store.setCertificateEntry(alias, c);
                }
            }
        }
        store.setCertificateEntry("stub-servers", certificate);
        File dir = new File(System.getProperty("stubservers.dir",
                new File(System.getProperty("user.dir"), "target/stub-servers").getPath()));
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, "truststore.p12");
        try (OutputStream out = new FileOutputStream(file)) {
            store.store(out, password);
        }
        System.setProperty("javax.net.ssl.trustStore", file.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("javax.net.ssl.trustStorePassword", TRUST_STORE_PASSWORD);

        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(store);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, tmf.getTrustManagers(), null);
        SSLContext.setDefault(context);
        HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
        return file;
    }

    /** Starts the servers alone; an optional argument is a room (user id) for the peer to join. */
    public static void main(String[] args) throws Exception {
        start();
        if (args.length > 0) {
            peer().join(args[0]);
        }
        System.out.println("stub servers running (https :443, http :80, ws :" + SignalServer.PORT
                + ", peer :" + PeerDevice.PORT + "); trust store " + trustStore + "; Ctrl-C stops");
        Runtime.getRuntime().addShutdownHook(new Thread(StubServers::stop));
        Thread.currentThread().join();
    }
}
