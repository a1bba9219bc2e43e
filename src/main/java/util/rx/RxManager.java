/*
 * A process-wide registry that groups subscriptions into one CompositeDisposable per request key,
 * creating the group on the first add. dispose(keys) removes and cancels each listed group, so a
 * later add under the same key starts a fresh group.
 */
package util.rx;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 按请求标识保存订阅，界面关闭时按标识取消
 */
public class RxManager {
    private static final RxManager INSTANCE = new RxManager();
    public final Map<String, CompositeDisposable> disposables = new HashMap<>();

    public static RxManager getInstance() {
        return INSTANCE;
    }

    public synchronized void add(String key, Disposable disposable) {
        CompositeDisposable composite = disposables.get(key);
        if (composite == null) {
            composite = new CompositeDisposable();
            disposables.put(key, composite);
        }
        composite.add(disposable);
    }

    public synchronized void dispose(List<String> keys) {
        if (keys == null) return;
        for (String key : keys) {
            // Removing the group before disposing it keeps a disposed composite out of the map; a
            // disposed composite would immediately dispose anything added to it later.
            CompositeDisposable composite = disposables.remove(key);
            if (composite != null) {
                composite.dispose();
            }
        }
    }
}
