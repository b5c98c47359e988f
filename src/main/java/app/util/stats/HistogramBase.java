/*
 * Base for row readers that keep small count histograms with per-bucket scores. Its helpers nudge
 * one histogram bucket according to its score and test whether four counts are balanced.
 */
package app.util.stats;

import barcode.RowReader;

public abstract class HistogramBase extends RowReader {

    public final int[] quadCounts = new int[4];
    public final int[] octCounts = new int[8];

    public final float[] quadWeights = new float[4];
    public final float[] quadScores = new float[4];
    /**
     * Each half array holds four entries, half the length of octCounts.
     */
    public final int[] firstHalfCounts = new int[octCounts.length / 2];
    public final int[] secondHalfCounts = new int[octCounts.length / 2];

    /**
     * Lowers the bucket with the smallest score, taking the earliest index on ties; histogram must
     * be non-empty and scores at least as long as it.
     */
    public static void decrementSmallestScore(int[] histogram, float[] scores) {
        int idx = 0;
        float smallestScore = scores[0];
        for (int i = 1; i < histogram.length; i++) {
            float score = scores[i];
            if (score < smallestScore) {
                idx = i;
                smallestScore = score;
            }
        }
        histogram[idx]--;
    }

    public static void incrementLargestScore(int[] histogram, float[] scores) {
        int idx = 0;
        float largestScore = scores[0];
        for (int i = 1; i < histogram.length; i++) {
            float score = scores[i];
            if (score > largestScore) {
                idx = i;
                largestScore = score;
            }
        }
        histogram[idx]++;
    }

    public static boolean isRatioBalanced(int[] counts) {
        int leftCount = counts[0] + counts[1];
        // Example: counts {4,4,1,1} give a ratio of 8 over 10, which is 0.8 and inside the band.
        // The largest count, 4, is under ten times the smallest, 1, so the result is true. All
        // zeros give NaN, which returns false.
        float ratio = (float) leftCount / (leftCount + counts[2] + counts[3]);
        if (ratio >= 0.7916667F && ratio <= 0.89285713F) {
            int counterMax = Integer.MIN_VALUE;
            int counterMin = Integer.MAX_VALUE;
            for (int count : counts) {
                if (count > counterMax) {
                    counterMax = count;
                }
                if (count < counterMin) {
                    counterMin = count;
                }
            }
            return counterMax < 10 * counterMin;
        }
        return false;
    }
}
