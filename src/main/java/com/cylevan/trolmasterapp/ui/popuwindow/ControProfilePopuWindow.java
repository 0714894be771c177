/*
 * Edits a controller's room name and picture in a sliding full-width panel and collects changes in
 * setMap. Every button hands that map and the trimmed name field to one OnConfirmClickListener.
 * setData stores the mac and shows the current picture, and setCover and removeCover then update
 * the picture state as the user picks or removes an image. Save writes room and cover into the map
 * and, if a removal is pending, deletes the old picture file in the background. Delete adds the
 * stored user name as userId.
 */
package com.cylevan.trolmasterapp.ui.popuwindow;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.other.SharedPreferencesUtils;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.HashMap;

public class ControProfilePopuWindow extends PopupWindow {
    private final View view;
    private final Button bt_add_pic;
    private final ImageButton ib_add_pic;
    private final Button btn_remove_pic;
    private final EditText et_name;
    private final Button bt_save;
    private final Button bt_del;
    private String mac;
    /**
     * Shared parameter map for all callbacks. It is never cleared, so keys outlive a single
     * setData call; for example, a userId added by delete is still present on a later save.
     */
    private HashMap<String, Object> setMap = new HashMap<>();
    private final Context context;
    //控制器图片
    private String cover = "";
    //是否删除了图片
    private boolean isRemoveCover = false;

    public ControProfilePopuWindow(Context context) {
        super(context);
        // 获取弹窗的对象
        this.context = context;
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.popu_contro_profile, null);
        bt_add_pic = view.findViewById(R.id.bt_add_pic);
        ib_add_pic = view.findViewById(R.id.ib_add_pic);
        btn_remove_pic = view.findViewById(R.id.btn_remove_pic);
        et_name = view.findViewById(R.id.et_name);
        bt_save = view.findViewById(R.id.bt_save);
        bt_del = view.findViewById(R.id.bt_del);
        initClick();
        // 设置视图
        this.setContentView(view);
        // 设置弹窗的宽度和高度
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置可以获取焦点
        this.setFocusable(true);
        // 设置弹窗的动画
        this.setAnimationStyle(R.style.popu_controller);
    }

    private void initClick() {
        // The three picture controls only forward the click, and the host tells them apart by the
        // view and decides whether to pick or remove an image.
        bt_add_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onConfirmClick(v, setMap, et_name.getText().toString().trim());

                }
            }
        });
        ib_add_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onConfirmClick(v, setMap, et_name.getText().toString().trim());

                }
            }
        });
        btn_remove_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onConfirmClick(v, setMap, et_name.getText().toString().trim());

                }
            }
        });
        bt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMap.put("room", et_name.getText().toString().trim());
                if (isRemoveCover) {//如果删除了图片就把原来的删除掉
                    // The path is copied before cover is cleared, so the background thread still
                    // gets the old file after cover becomes empty.
                    final String oldCover = cover;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            ToolUtils.removeFile(oldCover);
                        }
                    }).start();
                    cover = "";
                }
                setMap.put("cover", cover);
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onConfirmClick(v, setMap, et_name.getText().toString().trim());

                }
            }
        });
        bt_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the string stored under the preference key userName, defaulting to an
                // empty string, and sends it as userId.
                setMap.put("userId", (String) SharedPreferencesUtils.getParam(context, "userName", ""));
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onConfirmClick(v, setMap, et_name.getText().toString().trim());

                }
            }
        });
    }

    public void setData(String mac, String room, String coverUrl) {
        setMap.put("mac", mac);
        isRemoveCover = false;
        et_name.setText(room);
        if (coverUrl != null && !coverUrl.equals("")) {
            // Swaps the full-size segment for the thumbnail one, so a path like
            // a/NeedCompressFile/b.jpg becomes a/Thumbnail/b.jpg; this thumbnail path is what save
            // later sends as cover.
            this.cover = coverUrl.replace("NeedCompressFile", "Thumbnail");
            // Loads the picture with corners rounded by 30 pixels and shows the default controller
            // image while loading.
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(30));
            Glide.with(context).asDrawable().load(ToolUtils.URL + cover)
                    .apply(requestOptions).placeholder(R.mipmap.controller_photo).into(ib_add_pic);
            bt_add_pic.setVisibility(View.INVISIBLE);
            ib_add_pic.setVisibility(View.VISIBLE);

        } else {
            this.cover = "";
            bt_add_pic.setVisibility(View.VISIBLE);
            ib_add_pic.setVisibility(View.GONE);

        }
    }
    public void setCover(Bitmap bitmap,String path) {
        this.cover = path;
        ib_add_pic.setImageBitmap(bitmap);
        ib_add_pic.setVisibility(View.VISIBLE);
        bt_add_pic.setVisibility(View.INVISIBLE);
        isRemoveCover = false;
    }
    /**
     * Only hides the image and sets the flag. The file is deleted and cover cleared on the next
     * save, and a setCover or setData before then cancels the removal.
     */
    public void removeCover() {
        ib_add_pic.setVisibility(View.GONE);
        bt_add_pic.setVisibility(View.VISIBLE);
        isRemoveCover = true;
    }
    public interface OnConfirmClickListener {
        /**
         * 按钮点击事件
         */
        void onConfirmClick(View view, HashMap<String,Object> map, String newName);
    }

    public OnConfirmClickListener onConfirmClickListener;

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }
}
