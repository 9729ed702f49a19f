/*
 * Helpers for data files in app-private storage. unZip extracts a password-protected archive into
 * the data files directory, and getHash returns a Base64 SHA-256 digest of a named file's bytes.
 */
package au.com.soltedex.tidetimesau;

import android.content.Context;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;

import net.lingala.zip4j.ZipFile;

public class Utilities
{
    /**
     * All entries are extracted under filesDir/DATA_FILES_DIRECTORY_NAME; zip4j errors are
     * IOException subclasses and reach the caller.
     */
    public static void unZip(Context context, File xmlForUnZipping) throws IOException
    {
        String unZipKey = "ZIP_PASSWORD_PLACEHOLDER";

        ZipFile zipFile = new ZipFile(xmlForUnZipping, unZipKey.toCharArray());
        File aaTidesAUFileUnZipDirectory = new File(context.getFilesDir(), Globals.DATA_FILES_DIRECTORY_NAME);

        zipFile.extractAll(aaTidesAUFileUnZipDirectory.getPath());
    }

    /**
     * Reads the whole private file into memory in 1 KB chunks and then hashes it. Any failure,
     * including a missing file, returns null. Base64.DEFAULT appends a newline, so only compare
     * the result with hashes encoded the same way.
     */
    public static String getHash(Context context, String fileName)
    {
        try
        {
            FileInputStream fileInputStream = context.openFileInput(fileName);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            int read = 0;
            byte[] bytes = new byte[1024];
            while ((read = fileInputStream.read(bytes)) != -1)
            {
                byteArrayOutputStream.write(bytes, 0, read);
            }

            byte[] output = byteArrayOutputStream.toByteArray();

            fileInputStream.close();
            byteArrayOutputStream.close();

            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] hash = md.digest(output);

            return Base64.encodeToString(hash, Base64.DEFAULT);
        }
        catch (Exception e)
        {
            return null;
        }
    }
}
