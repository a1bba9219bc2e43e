/*
 * Binds MainActivity's view fields from a source view, wires the complaint icon, and undoes both
 * on unbind. The constructor looks up each required view by id and casts it to its field type, so
 * a missing or wrongly typed view fails at bind time. The complaint view gets a debouncing
 * listener that forwards to btnClick. unbind may run only once: it sets target to null first, so a
 * second call throws, then nulls every bound field and detaches the complaint listener.
 */
package com.bravaro.quickstores.business.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravaro.quickstores.R;
import com.bravaro.quickstores.view.DragFloatActionButton;

public class MainActivity_ViewBinding implements Unbinder
{
    public MainActivity target;
    /**
     * Kept so that unbind can remove the click listener set in the constructor.
     */
    public View complaintView;

    public MainActivity_ViewBinding(MainActivity target, View source)
    {
        this.target = target;
        target.iv_btn_custom_service = Utils.findRequiredViewAsType(source, R.id.iv_btn_custom_service, "field 'iv_btn_custom_service'", DragFloatActionButton.class);
        // The complaint view is looked up once and used both for the field and for the click
        // listener, which is why the description names both.
        View view = Utils.findRequiredView(source, R.id.ivComplaint, "field 'ivComplaint' and method 'btnClick'");
        target.ivComplaint =  Utils.castView(view, R.id.ivComplaint, "field 'ivComplaint'", ImageView.class);
        complaintView = view;
        // The debouncing listener filters rapid repeat clicks before forwarding to btnClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v){target.btnClick(v);}
        });
        target.rbHome = Utils.findRequiredViewAsType(source, R.id.rbHome, "field 'rbHome'", RadioButton.class);
        target.rbSource = Utils.findRequiredViewAsType(source, R.id.rbSource, "field 'rbSource'", RadioButton.class);
        target.btnExperience = Utils.findRequiredViewAsType(source, R.id.btnExperience, "field 'btnExperience'", Button.class);
        target.rbTool = Utils.findRequiredViewAsType(source, R.id.rbTool, "field 'rbTool'", RadioButton.class);
        target.rbMine = Utils.findRequiredViewAsType(source, R.id.rbMine, "field 'rbMine'", RadioButton.class);
        target.imgStartLive = Utils.findRequiredViewAsType(source, R.id.imgStartLive, "field 'imgStartLive'", DragFloatActionButton.class);
        target.imgCoupon = Utils.findRequiredViewAsType(source, R.id.imgCoupon, "field 'imgCoupon'", DragFloatActionButton.class);
        target.imgWelfare = Utils.findRequiredViewAsType(source, R.id.imgWelfare, "field 'imgWelfare'", DragFloatActionButton.class);
    }

    @Override
    public void unbind()
    {
        MainActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        else
        {
            this.target = null;
            target.iv_btn_custom_service = null;
            target.ivComplaint = null;
            target.rbHome = null;
            target.rbSource = null;
            target.btnExperience = null;
            target.rbTool = null;
            target.rbMine = null;
            target.imgStartLive = null;
            target.imgCoupon = null;
            target.imgWelfare = null;
            // The listener is removed through the stored view, because the activity's ivComplaint
            // field was nulled just above.
            complaintView.setOnClickListener(null);
            complaintView = null;
        }
    }
}
