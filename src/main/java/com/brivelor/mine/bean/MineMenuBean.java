package com.brivelor.mine.bean;

/**
 * One entry of the Mine tab's order grid or menu: name, mipmap icon, its position in the list and
 * the order count shown on its badge.
 */
public class MineMenuBean {

    private String name;
    private int imgRes;
    private int position;
    private int orderNum;

    public MineMenuBean(String name, int imgRes, int position) {
        this.name = name;
        this.imgRes = imgRes;
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public int getImgRes() {
        return imgRes;
    }

    public int getPosition() {
        return position;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }
}
