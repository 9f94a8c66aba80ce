// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from this app's calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> implements IPieDataSet {

    /** Where slice values are drawn: on the slice, or outside it at the end of a two-part line. */
    public enum ValuePosition {
        INSIDE_SLICE,
        OUTSIDE_SLICE
    }

    private float mSliceSpace;
    private float mSelectionShift = 18f;
    private float mPart1Offset = 75f;
    private float mPart1Length = 0.3f;
    private float mPart2Length = 0.4f;
    private ValuePosition mYValuePosition = ValuePosition.INSIDE_SLICE;

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    /** Gap between slices, in dp. */
    public void setSliceSpace(float space) {
        mSliceSpace = space;
    }

    @Override
    public float getSliceSpace() {
        return mSliceSpace;
    }

    /** How far a highlighted slice moves out, in dp. */
    public void setSelectionShift(float shift) {
        mSelectionShift = shift;
    }

    @Override
    public float getSelectionShift() {
        return mSelectionShift;
    }

    /** Where the value line starts, in percent of the radius from the centre. */
    public void setValueLinePart1OffsetPercentage(float percent) {
        mPart1Offset = percent;
    }

    @Override
    public float getValueLinePart1OffsetPercentage() {
        return mPart1Offset;
    }

    /** Radial part of the value line beyond the edge, as a fraction of the radius. */
    public void setValueLinePart1Length(float length) {
        mPart1Length = length;
    }

    @Override
    public float getValueLinePart1Length() {
        return mPart1Length;
    }

    /** Horizontal part of the value line, as a fraction of the radius. */
    public void setValueLinePart2Length(float length) {
        mPart2Length = length;
    }

    @Override
    public float getValueLinePart2Length() {
        return mPart2Length;
    }

    public void setYValuePosition(ValuePosition position) {
        mYValuePosition = position;
    }

    @Override
    public ValuePosition getYValuePosition() {
        return mYValuePosition;
    }
}
