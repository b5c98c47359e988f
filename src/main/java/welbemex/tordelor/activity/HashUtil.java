package welbemex.tordelor.activity;

/**
 * Utility class for hashing.
 */

public final class HashUtil {

  /**
   * Computes (hash + hashCode) * magicNumber, so with hash 31, code 2 and 31 it gives 1023.
   */
  public static int combineHash(int hashCode, int hash, int magicNumber) {
    return (hash + Integer.hashCode(hashCode)) * magicNumber;
  }

  /**
   * Computes (hash + value's hashCode) * magicNumber; a null value counts as 0.
   */
  public static int combineHash(String value, int hash, int magicNumber) {
    return (hash + (value == null ? 0 : value.hashCode())) * magicNumber;
  }

}
