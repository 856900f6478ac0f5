/*
 * Lets the user pick up to nine images by camera or gallery and shows them in a grid. Tapping the
 * grid's add cell opens a two-item menu, and the choice starts PictureSelector in camera or
 * gallery mode. The picker's result comes back through onActivityResult, which appends compressed
 * file paths to picResult and then refreshes the grid; picResult is the same list the adapter
 * displays. A separate button toggles the adapter's delete mode.
 */
package com.syroro.hdbid.zhuanjiaban.test;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.utils.GlideEngine;
import com.syroro.hdbid.zhuanjiaban.utils.L;
import com.syroro.hdbid.zhuanjiaban.utils.T;
import com.syroro.hdbid.zhuanjiaban.widget.MyMenuDialog;
import com.luck.picture.lib.entity.LocalMedia;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

import java.util.ArrayList;
import java.util.List;

//多图选择
public class Test3Activity extends AppCompatActivity implements View.OnClickListener {

    private RecyclerView rvPic;
    private MyGridViewAdapter adapter;
    /**
     * Passed to the adapter as its data list, so adding paths here and then calling
     * notifyDataSetChanged is how new images appear in the grid.
     */
    private List<String> picResult = new ArrayList<>();
    private Button btnAdd,btnDelete;
    /**
     * Menu labels in display order; their positions 0 and 1 are the values onItemClick switches
     * on.
     */
    public String[] selectList = new String[]{"拍照", "相册选择"};

    private void fileSelect() {
        new MyMenuDialog(this,getString(R.string.app_cancel),selectList,true).setOnMyPopClickListener(new MyMenuDialog.MenuClickListener() {
            @Override
            public void onItemClick(int position, String itemText) {
                // Position 0 (take photo) maps to camera and 1 (album) to gallery; any other
                // position does nothing, and the cancel callback does nothing either.
                switch (position) {
                    case 0:
                        openCameraOrGallery("camera");//拍照
                        break;
                    case 1:
                        openCameraOrGallery("gallery");//相册选择
                        break;
                }
            }

            @Override
            public void onCancelClick(String cancelText) {

            }
        });
    }

    private void initViews() {

        rvPic = findViewById(R.id.rv_pic);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, 1, false);
        rvPic.setLayoutManager(manager);
        adapter = new MyGridViewAdapter(picResult, this, new MyGridViewAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                fileSelect();
            }
        });
        // Nine matches the picker's limit in openCameraOrGallery, which asks only for the slots
        // still free.
        adapter.setSelectMax(9);
        adapter.setOnItemClickListener(new MyGridViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                T.showShortNormal("点击了第"+(position+1)+"张图片");
            }
        });
        rvPic.setAdapter(adapter);
    }

    /**
     * Any type other than "camera" falls through to the gallery, and both branches share one
     * configuration chain and request code 1. The selection limit is what is left of nine: with
     * four paths already in picResult, maxSelectNum becomes 9 - 4 = 5.
     */
    private void openCameraOrGallery(String type) {
        ("camera".equals(type)
                ? PictureSelector.create(this).openCamera(PictureMimeType.ofImage())
                : PictureSelector.create(this).openGallery(PictureMimeType.ofImage()))
                .imageEngine(GlideEngine.createGlideEngine())
                .setCaptureLoadingColor(ContextCompat.getColor(this, R.color.font_main))  //拍照等待loading 颜色
                .selectionMode(2)  //多选
                .maxSelectNum(9 - picResult.size())//设置图片最大选择张数
                .isEditorImage(true) //是否对图片编辑
                .isCompress(true)//是否压缩
                .freeStyleCropMode(0)
                .minimumCompressSize(300)// 小于300KB的图片不压缩
                .forResult(1);//结果回调onActivityResult code

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result is read, and the request code is not checked, so any RESULT_OK
        // result is handled as picker output.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
            // A missing or empty selection leaves picResult and the grid untouched.
            if (localMedias == null || localMedias.size() == 0) return;
            for (int i = 0; i < localMedias.size(); i++) {
                LocalMedia media = localMedias.get(i);
                L.d("是否压缩: " + media.isCompressed());
                L.d("压缩: " + media.getCompressPath());
                L.d("原图: " + media.getPath());
                L.d("绝对路径: " + media.getRealPath());
                L.d("是否裁剪: " + media.isCut());
                L.d("裁剪: " + media.getCutPath());
                L.d("是否开启原图: " + media.isOriginal());
                L.d("原图路径: " + media.getOriginalPath());
                L.d("Android Q 特有Path: " + media.getAndroidQToPath());
                L.d("宽高: " + media.getWidth() + "x" + media.getHeight());
                L.d("Size: " + media.getSize());
                // An image without a compressed copy gets a toast and is skipped, so picResult
                // holds only compressed paths.
                if (!media.isCompressed()) {
                    T.showShort("获取图片失败");
                    continue;
                }
                if (media != null && media.isCompressed()) {
                    picResult.add(media.getCompressPath());//压缩图片路径
                }
            }
            // One refresh after the loop covers every path added in it.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_showAddPic:
                break;
            case R.id.btn_showPicDelete:
                // Flips the adapter's delete mode and rebinds every cell so each one picks up the
                // new state.
                boolean showDelete = adapter.isShowDelete();
                adapter.setShowDelete(!showDelete);
                adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test3);

        // Runs after setContentView because it looks up rv_pic in the inflated layout.
        initViews();

        btnAdd = findViewById(R.id.btn_showAddPic);
        btnDelete = findViewById(R.id.btn_showPicDelete);
        // Both buttons share this activity as their listener, and onClick tells them apart by view
        // id.
        btnAdd.setOnClickListener(this);
        btnDelete.setOnClickListener(this);
    }
}
