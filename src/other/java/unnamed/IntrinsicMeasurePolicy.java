/*
 * Derives intrinsic sizes from the one measure method. Each default rewraps the grouped
 * measurables as intrinsic requests, builds constraints from the single known dimension, and runs
 * measure through a scope wrapper. It then reads the other dimension off the result. The four
 * defaults differ only in the Min or Max and Width or Height tags they attach and in which side of
 * the result they return, so an implementer writes measure alone.
 */
package unnamed;

import androidx.compose.ui.layout.IntrinsicMinMax;
import androidx.compose.ui.layout.IntrinsicWidthHeight;

import java.util.ArrayList;
import java.util.List;

public interface IntrinsicMeasurePolicy {
    /**
     * Expects measurables to be a list of lists of Measurable, since each element is cast to List
     * and each item to Measurable. Every inner group becomes a list of IntrinsicRequest in the
     * same order, so measure sees the same group shape as the input; an empty outer list or group
     * passes through as empty.
     */
    default int maxIntrinsicHeight(IntrinsicMeasureScope $this$maxIntrinsicHeight, List measurables, int width) {
        ArrayList intrinsicMeasurables = new ArrayList<>(measurables.size());
        int size = measurables.size();
        for (int index = 0; index < size; index++) {
            List group = (List) measurables.get(index);
            ArrayList requests = new ArrayList<>(group.size());
            int groupSize = group.size();
            for (int itemIndex = 0; itemIndex < groupSize; itemIndex++) {
                Measurable measurable = (Measurable) group.get(itemIndex);
                requests.add(new IntrinsicRequest(measurable, IntrinsicMinMax.Max, IntrinsicWidthHeight.Height));
            }
            intrinsicMeasurables.add(requests);
        }
        // The given width and a height of 0 go to ConstraintsFactory with the value 13, the same
        // call minIntrinsicHeight makes; only the height of the measured result is read back.
        long constraints = ConstraintsFactory.create(width, 0, 13);
        // The wrapper carries the intrinsic scope together with that scope's own layout direction
        // into measure.
        return measure(new MeasureScopeWrapper($this$maxIntrinsicHeight, $this$maxIntrinsicHeight.getLayoutDirection()), intrinsicMeasurables, constraints).getHeight();
    }

    /**
     * Mirrors maxIntrinsicHeight with the axes swapped: requests are tagged Max and Width, and the
     * known height is the input.
     */
    default int maxIntrinsicWidth(IntrinsicMeasureScope $this$maxIntrinsicWidth, List measurables, int height) {
        ArrayList intrinsicMeasurables = new ArrayList<>(measurables.size());
        int size = measurables.size();
        for (int index = 0; index < size; index++) {
            List group = (List) measurables.get(index);
            ArrayList requests = new ArrayList<>(group.size());
            int groupSize = group.size();
            for (int itemIndex = 0; itemIndex < groupSize; itemIndex++) {
                Measurable measurable = (Measurable) group.get(itemIndex);
                requests.add(new IntrinsicRequest(measurable, IntrinsicMinMax.Max, IntrinsicWidthHeight.Width));
            }
            intrinsicMeasurables.add(requests);
        }
        // Width 0, the given height and the value 7 build the constraints, as in
        // minIntrinsicWidth; the result's width is returned.
        long constraints = ConstraintsFactory.create(0, height, 7);
        return measure(new MeasureScopeWrapper($this$maxIntrinsicWidth, $this$maxIntrinsicWidth.getLayoutDirection()), intrinsicMeasurables, constraints).getWidth();
    }

    /**
     * Same flow as maxIntrinsicHeight, but the requests are tagged Min instead of Max.
     */
    default int minIntrinsicHeight(IntrinsicMeasureScope $this$minIntrinsicHeight, List measurables, int width) {
        ArrayList intrinsicMeasurables = new ArrayList<>(measurables.size());
        int size = measurables.size();
        for (int index = 0; index < size; index++) {
            List group = (List) measurables.get(index);
            ArrayList requests = new ArrayList<>(group.size());
            int groupSize = group.size();
            for (int itemIndex = 0; itemIndex < groupSize; itemIndex++) {
                Measurable measurable = (Measurable) group.get(itemIndex);
                requests.add(new IntrinsicRequest(measurable, IntrinsicMinMax.Min, IntrinsicWidthHeight.Height));
            }
            intrinsicMeasurables.add(requests);
        }
        long constraints = ConstraintsFactory.create(width, 0, 13);
        return measure(new MeasureScopeWrapper($this$minIntrinsicHeight, $this$minIntrinsicHeight.getLayoutDirection()), intrinsicMeasurables, constraints).getHeight();
    }

    /**
     * Same flow as maxIntrinsicWidth, with the requests tagged Min.
     */
    default int minIntrinsicWidth(IntrinsicMeasureScope $this$minIntrinsicWidth, List measurables, int height) {
        ArrayList intrinsicMeasurables = new ArrayList<>(measurables.size());
        int size = measurables.size();
        for (int index = 0; index < size; index++) {
            List group = (List) measurables.get(index);
            ArrayList requests = new ArrayList<>(group.size());
            int groupSize = group.size();
            for (int itemIndex = 0; itemIndex < groupSize; itemIndex++) {
                Measurable measurable = (Measurable) group.get(itemIndex);
                requests.add(new IntrinsicRequest(measurable, IntrinsicMinMax.Min, IntrinsicWidthHeight.Width));
            }
            intrinsicMeasurables.add(requests);
        }
        long constraints = ConstraintsFactory.create(0, height, 7);
        return measure(new MeasureScopeWrapper($this$minIntrinsicWidth, $this$minIntrinsicWidth.getLayoutDirection()), intrinsicMeasurables, constraints).getWidth();
    }

    /**
     * The defaults pass IntrinsicRequest lists here in place of the caller's measurables, and read
     * only the height or the width of the returned result.
     */
    MeasureResult measure(MeasureScope measureScope, List measurables, long constraints);
}
