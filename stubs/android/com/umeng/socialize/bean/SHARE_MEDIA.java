/** Stand-in for the sign-in kit's platform names. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, QQ, SINA
}
