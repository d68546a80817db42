/** Stand-in for the IM kit's app callback interface (the chat actions the app may handle). */
package io.rong.app.callback;

import android.content.Context;

public interface CallBackOnly {
    void QiangHb(Object o, Context c);

    void goReturnDo(Object o);

    void goMpClass(Object o);

    void goFhbClass(Object o);

    void go2geRenDetail(Object o);

    void go2delaydel(Object o);

    void go2UUDetail(Object o);

    void go2QunDetail(Object o);

    void go2PubDetail(Object o);

    void go2NewFriendClass(Object o);

    void go2HbDetail(Object o);

    void go2FileDetail(Object o);

    void go2AddressChoose(Object o);
}
