/*
 * Mutable holder for two strings, an icon URL and a name, with plain getters and setters. Both are
 * null until set.
 */
package com.galdedex.assistmanager;

public class ProductInfo {
    private String productIconUrl;

    private String productName;

    public String getProductIconUrl() {
        return productIconUrl;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductIconUrl(String productIconUrl) {
        this.productIconUrl = productIconUrl;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}
