package com.dortavia.invest.ui.bbs.commponent.wheelview;

/**
 * A text-based item source. Each item is a String, and getMaximumLength reports the longest item's
 * length.
 */
public interface WheelAdapter {
    /**
     * Gets items count
     * @return the count of wheel items
     */
    int getItemsCount();
    
    /**
     * Gets a wheel item by index.
     * @param index the item index
     * @return the wheel item text
     */
    String getItem(int index);
    
    /**
     * Gets maximum item length.
     * @return the maximum item length
     */
    int getMaximumLength();
}
