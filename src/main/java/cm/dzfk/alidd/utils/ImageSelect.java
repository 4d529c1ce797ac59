/*
 * Opens the ImageSelector picker from an Activity or a Fragment, each constructor building the
 * config and opening the picker at once. All share a green title bar with white text, a camera
 * entry and /Alidd/Pictures as the folder for edited images; two constructors pick several images
 * up to MaxNum, and one picks a single image.
 */
package cm.dzfk.alidd.utils;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import cm.dzfk.alidd.R;

import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;

import java.util.ArrayList;

public class ImageSelect {
    /**
     * Multi-select from an Activity: MaxNum caps the count, pathList gives paths already chosen,
     * and requestcode is passed into the picker config. mContext is used only to resolve colours.
     */
    public ImageSelect(Activity context, Context mContext, int MaxNum, ArrayList<String> pathList, int requestcode, String many) {
        // Each call builds a fresh config; nothing is kept on the ImageSelect object.
        ImageConfig imageConfig
                = new ImageConfig.Builder(
                // GlideLoader 可用自己用的缓存库
                new GlideLoader())
                // 如果在4.4以上，则修改状态栏颜色 （默认黑色）
                .steepToolBarColor(mContext.getResources().getColor(R.color.ic_green))
                // 标题的背景颜色 （默认黑色）
                .titleBgColor(mContext.getResources().getColor(R.color.ic_green))
                // 提交按钮字体的颜色  （默认白色）
                .titleSubmitTextColor(mContext.getResources().getColor(R.color.white))
                // 标题颜色 （默认白色）
                .titleTextColor(mContext.getResources().getColor(R.color.white))
                // 开启多选   （默认为多选）  (单选 为 singleSelect)
                .mutiSelect()
                // 多选时的最大数量   （默认 9 张）
                .mutiSelectMaxSize(MaxNum)
                // 开始多选  （默认空集合）
                .pathList(pathList)
                // 编辑图片的存放目录
                .filePath("/Alidd/Pictures")
                // 显示相机 （默认不显示）
                .showCamera()
                .requestCode(requestcode)
                .build();


        // The picker is started from the Activity given as context.
        ImageSelector.open(context, imageConfig);

    }

    /**
     * Same settings as the Activity multi-select constructor, but the picker is opened from a
     * support Fragment.
     */
    public ImageSelect(Fragment context, Context mContext, int MaxNum, ArrayList<String> pathList, int requestcode, String many) {
        ImageConfig imageConfig
                = new ImageConfig.Builder(
                // GlideLoader 可用自己用的缓存库
                new GlideLoader())
                // 如果在4.4以上，则修改状态栏颜色 （默认黑色）
                .steepToolBarColor(mContext.getResources().getColor(R.color.ic_green))
                // 标题的背景颜色 （默认黑色）
                .titleBgColor(mContext.getResources().getColor(R.color.ic_green))
                // 提交按钮字体的颜色  （默认白色）
                .titleSubmitTextColor(mContext.getResources().getColor(R.color.white))
                // 标题颜色 （默认白色）
                .titleTextColor(mContext.getResources().getColor(R.color.white))
                // 开启多选   （默认为多选）  (单选 为 singleSelect)
                .mutiSelect()
                // 多选时的最大数量   （默认 9 张）
                .mutiSelectMaxSize(MaxNum)
                // 开始多选  （默认空集合）
                .pathList(pathList)
                // 编辑图片的存放目录
                .filePath("/Alidd/Pictures")
                // 显示相机 （默认不显示）
                .showCamera()
                .requestCode(requestcode)
                .build();


        ImageSelector.open(context, imageConfig);

    }

    /**
     * Single-select variant: no size limit is set, and pathList still carries any earlier choice.
     */
    public ImageSelect(Activity context, Context mContext, ArrayList<String> pathList, int requestcode) {
        ImageConfig imageConfig
                = new ImageConfig.Builder(
                // GlideLoader 可用自己用的缓存库
                new GlideLoader())
                // 如果在4.4以上，则修改状态栏颜色 （默认黑色）
                .steepToolBarColor(mContext.getResources().getColor(R.color.ic_green))
                // 标题的背景颜色 （默认黑色）
                .titleBgColor(mContext.getResources().getColor(R.color.ic_green))
                // 提交按钮字体的颜色  （默认白色）
                .titleSubmitTextColor(mContext.getResources().getColor(R.color.white))
                // 标题颜色 （默认白色）
                .titleTextColor(mContext.getResources().getColor(R.color.white))
                // 开启单选
                .singleSelect()
                // 开始多选  （默认空集合）
                .pathList(pathList)
                // 编辑图片的存放目录
                .filePath("/Alidd/Pictures")
                // 显示相机 （默认不显示）
                .showCamera().requestCode(requestcode)
                .build();


        ImageSelector.open(context, imageConfig);

    }

}
