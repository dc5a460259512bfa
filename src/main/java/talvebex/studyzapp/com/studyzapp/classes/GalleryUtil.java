package talvebex.studyzapp.com.studyzapp.classes;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks one image from the gallery for the caller (TeacherProfile, request code 1). It returns
 * RESULT_OK with the image's file path in the "picturePath" extra, or RESULT_CANCELED when nothing
 * was picked or the picked image cannot be read.
 */
public class GalleryUtil extends AppCompatActivity {

    private static final int PICK_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a re-creation the gallery is already open, so it is not started twice.
        if (savedInstanceState == null) {
            try {
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE) {
            return;
        }
        String picturePath = null;
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            picturePath = getPicturePath(data.getData());
        }
        if (picturePath != null) {
            Intent result = new Intent();
            result.putExtra("picturePath", picturePath);
            setResult(RESULT_OK, result);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /**
     * The media store's DATA column when it names the file; otherwise (documents providers, cloud
     * images) the image is copied into the cache folder and that copy's path is returned. Null
     * when the image cannot be read at all.
     */
    private String getPicturePath(Uri uri) {
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        try {
            Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        int index = cursor.getColumnIndex(filePathColumn[0]);
                        String path = index >= 0 ? cursor.getString(index) : null;
                        if (path != null && new File(path).canRead()) {
                            return path;
                        }
                    }
                } finally {
                    cursor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            InputStream inputStream = getContentResolver().openInputStream(uri);
            if (inputStream == null) {
                return null;
            }
            File file = new File(getCacheDir(), "gallery_image.jpg");
            OutputStream outputStream = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[4096];
                int read;
                while ((read = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, read);
                }
            } finally {
                inputStream.close();
                outputStream.close();
            }
            return file.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return null;
        }
    }
}
