/*
 * Plain JUnit checks for StringUtils.isMobile and ZipFileHandler.unzipFile, using a temporary
 * folder for the archive.
 */
package com.selreza.android.selreza_sdk.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class UtilsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void onlyElevenDigitMobileNumbersPass() {
        assertTrue(StringUtils.isMobile("13800138000"));
        // Fails on the second digit, 2, which is outside 3 to 9. The next two cases fail on
        // length, with 10 and 12 digits.
        assertFalse(StringUtils.isMobile("12800138000"));
        assertFalse(StringUtils.isMobile("1380013800"));
        assertFalse(StringUtils.isMobile("138001380001"));
        assertFalse(StringUtils.isMobile(null));
    }

    @Test
    public void unzipExtractsFilesInFolders() throws Exception {
        File zip = folder.newFile("cache.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // Only the file entry is written, with no folder entries, so unzipFile must create
            // .imagecache/a itself.
            out.putNextEntry(new ZipEntry(".imagecache/a/b.txt"));
            out.write("image".getBytes("UTF-8"));
        }
        // destDir ends with a slash; File joins it with the entry name either way.
        new ZipFileHandler().unzipFile(zip.getPath(), folder.getRoot().getPath() + "/");
        assertEquals("image", new String(Files.readAllBytes(
                new File(folder.getRoot(), ".imagecache/a/b.txt").toPath()), "UTF-8"));
    }
}
