package cm.dzfk.alidd.utils;

import java.io.File;

public class DataCleanManager {

    /**
     * Deletes the files in the given folder; the folder itself stays.
     */
    public static void cleanCustomCache(String filePath) {
        File[] files = new File(filePath).listFiles();
        if (files == null) {
            return;
        }
        for (File item : files) {
            if (item.isFile()) {
                item.delete();
            }
        }
    }
}
