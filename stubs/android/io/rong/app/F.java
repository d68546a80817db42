/** Stand-in for the IM kit's app hook holder: the app's callbacks for chat actions. */
package io.rong.app;

import io.rong.app.callback.CallBackOnly;

public class F {
    public static CallBackOnly mCallBackOnly;
}
