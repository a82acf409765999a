/*
 * Posts a prepared byte entity to the "/upload" path of a host and reports the server's reply code
 * in an UploadResult. The config flag picks plain HTTP or HTTPS. send configures a POST connection
 * and adds the key and an encrypted header computed from the entity. It then writes the body and
 * reads the whole reply into memory. It parses a framed reply: a length field, a gzip flag in the
 * low bit of byte 5, a result code in the four bytes at offset 8, and a body from byte 12. Any
 * failure leaves the default code -1, and errors are reported through OssLogUploader.
 */
package upload;

import android.text.TextUtils;
import android.util.Log;

import app.net.NetUtils;
import app.net.OssLogUploader;

import com.dortavex.autodetect.core.api.AutoLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.SSLHandshakeException;

import config.GlobalConfig;

import crypto.Encryptor;

/**
 * Holds no instance state; the static block sets http.keepAlive once, when the class loads, so
 * underlying connections may be reused across send calls.
 */
public final class HttpUploader {

    static {
        // 启用HTTP长连接
        System.setProperty("http.keepAlive", "true");
    }

    /**
     * Blocks on network I/O for up to 10 s to connect and 60 s per read, so Android does not allow
     * it on the main thread; entity must be non-null because its length is read.
     */
    public static UploadResult send(GlobalConfig globalConfig, String hostname, byte[] entity) {
        String key = globalConfig.key;

        String url;
        if (globalConfig.useHttp) {
            url = "http://" + hostname + "/upload";
        } else {
            url = "https://" + hostname + "/upload";
        }

        //默认status为失败,public表示全局可见
        UploadResult result = new UploadResult();
        DataOutputStream dos = null;
        HttpURLConnection conn = null;
        try {
            // A failure to open the connection ends the call before any network traffic.
            if (null == (conn = (HttpURLConnection) new URL(url).openConnection())) {
                return result;
            }
        } catch (IOException e) {
            return result;
        }
        conn.setDoOutput(true);
        conn.setDoInput(true);
        try {
            conn.setRequestMethod("POST");
        } catch (ProtocolException e) {
            return result;
        }
        conn.setUseCaches(false);
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(60000);
        conn.setInstanceFollowRedirects(true);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        conn.setRequestProperty("Charset", "UTF-8");
        // The key header is only attached when a key is configured.
        if (!TextUtils.isEmpty(key)) {
            conn.setRequestProperty("", key);
        }
        // The header value is Encryptor output over AutoLog.encode of the raw entity. With a
        // device id, Encryptor gets the id and true and the companion header is "2"; without one
        // it gets an empty id and false and the companion header is "3".
        try {
            String deviceId = globalConfig.deviceId;
            if (deviceId != null && deviceId.length() > 0) {
                conn.setRequestProperty("", new Encryptor(key, deviceId, true).encrypt(AutoLog.encode(entity)));
                conn.setRequestProperty("", "2");
            } else {
                conn.setRequestProperty("", new Encryptor(key, "", false).encrypt(AutoLog.encode(entity)));
                conn.setRequestProperty("", "3");
            }
        } catch (Throwable e) {
            OssLogUploader.logError(e.toString());
        }

        long logStartTime = System.currentTimeMillis();
        try {
            // The connection is opened before the body is written, and an empty entity sends no
            // body at all.
            conn.connect();
            //向服务器写数据
            if (entity.length > 0) {
                dos = new DataOutputStream(conn.getOutputStream());
                dos.write(entity);
                //刷新缓冲区
                dos.flush();
            }
        } catch (SSLHandshakeException e1) {
            OssLogUploader.logError(Log.getStackTraceString(e1));
            logStartTime = System.currentTimeMillis();
            return result;
        } catch (Exception e1) {
            OssLogUploader.logError(Log.getStackTraceString(e1));
            logStartTime = System.currentTimeMillis();
            return result;
        } finally {
            if (dos != null) {
                try {
                    dos.close();
                } catch (IOException e) {
                    OssLogUploader.logError(e.toString());
                }
            }
        }
        long logEndTime = System.currentTimeMillis();

        //读取服务器返回结果
        DataInputStream dis = null;
        // The whole reply is collected in memory in 2048-byte chunks before any parsing.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            dis = new DataInputStream(conn.getInputStream());
            int ch;
            byte[] b = new byte[2048];
            while ((ch = dis.read(b, 0, b.length)) != -1) {
                outputStream.write(b, 0, ch);
            }
        } catch (IOException e) {
            OssLogUploader.logError(e.toString());
        } finally {
            try {
                if (dis != null)
                    dis.close();
            } catch (Exception e) {
                OssLogUploader.logError(e.toString());
            }
        }

