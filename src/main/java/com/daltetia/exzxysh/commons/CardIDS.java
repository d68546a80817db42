package com.daltetia.exzxysh.commons;

/**
 * Integer card type identifiers, each a distinct compile-time constant between 8001 and 8009.
 */
public class CardIDS {
    public static final int CARDID_TZH = 8001;
    public static final int CARDID_WENZHENGJILU = 8002;
    public static final int CARDID_ZIXUNTOP = 8003;
    public static final int CARDID_ZIXUNBOTTOM = 8004;
    public static final int CARDID_WENZHENYONGHU = 8005;
    public static final int CARDID_WODEWKT = 8009;
}
