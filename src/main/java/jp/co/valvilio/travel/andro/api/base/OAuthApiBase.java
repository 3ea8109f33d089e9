/*
 * Sends form-encoded POST requests to a fixed HTTPS endpoint and returns the response as text or
 * as a decoded image. Each connection is wrapped by FirebasePerfUrlConnection. HTTPS connections
 * also get a socket factory limited to TLSv1.2. When a token is given, an "OAuth2" Authorization
 * header is added. Subclasses call postToApi for text or requestBitmap for images, and both build
 * their body with buildQuery. writeToFile saves JSON to the path from getCachePath, which returns
 * null here, so a subclass that writes a cache overrides that path first.
 */
package jp.co.valvilio.travel.andro.api.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.net.URI;
import java.net.HttpURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLProtocolException;

import jp.co.valvilio.travel.andro.util.StringUtils;

import org.json.JSONObject;

public class OAuthApiBase extends ApiBase<Void> {
   public OAuthApiBase(Context context) {
      super(context);
   }

   private String getApiUrl() {
      Uri.Builder baseApiUrl = new Uri.Builder();
      baseApiUrl.scheme("https");
      baseApiUrl.authority("app.example");
      baseApiUrl.path("/engine/api/ExampleTravel/MyAPI");
      return baseApiUrl.toString();
   }

   /**
    * Posts the parameters, buffers the whole response in memory, and decodes it first from Base64
    * and then into a Bitmap. A body that decodes to no image throws IOException. The connection is
    * disconnected whether this succeeds or throws.
    */
   private Bitmap fetchBitmap(String urlString, String token, Map<String, String> params) throws IOException, URISyntaxException {
      // The string is resolved through ApiHost before parsing. A result that is not a valid URI
      // throws URISyntaxException before any connection opens.
      URL url = new URI(ApiHost.resolve(urlString)).toURL();
      HttpURLConnection conn = (HttpURLConnection)FirebasePerfUrlConnection.instrument(url.openConnection());
      if(token != null) {
         conn.setRequestProperty("Authorization", "OAuth2 " + token);
      }

      // Wraps the connection's existing factory rather than replacing it, so that factory's
      // settings still apply and only the allowed protocols change.
      if(conn instanceof HttpsURLConnection) {
         ((HttpsURLConnection)conn).setSSLSocketFactory(new TLSSSLSocketFactory(((HttpsURLConnection)conn).getSSLSocketFactory()));
      }
      // Must be set before getOutputStream; it makes the request carry a body, which
      // HttpURLConnection sends as a POST.
      conn.setDoOutput(true);
      PrintStream is = new PrintStream(conn.getOutputStream());
      is.print(this.buildQuery(params));
      // Closing the stream finishes the request body before getInputStream reads the reply.
      is.close();
      BufferedInputStream input = null;

      Bitmap bmp;
      Bitmap result;
      try {
         input = new BufferedInputStream(conn.getInputStream());
         ByteArrayOutputStream output = null;

         try {
            output = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];

            int read;
            while((read = input.read(buffer)) != -1) {
               output.write(buffer, 0, read);
            }

            // The response body is a Base64-encoded image
            byte[] data = Base64.decode(output.toByteArray(), 0);
            bmp = BitmapFactory.decodeByteArray(data, 0, data.length);
            if(bmp == null) {
               throw new IOException("Response body is not a decodable image");
            }
            // High-density images are halved: 320 becomes 160 and 480 becomes 240, while 160 stays
            // as it is. A lower density makes the bitmap scale up more when drawn.
            int dpi = bmp.getDensity();
            if(dpi >= 240) {
               bmp.setDensity(dpi / 2);
            }

            result = bmp;
         } finally {
            if(output != null) {
               try {
                  output.close();
               } catch (Exception ex) {
                  Log.e("TRV", ex.getMessage(), ex);
               }
            }

         }
      } finally {
         if(input != null) {
            try {
               input.close();
            } catch (Exception ex) {
               Log.e("TRV", ex.getMessage(), ex);
            }
         }
         // Runs after the input stream is closed, even when reading or decoding threw.
         conn.disconnect();
      }

