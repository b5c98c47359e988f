/*
 * Holds one shared PlatformSupport, created when the class loads.
 */
package app.util.reflect;

public final class Instances {
    public static final platform.PlatformSupport instance = new platform.PlatformSupport();
}
