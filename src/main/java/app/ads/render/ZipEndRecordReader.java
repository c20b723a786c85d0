package app.ads.render;

import android.util.Pair;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Reads the ZIP end of central directory (EOCD) record and the central directory fields stored
 * in it.
 */
public final class ZipEndRecordReader {

    /**
     * Finds the EOCD record, first assuming the archive has no comment and then allowing a comment
     * of up to 0xffff bytes.
     *
     * @param zip - RandomAccessFile for our APK.
     */
    public static Pair<ByteBuffer, Long> findEndOfCentralDirectory(RandomAccessFile zip) throws IOException {
        // 0x16 (22) bytes is the fixed part of the record, so a shorter file cannot hold one.
        if (zip.length() < 0x16) {
            return null; // Too short to be APK.
        }

        // Try to find end of central directory assuming there's no comment (the most typical APK
        // variant).
        Pair<ByteBuffer, Long> eocdAndOffsetInFile = searchEndOfCentralDirectory(zip, 0);
        // The first pass reads only the last 0x16 bytes. This pass reads up to 0xffff + 0x16.
        if (eocdAndOffsetInFile == null) {
            // Scan for APK's with comments.
            return searchEndOfCentralDirectory(zip, 0xffff);
        }
        return eocdAndOffsetInFile;
    }

    public static Pair<ByteBuffer, Long> searchEndOfCentralDirectory(RandomAccessFile zip, int maxCommentSize)
            throws IOException {

        // A comment length is a 16-bit field, so 0xffff is the largest possible comment.
        if ((maxCommentSize < 0) || (maxCommentSize > 0xffff)) {
            throw new IllegalArgumentException("maxCommentSize: " + maxCommentSize);
        }

        long fileSize = zip.length();
        if (fileSize < 0x16) {
            return null; // Too short to be APK.
        }

        // The records we're looking for are near the end of the archive. It's possible they're not at
        // the very end because the archive might have a comment. We'll read the last maxCommentSize
        // plus size of the record we're looking for (0x16 bytes) and look for the record starting from
        // the start of what we've read.
        ByteBuffer potentialCentralDirectory = ByteBuffer.allocate(
                (int) Math.min(maxCommentSize, fileSize - 0x16) + 0x16);
        potentialCentralDirectory.order(ByteOrder.LITTLE_ENDIAN);
        // For a 100-byte file with maxCommentSize 0xffff, capacity is min(65535, 78) + 22 = 100,
        // so the whole file is read from offset 0.
        long potentialCentralDirectoryOffsetInFile = fileSize - potentialCentralDirectory.capacity();
        zip.seek(potentialCentralDirectoryOffsetInFile);
        zip.readFully(
                potentialCentralDirectory.array(),
                potentialCentralDirectory.arrayOffset(),
                potentialCentralDirectory.capacity());
        checkLittleEndian(potentialCentralDirectory);

        // The record we're looking for consists of 0x16 bytes of fixed data and a sequence of bytes
        // (comment) whose length can vary from 0 to 0xffff. The length of this comment is stored in
        // bytes 20-21 of the EOCD record.
        //
        // [0, capacity() - 0x16] is the interval where the 0x16 bytes of the fixed part of the
        // EOCD fits.
        int endOfCentralDirectoryIndex = -1;
        if (potentialCentralDirectory.capacity() >= 0x16) {
            int bytesAvailableForEocdAndComment = potentialCentralDirectory.capacity() - 0x16;

            // Look for EOCD start marker in the range [0...len - 0x16] from the end. This tries to
            // minimize the value of i.
            int maxCommentLength = Math.min(bytesAvailableForEocdAndComment, 0xffff);
            // i is the assumed comment length, tried from 0 up. A marker counts only if its stored
            // comment length equals i, which skips marker-like bytes inside a comment.
            for (int i = 0; i <= maxCommentLength; i++) {
                int eocdIndex = bytesAvailableForEocdAndComment - i;
                int eocdMagic = potentialCentralDirectory.getInt(eocdIndex);
                if (eocdMagic != 0x06054b50) {
                    continue;
                }
                // The mask reads the length as unsigned, so 0xffff stays 65535 instead of -1.
                int actualCommentLength = potentialCentralDirectory.getShort(eocdIndex + 20) & 0xffff;
                if (actualCommentLength == i) {
                    endOfCentralDirectoryIndex = eocdIndex;
                    break;
                }
            }
        }
        if (endOfCentralDirectoryIndex == -1) {
            return null; // Not found
        }

        ((Buffer) potentialCentralDirectory).position(endOfCentralDirectoryIndex);
        // The slice starts at the record, so position() is 0 and the field offsets used below are
        // relative to it. It runs to the buffer's end, comment included.
        ByteBuffer endOfCentralDirectory = potentialCentralDirectory.slice();
        // slice() resets byte order to big endian, and checkLittleEndian would then throw.
        endOfCentralDirectory.order(ByteOrder.LITTLE_ENDIAN);
        // The second element is the record's absolute offset in the file.
        return Pair.create(endOfCentralDirectory,
                potentialCentralDirectoryOffsetInFile + endOfCentralDirectoryIndex);
    }

    /**
     * Sets the offset of the central directory in the EOCD record.
     *
     * @param endOfCentralDirectory - EOCD record.
     * @param value - the value of the offset of the central directory record in the EOCD.
     */
    public static void setCentralDirectoryOffset(ByteBuffer endOfCentralDirectory, long value) {
        checkLittleEndian(endOfCentralDirectory);
        final int relativeCredOffsetPosition = 0x10;
        int offset = endOfCentralDirectory.position() + relativeCredOffsetPosition;
        // The value must fit in an unsigned 32-bit int. The cast keeps the low 32 bits, so
        // 0xffffffff is stored as -1.
        if ((value < 0) || (value > 0xffffffffL)) {
            throw new IllegalArgumentException("uint32 value of out range: " + value);
        }
        endOfCentralDirectory.putInt(offset, (int) value);
    }

    public static long readUint32(ByteBuffer data, int position) {
        // The mask restores the unsigned value, e.g. -1 becomes 4294967295.
        return data.getInt(position) & 0xffffffffL;
    }

    /**
     * Returns the size of the central directory record from the EOCD.
     *
     * @param endOfCentralDirectory - EOCD record.
     */
    public static long getCentralDirectorySize(ByteBuffer endOfCentralDirectory) {
        checkLittleEndian(endOfCentralDirectory);
        return readUint32(endOfCentralDirectory, endOfCentralDirectory.position() + 0xc);
    }

    public static void checkLittleEndian(ByteBuffer buffer) {
        if (buffer.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException("ByteBuffer byte order must be little endian");
        }
    }

    /**
     * Returns the offset of the central directory record from the EOCD.
     *
     * @param endOfCentralDirectory EOCD record.
     */
    public static long getCentralDirectoryOffset(ByteBuffer endOfCentralDirectory) {
        checkLittleEndian(endOfCentralDirectory);
        return readUint32(endOfCentralDirectory, endOfCentralDirectory.position() + 0x10);
    }
}
