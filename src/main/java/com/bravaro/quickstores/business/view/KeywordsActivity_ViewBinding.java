/*
 * Connects a KeywordsActivity to its layout. The constructor finds six required views by id and
 * assigns them to the activity's fields. It routes clicks on the back icon and the right-hand text
 * to the activity's OnClicked method through debounced listeners. unbind clears those fields and
 * detaches both listeners, and it may run only once.
 */
package com.bravaro.quickstores.business.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravaro.quickstores.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class KeywordsActivity_ViewBinding implements Unbinder {
  public KeywordsActivity target;

  /**
   * Held only so that unbind can remove this view's click listener.
   */
  public View viewIvLeft;

  public View viewTvRight;

  public KeywordsActivity_ViewBinding(final KeywordsActivity target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", LinearLayout.class);
    // Looked up once for both uses: the field and the OnClicked handler share the same view.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'OnClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicked(p0);
      }
    });
    target.etKeywords = Utils.findRequiredViewAsType(source, R.id.et_keywords, "field 'etKeywords'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'OnClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicked(p0);
      }
    });
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    KeywordsActivity target = this.target;
    // Throws on a second call, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.ivLeft = null;
    target.etKeywords = null;
    target.tvRight = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;

    // Detaching the listeners drops the activity reference each one captured.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
  }
}
