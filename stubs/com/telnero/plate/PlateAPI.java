/* Stand-in for the vendor OCR SDK's PlateAPI: the plate recognition kernel. Unlicensed in the
 * stand-in: its init code reports an invalid licence and recognition never gives a result. */
package com.telnero.plate;

/**
 * Plate OCR kernel (plain stand-in, never licensed).
 */
public class PlateAPI {

    /** Init code: no valid licence. */
    private static final int INIT_LICENCE_INVALID = -1;

    PlateAPI() {
    }

    /** Always the invalid-licence code. */
    public int getPlateInitCode() {
        return INIT_LICENCE_INVALID;
    }

    /** No licence, so no end date: "". */
    public String GetEndTime() {
        return "";
    }

    public void SetFramePlateRecog(int frames) {
    }

    public void SetMotorPlateRecog(int motor) {
    }

    public void ETSetPlateROI(int[] roi, int width, int height) {
    }

    /** Always -1: nothing recognised. */
    public int RecognizePlateNV21Deep(byte[] data, int direction, int width, int height, char[] result, int resultLength, int[] lineWarp) {
        return -1;
    }

    /** Always null: nothing recognised. */
    public String GetRecogResult(int index) {
        return null;
    }

    public void SavePlateImg(String path, int type) {
    }
}
