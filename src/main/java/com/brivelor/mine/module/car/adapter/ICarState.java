/*
 * Implemented by CartEditState and CartNotEditState; display() sets one row's views.
 */
package com.brivelor.mine.module.car.adapter;

public interface ICarState {

    void display();
}
