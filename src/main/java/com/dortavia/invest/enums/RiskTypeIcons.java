/*
 * Maps three fixed Chinese risk-type labels to drawable ids; the lookup needs the exact string.
 */
package com.dortavia.invest.enums;

import com.dortavia.invest.R;

import java.util.HashMap;
import java.util.Map;

public class RiskTypeIcons {

    private static Map<String, Integer> typeIcons = new HashMap<String, Integer>();

    static {
        typeIcons.put("积极型", R.drawable.type_jiji);
        typeIcons.put("稳健型", R.drawable.type_wenjian);
        typeIcons.put("保守型", R.drawable.type_baoshou);
    }

    /**
     * Any other text, including null, returns 0 instead of a drawable id.
     */
    public static int getTypeIcon(String type) {
        if (typeIcons.containsKey(type)) {
            return typeIcons.get(type);
        } else {
            return 0;
        }
    }
}
