// Stand-in for the HTTP helper library's request parameters (RequestParams): the file parts of a multipart upload.
package com.lidroid.xutils.http;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public class RequestParams {
    private final Map<String, File> files = new LinkedHashMap<String, File>();

    /**
     * Only the File overload is here, while the library's RequestParams also takes text, stream
     * and query parameters.
     */
    public void addBodyParameter(String name, File file) {
        files.put(name, file);
    }

    public Map<String, File> fileParams() {
        return files;
    }
}
