/** Stand-in for the outside framework's ImageStoreCacheManage: the "images" folder under the app cache dir. */
package com.mdx.framework.cache;

public class ImageStoreCacheManage {
    public static final CacheManage FILEMANAGER = new CacheManage("images");
}
