/*
 * Extracts a zip archive entry by entry from one stream, writing each file under the destination
 * directory and creating parent folders as needed.
 */
package com.selreza.android.selreza_sdk.base.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipFileHandler {

    /**
     * Extracts every entry of the zip file into the directory, folders included.
     */
    public void unzipFile(String zipFile, String destDir) throws IOException {
        ZipInputStream in = new ZipInputStream(new FileInputStream(zipFile));
        try {
            byte[] buffer = new byte[4096];
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File file = new File(destDir, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Archives may hold files without separate folder entries, such as
                // .imagecache/a/b.txt, so the parents are made here. An existing file of the same
                // name is overwritten.
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    int length;
                    // read stops at the end of the current entry, so each file receives only its
                    // own bytes.
                    while ((length = in.read(buffer)) > 0) {
                        out.write(buffer, 0, length);
                    }
                }
            }
        } finally {
            // Closes the archive even when an entry fails to write.
            in.close();
        }
    }
}
