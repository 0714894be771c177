/*
 * Static helpers that drain an InputStream into a byte array or a String, close any number of
 * Closeables while logging failures through LogUtils, and read a file's size. Both stream readers
 * close the stream they were given in their finally block through closeIO, so callers must not
 * reuse it afterwards. Both return null when handed a null stream.
 */
package com.galsania.avlib.utils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 说明：文件操作相关工具类
 */

public class FileUtils {

    public static byte[] input2byte(InputStream inStream) {
        if (inStream == null) {
            return null;
        }

        BufferedInputStream bis = new BufferedInputStream(inStream);
        int byt;
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        try {
            while (true) {
                // Reads one byte at a time until read returns -1 at end of stream; the buffering
                // wrapper keeps these single-byte calls cheap.
                if (!((byt = bis.read()) != -1)) break;
                bao.write(byt);
            }

            return bao.toByteArray();
        } catch (IOException e) {
            LogUtils.exception(e);
            // A read failure discards the bytes read so far and yields null rather than a partial
            // array.
            return null;
        }finally {
            closeIO(inStream,bis,bao);
        }

    }



    public static String input2String(InputStream inStream) {
        if (inStream == null) {
            return null;
        }

        BufferedReader reader = null;
        StringBuilder sb = null;
        try {
            reader = new BufferedReader(new InputStreamReader(inStream));
            sb = new StringBuilder();
            String line;
            // readLine strips line terminators, so lines are joined without separators: input
            // "a\nb" becomes "ab".
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }

        } catch (IOException e) {
            LogUtils.exception(e);
        }finally {
            closeIO(inStream,reader);
        }
        return sb.toString();
    }


    /**
     * Closes each non-null argument in order and returns true. It returns false for a null or
     * empty array, or at the first close that throws, in which case later arguments are not
     * closed.
     */
    public static boolean closeIO(Closeable... closeables){
        if(null == closeables || closeables.length <= 0){
            return false;
        }else{
            for (Closeable closeable:closeables){
                if(null != closeable){
                    try {
                        closeable.close();
                    }catch (IOException e){
                        LogUtils.exception(e);
                        return false;
                    }
                }
            }
            return true;
        }
    }

    /**
     * 得到指定文件的长度
     * @param path 文件路径
     * @return 文件大小 bytes
     */
    public static long getFileSize(String path){
        File file = new File(path);
        if(file.exists()){
            return file.length();
        }
        // A missing path reports 0, the same as an empty file.
        return 0;
    }

}
