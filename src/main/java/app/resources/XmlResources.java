/*
 * Holds three XML resource IDs, with consecutive values, as non-final static int fields.
 */
package app.resources;

public final class XmlResources {

    public static int file_paths = 2132082688;

    public static int network_security_config = 2132082689;

    public static int root_preferences = 2132082690;
}
