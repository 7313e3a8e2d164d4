/*
 * Builds the Intent for the system crop activity and turns picked image URIs into files. The crop
 * Intent asks for a square 300 by 300 JPEG written to a caller-supplied file. On Android N and
 * later it uses a FileProvider URI with read and write grants; before N it uses a plain file URI.
 * getFileByUri returns file URIs as they are and copies content URIs into a new file from
 * FileStorage. Both methods use the application Context from Utils.
 */
package com.brivelor.baselib.core.camera;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.brivelor.baselib.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 裁剪图片
 */
public class CutPhotoZoom {

    /**
     * Eagerly created singleton; the class keeps no state.
     */
    private static final CutPhotoZoom INSTANCE = new CutPhotoZoom();

    public static CutPhotoZoom getInstance() {
        return INSTANCE;
    }

    /**
     * 系统裁剪的 Intent：裁剪 uri 的图片，结果写入 output
     */
    public Intent startPhotoZoom(Uri uri, File output, ObtainImgFacade.TransportIntent transportIntent) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("scale", true);
        // With return-data false, the result goes only to the output URI rather than as a bitmap
        // in the result Intent.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        Uri outUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From N on, file URIs cannot be handed to other apps, so a content URI from the
            // FileProvider is used. The authority must match the provider declared in the
            // manifest, and output must lie under its configured paths.
            outUri = FileProvider.getUriForFile(Utils.getContext(), "com.brivelor.ifcoo.fileprovider", output);
            // 裁剪程序要能读源图、写输出
            intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, outUri));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            outUri = Uri.fromFile(output);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
        if (transportIntent != null) {
            // The caller's hook runs last, so it can override any extra set above.
            transportIntent.settingIntent(intent);
        }
        return intent;
    }

    /**
     * file uri 直接给出文件；content uri 的内容复制到一个新的图片文件
     */
    public File getFileByUri(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        // The target gets a random name in the shared picture directory; FileOutputStream creates
        // the file.
        File file = new FileStorage().createIconFile();
        InputStream in = null;
        OutputStream out = null;
        try {
            in = Utils.getContext().getContentResolver().openInputStream(uri);
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            // Both streams are closed even when the copy throws; the IOException still propagates
            // to the caller.
            IOUtil.closeStream(in);
            IOUtil.closeStream(out);
        }
        return file;
    }
}
