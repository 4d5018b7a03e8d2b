/*
 * Small file helpers that UpdateManager uses to back up and restore a database file: a
 * byte-for-byte copy and a delete that ignores missing files.
 */
package com.pelvavex.youti.app.db.update.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

public class FileUtil {

    /**
     * 复制单个文件
     */
    public static void copySingleFile(String oldPathFile, String newPathFile)
            throws Exception {
       InputStream inSt = null;  
       FileOutputStream outSt = null;  
        try {
            File oldFile = new File(oldPathFile);  
            File newFile = new File(newPathFile);
            // The target's parent directories are created first; if the source doesn't exist,
            // nothing is copied and no error is raised.
            if(!newFile.getParentFile().exists()) newFile.getParentFile().mkdirs();
            if (oldFile.exists()) { // 文件存在时
                inSt = new FileInputStream(oldPathFile); // 读入原文件
                outSt = new FileOutputStream(newPathFile);
                // Copies in 1024-byte chunks, writing only the bytes each read returned; the
                // output stream is closed in finally.
                byte[] buffer = new byte[1024];
                int byteread = 0; // 读取的字节数
                while ((byteread = inSt.read(buffer)) != -1) {
                    outSt.write(buffer, 0, byteread);
                }
                inSt.close();
            }  
        } finally {  
            if (outSt != null) outSt.close();
            if(inSt != null) inSt.close();
        }  
    }  
  
   public static void deleteFile(String bakDownVideoDb) {
        File file = new File(bakDownVideoDb);
        // A missing file is ignored, and the result of delete is not checked.
        if(file.exists()) file.delete();
    }
}
