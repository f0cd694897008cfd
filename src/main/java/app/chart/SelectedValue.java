/*
 * Records which chart value is selected as two indexes and a type code, 1 for none, 2 for line and
 * 3 for column. Clearing resets both indexes to Integer.MIN_VALUE, which is the state in which
 * isSet reports false.
 */
package app.chart;

/**
 * Object that holds the indexes of a selected value.
 */
public final class SelectedValue {
    // Represents type of selected value: 1 none, 2 line, 3 column.
    public int type;
    /**
     * Both indexes must be zero or more for the selection to count as set.
     */
    public int firstIndex;
    public int secondIndex;

    public SelectedValue() {
        this.type = 1;
        // Clearing here leaves both indexes at Integer.MIN_VALUE and the type at 1, so a new
        // object reports nothing selected.
        clear();
    }

    public final void clear() {
        this.firstIndex = Integer.MIN_VALUE;
        this.secondIndex = Integer.MIN_VALUE;
        this.type = 1;
    }

    public final boolean isSet() {
        return this.firstIndex >= 0 && this.secondIndex >= 0;
    }

    @Override
    public final int hashCode() {
        // Example: firstIndex 0, secondIndex 0 and type 1 give ((0 + 31) * 31 + 0) * 31 + 1 =
        // 29792.
        int i = ((((this.firstIndex + 31) * 31) + this.secondIndex) * 31) + (this.type == 0 ? 0 : Integer.hashCode(this.type));
        return i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (SelectedValue.class != obj.getClass()) {
            return false;
        }
        SelectedValue selectedValue = (SelectedValue) obj;
        if (this.firstIndex != selectedValue.firstIndex) {
            return false;
        }
        if (this.secondIndex == selectedValue.secondIndex) {
            return (this.type == selectedValue.type);
        }
        return false;
    }

    public final String toString() {
        StringBuilder append = new StringBuilder("SelectedValue [firstIndex=").append(this.firstIndex).append(", secondIndex=").append(this.secondIndex).append(", type=");
        String str = "null";
        // Type codes other than 1, 2 and 3 leave the text "null" in the output.
        switch (this.type) {
            case 1:
                str = "NONE";
                break;
            case 2:
                str = "LINE";
                break;
            case 3:
                str = "COLUMN";
                break;
        }
        return append.append(str).append("]").toString();
    }
}
