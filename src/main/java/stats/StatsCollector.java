/*
 * Counts image cache hits and misses, and accumulates download time, decode time and bitmap size
 * with running averages. Callers send messages to handler, whose dedicated background thread
 * applies each update to the collector's fields. snapshot copies those fields together with the
 * cache's maximum and current size.
 */
package stats;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

public final class StatsCollector {
    public final StatsHandler handler;
    public final Cache cache;
    public long hitCount;
    public long missCount;
    public long totalBitmapSize;
    public long averageBitmapSize;
    public long totalDownloadTime;
    public long averageDownloadTime;
    public long totalDecodeTime;
    public long averageDecodeTime;
    public int bitmapCount;
    public int downloadCount;
    public int decodeCount;

    public StatsCollector(Cache cache) {
        this.cache = cache;
        HandlerThread thread = new HandlerThread("Picasso-Stats", 10);
        thread.start();
        Looper looper = thread.getLooper();
        // reading the shared builder makes sure its holder class is initialized
        StringBuilder builder = LogHolder.builder;
        // Posts one empty message to a DispatcherHandler on the stats looper, one second after
        // construction.
        DispatcherHandler handler2 = new DispatcherHandler(looper);
        handler2.sendMessageDelayed(handler2.obtainMessage(), 1000L);
        // Bound to the stats thread's looper, so all counter updates run one at a time on that
        // thread.
        handler = new StatsHandler(thread.getLooper(), this);
    }

    /**
     * Packs the counters and the LruCache's current and maximum size into a StatsSnapshot stamped
     * with the wall-clock time in milliseconds; if cache is not an LruCache, the cast throws
     * ClassCastException.
     */
    public final StatsSnapshot snapshot() {
        LruCache lruCache = (LruCache) this.cache;
        long maxSize = lruCache.map.maxSize();
        LruCache lruCache2 = (LruCache) this.cache;
        return new StatsSnapshot(maxSize, lruCache2.map.size(), this.hitCount, this.missCount, this.totalBitmapSize, this.totalDownloadTime, this.totalDecodeTime, this.averageBitmapSize, this.averageDownloadTime, this.averageDecodeTime, this.bitmapCount, this.downloadCount, this.decodeCount, System.currentTimeMillis());
    }

    public static final class StatsHandler extends Handler {
        public final StatsCollector stats;

        public StatsHandler(Looper looper, StatsCollector statsCollector) {
            super(looper);
            this.stats = statsCollector;
        }

        @Override
        public final void handleMessage(Message message) {
            // Message codes: 0 counts a hit, 1 a miss, 2 adds a download time from arg1, 3 a
            // decode time from arg1, and 4 a bitmap size from obj as a Long. Each sum keeps its
            // average by integer division; for example, downloads of 100 and 51 give a total of
            // 151, a count of 2 and an average of 75.
            int i = message.what;
            StatsCollector statsCollector = this.stats;
            if (i == 0) {
                statsCollector.hitCount++;
            } else if (i != 1) {
                if (i == 2) {
                    int i2 = message.arg1;
                    statsCollector.downloadCount++;
                    long j = statsCollector.totalDownloadTime + ((long) i2);
                    statsCollector.totalDownloadTime = j;
                    statsCollector.averageDownloadTime = j / ((long) statsCollector.downloadCount);
                } else if (i == 3) {
                    int i3 = message.arg1;
                    statsCollector.decodeCount++;
                    long j2 = statsCollector.totalDecodeTime + ((long) i3);
                    statsCollector.totalDecodeTime = j2;
                    statsCollector.averageDecodeTime = j2 / ((long) statsCollector.decodeCount);
                } else if (i != 4) {
                    // An unknown code raises AssertionError on MainThread.handler's thread, not on
                    // the stats thread.
                    MainThread.handler.post(new Runnable() {
                        @Override
                        public final void run() {
                            throw new AssertionError("Unhandled stats message." + message.what);
                        }
                    });
                } else {
                    Long l = (Long) message.obj;
                    statsCollector.bitmapCount++;
                    long longValue = statsCollector.totalBitmapSize + l.longValue();
                    statsCollector.totalBitmapSize = longValue;
                    statsCollector.averageBitmapSize = longValue / ((long) statsCollector.bitmapCount);
                }
            } else {
                statsCollector.missCount++;
            }
        }
    }
}
