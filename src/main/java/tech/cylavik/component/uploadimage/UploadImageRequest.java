/*
 * Fetches upload credentials from a storage endpoint, then posts an image as a multipart form to
 * the upload URL those credentials name. Callers run the token request first, which posts a form
 * and parses the string reply into a GetTokensProtocol. They then pass that protocol and one of
 * its Token entries to uploadImage, whose channel value picks the form fields. Both calls block
 * the calling thread and share one service built by the singleton.
 */
package tech.cylavik.component.uploadimage;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

import org.json.JSONObject;

import retrofit2.Converter;
import retrofit2.Response;

import tech.cylavik.component.network.BaseRequest;
import tech.cylavik.component.network.TecentHttpDNS;
import tech.cylavik.component.network.string.StringConverterFactory;

public class UploadImageRequest extends BaseRequest {

    private static UploadImageRequest instance = null;

    /**
     * Used as both the online and the test base URL and also prefixed to the token path, so both
     * environments reach the same host.
     */
    private final String BASE_URL = "https://storage.example";

    private UploadImageApi mService;

    protected UploadImageRequest() {
        mService = createService(UploadImageApi.class);
    }

    public static synchronized UploadImageRequest getInstance() {
        if (instance == null) {
            instance = new UploadImageRequest();
        }
        return instance;
    }

    @Override
    protected List<Converter.Factory> getConverterFactory() {
        List<Converter.Factory> converterFactoryList = new ArrayList<>();
        converterFactoryList.add(StringConverterFactory.create());
        return converterFactoryList;
    }

    public GetTokensProtocol getKSBucketKeyToken(String imageNameType, List<String> picList) {
        return getKSBucketKeyToken(imageNameType, false, picList);
    }

    /**
     * Returns null instead of throwing in several cases: the reply is not 2xx, its body is empty,
     * or anything fails, such as a null picList, a network error or unparsable JSON. The exception
     * is only printed.
     */
    public GetTokensProtocol getKSBucketKeyToken(String imageNameType, boolean isPrivate, List<String> picList) {
        GetTokensProtocol tokensProtocol = null;
        try {
            FormBody.Builder bodyBuilder = new FormBody.Builder();
            bodyBuilder.add("type", imageNameType);
            if (isPrivate) {
                bodyBuilder.add("_set_acl", "private");
                bodyBuilder.add("show_url", "true");
            }
            // Adds one entry per name under the same array-style key: isPrivate true with a.jpg
            // and b.png gives type, _set_acl, show_url, then file_list[] twice in list order.
            for (String pic : picList) {
                bodyBuilder.add("file_list[]", pic);
            }
            FormBody requestBody = bodyBuilder.build();
            Response<String> response = mService.getKSBucketKeyToken(BASE_URL + "/newsign.php", requestBody).execute();
            String responseString = response.body();
            if (response.isSuccessful() && !TextUtils.isEmpty(responseString)) {
                tokensProtocol = new GetTokensProtocol();
                tokensProtocol.parseFromJSONObject(new JSONObject(responseString));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return tokensProtocol;
    }

    /**
     * Channel 1 sends five credential fields and channel 2 sends two, each followed by the file
     * part; any other channel returns null with no request made. Network errors propagate as
     * IOException, unlike the token call. The target is the reply's uploadUrl.
     */
    public Response<String> uploadImage(File imageFile,
                                        GetTokensProtocol getTokensProtocol,
                                        Token token,
                                        UploadImageController.UploadImageCallback uploadImageCallback) throws IOException {
        List<MultipartBody.Part> partList = new ArrayList<>();
        if (getTokensProtocol.channel == 1) {
            partList.add(getTextPart("key", token.key));
            partList.add(getTextPart("KSSAccessKeyId", token.kssId));
            partList.add(getTextPart("Policy", token.policy));
            partList.add(getTextPart("Signature", token.signature));
            partList.add(getTextPart("acl", token.acl));
            partList.add(getFilePart(imageFile, uploadImageCallback));
        } else if (getTokensProtocol.channel == 2) {
            partList.add(getTextPart("token", token.token));
            partList.add(getTextPart("key", token.key));
            partList.add(getFilePart(imageFile, uploadImageCallback));
        } else {
            return null;
        }
        return mService.uploadImage(getTokensProtocol.uploadUrl, partList).execute();
    }

    /**
     * createFormData with a null filename yields only a Content-Disposition header. Rebuilding
     * with Part.create keeps that header and adds the transfer encoding, which Part.create allows
     * because no Content-Type or Content-Length header is present.
     */
    private MultipartBody.Part getTextPart(String name, String value) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain; charset=UTF-8"), value);
        MultipartBody.Part part = MultipartBody.Part.createFormData(name, null, requestBody);
        Headers.Builder builder = part.headers().newBuilder();
        builder.add("Content-Transfer-Encoding", "8bit");
        part = MultipartBody.Part.create(builder.build(), requestBody);
        return part;
    }

    private MultipartBody.Part getFilePart(File file, UploadImageController.UploadImageCallback uploadImageCallback) {
        RequestBody requestFile;
        // Progress is reported only when the callback also implements the progress interface.
        if (uploadImageCallback instanceof UploadImageController.UploadProgressCallback) {
            requestFile = new FileRequestBody(RequestBody.create(MediaType.parse("application/octet-stream"), file),
                    (UploadImageController.UploadProgressCallback) uploadImageCallback);
        } else {
            requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        }
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        Headers.Builder builder = part.headers().newBuilder();
        builder.add("Content-Transfer-Encoding", "binary");
        part = MultipartBody.Part.create(builder.build(), requestFile);
        return part;
    }

    @Override
    protected Dns getDns() {
        return new TecentHttpDNS();
    }

    @Override
    protected String getOnlineBaseUrl() {
        return BASE_URL;
    }

    @Override
    protected String getTestBaseUrl() {
        return BASE_URL;
    }

    static class FileRequestBody extends RequestBody {
        private RequestBody requestBody;
        private UploadImageController.UploadProgressCallback callback;
        private BufferedSink bufferedSink;

        FileRequestBody(RequestBody requestBody, UploadImageController.UploadProgressCallback callback) {
            this.requestBody = requestBody;
            this.callback = callback;
        }

        @Override
        public long contentLength() throws IOException {
            return requestBody.contentLength();
        }

        @Override
        public MediaType contentType() {
            return requestBody.contentType();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // Each writeTo builds a new counting sink, so a repeated write restarts the counters
            // at zero rather than adding to the last attempt.
            bufferedSink = Okio.buffer(sink(sink));
            requestBody.writeTo(bufferedSink);
            // Without this flush the tail of the file would stay in the buffer and never reach the
            // network.
            bufferedSink.flush();
        }

        private Sink sink(Sink sink) {
            return new ForwardingSink(sink) {
                //当前写入字节数
                long bytesWritten = 0L;
                //总字节长度
                long contentLength = 0L;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    // This contentLength() is the enclosing body's, since the forwarding sink has
                    // none. It is fetched on the first write and read again while it is 0, as it
                    // stays for an empty file.
                    if (contentLength == 0) {
                        contentLength = contentLength();
                    }
                    // A 20000-byte file written in 8192-byte chunks reports 8192, 16384 and then
                    // 20000, each against a total of 20000.
                    bytesWritten += byteCount;
                    if (callback != null) {
                        callback.setFileProgress(contentLength, bytesWritten);
                    }
                }
            };
        }
    }
}
