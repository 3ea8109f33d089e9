/*
 * Base class for blocking JSON API calls over HttpURLConnection, plus an optional file cache in
 * the app cache directory. A call sets requestUrl, opens a connection (an "apiKey" header when a
 * key is set, otherwise an optional OAuth2 token), then reads the possibly gzipped body as UTF-8
 * and parses it as JSON. It runs the hooks parseHeader, parseBody, parseOptional and parseExtras,
 * in that order, which subclasses override to fill status, statusMessage, data and pagingInfo.
 * Those fields are then copied into an ApiResponse. loadCache and writeCache share rawBody and
 * jsonBody with this path, and every request overwrites the instance's connection, stream and
 * parse fields.
 */
package jp.co.valvilio.travel.andro.api.base;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.PushbackInputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLHandshakeException;

import jp.co.valvilio.travel.andro.beans.PagingInfo;
import jp.co.valvilio.travel.andro.common.enums.ApiResponseType;
import jp.co.valvilio.travel.andro.manager.DebugManager;
import jp.co.valvilio.travel.andro.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * APIリクエスト送信とオブジェクトバインディングに使用する基底クラス
 */
public abstract class ApiBase<T> {

    /**
     * リソースキャッシュファイル名（これをオーバーライドすることでキャッシュをオンにする）
     */
    protected String cacheFileName;
    /**
     * キャッシュの有効時間
     */
    protected long cacheTimeMillis = 1L * 60 * 60 * 1000;
    /**
     * リクエスト先URL
     */
    protected URL requestUrl;
    /**
     * アクセストークン
     */
    private String accessToken;
    /**
     * APIキー
     */
    private String apiKey;
    /**
     * 実APIへの接続
     */
    private HttpURLConnection connection = null;
    /**
     * ステータス
     */
    public String status;
    /**
     * ステータスメッセージ
     */
    public String statusMessage;
    /**
     * HTTPレスポンスコード
     */
    public int httpStatus;
    /**
     * レスポンスJSONルートオブジェクト
     */
    protected JSONObject jsonBody;
    /**
     * レスポンス生テキスト
     */
    protected String rawBody;
    /**
     * レスポンス本文
     */
    public T data;
    /**
     * ページング情報
     */
    public PagingInfo pagingInfo;
    /**
     * レスポンスストリーム
     */
    public InputStream responseStream;
    /**
     * Context
     */
    protected Context context;
    /**
     * デバッグログ管理
     */
    protected DebugManager debugManager;

    public int firstCount = 0;
    public int secondCount = 0;
    public int thirdCount = 0;
    public int fourthCount = 0;
    /**
     * Is Maintenance flag
     */
    public boolean maintenance = false;

    public ApiBase(Context context) {
        this.context = context;
        this.debugManager = DebugManager.getInstance(context);
    }

    /**
     * キャッシュファイルの有効期限が切れているかを判定する。
     * <p/>
     * @return 有効期限切れの場合にtrue／有効な場合にfalse
     */
    private boolean isCacheExpired(File file) {

        // Expired when the file's age in ms is strictly greater than the limit: with a one-hour
        // limit, an age of 3,600,001 ms is expired and an age of exactly 3,600,000 is still valid.
        return new Date().getTime() - file.lastModified() > cacheTimeMillis;

    }

    private void openApiKeyConnection() throws IOException {
        // The connection is wrapped by Firebase Performance monitoring, and the key is sent as an
        // "apiKey" request header.
        connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(requestUrl.openConnection());
        connection.setRequestProperty("apiKey", this.apiKey);

        // For HTTPS, the default socket factory is wrapped in TLSSSLSocketFactory before the
        // request is sent.
        if (connection instanceof HttpsURLConnection) {
            ((HttpsURLConnection) connection).setSSLSocketFactory(new TLSSSLSocketFactory(((HttpsURLConnection) connection).getSSLSocketFactory()));
        }
        try{
            // getResponseCode sends the request. A handshake failure is only logged, so httpStatus
            // keeps its earlier value, which is 0 on a fresh instance.
            httpStatus = connection.getResponseCode();
        }catch (SSLHandshakeException e){
            Log.i("SSLHandshakeException",e.toString());
        }

        // A 200 response is read from the input stream and any other code from the error stream.
        if (httpStatus == 200) {
            responseStream = connection.getInputStream();
        } else {
            responseStream = connection.getErrorStream();
        }
    }

