/*
 * Declares an adapter class that holds no fields or methods.
 */
package com.dortavia.invest.ui.adapter;

public class SelectLoginUserAdapter {
}
