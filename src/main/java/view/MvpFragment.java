/*
 * Fragment base whose presenter is created once in onCreate. The fragment attaches itself then and
 * again in onViewCreated, and onDestroyView detaches it. The presenter therefore outlives the
 * fragment's view, and its view reference is null between onDestroyView and the next
 * onViewCreated. A null presenter skips every step.
 */
package view;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import presenter.BasePresenter;

public abstract class MvpFragment<P extends BasePresenter> extends Fragment implements MvpView{
    public P presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.presenter = this.createPresenter();
        if (this.presenter != null) {
            presenter.attachView(this);
        }
    }

    public abstract P createPresenter();

    //视图重建（onCreate 不再执行）时重新绑定，与 onDestroyView 的解除绑定对应
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (this.presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.presenter!= null) {
            presenter.detachView();
        }
    }
}
