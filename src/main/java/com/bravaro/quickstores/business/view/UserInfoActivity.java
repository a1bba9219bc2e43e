package com.bravaro.quickstores.business.view;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.udesk.AndroidBarUtils;

import com.bravaro.quickstores.R;
import com.bravaro.quickstores.business.bean.AreaDataManager;
import com.bravaro.quickstores.network.entity.AddressBean;
import com.bravaro.quickstores.network.entity.UploadEntity;
import com.bravaro.quickstores.network.entity.UserEntity;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;

import d.d.a.a.p;
import d.e.a.c_2;
import d.e.a.s.d_2;
import app.shop.core.base.BaseActivity;
import app.shop.core.business.presenter.UserInfoPresenter;
import app.shop.core.config.AppConfig;
import app.shop.core.util.SpUtils;
import app.shop.core.util.FileUploader;
import app.shop.core.util.event.AvatarUpdateEvent;

import h.d0;
import h.e_2;
import h.f_2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;

/**
 * Profile screen driven by the user JSON stored under USER_INFO. Every change is written back
 * there and the views are reloaded from it.
 */
public class UserInfoActivity extends BaseActivity<UserInfoPresenter> implements l.a.a.b_2.a_2 {

    @BindView(R.id.actionBar)
    public View actionBar;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.iv_right)
    public ImageView ivRight;

    @BindView(R.id.riv_avatar)
    public RoundedImageView rivAvatar;
    @BindView(R.id.tv_userName)
    public TextView tvUserName;
    @BindView(R.id.tv_userPhone)
    public TextView tvUserPhone;
    @BindView(R.id.tv_userAddress)
    public TextView tvUserAddress;

    public UserEntity.UserBean user;

    public List<LocalMedia> selectedMedia = new ArrayList<>();
    public AreaDataManager areaDataManager;

    public d.c.a.c.b_2<AddressBean> addressPicker;

    public UserInfoActivity() {
        areaDataManager = AreaDataManager.getInscanse();
    }

    @l.a.a.a_2(1)
    private void requestPermissions() {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (!l.a.a.b_2.a(this, perms)) {
            // Request code 1 here matches the argument of the annotation on this method.
            l.a.a.b_2.a(this, "请打开权限使应用能正常运行", 1, perms);
        } else {
            openPictureSelector();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public ArrayList<String> getRequestKeys() {
        ArrayList<String> keys = new ArrayList<>();
        keys.add("USER_INFO_ACTIVITY_UPDATE_INFO");
        keys.add("USER_INFO_ACTIVITY_UPDATE_USER_NAME");
        return keys;
    }

    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter();
    }

    public final boolean loadUserInfo() {
        // Returns false when nothing is stored or the JSON parses to null, and initView then
        // closes the screen.
        String userStr = SpUtils.getString("USER_INFO", "");

        if (TextUtils.isEmpty(userStr)) {
            return false;
        } else {
            Gson gson = new Gson();
            user = gson.fromJson(userStr, UserEntity.UserBean.class);
            if (user == null) {
                return false;
            }
            // The avatar field holds only a path suffix, so the full URL is baseUrl plus that
            // suffix.
            c_2.a(this).a(AppConfig.getInstance().baseUrl + user.getAvatar()).c(R.mipmap.icon_avatar).a(R.mipmap.icon_avatar)
                    .a(new d_2(System.currentTimeMillis())).b().a(rivAvatar);

            tvUserName.setText(user.getUserName());
            tvUserAddress.setText(user.getRegiAddre());
            String mobile = user.getTelephone();
            if (TextUtils.isEmpty(mobile)) {
                // Eleven asterisks are shown in place of a missing phone number.
                mobile = "***********";
            }
            tvUserPhone.setText(mobile);
        }
        return true;
    }

    public final void openPictureSelector() {
        // Only one image can be picked. The result comes back to onActivityResult under request
        // code 10001.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 只选择图片
                .theme(R.style.picture_primary_style)//主题
                .maxSelectNum(1)// 最大图片选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(1)// 选择模式
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false)// 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".JPEG")// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小
                .setOutputCameraPath("/AvatarImages")// 自定义拍照保存路径
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .hideBottomControls(false)// 是否隐藏uCrop工具栏 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 true or false
                .openClickSound(true)// 是否开启点击声音 true or false
                .selectionMedia(selectedMedia)// 已选图片
                .minimumCompressSize(100)// 最小压缩尺寸
                .rotateEnabled(false) // 裁剪是否可旋转图片 true or false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .forResult(10001);//结果回调onActivityResult code
    }

    @Override
    public void initView() {
        AndroidBarUtils.setBarTranslucent(this);
        AndroidBarUtils.setBarPaddingTop(this, actionBar);
        actionBar.setBackgroundColor(a.h.b.b_2.a(this, R.color.colorFont));

        tvTitle.setText("个人资料");
        ivLeft.setImageResource(R.mipmap.ic_back);
        ivRight.setVisibility(View.GONE);
        if (!loadUserInfo()) {
            finish();
            return;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10013 is the name editor started from rl_username. A name is sent only when it is
        // non-null and differs from the current one.
        if (requestCode == 10013) {
            if (resultCode == RESULT_OK && data != null) {
                String userName = data.getStringExtra("EXTRA_KEY_RESULT_VALUE");
                if (userName != null && !userName.equals(user.getUserName())) {
                    presenter.updateUserName(userName);
                }
            }
        } else if (requestCode == 10001) {
            if (resultCode == RESULT_OK) {
                selectedMedia = PictureSelector.obtainMultipleResult(data);
                if (selectedMedia.size() > 0) {
                    LocalMedia media = selectedMedia.get(0);
                    // The compressed file is preferred when there is one. Only the first item is
                    // used, matching maxSelectNum(1).
                    String mediaPath = media.isCompressed() ? media.getCompressPath() : media.getPath();
                    File imgFile = new File(mediaPath);
                    // The upload is skipped if the file cannot be found on disk.
                    if (imgFile.exists()) {
                        uploadAvatar(imgFile);
                    }
                }
            }
        }
    }

    @OnClick({R.id.iv_left, R.id.rl_avatar, R.id.rl_username, R.id.rl_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left: {
                // RESULT_OK is set before finishing, so the caller gets an OK result when leaving
                // by the back icon.
                setResult(RESULT_OK);
                finish();
                break;
            }
            case R.id.rl_address: {
                // The picker opens only when all three area levels have at least one entry.
                // Otherwise a toast reports that no address data loaded.
                if (!addressPicker.e() && areaDataManager.options1Items.size() > 0
                        && areaDataManager.options2Items.size() > 0 && areaDataManager.options3Items.size() > 0) {
                    addressPicker.a(true);
                } else {
                    p.a("没有加载到地址信息");
                }
                break;
            }
            case R.id.rl_avatar: {
                requestPermissions();
                break;
            }
            case R.id.rl_username: {
                Intent intent = new Intent(this, EditTextActivity.class);
                intent.putExtra("EXTRA_KEY_TITLE", "姓名");
                intent.putExtra("EXTRA_KEY_VALUE", user.getUserName());
                startActivityForResult(intent, 10013);
                break;
            }

        }
    }

    @Override
    public void a(int requestCode, List<String> perms) {
        // The settings dialog is shown only when the check on the denied permissions passes.
        if (l.a.a.b_2.a(this, perms)) {
            new AppSettingsDialog.b_2(this).a().a();
        }
    }

    @Override
    public void b(int requestCode, List<String> perms) {
        // The selector opens for any request code granted here.
        openPictureSelector();
    }

    public final void uploadAvatar(File file) {
        showDialog("头像上传中");
        // The upload is keyed by the stored user's id, so user must already be loaded.
        FileUploader.uploadFile(user.getId(), file, new f_2() {
            @Override
            public void onFailure(e_2 call, IOException e) {
                e.printStackTrace();
                p.a("头像上传失败");
            }

            @Override
            public void onResponse(e_2 call, d0 response) throws IOException {
                dismissDialog();
                // The body string is read once and then parsed. An empty body counts as a failure.
                String uploadResultStr = response.a().string();
                if (!TextUtils.isEmpty(uploadResultStr)) {
                    final Gson gson = new Gson();
                    final UploadEntity uploadEntity = gson.fromJson(uploadResultStr, UploadEntity.class);
                    // Success needs both code 200 and a true upload result in the body. Anything
                    // else shows the failure toast.
                    if (uploadEntity != null && uploadEntity.code == 200) {
                        // The stored user, toasts and views are changed through runOnUiThread
                        // rather than directly from this callback.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (uploadEntity.getBody().isUploadResult()) {
                                    p.a("头像上传成功");
                                    // Only the avatar suffix is stored, so the full URL is rebuilt
                                    // when loadUserInfo runs.
                                    user.setAvatar(uploadEntity.getBody().getAvatarUrlSuffix());
                                    String json = gson.toJson(user);
                                    SpUtils.putString("USER_INFO", json);
                                    j.b.a.c_2.d().a(new AvatarUpdateEvent());
                                    loadUserInfo();
                                } else {
                                    p.a("头像上传失败");
                                }
                            }
                        });
                    } else {
                        p.a("头像上传失败");
                    }
                } else {
                    p.a("头像上传失败");
                }
            }
        });
    }

    public void updateUser(UserEntity.UserBean user) {
        // Nothing happens if either the incoming user or the loaded user is null.
        if (user == null || this.user == null) {
            return;
        } else {
            // Only the name is taken from the result. All other stored fields keep their local
            // values.
            this.user.setUserName(user.getUserName());
        }
        SpUtils.putString("USER_INFO", new Gson().toJson(this.user));
        loadUserInfo();
    }
}
