/*
 * One node of a region tree: a name plus the next level down in children, with getPickerViewText
 * handing that name to the picker for display.
 */
package com.bravaro.quickstores.network.entity;

import com.bigkoo.pickerview.interfaces.IPickerViewData;

import java.util.List;

/**
 * 地区选择项：省、市、区共用，children 为下一级
 */
public class AddressBean implements IPickerViewData {
    public String name;
    public List<AddressBean> children;

    public String getName() {
        return name;
    }

    public List<AddressBean> getChildren() {
        return children;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
