/* Stand-in for parkingwang keyboard's KeyboardEngine: which keys the plate keyboard offers for a
 * field, and whether it has an OK key. */
package com.parkingwang.keyboard.engine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keys by field: the first field takes a province abbreviation, the others letters and digits.
 */
public class KeyboardEngine {

    private static final List<String> PROVINCES = Arrays.asList(
            "京", "津", "晋", "冀", "蒙", "辽", "吉", "黑", "沪", "苏", "浙", "皖", "闽", "赣", "鲁", "豫",
            "鄂", "湘", "粤", "桂", "琼", "渝", "川", "贵", "云", "藏", "陕", "甘", "青", "宁", "新");

    private boolean hideOKKey;

    public void setHideOKKey(boolean hideOKKey) {
        this.hideOKKey = hideOKKey;
    }

    public boolean isHideOKKey() {
        return hideOKKey;
    }

    /** Keys for the field at this index. */
    public List<String> keys(int fieldIndex) {
        if (fieldIndex == 0) {
            return PROVINCES;
        }
        List<String> keys = new ArrayList<>();
        for (char c = '0'; c <= '9'; c++) {
            keys.add(String.valueOf(c));
        }
        for (char c = 'A'; c <= 'Z'; c++) {
            if (c != 'I' && c != 'O') {
                keys.add(String.valueOf(c));
            }
        }
        return keys;
    }
}
