package presenter;

import view.MvpView;

public abstract class BasePresenter {
    //绑定视图
    public MvpView view;

    /**
     * Holds one view at a time; attaching again replaces the earlier view.
     */
    public void attachView(MvpView view) {
        this.view = view;
    }

    //解除绑定
    public void detachView() {
        if (this.view != null) view = null;
    }
}
