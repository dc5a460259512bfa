// Stand-in for simple-crop-image-lib's eu.janmuller.android.simplecropimage.CropImage (the library is not served by Maven Central).
package eu.janmuller.android.simplecropimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;

/**
 * Crops a picture to an aspect ratio and returns it. There is no crop frame to drag here: the
 * largest centred area with the ratio ASPECT_X:ASPECT_Y is taken at once. The picture comes from
 * the file at IMAGE_PATH or, when that is empty, from the PNG bytes in "BitmapImage". The result
 * is RESULT_OK with the crop as PNG bytes in "image", or RESULT_CANCELED when there is no
 * picture to read.
 */
public class CropImage extends Activity {

    public static final String IMAGE_PATH = "image-path";
    public static final String SCALE = "scale";
    public static final String ASPECT_X = "aspectX";
    public static final String ASPECT_Y = "aspectY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        Bitmap picture = null;
        String imagePath = intent.getStringExtra(IMAGE_PATH);
        byte[] imageBytes = intent.getByteArrayExtra("BitmapImage");
        if (imagePath != null && !imagePath.isEmpty()) {
            picture = BitmapFactory.decodeFile(imagePath);
        } else if (imageBytes != null) {
            picture = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        }
        if (picture == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        int width = picture.getWidth();
        int height = picture.getHeight();
        int aspectX = intent.getIntExtra(ASPECT_X, 0);
        int aspectY = intent.getIntExtra(ASPECT_Y, 0);
        int cropWidth = width;
        int cropHeight = height;
        if (aspectX > 0 && aspectY > 0) {
            if ((long) width * aspectY > (long) height * aspectX) {
                cropWidth = Math.max(1, (int) ((long) height * aspectX / aspectY));
            } else {
                cropHeight = Math.max(1, (int) ((long) width * aspectY / aspectX));
            }
        }
        Bitmap cropped = Bitmap.createBitmap(picture, (width - cropWidth) / 2, (height - cropHeight) / 2,
                cropWidth, cropHeight);

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        cropped.compress(Bitmap.CompressFormat.PNG, 100, stream);
        Intent result = new Intent();
        result.putExtra("image", stream.toByteArray());
        setResult(RESULT_OK, result);
        finish();
    }
}
