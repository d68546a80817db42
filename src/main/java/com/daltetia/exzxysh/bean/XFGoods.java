/*
 * Serializable pair of a goods record and its count, both set by the single constructor.
 */
package com.daltetia.exzxysh.bean;

import com.daltetia.erkang.proto.MCGoodsByjs;

import java.io.Serializable;

public class XFGoods implements Serializable {
    public MCGoodsByjs goods;
    public int num = 0;

    public XFGoods(MCGoodsByjs good, int num) {
        this.goods = good;
        this.num = num;
    }
}
