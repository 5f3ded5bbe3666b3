/*
 * Static file utilities. They build a cache image file and a Uri other apps can open for it, run
 * work on a background scheduler, extract a zip into a directory and append lines to a size-capped
 * log file. Most failures are swallowed: toContentUri returns null, unzip returns false and log
 * writes ignore I/O errors. The log methods read the static logDirectory, logFileName and
 * logHeader fields, and logFileName and logHeader must be non-blank before anything is written.
 * unzip uses the shared instance only for ensureDirectory.
 */
package app.file;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import app.common.CommonUtils;
import app.rx.SchedulerProvider;
import app.util.AppUtils;

import functions.NullaryFunction;

import com.bumptech.glide.e_2;


import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import kotlin.Result;

import kotlinx.coroutines.internal.Symbol;

public final class FileHelper {

    /**
     * Directory that appendToLog writes into; it is created with mkdirs on each write when
     * missing.
     */
    public static String logDirectory = "";
    public static String logFileName = "";
    public static String logHeader = "";
    public static final Symbol REMOVE_PREPARED = new Symbol("REMOVE_PREPARED");
    /**
     * Shared instance; unzip calls ensureDirectory through it.
     */
    public static final FileHelper instance = new FileHelper();

    /**
     * Names a .jpg file in the external cache dir, or in the internal one when external is
     * unavailable, and returns it without creating it on disk. Null comes back only if both dirs
     * are null. str must not be null.
     */
    public static final File createCacheImageFile(String str) {
        Context context = AppUtils.application;
        File file = null;
        if (context == null) {
            AppUtils.throwUninitialized("application");
            // If throwUninitialized returns, throw null still aborts with a NullPointerException.
            throw null;
        }
        Context applicationContext = context.getApplicationContext();
        AppUtils.checkExpressionNotNull(applicationContext, "application.applicationContext");
        File externalCacheDir = applicationContext.getExternalCacheDir();
        if (externalCacheDir == null) {
            externalCacheDir = applicationContext.getCacheDir();
        }
        // An empty name becomes the current time in milliseconds plus .jpg, while "cat" becomes
        // cat.jpg.
        String str2 = (str.length() == 0 ? 1 : 0) != 0 ? System.currentTimeMillis() + ".jpg" : str + ".jpg";
        if (externalCacheDir != null) {
            file = new File(externalCacheDir, str2);
        }
        return file;
    }

    /**
     * Any failure is caught and yields null, including an unset application or a file outside the
     * provider's configured paths; createCacheImageFile throws on an unset application instead.
     */
    public static final Uri toContentUri(File file) {
        Uri uri = null;
        if (file == null) {
            return null;
        }
        try {
            // Before API 24 a plain file Uri is used. From 24 on, passing file Uris to other apps
            // fails, so a FileProvider content Uri is built whose authority is the package name
            // plus ".jbuc.provider"; that authority must match the declared provider.
            if (Build.VERSION.SDK_INT < 24) {
                uri = Uri.fromFile(file);
            } else {
                Context context = AppUtils.application;
                if (context == null) {
                    AppUtils.throwUninitialized("application");
                    throw null;
                }
                Context applicationContext = context.getApplicationContext();
                AppUtils.checkExpressionNotNull(applicationContext, "application.applicationContext");
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(applicationContext.getPackageName());
                stringBuilder.append(".jbuc.provider");
                uri = FileProvider.getUriForFile(applicationContext, stringBuilder.toString(), file);
            }
        } catch (Throwable th) {
            CommonUtils.createFailure(th);
        }
        return uri;
    }

    /**
     * Runs block on the background scheduler; the caller gets nothing back to cancel it with.
     */
    public static final void runInBackground(NullaryFunction<kotlin.Unit> nullaryFunction) {
        AppUtils.checkParameterNotNull(nullaryFunction, "block");
        SchedulerProvider.background.scheduleDirect(() -> nullaryFunction.invoke());
    }

