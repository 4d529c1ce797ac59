/*
 * Stand-in for ImageSelector's picker screen (com.yancy.imageselector), which no registry serves: a
 * grid of the device's pictures from MediaStore (first cell the camera when asked), single or
 * multiple choice up to the maximum, answering RESULT_OK with the chosen paths in "select_result".
 * Its views are built in code.
 */
package com.yancy.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ImageSelectorActivity extends Activity {
    /** set by ImageSelector.open */
    static ImageConfig config;
    private static final int REQUEST_CAMERA = 1;

    private final ArrayList<String> images = new ArrayList<>();
    private ArrayList<String> selected;
    private TextView submit;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selected = new ArrayList<>(config.pathList);
        if (Build.VERSION.SDK_INT >= 21) getWindow().setStatusBarColor(config.steepToolBarColor);

        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(config.titleBgColor);
        TextView back = text("返回", config.titleTextColor);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bar.addView(back);
        TextView title = text("选择图片", config.titleTextColor);
        title.setGravity(Gravity.CENTER);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        submit = text("", config.titleSubmitTextColor);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                done(selected);
            }
        });
        if (config.mutiSelect) bar.addView(submit);

        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setHorizontalSpacing(dp(2));
        grid.setVerticalSpacing(dp(2));
        adapter = new ImageAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onCellClick(position);
            }
        });

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(grid);
        setContentView(root);

        Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (c != null) {
            while (c.moveToNext()) images.add(c.getString(0));
            c.close();
        }
        adapter.notifyDataSetChanged();
        showCount();
    }

    private void onCellClick(int position) {
        if (config.showCamera && position == 0) {
            openCamera();
            return;
        }
        String path = images.get(position - (config.showCamera ? 1 : 0));
        if (!config.mutiSelect) {
            ArrayList<String> one = new ArrayList<>();
            one.add(path);
            done(one);
        } else if (!selected.remove(path)) {
            if (selected.size() >= config.maxSize) {
                Toast.makeText(this, "最多选择" + config.maxSize + "张", Toast.LENGTH_SHORT).show();
                return;
            }
            selected.add(path);
        }
        adapter.notifyDataSetChanged();
        showCount();
    }

    private void openCamera() {
        if (config.mutiSelect && selected.size() >= config.maxSize) {
            Toast.makeText(this, "最多选择" + config.maxSize + "张", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
            return;
        }
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    /** The camera answers with its picture in the "data" extra; it is saved as a JPEG under filePath. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA || resultCode != RESULT_OK || data == null || data.getExtras() == null) return;
        // The capture intent carries no EXTRA_OUTPUT, so the camera returns only a small thumbnail
        // Bitmap in "data", and that thumbnail is what gets saved; the library instead has the
        // camera write the full picture to a file.
        Bitmap bitmap = (Bitmap) data.getExtras().get("data");
        if (bitmap == null) return;
        File dir = new File(Environment.getExternalStorageDirectory(), config.filePath == null ? "" : config.filePath);
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
        } catch (IOException e) {
            Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<String> result = config.mutiSelect ? new ArrayList<>(selected) : new ArrayList<String>();
        result.add(file.getPath());
        done(result);
    }

    private void done(ArrayList<String> paths) {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        finish();
    }

    private void showCount() {
        submit.setText("完成(" + selected.size() + "/" + config.maxSize + ")");
        submit.setEnabled(!selected.isEmpty());
        submit.setAlpha(selected.isEmpty() ? 0.5f : 1f);
    }

    private TextView text(String s, int color) {
        TextView t = new TextView(this);
        t.setText(s);
        t.setTextColor(color);
        t.setTextSize(16);
        t.setPadding(dp(12), dp(12), dp(12), dp(12));
        return t;
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class ImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return images.size() + (config.showCamera ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AbsListView.LayoutParams cellSize = new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDisplayMetrics().widthPixels / 3);
            if (config.showCamera && position == 0) {
                TextView camera = text("拍照", Color.WHITE);
                camera.setGravity(Gravity.CENTER);
                camera.setBackgroundColor(Color.DKGRAY);
                camera.setLayoutParams(cellSize);
                return camera;
            }
            String path = images.get(position - (config.showCamera ? 1 : 0));
            FrameLayout cell = new FrameLayout(ImageSelectorActivity.this);
            cell.setLayoutParams(cellSize);
            ImageView image = new ImageView(ImageSelectorActivity.this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image);
            config.loader.displayImage(ImageSelectorActivity.this, path, image);
            if (config.mutiSelect) {
                CheckBox check = new CheckBox(ImageSelectorActivity.this);
                check.setChecked(selected.contains(path));
                check.setClickable(false);
                check.setFocusable(false);
                cell.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
            }
            return cell;
        }
    }
}
