/*
 * Post sort orders with int codes 0 to 2, numbered in declaration order.
 */
package com.dortavia.invest.enums;

public enum PostSortType {

    NEW_POST(0), // 最新发布

    LATEST_COMMENT(1), // 最新评论

    ESSENCE(2); // 精华

    private int value = 0;

    private PostSortType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
