/*
 * Builds a logcat-style line for each log call, with local time, process and thread ids, package
 * name, priority letter and tag ahead of the message. It hands that line to the Parse sink as a
 * LogMessageEvent along with the current device information. The same configProvider result
 * supplies the flag that decides whether the sink uploads. The call then carries on into
 * FilteredLogger's own log.
 */
package welbemex.tordelor.logging;

import android.content.Context;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.jvm.functions.Function0;

public final class FormattingLogger extends FilteredLogger {
    public final Context context;
    public final Function0<DeviceInformation> configProvider;
    public final ParseLogSink parseLogSink;

    public FormattingLogger(@NonNull Context context,
                            @NonNull Function0<DeviceInformation> configProvider,
                            @NonNull ParseLogSink parseLogSink) {
        super();
        this.context = context;
        this.configProvider = configProvider;
        this.parseLogSink = parseLogSink;
    }

    @Override
    public final void log(int priority, String tag, @NonNull String message, Throwable exception) {
        // The ids come from the calling thread, so a line logged on a worker thread carries that
        // thread's tid; for letter D, tag Net and message ok the line ends in " D/Net: ok".
        final int pid = android.os.Process.myPid();
        final int tid = android.os.Process.myTid();
        char priorityLetter = FilteredLogger.priorityLetter(priority);

        final String appId = context.getPackageName();

        // A new SimpleDateFormat is built on every call, using the device's default time zone and
        // locale.
        final String formattedMessage =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date()) +
                " " + pid + "-" + tid + "/" + appId +
                " " + priorityLetter + "/" + tag +
                ": " + message;

        LogEvent.LogMessageEvent event = new LogEvent.LogMessageEvent(formattedMessage, pid, tid, priorityLetter,
                                                      configProvider.invoke());
        // configProvider is invoked twice, once for the event's device information and once here;
        // a null loggingEnabled counts as false, which makes the sink return without building
        // anything.
        Boolean dryRun = configProvider.invoke().loggingEnabled;
        parseLogSink.onEvent(event, dryRun != null ? dryRun : false);

        // The upload attempt is made before the superclass sees the message.
        super.log(priority, tag, message, exception);
    }
}
