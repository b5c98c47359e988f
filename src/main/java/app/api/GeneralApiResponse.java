/*
 * Models the common part of an API reply as an error subtype carrying a TordelorError or a success
 * subtype carrying five hash strings, plus a static parser that builds them from a JSON tree.
 * Callers try parseError first and call parseSuccess only when it returns null, as
 * ApiResponseParser does. Both parsing paths turn exceptions into GeneralApiError values, so a
 * malformed field still yields a response object. The subtypes are immutable and compare by value.
 */
package app.api;

import app.errors.TordelorError;
import text.StringBuilders;
import app.util.DurationFactory;
import com.fasterxml.jackson.databind.JsonNode;
import kotlin.jvm.internal.Intrinsics;
import welbemex.tordelor.extensions.JsonParser2;

public abstract class GeneralApiResponse {

    /**
     * Failure outcome. Equality and hash code rest only on the wrapped error, which must be
     * non-null for hashCode to work.
     */
    public static final class GeneralApiError extends GeneralApiResponse {
        public final TordelorError tordelorError;

        public GeneralApiError(TordelorError tordelorError) {
            this.tordelorError = tordelorError;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof GeneralApiError)) {
                return false;
            }
            return Intrinsics.areEqual(this.tordelorError, ((GeneralApiError) obj).tordelorError);
        }

        public final int hashCode() {
            return this.tordelorError.hashCode();
        }

        public final String toString() {
            return "Error(tordelorError=" + this.tordelorError + ")";
        }
    }

    public static final class GeneralApiResponseParser {

        /**
         * Returns a GeneralApiError when the tree holds an object under "error". It returns null
         * when that key is missing, holds JSON null, or holds a scalar such as a string or number.
         */
        public static GeneralApiError parseError(JsonNode jsonNode) {
            TordelorError tordelorError;
            try {
                JsonNode errorNode = jsonNode.get("error");
                if (errorNode != null) {
                    // A JSON null or a scalar under "error" is treated the same as a missing key,
                    // so only an object counts as an error.
                    if (errorNode.isNull() || !errorNode.isObject()) {
                        errorNode = null;
                    }
                    if (errorNode != null) {
                        // Missing code becomes 0, missing title or message become empty strings,
                        // so TordelorErrorData always gets non-null values.
                        int code = 0;
                        JsonNode codeNode = JsonParser2.getNode("code", errorNode);
                        // asInt coerces the node, so a textual "404" becomes 404, and text that is
                        // not a number becomes 0.
                        Integer codeValue = codeNode != null ? Integer.valueOf(codeNode.asInt()) : null;
                        if (codeValue != null) {
                            code = codeValue.intValue();
                        }
                        String title = JsonParser2.getString("title", errorNode);
                        if (title == null) {
                            title = "";
                        }
                        String message = JsonParser2.getString("message", errorNode);
                        if (message == null) {
                            message = "";
                        }
                        tordelorError = new TordelorError(code, title, message);
                        String data = (String) DurationFactory.convert(JsonParser2.getString("data", errorNode));
                    } else {
                        tordelorError = null;
                    }
                } else {
                    tordelorError = null;
                }
            } catch (Exception e) {
                // An exception while reading fields still produces an error built from that
                // exception. Because of this, the method returns null only when no error object
                // exists at all.
                tordelorError = TordelorError.fromException(e);
            }
            // A non-null error here is wrapped for the caller; null tells the caller to go on to
            // parseSuccess.
            if (tordelorError != null) {
                return new GeneralApiError(tordelorError);
            }
            return null;
        }

        /**
         * Reads the five hash fields from the top level of the tree, storing each one as whatever
         * getString returns. Any exception is turned into a GeneralApiError, so the caller always
         * gets a response object back.
         */
        public static GeneralApiResponse parseSuccess(JsonNode jsonNode) {
            GeneralApiResponse generalApiResponse;
            try {
                // The arguments run deploy, navigation menu, user menu, site config, then login,
                // which is the constructor's parameter order. Keep this order if fields are added,
                // since every argument is a String and a swap would not be caught by the compiler.
                generalApiResponse = new GeneralApiSuccess(JsonParser2.getString("deployHash", jsonNode), JsonParser2.getString("navigationMenuAPIHash", jsonNode), JsonParser2.getString("userMenuAPIHash", jsonNode), JsonParser2.getString("siteConfigAPIHash", jsonNode), JsonParser2.getString("loginHash", jsonNode));
            } catch (Exception e) {
                generalApiResponse = new GeneralApiError(TordelorError.fromException(e));
            }
            return generalApiResponse;
        }
    }

    /**
     * Success outcome holding the five hash strings. Any of them may be null, as equals and
     * hashCode treat null as an ordinary value.
     */
    public static final class GeneralApiSuccess extends GeneralApiResponse {
        public final String deployHash;
        public final String loginHash;
        public final String navigationMenuApiHash;
        public final String siteConfigApiHash;
        public final String userMenuApiHash;

        public GeneralApiSuccess(String deployHash, String navigationMenuApiHash, String userMenuApiHash, String siteConfigApiHash, String loginHash) {
            this.deployHash = deployHash;
            this.navigationMenuApiHash = navigationMenuApiHash;
            this.userMenuApiHash = userMenuApiHash;
            this.siteConfigApiHash = siteConfigApiHash;
            this.loginHash = loginHash;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof GeneralApiSuccess)) {
                return false;
            }
            GeneralApiSuccess generalApiSuccess = (GeneralApiSuccess) obj;
            return Intrinsics.areEqual(this.deployHash, generalApiSuccess.deployHash) && Intrinsics.areEqual(this.navigationMenuApiHash, generalApiSuccess.navigationMenuApiHash) && Intrinsics.areEqual(this.userMenuApiHash, generalApiSuccess.userMenuApiHash) && Intrinsics.areEqual(this.siteConfigApiHash, generalApiSuccess.siteConfigApiHash) && Intrinsics.areEqual(this.loginHash, generalApiSuccess.loginHash);
        }

        /**
         * Folds the five fields in constructor order using the 31 multiplier, with null
         * contributing 0. For example, when every field is null the result is 0.
         */
        public final int hashCode() {
            String deployHash = this.deployHash;
            int hashCode = (deployHash == null ? 0 : deployHash.hashCode()) * 31;
            String navigationMenuApiHash = this.navigationMenuApiHash;
            int hashCode2 = (hashCode + (navigationMenuApiHash == null ? 0 : navigationMenuApiHash.hashCode())) * 31;
            String userMenuApiHash = this.userMenuApiHash;
            int hashCode3 = (hashCode2 + (userMenuApiHash == null ? 0 : userMenuApiHash.hashCode())) * 31;
            String siteConfigApiHash = this.siteConfigApiHash;
            int hashCode4 = (hashCode3 + (siteConfigApiHash == null ? 0 : siteConfigApiHash.hashCode())) * 31;
            String loginHash = this.loginHash;
            return hashCode4 + (loginHash != null ? loginHash.hashCode() : 0);
        }

        public final String toString() {
            StringBuilder sb = new StringBuilder("Success(deployHash=");
            sb.append(this.deployHash);
            sb.append(", navigationMenuApiHash=");
            sb.append(this.navigationMenuApiHash);
            sb.append(", userMenuApiHash=");
            sb.append(this.userMenuApiHash);
            sb.append(", siteConfigApiHash=");
            sb.append(this.siteConfigApiHash);
            sb.append(", loginHash=");
            return StringBuilders.finish(sb, this.loginHash, ")");
        }
    }
}
