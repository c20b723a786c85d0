/*
 * Writes a one-entry ZIP with a comment, then checks where findEndOfCentralDirectory locates the
 * end record and that an empty file gives null.
 */
package app.ads.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.util.Pair;
import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZipEndRecordReaderTest {
    @Test
    public void findsTheEndRecordBehindAComment() throws Exception {
        File zip = File.createTempFile("end", ".zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("a.txt"));
            out.write("hello".getBytes("UTF-8"));
            out.closeEntry();
            out.setComment("a comment");
        }
        try (RandomAccessFile file = new RandomAccessFile(zip, "r")) {
            Pair<ByteBuffer, Long> end = ZipEndRecordReader.findEndOfCentralDirectory(file);
            // The fixed part of the record is 22 bytes and the comment follows it, so with the
            // 9-character "a comment" the record starts 31 bytes before the end of the file.
            assertEquals(zip.length() - 22 - "a comment".length(), end.second.longValue());
            // 0x06054b50 is the ZIP end-record signature, which is stored little-endian, so
            // getInt(0) returns it only if the buffer is in little-endian order.
            assertEquals(0x06054b50, end.first.getInt(0));
        }
        try (RandomAccessFile file = new RandomAccessFile(File.createTempFile("short", ".zip"), "r")) {
            assertNull(ZipEndRecordReader.findEndOfCentralDirectory(file));
        }
    }
}