    /**
     * Extracts the zip file into directory file2, then deletes the zip whether or not extraction
     * succeeded. The result is true only when every entry was handled without an exception. Null
     * arguments return false and delete nothing.
     */
    public static boolean unzip(File file, File file2) {
        FileHelper fileHelper = instance;
        boolean z = false;
        if (file == null || file2 == null) {
            return false;
        }
        boolean z2;
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(file);
            // Entries must stay inside the target directory.
            String targetRoot = file2.getCanonicalPath() + File.separator;
            Enumeration entries = zipFile.entries();
            while (entries != null && entries.hasMoreElements()) {
                ZipEntry zipEntry = (ZipEntry) entries.nextElement();
                String name = zipEntry.getName();
                File target = new File(file2, name);
                // An entry that escapes the target, such as "../x", is skipped rather than treated
                // as an error. The separator appended to targetRoot stops a sibling such as /out2
                // from passing as inside /out.
                if (!target.getCanonicalPath().startsWith(targetRoot)) {
                    continue;
                }
                // A directory entry only creates the directory; if that path already exists as a
                // file, the whole extraction fails.
                if (zipEntry.isDirectory()) {
                    if (!fileHelper.ensureDirectory(target)) {
                        throw new IOException("Cannot create directory " + name);
                    }
                    continue;
                }
                boolean exists;
                // An existing regular file is overwritten and an existing directory aborts the
                // extraction. Missing parents are created because a zip need not list its
                // directory entries first.
                if (target.exists()) {
                    exists = target.isFile();
                } else if (fileHelper.ensureDirectory(target.getParentFile())) {
                    try {
                        exists = target.createNewFile();
                    } catch (Throwable th) {
                        exists = false;
                    }
                } else {
                    exists = false;
                }
                if (!exists) {
                    throw new IOException("Cannot create file " + name);
                }
                BufferedInputStream bufferedInputStream = null;
                BufferedOutputStream bufferedOutputStream = null;
                try {
                    bufferedInputStream = new BufferedInputStream(zipFile.getInputStream(zipEntry));
                    bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(target));
                    byte[] bArr = new byte[4096];
                    while (true) {
                        int read = bufferedInputStream.read(bArr);
                        if (read == -1) {
                            break;
                        }
                        bufferedOutputStream.write(bArr, 0, read);
                    }
                    bufferedOutputStream.flush();
                } finally {
                    FileHelper.closeQuietly(bufferedInputStream);
                    FileHelper.closeQuietly(bufferedOutputStream);
                }
            }
            FileHelper.closeQuietly(zipFile);
            z2 = true;
        } catch (Throwable th) {
            FileHelper.closeQuietly(zipFile);
            z2 = false;
        }
        Object deleteResult;
        try {
            // The zip is deleted after success and failure alike; z stays false when the zip is
            // missing or is not a regular file.
            if (file.exists() && file.isFile()) {
                z = file.delete();
            }
            deleteResult = z;
        } catch (Throwable th) {
            deleteResult = CommonUtils.createFailure(th);
        }
        // The delete outcome is unwrapped but never affects the return value.
        Boolean deleted = (Boolean) (!(deleteResult instanceof Result.Failure) ? deleteResult : null);
        if (deleted != null) {
            deleted.booleanValue();
        }
        return z2;
    }

    /**
     * Sends the stack trace as the single item. A null throwable gives an empty item, so the line
     * is the header followed by ", ".
     */
    public static synchronized void logException(Throwable th) {
        String str;
        ArrayList arrayList = new ArrayList();
        if (th != null) {
            Writer stringWriter = new StringWriter();
            th.printStackTrace(new PrintWriter(stringWriter));
            str = stringWriter.toString();
        } else {
            str = "";
        }
        arrayList.add(str);
        appendToLog(arrayList);
    }

    /**
     * Writes one line: the header, then ", " and each item, then a newline. For example, header
     * "H" with ["a","b"] gives "H, a, b\n". Nothing is written when e_2.isBlank is true for
     * logFileName or logHeader, and I/O errors are swallowed. It shares the class lock with
     * logException.
     */
    public static synchronized void appendToLog(List<String> list) {
        if (!e_2.isBlank(logFileName) && !e_2.isBlank(logHeader)) {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(logHeader);
            Iterator it = list.iterator();
            while (it.hasNext()) {
                stringBuffer.append(", " + ((String) it.next()));
            }
            stringBuffer.append("\n");
            try {
                File file = new File(logDirectory);
                if (!file.exists()) {
                    // The results of mkdirs and createNewFile are not checked; a failure shows up
                    // as an exception from FileWriter, which is swallowed below.
                    file.mkdirs();
                }
                File file2 = new File(logDirectory, logFileName);
                if (!file2.exists()) {
                    file2.createNewFile();
                }
                long length = file2.length();
                Writer fileWriter;
                // If the file length plus the new line's char count exceeds 51200, the file is
                // rewritten holding only this line. For example, a 51000-byte file and a 300-char
                // line give 51300, so the file is truncated.
                if (((long) stringBuffer.length()) + length <= 51200) {
                    fileWriter = new FileWriter(file2, true);
                } else {
                    fileWriter = new FileWriter(file2);
                }
                try {
                    fileWriter.write(stringBuffer.toString());
                    fileWriter.flush();
                } finally {
                    FileHelper.closeQuietly(fileWriter);
                }
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Closes the stream when it is non-null; any exception from close is wrapped and dropped.
     */
    public static final void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable th) {
                CommonUtils.createFailure(th);
            }
        }
    }

    /**
     * True when the file already is a directory or mkdirs creates it; false for null, for an
     * existing non-directory, or when mkdirs fails.
     */
    public boolean ensureDirectory(File file) {
        boolean z = false;
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            return file.isDirectory();
        }
        if (file.mkdirs()) {
            z = true;
        }
        return z;
    }
}
