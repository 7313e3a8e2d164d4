/*
 * Holds sort state as mutable fields: price and brand values, a selected flag and a stored
 * position for each, and a composite flag. The setters only store values and do not link the
 * flags, so setting priceSelect or brandSelect leaves compositeSelect as it was; callers keep the
 * flags consistent themselves.
 */
package com.brivelor.baselib.bean;

public class SortState {
    private String price;
    private String brand;
    private boolean priceSelect;
    private boolean brandSelect;
    /**
     * Starts true while priceSelect and brandSelect start false, so a new instance reports only
     * the composite choice as selected.
     */
    private boolean compositeSelect = true;
    /**
     * -1 is not a valid zero-based index, so it marks that no position has been stored yet;
     * brandPosition starts the same way.
     */
    private int pricePosition = -1;
    private int brandPosition = -1;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public boolean isCompositeSelect() {
        return compositeSelect;
    }

    public void setCompositeSelect(boolean compositeSelect) {
        this.compositeSelect = compositeSelect;
    }

    public int getPricePosition() {
        return pricePosition;
    }

    public void setPricePosition(int pricePosition) {
        this.pricePosition = pricePosition;
    }

    public boolean isPriceSelect() {
        return priceSelect;
    }

    public void setPriceSelect(boolean priceSelect) {
        this.priceSelect = priceSelect;
    }


    public boolean isBrandSelect() {
        return brandSelect;
    }

    public void setBrandSelect(boolean brandSelect) {
        this.brandSelect = brandSelect;
    }

    public int getBrandPosition() {
        return brandPosition;
    }

    public void setBrandPosition(int brandPosition) {
        this.brandPosition = brandPosition;
    }
}