        // An empty reply skips parsing and leaves resultCode at -1.
        if (outputStream.size() > 0) {
            byte[] recvContent = outputStream.toByteArray();
            byte[] respBody = null;

            int resultCode = -1;
            String bodyStr = null;
            // Fewer than 12 bytes cannot hold the header through the result code, so the reply is
            // rejected.
            if (recvContent == null || recvContent.length < 12) {
                OssLogUploader.logError("recv errCode UNKNOWN_ERROR");
            } else {
                int pkgLen = NetUtils.bytesToInt(recvContent, 1, 3);

                boolean gzip = false;
                // Only the lowest bit of byte 5 matters: for example, 0x03 or 0x01 marks a gzip
                // body, 0x02 does not.
                int encrypType = (recvContent[5] & 0x01);
                if (1 == encrypType) {
                    gzip = true;
                }

                // The length field must equal the reply size minus 8; for example, a 20-byte reply
                // needs pkgLen 12, and a mismatch keeps resultCode -1.
                if (pkgLen + 8 != recvContent.length) {
                    OssLogUploader.logError("recv len error");
                } else {
                    resultCode = NetUtils.bytesToInt(recvContent, 8, 4);
                    int bodyContLen = 0;
                    bodyContLen = recvContent.length - 12;
                    if (bodyContLen < 0)
                        bodyContLen = 0;
                    if (bodyContLen > 0) {
                        // A gzip body is inflated in 1024-byte chunks; any inflate error leaves
                        // respBody and bodyStr null, but the result code read above is still
                        // returned.
                        if (gzip) {
                            respBody = new byte[bodyContLen];
                            System.arraycopy(recvContent, 12, respBody, 0, bodyContLen);
                            byte[] temp = null;
                            GZIPInputStream gZIPInputStream = null;
                            ByteArrayInputStream bis = null;
                            ByteArrayOutputStream baops = null;
                            try {
                                temp = new byte[1024];
                                bis = new ByteArrayInputStream(respBody);
                                gZIPInputStream = new GZIPInputStream(bis);
                                int items;
                                baops = new ByteArrayOutputStream();
                                while ((items = gZIPInputStream.read(temp, 0, temp.length)) != -1) {
                                    baops.write(temp, 0, items);
                                }
                                baops.flush();
                                respBody = null;
                                respBody = baops.toByteArray();
                            } catch (Exception e) {
                                e.printStackTrace();
                                respBody = null;
                            } finally {
                                if (baops != null) {
                                    try {
                                        baops.close();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                if (gZIPInputStream != null) {
                                    try {
                                        gZIPInputStream.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                                if (bis != null) {
                                    try {
                                        bis.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            if (respBody != null) {
                                // Body bytes are decoded with the platform default charset.
                                bodyStr = new String(respBody, 0, respBody.length);
                            }
                        } else {
                            bodyStr = new String(recvContent, 12, bodyContLen);
                        }
                    }
                }
            }
            // This is the only place the code is written, so a rejected or mismatched reply stores
            // -1.
            result.resultCode = resultCode;
        }
        //返回
        return result;
    }
}