      return result;
   }

   protected Bitmap requestBitmap(String token, Map<String, String> params) throws IOException, URISyntaxException {
      return this.fetchBitmap(this.getApiUrl(), token, params);
   }

   /**
    * Subclasses that cache responses override this to return a file path; writeToFile builds its
    * File from this value.
    */
   protected String getCachePath() {
      return null;
   }

   /**
    * Current time as a decimal count of milliseconds. GetBookingBase uses it for oauth_timestamp
    * and as the prefix of the nonce.
    */
   protected String getTimestamp() {
      return String.valueOf(System.currentTimeMillis());
   }

   protected String postToApi(String token, Map<String, String> params) throws IOException, URISyntaxException {
      return this.postForString(this.getApiUrl(), token, params);
   }

   /**
    * Lines are joined without line separators, so a body of "a", newline, "b" comes back as "ab".
    * An SSLProtocolException is logged with the URL and returns null; other IO failures propagate.
    * Failures while closing the streams are ignored.
    */
   protected String postForString(String urlString, String token, Map<String, String> params) throws IOException, URISyntaxException {
      PrintStream is = null;
      BufferedReader in = null;

      try {
         URL url = new URI(ApiHost.resolve(urlString)).toURL();
         HttpURLConnection conn = (HttpURLConnection)FirebasePerfUrlConnection.instrument(url.openConnection());
         if(token != null) {
            conn.setRequestProperty("Authorization", "OAuth2 " + token);
         }

         if(conn instanceof HttpsURLConnection) {
            ((HttpsURLConnection)conn).setSSLSocketFactory(new TLSSSLSocketFactory(((HttpsURLConnection)conn).getSSLSocketFactory()));
         }
         conn.setDoOutput(true);
         is = new PrintStream(conn.getOutputStream());
         is.print(this.buildQuery(params));
         in = new BufferedReader(new InputStreamReader(conn.getInputStream()));

         StringBuilder data = new StringBuilder();
         String line;
         while((line = in.readLine()) != null) {
            data.append(line);
         }
         return data.toString();
      } catch (SSLProtocolException ex) {
         Log.i("SSLProtocolException:", urlString);
         // Callers must handle null; GetBookingBase checks for it before parsing.
         return null;
      } finally {
         if(in != null) {
            try {
               in.close();
            } catch (Exception ex) {
               ;
            }
         }

         if(is != null) {
            try {
               is.close();
            } catch (Exception ex) {
               ;
            }
         }

      }
   }

   /**
    * Replaces the file's contents with the JSON text. An IOException is only logged, so a failed
    * write does not affect the request result.
    */
   protected void writeToFile(JSONObject json) {
      PrintWriter out = null;

      try {
         File file = new File(this.getCachePath());
         out = new PrintWriter(new BufferedWriter(new FileWriter(file)));
         out.write(json.toString());
      } catch (IOException ex) {
         Log.i("TRV_API", "writeToFile failed.", ex);
      } finally {
         if(out != null) {
            out.close();
         }

      }

   }

   /**
    * Only values are passed through StringUtils.urlEncode; keys are appended as they are. Pairs
    * follow the map's iteration order, and an empty map gives an empty string. Two entries give
    * key1=value1&key2=value2.
    */
   protected String buildQuery(Map<String, String> params) {
      StringBuilder sb = new StringBuilder();

      for (Map.Entry<String, String> pairs : params.entrySet()) {
         // Puts the separator before every pair except the first, so there is no leading or
         // trailing "&".
         if(sb.length() != 0) {
            sb.append("&");
         }

         sb.append(pairs.getKey());
         sb.append("=");
         sb.append(StringUtils.urlEncode(pairs.getValue()));
      }

      return sb.toString();
   }
}
