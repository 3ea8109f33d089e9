/*
 * Static helpers for the engine's JSON. They detect error replies, turn a token reply into a
 * TokenResult, and convert scopes between a Set and the comma-separated form sent in requests.
 */
package jp.co.valvilio.api.rae.engine;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import jp.co.valvilio.api.rae.engine.model.TokenResult;

/*package*/ final class RequestUtils {

    static void checkError(JsonObject json) throws EngineException {
        // Both keys are required, so a reply with only "error" is treated as no error.
        if (json.has("error") && json.has("error_description")) {
            throw new EngineException(json.get("error").getAsString(), json
                    .get("error_description").getAsString());
        }
    }

    /*package*/ static class TokenResultDeserializer implements
            JsonDeserializer<TokenResult> {

        @Override
        public TokenResult deserialize(JsonElement jsonElement, Type type,
                JsonDeserializationContext jsonDeserializationContext) {
            // Every key except is_first_time is required. A missing one makes get return null and
            // the chained getter throw NullPointerException. is_first_time defaults to false when
            // absent.
            JsonObject object = jsonElement.getAsJsonObject();
            return TokenResult.builder()
                    .accessToken(object.get("access_token").getAsString())
                    .refreshToken(object.get("refresh_token").getAsString())
                    .tokenType(object.get("token_type").getAsString())
                    .expiresIn(object.get("expires_in").getAsInt())
                    .scopes(RequestUtils.splitScopes(object.get("scope")
                            .getAsString()))
                    .firstTime(object.has("is_first_time") ? object
                            .get("is_first_time").getAsBoolean() : false)
                    .build();
        }
    }

    /**
     * Trims each scope and joins with commas, with no separator before the first. For example, {"
     * read", "write "} gives "read,write" or "write,read", following the set's iteration order.
     */
    static String joinScopes(Set<String> scopes) {
        StringBuilder builder = new StringBuilder();

        for (String scope : scopes) {
            if (builder.length() != 0) {
                builder.append(",");
            }
            builder.append(scope.trim());
        }

        return builder.toString();
    }

    static Set<String> splitScopes(String scopes) {
        // Splits on commas without trimming and drops duplicates. For example, "a,b,a" gives {a,
        // b}, while "a, b" keeps " b" with its leading space.
        return new HashSet<>(Arrays.asList(scopes.split(",")));
    }
}