    /**
     * GZIP解凍ストリームを取得
     */
    public static InputStream unwrapGzip(InputStream source) {

        // A pushback capacity of 2 lets the two peeked header bytes be returned to the stream.
        PushbackInputStream pis = new PushbackInputStream(source, 2);
        byte[] heads = new byte[2];
        try {
            int n = 0;
            int r;
            // Loops because a single read may return fewer bytes than asked, stopping at 2 bytes
            // or at end of stream.
            while (n < 2 && (r = pis.read(heads, n, 2 - n)) != -1) {
                n += r;
            }
            // rollback.
            if (n > 0) {
                // The peeked bytes are pushed back so the reader sees the stream from its first
                // byte; bytes 0x1f 0x8b are the gzip magic number.
                pis.unread(heads, 0, n);
            }
            //このマジックナンバーを使ったチェックは言語に依存しないので汎用的です。
            if ((heads[0] == (byte) 0x1f) && (heads[1] == (byte) 0x8b)) {
                //GZIP形式
                return new GZIPInputStream(pis);
            } else {
                //Plain
                return pis;
            }
        } catch (IOException e) {
            // A failure while peeking returns null rather than a stream.
            return null;
        }
    }

    /**
     * 接続エラーのログを出力する
     *
     * @return boolean true:正常処理
     */
    private boolean checkHttpStatus() {
        // HTTP
        if (httpStatus != HttpURLConnection.HTTP_OK) {
            // Any code other than 200 counts as failure, including other 2xx codes such as 204.
            Log.e("TRV_API", "HTTP Request NG. Status code=" + httpStatus);
            return false;
        }
        return true;
    }

    /**
     * 文字列の整形
     *
     * @param text 変換前文字列
     * @return 変化後文字列(nullOrEmpty=> そのまま, その他=> BR変換後)
     */
    protected String sanitizeText(String text) {
        // Null or empty text is returned as it is.
        if (StringUtils.isNullOrEmpty(text)) {
            return text;
        }
        // replaceAll matches only the exact uppercase "<BR>", so "a<BR>b" becomes "a\nb" while
        // "<br>" stays unchanged.
        text = text.replaceAll("<BR>", "\n");
        return text;
    }

