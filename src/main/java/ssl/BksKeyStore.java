package ssl;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

/**
 * 从流中读取的 BKS 证书库(没有 BKS 实现时按默认类型读取),读完即关闭流
 */
public class BksKeyStore {
    private final KeyStore keyStore;

    public BksKeyStore(InputStream in) throws IOException {
        try {
            KeyStore store;
            try {
                store = KeyStore.getInstance("BKS");
            } catch (KeyStoreException e) {
                store = KeyStore.getInstance(KeyStore.getDefaultType());
            }
            store.load(in, "".toCharArray());
            keyStore = store;
        } catch (KeyStoreException | NoSuchAlgorithmException | CertificateException e) {
            throw new IOException(e);
        } finally {
            if (in != null) {
                in.close();
            }
        }
    }

    public KeyStore getKeyStore() {
        return keyStore;
    }
}
