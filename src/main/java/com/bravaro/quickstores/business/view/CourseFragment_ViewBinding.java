/*
 * Connects a CourseFragment to its layout views. The constructor finds the action bar, title, two
 * tool images, two lists and the refresh layout, and stores each on the fragment. Debounced taps
 * on either tool image go to the fragment's btnClick, which switches on the view id. unbind clears
 * the fragment's fields and both listeners, and throws if it is called a second time.
 */
package com.bravaro.quickstores.business.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravaro.quickstores.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CourseFragment_ViewBinding implements Unbinder {
  public CourseFragment target;

  /**
   * Held so unbind can remove the image's listener after target.imgTop has been nulled.
   */
  public View imgTopView;

  /**
   * Same role as imgTopView, for the centre image.
   */
  public View imgCenterView;

  public CourseFragment_ViewBinding(final CourseFragment target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.imgTop, "field 'imgTop' and method 'btnClick'");
    target.imgTop = Utils.castView(view, R.id.imgTop, "field 'imgTop'", RoundedImageView.class);
    imgTopView = view;
    // Passes the tapped view along, because btnClick picks its action from the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgCenter, "field 'imgCenter' and method 'btnClick'");
    target.imgCenter = Utils.castView(view, R.id.imgCenter, "field 'imgCenter'", RoundedImageView.class);
    imgCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnClick(v);
      }
    });
    target.gvTeacher = Utils.findRequiredViewAsType(source, R.id.gvTeacher, "field 'gvTeacher'", RecyclerView.class);
    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rvCategory, "field 'rvCategory'", RecyclerView.class);
    // The refresh layout must be bound here, since initView calls autoRefresh on it and
    // stopRefreshing uses it later.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CourseFragment target = this.target;
    // Nulling target before clearing the fields makes any later call fail on this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.tvTitle = null;
    target.imgTop = null;
    target.imgCenter = null;
    target.gvTeacher = null;
    target.rvCategory = null;
    target.refreshLayout = null;

    imgTopView.setOnClickListener(null);
    imgTopView = null;
    imgCenterView.setOnClickListener(null);
    imgCenterView = null;
  }
}
