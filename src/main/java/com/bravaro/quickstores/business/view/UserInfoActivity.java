/*
 * Shows the signed-in user's profile from a JSON copy kept in shared preferences and lets the user
 * change the avatar, name and address. An avatar change goes through a permission check, an image
 * picker with crop and compress, and an upload over an OkHttp callback, then saves the new avatar
 * suffix back into the stored JSON. Name edits come back from EditTextActivity and address picks
 * come from a three-level picker, and both are sent through the presenter. After each saved
 * change, loadUserInfo rereads the stored JSON and redraws the fields, so the stored copy is what
 * the screen shows.
 */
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
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import base.BaseActivity;
import app.presenter.UserInfoPresenter;
import app.store.client.config.AppConfig;
import app.store.client.utils.SpUtils;
import app.shop.core.util.FileUploader;
import app.shop.core.util.event.AvatarUpdateEvent;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;

public class UserInfoActivity extends BaseActivity<UserInfoPresenter> implements pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks {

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

    /**
     * Parsed from the stored USER_INFO JSON by loadUserInfo. Later handlers use it without a null
     * check, which holds because initView finishes the activity when loading fails.
     */
    public UserEntity.UserBean user;

    /**
     * Passed to the picker as the current selection, then replaced with the picker's result in
     * onActivityResult.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    public AreaDataManager areaDataManager;

    public com.bigkoo.pickerview.view.OptionsPickerView<AddressBean> addressPicker;

    public UserInfoActivity() {
        // Supplies the three levels of area lists that the address picker and its callback index
        // into.
        areaDataManager = AreaDataManager.getInscanse();
    }

    /**
     * Request code 1 ties this method to EasyPermissions: once all three permissions are granted
     * for that code, the library calls it again, and this time it opens the picker.
     */
    @pub.devrel.easypermissions.AfterPermissionGranted(1)
    private void requestPermissions() {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (!pub.devrel.easypermissions.EasyPermissions.hasPermissions(this, perms)) {
            pub.devrel.easypermissions.EasyPermissions.requestPermissions(this, "请打开权限使应用能正常运行", 1, perms);
        } else {
            openPictureSelector();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public ArrayList<String> getRequestTags() {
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
        // An empty default makes a missing entry count the same as having no user.
        String userStr = SpUtils.getString("USER_INFO", "");

        if (TextUtils.isEmpty(userStr)) {
            return false;
        } else {
            Gson gson = new Gson();
            user = gson.fromJson(userStr, UserEntity.UserBean.class);
            if (user == null) {
                return false;
            }
            // The base URL is put in front of the stored avatar path. The time-based signature
            // gives every load a new cache key, so a freshly uploaded avatar is fetched instead of
            // a cached one.
            Glide.with(this).load(AppConfig.getInstance().baseUrl + user.getAvatar()).placeholder(R.mipmap.icon_avatar).error(R.mipmap.icon_avatar)
                    .signature(new ObjectKey(System.currentTimeMillis())).dontAnimate().into(rivAvatar);

            tvUserName.setText(user.getUserName());
            tvUserAddress.setText(user.getRegiAddre());
            String mobile = user.getTelephone();
            // A missing phone number is shown as a fixed mask instead of an empty field.
            if (TextUtils.isEmpty(mobile)) {
                mobile = "***********";
            }
            tvUserPhone.setText(mobile);
        }
        return true;
    }

    /**
     * Opens a single-image gallery with camera, crop and compress; the result comes back to
     * onActivityResult with request code 10001.
     */
    public final void openPictureSelector() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 只选择图片
                .theme(R.style.picture_primary_style)//主题
                .maxSelectNum(1)// 最大图片选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 选择模式
                .isPreviewImage(true)// 是否可预览图片
                .isPreviewVideo(false)// 是否可预览视频
                .isEnablePreviewAudio(false)// 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .setCameraImageFormat(PictureMimeType.JPEG)// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击缩放效果
                .imageEngine(GlideEngine.createGlideEngine())// glide 加载图片
                .setOutputCameraPath("/AvatarImages")// 自定义拍照保存路径
                .isEnableCrop(true)// 是否裁剪 true or false
                .isCompress(true)// 是否压缩 true or false
                .hideBottomControls(false)// 是否隐藏uCrop工具栏 true or false
                .freeStyleCropMode(com.yalantis.ucrop.view.OverlayView.FREESTYLE_CROP_MODE_ENABLE)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 true or false
                .isOpenClickSound(true)// 是否开启点击声音 true or false
                .selectionData(selectedMedia)// 已选图片
                .minimumCompressSize(100)// 最小压缩尺寸
                .rotateEnabled(false) // 裁剪是否可旋转图片 true or false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .forResult(10001);//结果回调onActivityResult code
    }

    @Override
    public void initView() {
        AndroidBarUtils.setBarTranslucent(this);
        AndroidBarUtils.setBarPaddingTop(this, actionBar);
        actionBar.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.colorFont));

