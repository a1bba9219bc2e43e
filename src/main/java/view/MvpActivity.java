/*
 * Activity base that builds its presenter in onCreate, after the superclass call, and attaches
 * itself as the presenter's view; onDestroy detaches it. createPresenter may return null, and then
 * both steps are skipped.
 */
package view;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;

import presenter.BasePresenter;

public abstract class MvpActivity<P extends BasePresenter> extends AppCompatActivity implements MvpView{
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
    public void onDestroy() {
        super.onDestroy();
        if (this.presenter != null) {
            presenter.detachView();
        }
    }
}
