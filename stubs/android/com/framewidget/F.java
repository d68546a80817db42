/** Stand-in for the widget library's helper holder: the share flag and reading an image file into bytes for upload. */
package com.framewidget;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class F {
    public static int isShare;

    /** The bytes of the file at path, as they are. */
    public static byte[] bitmap2Byte(String path) throws IOException {
        InputStream in = new FileInputStream(path);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
