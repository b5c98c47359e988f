/*
 * Holds Android resource identifiers as mutable static ints; help_text supplies the scanner's
 * prompt message.
 */
package com.welbemex.qrscanner;

public final class ResourceIds {
    public static int zxing_msg_camera_framework_bug = 2131886463;
    public static int help_text = 2131886260;
}
