package com.brivelor.baselib.core.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.brivelor.baselib.util.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class CompressUtils {

    private static final String TAG = "CompressUtils";

    /**
     * 压缩到指定大小
     *
     * @param imageSize 指定大小，单位kB
     * @return 压缩后的文件
     */
    public static File compressImage(File file, int imageSize) {
        // file must be non-null. If decoding or encoding fails, the exception is caught and file
        // itself is returned.
        String filePath = file.getPath();
        Bitmap bm = getSmallBitmap(filePath);
        FileOutputStream fos = null;
        File fileout = new FileStorage().createIconFile();
        try {
            if (!fileout.exists()) {//判断压缩文件是否存在，如果不存在则新建一个
                File vFile = fileout.getParentFile();
                vFile.mkdirs();
            } else {
                fileout.delete();
            }
            fos = new FileOutputStream(fileout);//创建输出流

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int options = 100;//设置压缩质量，压缩大小为此的最大值
            bm.compress(Bitmap.CompressFormat.JPEG, options, baos);
            LogUtils.i(TAG, "图片分辨率压缩后：" + baos.toByteArray().length / 1024 + "KB");
            // Quality drops by a step chosen from the current size until the output fits imageSize
            // KB or quality reaches 0. For example, 1200 KB at quality 100 drops to quality 40,
            // and 600 KB then drops it to 20.
            while (baos.toByteArray().length > imageSize * 1024 && options > 0) { //循环判断压缩后图片是否大于指定大小，大于继续压缩
                int subtractSize = getSubtractSize(baos.toByteArray().length / 1024);
                baos.reset();//重置baos即清空baos
                options = Math.max(options - subtractSize, 0);//每次都减少subtractSize
                bm.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
                LogUtils.i(TAG, "图片压缩后：" + baos.toByteArray().length / 1024 + "KB");
            }
            // The stream holds only the last encode: the first one no larger than the limit, or the
            // one at quality 0.
            fos.write(baos.toByteArray());
            return fileout;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bm != null) {
                bm.recycle();
            }
            IOUtil.closeStream(fos);
        }
        return file;
    }


    /**
     * Current size in KB maps to a quality step: above 1000 gives 60, above 750 gives 40, above
     * 500 gives 20, otherwise 10.
     */
    private static int getSubtractSize(int sizeKb) {
        if (sizeKb > 1000) {
            return 60;
        } else if (sizeKb > 750) {
            return 40;
        } else if (sizeKb > 500) {
            return 20;
        } else {
            return 10;
        }
    }


    /**
     * The first decode reads only the dimensions. The second decodes pixels downsampled toward
     * 280x400, which keeps memory use low.
     */
    private static Bitmap getSmallBitmap(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = calculateInSampleSize(options, 280, 400);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * Uses the smaller rounded ratio, so one side may stay larger than its target. For example,
     * 1000x4000 gives width ratio 4 and height ratio 10, so 4 is chosen and the result is about
     * 250x1000. BitmapFactory may round the ratio down to a power of two.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int heightRatio = Math.round((float) height / (float) reqHeight);
            int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }


}
