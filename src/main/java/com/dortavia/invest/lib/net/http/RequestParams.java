/*
 * Collects named files for an HTTP upload, plus a flag for multipart sending. put rejects a null
 * or non-existent file with FileNotFoundException before anything is stored.
 */
package com.dortavia.invest.lib.net.http;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * HTTP 请求参数：上传的文件（按加入顺序）。
 */
public class RequestParams {
    private boolean multipart;
    /**
     * A LinkedHashMap keeps upload order. Putting an existing key replaces its file but keeps the
     * key's first position.
     */
    private Map<String, File> files = new LinkedHashMap<String, File>();

    public boolean isMultipart() {
        return multipart;
    }

    /**
     * true 时以 multipart/form-data 发送
     */
    public void setMultipart(boolean multipart) {
        this.multipart = multipart;
    }

    /**
     * 文件部分，key 为字段名；文件不存在时抛出 FileNotFoundException
     */
    public void put(String key, File file) throws FileNotFoundException {
        if (file == null || !file.exists()) {
            throw new FileNotFoundException(String.valueOf(file));
        }
        files.put(key, file);
    }

    public Map<String, File> getFiles() {
        return files;
    }
}
