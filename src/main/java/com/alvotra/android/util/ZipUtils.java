/*
 * Packs a file or directory tree into a .zip archive, and copies one entry out of an open
 * ZipInputStream into a file. zipFile opens the archive stream, passes it with an empty base path
 * to the recursive zipFiles, then closes it. zipFiles walks the tree and writes one entry per
 * directory and per file through that shared stream. Before unzipToFile is called, the stream must
 * already be positioned on an entry.
 */
package com.alvotra.android.util;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipUtils {
    private static final String TAG = "ZipUtils";

    /** 
     * 压缩单个文件或目录 
     *  
     * @param srcFolder 
     *            要压缩的文件或目录
     * @param destFolder 
     *            生成的压缩文件所在的目录
     * @return 返回压缩后的文件名
     */
    public static String zipFile(String srcFolder, String destFolder) {
        L.d(TAG, "zipFile");
        
        String zipFileName = "";
        try{
            File folder = new File(srcFolder);
            File folderDest = new File(destFolder);
            // 如果目标目录不存在
            if(!folderDest.exists()){
                folderDest.mkdirs();
            }
            // The archive is named after the last part of the source path: source /data/logs with
            // destination /sdcard/out gives /sdcard/out/logs.zip. This path is returned even if a
            // later step throws.
            zipFileName = destFolder + "/" + folder.getName() + ".zip";
            FileOutputStream outFile = new FileOutputStream(zipFileName);
            ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(outFile));// 创建zip
            zipFiles(out, folder, "");// 调用zipFiles方法进行压缩
            // Closing the ZipOutputStream writes the archive's central directory and also closes
            // the buffered and file streams beneath it.
            out.close();
        }catch(Exception e){
            L.d(TAG, "zipFile " + e);
        }
        return zipFileName;
    }

    /** 
     * 压缩多个文件或目录 
     *  
     * @param out 压缩输出流
     * @param zipFile 要压缩的文件或目录
     * @param basePath 在压缩包中的路径
     */
    public static void zipFiles(ZipOutputStream out, File zipFile, String basePath) {
        L.d(TAG, "zipFiles");
        
        try {
            if (zipFile.isDirectory()) {
                File[] files = zipFile.listFiles();
                out.putNextEntry(new ZipEntry(basePath + "/"));
                // Only a non-empty base path gains a trailing slash. So children of the top-level
                // call get bare names such as a.txt, and deeper ones get a prefix, such as
                // sub/b.txt.
                basePath = basePath.length() == 0 ? "" : basePath + "/";
                for (File f : files) {
                    zipFiles(out, f, basePath + f.getName());
                }
            } 
            else {
                FileInputStream in = new FileInputStream(zipFile);
                out.putNextEntry(new ZipEntry(basePath));
                int len = 0;
                byte[] buffer = new byte[1024];
                while ((len = in.read(buffer)) > 0) {
                    out.write(buffer, 0, len);
                }
                in.close();
            }
        } catch (Exception e) {
            L.e(TAG, "zipFile " + e);
        }
    }
    
    /**
     * 解压文件
     */
    public static void unzipToFile(ZipInputStream in, File unzipFile) throws IOException {
        // 解压到文件
        byte[] buffer = new byte[1024];
        FileOutputStream fileOutputStream = new FileOutputStream(unzipFile);
        int length;

        // read returns -1 at the end of the current entry, not at the end of the archive, so only
        // this one entry is copied.
        while ((length = in.read(buffer)) != -1) {
            fileOutputStream.write(buffer, 0, length);
        }

        fileOutputStream.close();

        // closeEntry moves past the entry so the caller can call getNextEntry for the following
        // one. The ZipInputStream itself stays open.
        in.closeEntry();
    }
}
