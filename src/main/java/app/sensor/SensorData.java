/*
 * Immutable roll and pitch pair with value equality.
 */
package app.sensor;

public final class SensorData {
    public final float pitch;
    public final float roll;

    public SensorData(float roll, float pitch) {
        this.roll = roll;
        this.pitch = pitch;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SensorData)) {
            return false;
        }
        SensorData sensorData = (SensorData) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with Float.hashCode.
        return Float.compare(this.roll, sensorData.roll) == 0 && Float.compare(this.pitch, sensorData.pitch) == 0;
    }

    public final int hashCode() {
        // Roll is weighted by 31, so swapped roll and pitch values usually hash differently.
        return Float.hashCode(this.pitch) + (Float.hashCode(this.roll) * 31);
    }

    public final String toString() {
        return "SensorData(roll=" + this.roll + ", pitch=" + this.pitch + ")";
    }
}