        tvTitle.setText("个人资料");
        ivLeft.setImageResource(R.mipmap.ic_back);
        ivRight.setVisibility(View.GONE);
        // Without a stored user the screen closes before the picker is built, since the picker
        // callback writes into user.
        if (!loadUserInfo()) {
            finish();
            return;
        }
        // 地址选择器：选中的省市区保存到用户资料
        addressPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            // The three selected names are joined with no separator. Example: options (2, 0, 1)
            // take options1Items[2], options2Items[2][0] and options3Items[2][0][1], and their
            // names together become regiAddre before the whole user is sent for update.
            user.setRegiAddre(areaDataManager.options1Items.get(options1).getName()
                    + areaDataManager.options2Items.get(options1).get(options2).getName()
                    + areaDataManager.options3Items.get(options1).get(options2).get(options3).getName());
            presenter.updateUserInfo(user, "USER_INFO_ACTIVITY_UPDATE_INFO");
        }).build();
        // The picker receives the area lists here; the click handler refuses to show it while any
        // of them is empty.
        addressPicker.setPicker(areaDataManager.options1Items, areaDataManager.options2Items, areaDataManager.options3Items);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10013 is the name editor started from rl_username; the presenter is called only when a
        // non-null name differs from the current one.
        if (requestCode == 10013) {
            if (resultCode == RESULT_OK && data != null) {
                String userName = data.getStringExtra("EXTRA_KEY_RESULT_VALUE");
                if (userName != null && !userName.equals(user.getUserName())) {
                    presenter.updateUserName(userName);
                }
            }
        } else if (requestCode == 10001) {
            if (resultCode == RESULT_OK) {
                // The picker returns a list, and only its first item is used: the compressed file
                // when compression ran, the original path otherwise. A path whose file does not
                // exist is ignored.
                selectedMedia = PictureSelector.obtainMultipleResult(data);
                if (selectedMedia.size() > 0) {
                    LocalMedia media = selectedMedia.get(0);
                    String mediaPath = media.isCompressed() ? media.getCompressPath() : media.getPath();
                    File imgFile = new File(mediaPath);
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
                // Returns RESULT_OK so the caller can tell that the profile may have changed.
                setResult(RESULT_OK);
                finish();
                break;
            }
            case R.id.rl_address: {
                // The picker is shown only when it is not already open and all three area levels
                // have data; any other case, including an already open picker, shows the toast.
                if (!addressPicker.isShowing() && areaDataManager.options1Items.size() > 0
                        && areaDataManager.options2Items.size() > 0 && areaDataManager.options3Items.size() > 0) {
                    addressPicker.show(true);
                } else {
                    ToastUtils.showLong("没有加载到地址信息");
                }
                break;
            }
            case R.id.rl_avatar: {
                // Goes through the permission check, which opens the picker directly when the
                // permissions are already held.
                requestPermissions();
                break;
            }
            case R.id.rl_username: {
                // The current name is passed as the starting value; the edited value returns under
                // EXTRA_KEY_RESULT_VALUE with request code 10013.
                Intent intent = new Intent(this, EditTextActivity.class);
                intent.putExtra("EXTRA_KEY_TITLE", "姓名");
                intent.putExtra("EXTRA_KEY_VALUE", user.getUserName());
                startActivityForResult(intent, 10013);
                break;
            }

        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial brings up the app settings dialog; an ordinary denial leaves the
        // picker closed.
        if (pub.devrel.easypermissions.EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        openPictureSelector();
    }

    public final void uploadAvatar(File file) {
        // Both callbacks dismiss the loading dialog before examining anything else.
        showLoading("头像上传中");
        // OkHttp runs these callbacks off the main thread, so the success path moves to
        // runOnUiThread before touching the views or the user.
        FileUploader.uploadFile(user.getId(), file, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                dismissDialog();
                ToastUtils.showLong("头像上传失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                dismissDialog();
                // The body is read once as a string, and an empty body counts as a failure.
                String uploadResultStr = response.body().string();
                if (!TextUtils.isEmpty(uploadResultStr)) {
                    final Gson gson = new Gson();
                    final UploadEntity uploadEntity = gson.fromJson(uploadResultStr, UploadEntity.class);
                    // code 200 alone is not enough; the upload counts as done only when the body's
                    // upload result is also true.
                    if (uploadEntity != null && uploadEntity.code == 200) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (uploadEntity.getBody().isUploadResult()) {
                                    ToastUtils.showLong("头像上传成功");
                                    // Only the avatar suffix is stored, and loadUserInfo later
                                    // adds the base URL. The updated user is saved to USER_INFO
                                    // and an AvatarUpdateEvent is posted to EventBus subscribers,
                                    // then this screen reloads from the saved JSON.
                                    user.setAvatar(uploadEntity.getBody().getAvatarUrlSuffix());
                                    String json = gson.toJson(user);
                                    SpUtils.putString("USER_INFO", json);
                                    org.greenrobot.eventbus.EventBus.getDefault().post(new AvatarUpdateEvent());
                                    loadUserInfo();
                                } else {
                                    ToastUtils.showLong("头像上传失败");
                                }
                            }
                        });
                    } else {
                        ToastUtils.showLong("头像上传失败");
                    }
                } else {
                    ToastUtils.showLong("头像上传失败");
                }
            }
        });
    }

    public void updateUser(UserEntity.UserBean user) {
        // Nothing happens when either the result or the loaded user is null.
        if (user == null || this.user == null) {
            return;
        } else {
            // Only the user name is copied from the result; every other field keeps its local
            // value before the user is saved.
            this.user.setUserName(user.getUserName());
        }
        SpUtils.putString("USER_INFO", new Gson().toJson(this.user));
        loadUserInfo();
    }
}
