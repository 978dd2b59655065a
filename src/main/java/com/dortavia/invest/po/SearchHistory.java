package com.dortavia.invest.po;

/**
 * 搜索历史（论坛搜索关键词，按用户保存）
 */
public class SearchHistory {
    /**
     * id is null until the row is inserted; item and userId are stored as given.
     */
    private Long id;
    private String item;
    private String userId;

    public SearchHistory() {
    }

    public SearchHistory(Long id, String item, String userId) {
        this.id = id;
        this.item = item;
        this.userId = userId;
    }

    public Long getId() {
        return id;
    }

    /**
     * 获取搜索关键词
     */
    public String getItem() {
        return item;
    }

    public String getUserId() {
        return userId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
