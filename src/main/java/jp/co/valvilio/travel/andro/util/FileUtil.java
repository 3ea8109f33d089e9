/*
 * File and package helpers: reading a text file into one string, checking whether a package is
 * installed, and writing Base64 data and plain strings to files. Each method handles its own
 * streams. They report IO failures differently: readFileText throws them, while the writers log
 * them and return normally.
 */
package jp.co.valvilio.travel.andro.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Base64;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;

public class FileUtil {
    public static String readFileText(String filePath) throws IOException {
        File file = new File(filePath).getAbsoluteFile();

        StringBuilder text = new StringBuilder();
        BufferedReader br = null;
        try {
            // A missing file is not an error and gives an empty string. Lines are joined without
            // separators, so "a", newline, "b" reads as "ab", and the platform default charset is
            // used.
            if (file.exists()) {
                br = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
                text = new StringBuilder();
                String line;
                while ((line = br.readLine()) != null) {
                    text.append(line);
                }
            }
        } finally {
            if (br != null) {
                br.close();
            }
        }

        return text.toString();
    }

    public static boolean isPackageInstalled(String packagename, Context context) {
        PackageManager pm = context.getPackageManager();

        try {
            // Only the existence lookup matters; NameNotFoundException means not installed.
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        }
        catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static File writeBase64ToFile(Context context, String image, String fileName) {
        File applicationDir = new File(context.getFilesDir(), fileName);

        // Any existing file of that name is deleted first, so the result holds only the new data.
        if (applicationDir.exists()) {
            applicationDir.delete();
        }

        byte[] decodedImage = Base64.decode(image, Base64.DEFAULT);

        FileOutputStream fileOutputStream = null;
        try {
            applicationDir.createNewFile();

            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(decodedImage);
            BufferedInputStream bufferedInputStream = new BufferedInputStream(byteArrayInputStream);
            fileOutputStream = new FileOutputStream(applicationDir);
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream);

            byte[] buf = new byte[1024];
            int len;
            while ((len = bufferedInputStream.read(buf)) != -1) {
                bufferedOutputStream.write(buf, 0, len);
            }
            // Flushing before the closes gets the buffered bytes into the file before the
            // underlying stream is closed.
            bufferedOutputStream.flush();
            bufferedInputStream.close();
            fileOutputStream.close();
            bufferedOutputStream.close();
        }
        catch (IOException e) {
            // On an IO failure the stack trace is printed and the File is still returned, possibly
            // empty or partial.
            e.printStackTrace();
        }
        finally {
            // Closes the file stream again on every path, including after an exception thrown
            // before the normal closes.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return applicationDir;
    }

    public static void writeStringToFile(String str, String fullPath) {
        PrintWriter fileOut = null;
        try {
            File oFile = new File(fullPath);
            // FileWriter replaces any existing content. PrintWriter does not throw on write
            // errors, so the catch covers failures while opening the file.
            fileOut = new PrintWriter(new BufferedWriter(
                    new FileWriter(oFile)));
            fileOut.write(str);
        } catch (IOException e) {
            Log.i("TRV_API", "writeToFile failed.", e);
        } finally {
            if (fileOut != null) {
                fileOut.close();
            }
        }
    }
}
