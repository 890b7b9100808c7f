/*
 * Static wrappers stand in for Context private-file calls and java.io file calls. Each one logs
 * its signature through Logger.d and forwards only when FilesBridge.isFilesEnabled(NETWORK_API) is
 * true. When access is off, boolean calls return false, name and path return an empty string and
 * length returns 0. Opening calls throw FileNotFoundException, while the write call and the
 * FileWriter constructor throw IOException. The output stream from fileOutputStreamCtor goes
 * through CreativeInfoManager.a before the caller gets it, and printWriterCtor is not gated.
 */
package com.safedk.android.internal.partials;

import android.content.Context;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;

public class CriteoFilesBridge {

    /**
     * Files methods of the Criteo SDK, gated by the SafeDK files setting
     */

    static final String NETWORK_API = "com.criteo";

    // Delete (context)
    public static boolean contextDeleteFile(Context activity, String pathName) {
        Logger.d("CriteoFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/CriteoFilesBridge;->contextDeleteFile(Landroid/content/Context;Ljava/lang/String;)Z");
        if (FilesBridge.isFilesEnabled(NETWORK_API)) {
            // pathName is handed as-is to Context.deleteFile, which works on the app's private
            // files directory; when denied, the result is false, the same as for a name that does
            // not exist.
            return activity.deleteFile(pathName);
        } else
        {
            return false;
        }
    }
    // OpenFileInput (context)
    public static FileInputStream contextOpenFileInput(Context activity, String pathName) throws FileNotFoundException {
        Logger.d("CriteoFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/CriteoFilesBridge;->contextOpenFileInput(Landroid/content/Context;Ljava/lang/String;)Ljava/io/FileInputStream;");
        if (FilesBridge.isFilesEnabled(NETWORK_API)) {
            // When denied, FileNotFoundException is thrown, just as openFileInput does for a
            // missing file, so the caller's existing not-found handling covers this case.
            return activity.openFileInput(pathName);
        } else {
            throw new FileNotFoundException();
        }
    }
    // OpenFileOutput (context)
    public static FileOutputStream contextOpenFileOutput(Context activity, String pathName, int mode) throws FileNotFoundException {
        Logger.d("CriteoFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/CriteoFilesBridge;->contextOpenFileOutput(Landroid/content/Context;Ljava/lang/String;I)Ljava/io/FileOutputStream;");
        if (FilesBridge.isFilesEnabled(NETWORK_API)) {
            // The mode flags reach openFileOutput unchanged; when access is off nothing is created
            // or truncated, because the exception is thrown before any call.
            return activity.openFileOutput(pathName, mode);
        } else {
            throw new FileNotFoundException();
        }
    }
    // Delete
    public static boolean fileDelete(File fileToDelete) {
        Logger.d("CriteoFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/CriteoFilesBridge;->fileDelete(Ljava/io/File;)Z");
        if (FilesBridge.isFilesEnabled(NETWORK_API)) {
            // A denied delete returns false, and the caller cannot tell it apart from a delete
            // that failed.
            return fileToDelete.delete();
        } else {
            return false;
        }
    }
    // Exists
    public static boolean fileExists(File fileToCheck) {
        Logger.d("CriteoFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/CriteoFilesBridge;->fileExists(Ljava/io/File;)Z");
        if (FilesBridge.isFilesEnabled(NETWORK_API)) {
            // A denied check reports the file as missing.
            return fileToCheck.exists();
        } else {
            return false;
        }
    }
    // GetName
    public static String fileGetName(File fileToCheck) {
        Logger.d("CriteoFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/CriteoFilesBridge;->fileGetName(Ljava/io/File;)Ljava/lang/String;");
        if (FilesBridge.isFilesEnabled(NETWORK_API)) {
            return fileToCheck.getName();
        } else {
            // A new empty String is returned instead of null, so string operations on the result
            // still work when access is off.
            return new String();
        }
    }
    // GetPath
    public static String fileGetPath(File fileToCheck) {
        Logger.d("CriteoFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/CriteoFilesBridge;->fileGetPath(Ljava/io/File;)Ljava/lang/String;");
        if (FilesBridge.isFilesEnabled(NETWORK_API)) {
            return fileToCheck.getPath();
        } else {
            return new String();
        }
    }
    // FileInputStream
    public static FileInputStream fileInputStreamCtor(File fileToRead) throws FileNotFoundException {
        Logger.d("CriteoFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/CriteoFilesBridge;->fileInputStreamCtor(Ljava/io/File;)Ljava/io/FileInputStream;");
        if (FilesBridge.isFilesEnabled(NETWORK_API)) {
            // The gate comes before construction, so when denied the file is never opened.
            return new FileInputStream(fileToRead);
        } else {
            throw new FileNotFoundException();
        }
    }
    // Length
    public static long fileLength(File fileToLength) {
        Logger.d("CriteoFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/CriteoFilesBridge;->fileLength(Ljava/io/File;)J");
        if (FilesBridge.isFilesEnabled(NETWORK_API)) {
            return fileToLength.length();
        } else {
            // Returns 0 when denied, the same as File.length for a missing file.
            return 0;
        }
    }
    // FileOutputStream
    public static FileOutputStream fileOutputStreamCtor(File fileToWrite) throws FileNotFoundException {
        Logger.d("CriteoFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/CriteoFilesBridge;->fileOutputStreamCtor(Ljava/io/File;)Ljava/io/FileOutputStream;");
        if (FilesBridge.isFilesEnabled(NETWORK_API)) {
            // The stream is opened first, which creates or truncates the file, and only then goes
            // with its path to CreativeInfoManager.a, whose return value is what the caller writes
            // to.
            FileOutputStream ret = new FileOutputStream(fileToWrite);
            return CreativeInfoManager.a(NETWORK_API, fileToWrite.getPath(), ret);
        } else {
            throw new FileNotFoundException();
        }
    }
    // FileOutputStream write
    public static void fileOutputStreamWrite(FileOutputStream stream, byte[] buffer, int start, int count) throws IOException {
        Logger.d("CriteoFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/CriteoFilesBridge;->fileOutputStreamWrite(Ljava/io/FileOutputStream;[BII)V");
        if (FilesBridge.isFilesEnabled(NETWORK_API)) {
            // The write is checked on every call, not just when the stream is opened, so turning
            // access off stops further writes on a stream that is already open. buffer, start and
            // count are passed on unchanged, so a bad range still throws IndexOutOfBoundsException
            // from write.
            stream.write(buffer, start, count);
            return;
        } else {
            // A plain IOException is thrown here, not FileNotFoundException, because the stream
            // already exists.
            throw new IOException();
        }
    }
    // FileReader
    public static java.io.FileReader fileReaderCtor(File fileToRead) throws FileNotFoundException {
        Logger.d("CriteoFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/CriteoFilesBridge;->fileReaderCtor(Ljava/io/File;)Ljava/io/FileReader;");
        if (FilesBridge.isFilesEnabled(NETWORK_API)) {
            return new FileReader(fileToRead);
        } else {
            throw new FileNotFoundException();
        }
    }
    // FileWriter
    public static java.io.FileWriter fileWriterCtor(File fileToWrite) throws IOException {
        Logger.d("CriteoFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/CriteoFilesBridge;->fileWriterCtor(Ljava/io/File;)Ljava/io/FileWriter;");
        if (FilesBridge.isFilesEnabled(NETWORK_API)) {
            // FileWriter's constructor declares IOException, so the denied branch throws that same
            // type and callers need no extra catch.
            return new FileWriter(fileToWrite);
        } else {
            throw new IOException();
        }
    }
    // PrintWriter
    public static PrintWriter printWriterCtor(Writer fileWriter) {
        Logger.d("CriteoFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/CriteoFilesBridge;->printWriterCtor(Ljava/io/Writer;)Ljava/io/PrintWriter;");
        // Not gated: it only wraps an existing Writer, so any gating has already happened where
        // that Writer was created.
        return new PrintWriter(fileWriter);
    }

}
