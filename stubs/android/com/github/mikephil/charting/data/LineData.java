// Stand-in for MPAndroidChart's LineData: the list of lines a LineChart shows.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Totals and range ends are recomputed over all lines on each call instead of being cached; lines
 * without points are skipped, and with no points at all each end is 0.
 */
public class LineData {
    private final List<LineDataSet> dataSets = new ArrayList<>();

    public LineData() {
    }

    public LineData(LineDataSet dataSet) {
        dataSets.add(dataSet);
    }

    public List<LineDataSet> getDataSets() {
        return dataSets;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public LineDataSet getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    public void addDataSet(LineDataSet dataSet) {
        dataSets.add(dataSet);
    }

    public int getEntryCount() {
        int count = 0;
        for (LineDataSet set : dataSets) {
            count += set.getEntryCount();
        }
        return count;
    }

    public float getXMin() {
        return getEntryCount() == 0 ? 0f : min(true);
    }

    public float getXMax() {
        return getEntryCount() == 0 ? 0f : max(true);
    }

    public float getYMin() {
        return getEntryCount() == 0 ? 0f : min(false);
    }

    public float getYMax() {
        return getEntryCount() == 0 ? 0f : max(false);
    }

    private float min(boolean x) {
        float min = Float.MAX_VALUE;
        for (LineDataSet set : dataSets) {
            if (set.getEntryCount() > 0) {
                min = Math.min(min, x ? set.getXMin() : set.getYMin());
            }
        }
        return min;
    }

    private float max(boolean x) {
        float max = -Float.MAX_VALUE;
        for (LineDataSet set : dataSets) {
            if (set.getEntryCount() > 0) {
                max = Math.max(max, x ? set.getXMax() : set.getYMax());
            }
        }
        return max;
    }
}
