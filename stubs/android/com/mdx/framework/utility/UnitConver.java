/** Stand-in for the outside framework's UnitConver: byte counts as B/KB/MB/GB text. */
package com.mdx.framework.utility;

import java.text.DecimalFormat;

public class UnitConver {
    public static String getBytesSize(long bytes) {
        String[] units = {"B", "KB", "MB", "GB"};
        double v = bytes;
        int i = 0;
        for (; v >= 1024 && i < units.length - 1; i++) v /= 1024;
        return new DecimalFormat("0.##").format(v) + units[i];
    }
}
