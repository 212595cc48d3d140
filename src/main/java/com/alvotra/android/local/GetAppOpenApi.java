/*
 * Serves a canned response for the local API: it reads the bundled asset "appopen" through
 * FileUtil and returns its text, or null when the asset cannot be opened or read.
 */
package com.alvotra.android.local;

import com.alvotra.android.AlvoTraApplication;
import com.alvotra.android.util.FileUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public class GetAppOpenApi implements LocalApi {

    @Override
    public String createResponse(String url, Map<String, String> params, int method) {
        String result;
        try {
            InputStream is = AlvoTraApplication.getContext().getResources().getAssets().open("appopen");
            result = FileUtil.getContent(is);
        } catch (IOException e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }
}
