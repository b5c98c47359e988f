/*
 * Jackson type token for List<String>, which lets parseItemList read a JSON array as a list of
 * strings.
 */
package welbemex.tordelor.extensions;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;

public final class StringListTypeReference extends TypeReference<List<? extends String>> {
}
