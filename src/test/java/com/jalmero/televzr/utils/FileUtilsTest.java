/*
 * Checks how the two file helpers handle a finished path and its partial ".tmp" file.
 */
package com.jalmero.televzr.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The download queue resumes from a partial ".tmp" file and deletes one of the two files per call. */
@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void resumesFromPartialFileAndDeletesTheFinishedOneFirst() throws Exception {
        String path = new File(folder.getRoot(), "a.mp4").getAbsolutePath();
        // With no partial file present, the download path itself is returned.
        assertEquals(path, FileUtils.checkIfTempDirectoryExistContinueDownload(path));

        File partial = new File(path + ".tmp");
        assertTrue(partial.createNewFile());
        // Once path + ".tmp" exists, the download resumes from it.
        assertEquals(partial.getAbsolutePath(), FileUtils.checkIfTempDirectoryExistContinueDownload(path));

        File done = new File(path);
        assertTrue(done.createNewFile());
        // With both files present, the first call deletes the finished file and the second call
        // deletes the partial one.
        FileUtils.checkIfTempDirectoryExistDelete(path);
        assertFalse(done.exists());
        assertTrue(partial.exists());
        FileUtils.checkIfTempDirectoryExistDelete(path);
        assertFalse(partial.exists());
    }
}
