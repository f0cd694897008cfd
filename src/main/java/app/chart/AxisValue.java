/*
 * Holds one numeric position on a chart axis together with its label as a character array;
 * equality and hashing both take the value and the label into account, so two entries match only
 * when both agree.
 */
package app.chart;

import java.util.Arrays;

/**
 * Single value on axis with label. Used for manual axis values setup.
 */
public final class AxisValue {


  public float value;
    public char[] label;

    @Override
    public final int hashCode() {
        int i = 0;
        // The value's bit pattern is weighted by 31 and the label's array hash is added, with a
        // null label adding 0; a value of 0.0f, and also -0.0f since it compares equal to zero
        // here, contributes 0 to the hash.
        int hashCode = 31 * (value != 0.0f ? Float.floatToIntBits(value) : 0);
        if (label != null) {
            i = Arrays.hashCode(label);
        }
        return hashCode + i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (AxisValue.class != obj.getClass()) {
            return false;
        }
        AxisValue axisValue = (AxisValue) obj;
        if (Float.compare(axisValue.value, this.value) != 0) {
            return false;
        }
        if (Arrays.equals(this.label, axisValue.label)) {
            return true;
        }
        return false;
    }
}