    /**
     * リソース取得リクエスト実行処理
     * @return APIレスポンス情報
     */
    protected ApiResponse<T> executeRequest() {
        ApiResponse<T> apiResponse = new ApiResponse<>();
        BufferedReader reader = null;

        try {
            // A non-empty apiKey selects the key-header connection; otherwise the auth connection
            // is used with or without a token.
            if(StringUtils.isNotNullOrEmpty(this.apiKey)){
                openApiKeyConnection();
            }else{
                openAuthConnection();
            }
            // 接続エラーチェック
            if (!checkHttpStatus()) {
                // エラーレスポンスを返却
                apiResponse = setErrorResponse(apiResponse);
                // Error responses skip body parsing; the finally block still disconnects.
                return apiResponse;
            }
            // レスポンス解析
            StringBuilder builder = new StringBuilder();
            reader = openReader();
            String buffer;
            // readLine drops line terminators, so lines are joined with no separator:
            // "{\n\"a\":1}" becomes "{\"a\":1}".
            while ((buffer = reader.readLine()) != null) {
                builder.append(buffer);
            }
            // parseJson also stores rawBody, which writeCache later saves.
            this.jsonBody = parseJson(builder.toString());
            // ヘッダの処理
            parseHeader();
            // Runs after parseHeader, so body parsing can rely on the status and header fields
            // already being set.
            parseBody();
            parseOptional();
            parseExtras();

            // These are instance fields, so the response gets whatever the hooks left in them,
            // including values a hook did not reassign.
            apiResponse.setStatus(status);
            apiResponse.setStatusMessage(statusMessage);
            apiResponse.setData(data);
            apiResponse.setPagingInfo(pagingInfo);

        } catch (Exception e) {
            // Any exception during connect, read or parse turns the response into a failure, and
            // no data is set on it.
            Log.e("TRV_API", e.getMessage(), e);
            apiResponse.setFailed();

        } finally {
            // Runs after the early error return as well.
            if (connection != null) {
                connection.disconnect();
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    // ignore
                }
            }
        }
        return apiResponse;
    }

    /**
     * Builderを使って取得リクエストの送信
     *
     * @param builder Builderオブジェクト
     *
     * @return APIレスポンス情報
     */
    public ApiResponse<T> requestWithBuilder(Uri.Builder builder) {

        try {
            // The builder's string is passed through ApiHost.resolve before it becomes the request
            // URL; a malformed URL leaves requestUrl unchanged.
            requestUrl = new java.net.URL(ApiHost.resolve(builder.toString()));

        } catch (MalformedURLException e) {
        }

        return executeRequest();
    }

    /**
     * アドレスを使って取得リクエストの送信
     *
     * @param urlString リクエストアドレス
     *
     * @return APIレスポンス情報
     */
    public ApiResponse<T> requestWithUrl(String urlString) {

        try {
            // Same as requestWithBuilder, but it starts from a plain string.
            requestUrl = new java.net.URL(ApiHost.resolve(urlString));

        } catch (MalformedURLException e) {
        }

        return executeRequest();
    }

    /**
     * 認証情報付きでHTTP接続をオープン
     */
    protected void openAuthConnection() throws IOException {
        connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(requestUrl.openConnection());
        if (StringUtils.isNotNullOrEmpty(accessToken)) {
            // The Authorization header is added only for a non-empty token, so calls without one
            // go out unauthenticated.
            connection.setRequestProperty("Authorization", "OAuth2 " + accessToken);
        }

        if (connection instanceof HttpsURLConnection) {
            ((HttpsURLConnection) connection).setSSLSocketFactory(new TLSSSLSocketFactory(((HttpsURLConnection) connection).getSSLSocketFactory()));
        }
        try{
            httpStatus = connection.getResponseCode();
        }catch (SSLHandshakeException e){
            Log.i("SSLHandshakeException",e.toString());
        }

        // 200 reads the body stream and other codes read the error stream, matching the key-header
        // connection.
        if (httpStatus == 200) {
            responseStream = connection.getInputStream();
        } else {
            responseStream = connection.getErrorStream();
        }
    }

    /**
     * 通信ストリームをオープン
     */
    protected BufferedReader openReader() throws UnsupportedEncodingException {
        // Gzip is detected from the stream's first bytes rather than from headers, and the text is
        // decoded as UTF-8.
        InputStream gzipInputStream = ApiBase.unwrapGzip(responseStream);
        return new BufferedReader(new InputStreamReader(gzipInputStream, "UTF-8"));

    }

    /**
     * JSONルートを返す
     */
    protected JSONObject getJsonBody() {
        return jsonBody;
    }

    /**
     * 文字列をトークンで分割します。
     * 
     * @param str 文字列
     * @param delim 区切り文字
     * @return 文字列リスト
     */
    protected List<String> splitToList(String str, String delim){
        // Empty input returns null rather than an empty list.
        if(StringUtils.isEmpty(str)){
            return null;
        }
        // The delimiter string is a set of characters, and consecutive delimiters produce no empty
        // tokens: "a,,b" split on "," gives [a, b].
        StringTokenizer st = new StringTokenizer(str, delim);
        List<String> list = new ArrayList<String>();
        while (st.hasMoreTokens()) {
            list.add(st.nextToken());
        }
        return list;
    }



    /**
     * ストリームの先頭にBOMがあるかを判定する。BOMがない場合は読み込み位置を先頭に戻す。
     *
     * @param in 入力ストリーム
     * @return BOMがある場合にtrue
     */
    public boolean hasBom(InputStream in) {
        //ファイルの先頭部分を判定し、
        //1.最初の2byteが FF FE または FE FF
        //2.最初の3byteが EF BB BF (UTF-8 BOM)
        //のいずれかならBOM付きとみなす
        //ファイルの先頭3byte分をmarkする
        in.mark(3);
        // read returns -1 at end of stream, which matches no BOM byte; an IOException is treated
        // as byte 0.
        boolean hasBom = false;
        int first;
        try {
            first = in.read();
        } catch (IOException e) {
            e.printStackTrace();
            first = 0;
        }
        int second;
        try {
            second = in.read();
        } catch (IOException e) {
            e.printStackTrace();
            second = 0;
        }

        // UTF-16 byte-order marks (FF FE or FE FF) are only two bytes, so no third byte is read in
        // that case.
        if ((first == 0xff && second == 0xfe) || (first == 0xfe && second == 0xff)) {
            hasBom = true;
        } else {
            int third;
            try {
                third = in.read();
            } catch (IOException e) {
                e.printStackTrace();
                third = 0;
            }

            // The UTF-8 BOM is EF BB BF and needs all three marked bytes.
            if (first == 0xef && second == 0xbb && third == 0xbf) { //UTF8判定
                hasBom = true;
            }
        }

        if (!hasBom) {
            try {
                // Rewinds only when no BOM was found, so on a match the stream is left just past
                // the BOM; this needs a stream that supports mark.
                in.reset();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return hasBom;

    }

    /**
     * キャッシュファイルを削除する
     * @return 削除したらtrue
     */
    public boolean clearCache() {
        // Without a file name, caching is off and there is nothing to delete.
        if (cacheFileName == null) {
            return false;
        }
        File file = new File(context.getCacheDir(), cacheFileName);
        if (file.isFile() && file.exists()) {
            // Returns the result of the delete, which is false if the delete did not succeed.
            return file.delete();
        } else {
            return false;
        }
    }

    /**
     * キャッシュファイルを読み込む
     * 成功時にはdataにレスポンスからバインドされた値を返す
     * @return キャッシュ読み込みに成功した場合にtrue/キャッシュ読み込みに失敗・Or 有効期限切れの場合にfalse
     */
    protected boolean loadCache() {

        String content = null;
        BufferedReader reader = null;

        try {
            File file = new File(context.getCacheDir(), cacheFileName);
            // A missing or expired file leaves content null and reports no cache.
            if (file.exists() && !isCacheExpired(file)) {
                reader = new BufferedReader(new FileReader(file));
                StringBuilder builder = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }
                content = builder.toString();
            }
            if (content == null) {
                return false;
            }

            // rawBody is set so that a later writeCache would write the same text.
            rawBody = content;

            jsonBody = new JSONObject(rawBody);
            // Only parseBody runs on cached text; status and the header hooks are untouched, so
            // callers set the response status themselves.
            parseBody();

            return true;
        } catch (IOException e) {
            // Read and JSON errors both report no cache, so the caller falls back to the network.
            return false;
        } catch (JSONException e) {
            return false;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * エラーパターンに対応するレスポンスを生成
     *
     * @param response
     */
    protected ApiResponse<T> setErrorResponse(ApiResponse<T> response) {

        // エラーレスポンスを返却
        if (httpStatus == 503) {
            // 503 and any code not listed below both map to temporarily unavailable; for example,
            // 401 or a handshake-failure status of 0 ends up here.
            response.setTemporaryUnavailable();
        } else if (httpStatus == 500) {
            response.setFailed();
        } else if (httpStatus == 404) {
            response.setNotFound();
        } else if (httpStatus == 429) {
            response.setBusyError();
        } else {
            response.setTemporaryUnavailable();
        }
        return response;
    }

    /**
     * A non-empty key makes executeRequest use the "apiKey" header instead of OAuth2.
     */
    public void setApiKey(String apiKey){
        this.apiKey = apiKey;
    }
    //サブクラスが必要に応じてオーバーライドする（Optional）
    /**
     * サブクラスが必要に応じてオーバーライドすることにより、拡張ブロック部分を
     * 解析する。
     * @throws JSONException 解析エラー
     */
    protected void parseExtras() throws JSONException {

    }

    /**
     * レスポンスボディをJSONとしてパースする。
     * @param body レスポンスボディ
     * @return JSONルートオブジェクト
     * @throws JSONException 解析エラー
     */
    protected JSONObject parseJson(String body) throws JSONException {
        // The body text is kept so writeCache can save exactly what was received.
        rawBody = body;
        return new JSONObject(rawBody);

    }

    /**
     * サブクラスが必要に応じてオーバーライドすることにより
     * オプションブロック部分を解析する
     * @throws JSONException 解析エラー
     */
    protected void parseOptional() throws JSONException {
    }

    /**
     * サブクラスが必要に応じてオーバーライドすることにより
     * 本文ブロック部分を解析する。
     * @throws JSONException 解析エラー
     */
    protected void parseBody() throws JSONException {
    }

    /**
     * サブクラスが必要に応じてオーバーライドすることにより、ヘッダ部分を
     * 既定の実装では、ステータスとステータスメッセージをバインド。
     * @throws JSONException 解析エラー
     */
    protected void parseHeader() throws JSONException {
        // The default expects a root "Header" object with a "Status" string; a missing key throws
        // and executeRequest reports failure.
        JSONObject header = jsonBody.getJSONObject("Header");
        status = header.getString("Status");
        // StatusMsg is optional and becomes null when absent.
        statusMessage = header.has("StatusMsg")? header.getString("StatusMsg"): null;
        maintenance = ApiResponseType.MAINTENANCE.equals(status);
    }



    /**
     * アクセストークンを設定する(認証API用)
     *
     * @param accessToken アクセストークン
     */
    public void setAccessToken(String accessToken) {
        // Used only when no apiKey is set, as an "OAuth2" Authorization header.
        this.accessToken = accessToken;
    }

    /**
     * レスポンスをキャッシュとして保存する。
     */
    protected void writeCache() {
        // The file sits in the app cache directory under cacheFileName.
        File file = new File(context.getCacheDir(), cacheFileName);
        PrintWriter writer = null;
        try {
            // A still-valid file is not rewritten, so its modification time and the expiry window
            // are kept.
            if (!file.exists() || isCacheExpired(file)) {
                // FileWriter replaces the file's contents with the latest rawBody.
                writer = new PrintWriter(new BufferedWriter(new FileWriter(file)));
                writer.write(rawBody);
            }
        } catch (IOException e) {
            Log.e("TRV_API", e.getMessage(), e);
        } finally {
            if (writer != null) {
                // Closing flushes the buffered text to the file; PrintWriter reports write errors
                // through its error flag, not by exceptions.
                writer.close();
            }
        }
    }
}
