/*
 * Maps user levels 1 through 10 to drawable resource ids, held in a static table that is filled
 * once when the class loads.
 */
package com.dortavia.invest.enums;

import com.dortavia.invest.R;

import java.util.HashMap;
import java.util.Map;

public class LevelIcons {

    private static Map<Integer, Integer> levelIcons = new HashMap<Integer, Integer>();

    static {
        levelIcons.put(1, R.drawable.ico_level_1);
        levelIcons.put(2, R.drawable.ico_level_2);
        levelIcons.put(3, R.drawable.ico_level_3);
        levelIcons.put(4, R.drawable.ico_level_4);
        levelIcons.put(5, R.drawable.ico_level_5);
        levelIcons.put(6, R.drawable.ico_level_6);
        levelIcons.put(7, R.drawable.ico_level_7);
        levelIcons.put(8, R.drawable.ico_level_8);
        levelIcons.put(9, R.drawable.ico_level_9);
        levelIcons.put(10, R.drawable.ico_level_10);
    }

    /**
     * Looks the level up in the table; any level outside 1 to 10, such as 0 or 11, returns 0
     * instead of a drawable id, so callers must handle 0 as "no icon".
     */
    public static int getLevelIcon(int level) {
        if (levelIcons.containsKey(level)) {
            return levelIcons.get(level);
        } else {
            return 0;
        }
    }
}
