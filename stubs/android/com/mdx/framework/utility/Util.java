/** Stand-in for the outside framework's Util: number formatting for request params. */
package com.mdx.framework.utility;

import java.math.BigDecimal;

public class Util {
    /** null stays null; whole numbers lose ".0" (2.0 -> "2", 8.5 -> "8.5"). */
    public static String number2String(Double d) {
        return d == null ? null : BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
    }
}
