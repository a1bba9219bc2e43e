/*
 * Calls the user and goods services directly, with no screen involved, and each one hands its
 * reply to an RxJava TestObserver.
 */
package com.bravaro.quickstores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.bravaro.quickstores.network.entity.GoodsListEntity;
import com.bravaro.quickstores.network.entity.UserEntity;

import org.junit.Test;

import app.network.service.GoodsService;
import app.network.service.UserService;
import io.reactivex.observers.TestObserver;

public class ServiceTest extends AppTestCase {
    // login answers the user with a token (wrong password: code -1); the goods list answers the server's items
    @Test
    public void loginAndList() {
        TestObserver<UserEntity> ok = new TestObserver<>(), bad = new TestObserver<>();
        TestObserver<GoodsListEntity> goods = new TestObserver<>();
        new UserService().login("13800000001", "123456", ok);
        new UserService().login("13800000001", "654321", bad);
        new GoodsService().loadGoodsList(1, 4, 2, "", 0, null, goods);
        // The three requests run at the same time and finish in any order, so the check waits
        // until each observer holds one reply.
        waitFor(() -> ok.valueCount() + bad.valueCount() + goods.valueCount() == 3);
        UserEntity user = ok.values().get(0);
        assertEquals(200, user.code);
        assertEquals("13800000001", user.body.getTelephone());
        assertFalse(user.body.getToken().isEmpty());
        // A wrong password arrives as a normal reply with code -1 and the server's message, not as
        // an error on the observer.
        assertEquals(-1, bad.values().get(0).code);
        assertEquals("手机号或密码错误", bad.values().get(0).message);
        GoodsListEntity.GoodsListBean list = goods.values().get(0).body;
        assertEquals(3, list.getList().size());
        assertEquals("保湿补水面膜", list.getList().get(0).getGoodsName());
    }
}
