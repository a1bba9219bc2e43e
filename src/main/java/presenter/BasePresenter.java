/*
 * Holds a typed view for subclasses to use. The view is null before attachView and after
 * detachView.
 */
package presenter;

import view.MvpView;

public abstract class BasePresenter<V extends MvpView> {
    //绑定视图
    public V view;

    public void attachView(V view) {
        this.view = view;
    }

    //解除绑定
    public void detachView() {
        if (this.view != null) view = null;
    }
}
