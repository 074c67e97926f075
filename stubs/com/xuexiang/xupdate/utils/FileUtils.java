// Stand-in for XUpdate's FileUtils (com.xuexiang.xupdate), written from this app's calls.
package com.xuexiang.xupdate.utils;

import java.io.File;

public final class FileUtils {
    private FileUtils() {
    }

    public static File getFileByPath(String filePath) {
        return new File(filePath);
    }
}
