/*
 * Holds one shared copy of the province, city and district lists parsed from an asset JSON file.
 * They are laid out as three index-aligned lists for a three-level picker, and load fills them
 * once.
 */
package com.bravaro.quickstores.business.bean;

import android.content.Context;

import com.bravaro.quickstores.network.entity.AddressBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * 省 / 市 / 区三级地址数据，读取自 assets/area.json，供地址选择器使用
 */
public class AreaDataManager {
    private static final AreaDataManager INSTANCE = new AreaDataManager();

    public List<AddressBean> options1Items = new ArrayList<>();
    public List<List<AddressBean>> options2Items = new ArrayList<>();
    /**
     * Indexing example: options1Items.get(2) is a province, options2Items.get(2) holds its cities,
     * and options3Items.get(2).get(0) holds the districts of that province's first city.
     */
    public List<List<List<AddressBean>>> options3Items = new ArrayList<>();

    public static AreaDataManager getInscanse() {
        return INSTANCE;
    }

    public synchronized void load(Context context) throws IOException {
        // Later calls return at once because the province list is already filled. synchronized
        // keeps two concurrent first calls from filling the lists twice.
        if (!options1Items.isEmpty()) return;
        // try-with-resources closes the asset stream even if parsing throws.
        try (InputStreamReader reader = new InputStreamReader(context.getAssets().open("area.json"), StandardCharsets.UTF_8)) {
            List<AddressBean> provinces = new Gson().fromJson(reader, new TypeToken<List<AddressBean>>() {
            }.getType());
            for (AddressBean province : provinces) {
                List<List<AddressBean>> areas = new ArrayList<>();
                for (AddressBean city : province.getChildren()) {
                    areas.add(city.getChildren());
                }
                options1Items.add(province);
                options2Items.add(province.getChildren());
                // All three lists gain one entry per province in the same loop, so their indexes
                // stay aligned.
                options3Items.add(areas);
            }
        }
    }
}
