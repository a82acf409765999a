/*
 * Builds an upload entity from the config, app package info, device info and a map of numbered
 * string fields. buildPayload writes a formatted request head and then one record per map entry
 * into a buffer. It gzips the buffer and prepends five fixed header bytes. It returns null when
 * compression fails or the compressed data reaches 16777216 bytes.
 */
package upload;

import android.content.Context;
import android.content.pm.PackageManager;

import app.net.NetUtils;
import app.net.OssLogUploader;

import config.GlobalConfig;

import device.DeviceInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Set;
import java.util.zip.GZIPOutputStream;

public final class PayloadBuilder {

    /**
     * 构造上传报文：请求包头和字段包体经gzip压缩后，再加上报文头
     */
    public static byte[] buildPayload(GlobalConfig globalConfig, String traceId, Context context, HashMap map) throws Exception {
        byte[] valBytes;
        ByteArrayOutputStream body = new ByteArrayOutputStream();

        // Null channel and imei become empty strings, so String.format never prints the text
        // "null" for them.
        String appChannel = globalConfig.appChannel;
        if (appChannel == null) {
            appChannel = "";
        }
        String version = "Unknown";
        // version stays "Unknown" when the package lookup fails.
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        String imei = globalConfig.imei;
        if (imei == null) {
            imei = "";
        }
        String header = "";
        String requestHead = String.format(header, traceId, appChannel, version, imei, DeviceInfo.getInfo(context), "6.5.1.3");
        // When the formatted head is empty, two zero bytes are written in its place.
        if(requestHead != null && requestHead.length() > 0) {
            byte[] valBytesTmp = requestHead.getBytes();
            int bodyLen = valBytesTmp.length;
            body.write(new byte[] {});
            body.write(requestHead.getBytes());
        } else {
            body.write(new byte[] { (byte) 0, (byte) 0 });
        }

        if (map.size() > 0) {
            //根据字段拼请求包体
            Set<String> set = map.keySet();
            // Records follow HashMap iteration order. Each key must parse as an int, or
            // NumberFormatException escapes to the caller; each value must be a String, or the
            // cast throws.
            for (String key : set) {
                int intKey = Integer.valueOf(key);
                byte[] keys = NetUtils.intToBytes(intKey);
                body.write(keys);

                String val = (String) map.get(key);
                // The length counts encoded bytes, not characters: "é" under UTF-8 writes length
                // 2. A null value writes length 0 and no bytes.
                if (val != null) {
                    byte[] byteLen = NetUtils.intToBytes(val.getBytes().length);
                    body.write(byteLen);
                    body.write(val.getBytes());
                } else {
                    body.write(NetUtils.intToBytes(0));
                }
            }
        }

        valBytes = body.toByteArray();
        try {
            body.close();
        } catch (IOException e) {
            OssLogUploader.logError(e.toString());
        }

        // 对valBytes进行gzip压缩，压缩失败时valBytes置为null
        if (valBytes != null && valBytes.length != 0) {
            byte[] o = null;
            GZIPOutputStream gzip = null;
            ByteArrayOutputStream bos = null;

            try {
                bos = new ByteArrayOutputStream();
                gzip = new GZIPOutputStream(bos, valBytes.length);
                gzip.write(valBytes);
                gzip.finish();
                o = bos.toByteArray();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (gzip != null) {
                    try {
                        gzip.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (bos != null) {
                    try {
                        bos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
            valBytes = o;
        }

        byte[] entity = null;
        // 报文头之后追加压缩后的包体
        if (valBytes != null && valBytes.length < 16777216) {
            ByteArrayOutputStream high = new ByteArrayOutputStream();
            // The fixed header bytes precede the compressed body.
            high.write(1);
            int low = valBytes.length;

            byte[] bb = new byte[]{};
            high.write(bb);
            high.write(1);
            byte bb3 = 9;
            high.write(bb3);

            high.write(0);
            high.write(0);
            high.write(valBytes);
            entity = high.toByteArray();

            try {
                high.close();
            } catch (IOException e) {
                OssLogUploader.logError(e.toString());
            }
        }

        return entity;
    }

}
