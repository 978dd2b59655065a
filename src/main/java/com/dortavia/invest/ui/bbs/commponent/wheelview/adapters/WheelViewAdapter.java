package com.dortavia.invest.ui.bbs.commponent.wheelview.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * A view-based item source. getItem and getEmptyItem may be handed an earlier view as convertView
 * for reuse. The observer methods let a wheel redraw when the data changes, and each registered
 * observer should later be unregistered with the same instance.
 */
public interface WheelViewAdapter {
    /**
     * Gets items count
     * @return the count of wheel items
     */
    public int getItemsCount();
    
    /**
     * Get a View that displays an empty wheel item.
     * @param convertView the old view to reuse if possible
     * @param parent the parent that this view will eventually be attached to
     * @return the wheel item View
     */
    public View getEmptyItem(View convertView, ViewGroup parent);

    /**
     * Register an observer that is called when changes happen to the data used by this adapter.
     * @param observer the object that gets notified when the data set changes.
     */
    void registerDataSetObserver(DataSetObserver observer);

    /**
     * Unregister an observer that has previously been registered with this
     * adapter via {@link #registerDataSetObserver}.
     * @param observer the object to unregister.
     */
    void unregisterDataSetObserver(DataSetObserver observer);
    /**
     * Get a View that displays the data at the specified position in the data set.
     * @param index the position of the item whose data we want within the adapter's
     *  data set.
     * @param convertView the old view to reuse if possible
     * @param parent the parent that this view will eventually be attached to
     * @return the wheel item View. 
     */
	public View getItem(int index, View convertView, ViewGroup parent);
}
