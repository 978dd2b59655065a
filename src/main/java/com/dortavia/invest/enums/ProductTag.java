/*
 * Product tags, each holding a display name, a short Chinese abbreviation and a corner icon
 * drawable id. Each display name is read from string resources through
 * EdaiApplication.getContext() while the enum class initializes. The application context must
 * therefore be ready before ProductTag, or SubjectLookup, is first used. The names are also fixed
 * in the language that was active at that moment, so a later locale change does not update them.
 * SubjectLookup keys its reverse map on these names.
 */
package com.dortavia.invest.enums;

import com.dortavia.invest.EdaiApplication;
import com.dortavia.invest.R;

public enum ProductTag {
    YOUQING(EdaiApplication.getContext().getResources()
            .getString(R.string.subject_youqing), "友",
            R.drawable.subject_corner_youqing), XINYONG(EdaiApplication.getContext()
            .getResources().getString(R.string.subject_xinyong), "信",
            R.drawable.subject_corner_xinyong), YINGJIBIAO(
            EdaiApplication.getContext().getResources()
                    .getString(R.string.subject_yingji), "急",
            R.drawable.subject_corner_yingji), MIMA(EdaiApplication.getContext()
            .getResources().getString(R.string.subject_mima), "密",
            R.drawable.subject_corner_mima), MIAOBIAO(EdaiApplication.getContext()
            .getResources().getString(R.string.subject_miaobiao), "秒",
            R.drawable.subject_corner_miaobiao), XIANTOU(EdaiApplication.getContext()
            .getResources().getString(R.string.subject_xiantou), "限",
            R.drawable.subject_corner_xiantou), JINGZHI(EdaiApplication.getContext()
            .getResources().getString(R.string.subject_jingzhi), "净值",
            R.drawable.subject_corner_jingzhi), CHEYA(EdaiApplication.getContext()
            .getResources().getString(R.string.subject_cheya), "车押",
            R.drawable.subject_corner_cheya), TIYAN(EdaiApplication.getContext()
            .getResources().getString(R.string.subject_tiyan), "体验",
            R.drawable.subject_corner_cheya), FANGYA(EdaiApplication.getContext()
            .getResources().getString(R.string.subject_fangya), "房押",
            R.drawable.subject_corner_fangya), RONGZU(EdaiApplication.getContext()
            .getResources().getString(R.string.subject_rongzu), "租赁",
            R.drawable.subject_corner_rongzu), BAOZHANG(EdaiApplication.getContext()
            .getResources().getString(R.string.subject_baozhang), "保障",
            R.drawable.subject_corner_baozhang), GONGYINGLIAN(EdaiApplication
            .getContext().getResources().getString(R.string.subject_gongyinglian), "供应链",
            R.drawable.subject_corner_gongyinglian), WUQUAN(EdaiApplication.getContext()
            .getResources().getString(R.string.subject_wuquan), "物权",
            R.drawable.subject_corner_wuquan), XIAOFEI(EdaiApplication.getContext()
            .getResources().getString(R.string.subject_xiaofei), "消费",
            R.drawable.subject_corner_xiaofei);

    /**
     * name holds the resource string and is separate from Enum.name(), which returns the
     * constant's identifier.
     */
    private String name;
    private String shortName;
    private int cornerIconRes;

    private ProductTag(String name, String shortName, int cornerIconRes) {
        this.name = name;
        this.shortName = shortName;
        this.cornerIconRes = cornerIconRes;
    }

    /**
     * Returns the localized resource text, such as the subject_youqing string, not the identifier
     * "YOUQING" that name() would give.
     */
    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public int getCornerIconRes() {
        return cornerIconRes;
    }
}
