/*
 * Writes the given quality inspection code to a fixed text file in the shared Documents folder, on
 * its own thread, replacing any earlier contents. Call start(), not run(), to keep the file work
 * off the caller's thread.
 */
package com.dortavex.userrecycle.mainmvp.home.login;

import com.dortavex.userrecycle.basemvp.XActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

/**
 * 质检码写入文件
 */
public class QualityCodeWriter extends Thread {
    public final XActivity activity;
    public final String content;

    public QualityCodeWriter(XActivity activity, String content) {
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void run() {
        super.run();
        File file = new File("/storage/emulated/0/Documents/qualityInspectionCode.txt");
        // A failure to create the file is only logged; the write below still tries to open it.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        String text = "qualityInspectionCode:" + content;
        try {
            // Append mode false truncates the file, so it holds one line with only the latest
            // code.
            OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream("/storage/emulated/0/Documents/qualityInspectionCode.txt",
                    false), "utf-8");
            writer.write(text);
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
