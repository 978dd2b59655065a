/*
 * Builds an SSLSocketFactory whose trust anchors are the supplied X.509 certificates. Each
 * certificate stream is parsed into an in-memory keystore. A TrustManagerFactory is initialised
 * from that keystore, and its trust managers configure a TLS context. The socket factory comes
 * from that context.
 */
package com.dortavia.invest.api;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * 描述：获取SocketFactory，用于单向HTTPS
 */
public class SslHelper {

    /**
     * 创建SocketFactory
     */
    public static SSLSocketFactory createSocketFactory(InputStream... certificates) {
        SSLSocketFactory ssf = null;
        try {

            // 创建一个KeyStore，里面有可获取的全部证书
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty keystore; it must be initialised this way before
            // entries can be added.
            keyStore.load(null);
            int index = 0;
            for (InputStream certificate : certificates) {
                // Aliases are "0", "1" and so on in argument order, so each certificate gets a
                // distinct entry.
                String certificateAlias = Integer.toString(index++);
                keyStore.setCertificateEntry(certificateAlias, certificateFactory.generateCertificate(certificate));

                // Each stream is closed right after its certificate is read, and a failure to
                // close is ignored.
                try {
                    if (null != certificate) {
                        certificate.close();
                    }
                } catch (IOException e) {
                }
            }

            SSLContext sslContext = SSLContext.getInstance("TLS");
            //使用TrustManagerFactory生成自己的TrustManager
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
            ssf = sslContext.getSocketFactory();
        } catch (Exception e) {
            // Any failure, such as a malformed certificate, is rethrown unchecked, so a factory is
            // returned only after the whole setup has succeeded.
            throw new IllegalStateException("创建SSLSocketFactory失败", e);
        }
        return ssf;
    }
}
