/*
 * Static wrappers stand in for java.io file calls. Each one logs its own signature through
 * Logger.d, then asks FilesBridge.isFilesEnabled about NETWORK_API, and either forwards to the
 * real File, stream or RandomAccessFile call or gives back a neutral answer. When access is off,
 * boolean queries return false, name and path return an empty string, length returns 0 and
 * listings return empty arrays. Opening a stream, reader or RandomAccessFile, and getFD, throw
 * FileNotFoundException instead. Three calls also pass their result to CreativeInfoManager.a, and
 * printWriterCtor is the one wrapper with no gate.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.Writer;

public class ChartboostFilesBridge {

    /**
     * Files methods of the Chartboost SDK, gated by the SafeDK files setting
     */

    static final String NETWORK_API = "com.chartboost";

    // CanRead
    public static boolean fileCanRead(File fileToCheck) {
        Logger.d("ChartboostFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ChartboostFilesBridge;->fileCanRead(Ljava/io/File;)Z");
        if (FilesBridge.isFilesEnabled(NETWORK_API)) {
            // When access is denied the answer is false, which is also what canRead gives for a
            // missing file, so the caller cannot tell the two cases apart.
            return fileToCheck.canRead();
        } else {
        return false;
        }
    }
    // Delete
    public static boolean fileDelete(File fileToDelete) {
        Logger.d("ChartboostFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ChartboostFilesBridge;->fileDelete(Ljava/io/File;)Z");
        if (FilesBridge.isFilesEnabled(NETWORK_API)) {
            // A denied delete returns false, the same as a delete that failed, so the caller goes
            // on treating the file as present.
            return fileToDelete.delete();
        } else {
            return false;
        }
    }
    // Exists
    public static boolean fileExists(File fileToCheck) {
        Logger.d("ChartboostFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ChartboostFilesBridge;->fileExists(Ljava/io/File;)Z");
        if (FilesBridge.isFilesEnabled(NETWORK_API)) {
            // A denied check reports the file as absent; a caller that then tries to create it
            // through fileOutputStreamCtor gets FileNotFoundException.
            return fileToCheck.exists();
        } else {
            return false;
        }
    }
    // GetName
    public static String fileGetName(File fileToCheck) {
        Logger.d("ChartboostFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ChartboostFilesBridge;->fileGetName(Ljava/io/File;)Ljava/lang/String;");
        if (FilesBridge.isFilesEnabled(NETWORK_API)) {
            return fileToCheck.getName();
        } else {
            // A new empty String is returned rather than null, so callers that concatenate or
            // compare the name do not hit a NullPointerException.
            return new String();
        }
    }
    // GetPath
    public static String fileGetPath(File fileToCheck) {
        Logger.d("ChartboostFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ChartboostFilesBridge;->fileGetPath(Ljava/io/File;)Ljava/lang/String;");
        if (FilesBridge.isFilesEnabled(NETWORK_API)) {
            return fileToCheck.getPath();
        } else {
            return new String();
        }
    }
    // FileInputStream
    public static FileInputStream fileInputStreamCtor(File fileToRead) throws FileNotFoundException {
        Logger.d("ChartboostFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ChartboostFilesBridge;->fileInputStreamCtor(Ljava/io/File;)Ljava/io/FileInputStream;");
        // The gate is checked before the stream is built, so when access is off no file is opened.
        if (FilesBridge.isFilesEnabled(NETWORK_API)) {
            return new FileInputStream(fileToRead);
        } else {
            throw new FileNotFoundException();
        }
    }
    // FileInputStream_1
    public static FileInputStream fileInputStreamCtor(String fileToRead) throws FileNotFoundException {
        Logger.d("ChartboostFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ChartboostFilesBridge;->fileInputStreamCtor(Ljava/lang/String;)Ljava/io/FileInputStream;");
        // Unlike the File overload, the stream is built before the setting is checked, so a
        // missing path throws FileNotFoundException from the constructor whatever the setting is.
        FileInputStream ret = new FileInputStream(fileToRead);

        if (!FilesBridge.isFilesEnabled(NETWORK_API)) {
            throw new FileNotFoundException();
        }

        // Runs only once the gate has passed; the stream from the constructor and its path go to
        // CreativeInfoManager.a, and that same stream object is returned.
        CreativeInfoManager.a(NETWORK_API, ret, fileToRead);

        return ret;
    }
    // GetFD
    public static java.io.FileDescriptor fileInputStreamGetFD(FileInputStream fileStream) throws IOException {
        Logger.d("ChartboostFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ChartboostFilesBridge;->fileInputStreamGetFD(Ljava/io/FileInputStream;)Ljava/io/FileDescriptor;");
        // FileNotFoundException is a subclass of IOException, so it fits the declared throws while
        // marking the descriptor as unavailable.
        if (!FilesBridge.isFilesEnabled(NETWORK_API)) {
            throw new FileNotFoundException();
        }
        FileDescriptor fd = fileStream.getFD();

        // The descriptor is fetched first, then passed together with its stream to
        // CreativeInfoManager.a before it is returned.
        CreativeInfoManager.a(NETWORK_API, fileStream, fd);

        return fd;
    }
    // Length
    public static long fileLength(File fileToLength) {
        Logger.d("ChartboostFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ChartboostFilesBridge;->fileLength(Ljava/io/File;)J");
        if (FilesBridge.isFilesEnabled(NETWORK_API)) {
            return fileToLength.length();
        } else {
            // Returns 0 when denied, which matches File.length for a file that does not exist; a
            // size check such as length > 0 sees an empty file.
            return 0;
        }
    }
    // List
    public static java.lang.String[] fileList(File fileToList) {
        Logger.d("ChartboostFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ChartboostFilesBridge;->fileList(Ljava/io/File;)[Ljava/lang/String;");
        if (FilesBridge.isFilesEnabled(NETWORK_API)) {
            return fileToList.list();
        } else {
            // Returns an empty array when denied, whereas File.list itself returns null for a path
            // that is not a directory, so callers still need to handle both null and empty.
            return new String[0];
        }
    }
    // ListFiles
    public static File[] fileListFiles(File fileToList) {
        Logger.d("ChartboostFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ChartboostFilesBridge;->fileListFiles(Ljava/io/File;)[Ljava/io/File;");
        if (FilesBridge.isFilesEnabled(NETWORK_API)) {
            return fileToList.listFiles();
        } else {
            return new File[0];
        }
    }
    // Mkdir
    public static boolean fileMkdir(File fileDirToUse) {
        Logger.d("ChartboostFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ChartboostFilesBridge;->fileMkdir(Ljava/io/File;)Z");
        if (FilesBridge.isFilesEnabled(NETWORK_API)) {
            // A denied mkdir returns false, the same as when the directory could not be made or
            // already exists.
            return fileDirToUse.mkdir();
        } else {
            return false;
        }
    }
    // Mkdirs
    public static boolean fileMkdirs(File fileDirToUse) {
        Logger.d("ChartboostFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ChartboostFilesBridge;->fileMkdirs(Ljava/io/File;)Z");
        if (FilesBridge.isFilesEnabled(NETWORK_API)) {
            return fileDirToUse.mkdirs();
        } else {
            return false;
        }
    }
    // FileOutputStream
    public static FileOutputStream fileOutputStreamCtor(File fileToWrite) throws FileNotFoundException {
        Logger.d("ChartboostFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ChartboostFilesBridge;->fileOutputStreamCtor(Ljava/io/File;)Ljava/io/FileOutputStream;");
        if (FilesBridge.isFilesEnabled(NETWORK_API)) {
            FileOutputStream ret = new FileOutputStream(fileToWrite);

            // The caller receives whatever CreativeInfoManager.a returns for the path and the new
            // stream, not necessarily ret itself, so every write goes through that returned
            // object.
            return CreativeInfoManager.a(NETWORK_API, fileToWrite.getPath(), ret);
        } else {
            throw new FileNotFoundException();
        }
    }
    // FileReader
    public static java.io.FileReader fileReaderCtor(File fileToRead) throws FileNotFoundException {
        Logger.d("ChartboostFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ChartboostFilesBridge;->fileReaderCtor(Ljava/io/File;)Ljava/io/FileReader;");
        if (FilesBridge.isFilesEnabled(NETWORK_API)) {
            return new FileReader(fileToRead);
        } else {
            throw new FileNotFoundException();
        }
    }
    // RenameTo
    public static boolean fileRenameTo(File currentFile, File newFile) {
        Logger.d("ChartboostFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ChartboostFilesBridge;->fileRenameTo(Ljava/io/File;Ljava/io/File;)Z");
        if (FilesBridge.isFilesEnabled(NETWORK_API)) {
            // A denied rename returns false, and both files are left as they were.
            return currentFile.renameTo(newFile);
        } else {
            return false;
        }
    }
    // PrintWriter
    public static PrintWriter printWriterCtor(Writer fileWriter) {
        Logger.d("ChartboostFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ChartboostFilesBridge;->printWriterCtor(Ljava/io/Writer;)Ljava/io/PrintWriter;");
        // Not gated: it only wraps a Writer the caller already holds, and no file is opened here.
        return new PrintWriter(fileWriter);
    }
    // RandomAccessFile
    public static RandomAccessFile randomAccessFileCtor(File file, String mode) throws FileNotFoundException {
        Logger.d("ChartboostFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ChartboostFilesBridge;->randomAccessFileCtor(Ljava/io/File;Ljava/lang/String;)Ljava/io/RandomAccessFile;");
        if (FilesBridge.isFilesEnabled(NETWORK_API)) {
            // The mode string is passed through unchanged, so a mode that is not one of r, rw, rws
            // or rwd still fails in the RandomAccessFile constructor with
            // IllegalArgumentException.
            return new RandomAccessFile(file, mode);
        } else {
            throw new FileNotFoundException();
        }
    }

}
