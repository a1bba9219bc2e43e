package view;

import android.os.Bundle;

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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.presenter!= null) {
            presenter.detachView();
        }
    }
}
