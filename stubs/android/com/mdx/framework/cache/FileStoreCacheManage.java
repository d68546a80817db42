/** Stand-in for the outside framework's FileStoreCacheManage: the "files" folder under the app cache dir. */
package com.mdx.framework.cache;

public class FileStoreCacheManage {
    public static final CacheManage FILEMANAGER = new CacheManage("files");
}
