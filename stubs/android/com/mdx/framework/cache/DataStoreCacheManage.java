/** Stand-in for the outside framework's DataStoreCacheManage: the "data" folder under the app cache dir. */
package com.mdx.framework.cache;

public class DataStoreCacheManage {
    public static final CacheManage FILEMANAGER = new CacheManage("data");
}
